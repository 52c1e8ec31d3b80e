/*
 * Exposes the views of activity_real_name_auth, a nested ActivityRealNameAuthItemBinding for its
 * included item layout, and one bindable RealNameAuthActivity reference. The constructor registers
 * the nested binding as contained in this one, and the subclass forwards invalidation, pending
 * checks, bind passes and the lifecycle owner to it. Overloads without a DataBindingComponent
 * forward with the default one, and every factory casts the DataBindingUtil or bind result to this
 * type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity;

public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
    @NonNull
    public final TextView headTip0;
    @NonNull
    public final TextView headTip1;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline titleLine;
    /**
     * This is a binding object, not a View; its root view sits inside this layout's root.
     */
    @NonNull
    public final ActivityRealNameAuthItemBinding includedItem;
    /**
     * The subclass reads this when a click arrives, so a null value makes clicks do nothing.
     */
    @Bindable
    protected RealNameAuthActivity realNameAuthActivity;

    /**
     * The subclass passes the views in this order together with a local field count of 1, reserved
     * for the nested binding.
     */
    protected ActivityRealNameAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          TextView headTip0, TextView headTip1, TextView tvNext, ImageButton titleBarBack, TextView titleBarText,
                                          Guideline titleLine, ActivityRealNameAuthItemBinding includedItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headTip0 = headTip0;
        this.headTip1 = headTip1;
        this.tvNext = tvNext;
        this.titleBarBack = titleBarBack;
        this.titleBarText = titleBarText;
        this.titleLine = titleLine;
        this.includedItem = includedItem;
        // Links the nested binding to this one as its container; it runs after the assignment
        // because it reads this.includedItem.
        setContainedBinding(this.includedItem);
    }

    /**
     * The subclass sets a flag bit, notifies property 50 and requests a rebind when this is
     * called.
     */
    public abstract void setRealNameAuthActivity(@Nullable RealNameAuthActivity realNameAuthActivity);

    @Nullable
    public RealNameAuthActivity getRealNameAuthActivity() {
        return realNameAuthActivity;
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_real_name_auth being mapped to this binding type.
        return (ActivityRealNameAuthBinding) DataBindingUtil.inflate(inflater, R.layout.activity_real_name_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with null root and false, so the result is not attached anywhere.
        return (ActivityRealNameAuthBinding) DataBindingUtil.inflate(inflater, R.layout.activity_real_name_auth, null, false, bindingComponent);
    }

    public static ActivityRealNameAuthBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout makes this cast throw ClassCastException.
        return (ActivityRealNameAuthBinding)bind(bindingComponent, view, R.layout.activity_real_name_auth);
    }
}
