/*
 * Abstract binding for the view_write_off_info layout that exposes a RelativeLayout, an ImageView
 * and two TextViews as final fields filled by a concrete subclass. The static inflate overloads
 * build the view tree through DataBindingUtil, and the bind overloads wrap an existing view. All
 * of them cast the library's result to this type, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class ViewWriteOffInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView snippetText;

  /**
   * The four views are stored as given; field names need not match layout ids, since the subclass
   * decides which mapped view goes into each field.
   */
  protected ViewWriteOffInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout topLayout, ImageView navImage, TextView titleText,
      TextView snippetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.navImage = navImage;
    this.titleText = titleText;
    this.snippetText = snippetText;
  }

  @NonNull
  public static ViewWriteOffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWriteOffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ViewWriteOffInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_write_off_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWriteOffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWriteOffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree, with no parent and no attach, so the caller must add the root to a
    // container.
    return (ViewWriteOffInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_write_off_info, null, false, component);
  }

  public static ViewWriteOffInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWriteOffInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the protected ViewDataBinding.bind with this layout's id, so the library builds the
    // binding class that belongs to that layout for the given view.
    return (ViewWriteOffInfoBinding)bind(component, view, R.layout.view_write_off_info);
  }
}
