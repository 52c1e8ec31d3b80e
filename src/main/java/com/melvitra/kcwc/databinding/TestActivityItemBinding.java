/*
 * Base type for bindings of layout_testact_item, holding one Button and a bindable TestActivity.
 * Subclasses set the TestActivity through setActivity, and getActivity reads it back. The static
 * inflate overloads create the layout through DataBindingUtil, and the bind overloads wrap a view
 * already inflated from it. Overloads that take no DataBindingComponent use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.app.TestActivity;

public abstract class TestActivityItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until a subclass stores a value through setActivity.
     */
    @android.databinding.Bindable
    protected TestActivity mActivity;

    @NonNull
    public final android.widget.Button mButton;
    /**
     * Keeps the Button found in the layout and forwards localFieldCount to the base as the number
     * of observed fields.
     */
    protected TestActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.widget.Button mButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = mButton;
    }

    /**
     * A subclass must write the value to mActivity for getActivity to return it.
     */
    public abstract void setActivity(@Nullable TestActivity mActivity);


	@Nullable
	public TestActivity getActivity() {
		return mActivity;
	}

    @NonNull
    public static TestActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_testact_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so no parent and no attaching are used.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the caller adds the returned root itself.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_testact_item, null, false, bindingComponent);
    }
    public static TestActivityItemBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TestActivityItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result; the view must be the root of layout_testact_item.
        return (TestActivityItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.layout_testact_item);
    }
}
