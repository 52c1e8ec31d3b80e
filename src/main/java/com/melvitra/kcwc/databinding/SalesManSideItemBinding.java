/*
 * Declares the view-holding binding for the fragment_subscribe_sales_side_item layout. It keeps
 * final references to the layout's text, image and divider views, a nested UserHeadIconBinding and
 * a bindable SalesManSideItemViewHolder. Every static inflate and bind method ends in
 * DataBindingUtil or ViewDataBinding.bind with this layout id, uses the default binding component
 * when none is passed, and casts the result to this type. The views arrive once through the
 * constructor, and a subclass such as SubscribeSalesSideItemBinding supplies setItem and the work
 * of pushing values and click listeners onto them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesManSideItemViewHolder;

public abstract class SalesManSideItemBinding extends ViewDataBinding {

    /**
     * The layout binds against this holder; the subclass's setItem writes it, getItem reads it,
     * and it stays null until setItem runs.
     */
    @android.databinding.Bindable
    protected SalesManSideItemViewHolder item;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView orderNumText;

    @NonNull
    public final TextView serveClassText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView carTypeText;

    @NonNull
    public final com.melvitra.kcwc.databinding.UserHeadIconBinding userHeadInclude;

    @NonNull
    public final TextView subscribeTimeText;

    /**
     * localFieldCount tells the base class how many observable slots to track; the view arguments
     * are stored as given, so a caller must pass them in this exact parameter order.
     */
    protected SalesManSideItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, ImageView avatarView, TextView nameText, TextView phoneText, View topDivider, View bottomDivider, ImageView arrowView, TextView timeText, TextView orderNumText, TextView serveClassText, TextView remarkText, TextView carTypeText, com.melvitra.kcwc.databinding.UserHeadIconBinding userHeadInclude, TextView subscribeTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowView = arrowView;
        this.timeText = timeText;
        this.orderNumText = orderNumText;
        this.serveClassText = serveClassText;
        this.remarkText = remarkText;
        this.carTypeText = carTypeText;
        this.userHeadInclude = userHeadInclude;
        // Registering the nested binding as contained makes it route its rebind requests through
        // this outer binding instead of scheduling its own pass.
        setContainedBinding(this.userHeadInclude);
        this.subscribeTimeText = subscribeTimeText;
    }

    public abstract void setItem(@Nullable SalesManSideItemViewHolder item);

    @Nullable
    public SalesManSideItemViewHolder getItem() {
        return item;
    }

    @NonNull
    public static SalesManSideItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesManSideItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the binding class registered for this layout is this type or a
        // subclass of it; otherwise it throws ClassCastException.
        return (SalesManSideItemBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_sales_side_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SalesManSideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesManSideItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated root comes back detached and gets no
        // layout parameters from a parent.
        return (SalesManSideItemBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_sales_side_item, null, false, bindingComponent);
    }

    public static SalesManSideItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SalesManSideItemBinding bind(@NonNull View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SalesManSideItemBinding) bind(bindingComponent, view, R.layout.fragment_subscribe_sales_side_item);
    }
}
