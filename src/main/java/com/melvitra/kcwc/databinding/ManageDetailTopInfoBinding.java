/*
 * Holds typed references to the views of the fragment_prize_forward_managedetail_over_top_info
 * layout and one bindable UserSeePrizeforwardViewHolder. Static factories either inflate that
 * layout or attach to a view tree that is already inflated. Every factory goes through
 * DataBindingUtil, which returns the concrete subclass; that subclass's constructor fills the
 * final view fields. Callers then pass a holder to setUserSee, and the subclass forwards clicks on
 * the status text to that holder. The view fields never change after construction, while the
 * holder can be replaced at any time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ManageDetailTopInfoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the slot array the subclass builds while mapping the
   * layout's views. The slot index decides which view a field holds, not the field's name;
   * timeLayout, for example, comes from the huo_dong_yu_suan_timelayout id. Check the subclass's
   * slot table before renaming anything.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView huoDongTitle;

  @NonNull
  public final TextView jijiangTitle;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final TextView outReasonTitle;

  @NonNull
  public final TextView outText;

  @NonNull
  public final TextView outTimeTitle;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final CustomTextView showContent1;

  @NonNull
  public final TextView showContent2;

  @NonNull
  public final TextView stopStatus;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeTitleContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView classContent;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final ImageView urlMore;

  /**
   * This is the only view the subclass wires to behaviour: its click handler forwards to the
   * holder's onItemClick.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Receives the status text click. It stays null until setUserSee is called, and the subclass
   * ignores clicks while it is null.
   */
  @Bindable
  protected UserSeePrizeforwardViewHolder userSee;

  protected ManageDetailTopInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
      SimpleDraweeView avatar, View divider0, View divider1, View divider2,
      LinearLayout reasonLayout, LinearLayout timeLayout, TextView huoDongTitle,
      TextView jijiangTitle, Guideline leftLine, TextView outReasonTitle, TextView outText,
      TextView outTimeTitle, TextView outTime, LinearLayout rankingLayout, TextView rankingText,
      Guideline rightLine, CustomTextView showContent1, TextView showContent2, TextView stopStatus,
      TextView timeTitle, TextView timeTitleContent, TextView userName, TextView classContent,
      TextView classTitle, ImageView urlMore, TextView statusText) {
    // The subclass passes 0 as localFieldId, so no observable fields are tracked.
    super(bindingComponent, root, localFieldId);
    this.avatar = avatar;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.reasonLayout = reasonLayout;
    this.timeLayout = timeLayout;
    this.huoDongTitle = huoDongTitle;
    this.jijiangTitle = jijiangTitle;
    this.leftLine = leftLine;
    this.outReasonTitle = outReasonTitle;
    this.outText = outText;
    this.outTimeTitle = outTimeTitle;
    this.outTime = outTime;
    this.rankingLayout = rankingLayout;
    this.rankingText = rankingText;
    this.rightLine = rightLine;
    this.showContent1 = showContent1;
    this.showContent2 = showContent2;
    this.stopStatus = stopStatus;
    this.timeTitle = timeTitle;
    this.timeTitleContent = timeTitleContent;
    this.userName = userName;
    this.classContent = classContent;
    this.classTitle = classTitle;
    this.urlMore = urlMore;
    this.statusText = statusText;
  }

  /**
   * The subclass stores the holder, marks it dirty and schedules a rebind. Passing null is
   * allowed; clicks then stop reaching any holder.
   */
  public abstract void setUserSee(@Nullable UserSeePrizeforwardViewHolder userSee);

  @Nullable
  public UserSeePrizeforwardViewHolder getUserSee() {
    // Returns the last holder given to setUserSee, or null if none was set.
    return userSee;
  }

  @NonNull
  public static ManageDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so any binding adapters registered there apply
    // here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class registered for this layout
    // id. With attachToRoot false, a non-null root still supplies layout params without attaching
    // the view.
    return ((ManageDetailTopInfoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_prize_forward_managedetail_over_top_info, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ManageDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attaching, the root's layout params are not resolved against any
    // container, and the caller must add the view itself.
    return ((ManageDetailTopInfoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_prize_forward_managedetail_over_top_info, null, false, bindingComponent));
  }

  public static ManageDetailTopInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ManageDetailTopInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Reuses the existing view tree; the layout id tells the library which binding class to build
    // for it.
    return (ManageDetailTopInfoBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_prize_forward_managedetail_over_top_info);
  }
}
