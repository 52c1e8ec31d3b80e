/*
 * Abstract binding for the frag_redpack_openedempty layout. It exposes three views, image, caption
 * and title, plus one bindable RedpackEmptyViewHolder named data. Static inflate and bind
 * overloads create or attach the binding, filling in DataBindingUtil's default component when none
 * is given. getData reads the field directly, while setData is abstract. setHolder and getHolder
 * forward to setData and getData, so both pairs of names act on the same field. In
 * RedpackOpenedEmptyBindingImpl, setData only assigns the field.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.redpacknew.opened.RedpackEmptyViewHolder;

public abstract class RedpackOpenedEmptyBinding extends ViewDataBinding {

	/**
	 * Null until setData or setHolder assigns it, so getData and getHolder return null in that
	 * case.
	 */
	@Bindable
    protected RedpackEmptyViewHolder data;

	@NonNull
	public final ImageView image;
	@NonNull
	public final TextView caption;
	@NonNull
	public final TextView title;

	/**
	 * Views are stored by parameter position. In the implementation, caption is the view with id
	 * textView8 and title is the view with id title.
	 */
	protected RedpackOpenedEmptyBinding(DataBindingComponent bindingComponent,
			View root,
			int localFieldCount,
			ImageView image,
			TextView caption,
			TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
		this.caption = caption;
		this.title = title;
	}

	@NonNull
	public static RedpackOpenedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RedpackOpenedEmptyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// A null parent with attachToRoot false returns a detached tree, which the caller must
		// attach through binding.getRoot().
		return (RedpackOpenedEmptyBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.frag_redpack_openedempty, null, false, bindingComponent);
	}

	@NonNull
	public static RedpackOpenedEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RedpackOpenedEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RedpackOpenedEmptyBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.frag_redpack_openedempty, root, attachToRoot, bindingComponent);
	}

	public static RedpackOpenedEmptyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RedpackOpenedEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (RedpackOpenedEmptyBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.frag_redpack_openedempty);
	}

	@Nullable
	public RedpackEmptyViewHolder getData() {
		return data;
	}

	public abstract void setData(@Nullable RedpackEmptyViewHolder data);

	/**
	 * The layout's holder variable under the name the opened red packet page uses; same as setData.
	 */
	public void setHolder(@Nullable RedpackEmptyViewHolder holder) {
		setData(holder);
	}

	@Nullable
	public RedpackEmptyViewHolder getHolder() {
		return getData();
	}
}
