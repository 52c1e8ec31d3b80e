/*
 * Declares typed references to the views of the fragment_lottery_create layout, plus static ways
 * to get a binding for it. Each inflate overload ends in DataBindingUtil.inflate with that layout
 * id, substituting the default DataBindingComponent when none is given. Each bind overload ends in
 * the static ViewDataBinding.bind on a view tree that already exists. A concrete subclass supplies
 * the views through the protected constructor, which stores them as given.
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

public abstract class FragmentLotteryCreateBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentEmpty;
	@NonNull
	public final View emptyContent;
	@NonNull
	public final TextView hint;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final TextView showsCount;
	@NonNull
	public final RecyclerView showsList;
	/**
	 * localFieldCount goes to ViewDataBinding to size its table of observed fields. Callers pass
	 * views in this parameter order, so reordering parameters here means reordering every subclass
	 * call.
	 */
	protected FragmentLotteryCreateBinding( DataBindingComponent bindingComponent , View root , int localFieldCount , LinearLayout contentEmpty , View emptyContent , TextView hint , SmartRefreshLayout refreshLayout , TextView showsCount , RecyclerView showsList ) {
		super( bindingComponent , root , localFieldCount ) ;
		this.contentEmpty = contentEmpty ;
		this.emptyContent = emptyContent ;
		this.hint = hint ;
		this.refreshLayout = refreshLayout ;
		this.showsCount = showsCount ;
		this.showsList = showsList ;
	}
	
	@NonNull
	public static FragmentLotteryCreateBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                    boolean attachToRoot) {
		// Forwards to the four-argument form with the default component, so both overloads return
		// the same kind of binding.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryCreateBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only if the binding mapper returns this type for this layout id. A
		// non-null root supplies layout parameters, and with attachToRoot true it also receives
		// the inflated view.
		return ( FragmentLotteryCreateBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_create,
			root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static FragmentLotteryCreateBinding inflate( @NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryCreateBinding inflate( @NonNull LayoutInflater inflater,
	                                                    @Nullable DataBindingComponent bindingComponent) {
		// Passing null and false inflates with no parent: the root view gets no container layout
		// parameters and is not attached anywhere.
		return ( FragmentLotteryCreateBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_create,
			null, false, bindingComponent);
	}
	
	/**
	 * Unlike inflate, this wraps views already created from this layout, such as ones inflated
	 * elsewhere.
	 */
	public static FragmentLotteryCreateBinding bind( @NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FragmentLotteryCreateBinding bind( @NonNull View view,
	                                                 @Nullable DataBindingComponent bindingComponent) {
		// Passes this layout id so the binding built for the view matches fragment_lottery_create.
		return ( FragmentLotteryCreateBinding)bind( bindingComponent, view, R.layout.fragment_lottery_create);
	}
}
