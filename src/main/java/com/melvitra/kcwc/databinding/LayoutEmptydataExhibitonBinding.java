/*
 * Gives typed access to the layout_emptydata_exhibiton views: a clickable CustomTextView, the root
 * LinearLayout and a TextView. It also holds one bindable EmptyViewHolder that the concrete
 * subclass calls when the CustomTextView is clicked. Callers get the binding from an inflate or
 * bind overload. Each overload resolves a binding component, using DataBindingUtil's default when
 * none is passed, and works with the layout_emptydata_exhibiton resource. The holder is supplied
 * afterwards through the abstract setter and can be read back through the getter.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class LayoutEmptydataExhibitonBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView emptyText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView emptyTextView;


    /**
     * Bindable so the library tracks it as a property. It is null until setEmptyViewHolder runs,
     * and clicks are ignored while it is null.
     */
    @android.databinding.Bindable
    protected EmptyViewHolder emptyViewHolder;


    /**
     * Receives the views the subclass resolved. They are positional: the clickable text first,
     * then the root layout, then the plain text view.
     */
    protected LayoutEmptydataExhibitonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomTextView emptyText, LinearLayout rootLayout, TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.emptyTextView = emptyTextView;
    }

    /**
     * Left abstract so the subclass can store the holder and request a rebind. Null is accepted.
     */
    public abstract void setEmptyViewHolder(@Nullable EmptyViewHolder emptyViewHolder);

    @Nullable
    public EmptyViewHolder getEmptyViewHolder() {
        return emptyViewHolder;
    }

    @NonNull
    public static LayoutEmptydataExhibitonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and then behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptydataExhibitonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because layout_emptydata_exhibiton maps to this binding class.
        // attachToRoot decides whether the result joins root.
        return (LayoutEmptydataExhibitonBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.layout_emptydata_exhibiton, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static LayoutEmptydataExhibitonBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptydataExhibitonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach false returns the root unattached.
        return (LayoutEmptydataExhibitonBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.layout_emptydata_exhibiton, null, false, bindingComponent);
    }

    public static LayoutEmptydataExhibitonBinding bind(@NonNull View view) {
        // Binds an existing layout_emptydata_exhibiton root using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptydataExhibitonBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be that layout's root, or the cast to this type fails.
        return (LayoutEmptydataExhibitonBinding) bind(bindingComponent,
                view, R.layout.layout_emptydata_exhibiton);
    }
}
