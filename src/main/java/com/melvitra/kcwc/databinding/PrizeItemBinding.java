/*
 * Declares the typed binding for item_shake_winning_record_prize, exposing seven views for a prize
 * entry and a bindable winner holder. The constructor stores each view it receives; subclasses
 * implement setHolder. Each static factory resolves a missing component to
 * DataBindingUtil.getDefaultComponent and then asks DataBindingUtil to inflate or bind this
 * layout, casting the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for item_shake_winning_record_prize.
 */
public abstract class PrizeItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView awardsRank;

    /**
     * Both prizeImage and qrCodeImage are SimpleDraweeView instances, so images are set through
     * that view's own API rather than a plain ImageView.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView prizeImage;

    @NonNull
    public final android.widget.TextView prizeName;

    /**
     * Declared as a plain View, so only View methods such as visibility are reachable without a
     * cast.
     */
    @NonNull
    public final android.view.View prizeTypeTag;

    /**
     * Also typed as a plain View; callers that need more than View methods must cast.
     */
    @NonNull
    public final android.view.View qrCodeHint;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView qrCodeImage;

    @NonNull
    public final android.widget.TextView wheelsTitle;

    @Bindable
    protected com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder holder;

    /**
     * The parameters follow the alphabetical order of the field names. A subclass must pass its
     * views in exactly this order, because each one is assigned to the field in the same position.
     */
    protected PrizeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView awardsRank
            , com.facebook.drawee.view.SimpleDraweeView prizeImage
            , android.widget.TextView prizeName
            , android.view.View prizeTypeTag
            , android.view.View qrCodeHint
            , com.facebook.drawee.view.SimpleDraweeView qrCodeImage
            , android.widget.TextView wheelsTitle
            ) {
        super(bindingComponent, root, localFieldCount);
        this.awardsRank = awardsRank;
        this.prizeImage = prizeImage;
        this.prizeName = prizeName;
        this.prizeTypeTag = prizeTypeTag;
        this.qrCodeHint = qrCodeHint;
        this.qrCodeImage = qrCodeImage;
        this.wheelsTitle = wheelsTitle;
    }

    /**
     * Implementations store the holder and schedule a rebind so that the change is reflected in
     * the next pass.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder holder);

    @Nullable
    public com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder getHolder() {
        return holder;
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PrizeItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_prize, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container.
        return (PrizeItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_shake_winning_record_prize, null, false, bindingComponent);
    }

    public static PrizeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout by naming its resource, then casts the
        // shared result type to this class.
        return (PrizeItemBinding) bind(bindingComponent, view, R.layout.item_shake_winning_record_prize);
    }
}
