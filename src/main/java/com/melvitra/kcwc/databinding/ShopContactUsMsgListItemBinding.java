/*
 * Declares handles for a message list row: a send text, a name, a time and a message text, the
 * root layout, and two included child bindings, plus one bindable fragment reference. All static
 * inflate and bind overloads reach one layout resource through DataBindingUtil, passing the
 * default component when none is given. ShopContactUsMsgListItemBindingImpl fills these fields
 * through its casts and implements setActivity.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ShopContactUsMsgListItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView mSendText;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final TextView mTimeText;
    /**
     * Included layouts are held as child bindings, not views. The constructor registers both as
     * contained in this binding.
     */
    @NonNull
    public final SexAndAgeViewBinding mSexAndAgeInclude;
    @NonNull
    public final TextView mMsgText;
    @NonNull
    public final UserHeadIconBinding mUserHeadInclude;
    // variables
    @android.databinding.Bindable
    protected ShopActivityFragment mActivity;

    /**
     * Parameter order fixes which view lands in which field. Three parameters are TextView, so
     * arguments passed out of order still compile but bind the wrong widgets.
     */
    protected ShopContactUsMsgListItemBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, CustomTextView sendText, ConstraintLayout rootLayout, TextView nameText,
        TextView timeText, SexAndAgeViewBinding sexAndAgeInclude, TextView msgText,
        UserHeadIconBinding userHeadInclude) {
        super(bindingComponent, root, localFieldCount);
        this.mSendText = sendText;
        this.mRootLayout = rootLayout;
        this.mNameText = nameText;
        this.mTimeText = timeText;
        this.mSexAndAgeInclude = sexAndAgeInclude;
        // Each setContainedBinding call comes after its field is assigned, because it is passed
        // that field.
        setContainedBinding(this.mSexAndAgeInclude);
        this.mMsgText = msgText;
        this.mUserHeadInclude = userHeadInclude;
        setContainedBinding(this.mUserHeadInclude);
    }

    /**
     * ShopContactUsMsgListItemBindingImpl stores the value. getActivity returns it.
     */
    public abstract void setActivity(@Nullable ShopActivityFragment Activity);
    @Nullable
    public ShopActivityFragment getActivity() {
        return mActivity;
    }

    @NonNull
    public static ShopContactUsMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopContactUsMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this row layout is bound to this class. With attachToRoot true,
        // the row is also added to root.
        return (ShopContactUsMsgListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_msg_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopContactUsMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopContactUsMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params apply only once a container adds the row.
        return (ShopContactUsMsgListItemBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_msg_list_item, null, false, bindingComponent);
    }
    public static ShopContactUsMsgListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopContactUsMsgListItemBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated message list row layout.
        return (ShopContactUsMsgListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_shop_contact_us_msg_list_item);
    }

}
