/*
 * Declares the typed view handles of the buy-ticket screen layout and the static entry points that
 * inflate or bind it. The constructor receives each view and the included number picker binding
 * once and keeps them in public final fields, so callers can use them right after inflation. The
 * bound BuyTicketFragment sits in a protected field that the subclass writes through the abstract
 * setter, and the getter only reads it back. The inflate and bind overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the ones that do, and all of
 * them name the fragment_koi_manage_buy_ticket layout.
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
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class BuyTicketFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView actionTextCustom;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final CustomTextView secondActionTextCustom;
    @NonNull
    public final TextView secondActionText;
    @NonNull
    public final View divider;
    /**
     * Binding of the included number picker layout rather than a plain view; the constructor
     * registers it as a contained binding.
     */
    @NonNull
    public final NumberPickerBinding buyNumberPicker;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameBottomText;
    @NonNull
    public final TextView quanCountText;
    @NonNull
    public final TextView quanPricesText;
    @NonNull
    public final TextView tipOneText;
    @NonNull
    public final TextView tipTwoText;
    @NonNull
    public final TextView tipThreeText;
    @NonNull
    public final TextView tipFourText;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    @NonNull
    public final TextView yingfuText;
    @NonNull
    public final TextView yingfuMoneyText;
    @Bindable
    protected BuyTicketFragment buyTicketFragment;

    /**
     * localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments arrive already cast from the subclass's slot array and are stored as given.
     */
    protected BuyTicketFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView actionTextCustom, TextView actionText, CustomTextView secondActionTextCustom, TextView secondActionText, View divider, NumberPickerBinding buyNumberPicker, TextView nameText, TextView nameBottomText, TextView quanCountText, TextView quanPricesText, TextView tipOneText, TextView tipTwoText, TextView tipThreeText, TextView tipFourText, ImageButton backButton, TextView titleBarText, Guideline topLine, TextView yingfuText, TextView yingfuMoneyText) {
        super(bindingComponent, root, localFieldCount);
        this.actionTextCustom = actionTextCustom;
        this.actionText = actionText;
        this.secondActionTextCustom = secondActionTextCustom;
        this.secondActionText = secondActionText;
        this.divider = divider;
        this.buyNumberPicker = buyNumberPicker;
        // Registering the included binding with this one as its container lets changes in the
        // picker reach this binding; it has to follow the field assignment because it takes the
        // field's value.
        setContainedBinding(this.buyNumberPicker);
        this.nameText = nameText;
        this.nameBottomText = nameBottomText;
        this.quanCountText = quanCountText;
        this.quanPricesText = quanPricesText;
        this.tipOneText = tipOneText;
        this.tipTwoText = tipTwoText;
        this.tipThreeText = tipThreeText;
        this.tipFourText = tipFourText;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
        this.yingfuText = yingfuText;
        this.yingfuMoneyText = yingfuMoneyText;
    }

    /**
     * The subclass implements this and also marks the bindings dirty and schedules a rebind.
     */
    public abstract void setBuyTicketFragment(@Nullable BuyTicketFragment buyTicketFragment);

    @Nullable
    public BuyTicketFragment getBuyTicketFragment() {
        return buyTicketFragment;
    }

    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is
     * returned without being added to it.
     */
    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BuyTicketFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_buy_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed and nothing is attached, so the caller has to add the returned root view
     * itself.
     */
    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (BuyTicketFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_buy_ticket, null, false, bindingComponent);
    }

    public static BuyTicketFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout; the layout id tells the base class
     * which binding to build for it.
     */
    public static BuyTicketFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BuyTicketFragmentBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_buy_ticket);
    }
}
