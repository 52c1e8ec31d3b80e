/*
 * Exposes three TextViews of the item_support_money_pool layout, tvName, tvOrg and tvPrice, and
 * declares no bound variables, so callers fill them directly. Static inflate overloads create the
 * layout either under a parent or detached, and bind wraps a tree that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component on.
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

public abstract class ItemSupportMoneyPoolBinding extends ViewDataBinding {
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvOrg;
	@NonNull
	public final TextView tvPrice;
	/**
	 * The subclass passes 0 as localFieldCount, so this binding watches no observable objects.
	 */
	protected ItemSupportMoneyPoolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, TextView tvName, TextView tvOrg, TextView tvPrice) {
		super(bindingComponent, root, localFieldCount);
		this.tvName = tvName;
		this.tvOrg = tvOrg;
		this.tvPrice = tvPrice;
	}

	@NonNull
	public static ItemSupportMoneyPoolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters and does not receive the
		// new view.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemSupportMoneyPoolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil returning the binding for item_support_money_pool.
		return (ItemSupportMoneyPoolBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_support_money_pool, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemSupportMoneyPoolBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemSupportMoneyPoolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Detached inflation: there is no parent, so the caller adds the root to a parent itself.
		return (ItemSupportMoneyPoolBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_support_money_pool, null, false, bindingComponent);
	}

	public static ItemSupportMoneyPoolBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemSupportMoneyPoolBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The view must be the root of an item_support_money_pool tree for the cast to hold.
		return (ItemSupportMoneyPoolBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_support_money_pool);
	}
}
