/*
 * Declares the view holder for item_roadbook_home_menu, with an icon, a title and a badge view,
 * plus a bindable url value of type URLBean. The constructor stores the three views that the
 * concrete binding supplies. setUrl is abstract, so the concrete class decides how a new value
 * reaches the layout, and getUrl returns whatever is currently stored. The static inflate and bind
 * overloads obtain that concrete class through DataBindingUtil and cast it to this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;

public abstract class RoadBookHomeMenuBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView badgeView;
    /**
     * Stays null until setUrl stores a value. A subclass writes it, and getUrl reads it.
     */
    @android.databinding.Bindable
    protected RoadBookHomeModel.URLBean url;

    /**
     * Views arrive in the order icon, title, badge, and each is stored unchanged in a final field.
     */
    protected RoadBookHomeMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView iconView
        , TextView titleView
        , ImageView badgeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }
    /**
     * An implementation must store the value so that getUrl can return it.
     */
    public abstract void setUrl(@Nullable RoadBookHomeModel.URLBean url);
    @Nullable
    public RoadBookHomeModel.URLBean getUrl() {
        return url;
    }

    @NonNull
    public static  RoadBookHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated root is added to root. Otherwise root only
        // supplies layout parameters.
        return (RoadBookHomeMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_home_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static  RoadBookHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves attaching the returned root to the caller.
        return (RoadBookHomeMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_home_menu, null, false, bindingComponent);
    }
    public static  RoadBookHomeMenuBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if none was ever set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static  RoadBookHomeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view that is the root of an inflated item_roadbook_home_menu.
        return (RoadBookHomeMenuBinding)bind(bindingComponent, view, R.layout.item_roadbook_home_menu);
    }
}
