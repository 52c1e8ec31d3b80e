/*
 * Declares the three views of the abcdefg layout, a Button, a TextView and a WebView, as public
 * fields of a binding with no variables. Static inflate and bind factories create it from that
 * layout.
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
 * Binding for abcdefg.
 */
public abstract class ButtonWebBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Stores the views the subclass found in the layout. No variable is declared, so nothing
     * writes into them through binding.
     */
    protected ButtonWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.Button button
            , android.widget.TextView textView
            , android.webkit.WebView webView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
        this.webView = webView;
    }

    @NonNull
    public static ButtonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With root null or attachToRoot false, the inflated view is not added to a parent.
        return (ButtonWebBinding) DataBindingUtil.inflate(inflater, R.layout.abcdefg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ButtonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the binding's root comes back detached.
        return (ButtonWebBinding) DataBindingUtil.inflate(inflater, R.layout.abcdefg, null, false, bindingComponent);
    }

    public static ButtonWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from abcdefg instead of inflating a new one.
        return (ButtonWebBinding) bind(bindingComponent, view, R.layout.abcdefg);
    }
}
