/*
 * Declares typed handles for one ticket row: six text views, a guideline and the ItemViewHolder
 * stored in mItem. The inflate overloads fill in the default DataBindingComponent when none is
 * given and call DataBindingUtil with the row layout. DataBindingUtil builds the concrete
 * subclass, which passes the views to the protected constructor and implements setItem. The
 * constructor stores the views in the final fields in its parameter order. bind attaches to a view
 * already inflated from the same layout.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class TicketsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView detailButton;

    @NonNull
    public final Guideline divider;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView prices;

    @NonNull
    public final TextView time;

    /**
     * Null until setItem runs; it is read at tap time by the row's click handling, and taps do
     * nothing while it is null.
     */
    @Bindable
    protected com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder.ItemViewHolder mItem;

    /**
     * Parameters arrive in field order, which is not the order of the layout's binding slots.
     */
    protected TicketsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cancelButton
        , TextView detailButton
        , Guideline divider
        , TextView location
        , TextView name
        , TextView shareButton
        , TextView prices
        , TextView time
    ) {
        // The subclass passes 0 for localFieldCount because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.detailButton = detailButton;
        this.divider = divider;
        this.location = location;
        this.name = name;
        this.shareButton = shareButton;
        this.prices = prices;
        this.time = time;
    }

    @Nullable
    public com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder.ItemViewHolder getItem() {
        return mItem;
    }
    public abstract void setItem (@Nullable com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder.ItemViewHolder item);


    @NonNull
    public static TicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static TicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
            // With attachToRoot false, the row takes root's layout params but is not added to
            // root, which is what a RecyclerView adapter needs when it creates rows.
            return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_tickets_item, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static TicketsItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static TicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // No parent, so the row root gets no layout params from a container.
            return DataBindingUtil.inflate(inflater,  R.layout.fragment_shop_home_tickets_item, null, false, bindingComponent);
        }
    public static TicketsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TicketsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class, so the cast matches a view of this layout.
        return (TicketsItemBinding)bind(bindingComponent, view,  R.layout.fragment_shop_home_tickets_item);
    }
}
