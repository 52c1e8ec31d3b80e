/*
 * Typed handle for activity_key_settings that exposes a single ListView through a final field; the
 * static inflate and bind methods go through DataBindingUtil with this layout id, and the subclass
 * supplies the view.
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
import android.widget.ListView;

import com.melvitra.kcwc.R;

public abstract class KeySettingsBinding extends ViewDataBinding {
  /**
   * The subclass passes the ListView it has already found in the tree, which is why keyData can be
   * final and non-null.
   */
  protected KeySettingsBinding(DataBindingComponent component, View root, int localFieldCount, ListView keyData) {
    super(component, root, localFieldCount);
    this.keyData = keyData;
  }

  @NonNull
  public static KeySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return ((KeySettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_settings, root, attachToRoot, component));
  }

  @NonNull
  public static KeySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller gets a detached root to place itself.
    return (KeySettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_settings, null, false, component);
  }

  public static KeySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static KeySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For an existing view, which must be the root of activity_key_settings for the cast to
    // succeed.
    return (KeySettingsBinding)bind(component, view, R.layout.activity_key_settings);
  }
  /**
   * The only view reference this binding holds, assigned once in the constructor.
   */
  @NonNull
  public final ListView keyData;
}
