/*
 * Exposes the four views of frag_punch_recordhead: a plain View and three TextViews for a punch
 * count, a store and a total amount. It also supplies factories that inflate or bind that layout
 * and return this type. A concrete subclass locates the views and hands them to the constructor,
 * which fixes them in final fields. Overloads without a DataBindingComponent delegate to
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for frag_punch_recordhead.
 */
public abstract class PunchRecordHeadBinding extends ViewDataBinding {

    /**
     * Typed as View, not as a specific widget, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View bookView;

    @NonNull
    public final android.widget.TextView punchNumText;

    @NonNull
    public final android.widget.TextView storeText;

    @NonNull
    public final android.widget.TextView totalAmountText;

    /**
     * Each view argument lands in the field of the same name by position, so a subclass must pass
     * them in this exact order.
     */
    protected PunchRecordHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View bookView
            , android.widget.TextView punchNumText
            , android.widget.TextView storeText
            , android.widget.TextView totalAmountText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.bookView = bookView;
        this.punchNumText = punchNumText;
        this.storeText = storeText;
        this.totalAmountText = totalAmountText;
    }

    @NonNull
    public static PunchRecordHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false supplies only layout parameters. With true, the
        // inflated tree is added to root.
        return (PunchRecordHeadBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_recordhead, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the root view receives no layout parameters from a parent.
        return (PunchRecordHeadBinding) DataBindingUtil.inflate(inflater, R.layout.frag_punch_recordhead, null, false, bindingComponent);
    }

    public static PunchRecordHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchRecordHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a binding already on the view or creates one. The cast throws if the view was
        // bound for another layout.
        return (PunchRecordHeadBinding) bind(bindingComponent, view, R.layout.frag_punch_recordhead);
    }
}
