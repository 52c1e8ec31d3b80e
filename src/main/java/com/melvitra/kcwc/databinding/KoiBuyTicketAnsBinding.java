/*
 * Gives typed access to the views of the koi_buy_ticket_ans screen: two action texts, an error
 * icon, two tips, a back button, a title text and a guideline. It also holds one bindable
 * BuyTicketAns model that the concrete subclass wires to the clickable views. Callers create it
 * through an inflate or bind overload. Each overload resolves the binding component, using
 * DataBindingUtil's default when none is given, and inflates or binds the koi_buy_ticket_ans
 * resource. The model is supplied after creation through the abstract setter.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketAns;

public abstract class KoiBuyTicketAnsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView tipZero;

    @NonNull
    public final TextView tipOne;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleBarText;

    @NonNull
    public final Guideline topLine;


    /**
     * Bindable so the binding library tracks it as a property. It is null until setBuyTicketAns
     * runs, and click handling in the subclass checks for that.
     */
    @android.databinding.Bindable
    protected BuyTicketAns buyTicketAns;


    /**
     * The view arguments are positional. The subclass must supply them in this exact order, since
     * each is stored unchecked in the field with the matching name.
     */
    protected KoiBuyTicketAnsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView cancelText, TextView confirmText, ImageView errorIcon, TextView tipZero,
            TextView tipOne, ImageButton backButton, TextView titleBarText, Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.errorIcon = errorIcon;
        this.tipZero = tipZero;
        this.tipOne = tipOne;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }

    /**
     * Left abstract so the concrete subclass can store the model and request a rebind. Passing
     * null makes later clicks do nothing.
     */
    public abstract void setBuyTicketAns(@Nullable BuyTicketAns buyTicketAns);

    @Nullable
    public BuyTicketAns getBuyTicketAns() {
        return buyTicketAns;
    }

    @NonNull
    public static KoiBuyTicketAnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and then behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoiBuyTicketAnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because koi_buy_ticket_ans maps to this binding class. attachToRoot
        // decides whether the result is added to root.
        return (KoiBuyTicketAnsBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.koi_buy_ticket_ans, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static KoiBuyTicketAnsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoiBuyTicketAnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach false returns the root unattached.
        return (KoiBuyTicketAnsBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.koi_buy_ticket_ans, null, false, bindingComponent);
    }

    public static KoiBuyTicketAnsBinding bind(@NonNull View view) {
        // Binds an existing koi_buy_ticket_ans root using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static KoiBuyTicketAnsBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be that layout's root, or the cast to this type fails.
        return (KoiBuyTicketAnsBinding) bind(bindingComponent,
                view, R.layout.koi_buy_ticket_ans);
    }
}
