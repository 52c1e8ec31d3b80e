/*
 * Abstract binding for one ranking row in a prize-forward creation form. It has a delete icon,
 * four edit fields (upper, lower, quota, ratio) and a title. The bindable RuleSubModel.AwardSub is
 * the row's model. The Impl subclass's setAwardSub stores it and pushes its strings into the
 * edits, and that subclass's text listeners write edits back into the same object. The static
 * factories inflate or bind item_create_prize_forward_one_ranking and cast the result to this
 * type.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.create.model.RuleSubModel;

public abstract class ItemCreatePrizeForwardOneRankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final EditText upperEdit;
    @NonNull
    public final EditText lowerEdit;
    @NonNull
    public final EditText quotaEdit;
    @NonNull
    public final EditText ratioEdit;
    @NonNull
    public final TextView titleView;

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @Bindable
    protected RuleSubModel.AwardSub mAwardSub;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------

    protected ItemCreatePrizeForwardOneRankingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView deleteView, EditText upperEdit, EditText lowerEdit, EditText quotaEdit, EditText ratioEdit, TextView titleView) {
        // All six views are final and set only here. The subclass decides which layout slot feeds
        // which parameter.
        super(bindingComponent, root, localFieldCount);
        this.deleteView = deleteView;
        this.upperEdit = upperEdit;
        this.lowerEdit = lowerEdit;
        this.quotaEdit = quotaEdit;
        this.ratioEdit = ratioEdit;
        this.titleView = titleView;
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    public abstract void setAwardSub(@Nullable RuleSubModel.AwardSub awardSub);

    @Nullable
    public RuleSubModel.AwardSub getAwardSub() {
        // Returns the model last stored by the subclass setter, or null. The Impl's inverse
        // listeners change this same object as the user types, so the returned instance reflects
        // the edits already made in the fields.
        return mAwardSub;
    }

    // =====================================================================================================================
    // = Static Methods
    // =====================================================================================================================

    @NonNull
    public static ItemCreatePrizeForwardOneRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the process-wide default component, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCreatePrizeForwardOneRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes this layout resolves to a subclass of this type. attachToParent decides
        // whether the root is added to the parent.
        return (ItemCreatePrizeForwardOneRankingBinding) DataBindingUtil.inflate(inflater, R.layout.item_create_prize_forward_one_ranking, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCreatePrizeForwardOneRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCreatePrizeForwardOneRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with no attach returns the row detached, with its layout_ attributes not
        // resolved against a parent.
        return (ItemCreatePrizeForwardOneRankingBinding) DataBindingUtil.inflate(inflater, R.layout.item_create_prize_forward_one_ranking, null, false, bindingComponent);
    }

    public static ItemCreatePrizeForwardOneRankingBinding bind(@NonNull View view) {
        // For a view already inflated from this layout. The default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreatePrizeForwardOneRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which concrete binding to build around the existing
        // view.
        return (ItemCreatePrizeForwardOneRankingBinding) bind(bindingComponent, view, R.layout.item_create_prize_forward_one_ranking);
    }

}
