/*
 * Declares the typed views of one staff row, including an included head-icon binding, plus static
 * helpers that inflate or bind the row layout. The constructor stores the views in its parameter
 * order and registers the head-icon include as a contained binding. The row's view holder is kept
 * in fragmentItem and exposed by getItem(), while how setItem() treats it is left to the subclass.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragmentItemViewHolder;

public abstract class ChoiceStaffItemBinding extends android.databinding.ViewDataBinding {


		@NonNull
			    public final TextView userName;


		@NonNull
				public final UserHeadIconBinding userHeadIcon;


		@NonNull
			    public final ConstraintLayout container;




		@NonNull
			    public final ImageView selectBtn;


		@NonNull
			    public final TextView nickName;


    @android.databinding.Bindable
 protected ChoiceStaffFragmentItemViewHolder fragmentItem;
    /**
     * The subclass passes views by position in this order, which is not the order of the field
     * declarations.
     */
    protected ChoiceStaffItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout container
        , android.widget.TextView userName
        , android.widget.ImageView selectBtn
        , UserHeadIconBinding userHeadIcon
        , android.widget.TextView nickName
        ) {
        super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.userName = userName;
		this.selectBtn = selectBtn;
		this.userHeadIcon = userHeadIcon;
		// Makes userHeadIcon a child of this binding, so the include's rebind requests are reached
		// through this one.
		setContainedBinding(this.userHeadIcon);
		this.nickName = nickName;
    }
    /**
     * In the subclass shown, this only stores the holder: no dirty bit, notification or rebind
     * follows.
     */
    public abstract void setItem(@Nullable ChoiceStaffFragmentItemViewHolder item);
    @Nullable
    public ChoiceStaffFragmentItemViewHolder getItem() {
        // Returns null until setItem() has been called.
        return fragmentItem;
    }
    // inflate
    @NonNull
    public static ChoiceStaffItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass android.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoiceStaffItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id fixes which row layout is inflated; the result is cast to this binding
        // type.
        return (ChoiceStaffItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoiceStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoiceStaffItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so layout parameters of the row's root element are not applied until
        // the view is added somewhere.
        return (ChoiceStaffItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff_item, null, false, bindingComponent);
    }
    public static ChoiceStaffItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChoiceStaffItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing row view rather than inflating a new one.
        return (ChoiceStaffItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff_item);
    }
}
