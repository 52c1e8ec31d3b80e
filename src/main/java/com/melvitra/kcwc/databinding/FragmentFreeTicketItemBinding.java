/*
 * Declares the binding type for the fragment_free_ticket_item layout. It holds a bound
 * FreeTicketItemHolder and final references to seventeen views, among them a Button, a
 * CountdownView and two SpecRectViews. The inflate overloads call DataBindingUtil.inflate and the
 * bind overloads call ViewDataBinding.bind, all with R.layout.fragment_free_ticket_item, and each
 * result is cast to this type. A subclass implements setFreeTicketItemHolder, while the getter
 * only returns the protected field.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.ticket.freeticket.FreeTicketItemHolder;
import com.melvitra.kcwc.view.SpecRectView;
import com.melvitra.kcwc.view.countdown.CountdownView;

public abstract class FragmentFreeTicketItemBinding extends ViewDataBinding {

    @Bindable
    protected FreeTicketItemHolder mFreeTicketItemHolder;

    /**
     * Fields do not follow the parameter names. price becomes priceText and finalPrice becomes
     * originalPriceText. tok1 to tok6 become specRectView, leftText, rightText, rightSpecRectView,
     * bottomText and tipText in that order. timedown is a TextView stored as countdownLabel, while
     * timer, the CountdownView, becomes countdownView. A caller must pass the views in exactly
     * this order.
     */
    protected FragmentFreeTicketItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buy, ImageView cover, TextView price, TextView finalPrice, TextView goods
        , Guideline guideline, TextView inventory, TextView limitation, TextView timeTxt
        , TextView timedown, CountdownView timer, SpecRectView tok1, TextView tok2, TextView tok3
        , SpecRectView tok4, TextView tok5, TextView tok6) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buy;
        this.ticketImage = cover;
        this.priceText = price;
        this.originalPriceText = finalPrice;
        this.nameText = goods;
        this.guideline = guideline;
        this.stockText = inventory;
        this.limitText = limitation;
        this.timeText = timeTxt;
        this.countdownLabel = timedown;
        this.countdownView = timer;
        this.specRectView = tok1;
        this.leftText = tok2;
        this.rightText = tok3;
        this.rightSpecRectView = tok4;
        this.bottomText = tok5;
        this.tipText = tok6;
    }

    public abstract void setFreeTicketItemHolder(@Nullable FreeTicketItemHolder freeTicketItemHolder);

    @Nullable
    public FreeTicketItemHolder getFreeTicketItemHolder() {
        return mFreeTicketItemHolder;
    }

    @NonNull
    public final Button buyButton;
    @NonNull
    public final ImageView ticketImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countdownLabel;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final SpecRectView specRectView;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final SpecRectView rightSpecRectView;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView tipText;

    /**
     * Delegates with the library's default DataBindingComponent.
     */
    @NonNull
    public static FragmentFreeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated item is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentFreeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFreeTicketItemBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_free_ticket_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFreeTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no container layout parameters are
     * applied.
     */
    @NonNull
    public static FragmentFreeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFreeTicketItemBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_free_ticket_item, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated fragment_free_ticket_item view using the default component.
     */
    public static FragmentFreeTicketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding.bind with this layout's id and casts the result to this type.
     */
    public static FragmentFreeTicketItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFreeTicketItemBinding) bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_free_ticket_item);
    }

}
