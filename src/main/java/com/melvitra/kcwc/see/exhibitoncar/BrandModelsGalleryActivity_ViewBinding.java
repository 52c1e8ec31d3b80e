/*
 * Wires views from a BrandModelsGalleryActivity layout into the activity's fields, attaches click
 * handlers, and undoes both in unbind. The constructor looks up each view by id in the source view
 * and casts it where a type is given. It also keeps three clickable views in its own fields so
 * unbind can detach their listeners. Clicks on the head root and on title_function_btn0 both call
 * target.onPeiZhiClick, and clicks on the fabu view call onFaBuClick. unbind works once only,
 * because it clears target and a second call then throws.
 */
package com.melvitra.kcwc.see.exhibitoncar;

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

public class BrandModelsGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it. A null value marks the bindings as already released.
   */
  private BrandModelsGalleryActivity target;

  /**
   * Kept so unbind can remove this view's click listener. The activity field holds the same view,
   * cast to ConstraintLayout.
   */
  private View headRootView;

  private View fabuView;

  /**
   * Kept only to detach its listener later, since title_function_btn0 is not assigned to any
   * activity field.
   */
  private View functionBtn0View;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole view hierarchy.
   */
  @UiThread
  public BrandModelsGalleryActivity_ViewBinding(BrandModelsGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandModelsGalleryActivity_ViewBinding(final BrandModelsGalleryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type.
    // The quoted string names the field in that error message.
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
    // The view is looked up once and used both for the cast field and as the click target. The
    // description names both the field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.new_car_detail_head_root, "field 'newCarDetailHeadRoot' and method 'onPeiZhiClick'");
    target.newCarDetailHeadRoot = Utils.castView(view, R.id.new_car_detail_head_root, "field 'newCarDetailHeadRoot'", ConstraintLayout.class);
    headRootView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap does not call onPeiZhiClick twice.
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
    // Stored as a plain View, so no cast is needed here.
    target.newCarDetailFabu = view;
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaBuClick();
      }
    });
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    // Bound only for its click, with the same handler as the head root, so tapping either view
    // leads to onPeiZhiClick.
    view = Utils.findRequiredView(source, R.id.title_function_btn0, "method 'onPeiZhiClick'");
    functionBtn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeiZhiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandModelsGalleryActivity target = this.target;
    // Fails on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the layout once it is
    // unbound.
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
    target.newCarDetailHeadRoot = null;
    target.newCarDetailLayoutTabs = null;
    target.newCarDetailViewpager = null;
    target.newCarDetailZhibo = null;
    target.newCarDetailFabu = null;
    target.more = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    headRootView.setOnClickListener(null);
    headRootView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    functionBtn0View.setOnClickListener(null);
    functionBtn0View = null;
  }
}
