/*
 * Declares the typed binding for the prize-forward status layout: final references to the layout's
 * views, set once by the constructor, plus a bindable detail holder that the concrete subclass
 * stores through setDetail. The static inflate overloads create the view tree from the layout
 * resource and return it as this type, and the bind overloads attach a binding to a view already
 * inflated from that layout. Overloads without a component argument fill in the default component
 * from DataBindingUtil, so all of them end in the same two library calls.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeDetailViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentPrizeForwardDetailStatusBinding extends android.databinding.ViewDataBinding {

    /**
     * Each view reference is supplied by the subclass after it has located the view in the
     * inflated tree; being final, none can be replaced for the life of the binding.
     */
    @NonNull
    public final TextView activityStatusContent;
    @NonNull
    public final TextView activityStatusTitle;
    @NonNull
    public final CustomTextView orderContent;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline leftLine;
    @NonNull
    public final TextView waitingTitle;
    @NonNull
    public final ImageView orderMoreIcon;
    @NonNull
    public final Barrier payBarrier;
    @NonNull
    public final CustomTextView cancelContent;
    @NonNull
    public final TextView reasonStop;
    @NonNull
    public final CustomTextView confirmContent;
    @NonNull
    public final Guideline rightLine;
    @NonNull
    public final TextView tip;
    @NonNull
    public final CustomTextView waitPay;
    @NonNull
    public final TextView stopButton;
    @NonNull
    public final TextView payButton;

    /**
     * Holder that the subclass's click handlers read at click time; Bindable marks it as an
     * observable data binding property.
     */
    @android.databinding.Bindable
    protected PrizeDetailViewHolder detail;

    /**
     * The local field count tells the base binding how many observable fields it tracks; the view
     * arguments arrive in this fixed order, so a subclass that swaps two views of the same type
     * still compiles but wires the wrong views.
     */
    protected FragmentPrizeForwardDetailStatusBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                TextView activityStatusContent,
                TextView activityStatusTitle,
                CustomTextView orderContent,
                View divider,
                Guideline leftLine,
                TextView waitingTitle,
                ImageView orderMoreIcon,
                Barrier payBarrier,
                CustomTextView cancelContent,
                TextView reasonStop,
                CustomTextView confirmContent,
                Guideline rightLine,
                TextView tip,
                CustomTextView waitPay,
                TextView stopButton,
                TextView payButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityStatusContent = activityStatusContent;
        this.activityStatusTitle = activityStatusTitle;
        this.orderContent = orderContent;
        this.divider = divider;
        this.leftLine = leftLine;
        this.waitingTitle = waitingTitle;
        this.orderMoreIcon = orderMoreIcon;
        this.payBarrier = payBarrier;
        this.cancelContent = cancelContent;
        this.reasonStop = reasonStop;
        this.confirmContent = confirmContent;
        this.rightLine = rightLine;
        this.tip = tip;
        this.waitPay = waitPay;
        this.stopButton = stopButton;
        this.payButton = payButton;
    }

    /**
     * The subclass stores the holder and also records the change so the next binding pass sees it.
     */
    public abstract void setDetail(@Nullable PrizeDetailViewHolder detail);

    @Nullable
    public PrizeDetailViewHolder getDetail() {
        return detail;
    }

    @NonNull
    public static FragmentPrizeForwardDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only takes its layout
        // parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        // The cast matches because this layout resource is generated with this binding type.
        return (FragmentPrizeForwardDetailStatusBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_prize_forward_detail_status, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPrizeForwardDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root carries no parent
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        return (FragmentPrizeForwardDetailStatusBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_detail_status, null, false, _bindingComponent);
    }

    public static FragmentPrizeForwardDetailStatusBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrizeForwardDetailStatusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        // Gets the binding for view against this layout resource and casts it to this type.
        return (FragmentPrizeForwardDetailStatusBinding)bind(_bindingComponent, view, R.layout.fragment_prize_forward_detail_status);
    }
}
