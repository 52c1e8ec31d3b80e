/*
 * Binds SearchFriendsActivity's search field, back button, empty-state layout and list to their
 * views by resource ID. It also routes clicks on the back button and the clear-text button to the
 * activity's onViewClicked. The constructor looks up each view, failing if a required one is
 * absent, and keeps the two clickable views so unbind can detach their listeners. unbind clears
 * the activity fields and listeners, and a second call throws.
 */
package com.melvitra.kcwc.me.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
	private SearchFriendsActivity target;

	private View viewBack;

	private View viewClearText;

	@UiThread
	public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
		// With no explicit root, views are looked up under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SearchFriendsActivity_ViewBinding(final SearchFriendsActivity target, View source) {
		this.target = target;

		View view;
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
		viewBack = view;
		// Butter Knife's debouncing listener ignores a burst of repeated clicks, so onViewClicked
		// fires once per burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
		target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_clear_text, "method 'onViewClicked'");
		// The clear-text button has no activity field, so this reference is the only handle unbind
		// has to remove its listener.
		viewClearText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchFriendsActivity target = this.target;
		// The target field doubles as the bound flag: null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSearch = null;
		target.back = null;
		target.emptyLayout = null;
		target.rvCommon = null;

		viewBack.setOnClickListener(null);
		viewBack = null;
		viewClearText.setOnClickListener(null);
		viewClearText = null;
	}
}
