/*
 * Base type for the item_activity_home_1116 layout binding. A SimpleDraweeView cover and five
 * TextViews are exposed as public final fields. An ActivityModel is held as the bindable variable
 * that the implementing class turns into view text and visibility. Static factories inflate the
 * layout, into a parent or detached, or bind an existing view, each casting the result to this
 * type. Overloads without a DataBindingComponent use DataBindingUtil's default.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public abstract class ItemActivityHome1116Binding extends ViewDataBinding {
    /**
     * Written by the implementing class's setter and read there during executeBindings. Null is
     * allowed.
     */
    @Bindable
    protected ActivityModel activityModel;
    @NonNull
    public final TextView itemActivityApply;
    @NonNull
    public final SimpleDraweeView itemActivityCover;
    @NonNull
    public final TextView itemActivityHold;
    @NonNull
    public final TextView itemActivityScene;
    @NonNull
    public final TextView itemActivityShowTime;
    @NonNull
    public final TextView itemActivityTitle;

    /**
     * Parameter order is cover, apply, show time, hold, title, scene, which differs from the field
     * order above. Fields are assigned by name, so only callers must follow the parameter order.
     */
    protected ItemActivityHome1116Binding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView itemActivityCover, TextView itemActivityApply, TextView itemActivityShowTime
        , TextView itemActivityHold, TextView itemActivityTitle, TextView itemActivityScene) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemActivityApply = itemActivityApply;
        this.itemActivityCover = itemActivityCover;
        this.itemActivityHold = itemActivityHold;
        this.itemActivityScene = itemActivityScene;
        this.itemActivityShowTime = itemActivityShowTime;
        this.itemActivityTitle = itemActivityTitle;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the views
     * change in the next binding pass rather than inside this call.
     */
    public abstract void setActivityModel(@Nullable ActivityModel activityModel);
    @Nullable
    public ActivityModel getActivityModel() {
        return activityModel;
    }

    @NonNull
    public static ItemActivityHome1116Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityHome1116Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the item view is added to root. With it false, root only
        // supplies layout parameters.
        return (ItemActivityHome1116Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_activity_home_1116, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActivityHome1116Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityHome1116Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout parameters are not applied, so the caller must
        // attach the view with suitable ones.
        return (ItemActivityHome1116Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_activity_home_1116,null, false, bindingComponent);
    }

    public static ItemActivityHome1116Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemActivityHome1116Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from item_activity_home_1116. The cast assumes the view
        // came from that layout.
        return (ItemActivityHome1116Binding)bind(bindingComponent, view, R.layout.item_activity_home_1116);
    }
}
