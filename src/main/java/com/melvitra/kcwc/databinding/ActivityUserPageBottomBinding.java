/*
 * Abstract binding for the user page's bottom bar layout. It exposes final references to its
 * ConstraintLayout and LinearLayout areas with their icons, texts and TipView counters, plus one
 * bindable UserPageBottomViewHolder. Instances come from the static inflate overloads, which
 * inflate R.layout.activity_user_page_bottom, or from bind on an existing view. Overloads without
 * a component argument use DataBindingUtil's default component. The user page binding holds one of
 * these as its contained bottomLayout, and the concrete subclass wires the click listeners to the
 * holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder;
import com.melvitra.kcwc.view.TipView;

public abstract class ActivityUserPageBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attImage;
  @NonNull
  public final ConstraintLayout attLayout;
  @NonNull
  public final TextView attentionTv;
  @NonNull
  public final ImageView callImage;
  @NonNull
  public final TextView callText;
  @NonNull
  public final ImageView inputImage;
  /**
   * The root LinearLayout of this layout; the subclass fills it from slot 0 of its binding array.
   */
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * msgNumberTip and answerNumberTip are app TipView types; this class holds them only as view
   * references.
   */
  @NonNull
  public final TipView msgNumberTip;
  /**
   * answerLayout and the other ConstraintLayout areas, together with rootLayout, are the views the
   * subclass clears tags on; the six ConstraintLayouts are the ones that receive click listeners.
   */
  @NonNull
  public final ConstraintLayout answerLayout;
  @NonNull
  public final ImageView relayIcon;
  @NonNull
  public final TextView relayText;
  @NonNull
  public final ConstraintLayout secretLayout;
  @NonNull
  public final ConstraintLayout relayLayout;
  @NonNull
  public final TextView releasePostedBtn;
  @NonNull
  public final ConstraintLayout releaseLayout;
  @NonNull
  public final ImageView secretImage;
  @NonNull
  public final ConstraintLayout secretMsgLayout;
  @NonNull
  public final TextView secretMsgTv;
  /**
   * Typed as a plain View, so the layout may supply any view class for this slot.
   */
  @NonNull
  public final View secretMsgDing;
  @NonNull
  public final LinearLayout seeMyselfLayout;
  @NonNull
  public final LinearLayout seeOtherLayout;
  @NonNull
  public final ImageView answerIcon;
  @NonNull
  public final TipView answerNumberTip;
  @NonNull
  public final TextView answerText;
  /**
   * Holder whose methods the subclass calls from its click listeners. The field is null until
   * setUserPageBottom assigns it.
   */
  @android.databinding.Bindable
  protected UserPageBottomViewHolder userPageBottom;
  /**
   * Assigns the views in parameter order, and the subclass fills that order from its binding
   * array. Many parameters share a type (ImageView, TextView, ConstraintLayout), so passing them
   * in the wrong order still compiles but binds the wrong views.
   */
  protected ActivityUserPageBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount_, ImageView attImage, ConstraintLayout attLayout, TextView attentionTv, ImageView callImage, TextView callText, ImageView inputImage, LinearLayout rootLayout, TipView msgNumberTip, ConstraintLayout answerLayout, ImageView relayIcon, TextView relayText, ConstraintLayout secretLayout, ConstraintLayout relayLayout, TextView releasePostedBtn, ConstraintLayout releaseLayout, ImageView secretImage, ConstraintLayout secretMsgLayout, TextView secretMsgTv, View secretMsgDing, LinearLayout seeMyselfLayout, LinearLayout seeOtherLayout, ImageView answerIcon, TipView answerNumberTip, TextView answerText) {
    super(bindingComponent, root_, localFieldCount_);
    this.attImage = attImage;
    this.attLayout = attLayout;
    this.attentionTv = attentionTv;
    this.callImage = callImage;
    this.callText = callText;
    this.inputImage = inputImage;
    this.rootLayout = rootLayout;
    this.msgNumberTip = msgNumberTip;
    this.answerLayout = answerLayout;
    this.relayIcon = relayIcon;
    this.relayText = relayText;
    this.secretLayout = secretLayout;
    this.relayLayout = relayLayout;
    this.releasePostedBtn = releasePostedBtn;
    this.releaseLayout = releaseLayout;
    this.secretImage = secretImage;
    this.secretMsgLayout = secretMsgLayout;
    this.secretMsgTv = secretMsgTv;
    this.secretMsgDing = secretMsgDing;
    this.seeMyselfLayout = seeMyselfLayout;
    this.seeOtherLayout = seeOtherLayout;
    this.answerIcon = answerIcon;
    this.answerNumberTip = answerNumberTip;
    this.answerText = answerText;
  }
  /**
   * Abstract so the subclass can mark the variable dirty, notify observers and schedule a rebind
   * when it changes.
   */
  public abstract void setUserPageBottom(@Nullable UserPageBottomViewHolder userPageBottom);
  @Nullable
  public UserPageBottomViewHolder getUserPageBottom() {
    return userPageBottom;
  }
  @NonNull
  public static ActivityUserPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityUserPageBottomBinding)android.databinding.DataBindingUtil.<ActivityUserPageBottomBinding>inflate(inflater, R.layout.activity_user_page_bottom, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ActivityUserPageBottomBinding)android.databinding.DataBindingUtil.<ActivityUserPageBottomBinding>inflate(inflater, R.layout.activity_user_page_bottom, null, false, bindingComponent);
  }
  public static ActivityUserPageBottomBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserPageBottomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_user_page_bottom; the layout id selects the
    // binding created for it.
    return (ActivityUserPageBottomBinding)bind(bindingComponent, view, R.layout.activity_user_page_bottom);
  }
}
