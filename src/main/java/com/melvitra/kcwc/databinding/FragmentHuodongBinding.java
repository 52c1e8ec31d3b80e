/*
 * Exposes fragment_huodong's RecyclerView, two TextViews and ProgressBar as final fields, with no
 * bindable variables. Static inflate overloads settle a default component and parent, then call
 * DataBindingUtil.inflate with R.layout.fragment_huodong. Bind overloads map an existing view
 * tree, and each overload casts the result to this type.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentHuodongBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView huoDongRecycler;
    @NonNull
    public final TextView joinTagBtn;
    @NonNull
    public final TextView postedTagBtn;
    @NonNull
    public final ProgressBar progress;
    /**
     * Parameters are in alphabetical order of field name. joinTagBtn and postedTagBtn are both
     * TextViews, so swapping them in a subclass call compiles but exchanges the two views.
     */
    protected FragmentHuodongBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView huoDongRecycler, TextView joinTagBtn, TextView postedTagBtn, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.huoDongRecycler = huoDongRecycler;
        this.joinTagBtn = joinTagBtn;
        this.postedTagBtn = postedTagBtn;
        this.progress = progress;
    }

    @NonNull
    public static FragmentHuodongBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null, and returns a root with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHuodongBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_huodong, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout params; with true, the view
        // is added to root.
        return (FragmentHuodongBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_huodong, root, attachToRoot, bindingComponent);
    }

    public static FragmentHuodongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHuodongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here selects the binding class, so the view must be the root of a
        // fragment_huodong layout.
        return (FragmentHuodongBinding)bind(bindingComponent, view, R.layout.fragment_huodong);
    }
}
