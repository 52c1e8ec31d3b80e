/*
 * Base type for the header_prize_book layout binding. Eight child views are exposed as public
 * final fields, each set once in the constructor: a LinearLayout, six TextViews and an ImageView.
 * Static factories inflate the layout, into a parent or detached, or bind an existing view, and
 * cast the result to this type. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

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

public abstract class HeaderPrizeBookBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerRoot;
    @NonNull
    public final TextView headerTv1;
    @NonNull
    public final TextView headerValue;
    @NonNull
    public final TextView headerValueAddress;
    @NonNull
    public final TextView headerValueCode;
    @NonNull
    public final TextView headerValueUnit;
    @NonNull
    public final ImageView smallQr;
    @NonNull
    public final TextView statusTv;

    /**
     * The parameter order is fixed, and the implementing class must pass views in this order, not
     * in slot order. For example, the unit view comes from slot 4 yet is the sixth view argument.
     */
    protected HeaderPrizeBookBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerRoot, TextView headerTv1, TextView headerValue, TextView headerValueAddress
        , TextView headerValueCode, TextView headerValueUnit, ImageView smallQr, TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRoot = headerRoot;
        this.headerTv1 = headerTv1;
        this.headerValue = headerValue;
        this.headerValueAddress = headerValueAddress;
        this.headerValueCode = headerValueCode;
        this.headerValueUnit = headerValueUnit;
        this.smallQr = smallQr;
        this.statusTv = statusTv;
    }

    @NonNull
    public static HeaderPrizeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderPrizeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot true, the inflated view is added to root. The returned
        // binding is still the one for the inflated layout.
        return (HeaderPrizeBookBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_prize_book, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderPrizeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderPrizeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are not applied until the
        // caller attaches the view with suitable ones.
        return (HeaderPrizeBookBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_prize_book,null, false, bindingComponent);
    }

    public static HeaderPrizeBookBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HeaderPrizeBookBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from header_prize_book. The cast assumes the view came
        // from that layout.
        return (HeaderPrizeBookBinding)bind(bindingComponent, view, R.layout.header_prize_book);
    }
}
