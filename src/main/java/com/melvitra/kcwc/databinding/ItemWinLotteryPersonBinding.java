/*
 * Exposes the avatar image and the name text of the item_win_lottery_person layout, together with
 * one bound variable, a LotteryInfoModel.LuckyListsBean. The static inflate overloads build the
 * layout, either under a parent or detached, and bind wraps a tree that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component on. The setter is
 * abstract, so the concrete subclass decides how the bean reaches the views, while
 * getLuckyListsBean only returns the stored field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

public abstract class ItemWinLotteryPersonBinding extends ViewDataBinding {
	@NonNull
	public final SimpleDraweeView avatar;
	@NonNull
	public final TextView name;
	@Bindable
	protected LotteryInfoModel.LuckyListsBean luckyListsBean;
	/**
	 * Stores the two views in the order given; both are public, so callers can also change them
	 * directly.
	 */
	protected ItemWinLotteryPersonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, SimpleDraweeView avatar, TextView name) {
		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;
		this.name = name;
	}

	/**
	 * Implemented by the concrete subclass, which decides how the bean updates the views.
	 */
	public abstract void setLuckyListsBean(@Nullable LotteryInfoModel.LuckyListsBean luckyListsBean);

	@Nullable
	public LotteryInfoModel.LuckyListsBean getLuckyListsBean() {
		return luckyListsBean;
	}

	@NonNull
	public static ItemWinLotteryPersonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWinLotteryPersonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil returning the binding for item_win_lottery_person.
		return (ItemWinLotteryPersonBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_win_lottery_person, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemWinLotteryPersonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWinLotteryPersonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Detached inflation: there is no parent, so the caller adds the root to a parent itself.
		return (ItemWinLotteryPersonBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_win_lottery_person, null, false, bindingComponent);
	}

	public static ItemWinLotteryPersonBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemWinLotteryPersonBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Wraps an existing tree; the view must be the root of item_win_lottery_person for the
		// cast to hold.
		return (ItemWinLotteryPersonBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_win_lottery_person);
	}
}
