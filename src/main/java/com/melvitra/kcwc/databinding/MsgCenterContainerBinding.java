/*
 * Declares the typed holder for the activity_msg_center_container layout, whose one exposed view
 * is a FrameLayout that a subclass constructor sets once. The static inflate and bind overloads
 * resolve the binding through DataBindingUtil or ViewDataBinding by that layout id. The overloads
 * without a DataBindingComponent delegate with the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public abstract class MsgCenterContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * fragmentContainer is the only view field, and localFieldCount passes to ViewDataBinding
     * unchanged.
     */
    protected MsgCenterContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public static MsgCenterContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and does not receive the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgCenterContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding registered for this layout id is a subclass of this
        // type.
        return (MsgCenterContainerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_center_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MsgCenterContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgCenterContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout params have no container to resolve
        // against.
        return (MsgCenterContainerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_center_container, null, false, bindingComponent);
    }
    public static MsgCenterContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MsgCenterContainerBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_msg_center_container, or the cast
        // fails.
        return (MsgCenterContainerBinding)bind(bindingComponent, view, R.layout.activity_msg_center_container);
    }
}
