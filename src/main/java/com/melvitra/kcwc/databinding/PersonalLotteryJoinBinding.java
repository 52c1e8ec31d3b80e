/*
 * Declares five typed text view references and the bound lottery item for the
 * item_person_lottery_join row layout. It also provides static helpers that either inflate that
 * layout or bind to an existing view. The overloads without a component use DataBindingUtil's
 * default and delegate to the full versions, which cast the result to this type. The subclass
 * supplies the views through the constructor and implements setItem, which writes the mItem field
 * that getItem returns.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;

public abstract class PersonalLotteryJoinBinding extends ViewDataBinding {
    @NonNull
    public final TextView mStatusView;
    @NonNull
    public final TextView mDateView;
    @NonNull
    public final TextView mValuesView;
    @NonNull
    public final TextView mMembersView;
    @NonNull
    public final TextView mEditView;
    @Bindable
    protected PersonalLottteryModel.ListBean mItem;

    protected PersonalLotteryJoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView StatusView
        , TextView DateView
        , TextView ValuesView
        , TextView MembersView
        , TextView EditView
    ) {
        // Views are stored in parameter order, so the subclass's argument order decides which view
        // each field holds.
        super(bindingComponent, root, localFieldCount);
        this.mStatusView = StatusView;
        this.mDateView = DateView;
        this.mValuesView = ValuesView;
        this.mMembersView = MembersView;
        this.mEditView = EditView;
    }
    /**
     * PersonalLotteryJoinBindingImpl's version also sets the item-changed bit, notifies listeners
     * and requests a rebind.
     */
    public abstract void setItem(@Nullable PersonalLottteryModel.ListBean Item);

    @Nullable
    public PersonalLottteryModel.ListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PersonalLotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalLotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row takes layout params from root but is not added to it.
        return (PersonalLotteryJoinBinding)DataBindingUtil.inflate(inflater, R.layout.item_person_lottery_join, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalLotteryJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalLotteryJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return (PersonalLotteryJoinBinding)DataBindingUtil.inflate(inflater, R.layout.item_person_lottery_join, null, false, bindingComponent);
    }
    public static PersonalLotteryJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalLotteryJoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from item_person_lottery_join and casts the result to
        // this type.
        return (PersonalLotteryJoinBinding)bind(bindingComponent, view, R.layout.item_person_lottery_join);
    }

}
