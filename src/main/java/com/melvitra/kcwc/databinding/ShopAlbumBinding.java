/*
 * Exposes the fragment_shop_album layout's tab strip, included title bar binding and ViewPager,
 * along with a bindable ShopAlbumFragment. Static factories inflate the layout or attach to an
 * existing view, using DataBindingUtil's default component when none is given. The title bar is
 * registered as a contained binding, so it is linked to this one as its parent. Callers inflate
 * first, then hand over the fragment through the abstract setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.album.ShopAlbumFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class ShopAlbumBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final TitlebarImageLeftBinding titlebar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through the subclass's setFragment; getFragment returns null until then.
   */
  @android.databinding.Bindable
  protected ShopAlbumFragment fragment;

  protected ShopAlbumBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , PagerSlidingTabStrip tabStrip, TitlebarImageLeftBinding titlebar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabStrip = tabStrip;
    this.titlebar = titlebar;
    // Links the included title bar binding to this binding as its parent; the tab strip and pager
    // are plain views and are only stored.
    setContainedBinding(this.titlebar);;
    this.viewPager = viewPager;
  }

  /**
   * The shown implementation only stores the reference and requests no rebind.
   */
  public abstract void setFragment(@Nullable ShopAlbumFragment fragment);

  @Nullable
  public ShopAlbumFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static ShopAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (ShopAlbumBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_album, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ShopAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return (ShopAlbumBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_album, null, false, _bindingComponent);
  }

  public static ShopAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (ShopAlbumBinding)bind(_bindingComponent, view, R.layout.fragment_shop_album);
  }
}
