/*
 * Gives typed access to five views of title_and_text_item (three TextViews, an EditText and an
 * ImageView) plus one bindable TitleAndTextViewHolder. Instances come only from the static
 * factories. These default the DataBindingComponent when none is given, inflate detached when no
 * parent is given, and cast DataBindingUtil's result back to this type. The holder is written
 * through the subclass's setHolder and read back with getHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.TitleAndTextViewHolder;

public abstract class TitleAndTextItemBinding extends ViewDataBinding {
  /**
   * Null until setHolder runs. The concrete binding reads this field when it forwards clicks.
   */
  @Bindable
  protected TitleAndTextViewHolder holder;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in field-name order (content, edit, icon, star, title) and are final once set.
   */
  protected TitleAndTextItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView content, EditText edit, ImageView icon, TextView star, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.edit = edit;
    this.icon = icon;
    this.star = star;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding, which stores the holder and schedules a rebind.
   */
  public abstract void setHolder(@Nullable TitleAndTextViewHolder holder);

  @Nullable
  public TitleAndTextViewHolder getHolder() {
    return holder;
  }

  /**
   * attachToRoot true adds the root to the parent; false only uses the parent for layout params.
   */
  @NonNull
  public static TitleAndTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleAndTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout resolves to a different binding class.
    return (TitleAndTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.title_and_text_item, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root view carries no container layout params until it is added.
   */
  @NonNull
  public static TitleAndTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleAndTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitleAndTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.title_and_text_item, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from title_and_text_item, using the default component.
   */
  public static TitleAndTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleAndTextItemBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitleAndTextItemBinding)bind(bindingComponent, view, R.layout.title_and_text_item);
  }
}
