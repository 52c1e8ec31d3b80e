/*
 * Abstract binding for item_person_lottery_create: it holds six TextViews and one variable, a
 * PersonalLottteryModel.ListBean named mItem. getItem reads the protected field, while setItem is
 * abstract so the concrete class decides how a new item marks the binding dirty. Static factories
 * inflate the layout or wrap an existing root and cast the result to this type.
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
 * Binding for item_person_lottery_create.
 */
public abstract class LotteryCreateItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView mEditButton;

    @NonNull
    public final android.widget.TextView mViewMembersButton;

    @NonNull
    public final android.widget.TextView mOpenNowButton;

    @NonNull
    public final android.widget.TextView mOpenTimeView;

    @NonNull
    public final android.widget.TextView mStatusView;

    @NonNull
    public final android.widget.TextView mPrizeView;

    @Bindable
    protected com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean mItem;

    /**
     * Views arrive already located by the subclass, in the same order as the fields: the edit,
     * members and open-now buttons, then the open-time, status and prize views.
     */
    protected LotteryCreateItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView mEditButton
            , android.widget.TextView mViewMembersButton
            , android.widget.TextView mOpenNowButton
            , android.widget.TextView mOpenTimeView
            , android.widget.TextView mStatusView
            , android.widget.TextView mPrizeView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.mEditButton = mEditButton;
        this.mViewMembersButton = mViewMembersButton;
        this.mOpenNowButton = mOpenNowButton;
        this.mOpenTimeView = mOpenTimeView;
        this.mStatusView = mStatusView;
        this.mPrizeView = mPrizeView;
    }

    /**
     * Implementations record the item and request a rebind. Null is accepted.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean item);

    @Nullable
    public com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean getItem() {
        // Returns the last item given to setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static LotteryCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the concrete class. When attachToRoot is false, root only
        // contributes layout parameters.
        return (LotteryCreateItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_person_lottery_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LotteryCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LotteryCreateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return (LotteryCreateItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_person_lottery_create, null, false, bindingComponent);
    }

    public static LotteryCreateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryCreateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated item_person_lottery_create tree, or the cast to
        // this type fails.
        return (LotteryCreateItemBinding) bind(bindingComponent, view, R.layout.item_person_lottery_create);
    }
}
