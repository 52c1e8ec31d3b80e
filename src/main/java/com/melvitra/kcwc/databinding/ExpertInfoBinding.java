/*
 * Abstract binding that exposes an avatar drawee view, three TextViews and a plain View named
 * selfOnlyView, plus one bindable holder variable of type ExpertInfoItemView. holder is read
 * through getHolder and written only through the abstract setHolder, which the concrete subclass
 * implements. The inflate and bind overloads all go through DataBindingUtil with this layout id.
 * When no DataBindingComponent is passed, they fall back to the library's default one.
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
 * Binding for fragment_user_qa_expert, the expert card included in fragment_user_qa.
 */
public abstract class ExpertInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView authenticateTv;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarIv;

    @NonNull
    public final android.widget.TextView descriptionTv;

    @NonNull
    public final android.widget.TextView nameTv;

    @NonNull
    public final android.view.View selfOnlyView;

    @Bindable
    protected com.melvitra.kcwc.me.qa.view.ExpertInfoItemView holder;

    /**
     * The subclass passes the five views found in the inflated tree in this order; localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ExpertInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView authenticateTv
            , com.facebook.drawee.view.SimpleDraweeView avatarIv
            , android.widget.TextView descriptionTv
            , android.widget.TextView nameTv
            , android.view.View selfOnlyView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.authenticateTv = authenticateTv;
        this.avatarIv = avatarIv;
        this.descriptionTv = descriptionTv;
        this.nameTv = nameTv;
        this.selfOnlyView = selfOnlyView;
    }

    /**
     * The only write path for holder; the subclass implements it, and null is accepted.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.qa.view.ExpertInfoItemView holder);

    @Nullable
    public com.melvitra.kcwc.me.qa.view.ExpertInfoItemView getHolder() {
        // Returns null until setHolder has stored a value.
        return holder;
    }

    @NonNull
    public static ExpertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library's mapping for this layout id; with attachToRoot false,
        // root only supplies layout params.
        return (ExpertInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_qa_expert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExpertInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, so the caller must attach getRoot() itself.
        return (ExpertInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_qa_expert, null, false, bindingComponent);
    }

    public static ExpertInfoBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExpertInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view tree rather than inflating; the view should be the root of this
        // layout.
        return (ExpertInfoBinding) bind(bindingComponent, view, R.layout.fragment_user_qa_expert);
    }
}
