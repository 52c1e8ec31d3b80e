/*
 * Holds the two TextViews of fragment_redpackone_declare and a bindable
 * RedpackOpenedDetailFragment. It provides static factories that inflate or bind that layout.
 * Factories without a DataBindingComponent use DataBindingUtil.getDefaultComponent(), and every
 * path casts the result to this type. The fragment field is written by the subclass's setFragment.
 * RedpackOneFragmentBinding holds an instance of this binding as its declareLayout include.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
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
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;

public abstract class RedpackOneDeclareBinding extends ViewDataBinding {
    @Bindable
    protected RedpackOpenedDetailFragment fragment;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView declareText;
    /**
     * The subclass decides which mapped view becomes privacyText and which becomes declareText.
     */
    protected RedpackOneDeclareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView privacyText, TextView declareText) {
        super(bindingComponent, root, localFieldCount);
        this.privacyText = privacyText;
        this.declareText = declareText;
    }

    public abstract void setFragment(@Nullable RedpackOpenedDetailFragment Fragment);

    @Nullable
    public RedpackOpenedDetailFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static RedpackOneDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (RedpackOneDeclareBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone_declare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedpackOneDeclareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached, with no parent layout params.
        return (RedpackOneDeclareBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone_declare, null, false, bindingComponent);
    }
    public static RedpackOneDeclareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RedpackOneDeclareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated fragment_redpackone_declare layout.
        return (RedpackOneDeclareBinding)bind(bindingComponent, view, R.layout.fragment_redpackone_declare);
    }
}
