/*
 * Gives fragment_huodong2's ImageView, RelativeLayout, RecyclerView and TextView as final fields,
 * with no bindable variables. Its inflate overloads fill in a default component or a null parent
 * before calling DataBindingUtil.inflate for R.layout.fragment_huodong2. Its bind overloads map an
 * already inflated tree, and both cast the result to this type.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentHuodong2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final RecyclerView rvDynamic;
    @NonNull
    public final TextView tvNoDataTip;
    /**
     * Parameters run in alphabetical order of field name: ivNoData, layoutEmpty, rvDynamic,
     * tvNoDataTip. None of the four types is a subclass of another, so a misordered subclass call
     * fails to compile instead of miswiring.
     */
    protected FragmentHuodong2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivNoData, RelativeLayout layoutEmpty, RecyclerView rvDynamic, TextView tvNoDataTip) {
        super(bindingComponent, root, localFieldCount);
        this.ivNoData = ivNoData;
        this.layoutEmpty = layoutEmpty;
        this.rvDynamic = rvDynamic;
        this.tvNoDataTip = tvNoDataTip;
    }

    @NonNull
    public static FragmentHuodong2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuodong2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned unattached and its XML
        // layout params are not resolved against a parent.
        return (FragmentHuodong2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_huodong2, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHuodong2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuodong2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot only has an effect when root is non-null.
        return (FragmentHuodong2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_huodong2, root, attachToRoot, bindingComponent);
    }

    public static FragmentHuodong2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHuodong2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed must be the root of a fragment_huodong2 layout, because this layout id
        // chooses the binding class.
        return (FragmentHuodong2Binding)bind(bindingComponent, view, R.layout.fragment_huodong2);
    }
}
