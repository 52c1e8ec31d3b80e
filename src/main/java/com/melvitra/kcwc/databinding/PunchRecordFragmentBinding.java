/*
 * Declares the typed views of the punch record screen, including a refresh layout, a list, a count
 * label and an included month-select title bar, plus static helpers that inflate or bind that
 * layout. The constructor stores the views by parameter position and registers the title bar
 * include as a contained binding, so it is rebound with this binding. The screen's fragment is
 * held in a bindable field, returned by getFragment() and assigned through the subclass's
 * setFragment().
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.friend.koi.manage.punch.record.PunchRecordFragment;

public abstract class PunchRecordFragmentBinding extends android.databinding.ViewDataBinding {


		@NonNull
			    public final RecyclerView recyclerView;


		@NonNull
			    public final TextView countText;


		@NonNull
				public final MonthSelectBinding titleBar;


		@NonNull
			    public final BGARefreshLayout refreshLayout;




		@NonNull
			    public final Guideline guideline;

		@NonNull
			    public final ImageButton backButton;


    @android.databinding.Bindable
 protected PunchRecordFragment fragment;
    /**
     * Subclasses pass views in this exact order, which differs from the field declarations above.
     */
    protected PunchRecordFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , MonthSelectBinding titleBar
        , BGARefreshLayout refreshLayout
        , android.widget.ImageButton backButton
        , android.widget.TextView countText
        , Guideline guideline
        ) {
        super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
		// Makes titleBar a child binding, so its rebind requests and pending work are routed
		// through this one.
		setContainedBinding(this.titleBar);
		this.refreshLayout = refreshLayout;
		this.backButton = backButton;
		this.countText = countText;
		this.guideline = guideline;
    }
    /**
     * Abstract: how a new fragment is flagged and rebound is decided by the subclass.
     */
    public abstract void setFragment(@Nullable PunchRecordFragment fragment);
    @Nullable
    public PunchRecordFragment getFragment() {
        // Null until a fragment has been set.
        return fragment;
    }
    // inflate
    @NonNull
    public static PunchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass android.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the punch record layout and casts the result to this type.
        return (PunchRecordFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PunchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PunchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; the caller must add the root view itself.
        return (PunchRecordFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_record, null, false, bindingComponent);
    }
    public static PunchRecordFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PunchRecordFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from the same layout instead of inflating a new one.
        return (PunchRecordFragmentBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_koi_manage_punch_record);
    }
}
