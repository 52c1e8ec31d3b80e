/*
 * Declares the typed views of one punch management row, which sits inside a swipe menu and
 * includes the head-icon layout, and offers static helpers that inflate or bind the row layout.
 * The constructor stores the views by parameter position and registers the head-icon include as a
 * contained binding. The row holder lives in mItem, read by getItem() and assigned by the
 * subclass's setItem().
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

public abstract class PunchManageItemBinding extends android.databinding.ViewDataBinding {


		@NonNull
			    public final TextView userName;




		@NonNull
			    public final ConstraintLayout container;


		@NonNull
			    public final TextView nickName;



		@NonNull
			    public final MySwipeMenuLayout swipeMenu;


		@NonNull
				public final UserHeadIconBinding userHeadIcon;



		@NonNull
			    public final TextView selectBtn;


    @android.databinding.Bindable
 protected PunchManageItemViewHolder mItem;
    /**
     * The subclass fills these by position; the order differs from the field declarations above.
     */
    protected PunchManageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView userName
        , android.support.constraint.ConstraintLayout container
        , android.widget.TextView nickName
        , com.melvitra.kcwc.view.MySwipeMenuLayout swipeMenu
        , UserHeadIconBinding userHeadIcon
        , android.widget.TextView selectBtn
        ) {
        super(bindingComponent, root, localFieldCount);
		this.userName = userName;
		this.container = container;
		this.nickName = nickName;
		this.swipeMenu = swipeMenu;
		this.userHeadIcon = userHeadIcon;
		// Makes this binding the container of userHeadIcon, so the include's rebind requests reach
		// it through this binding.
		setContainedBinding(this.userHeadIcon);
		this.selectBtn = selectBtn;
    }
    /**
     * The subclass shown also sets a dirty bit, notifies id 50 and schedules a rebind.
     */
    public abstract void setItem(@Nullable PunchManageItemViewHolder item);
    @Nullable
    public PunchManageItemViewHolder getItem() {
        // Null until setItem() is called.
        return mItem;
    }
    // inflate
    @NonNull
    public static PunchManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass android.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row layout and casts the result; with attachToRoot true the row is added to
        // root directly.
        return (PunchManageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PunchManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must add the returned root view.
        return (PunchManageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_item, null, false, bindingComponent);
    }
    public static PunchManageItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PunchManageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already-inflated row instead of creating one.
        return (PunchManageItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_item);
    }
}
