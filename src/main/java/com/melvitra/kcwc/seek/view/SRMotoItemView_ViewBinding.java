/*
 * Generated ButterKnife binder for SRMotoItemView. It assigns the seven view fields and the
 * highlight colour, and attaches debouncing click listeners to the three buttons, all of which
 * call the target's onViewClicked. The three button views are remembered so that unbind can detach
 * those listeners after clearing the fields.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SRMotoItemView_ViewBinding implements Unbinder {
  private SRMotoItemView target;

  /**
   * Kept only so unbind can remove the listener set on this button; the same holds for the two
   * fields below.
   */
  private View selfSaleView;

  private View dynamicView;

  private View shopcarView;

  @UiThread
  public SRMotoItemView_ViewBinding(SRMotoItemView target) {
    this(target, target);
  }

  @UiThread
  public SRMotoItemView_ViewBinding(final SRMotoItemView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // One lookup serves both the field and the click wiring. castView then checks that the view is
    // a TextView, and the message names both the field and the method if the id is missing.
    View selfSaleClick = Utils.findRequiredView(source, R.id.btn_self_sale, "field 'btnSelfSale' and method 'onViewClicked'");
    target.btnSelfSale = Utils.castView(selfSaleClick, R.id.btn_self_sale, "field 'btnSelfSale'", TextView.class);
    selfSaleView = selfSaleClick;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // its queued re-enable, so a fast double tap calls onViewClicked once.
    selfSaleClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View dynamicClick = Utils.findRequiredView(source, R.id.btn_dynamic, "field 'btnDynamic' and method 'onViewClicked'");
    target.btnDynamic = Utils.castView(dynamicClick, R.id.btn_dynamic, "field 'btnDynamic'", TextView.class);
    dynamicView = dynamicClick;
    dynamicClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View shopcarClick = Utils.findRequiredView(source, R.id.btn_shopcar, "field 'btnShopcar' and method 'onViewClicked'");
    target.btnShopcar = Utils.castView(shopcarClick, R.id.btn_shopcar, "field 'btnShopcar'", TextView.class);
    shopcarView = shopcarClick;
    shopcarClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is typed as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    Context context = source.getContext();
    // Only the colour is resolved here; this view has no dimension field to fill.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRMotoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.price = null;
    target.btnSelfSale = null;
    target.btnDynamic = null;
    target.btnShopcar = null;
    target.divider = null;

    // Detaching the listeners stops the buttons from calling back into the released target. These
    // lines rely on the constructor having set all three views.
    selfSaleView.setOnClickListener(null);
    selfSaleView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    shopcarView.setOnClickListener(null);
    shopcarView = null;
  }
}
