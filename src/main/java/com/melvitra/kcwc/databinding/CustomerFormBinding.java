/*
 * Gives typed access to the views of item_cutomer_form: the EditText fields title and content and
 * the LinearLayout layoutBg. Each inflate or bind overload hands that layout id to the data
 * binding library and casts the result to this type. Where no binding component is given, the
 * default one is supplied. The fields are final and set once in the protected constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public abstract class CustomerFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText content;

    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final EditText title;

    /**
     * Parameters come in the order content, layoutBg, title, not the order of the view slots. A
     * caller must therefore match them by view rather than by position.
     */
    protected CustomerFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, EditText content, LinearLayout layoutBg, EditText title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.layoutBg = layoutBg;
        this.title = title;
    }

    @NonNull
    public static CustomerFormBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * bindingComponent may be null and is passed on as is, together with the layout id.
     */
    @NonNull
    public static CustomerFormBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerFormBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_cutomer_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerFormBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root view is detached and gets no
     * parent layout params.
     */
    @NonNull
    public static CustomerFormBinding inflate (@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerFormBinding
            )android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_cutomer_form, null, false, bindingComponent);
    }

    public static CustomerFormBinding bind (@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CustomerFormBinding bind (@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomerFormBinding)bind(bindingComponent, view, R.layout.item_cutomer_form);
    }
}
