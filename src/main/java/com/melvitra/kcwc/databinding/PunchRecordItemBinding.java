/*
 * Typed holder for the punch record item layout: its view fields, the bindable head holder and
 * static factories. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.fragment_koi_manage_punch_record_item, and the bind overloads end in
 * ViewDataBinding.bind with that id; each result is cast to this abstract type. The constructor
 * registers the included userHeadIcon binding as contained in this one.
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
import com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder;

public abstract class PunchRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final View div;



    @NonNull
    public final TextView expense;



    @NonNull
    public final TextView name;



    @NonNull
    public final TextView quan;



    @NonNull
    public final TextView time;



    /**
     * Binding of the included user_head_icon layout rather than a view; its views are reached
     * through this object.
     */
    @NonNull
    public final UserHeadIconBinding userHeadIcon;


    /**
     * Changed only through the subclass's setHead. getHead returns the last stored holder, or null
     * before any set.
     */
    @Bindable
    protected PRFHeadViewHolder head;



    protected PunchRecordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View div
            , TextView expense
            , TextView name
            , TextView quan
            , TextView time
            , UserHeadIconBinding userHeadIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.div = div;

        this.expense = expense;

        this.name = name;

        this.quan = quan;

        this.time = time;

        this.userHeadIcon = userHeadIcon;
        // Must follow the assignment above, because it registers the stored child binding as
        // contained in this binding.
        setContainedBinding(this.userHeadIcon);


    }



    /**
     * The subclass decides whether storing a new head also schedules a rebind.
     */
    public abstract void setHead(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder head);


    @Nullable
    public com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder getHead() {
        return head;
    }

    @NonNull
    public static PunchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is of another class.
        return (PunchRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch_record_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return (PunchRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch_record_item, null, false, bindingComponent);
    }

    public static PunchRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PunchRecordItemBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_punch_record_item);
    }

}
