/*
 * Keeps the views of the fragment_real_name_auth_succeed layout: an icon, title and message texts,
 * a close ImageButton, a confirm text, and a ConstraintLayout Guideline. It also holds an
 * AuthSucceedDialogFragment as a bindable property, which stays null until setDialog, implemented
 * by a subclass, is called. The static inflate and bind overloads create that subclass through
 * DataBindingUtil with the layout id, using the default DataBindingComponent when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthSucceedDialogFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RealNameAuthSucceedBinding extends ViewDataBinding {
	@NonNull
	public final CustomTextView messageText;
	@NonNull
	public final ImageButton closeButton;
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final ImageView successIcon;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView confirmText;
	/**
	 * Read through getDialog and written only by a subclass's setDialog.
	 */
	@Bindable
	protected AuthSucceedDialogFragment dialog;

	/**
	 * Arguments are stored by name, and the order here differs from the field declarations: icon,
	 * title, message, close, confirm, guideline.
	 */
	protected RealNameAuthSucceedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			ImageView successIcon, TextView titleText, CustomTextView messageText,
			ImageButton closeButton, TextView confirmText, Guideline guideline) {
		super(bindingComponent, root, localFieldCount);
		this.successIcon = successIcon;
		this.titleText = titleText;
		this.messageText = messageText;
		this.closeButton = closeButton;
		this.confirmText = confirmText;
		this.guideline = guideline;
	}

	public abstract void setDialog(@Nullable AuthSucceedDialogFragment dialog);

	@Nullable
	public AuthSucceedDialogFragment getDialog() {
		return dialog;
	}

	@NonNull
	public static RealNameAuthSucceedBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RealNameAuthSucceedBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only if DataBindingUtil maps this layout id to a subclass of this type.
		return (RealNameAuthSucceedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_succeed,
				root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RealNameAuthSucceedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RealNameAuthSucceedBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent and not attached, so the caller must place the root view itself.
		return (RealNameAuthSucceedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_succeed,
				null, false, bindingComponent);
	}

	public static RealNameAuthSucceedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static RealNameAuthSucceedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Builds the binding for a view that was already inflated from this layout.
		return (RealNameAuthSucceedBinding) bind(bindingComponent, view,
				R.layout.fragment_real_name_auth_succeed);
	}
}
