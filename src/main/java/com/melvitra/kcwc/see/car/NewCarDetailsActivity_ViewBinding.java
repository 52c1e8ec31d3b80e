/*
 * Binds NewCarDetailsActivity's annotated fields to views found under a root view and wires three
 * click targets. The header root and the title_function_btn0 view both call onPeiZhiClick, and
 * new_car_detail_fabu calls onFaBuClick. Every lookup is required, so a missing id or a view of
 * the wrong type fails during construction with a message naming the field. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind clears every bound field
 * on the activity and may run only once per binding.
 */
package com.melvitra.kcwc.see.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class NewCarDetailsActivity_ViewBinding implements Unbinder {
  private NewCarDetailsActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View headRootView;

  private View peizhiView;

  private View faBuView;

  @UiThread
  public NewCarDetailsActivity_ViewBinding(NewCarDetailsActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCarDetailsActivity_ViewBinding(final NewCarDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageButton.class);
    target.newCarDetailTitleIcon = Utils.findRequiredViewAsType(source, R.id.new_car_detail_title_icon, "field 'newCarDetailTitleIcon'", SimpleDraweeView.class);
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.titleFunctionBtn = Utils.findRequiredViewAsType(source, R.id.title_function_btn, "field 'titleFunctionBtn'", FunctionView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.newCarDetailHeadIcon = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_icon, "field 'newCarDetailHeadIcon'", SimpleDraweeView.class);
    target.newCarDetailHeadCarName = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_car_name, "field 'newCarDetailHeadCarName'", TextView.class);
    target.newCarDetailHeadPriceTitle = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_price_title, "field 'newCarDetailHeadPriceTitle'", TextView.class);
    target.newCarDetailHeadPriceContent = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_price_content, "field 'newCarDetailHeadPriceContent'", TextView.class);
    target.newCarDetailHeadAddr = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_addr, "field 'newCarDetailHeadAddr'", TextView.class);
    target.newCarDetailHeadGuest = Utils.findRequiredViewAsType(source, R.id.new_car_detail_head_guest, "field 'newCarDetailHeadGuest'", TextView.class);
    // Found untyped first because the same view serves as the click source and, after castView, as
    // the ConstraintLayout field.
    view = Utils.findRequiredView(source, R.id.new_car_detail_head_root, "field 'newCarDetailHeadRoot' and method 'onPeiZhiClick'");
    target.newCarDetailHeadRoot = Utils.castView(view, R.id.new_car_detail_head_root, "field 'newCarDetailHeadRoot'", ConstraintLayout.class);
    headRootView = view;
    // A debouncing listener stops a quick burst of taps from running onPeiZhiClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeiZhiClick();
      }
    });
    // more is declared as a plain View, so no type cast is needed.
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    // Shares onPeiZhiClick with the header root, so either view opens the configuration screen.
    view = Utils.findRequiredView(source, R.id.title_function_btn0, "field 'peizhi' and method 'onPeiZhiClick'");
    target.peizhi = view;
    peizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeiZhiClick();
      }
    });
    target.newCarDetailLayoutTabs = Utils.findRequiredViewAsType(source, R.id.new_car_detail_layout_tabs, "field 'newCarDetailLayoutTabs'", PagerSlidingTabStrip.class);
    target.newCarDetailViewpager = Utils.findRequiredViewAsType(source, R.id.new_car_detail_viewpager, "field 'newCarDetailViewpager'", ViewPager.class);
    target.newCarDetailZhibo = Utils.findRequiredViewAsType(source, R.id.new_car_detail_zhibo, "field 'newCarDetailZhibo'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.new_car_detail_fabu, "field 'newCarDetailFabu' and method 'onFaBuClick'");
    target.newCarDetailFabu = view;
    faBuView = view;
    // The publish button calls onFaBuClick, which itself returns early until a gallery with a
    // topic has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaBuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarDetailsActivity target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that re-enters unbind is rejected by the
    // check above.
    this.target = null;

    target.titleBarBack = null;
    target.newCarDetailTitleIcon = null;
    target.titleBarText = null;
    target.titleFunctionBtn = null;
    target.titleLayout = null;
    target.newCarDetailHeadIcon = null;
    target.newCarDetailHeadCarName = null;
    target.newCarDetailHeadPriceTitle = null;
    target.newCarDetailHeadPriceContent = null;
    target.newCarDetailHeadAddr = null;
    target.newCarDetailHeadGuest = null;
    target.newCarDetailHeadRoot = null;
    target.more = null;
    target.peizhi = null;
    target.newCarDetailLayoutTabs = null;
    target.newCarDetailViewpager = null;
    target.newCarDetailZhibo = null;
    target.newCarDetailFabu = null;

    // Each listener is an anonymous class holding the activity, so removing them drops the views'
    // references to it.
    headRootView.setOnClickListener(null);
    headRootView = null;
    peizhiView.setOnClickListener(null);
    peizhiView = null;
    faBuView.setOnClickListener(null);
    faBuView = null;
  }
}
