/*
 * Binds fragment_shop_share_top by locating its six views once. Besides that, it only keeps a
 * ShopHomeFragment reference. setFragment stores the reference without marking anything dirty or
 * requesting a rebind. executeBindings only clears the dirty bits and writes to no view, so the
 * fragment has no effect on the views here. As the header of FragmentShopShareBindingImpl, this
 * binding gets invalidated and executed through the parent.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment;

public class FragmentShopShareTopBindingImpl extends
		FragmentShopShareTopBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps view ids to slots 1 to 5 of the 6-entry bindings array. Slot 0 is the root layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cover, 1);
		sViewsWithIds.put(R.id.point_root, 2);
		sViewsWithIds.put(R.id.point, 3);
		sViewsWithIds.put(R.id.point_div, 4);
		sViewsWithIds.put(R.id.punch, 5);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Only bit 0x2, set by invalidateAll, is ever written. The starting -1 is replaced when the
	 * constructor calls invalidateAll.
	 */
	private long parametermDirtyFlags = -1;

	public FragmentShopShareTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
				sIncludes, sViewsWithIds));
	}

	private FragmentShopShareTopBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots are mapped as follows: slot 1 becomes ivLogo, 3 becomes tvScore, 4 becomes
		// pointDivider, 2 becomes pointRoot and 5 becomes tvPunchCount. They must stay in step
		// with sViewsWithIds.
		super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1],
				(TextView) bindings[3], (View) bindings[4],
				(View) bindings[2], (TextView) bindings[5]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			parametermDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (parametermDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 50 is the fragment variable's id. Other ids return false.
		if (50 == variableId) {
			setFragment((ShopHomeFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable ShopHomeFragment fragment) {
		// Only stores the fragment: no dirty bit is set, no change is notified and no rebind is
		// requested.
		this.fragment = fragment;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clears the pending bits so hasPendingBindings reports false. No view is updated.
		long parametermDirtyFlags = 0;
		synchronized (this) {
			parametermDirtyFlags = this.parametermDirtyFlags;
			this.parametermDirtyFlags = 0;
		}
	}

}
