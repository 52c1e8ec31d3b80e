/*
 * Holds typed references to the views of the R.layout.activity_purchase_ticket layout, plus one
 * bindable PurchaseTicketActivity reference, so callers use fields instead of looking views up by
 * id. Every static inflate and bind factory ends in DataBindingUtil.inflate or the base bind
 * method with that layout id, then casts the result to this type. Overloads without a
 * DataBindingComponent forward to their counterparts with the default component. The view fields
 * are final and set once by the subclass constructor, while the activity reference changes only
 * through the abstract setter the subclass implements.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.view.FunctionView;

public abstract class ActivityPurchaseTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView deductionTv;
    @NonNull
    public final ImageView getCouponImg;
    @NonNull
    public final RelativeLayout getCouponImgLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final SimpleDraweeView img;
    @NonNull
    public final LinearLayout llweb;
    @NonNull
    public final LinearLayout orderConfirmLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView senseName;
    @NonNull
    public final TextView spendText;
    @NonNull
    public final Button submitOrder;
    @NonNull
    public final TextView tag;
    @NonNull
    public final RecyclerView ticketList;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageButton titleBackButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionButton;
    @NonNull
    public final TextView totalTv;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final WebView web;
    /**
     * Holds the activity that getPurchaseTicketActivity returns; it stays null until
     * setPurchaseTicketActivity, or setVariable with id 50, stores one.
     */
    @Bindable
    protected PurchaseTicketActivity purchaseTicketActivity;

    /**
     * Receives every view already found and cast by the subclass, in the fixed order of these
     * parameters; _localFieldCount tells ViewDataBinding how many observable local fields to
     * track, and the subclass passes zero.
     */
    protected ActivityPurchaseTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            TextView deductionTv, ImageView getCouponImg, RelativeLayout getCouponImgLayout, RelativeLayout headerLayout,
                                            SimpleDraweeView img, LinearLayout llweb, LinearLayout orderConfirmLayout, NestedScrollView scrollView,
                                            TextView senseName, TextView spendText, Button submitOrder, TextView tag, RecyclerView ticketList,
                                            RelativeLayout titleBar, ImageButton titleBackButton, TextView titleBarText, FunctionView titleFunctionButton,
                                            TextView totalTv, TextView tvRule, WebView web) {
        // Registers the root view and the local field count with ViewDataBinding before any view
        // reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.deductionTv = deductionTv;
        this.getCouponImg = getCouponImg;
        this.getCouponImgLayout = getCouponImgLayout;
        this.headerLayout = headerLayout;
        this.img = img;
        this.llweb = llweb;
        this.orderConfirmLayout = orderConfirmLayout;
        this.scrollView = scrollView;
        this.senseName = senseName;
        this.spendText = spendText;
        this.submitOrder = submitOrder;
        this.tag = tag;
        this.ticketList = ticketList;
        this.titleBar = titleBar;
        this.titleBackButton = titleBackButton;
        this.titleBarText = titleBarText;
        this.titleFunctionButton = titleFunctionButton;
        this.totalTv = totalTv;
        this.tvRule = tvRule;
        this.web = web;
    }

    /**
     * Implemented by the subclass; a null argument is stored as is and clears the reference.
     */
    public abstract void setPurchaseTicketActivity(@Nullable PurchaseTicketActivity purchaseTicketActivity);

    @Nullable
    public PurchaseTicketActivity getPurchaseTicketActivity() {
        return purchaseTicketActivity;
    }

    @NonNull
    public static ActivityPurchaseTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_purchase_ticket being mapped to this binding type; with a
        // view of another layout it would throw ClassCastException.
        return (ActivityPurchaseTicketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null and false, so the root gets no layout parameters from a parent and stays
        // detached.
        return (ActivityPurchaseTicketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase_ticket, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityPurchaseTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind resolves with this layout id; the cast fails if the view came from a
        // different layout.
        return (ActivityPurchaseTicketBinding)bind(bindingComponent, view, R.layout.activity_purchase_ticket);
    }
}
