/*
 * Gives typed access to the fragment_daka_list_dialog layout: an included title bar binding, a tab
 * strip, a left image and a view pager, plus one bindable DakaDialogFragment variable. Instances
 * come only from the static inflate and bind overloads, all of which pass this layout's id to
 * DataBindingUtil. The concrete subclass stores the fragment and performs the rebinding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class FragmentDakaListDialogBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setter; getDakaDialogFragment returns it unchanged, and it is
   * null until set.
   */
  @android.databinding.Bindable
  protected DakaDialogFragment dakaDialogFragment;

  @NonNull
  public final TitlebarImageLeftBinding titleBar;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentDakaListDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, TitlebarImageLeftBinding titleBar, PagerSlidingTabStrip tabStrip,
      ImageView imageLeft, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding; it must follow the assignment because
    // it uses the stored field.
    setContainedBinding(this.titleBar);
    this.tabStrip = tabStrip;
    this.imageLeft = imageLeft;
    this.viewPager = viewPager;
  }

  public abstract void setDakaDialogFragment(@Nullable DakaDialogFragment dakaDialogFragment);

  @Nullable
  public DakaDialogFragment getDakaDialogFragment() {
    return dakaDialogFragment;
  }

  @NonNull
  public static FragmentDakaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDakaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_daka_list_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDakaListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDakaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates unattached with no parent, so the caller must add getRoot() to a container.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_daka_list_dialog, null, false, bindingComponent);
  }

  public static FragmentDakaListDialogBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDakaListDialogBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Valid only for a view that is the root of a fragment_daka_list_dialog layout.
    return (FragmentDakaListDialogBinding)bind(bindingComponent, view, R.layout.fragment_daka_list_dialog);
  }
}
