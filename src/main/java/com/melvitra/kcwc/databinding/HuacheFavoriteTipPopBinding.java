/*
 * Base type for the huache_favorite_tip_pop layout binding. It exposes these as public final
 * fields, all supplied by the implementing class's constructor: a ConstraintLayout root, two
 * Buttons, an ImageView, two TextViews and two plain Views. Static factories inflate the layout,
 * optionally into a parent, or bind an existing view. Overloads without a DataBindingComponent use
 * DataBindingUtil's default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class HuacheFavoriteTipPopBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final Button buttonLeft;
    @NonNull
    public final Button buttonRight;
    @NonNull
    public final ImageView close;
    @NonNull
    public final View icon;
    /**
     * The layout's root view is itself a public field here, so callers reach the ConstraintLayout
     * directly through it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTip;

    /**
     * Inside the constructor the parameter root hides the field of the same name, hence the this.
     * qualifier. The base ViewDataBinding receives _root, not root.
     */
    protected HuacheFavoriteTipPopBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View background, Button buttonLeft, Button buttonRight, ImageView close, View icon
        , ConstraintLayout root, TextView textContent, TextView textTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.close = close;
        this.icon = icon;
        this.root = root;
        this.textContent = textContent;
        this.textTip = textTip;
    }

    @NonNull
    public static HuacheFavoriteTipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HuacheFavoriteTipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With it false, root only
        // supplies layout parameters for the inflated view.
        return (HuacheFavoriteTipPopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.huache_favorite_tip_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HuacheFavoriteTipPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HuacheFavoriteTipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself and
        // give it layout parameters.
        return (HuacheFavoriteTipPopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.huache_favorite_tip_pop,null, false, bindingComponent);
    }

    public static HuacheFavoriteTipPopBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HuacheFavoriteTipPopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from huache_favorite_tip_pop. The cast assumes the view
        // came from that layout.
        return (HuacheFavoriteTipPopBinding)bind(bindingComponent, view, R.layout.huache_favorite_tip_pop);
    }
}
