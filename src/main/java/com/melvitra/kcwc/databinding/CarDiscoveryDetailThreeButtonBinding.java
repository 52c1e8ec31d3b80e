/*
 * Wraps the views of the activity_car_discovey_detail_3_button layout. It keeps final references
 * to a RelativeLayout container and four ImageView icons, plus a bindable CarDiscoveryActions
 * handler. Callers get instances from the static inflate and bind factories, which pass the layout
 * id to DataBindingUtil. A concrete subclass supplies the views to the constructor and implements
 * setHandler.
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
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions;

public abstract class CarDiscoveryDetailThreeButtonBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout buttonContainer;
	@NonNull
	public final ImageView firstButtonIcon;
	@NonNull
	public final ImageView secondButtonIcon;
	@NonNull
	public final ImageView thirdButtonIcon;
	@NonNull
	public final ImageView fourthButtonIcon;
	/**
	 * Starts null and is written only through a subclass's setHandler; getHandler returns it as
	 * is, so callers must allow for null.
	 */
	@Bindable
	protected CarDiscoveryActions handler;

	/**
	 * The subclass passes views it has already found in the inflated layout. localFieldCount goes
	 * to ViewDataBinding, which sizes its tracking of observable fields from it.
	 */
	protected CarDiscoveryDetailThreeButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			RelativeLayout buttonContainer, ImageView firstButtonIcon, ImageView secondButtonIcon,
			ImageView thirdButtonIcon, ImageView fourthButtonIcon) {
		super(bindingComponent, root, localFieldCount);
		this.buttonContainer = buttonContainer;
		this.firstButtonIcon = firstButtonIcon;
		this.secondButtonIcon = secondButtonIcon;
		this.thirdButtonIcon = thirdButtonIcon;
		this.fourthButtonIcon = fourthButtonIcon;
	}

	public abstract void setHandler(@Nullable CarDiscoveryActions handler);

	@Nullable
	public CarDiscoveryActions getHandler() {
		return handler;
	}

	@NonNull
	public static CarDiscoveryDetailThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// The three-argument inflate and the one-view bind both fall back to the process-wide
		// default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CarDiscoveryDetailThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only if DataBindingUtil maps this layout id to a subclass of this type;
		// otherwise ClassCastException is thrown here. A non-null root with attachToRoot false
		// still supplies layout params.
		return (CarDiscoveryDetailThreeButtonBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_car_discovey_detail_3_button, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static CarDiscoveryDetailThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CarDiscoveryDetailThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// With a null parent, the root is not attached and gets no layout params from a parent, so
		// the caller must add it to a container itself.
		return (CarDiscoveryDetailThreeButtonBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_car_discovey_detail_3_button, null, false, bindingComponent);
	}

	public static CarDiscoveryDetailThreeButtonBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static CarDiscoveryDetailThreeButtonBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (CarDiscoveryDetailThreeButtonBinding) bind(bindingComponent,
				view, R.layout.activity_car_discovey_detail_3_button);
	}
}
