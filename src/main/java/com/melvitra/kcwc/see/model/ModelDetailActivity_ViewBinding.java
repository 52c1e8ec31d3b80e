/*
 * Connects ModelDetailActivity's @BindView fields and @OnClick handlers to views in its layout.
 * The constructor finds each id under the source view, casts it to the field's type and assigns it
 * to the target. Three clickable views also get debouncing listeners that call the activity's
 * handlers, and they are kept in fields so unbind can detach those listeners. unbind clears every
 * field and listener and may run only once.
 */
package com.melvitra.kcwc.see.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class ModelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the marker that bindings are still
   * active.
   */
  private ModelDetailActivity target;

  /**
   * Kept only so unbind can remove the avatar's click listener.
   */
  private View view2131300466;

  /**
   * Kept only so unbind can remove the homepage button's listener.
   */
  private View view2131300474;

  /**
   * Kept only so unbind can remove the post button's listener.
   */
  private View view2131300463;

  @UiThread
  public ModelDetailActivity_ViewBinding(ModelDetailActivity target) {
    // Searching from the window's decor view covers the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelDetailActivity_ViewBinding(final ModelDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type. The quoted
    // string names the field for that failure message.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageButton.class);
    target.newCarDetailTitleIcon = Utils.findRequiredViewAsType(source, R.id.new_car_detail_title_icon, "field 'newCarDetailTitleIcon'", SimpleDraweeView.class);
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.titleFunctionBtn0 = Utils.findRequiredViewAsType(source, R.id.title_function_btn0, "field 'titleFunctionBtn0'", ImageView.class);
    target.titleFunctionBtn = Utils.findRequiredViewAsType(source, R.id.title_function_btn, "field 'titleFunctionBtn'", FunctionView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    // Looked up as a plain View first because the same view must also receive a listener after the
    // cast.
    view = Utils.findRequiredView(source, R.id.model_detail_head_icon, "field 'modelDetailHeadIcon' and method 'onZhuYeClick'");
    target.modelDetailHeadIcon = Utils.castView(view, R.id.model_detail_head_icon, "field 'modelDetailHeadIcon'", SimpleDraweeView.class);
    view2131300466 = view;
    // The debouncing listener drops taps that arrive in quick succession, so onZhuYeClick does not
    // start the user page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuYeClick();
      }
    });
    // Shares the avatar's handler, so either view leads to the same homepage navigation.
    view = Utils.findRequiredView(source, R.id.model_detail_zhuye, "field 'modelDetailZhuye' and method 'onZhuYeClick'");
    target.modelDetailZhuye = Utils.castView(view, R.id.model_detail_zhuye, "field 'modelDetailZhuye'", CustomTextView.class);
    view2131300474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuYeClick();
      }
    });
    target.modelDetailHeadName = Utils.findRequiredViewAsType(source, R.id.model_detail_head_name, "field 'modelDetailHeadName'", TextView.class);
    target.modelDetailHeadAddr = Utils.findRequiredViewAsType(source, R.id.model_detail_head_addr, "field 'modelDetailHeadAddr'", TextView.class);
    target.modelDetailHeadHeight = Utils.findRequiredViewAsType(source, R.id.model_detail_head_height, "field 'modelDetailHeadHeight'", TextView.class);
    target.modelDetailHeadSanWei = Utils.findRequiredViewAsType(source, R.id.model_detail_head_san_wei, "field 'modelDetailHeadSanWei'", TextView.class);
    target.modelDetailHeadJiang = Utils.findRequiredViewAsType(source, R.id.model_detail_head_jiang, "field 'modelDetailHeadJiang'", TextView.class);
    target.modelDetailHeadVendorIcon = Utils.findRequiredViewAsType(source, R.id.model_detail_head_vendor_icon, "field 'modelDetailHeadVendorIcon'", SimpleDraweeView.class);
    target.modelDetailHeadRoot = Utils.findRequiredViewAsType(source, R.id.model_detail_head_root, "field 'modelDetailHeadRoot'", ConstraintLayout.class);
    target.modelDetailViewpager = Utils.findRequiredViewAsType(source, R.id.model_detail_viewpager, "field 'modelDetailViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.model_detail_fabu, "field 'modelDetailFabu' and method 'onFaBuClick'");
    // No cast is needed because the field is declared as a plain View.
    target.modelDetailFabu = view;
    view2131300463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaBuClick();
      }
    });
    target.modelDetailLayoutTabs = Utils.findRequiredViewAsType(source, R.id.model_detail_layout_tabs, "field 'modelDetailLayoutTabs'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelDetailActivity target = this.target;
    // A second call throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.titleBarBack = null;
    target.newCarDetailTitleIcon = null;
    target.titleBarText = null;
    target.titleFunctionBtn0 = null;
    target.titleFunctionBtn = null;
    target.titleLayout = null;
    target.modelDetailHeadIcon = null;
    target.modelDetailZhuye = null;
    target.modelDetailHeadName = null;
    target.modelDetailHeadAddr = null;
    target.modelDetailHeadHeight = null;
    target.modelDetailHeadSanWei = null;
    target.modelDetailHeadJiang = null;
    target.modelDetailHeadVendorIcon = null;
    target.modelDetailHeadRoot = null;
    target.modelDetailViewpager = null;
    target.modelDetailFabu = null;
    target.modelDetailLayoutTabs = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it after unbinding.
    view2131300466.setOnClickListener(null);
    view2131300466 = null;
    view2131300474.setOnClickListener(null);
    view2131300474 = null;
    view2131300463.setOnClickListener(null);
    view2131300463 = null;
  }
}
