/*
 * Declares typed references to the four views of the fragment_lottery_select_coupon layout: a
 * RecyclerView, a plain View, a SmartRefreshLayout and an EditText. It also provides the static
 * ways to get a binding for that layout. The inflate overloads end in DataBindingUtil.inflate with
 * the layout id, using the default DataBindingComponent when none is supplied. The bind overloads
 * wrap an existing view through the static ViewDataBinding.bind.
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

public abstract class FragmentLotterySelectCouponBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView couponList;
	@NonNull
	public final View emptyContent;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final EditText searchContent;
	/**
	 * localFieldCount sizes ViewDataBinding's observed-field table. The four views are stored in
	 * parameter order, which the subclass's super call must follow.
	 */
	protected FragmentLotterySelectCouponBinding( DataBindingComponent bindingComponent , View root , int localFieldCount , RecyclerView couponList , View emptyContent , SmartRefreshLayout refreshLayout , EditText searchContent ) {
		super( bindingComponent , root , localFieldCount ) ;
		this.couponList = couponList ;
		this.emptyContent = emptyContent ;
		this.refreshLayout = refreshLayout ;
		this.searchContent = searchContent ;
	}
	
	@NonNull
	public static FragmentLotterySelectCouponBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                          boolean attachToRoot) {
		// Fills in the default component and defers to the four-argument form.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotterySelectCouponBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only if the binding mapper returns this type for the layout id.
		// attachToRoot decides whether a non-null root receives the view or only supplies layout
		// parameters.
		return ( FragmentLotterySelectCouponBinding)DataBindingUtil.inflate( inflater, R.layout
			.fragment_lottery_select_coupon, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static FragmentLotterySelectCouponBinding inflate( @NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotterySelectCouponBinding inflate( @NonNull LayoutInflater inflater,
	                                                          @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the returned root is detached and lacks container layout
		// parameters.
		return ( FragmentLotterySelectCouponBinding)DataBindingUtil.inflate( inflater, R.layout
			.fragment_lottery_select_coupon, null, false, bindingComponent);
	}
	
	/**
	 * Binds views already inflated from this layout, using the default component.
	 */
	public static FragmentLotterySelectCouponBinding bind( @NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FragmentLotterySelectCouponBinding bind( @NonNull View view,
	                                                       @Nullable DataBindingComponent bindingComponent) {
		// Passing the layout id lets the shared bind logic create the matching binding for the
		// given view.
		return ( FragmentLotterySelectCouponBinding)bind( bindingComponent, view, R.layout
			.fragment_lottery_select_coupon);
	}
}
