/*
 * Binds dialog_just_icon_text and exposes its root linear layout, an image view and a text view as
 * final fields. The constructor sets these fields once. Static inflate overloads create the layout
 * through DataBindingUtil, and bind overloads wrap a view that was already inflated from it. Each
 * overload casts the library's result to this type. Overloads without a component use
 * DataBindingUtil's default one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class DialogJustIconTextBinding extends ViewDataBinding {

    /**
     * The root layout is a public field here, and the subclass uses it to clear the root's tag.
     */
    @NonNull
    public final LinearLayout mRoot;

    @NonNull
    public final ImageView dialogIconIv;

    @NonNull
    public final TextView dialogTitleTv;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    protected DialogJustIconTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout mRoot, ImageView dialogIconIv, TextView dialogTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.dialogIconIv = dialogIconIv;
        this.dialogTitleTv = dialogTitleTv;
    }

    @NonNull
    public static DialogJustIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogJustIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogJustIconTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_just_icon_text, parent, attachToParent, component);
    }

    @NonNull
    public static DialogJustIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogJustIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (DialogJustIconTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_just_icon_text, null, false, component);
    }

    public static DialogJustIconTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library build the binding class registered for dialog_just_icon_text.
     */
    public static DialogJustIconTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogJustIconTextBinding)bind(component, view, R.layout.dialog_just_icon_text);
    }
}
