/*
 * Abstract binding for the frag_redpack_recomd layout. It exposes a detail button, a cover image
 * view and a title view, plus one bindable RedpackAwardViewHolder named data. Static inflate and
 * bind overloads create or attach the binding, using DataBindingUtil's default component when none
 * is passed. getData reads the field directly, while setData is abstract. setHolder and getHolder
 * forward to setData and getData, so both pairs of names reach the same field.
 * RedpackRecomdBindingImpl is the concrete subclass shown.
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
import com.melvitra.kcwc.redpacknew.opened.RedpackAwardViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RedpackRecomdBinding extends ViewDataBinding {

	/**
	 * Null until setData or setHolder assigns it, so getData and getHolder can return null.
	 */
	@Bindable
    protected RedpackAwardViewHolder data;

	/**
	 * detailButton is typed as this app's CustomTextView, not as a Button. In the implementation
	 * it is the view with id gotoDetailBtn.
	 */
	@NonNull
	public final CustomTextView detailButton;
	@NonNull
	public final SimpleDraweeView coverView;
	@NonNull
	public final TextView titleView;

	/**
	 * Parameter order is detailButton, coverView, titleView. The implementation's array slots run coverView 1,
	 * titleView 2, detail button 3, so order here and slot order differ.
	 */
	protected RedpackRecomdBinding(DataBindingComponent bindingComponent,
			View root,
			int localFieldCount,
			CustomTextView detailButton,
			SimpleDraweeView coverView,
			TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.detailButton = detailButton;
		this.coverView = coverView;
		this.titleView = titleView;
	}

	@NonNull
	public static RedpackRecomdBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RedpackRecomdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// A null parent with attachToRoot false returns a detached tree, which the caller must
		// attach through binding.getRoot().
		return (RedpackRecomdBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.frag_redpack_recomd, null, false, bindingComponent);
	}

	@NonNull
	public static RedpackRecomdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RedpackRecomdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The tree is added to root only when attachToRoot is true and root is non-null.
		return (RedpackRecomdBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.frag_redpack_recomd, root, attachToRoot, bindingComponent);
	}

	public static RedpackRecomdBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RedpackRecomdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The cast assumes the view was inflated from frag_redpack_recomd.
		return (RedpackRecomdBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.frag_redpack_recomd);
	}

	@Nullable
	public RedpackAwardViewHolder getData() {
		return data;
	}

	/**
	 * Abstract; in RedpackRecomdBindingImpl it only assigns the field.
	 */
	public abstract void setData(@Nullable RedpackAwardViewHolder data);

	/**
	 * The layout's holder variable under the name the opened red packet page uses; same as setData.
	 */
	public void setHolder(@Nullable RedpackAwardViewHolder holder) {
		setData(holder);
	}

	@Nullable
	public RedpackAwardViewHolder getHolder() {
		return getData();
	}
}
