/*
 * Holds the views of fragment_yaoyiyao_actioning_test (an image, a plain view and three text
 * inputs) and offers static inflate and bind helpers that pass that layout id to DataBindingUtil.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The type declares no
 * bindable variable, so its only state is the five final view references set once in the
 * constructor.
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

import com.melvitra.kcwc.R;

/**
 * Binding for fragment_yaoyiyao_actioning_test.
 */
public abstract class FragmentYaoyiyaoActioningTestBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.view.View coverView;

    @NonNull
    public final android.widget.EditText frequencyEdit;

    @NonNull
    public final android.widget.EditText intervalEdit;

    @NonNull
    public final android.widget.EditText thresholdEdit;

    /**
     * The views arrive from the subclass's mapped array in the order of these parameters.
     */
    protected FragmentYaoyiyaoActioningTestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView coverImage
            , android.view.View coverView
            , android.widget.EditText frequencyEdit
            , android.widget.EditText intervalEdit
            , android.widget.EditText thresholdEdit
            ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.coverView = coverView;
        this.frequencyEdit = frequencyEdit;
        this.intervalEdit = intervalEdit;
        this.thresholdEdit = thresholdEdit;
    }

    @NonNull
    public static FragmentYaoyiyaoActioningTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYaoyiyaoActioningTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and with attachToRoot true the new view is also added to
        // it.
        return (FragmentYaoyiyaoActioningTestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yaoyiyao_actioning_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentYaoyiyaoActioningTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYaoyiyaoActioningTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given a parent's layout
        // params.
        return (FragmentYaoyiyaoActioningTestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yaoyiyao_actioning_test, null, false, bindingComponent);
    }

    public static FragmentYaoyiyaoActioningTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentYaoyiyaoActioningTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from this layout; the cast assumes that layout's
        // binding is of this type.
        return (FragmentYaoyiyaoActioningTestBinding) bind(bindingComponent, view, R.layout.fragment_yaoyiyao_actioning_test);
    }
}
