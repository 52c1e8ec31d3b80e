/*
 * Declares the typed view references and the bound item for the item_personal_activity row layout.
 * It also provides static helpers that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default and
 * delegate to the full versions, which cast the returned binding to this type. A subclass receives
 * the views from the mapping step through the constructor and must implement setItem. getItem only
 * reads the mItem field that the subclass writes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

public abstract class PersonalActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final LinearLayout mTimeContainer;
    @NonNull
    public final LinearLayout mActionContainer;
    @NonNull
    public final MySwipeMenuLayout mSwipeMenu;
    @NonNull
    public final TextView mAddressView;
    @NonNull
    public final TextView mApplyInfoView;
    @NonNull
    public final SimpleDraweeView mCoverView;
    @NonNull
    public final View mGapView;
    @NonNull
    public final TextView mTimeView;
    @NonNull
    public final TextView mStatusView;
    @NonNull
    public final TextView mDeleteView;
    @Bindable
    protected PersonalActivityModel.ListBean mItem;

    protected PersonalActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView TitleView
        , LinearLayout TimeContainer
        , LinearLayout ActionContainer
        , MySwipeMenuLayout SwipeMenu
        , TextView AddressView
        , TextView ApplyInfoView
        , SimpleDraweeView CoverView
        , View GapView
        , TextView TimeView
        , TextView StatusView
        , TextView DeleteView
    ) {
        // Arguments are stored by position, so a subclass must pass the views in exactly this
        // order. A view of the wrong type fails at the subclass's cast before it reaches here.
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = TitleView;
        this.mTimeContainer = TimeContainer;
        this.mActionContainer = ActionContainer;
        this.mSwipeMenu = SwipeMenu;
        this.mAddressView = AddressView;
        this.mApplyInfoView = ApplyInfoView;
        this.mCoverView = CoverView;
        this.mGapView = GapView;
        this.mTimeView = TimeView;
        this.mStatusView = StatusView;
        this.mDeleteView = DeleteView;
    }
    /**
     * Each implementation decides whether storing the item also marks it dirty and schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable PersonalActivityModel.ListBean Item);

    @Nullable
    public PersonalActivityModel.ListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row is inflated with layout params from root but is not
        // added to it.
        return (PersonalActivityBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row is inflated without layout params from a container.
        return (PersonalActivityBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_activity, null, false, bindingComponent);
    }
    public static PersonalActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from item_personal_activity instead of inflating a
        // new one, and casts the result to this type.
        return (PersonalActivityBinding)bind(bindingComponent, view, R.layout.item_personal_activity);
    }

}
