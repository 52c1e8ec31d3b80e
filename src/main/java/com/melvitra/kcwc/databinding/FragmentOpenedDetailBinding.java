/*
 * Holds typed handles to the named views and included-layout bindings of the fragment_openeddetail
 * layout, plus one bindable fragment reference, and provides static factories that inflate or bind
 * that layout. A concrete subclass passes the located views into the protected constructor and
 * implements the abstract setter. The inflate and bind factories pass
 * R.layout.fragment_openeddetail to the library, and the library returns the subclass instance
 * that these methods cast to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;

public abstract class FragmentOpenedDetailBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivBanner;
  /**
   * Binding of an included layout rather than a plain view, so the caller reaches that layout's
   * own views through it; the three other binding-typed fields below work the same way.
   */
  @NonNull
  public final RedpackOneDeclareBinding footerLayout;
  @NonNull
  public final RedpackOpenedEmptyBinding emptyLayout;
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final RedpackOpenedDetailBinding headerLayout;
  @NonNull
  public final RedpackRecomdBinding recommendLayout;
  @NonNull
  public final ImageView recommendContainer;
  @NonNull
  public final RecyclerView rvGifts;
  @NonNull
  public final ImageButton titleBarBack;
  @NonNull
  public final TextView titleBarText;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvCongrats;
  /**
   * Fragment reference made available to the layout; it may be null, and only the subclass setter
   * writes it.
   */
  @Bindable
  protected RedpackOpenedDetailFragment openedDetailFragment;

  protected FragmentOpenedDetailBinding(
      android.databinding.DataBindingComponent bindingComponent,
      View root_,
      int localFieldCount,
      SimpleDraweeView ivBanner,
      RedpackOneDeclareBinding footerLayout,
      RedpackOpenedEmptyBinding emptyLayout,
      FrameLayout rootLayout,
      RedpackOpenedDetailBinding headerLayout,
      RedpackRecomdBinding recommendLayout,
      ImageView recommendContainer,
      RecyclerView rvGifts,
      ImageButton titleBarBack,
      TextView titleBarText,
      TextView tvContent,
      TextView tvCongrats
      ) {
    // The superclass must be set up first; localFieldCount sizes its table of observed fields, one
    // slot per object whose changes this binding listens to.
    super(bindingComponent, root_, localFieldCount);
    this.ivBanner = ivBanner;
    this.footerLayout = footerLayout;
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding; the same call follows each of the other three included bindings.
    setContainedBinding(this.footerLayout);
    this.emptyLayout = emptyLayout;
    setContainedBinding(this.emptyLayout);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.recommendLayout = recommendLayout;
    setContainedBinding(this.recommendLayout);
    this.recommendContainer = recommendContainer;
    this.rvGifts = rvGifts;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.tvContent = tvContent;
    this.tvCongrats = tvCongrats;
  }

  @Nullable
  public RedpackOpenedDetailFragment getOpenedDetailFragment() {
    return openedDetailFragment;
  }

  /**
   * The subclass decides whether setting this value marks the binding dirty or schedules a rebind.
   */
  public abstract void setOpenedDetailFragment(@Nullable RedpackOpenedDetailFragment openedDetailFragment);

  @NonNull
  public static FragmentOpenedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentOpenedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; the cast holds only because
    // the library maps this layout id to a subclass of this type.
    return (FragmentOpenedDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_openeddetail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentOpenedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentOpenedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return (FragmentOpenedDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_openeddetail, null, false, bindingComponent);
  }
  public static FragmentOpenedDetailBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; the view must be the root of
    // fragment_openeddetail.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentOpenedDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // If the view already carries a binding, the library returns that one instead of building a
    // second.
    return (FragmentOpenedDetailBinding)bind(bindingComponent, view, R.layout.fragment_openeddetail);
  }
}
