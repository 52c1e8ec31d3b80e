/*
 * Exposes the two text views of the public_praise_item_div_right_button layout, along with the
 * static factories that inflate that layout or bind an existing view to it. Each shorter overload
 * fills in the default binding component, and inflate(inflater) also a null parent with no
 * attaching. It then delegates; every path uses the same layout id and casts the result to this
 * type. There is no bindable field, so the binding holds only the two view references.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PublicPraiseItemDivRightButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView showTip;
    @NonNull
    public final TextView textLabel;

    /**
     * Stores the views as given; both fields are final and marked non-null, so the subclass must
     * supply real views, and the root View goes only to ViewDataBinding.
     */
    protected PublicPraiseItemDivRightButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView showTip, TextView textLabel) {
        super(bindingComponent, root, localFieldCount);
        this.showTip = showTip;
        this.textLabel = textLabel;
    }

    @NonNull
    public static PublicPraiseItemDivRightButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseItemDivRightButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseItemDivRightButtonBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_item_div_right_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublicPraiseItemDivRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseItemDivRightButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseItemDivRightButtonBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_item_div_right_button, (ViewGroup)null, false, bindingComponent);
    }

    public static PublicPraiseItemDivRightButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the given component.
     */
    public static PublicPraiseItemDivRightButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseItemDivRightButtonBinding)bind(bindingComponent, view, R.layout.public_praise_item_div_right_button);
    }
}
