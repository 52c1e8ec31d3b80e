/*
 * Keeps final references to the views of the fragment_push_lottery_two layout. Among them are a
 * cover image area, a NestedWebView, address and privacy rows, an agreement CheckBox, and the
 * ObserverRelativeLayout and ObservableScrollView containers. A concrete subclass maps the
 * inflated layout and calls the constructor, which copies each argument into a field unchanged.
 * The static inflate and bind overloads reach that subclass through DataBindingUtil with the
 * layout id. No bindable variables are declared here.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class PushLotteryTwoBinding extends ViewDataBinding {
	@NonNull
	public final TextView actionAgreement;
	/**
	 * Filled from the constructor argument named actionChangeCover.
	 */
	@NonNull
	public final TextView tipTv;
	@NonNull
	public final TextView addressNameTv;
	@NonNull
	public final LinearLayout allLl;
	@NonNull
	public final LinearLayout joinLayout;
	/**
	 * Filled from the agreeCheckBox argument.
	 */
	@NonNull
	public final CheckBox scChekbox;
	@NonNull
	public final ImageView coverIv;
	@NonNull
	public final LinearLayout coverLl;
	@NonNull
	public final RelativeLayout coverRl;
	@NonNull
	public final ImageView currentAddressIv;
	@NonNull
	public final LinearLayout currentAddressLl;
	@NonNull
	public final TextView currentAddressTv;
	/**
	 * bottomDefaultLayout and fontToolbarContainer are declared as plain View, so callers get no narrower widget
	 * type.
	 */
	@NonNull
	public final View bottomDefaultLayout;
	/**
	 * Filled from the dividerBottom argument, while bottomDefaultLayout takes dividerTop.
	 */
	@NonNull
	public final View fontToolbarContainer;
	@NonNull
	public final RelativeLayout privacyLayout;
	/**
	 * Filled from the privacyTypeTv argument.
	 */
	@NonNull
	public final TextView privacyTv;
	/**
	 * Filled from the scrollContainer argument, which PushLotteryTwoBindingImpl takes from slot 0,
	 * the layout root.
	 */
	@NonNull
	public final ObserverRelativeLayout rootLayout;
	@NonNull
	public final ObservableScrollView scrollView;
	@NonNull
	public final NestedWebView webView;

	/**
	 * Parameters are positional, and several names differ from the fields they fill, so callers
	 * must follow this order rather than the field names. localFieldCount is forwarded to
	 * ViewDataBinding.
	 */
	protected PushLotteryTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			TextView actionAgreement, TextView actionChangeCover, TextView addressNameTv, LinearLayout allLl,
			LinearLayout joinLayout, CheckBox agreeCheckBox, ImageView coverIv, LinearLayout coverLl,
			RelativeLayout coverRl, ImageView currentAddressIv, LinearLayout currentAddressLl,
			TextView currentAddressTv, View dividerTop, View dividerBottom, RelativeLayout privacyLayout,
			TextView privacyTypeTv, ObserverRelativeLayout scrollContainer, ObservableScrollView scrollView,
			NestedWebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.actionAgreement = actionAgreement;
		this.tipTv = actionChangeCover;
		this.addressNameTv = addressNameTv;
		this.allLl = allLl;
		this.joinLayout = joinLayout;
		this.scChekbox = agreeCheckBox;
		this.coverIv = coverIv;
		this.coverLl = coverLl;
		this.coverRl = coverRl;
		this.currentAddressIv = currentAddressIv;
		this.currentAddressLl = currentAddressLl;
		this.currentAddressTv = currentAddressTv;
		this.bottomDefaultLayout = dividerTop;
		this.fontToolbarContainer = dividerBottom;
		this.privacyLayout = privacyLayout;
		this.privacyTv = privacyTypeTv;
		this.rootLayout = scrollContainer;
		this.scrollView = scrollView;
		this.webView = webView;
	}

	@NonNull
	public static PushLotteryTwoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// The three-argument inflate and the one-view bind fall back to the default
		// DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PushLotteryTwoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Casts the binding that DataBindingUtil creates for this layout id; a layout mapped to
		// another binding class would throw ClassCastException here.
		return (PushLotteryTwoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_push_lottery_two,
				root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static PushLotteryTwoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PushLotteryTwoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, so the caller must add the root view
		// itself.
		return (PushLotteryTwoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_push_lottery_two,
				null, false, bindingComponent);
	}

	public static PushLotteryTwoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PushLotteryTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Builds the binding for a view that was already inflated from this layout, and casts it
		// to this type.
		return (PushLotteryTwoBinding) bind(bindingComponent, view, R.layout.fragment_push_lottery_two);
	}
}
