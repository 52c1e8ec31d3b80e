/*
 * Declares typed references to the four views of the fragment_lottery_select_roadbook layout: a
 * RecyclerView, a plain View, a SmartRefreshLayout and an EditText. It also provides the static
 * factory methods for that layout's binding. Each inflate overload reaches DataBindingUtil.inflate
 * with the layout id and uses the default DataBindingComponent when the caller supplies none. Each
 * bind overload goes through the static ViewDataBinding.bind for an existing view. A subclass
 * passes the views through the protected constructor, which assigns them to final fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class FragmentLotterySelectRoadbookBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final View emptyView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final EditText searchContent;
	/**
	 * localFieldCount is forwarded to size ViewDataBinding's observed-field table. The views are
	 * assigned in parameter order, so a subclass must pass list, emptyView, refreshLayout and
	 * searchContent in that sequence.
	 */
	protected FragmentLotterySelectRoadbookBinding( DataBindingComponent bindingComponent , View root , int localFieldCount , RecyclerView list , View emptyView , SmartRefreshLayout refreshLayout , EditText searchContent ) {
		super( bindingComponent , root , localFieldCount ) ;
		this.list = list ;
		this.emptyView = emptyView ;
		this.refreshLayout = refreshLayout ;
		this.searchContent = searchContent ;
	}
	
	@NonNull
	public static FragmentLotterySelectRoadbookBinding inflate( @NonNull LayoutInflater inflater,
	                                                            @Nullable ViewGroup root, boolean attachToRoot) {
		// Adds the default component and otherwise forwards the arguments unchanged.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotterySelectRoadbookBinding inflate( @NonNull LayoutInflater inflater,
	                                                            @Nullable ViewGroup root, boolean attachToRoot,
	                                                            @Nullable DataBindingComponent bindingComponent) {
		// The cast is valid only when the binding mapper maps fragment_lottery_select_roadbook to
		// this type. A non-null root supplies layout parameters and, if attachToRoot is true, also
		// becomes the parent.
		return ( FragmentLotterySelectRoadbookBinding)DataBindingUtil.inflate( inflater, R.layout
			.fragment_lottery_select_roadbook, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static FragmentLotterySelectRoadbookBinding inflate( @NonNull LayoutInflater inflater) {
		// Uses the default component and the parentless overload below.
		return inflate( inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotterySelectRoadbookBinding inflate( @NonNull LayoutInflater inflater,
	                                                            @Nullable DataBindingComponent bindingComponent) {
		// With null and false the inflated root has no parent and no container layout parameters,
		// so the caller must attach it.
		return ( FragmentLotterySelectRoadbookBinding)DataBindingUtil.inflate( inflater, R.layout
			.fragment_lottery_select_roadbook, null, false, bindingComponent);
	}
	
	/**
	 * Wraps an already inflated view tree with the default component instead of creating new
	 * views.
	 */
	public static FragmentLotterySelectRoadbookBinding bind( @NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FragmentLotterySelectRoadbookBinding bind( @NonNull View view,
	                                                         @Nullable DataBindingComponent bindingComponent) {
		// The layout id lets the shared bind logic build the binding that matches this view.
		return ( FragmentLotterySelectRoadbookBinding)bind( bindingComponent, view, R.layout
			.fragment_lottery_select_roadbook);
	}
}
