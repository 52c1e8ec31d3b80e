package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Base type for fragment_create_prize_forward_one. It holds a form with seven inputs, a list, note
 * and confirm views, and a position variable.
 */
public abstract class CreatePrizeForwardOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final EditText inputSeven;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView confirmView;

  /**
   * A boxed Integer, so null means no position. Unboxing it into an int throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The eighteen views must arrive in the order the concrete constructor casts them. Several
   * EditText and TextView slots are adjacent, so a swap still compiles.
   */
  protected CreatePrizeForwardOneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
      TextView subtitleView, EditText inputOne, TextView hintView, EditText inputTwo,
      EditText inputThree, EditText inputFour, EditText inputFive, EditText inputSix,
      EditText inputSeven, NestedScrollView scrollView, TextView footerView, RecyclerView listView,
      TextView noteView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.subtitleView = subtitleView;
    this.inputOne = inputOne;
    this.hintView = hintView;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.inputSeven = inputSeven;
    this.scrollView = scrollView;
    this.footerView = footerView;
    this.listView = listView;
    this.noteView = noteView;
    this.confirmView = confirmView;
  }

  /**
   * The concrete binding decides what setting the position updates.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Either way, root supplies the
   * layout params.
   */
  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CreatePrizeForwardOneBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CreatePrizeForwardOneBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_one, null, false, component);
  }

  /**
   * The view must be the root of a fragment_create_prize_forward_one layout.
   */
  public static CreatePrizeForwardOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CreatePrizeForwardOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CreatePrizeForwardOneBinding)bind(component, view, R.layout.fragment_create_prize_forward_one);
  }
}
