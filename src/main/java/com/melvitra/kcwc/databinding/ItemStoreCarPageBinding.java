/*
 * Holds the views of the item_store_car_page layout as public final fields, along with one bound
 * variable, a StoreCarPageView, which the concrete subclass reads when a view in the item is
 * clicked. The static inflate methods build the view tree from that layout and return it already
 * cast to this type. The bind methods wrap a view tree that already exists. Each overload without
 * a component passes DataBindingUtil's default component to the overload that takes one, so every
 * path ends in the same DataBindingUtil call.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.see.orgcar.StoreCarPageView;
import com.melvitra.kcwc.view.bannerview.Banner;

/**
 * Abstract, so instances come from the inflate and bind methods; the constructor only stores view
 * references and runs no binding logic of its own.
 */
public abstract class ItemStoreCarPageBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout layoutRoot;
	@NonNull
	public final ImageView askIcon;
	@NonNull
	public final View bottomDiv;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final TextView des;
	@NonNull
	public final TextView innerColorText;
	@NonNull
	public final SimpleDraweeView ivAvatar;
	@NonNull
	public final SimpleDraweeView ivBrandLogo;
	@NonNull
	public final Banner bannerSecond;
	@NonNull
	public final Banner bannerFirst;
	@NonNull
	public final LinearLayout layoutInner;
	@NonNull
	public final LinearLayout layoutOuter;
	@NonNull
	public final View leftLine;
	@NonNull
	public final LinearLayout layoutBottom;
	@NonNull
	public final ImageView likeIcon;
	@NonNull
	public final View lineB;
	@NonNull
	public final View bottomDivTop;
	@NonNull
	public final TextView outColorText;
	@NonNull
	public final ImageView brandIcon;
	@NonNull
	public final View rightLine;
	@NonNull
	public final LinearLayout tipRoot;
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvBrandName;
	@NonNull
	public final TextView tvBrief;
	@NonNull
	public final TextView tvPicsCount;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvType1;
	@NonNull
	public final TextView tvType2;
	@NonNull
	public final ImageView vColorInner;
	@NonNull
	public final ImageView vColorOuter;
	/**
	 * Written only by the subclass setter, and getStoreCarPage returns it as it is; null is
	 * allowed, and while it is null the subclass ignores clicks.
	 */
	@Bindable
	protected StoreCarPageView storeCarPage;
	/**
	 * Receives every view already found in the inflated tree, in the same order as the fields.
	 * Several parameters share a type, so swapping two arguments would bind the wrong view without
	 * any error.
	 */
	protected ItemStoreCarPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, LinearLayout layoutRoot, ImageView askIcon, View bottomDiv, CardView cardView, TextView des
			, TextView innerColorText, SimpleDraweeView ivAvatar, SimpleDraweeView ivBrandLogo
			, Banner bannerSecond, Banner bannerFirst, LinearLayout layoutInner, LinearLayout layoutOuter
			, View leftLine, LinearLayout layoutBottom, ImageView likeIcon, View lineB, View bottomDivTop
			, TextView outColorText, ImageView brandIcon, View rightLine, LinearLayout tipRoot, TextView tvAddress
			, TextView tvBrandName, TextView tvBrief, TextView tvPicsCount, TextView tvTitle, TextView tvType1
			, TextView tvType2, ImageView vColorInner, ImageView vColorOuter) {
		super(bindingComponent, root, localFieldCount);
		this.layoutRoot = layoutRoot;
		this.askIcon = askIcon;
		this.bottomDiv = bottomDiv;
		this.cardView = cardView;
		this.des = des;
		this.innerColorText = innerColorText;
		this.ivAvatar = ivAvatar;
		this.ivBrandLogo = ivBrandLogo;
		this.bannerSecond = bannerSecond;
		this.bannerFirst = bannerFirst;
		this.layoutInner = layoutInner;
		this.layoutOuter = layoutOuter;
		this.leftLine = leftLine;
		this.layoutBottom = layoutBottom;
		this.likeIcon = likeIcon;
		this.lineB = lineB;
		this.bottomDivTop = bottomDivTop;
		this.outColorText = outColorText;
		this.brandIcon = brandIcon;
		this.rightLine = rightLine;
		this.tipRoot = tipRoot;
		this.tvAddress = tvAddress;
		this.tvBrandName = tvBrandName;
		this.tvBrief = tvBrief;
		this.tvPicsCount = tvPicsCount;
		this.tvTitle = tvTitle;
		this.tvType1 = tvType1;
		this.tvType2 = tvType2;
		this.vColorInner = vColorInner;
		this.vColorOuter = vColorOuter;
	}

	/**
	 * The subclass stores the value, marks it dirty and requests a rebind.
	 */
	public abstract void setStoreCarPage(@Nullable StoreCarPageView storeCarPage);

	@Nullable
	public StoreCarPageView getStoreCarPage() {
		return storeCarPage;
	}

	@NonNull
	public static ItemStoreCarPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters, and the returned root
		// view is not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemStoreCarPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds because DataBindingUtil returns the binding registered for
		// item_store_car_page.
		return (ItemStoreCarPageBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_store_car_page, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemStoreCarPageBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component from DataBindingUtil for the detached overload below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemStoreCarPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Passes a null parent and false for attach, so the root gets no parent layout parameters
		// and the caller must add it to a parent.
		return (ItemStoreCarPageBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_store_car_page, null, false, bindingComponent);
	}

	/**
	 * Wraps an already inflated tree instead of inflating a new one; the view should be the root
	 * of item_store_car_page.
	 */
	public static ItemStoreCarPageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemStoreCarPageBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The cast holds only when the view's tree was inflated from item_store_car_page.
		return (ItemStoreCarPageBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_store_car_page);
	}
}
