/*
 * Wires SRCarItemView to its inflated layout. The two-argument constructor looks up each required
 * child by id, casts it, and stores it in the matching field of the target. For the three buttons
 * it also installs debouncing click listeners that call onViewClicked. It then resolves the
 * highlight colour from resources. unbind reverses this exactly once, clearing the fields and
 * detaching the listeners; a second call throws.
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

public class SRCarItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the guard in unbind depends on that.
   */
  private SRCarItemView target;

  /**
   * Kept only so that unbind can detach the listener from the same view it was set on.
   */
  private View viewSelfSale;

  private View viewDynamic;

  private View viewShopcar;

  @UiThread
  public SRCarItemView_ViewBinding(SRCarItemView target) {
    // Searches the target view itself for children, which works because the custom view inflates
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public SRCarItemView_ViewBinding(final SRCarItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_self_sale, "field 'btnSelfSale' and method 'onViewClicked'");
    target.btnSelfSale = Utils.castView(view, R.id.btn_self_sale, "field 'btnSelfSale'", TextView.class);
    viewSelfSale = view;
    // The debouncing listener filters rapid repeat clicks before it calls onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dynamic, "field 'btnDynamic' and method 'onViewClicked'");
    target.btnDynamic = Utils.castView(view, R.id.btn_dynamic, "field 'btnDynamic'", TextView.class);
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopcar, "field 'btnShopcar' and method 'onViewClicked'");
    target.btnShopcar = Utils.castView(view, R.id.btn_shopcar, "field 'btnShopcar'", TextView.class);
    viewShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    Context context = source.getContext();
    // Resolved through ContextCompat with the source view's context.
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
  }

  @Override
  @CallSuper
  public void unbind() {
    SRCarItemView target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvType = null;
    target.price = null;
    target.btnSelfSale = null;
    target.btnDynamic = null;
    target.btnShopcar = null;
    target.divider = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call back
    // into the released target.
    viewSelfSale.setOnClickListener(null);
    viewSelfSale = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewShopcar.setOnClickListener(null);
    viewShopcar = null;
  }
}
