/*
 * Typed holder for the punch record top layout: nine view fields, a bindable head holder, and
 * static factories that all resolve to R.layout.fragment_koi_manage_punch_record_top. inflate goes
 * through DataBindingUtil.inflate and bind goes through ViewDataBinding.bind, each cast to this
 * abstract type. The concrete subclass fills the fields and implements setHead. No child binding
 * is included.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder;

public abstract class PunchRecordTopBinding extends ViewDataBinding {

    @NonNull
    public final View div;



    @NonNull
    public final TextView expenseDes;



    @NonNull
    public final TextView expenseNum;



    @NonNull
    public final ImageView moreType;



    @NonNull
    public final TextView orgName;



    @NonNull
    public final TextView punchDes;



    @NonNull
    public final TextView punchNum;



    @NonNull
    public final ImageView storeBg;



    @NonNull
    public final ImageView storeIcon;


    /**
     * Holder the concrete binding uses for header clicks. setHead updates it and getHead reads it;
     * it is null until set.
     */
    @Bindable
    protected PRFHeadViewHolder head;



    /**
     * Stores each view as passed. Several parameters share a type, for example expenseDes,
     * expenseNum, orgName, punchDes and punchNum are all TextView, so a swapped argument would
     * still compile.
     */
    protected PunchRecordTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View div
            , TextView expenseDes
            , TextView expenseNum
            , ImageView moreType
            , TextView orgName
            , TextView punchDes
            , TextView punchNum
            , ImageView storeBg
            , ImageView storeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.div = div;

        this.expenseDes = expenseDes;

        this.expenseNum = expenseNum;

        this.moreType = moreType;

        this.orgName = orgName;

        this.punchDes = punchDes;

        this.punchNum = punchNum;

        this.storeBg = storeBg;

        this.storeIcon = storeIcon;


    }



    /**
     * Abstract so the concrete binding can mark itself dirty and notify observers when the holder
     * changes.
     */
    public abstract void setHead(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder head);


    @Nullable
    public com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder getHead() {
        return head;
    }

    /**
     * Delegates to the four-argument overload with the library's default component.
     */
    @NonNull
    public static PunchRecordTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PunchRecordTopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch_record_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and with no parent, so the caller adds the root view.
     */
    @NonNull
    public static PunchRecordTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PunchRecordTopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch_record_top, null, false, bindingComponent);
    }

    public static PunchRecordTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from the top layout; another layout's binding fails the cast.
     */
    public static PunchRecordTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PunchRecordTopBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_punch_record_top);
    }

}
