/*
 * Gives typed access to the eight named views of the activity_punchquan layout and builds
 * instances of itself. Each inflate overload inflates that layout through DataBindingUtil and
 * casts the result to this type. Each bind overload attaches to a view that was already inflated
 * from the layout. The view references are final and are filled once by the constructor, which a
 * concrete subclass calls with views it has found by id. Overloads that take no
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), so a default registered
 * elsewhere applies here.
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
 * Binding for activity_punchquan.
 */
public abstract class PunchQuanBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so only View methods such as setOnClickListener are reachable
     * without a cast.
     */
    @NonNull
    public final android.view.View backButton;

    @NonNull
    public final android.widget.TextView customTextView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;

    @NonNull
    public final android.widget.TextView textView1;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView titleTv;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to track. The views are
     * stored by position into the fields of the same name with no checks, so a subclass must pass
     * them in this order.
     */
    protected PunchQuanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View backButton
            , android.widget.TextView customTextView
            , com.facebook.drawee.view.SimpleDraweeView draweeView
            , android.widget.TextView textView1
            , android.widget.TextView textView2
            , android.widget.TextView textView3
            , android.widget.TextView textView4
            , android.widget.TextView titleTv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.customTextView = customTextView;
        this.draweeView = draweeView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.titleTv = titleTv;
    }

    @NonNull
    public static PunchQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the parent only supplies layout parameters.
        // The cast throws ClassCastException if the layout resolves to a binding of another class.
        return (PunchQuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punchquan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchQuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return (PunchQuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_punchquan, null, false, bindingComponent);
    }

    public static PunchQuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchQuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding already on the view, or creates one. The cast throws if that binding
        // belongs to another layout.
        return (PunchQuanBinding) bind(bindingComponent, view, R.layout.activity_punchquan);
    }
}
