/*
 * Declares the typed handle for the fragment_create_prize_forward_pay layout: four views as public
 * final fields, filled by a subclass through the protected constructor. Every static factory
 * either inflates that layout or binds an existing view through DataBindingUtil or
 * ViewDataBinding, then casts the result to this type. The overloads without a component fill in
 * DataBindingUtil's default component and delegate.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentCreatePrizeForwardPayBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton actionClose;
    @NonNull
    public final RecyclerView payMethodList;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final RelativeLayout titleLayout;


    /**
     * Stores the views exactly as the subclass passes them; the subclass decides which bindings
     * slot feeds which parameter. localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentCreatePrizeForwardPayBinding(android.databinding.DataBindingComponent bindingComponent,
                                                   View root,
                                                   int localFieldCount,
                                                   ImageButton actionClose,
                                                   RecyclerView payMethodList,
                                                   TextView titleBarText,
                                                   RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionClose = actionClose;
        this.payMethodList = payMethodList;
        this.titleBarText = titleBarText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static FragmentCreatePrizeForwardPayBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreatePrizeForwardPayBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentCreatePrizeForwardPayBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout
                        .fragment_create_prize_forward_pay
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCreatePrizeForwardPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreatePrizeForwardPayBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (FragmentCreatePrizeForwardPayBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout
                        .fragment_create_prize_forward_pay
                , null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static FragmentCreatePrizeForwardPayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePrizeForwardPayBinding bind(@NonNull View view,
                                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The fragment_create_prize_forward_pay layout id is passed along with the view, so the
        // view is expected to come from that layout.
        return (FragmentCreatePrizeForwardPayBinding) bind(bindingComponent, view, R.layout
                .fragment_create_prize_forward_pay);
    }
}
