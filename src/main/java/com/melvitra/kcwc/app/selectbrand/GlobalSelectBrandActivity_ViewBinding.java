/*
 * Connects GlobalSelectBrandActivity's annotated view fields and click methods to views in its
 * layout. The constructor looks up each id under source, assigns the fields, keeps the clickable
 * views and attaches listeners that call onViewClicked or onTabClicked. unbind clears the fields
 * and listeners and may run only once.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GlobalSelectBrandActivity_ViewBinding implements Unbinder {
  private GlobalSelectBrandActivity target;

  /**
   * Kept separately so unbind can remove listeners after the target's fields are cleared;
   * btn_close has no field in the activity and is kept only here.
   */
  private View viewBtnReset;

  private View viewTabCar;

  private View viewTabMoto;

  private View viewBtnSubmit;

  private View viewBtnClose;

  @UiThread
  public GlobalSelectBrandActivity_ViewBinding(GlobalSelectBrandActivity target) {
    // Searches the whole window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSelectBrandActivity_ViewBinding(final GlobalSelectBrandActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = view;
    viewBtnReset = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = view;
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_car, "field 'tabCar' and method 'onTabClicked'");
    // Checks that the view is a TextView before assigning it, failing with the field name
    // otherwise.
    target.tabCar = Utils.castView(view, R.id.tab_car, "field 'tabCar'", TextView.class);
    viewTabCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_moto, "field 'tabMoto' and method 'onTabClicked'");
    target.tabMoto = Utils.castView(view, R.id.tab_moto, "field 'tabMoto'", TextView.class);
    viewTabMoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabGroup = Utils.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSelectBrandActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReset = null;
    target.btnSubmit = null;
    target.tabCar = null;
    target.tabMoto = null;
    target.viewpager = null;
    target.tabGroup = null;

    // Removing the listeners drops the references they hold to the activity.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTabCar.setOnClickListener(null);
    viewTabCar = null;
    viewTabMoto.setOnClickListener(null);
    viewTabMoto = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
