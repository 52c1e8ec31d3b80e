/*
 * Connects SearchMotoResultActivity's view fields to the views found by id under a root view, and
 * routes clicks on four of them to its onViewClicked. The clickable views are also kept in fields
 * of their own, so unbind can remove their listeners after clearing every field it set on the
 * activity.
 */
package com.melvitra.kcwc.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class SearchMotoResultActivity_ViewBinding implements Unbinder {
	private SearchMotoResultActivity targetActivity;

	private View etSearchView;

	private View clearTextView;

	private View backView;

	private View tabMenuView;

	/**
	 * Uses the window's decor view as the root, so every id is searched across the whole activity
	 * layout.
	 */
	@UiThread public SearchMotoResultActivity_ViewBinding(SearchMotoResultActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread public SearchMotoResultActivity_ViewBinding(final SearchMotoResultActivity target,
			View source) {
		this.targetActivity = target;

		View view;
		// findRequiredView throws if the id is not found, and the message text names the field and
		// the method that depend on it.
		view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
		target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
		// Kept only so unbind can detach the click listener from this view later.
		this.etSearchView = view;
		// The debouncing listener ignores further clicks until the main thread has run again after
		// the first, so a rapid double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'btnClearText' and method 'onViewClicked'");
		target.btnClearText = Utils.castView(view, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
		this.clearTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
		this.backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// Views without a click handler only need their field set, so they are looked up and cast
		// in one call.
		target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
		target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tab_menu, "field 'tabMenu' and method 'onViewClicked'");
		target.tabMenu = Utils.castView(view, R.id.tab_menu, "field 'tabMenu'", ImageView.class);
		this.tabMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", RelativeLayout.class);
		target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
		target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
		target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
		target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
	}

	/**
	 * Clears the activity's view fields and removes the four click listeners, which still hold the
	 * activity, so neither side keeps the other reachable.
	 */
	@Override
	@CallSuper public void unbind() {
		SearchMotoResultActivity target = this.targetActivity;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a second call finds null and throws instead of unbinding
		// twice.
		this.targetActivity = null;

		target.etSearch = null;
		target.btnClearText = null;
		target.back = null;
		target.layoutTitleBar = null;
		target.rvTabs = null;
		target.tabMenu = null;
		target.layoutTabs = null;
		target.rvResult = null;
		target.layoutRefresh = null;
		target.loadView = null;
		target.layoutContent = null;
		target.emptyLayout = null;

		this.etSearchView.setOnClickListener(null);
		this.etSearchView = null;
		this.clearTextView.setOnClickListener(null);
		this.clearTextView = null;
		this.backView.setOnClickListener(null);
		this.backView = null;
		this.tabMenuView.setOnClickListener(null);
		this.tabMenuView = null;
	}
}
