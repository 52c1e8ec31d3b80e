/*
 * Declares the typed binding for the fragment_punchcost layout. It exposes four views and a
 * bindable PunchCostFrag held in mFragment. The constructor stores each view argument in its field
 * and passes localFieldCount to ViewDataBinding. Static inflate and bind overloads create or
 * attach the binding for that layout, using the default component unless one is given, and cast
 * the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class PunchCostBinding extends ViewDataBinding {
    /**
     * Filled from the constructor's last view parameter.
     */
    @NonNull
    public final android.widget.TextView consumeText;
    /**
     * An EditText, so the entered price lives in the view and must be read from it.
     */
    @NonNull
    public final android.widget.EditText priceEdit;
    @NonNull
    public final android.widget.TextView storeName;
    /**
     * A CustomTextView rather than a Button. It is filled from the constructor's first view
     * parameter.
     */
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView okButton;
    /**
     * The bindable fragment. It is null until set, and getFragment returns it as stored.
     */
    @android.databinding.Bindable
    protected com.melvitra.kcwc.punch.frag.PunchCostFrag mFragment;

    /**
     * The parameter order differs from the field order: okButton comes first. Callers must
     * follow this list, not the fields.
     */
    protected PunchCostBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvitra.kcwc.view.CustomTextView okButton
        , android.widget.EditText priceEdit
        , android.widget.TextView storeName
        , android.widget.TextView consumeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.consumeText = consumeText;
        this.priceEdit = priceEdit;
        this.storeName = storeName;
        this.okButton = okButton;
    }
    /**
     * Implemented by the subclass. getFragment returns whatever that implementation wrote into
     * mFragment.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchCostFrag Fragment);
    @Nullable
    public com.melvitra.kcwc.punch.frag.PunchCostFrag getFragment() {
        return mFragment;
    }
    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static PunchCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_punchcost under root and casts the library's result to this type.
     */
    @NonNull
    public static PunchCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PunchCostBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_punchcost, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static PunchCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PunchCostBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_punchcost, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_punchcost.
     */
    public static PunchCostBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PunchCostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PunchCostBinding)bind(bindingComponent, view, R.layout.fragment_punchcost);
    }
}
