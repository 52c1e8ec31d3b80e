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

/**
 * Abstract binding for fragment_shop_share. It holds the nested binding of the included
 * fragment_shop_share_top next to its own views.
 */
public abstract class FragmentShopShareBinding extends ViewDataBinding {

	/**
	 * Fragment that handles the back click. It may be null.
	 */
	@Bindable
	protected ShopShareFragment fragment;

	@NonNull
	public final TextView brandsView;

	@NonNull
	public final FrameLayout fragmentContainer;

	@NonNull
	public final TextView locationView;

	@NonNull
	public final ImageView logView;

	@NonNull
	public final ImageView logoView;

	@NonNull
	public final TextView nameView;

	@NonNull
	public final TextView phoneView;

	@NonNull
	public final ImageView qrCodeImage;

	@NonNull
	public final TextView qrDesView;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final View shareDivider;

	@NonNull
	public final NestedScrollView shareRoot;

	/**
	 * Binding of the included top section. Its variable is a ShopHomeFragment, not this binding's
	 * ShopShareFragment.
	 */
	@NonNull
	public final FragmentShopShareTopBinding topBinding;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final TextView titleBarText;

	@NonNull
	public final FrameLayout titleLayout;

	/**
	 * The parameter order must match the casts in the subclass constructor, slot by slot.
	 */
	protected FragmentShopShareBinding(DataBindingComponent bindingComponent, View root,
			int localFieldCount, TextView brandsView,
			FrameLayout fragmentContainer, TextView locationView,
			ImageView logView, ImageView logoView, TextView nameView,
			TextView phoneView, ImageView qrCodeImage, TextView qrDesView,
			NestedScrollView scrollView, View shareDivider,
			NestedScrollView shareRoot, FragmentShopShareTopBinding topBinding,
			ImageButton backButton, TextView titleBarText,
			FrameLayout titleLayout) {
		super(bindingComponent, root, localFieldCount);
		this.brandsView = brandsView;
		this.fragmentContainer = fragmentContainer;
		this.locationView = locationView;
		this.logView = logView;
		this.logoView = logoView;
		this.nameView = nameView;
		this.phoneView = phoneView;
		this.qrCodeImage = qrCodeImage;
		this.qrDesView = qrDesView;
		this.scrollView = scrollView;
		this.shareDivider = shareDivider;
		this.shareRoot = shareRoot;
		this.topBinding = topBinding;
		// Registers the include as a child of this binding, so rebinds it requests go through this
		// binding.
		setContainedBinding(this.topBinding);
		this.backButton = backButton;
		this.titleBarText = titleBarText;
		this.titleLayout = titleLayout;
	}

	public abstract void setFragment(@Nullable ShopShareFragment fragment);

	@Nullable
	public ShopShareFragment getFragment() {
		return fragment;
	}

	/**
	 * Uses the default component. attachToRoot works as in LayoutInflater.inflate.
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
	 * No parent, so the root is neither attached nor given parent layout params.
	 */
	@NonNull
	public static FragmentShopShareBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_share, null, false, bindingComponent);
	}

	/**
	 * The view is expected to be the root of fragment_shop_share.
	 */
	public static FragmentShopShareBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentShopShareBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopShareBinding) bind(bindingComponent,
				view, R.layout.fragment_shop_share);
	}
}
