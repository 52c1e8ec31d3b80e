/*
 * Gives typed access to the views of the fragment_shop_share layout and holds a bindable
 * ShopShareFragment. The constructor stores sixteen final view references. It also stores header,
 * a nested FragmentShopShareTopBinding for an included layout, and registers header as a child of
 * this binding. Every static inflate and bind factory ends in DataBindingUtil with
 * R.layout.fragment_shop_share and casts the result to this type. Overloads without a
 * DataBindingComponent pass the default one. FragmentShopShareBindingImpl supplies setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.share.ShopShareFragment;

public abstract class FragmentShopShareBinding extends ViewDataBinding {

	/**
	 * Bound variable that getFragment returns unchanged. It is written only through the subclass
	 * setter and is null until then.
	 */
	@Bindable
	protected ShopShareFragment fragment;

	@NonNull
	public final TextView tvBrands;

	@NonNull
	public final FrameLayout fragmentContainer;

	@NonNull
	public final TextView tvAddress;

	/**
	 * logView and logoView are two distinct image views, filled from different slots by the
	 * subclass.
	 */
	@NonNull
	public final ImageView logView;

	@NonNull
	public final ImageView logoView;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView phoneView;

	@NonNull
	public final ImageView ivQrCode;

	@NonNull
	public final TextView qrDesView;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final View shareDivider;

	@NonNull
	public final NestedScrollView shareContent;

	/**
	 * A whole binding for the included top layout, not a view. Its own fragment variable has a
	 * different type from this class's fragment.
	 */
	@NonNull
	public final FragmentShopShareTopBinding header;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final TextView titleBarText;

	@NonNull
	public final FrameLayout titleBar;

	@NonNull
	public final TextView tvIntro;

	/**
	 * localFieldCount sizes the table ViewDataBinding keeps for observed fields. The subclass
	 * passes 1 so that header can occupy field 0.
	 */
	protected FragmentShopShareBinding(DataBindingComponent bindingComponent, View root,
			int localFieldCount, TextView tvBrands,
			FrameLayout fragmentContainer, TextView tvAddress,
			ImageView logView, ImageView logoView, TextView tvName,
			TextView phoneView, ImageView ivQrCode, TextView qrDesView,
			NestedScrollView scrollView, View shareDivider,
			NestedScrollView shareContent, FragmentShopShareTopBinding header,
			ImageButton backButton, TextView titleBarText,
			FrameLayout titleBar, TextView tvIntro) {
		super(bindingComponent, root, localFieldCount);
		this.tvBrands = tvBrands;
		this.fragmentContainer = fragmentContainer;
		this.tvAddress = tvAddress;
		this.logView = logView;
		this.logoView = logoView;
		this.tvName = tvName;
		this.phoneView = phoneView;
		this.ivQrCode = ivQrCode;
		this.qrDesView = qrDesView;
		this.scrollView = scrollView;
		this.shareDivider = shareDivider;
		this.shareContent = shareContent;
		this.header = header;
		// Must follow the header assignment. Registering header as a contained binding makes it
		// report to this binding, so rebind requests from the header are routed through this
		// binding.
		setContainedBinding(this.header);
		this.backButton = backButton;
		this.titleBarText = titleBarText;
		this.titleBar = titleBar;
		this.tvIntro = tvIntro;
	}

	public abstract void setFragment(@Nullable ShopShareFragment fragment);

	@Nullable
	public ShopShareFragment getFragment() {
		return fragment;
	}

	/**
	 * Uses the default component. attachToRoot decides whether the new tree is added to root or
	 * root only supplies layout parameters.
	 */
	@NonNull
	public static FragmentShopShareBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShopShareBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_share, root, attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentShopShareBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and does not attach the result, so the caller places getRoot()
	 * itself.
	 */
	@NonNull
	public static FragmentShopShareBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_share, null, false, bindingComponent);
	}

	public static FragmentShopShareBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Wraps an existing view. The cast assumes the view came from fragment_shop_share.
	 */
	public static FragmentShopShareBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareBinding) bind(bindingComponent,
				view, R.layout.fragment_shop_share);
	}
}
