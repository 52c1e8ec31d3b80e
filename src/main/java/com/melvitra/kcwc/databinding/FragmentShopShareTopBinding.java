/*
 * Gives typed access to the views of the fragment_shop_share_top layout: a logo image, a score
 * text, two plain views and a punch-count text. It also holds a bindable ShopHomeFragment. The
 * static inflate and bind factories all end in DataBindingUtil with
 * R.layout.fragment_shop_share_top. Overloads without a DataBindingComponent pass the default one.
 * FragmentShopShareBinding holds an instance of this type as its header.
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment;

public abstract class FragmentShopShareTopBinding extends ViewDataBinding {

	/**
	 * Bound variable that getFragment returns unchanged. The subclass setter only stores it.
	 */
	@Bindable
	protected ShopHomeFragment fragment;

	@NonNull
	public final SimpleDraweeView ivLogo;

	@NonNull
	public final TextView tvScore;

	@NonNull
	public final View pointDivider;

	@NonNull
	public final View pointRoot;

	@NonNull
	public final TextView tvPunchCount;

	/**
	 * Receives views already located in the inflated tree. localFieldCount sizes the base class's
	 * table of observed fields, and each view is assigned exactly once.
	 */
	protected FragmentShopShareTopBinding(DataBindingComponent bindingComponent, View root,
			int localFieldCount, SimpleDraweeView ivLogo,
			TextView tvScore, View pointDivider, View pointRoot,
			TextView tvPunchCount) {
		super(bindingComponent, root, localFieldCount);
		this.ivLogo = ivLogo;
		this.tvScore = tvScore;
		this.pointDivider = pointDivider;
		this.pointRoot = pointRoot;
		this.tvPunchCount = tvPunchCount;
	}

	/**
	 * The implementation decides what, if anything, a new fragment triggers.
	 */
	public abstract void setFragment(@Nullable ShopHomeFragment fragment);

	@Nullable
	public ShopHomeFragment getFragment() {
		return fragment;
	}

	@NonNull
	public static FragmentShopShareTopBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * attachToRoot decides whether the new tree is added to root or root only supplies layout
	 * parameters.
	 */
	@NonNull
	public static FragmentShopShareTopBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareTopBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_share_top, root, attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentShopShareTopBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and does not attach the result.
	 */
	@NonNull
	public static FragmentShopShareTopBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareTopBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_share_top, null, false, bindingComponent);
	}

	public static FragmentShopShareTopBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Wraps an existing view. The cast assumes the view came from fragment_shop_share_top.
	 */
	public static FragmentShopShareTopBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareTopBinding) bind(bindingComponent,
				view, R.layout.fragment_shop_share_top);
	}
}
