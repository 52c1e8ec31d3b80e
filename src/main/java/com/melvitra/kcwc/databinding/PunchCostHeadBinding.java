/*
 * Holds the six views of frag_punch_costhead as final fields set once by the protected
 * constructor, with no bindable variables. The static inflate overloads create the layout through
 * DataBindingUtil, optionally into a parent, and bind wraps an already inflated root. Each returns
 * the concrete subclass cast to this type.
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
 * Binding for frag_punch_costhead.
 */
public abstract class PunchCostHeadBinding extends ViewDataBinding {

    /**
     * Final and non-null like every view field here; the constructor takes the views in the same
     * order as the fields are declared.
     */
    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final com.melvitra.kcwc.view.AvatarBadgeView avatarView;

    @NonNull
    public final android.widget.TextView nicknameText;

    @NonNull
    public final android.widget.TextView remainTicketText;

    @NonNull
    public final android.widget.TextView selectBookText;

    @NonNull
    public final android.widget.TextView tipText;

    protected PunchCostHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView amountText
            , com.melvitra.kcwc.view.AvatarBadgeView avatarView
            , android.widget.TextView nicknameText
            , android.widget.TextView remainTicketText
            , android.widget.TextView selectBookText
            , android.widget.TextView tipText
            ) {
        // The super call must run first; it keeps the component and root and reserves
        // localFieldCount observed slots.
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.remainTicketText = remainTicketText;
        this.selectBookText = selectBookText;
        this.tipText = tipText;
    }

    @NonNull
    public static PunchCostHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchCostHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return (PunchCostHeadBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_costhead, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchCostHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchCostHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation: the root view is not attached and gets no layout parameters from a
        // container.
        return (PunchCostHeadBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_costhead, null, false, bindingComponent);
    }

    public static PunchCostHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchCostHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a frag_punch_costhead layout for the cast to the binding
        // type to hold.
        return (PunchCostHeadBinding) bind(bindingComponent, view, R.layout.frag_punch_costhead);
    }
}
