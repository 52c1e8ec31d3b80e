/*
 * Binds the title tip TextView of FindBackPWDActivity. The one-argument constructor searches the
 * window's decor view. unbind clears the field and its own target, so a second call throws.
 */
package com.melvitra.kcwc.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class FindBackPWDActivity_ViewBinding implements Unbinder {
	private FindBackPWDActivity target;

	@UiThread
	public FindBackPWDActivity_ViewBinding(FindBackPWDActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FindBackPWDActivity_ViewBinding(FindBackPWDActivity target, View source) {
		this.target = target;

		// Throws if the id is missing or the view is not a TextView.
		target.mFindbackTitleTipTv = Utils.findRequiredViewAsType(source, R.id.findback_titleTipTv, "field 'mFindbackTitleTipTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FindBackPWDActivity target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFindbackTitleTipTv = null;
	}
}
