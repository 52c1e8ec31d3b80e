/*
 * Looks up the five child views of a dynamic search row, assigns them to its fields, and nulls
 * them again on unbind. ButterKnife.bind(this) in the row's initView creates it with the row as
 * both target and source.
 */
package com.melvitra.kcwc.seek.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostRootView;

public class SRDynamicItem_ViewBinding implements Unbinder {
	private SRDynamicItem target;

	@UiThread
	public SRDynamicItem_ViewBinding(SRDynamicItem target) {
		// The target view is also the root that is searched for children.
		this(target, target);
	}

	@UiThread
	public SRDynamicItem_ViewBinding(SRDynamicItem target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field when the id is absent or the view has
		// another type.
		target.mLayoutDynamic = Utils.findRequiredViewAsType(source, R.id.homecom_dynamic, "field 'mLayoutDynamic'", PostRootView.class);
		target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.homecom_shareNumTv, "field 'mShareNumTv'", TextView.class);
		target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.homecom_liketv, "field 'mLikeTv'", TextView.class);
		target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.homecom_commentv, "field 'mCommentTv'", TextView.class);
		target.mVisibleTv = Utils.findRequiredViewAsType(source, R.id.homecom_visibleTv, "field 'mVisibleTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SRDynamicItem target = this.target;
		// Unbinding twice throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLayoutDynamic = null;
		target.mShareNumTv = null;
		target.mLikeTv = null;
		target.mCommentTv = null;
		target.mVisibleTv = null;
	}
}
