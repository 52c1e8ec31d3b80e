/*
 * Declares typed references to the views of the fragment_lottery_join layout and the static
 * factory methods that produce its binding. The inflate overloads converge on
 * DataBindingUtil.inflate with that layout id, using the default DataBindingComponent when the
 * caller gives none. The bind overloads wrap an existing view through the static
 * ViewDataBinding.bind. Subclasses hand in seven views through the protected constructor, which
 * assigns each to its final field in turn.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class FragmentLotteryJoinBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentEmpty;
	@NonNull
	public final View emptyContent;
	@NonNull
	public final TextView hint;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final TextView showsClassify;
	@NonNull
	public final TextView showsCount;
	@NonNull
	public final RecyclerView showsList;
	/**
	 * localFieldCount sizes ViewDataBinding's table of observed fields. The views are stored
	 * exactly as passed, so a subclass must supply them in this order.
	 */
	protected FragmentLotteryJoinBinding( DataBindingComponent bindingComponent , View root , int localFieldCount , LinearLayout contentEmpty , View emptyContent , TextView hint , SmartRefreshLayout refreshLayout , TextView showsClassify , TextView showsCount , RecyclerView showsList ) {
		super( bindingComponent , root , localFieldCount ) ;
		this.contentEmpty = contentEmpty ;
		this.emptyContent = emptyContent ;
		this.hint = hint ;
		this.refreshLayout = refreshLayout ;
		this.showsClassify = showsClassify ;
		this.showsCount = showsCount ;
		this.showsList = showsList ;
	}
	
	@NonNull
	public static FragmentLotteryJoinBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                  boolean attachToRoot) {
		// Supplies the default component and defers to the four-argument overload below.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryJoinBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                  boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The result is cast to this type, which holds only when the binding mapper maps
		// fragment_lottery_join to a subclass of it. attachToRoot decides whether root receives
		// the view or only lends layout parameters.
		return ( FragmentLotteryJoinBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_join, root,
			attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static FragmentLotteryJoinBinding inflate( @NonNull LayoutInflater inflater) {
		// Defers to the two-argument form with the default component.
		return inflate( inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryJoinBinding inflate( @NonNull LayoutInflater inflater,
	                                                  @Nullable DataBindingComponent bindingComponent) {
		// No parent is given, so the inflated root is left detached and without container layout
		// parameters.
		return ( FragmentLotteryJoinBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_join, null,
			false, bindingComponent);
	}
	
	/**
	 * Binds a view tree already inflated from this layout instead of inflating a new one.
	 */
	public static FragmentLotteryJoinBinding bind( @NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FragmentLotteryJoinBinding bind( @NonNull View view,
	                                               @Nullable DataBindingComponent bindingComponent) {
		// Supplying this layout id lets the shared bind logic construct the matching binding for
		// the view.
		return ( FragmentLotteryJoinBinding)bind( bindingComponent, view, R.layout.fragment_lottery_join);
	}
}
