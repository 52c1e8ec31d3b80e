/*
 * Exposes the cover image of the item_win_lottery layout and holds one bound variable, a
 * LotteryJoinMembersModel.ListBean. The subclass shows that bean's nickname in a TextView that is
 * not a public field. The inflate overloads create the layout, bind wraps an existing tree, and
 * the versions without a component use DataBindingUtil's default. Callers set the bean through
 * setListBean, which the subclass turns into a rebind, and read it back with getListBean.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;

public abstract class ItemWinLotteryBinding extends ViewDataBinding {
	/**
	 * Nullable; when it is null, the subclass passes a null nickname to the text view.
	 */
	@Bindable
	protected LotteryJoinMembersModel.ListBean listBean;
	@NonNull
	public final SimpleDraweeView itemCover;
	/**
	 * Only itemCover is exposed here; the nickname view is held privately by the subclass.
	 */
	protected ItemWinLotteryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, SimpleDraweeView itemCover) {
		super(bindingComponent, root, localFieldCount);
		this.itemCover = itemCover;
	}

	/**
	 * The subclass stores the bean, raises dirty bit 0x1 and requests a rebind.
	 */
	public abstract void setListBean(@Nullable LotteryJoinMembersModel.ListBean listBean);

	@Nullable
	public LotteryJoinMembersModel.ListBean getListBean() {
		return listBean;
	}

	@NonNull
	public static ItemWinLotteryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWinLotteryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemWinLotteryBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_win_lottery, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemWinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWinLotteryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Detached inflation with a null parent; the caller must add the root to a parent.
		return (ItemWinLotteryBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_win_lottery, null, false, bindingComponent);
	}

	public static ItemWinLotteryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemWinLotteryBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The view must be the root of an item_win_lottery tree for the cast to hold.
		return (ItemWinLotteryBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_win_lottery);
	}
}
