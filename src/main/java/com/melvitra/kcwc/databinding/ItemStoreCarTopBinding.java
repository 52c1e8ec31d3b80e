/*
 * Exposes the two views of the item_store_car_top layout, a title TextView and a hint View, and
 * declares no bound variables. The inflate overloads build that layout, and bind wraps a tree that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component
 * to the ones that take one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemStoreCarTopBinding extends ViewDataBinding {
	@NonNull
	public final View itemHint;
	@NonNull
	public final TextView itemTitle;
	/**
	 * Only stores the two views, and nothing is bound to them, so callers set their content
	 * directly through the public fields.
	 */
	protected ItemStoreCarTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, View itemHint, TextView itemTitle) {
		super(bindingComponent, root, localFieldCount);
		this.itemHint = itemHint;
		this.itemTitle = itemTitle;
	}

	@NonNull
	public static ItemStoreCarTopBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemStoreCarTopBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil mapping item_store_car_top to this binding type.
		return (ItemStoreCarTopBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_store_car_top, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemStoreCarTopBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemStoreCarTopBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// A null parent and false for attach mean the caller must add the returned root to a
		// parent itself.
		return (ItemStoreCarTopBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_store_car_top, null, false, bindingComponent);
	}

	public static ItemStoreCarTopBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemStoreCarTopBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Wraps an already inflated item_store_car_top tree without inflating it again.
		return (ItemStoreCarTopBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_store_car_top);
	}
}
