/*
 * Binds the views of an RBSearchActivity layout to the activity's fields and routes taps on the
 * search-clear and back views to the activity's onViewClicked. The one-argument constructor
 * searches from the window's decor view; the two-argument constructor does every lookup, and each
 * required lookup throws if its id is missing. unbind undoes this by nulling the fields and
 * removing both listeners, and a second unbind throws IllegalStateException because target is then
 * null.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class RBSearchActivity_ViewBinding implements Unbinder {
  private RBSearchActivity target;

  /**
   * Kept so unbind can still reach the clear button's listener after the activity's field has been
   * nulled.
   */
  private View viewSearchClear;

  private View viewBack;

  @UiThread
  public RBSearchActivity_ViewBinding(RBSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RBSearchActivity_ViewBinding(final RBSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the method; it is only used in the error if the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mSearchClear' and method 'onViewClicked'");
    target.mSearchClear = Utils.castView(view, R.id.search_clear, "field 'mSearchClear'", ImageView.class);
    viewSearchClear = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", RecyclerView.class);
    target.layoutDefaultContent = Utils.findRequiredView(source, R.id.layout_default_content, "field 'layoutDefaultContent'");
    target.layoutResultContent = Utils.findRequiredView(source, R.id.layout_result_content, "field 'layoutResultContent'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The back view is bound to the method only, with no activity field, so viewBack is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    RBSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail at the null check above.
    this.target = null;

    target.etSearch = null;
    target.mSearchClear = null;
    target.lvRecommend = null;
    target.layoutDefaultContent = null;
    target.layoutResultContent = null;
    target.mTabs = null;
    target.vpContent = null;

    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
