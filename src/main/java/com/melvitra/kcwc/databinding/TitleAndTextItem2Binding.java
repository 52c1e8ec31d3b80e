/*
 * Gives typed access to the four TextViews of title_and_text_item2, with no bindable variables.
 * Callers get an instance only from the static inflate and bind overloads. These fill in the
 * default DataBindingComponent and, when no parent is given, inflate detached. They then pass the
 * layout id to DataBindingUtil and cast the result back.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class TitleAndTextItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView moreDes;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical order of field name (content, moreDes, star, title), so a
   * subclass must supply them in that order. Each is final once set.
   */
  protected TitleAndTextItem2Binding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView content, TextView moreDes, TextView star, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.moreDes = moreDes;
    this.star = star;
    this.title = title;
  }

  /**
   * attachToRoot true adds the inflated root to the parent; false only borrows the parent's layout
   * params.
   */
  @NonNull
  public static TitleAndTextItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleAndTextItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout resolves to another binding class.
    return (TitleAndTextItem2Binding)DataBindingUtil.inflate(inflater, R.layout.title_and_text_item2, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so no container layout params apply until the view is added
   * somewhere.
   */
  @NonNull
  public static TitleAndTextItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleAndTextItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitleAndTextItem2Binding)DataBindingUtil.inflate(inflater, R.layout.title_and_text_item2, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from title_and_text_item2, using the default component.
   */
  public static TitleAndTextItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleAndTextItem2Binding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TitleAndTextItem2Binding)bind(bindingComponent, view, R.layout.title_and_text_item2);
  }
}
