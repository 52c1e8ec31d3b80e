/*
 * Wraps the activity_key_org_auto_setting layout in a typed object whose final fields point at six
 * views: a LinearLayout, two TextViews, a plain View, a RecyclerView and a Switch. Callers get an
 * instance from the static inflate or bind methods, which go through DataBindingUtil with this
 * layout id and cast the result to this type. A concrete subclass finds each view in the inflated
 * tree and hands it to the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class KeyOrgAutoSettingBinding extends ViewDataBinding {
  /**
   * The subclass passes in views it has already found, so each field is assigned exactly once and
   * stays non-null for the life of the binding.
   */
  protected KeyOrgAutoSettingBinding(DataBindingComponent component, View root, int localFieldCount, LinearLayout actionAddOrg, TextView barEventName, TextView dataCount,
      View emptyContent, RecyclerView orgList, Switch switchAuto) {
    super(component, root, localFieldCount);
    this.actionAddOrg = actionAddOrg;
    this.barEventName = barEventName;
    this.dataCount = dataCount;
    this.emptyContent = emptyContent;
    this.orgList = orgList;
    this.switchAuto = switchAuto;
  }

  @NonNull
  public static KeyOrgAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component, so every inflate
    // path ends in the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyOrgAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing root and attachToRoot through lets the root view's layout parameters be resolved
    // against the parent. The cast holds because the layout id names this binding's layout.
    return ((KeyOrgAutoSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_org_auto_setting, root, attachToRoot, component));
  }

  @NonNull
  public static KeyOrgAutoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyOrgAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a hierarchy itself.
    return (KeyOrgAutoSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_key_org_auto_setting, null, false, component);
  }

  public static KeyOrgAutoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static KeyOrgAutoSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must be the
    // root of activity_key_org_auto_setting for the cast to succeed.
    return (KeyOrgAutoSettingBinding)bind(component, view, R.layout.activity_key_org_auto_setting);
  }
  /**
   * These fields are set only in the constructor and point into the same view tree that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout actionAddOrg;
  @NonNull
  public final TextView barEventName;
  @NonNull
  public final TextView dataCount;
  @NonNull
  public final View emptyContent;
  @NonNull
  public final RecyclerView orgList;
  @NonNull
  public final Switch switchAuto;
}
