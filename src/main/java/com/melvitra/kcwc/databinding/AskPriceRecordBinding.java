/*
 * Abstract binding for the activity_ask_price_record layout. It holds eleven of the layout's views
 * as public final fields and has no bindable variables. A concrete subclass passes the views to
 * the protected constructor, and callers get an instance through the static overloads. Each
 * inflate or bind overload without a DataBindingComponent fills in DataBindingUtil's default
 * component and forwards to its full form. That form inflates or binds activity_ask_price_record
 * and casts the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AskPriceRecordBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ImageView image;
	@NonNull
	public final TextView title;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final RecyclerView recordList;
	@NonNull
	public final ImageButton backButton;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final RelativeLayout emptyLayout;
	@NonNull
	public final TextView footerText;

	/**
	 * Stores each view argument in the field of the same name, in parameter order. Root and
	 * localFieldCount go straight to ViewDataBinding.
	 */
	protected AskPriceRecordBinding(DataBindingComponent bindingComponent,
			View root,
			int localFieldCount,
			LinearLayout container,
			ImageView image,
			TextView title,
			ImageView icon,
			TextView subtitle,
			TextView timeText,
			RecyclerView recordList,
			ImageButton backButton,
			TextView priceText,
			RelativeLayout emptyLayout,
			TextView footerText) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.image = image;
		this.title = title;
		this.icon = icon;
		this.subtitle = subtitle;
		this.timeText = timeText;
		this.recordList = recordList;
		this.backButton = backButton;
		this.priceText = priceText;
		this.emptyLayout = emptyLayout;
		this.footerText = footerText;
	}

	@NonNull
	public static AskPriceRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static AskPriceRecordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// A null parent with attachToRoot false leaves the inflated tree detached, so the caller
		// must add binding.getRoot() to a parent itself.
		return (AskPriceRecordBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_ask_price_record, null, false, bindingComponent);
	}

	@NonNull
	public static AskPriceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static AskPriceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The inflated tree is added to root only when attachToRoot is true and root is non-null.
		return (AskPriceRecordBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_ask_price_record, root, attachToRoot, bindingComponent);
	}

	public static AskPriceRecordBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static AskPriceRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Uses the inherited static bind with this layout id. The cast assumes the view was
		// inflated from activity_ask_price_record.
		return (AskPriceRecordBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_ask_price_record);
	}
}
