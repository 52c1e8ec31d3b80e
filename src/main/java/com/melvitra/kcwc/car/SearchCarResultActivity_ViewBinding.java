/*
 * Binds SearchCarResultActivity's annotated fields to views found under a root view. It also
 * routes clicks on the search text, clear button, back button and tab menu to onViewClicked. The
 * constructor must run before any bound field is used. unbind nulls every field, detaches the four
 * click listeners, and can run only once.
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

public class SearchCarResultActivity_ViewBinding implements Unbinder {
  private SearchCarResultActivity target;

  private View viewEtSearch;

  private View viewBtnClearText;

  private View viewBack;

  private View viewTabMenu;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated or
   * the required-view lookups fail.
   */
  @UiThread
  public SearchCarResultActivity_ViewBinding(SearchCarResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with the quoted description when an id is missing from source, and
   * castView checks the view's type. The four clickable views are also kept in fields so that
   * unbind can remove their listeners.
   */
  @UiThread
  public SearchCarResultActivity_ViewBinding(final SearchCarResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'btnClearText' and method 'onViewClicked'");
    target.btnClearText = Utils.castView(view, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
    viewBtnClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tab_menu, "field 'tabMenu' and method 'onViewClicked'");
    target.tabMenu = Utils.castView(view, R.id.tab_menu, "field 'tabMenu'", ImageView.class);
    viewTabMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", RelativeLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarResultActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture target, so removing them drops the views' references back to the
    // activity.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewBtnClearText.setOnClickListener(null);
    viewBtnClearText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTabMenu.setOnClickListener(null);
    viewTabMenu = null;
  }
}
