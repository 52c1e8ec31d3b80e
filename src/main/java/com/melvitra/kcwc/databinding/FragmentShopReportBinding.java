/*
 * Gives typed access to the views of the fragment_shop_report layout and holds one bindable
 * ShopReportFragment variable. The constructor stores fourteen final view references. Every static
 * inflate and bind factory ends in DataBindingUtil with R.layout.fragment_shop_report and casts
 * the result to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() instead. FragmentShopReportBindingImpl implements
 * setFragment, and that is where assigning the variable marks the binding dirty and schedules a
 * rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.report.ShopReportFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentShopReportBinding extends ViewDataBinding {

	/**
	 * Bound variable that the subclass writes in setFragment and getFragment returns unchanged; it
	 * stays null until a fragment is set.
	 */
	@Bindable
	protected ShopReportFragment fragment;

	@NonNull
	public final TextView addPicTitle;

	@NonNull
	public final TextView carName;

	@NonNull
	public final RecyclerView contentRv;

	@NonNull
	public final SimpleDraweeView coverImage;

	@NonNull
	public final CustomTextView infoBg;

	@NonNull
	public final Guideline leftLine;

	@NonNull
	public final TextView orgDes;

	@NonNull
	public final TextView orgDistance;

	@NonNull
	public final RecyclerView picRv;

	@NonNull
	public final TextView submitView;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final TextView titleBarText;

	@NonNull
	public final TextView titleName;

	@NonNull
	public final Guideline topLine;

	/**
	 * Receives views that the caller has already located in the inflated tree. localFieldCount
	 * goes to ViewDataBinding, which sizes its table of observed fields from it. Each view is
	 * assigned once, because the fields are final.
	 */
	protected FragmentShopReportBinding(DataBindingComponent bindingComponent, View root,
			int localFieldCount, TextView addPicTitle, TextView carName,
			RecyclerView contentRv, SimpleDraweeView coverImage,
			CustomTextView infoBg, Guideline leftLine, TextView orgDes,
			TextView orgDistance, RecyclerView picRv, TextView submitView,
			ImageButton backButton, TextView titleBarText, TextView titleName,
			Guideline topLine) {
		super(bindingComponent, root, localFieldCount);
		this.addPicTitle = addPicTitle;
		this.carName = carName;
		this.contentRv = contentRv;
		this.coverImage = coverImage;
		this.infoBg = infoBg;
		this.leftLine = leftLine;
		this.orgDes = orgDes;
		this.orgDistance = orgDistance;
		this.picRv = picRv;
		this.submitView = submitView;
		this.backButton = backButton;
		this.titleBarText = titleBarText;
		this.titleName = titleName;
		this.topLine = topLine;
	}

	/**
	 * The implementation decides whether a new fragment marks the binding dirty and requests a
	 * rebind.
	 */
	public abstract void setFragment(@Nullable ShopReportFragment fragment);

	@Nullable
	public ShopReportFragment getFragment() {
		return fragment;
	}

	/**
	 * Uses the default component. With attachToRoot true the new tree is added to root; with
	 * false, root only supplies layout parameters.
	 */
	@NonNull
	public static FragmentShopReportBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShopReportBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopReportBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_report, root, attachToRoot,
				bindingComponent);
	}

	/**
	 * Inflates with no parent and without attaching, so the caller must add getRoot() to a
	 * hierarchy itself.
	 */
	@NonNull
	public static FragmentShopReportBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShopReportBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopReportBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_shop_report, null, false, bindingComponent);
	}

	/**
	 * Wraps a view that already exists instead of inflating a new one.
	 */
	public static FragmentShopReportBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The cast assumes the view was inflated from fragment_shop_report; a view from another layout
	 * does not yield this type.
	 */
	public static FragmentShopReportBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentShopReportBinding) bind(bindingComponent,
				view, R.layout.fragment_shop_report);
	}
}
