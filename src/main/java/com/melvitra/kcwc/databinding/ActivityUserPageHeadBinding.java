/*
 * Abstract binding for the user page header layout. It holds final references to the header's
 * images, avatar, text fields, count labels, toolbar, banner, guidelines and containers, one
 * nested SexAndAgeViewBinding held as followButton, and one bindable UserPageHeaderController. The
 * page binding contains one of these as headLayout and forwards invalidation, lifecycle and
 * binding execution to it. Instances come from the static inflate overloads for
 * R.layout.activity_user_page_head or from bind on an existing view, with DataBindingUtil's
 * default component used when none is passed. Assigning the variable is left to a subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.UserPageHeaderController;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class ActivityUserPageHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final View topView;
  @NonNull
  public final View bottomView;
  /**
   * Typed as SimpleDraweeView rather than ImageView, so callers set its image through that view's
   * own methods.
   */
  @NonNull
  public final SimpleDraweeView avatar;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView levelIcon;
  /**
   * The name, sign, location, intro, level and city texts use the app's CustomTextView; the other
   * text fields are plain TextView.
   */
  @NonNull
  public final CustomTextView nameText;
  @NonNull
  public final CustomTextView signText;
  @NonNull
  public final CustomTextView locationText;
  @NonNull
  public final TextView followText;
  @NonNull
  public final ImageView shareIcon;
  /**
   * An app Banner view, held here only as a reference.
   */
  @NonNull
  public final Banner bannerView;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final ConstraintLayout infoLayout;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final LinearLayout statsLayout;
  /**
   * topGuideline and bottomGuideline are ConstraintLayout guidelines. They draw nothing, but
   * holding them lets code move their constraint positions at run time.
   */
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final ImageView vipIcon;
  @NonNull
  public final LinearLayout tagsLayout;
  @NonNull
  public final CustomTextView introText;
  @NonNull
  public final TextView titleText;
  /**
   * Holds a nested binding rather than a view. The constructor registers it as contained, so it is
   * linked to this header binding the way the header is linked to the page binding.
   */
  @NonNull
  public final SexAndAgeViewBinding followButton;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Guideline bottomGuideline;
  /**
   * These are the six count labels for fans, follows, posts, likes, cars and visits, all plain
   * TextView.
   */
  @NonNull
  public final TextView fansCountText;
  @NonNull
  public final TextView followCountText;
  @NonNull
  public final TextView postCountText;
  @NonNull
  public final TextView likeCountText;
  @NonNull
  public final TextView carCountText;
  @NonNull
  public final TextView visitCountText;
  @NonNull
  public final CustomTextView levelText;
  @NonNull
  public final CustomTextView cityText;
  /**
   * Typed UserPageHeaderController, while the page binding's variable of the same name is a
   * UserPageActivity. Each binding keeps its own separate field.
   */
  @android.databinding.Bindable
  protected UserPageHeaderController userPage;
  /**
   * Assigns the views in parameter order. Many parameters share a type (ImageView, TextView,
   * CustomTextView), so a subclass passing them in the wrong order still compiles but binds the
   * wrong views.
   */
  protected ActivityUserPageHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount_, ImageView backgroundImage, View topView, View bottomView, SimpleDraweeView avatar, ImageView coverImage, ImageView levelIcon, CustomTextView nameText, CustomTextView signText, CustomTextView locationText, TextView followText, ImageView shareIcon, Banner bannerView, ImageView backIcon, ConstraintLayout infoLayout, ImageView moreIcon, CollapsingToolbarLayout collapsingToolbar, LinearLayout statsLayout, Guideline topGuideline, ImageView vipIcon, LinearLayout tagsLayout, CustomTextView introText, TextView titleText, SexAndAgeViewBinding followButton, RelativeLayout headerLayout, Toolbar toolbar, Guideline bottomGuideline, TextView fansCountText, TextView followCountText, TextView postCountText, TextView likeCountText, TextView carCountText, TextView visitCountText, CustomTextView levelText, CustomTextView cityText) {
    super(bindingComponent, root_, localFieldCount_);
    this.backgroundImage = backgroundImage;
    this.topView = topView;
    this.bottomView = bottomView;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.levelIcon = levelIcon;
    this.nameText = nameText;
    this.signText = signText;
    this.locationText = locationText;
    this.followText = followText;
    this.shareIcon = shareIcon;
    this.bannerView = bannerView;
    this.backIcon = backIcon;
    this.infoLayout = infoLayout;
    this.moreIcon = moreIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.statsLayout = statsLayout;
    this.topGuideline = topGuideline;
    this.vipIcon = vipIcon;
    this.tagsLayout = tagsLayout;
    this.introText = introText;
    this.titleText = titleText;
    this.followButton = followButton;
    // followButton is the only contained binding in this header; every other field is a plain
    // view.
    setContainedBinding(this.followButton);
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.bottomGuideline = bottomGuideline;
    this.fansCountText = fansCountText;
    this.followCountText = followCountText;
    this.postCountText = postCountText;
    this.likeCountText = likeCountText;
    this.carCountText = carCountText;
    this.visitCountText = visitCountText;
    this.levelText = levelText;
    this.cityText = cityText;
  }
  /**
   * Abstract so the subclass decides how assigning the controller marks state dirty or schedules a
   * rebind.
   */
  public abstract void setUserPage(@Nullable UserPageHeaderController userPage);
  @Nullable
  public UserPageHeaderController getUserPage() {
    return userPage;
  }
  @NonNull
  public static ActivityUserPageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityUserPageHeadBinding)android.databinding.DataBindingUtil.<ActivityUserPageHeadBinding>inflate(inflater, R.layout.activity_user_page_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ActivityUserPageHeadBinding)android.databinding.DataBindingUtil.<ActivityUserPageHeadBinding>inflate(inflater, R.layout.activity_user_page_head, null, false, bindingComponent);
  }
  public static ActivityUserPageHeadBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserPageHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_user_page_head; the layout id selects the
    // binding created for it.
    return (ActivityUserPageHeadBinding)bind(bindingComponent, view, R.layout.activity_user_page_head);
  }
}
