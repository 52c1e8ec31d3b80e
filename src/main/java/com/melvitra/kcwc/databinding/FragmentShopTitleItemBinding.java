/*
 * Gives typed access to fragment_shop_title_item, whose only bound view is titleText, and holds a
 * bindable TitleViewHolder. The static inflate and bind factories all end in DataBindingUtil with
 * R.layout.fragment_shop_title_item and cast the result to this type. Overloads without a
 * DataBindingComponent pass the default one.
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
import com.melvitra.kcwc.see.shop.view.TitleViewHolder;

public abstract class FragmentShopTitleItemBinding extends ViewDataBinding {

	/**
	 * Bound variable that getViewHolder returns unchanged. The subclass setter only stores it.
	 */
	@Bindable
	protected TitleViewHolder viewHolder;

	@NonNull
	public final TextView titleText;

	/**
	 * titleText is the single view passed in. localFieldCount goes to the base class for its table
	 * of observed fields.
	 */
	protected FragmentShopTitleItemBinding(DataBindingComponent bindingComponent, View root,
			int localFieldCount, TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
	}

	/**
	 * The implementation decides whether a new view holder triggers a rebind.
	 */
	public abstract void setViewHolder(@Nullable TitleViewHolder viewHolder);

	@Nullable
	public TitleViewHolder getViewHolder() {
		return viewHolder;
	}

	@NonNull
	public static FragmentShopTitleItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Uses the default component. attachToRoot decides whether the tree is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShopTitleItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopTitleItemBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_title_item, root, attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentShopTitleItemBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and does not attach the result, so the caller places getRoot()
	 * itself.
	 */
	@NonNull
	public static FragmentShopTitleItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopTitleItemBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_title_item, null, false, bindingComponent);
	}

	public static FragmentShopTitleItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Wraps an existing view. The cast assumes the view came from fragment_shop_title_item.
	 */
	public static FragmentShopTitleItemBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopTitleItemBinding) bind(bindingComponent,
				view, R.layout.fragment_shop_title_item);
	}
}
