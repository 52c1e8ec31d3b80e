/*
 * Holds typed references to the four views of the car friend layout, plus a CarFriendViewHolder
 * variable, and offers static factories that produce them. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout resource. The bind overloads wrap a view that already
 * holds that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies setViewHolder and fills the view fields through the protected
 * constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder;

/**
 * DataBinder for com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder
 */
public abstract class ActivityCarDiscoveryDetailCarFriendBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so callers can use them right
     * after inflate or bind with no lookup by id.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stays null until a subclass setter stores a holder; getViewHolder hands back exactly what
     * was stored.
     */
    @Bindable
    protected CarFriendViewHolder viewHolder;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * watches. The view arguments are supplied by the subclass after it maps the inflated tree.
     */
    protected ActivityCarDiscoveryDetailCarFriendBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, LinearLayout linearLayout, TextView textView,
            ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * Each concrete binding supplies the body; null is an accepted argument.
     */
    public abstract void setViewHolder(@Nullable CarFriendViewHolder viewHolder);

    @Nullable
    public CarFriendViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static ActivityCarDiscoveryDetailCarFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarDiscoveryDetailCarFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the returned root view is detached and the
        // caller must add it to a container.
        return DataBindingUtil.<ActivityCarDiscoveryDetailCarFriendBinding>inflate(inflater, R.layout.activity_car_discovey_detail_car_friend, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCarDiscoveryDetailCarFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarDiscoveryDetailCarFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // A non-null parent supplies layout params; attachToRoot true also adds the new view to
        // that parent.
        return DataBindingUtil.<ActivityCarDiscoveryDetailCarFriendBinding>inflate(inflater, R.layout.activity_car_discovey_detail_car_friend, root, attachToRoot, bindingComponent);
    }

    public static ActivityCarDiscoveryDetailCarFriendBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarDiscoveryDetailCarFriendBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Fetches the binding that data binding maps for this layout id on the given view and
        // casts it to this type.
        return (ActivityCarDiscoveryDetailCarFriendBinding)bind(bindingComponent, view, R.layout.activity_car_discovey_detail_car_friend);
    }
}
