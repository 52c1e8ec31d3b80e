/*
 * Declares the typed view fields for the staff-choice screen layout and static entry points that
 * inflate or bind that layout, returning the concrete binding through a cast. The constructor only
 * stores the views it is handed, in its own parameter order. It also registers the search include
 * as a contained binding, so the include's updates are driven through this binding's passes. The
 * fragment field is read back through getFragment(), while storing it and deciding how the views
 * react are left to the subclass's setFragment().
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragment;

public abstract class ChoiceStaffFragmentBinding extends android.databinding.ViewDataBinding {


		@NonNull
			    public final Guideline guideline;




		@NonNull
			    public final android.support.v7.widget.RecyclerView carListRv;


		@NonNull
			    public final TextView countText;



		@NonNull
			    public final View topLine;


		@NonNull
			    public final TextView titleBarText;



		@NonNull
				public final SearchBinding searchBar;

		@NonNull
			    public final TextView backButton;


    @android.databinding.Bindable
 protected ChoiceStaffFragment fragment;
    /**
     * Parameters are filled by position, and their order differs from the field declarations
     * above, so a subclass must pass each view in exactly this sequence.
     */
    protected ChoiceStaffFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView carListRv
        , View topLine
        , android.widget.TextView titleBarText
        , SearchBinding searchBar
        , android.widget.TextView backButton
        , android.widget.TextView countText
        , Guideline guideline
        ) {
        super(bindingComponent, root, localFieldCount);
		this.carListRv = carListRv;
		this.topLine = topLine;
		this.titleBarText = titleBarText;
		this.searchBar = searchBar;
		// Makes this binding the container of searchBar, so a rebind requested by the include is
		// routed through this binding.
		setContainedBinding(this.searchBar);
		this.backButton = backButton;
		this.countText = countText;
		this.guideline = guideline;
    }
    /**
     * The subclass shown here also sets a dirty bit, notifies id 50 and schedules a rebind.
     */
    public abstract void setFragment(@Nullable ChoiceStaffFragment fragment);
    @Nullable
    public ChoiceStaffFragment getFragment() {
        // Returns whatever setFragment() last stored, or null before the first call.
        return fragment;
    }
    // inflate
    @NonNull
    public static ChoiceStaffFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass android.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoiceStaffFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot straight through; with attachToRoot false the inflated tree
        // is not added to root.
        return (ChoiceStaffFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoiceStaffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoiceStaffFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a container itself.
        return (ChoiceStaffFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff, null, false, bindingComponent);
    }
    public static ChoiceStaffFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChoiceStaffFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already-inflated view instead of inflating; the layout id selects which binding
        // class is built for it.
        return (ChoiceStaffFragmentBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_choise_staff);
    }
}
