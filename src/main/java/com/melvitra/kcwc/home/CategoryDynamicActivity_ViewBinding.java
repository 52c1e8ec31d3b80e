/*
 * Binds CategoryDynamicActivity's tab strip and pager fields, and routes clicks on
 * btn_more_category to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener and can succeed only once.
 */
package com.melvitra.kcwc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class CategoryDynamicActivity_ViewBinding implements Unbinder {
  private CategoryDynamicActivity target;

  private View btnMoreCategory;

  @UiThread
  public CategoryDynamicActivity_ViewBinding(CategoryDynamicActivity target) {
    // The window decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDynamicActivity_ViewBinding(final CategoryDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The view is kept so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_more_category, "method 'onViewClicked'");
    btnMoreCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDynamicActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewpager = null;

    btnMoreCategory.setOnClickListener(null);
    btnMoreCategory = null;
  }
}
