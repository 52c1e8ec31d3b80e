/*
 * Holds the views of fragment_prize_forward_detail_over_top_info: texts such as title, subtitle,
 * value, unit, label, summary, score, rank, hint, detail and footer, an icon, three divider views,
 * two guidelines and a constraint Group. It also holds one bindable DetailViewHolder. Instances
 * come from the static inflate or bind methods, which pass this layout's resource id to
 * DataBindingUtil. The concrete subclass supplies the views to the protected constructor and
 * implements setData, while getData returns the holder last stored. The detail screen binding
 * holds one instance of this type as an included section.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder;

public abstract class FragmentPrizeForwardDetailOverTopInfoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines draw nothing; they only position other views inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * Written by the subclass's setData; it is null until a holder is set.
   */
  @Bindable
  protected DetailViewHolder mData;

  /**
   * Parameter order (dividers, title, subtitle, value, unit, guidelines, label, summary, group,
   * score, rank, icon, hintText, detailText, footer) differs from field declaration order. Eleven
   * of the parameters are TextViews, so a caller passing views positionally must follow this list
   * exactly or text views swap silently.
   */
  protected FragmentPrizeForwardDetailOverTopInfoBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, View divider1, View divider2, View divider3, TextView title,
      TextView subtitle, TextView value, TextView unit, Guideline guidelineStart,
      Guideline guidelineEnd, TextView label, TextView summary, Group group, TextView score,
      TextView rank, ImageView icon, TextView hintText, TextView detailText, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.unit = unit;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.label = label;
    this.summary = summary;
    this.group = group;
    this.score = score;
    this.rank = rank;
    this.icon = icon;
    this.hintText = hintText;
    this.detailText = detailText;
    this.footer = footer;
  }

  @Nullable
  public DetailViewHolder getData() {
    return mData;
  }

  /**
   * Abstract, so the concrete binding decides how a new holder is stored and rebound.
   */
  public abstract void setData(@Nullable DetailViewHolder data);

  @NonNull
  public static FragmentPrizeForwardDetailOverTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardDetailOverTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPrizeForwardDetailOverTopInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_detail_over_top_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeForwardDetailOverTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardDetailOverTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return (FragmentPrizeForwardDetailOverTopInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_detail_over_top_info, null, false, component);
  }

  public static FragmentPrizeForwardDetailOverTopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrizeForwardDetailOverTopInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of fragment_prize_forward_detail_over_top_info; the cast relies on
    // that.
    return (FragmentPrizeForwardDetailOverTopInfoBinding)bind(component, view, R.layout.fragment_prize_forward_detail_over_top_info);
  }
}
