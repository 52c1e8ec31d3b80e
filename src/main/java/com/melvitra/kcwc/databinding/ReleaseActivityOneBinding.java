/*
 * Abstract binding for the fragment_release_activity_one_1112 layout. It exposes 26 final view
 * references and declares no bindable variables, so the only state it holds is those views. The
 * constructor copies each passed view into its field. The static inflate and bind overloads all
 * end in DataBindingUtil with this layout id and use the default binding component when none is
 * given.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;

public abstract class ReleaseActivityOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView EventEndIv;
  @NonNull
  public final ImageView actionDeleteLineIv;
  @NonNull
  public final TextView activityEventAddressTv;
  @NonNull
  public final LinearLayout activityEventLayout;
  @NonNull
  public final LinearLayout dueDateLl;
  @NonNull
  public final TextView dueDateTv;
  @NonNull
  public final LinearLayout endTimeLl;
  @NonNull
  public final TextView endTimeTv;
  /**
   * limitCar and verifyLayout both have the SettingSelectedLayoutView type, and limitCarName and
   * skillFl both have the FlowLayout type, so the compiler cannot catch a swap between the two
   * fields of either pair.
   */
  @NonNull
  public final SettingSelectedLayoutView limitCar;
  @NonNull
  public final LinearLayout limitCarFrame;
  @NonNull
  public final FlowLayout limitCarName;
  @NonNull
  public final LinearLayout maxNumLl;
  @NonNull
  public final TextView maxNumTv;
  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView, so image loading for it goes through
   * Fresco's drawee API.
   */
  @NonNull
  public final SimpleDraweeView planLineIv;
  @NonNull
  public final LinearLayout planLineLl;
  @NonNull
  public final TextView planLineTv;
  @NonNull
  public final LinearLayout priceLl;
  @NonNull
  public final TextView priceTv;
  @NonNull
  public final FlowLayout skillFl;
  @NonNull
  public final LinearLayout skillLl;
  @NonNull
  public final ImageView sponsorCloseIv;
  /**
   * The only editable field among these views.
   */
  @NonNull
  public final EditText sponsorEt;
  @NonNull
  public final LinearLayout sponsorLl;
  @NonNull
  public final LinearLayout startTimeLl;
  @NonNull
  public final TextView startTimeTv;
  @NonNull
  public final SettingSelectedLayoutView verifyLayout;

  /**
   * This parameter order is the contract with the subclass, which casts its slot array in exactly
   * this sequence. If the order here changes without matching changes there, views land in the
   * wrong fields; a ClassCastException appears only when the types differ, as they do between a
   * LinearLayout and a TextView.
   */
  protected ReleaseActivityOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView EventEndIv, ImageView actionDeleteLineIv,
      TextView activityEventAddressTv, LinearLayout activityEventLayout, LinearLayout dueDateLl,
      TextView dueDateTv, LinearLayout endTimeLl, TextView endTimeTv,
      SettingSelectedLayoutView limitCar, LinearLayout limitCarFrame, FlowLayout limitCarName,
      LinearLayout maxNumLl, TextView maxNumTv, SimpleDraweeView planLineIv,
      LinearLayout planLineLl, TextView planLineTv, LinearLayout priceLl, TextView priceTv,
      FlowLayout skillFl, LinearLayout skillLl, ImageView sponsorCloseIv, EditText sponsorEt,
      LinearLayout sponsorLl, LinearLayout startTimeLl, TextView startTimeTv,
      SettingSelectedLayoutView verifyLayout) {
    // No variables are declared, so unlike the other bindings there is no setter or getter beyond
    // these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.EventEndIv = EventEndIv;
    this.actionDeleteLineIv = actionDeleteLineIv;
    this.activityEventAddressTv = activityEventAddressTv;
    this.activityEventLayout = activityEventLayout;
    this.dueDateLl = dueDateLl;
    this.dueDateTv = dueDateTv;
    this.endTimeLl = endTimeLl;
    this.endTimeTv = endTimeTv;
    this.limitCar = limitCar;
    this.limitCarFrame = limitCarFrame;
    this.limitCarName = limitCarName;
    this.maxNumLl = maxNumLl;
    this.maxNumTv = maxNumTv;
    this.planLineIv = planLineIv;
    this.planLineLl = planLineLl;
    this.planLineTv = planLineTv;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.skillFl = skillFl;
    this.skillLl = skillLl;
    this.sponsorCloseIv = sponsorCloseIv;
    this.sponsorEt = sponsorEt;
    this.sponsorLl = sponsorLl;
    this.startTimeLl = startTimeLl;
    this.startTimeTv = startTimeTv;
    this.verifyLayout = verifyLayout;
  }

  @NonNull
  public static ReleaseActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot is ignored and the inflated views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReleaseActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil returns the generic binding type.
    return (ReleaseActivityOneBinding)DataBindingUtil.<ReleaseActivityOneBinding>inflate(inflater, R.layout.fragment_release_activity_one_1112, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ReleaseActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReleaseActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches the views.
    return (ReleaseActivityOneBinding)DataBindingUtil.<ReleaseActivityOneBinding>inflate(inflater, R.layout.fragment_release_activity_one_1112, null, false, bindingComponent);
  }

  public static ReleaseActivityOneBinding bind(@NonNull View view) {
    // Uses the default component, like the other single-argument factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ReleaseActivityOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of fragment_release_activity_one_1112; the result is
    // cast to this type.
    return (ReleaseActivityOneBinding)bind(bindingComponent, view, R.layout.fragment_release_activity_one_1112);
  }
}
