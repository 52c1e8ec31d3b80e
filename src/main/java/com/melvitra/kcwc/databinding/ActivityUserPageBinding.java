/*
 * Abstract binding for the user page layout. It holds final references to the coordinator, app
 * bar, tab strip and pager views, two nested bindings for the included head and bottom layouts,
 * and one bindable UserPageActivity variable. Callers get an instance from the static inflate
 * overloads, which inflate R.layout.activity_user_page, or from bind, which attaches to a view
 * that already exists. Every overload without a component argument falls back to DataBindingUtil's
 * default component. A concrete subclass supplies setUserPage and the rebinding work.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class ActivityUserPageBinding extends ViewDataBinding {
  @NonNull
  public final ActivityUserPageBottomBinding bottomLayout;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ActivityUserPageHeadBinding headLayout;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final PagerSlidingTabStrip tabs;
  @NonNull
  public final ViewPager viewPager;
  @android.databinding.Bindable
  protected UserPageActivity userPage;
  /**
   * Receives views that the subclass has already resolved. The two nested bindings are registered
   * with setContainedBinding so that they are linked to this binding as its children.
   */
  protected ActivityUserPageBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount_, ActivityUserPageBottomBinding bottomLayout, AppBarLayout appBar, ActivityUserPageHeadBinding headLayout, CoordinatorLayout coordinator, PagerSlidingTabStrip tabs, ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount_);
    this.bottomLayout = bottomLayout;
    setContainedBinding(this.bottomLayout);
    this.appBar = appBar;
    this.headLayout = headLayout;
    setContainedBinding(this.headLayout);
    this.coordinator = coordinator;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
  /**
   * Left abstract so the subclass decides whether assigning the variable marks anything dirty or
   * schedules a rebind.
   */
  public abstract void setUserPage(@Nullable UserPageActivity userPage);
  @Nullable
  public UserPageActivity getUserPage() {
    return userPage;
  }
  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. The cast relies on this layout producing a binding of this type.
    return (ActivityUserPageBinding)android.databinding.DataBindingUtil.<ActivityUserPageBinding>inflate(inflater, R.layout.activity_user_page, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return (ActivityUserPageBinding)android.databinding.DataBindingUtil.<ActivityUserPageBinding>inflate(inflater, R.layout.activity_user_page, null, false, bindingComponent);
  }
  public static ActivityUserPageBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserPageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_user_page; the layout id selects which
    // binding is created for that view.
    return (ActivityUserPageBinding)bind(bindingComponent, view, R.layout.activity_user_page);
  }
}
