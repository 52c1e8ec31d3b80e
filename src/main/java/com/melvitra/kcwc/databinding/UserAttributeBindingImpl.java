/*
 * Fills in the user attribute binding: it maps four slots, stores the fragment, and makes a click
 * on the type text call the fragment's openUserAnalysis through PositionClickListener. The dirty
 * mask uses bit 1 for a fragment change and bit 2 for a full invalidation. executeBindings clears
 * the mask and attaches the listener only when bit 2 was set, which the constructor ensures
 * through invalidateAll.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;

public class UserAttributeBindingImpl extends UserAttributeBinding implements PositionClickListener.Callback {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@Nullable
	private final View.OnClickListener mCallback1;
	@NonNull
	private final ConstraintLayout mRootLayout;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root and slot 1 the tagged type text. R.id.title fills slot 2, passed on
		// as mMoreText, and R.id.more_type fills slot 3, passed on as mArrowImage.
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.more_type, 3);
	}

	public UserAttributeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private UserAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
		this.mDirtyFlags = -1;
		// The type text was found by its tag, so that tag is cleared just like the root's.
		this.mTypeText.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// Created before invalidateAll so executeBindings has a listener to attach; 1 is the
		// callback id.
		this.mCallback1 = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any earlier bits with 2, the only bit executeBindings checks before
			// attaching the click listener.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case 50:
				setFragment((PFDetailFragment) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable PFDetailFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			// Bit 1 records the new fragment. The listener already attached keeps working because
			// onItemClick reads the field when the click happens.
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		PFDetailFragment Fragment = this.mFragment;
		// The click listener is only attached on a full invalidation
		if ((2 & dirtyFlags) != 0) {
			this.mTypeText.setOnClickListener(this.mCallback1);
		}
	}

	@Override
	public final void onItemClick(int position, View view) {
		PFDetailFragment fragment = this.mFragment;
		boolean fragmentJavaLangObjectNull = fragment != null;
		// A click with no fragment set is dropped, and the position argument plays no part.
		if (fragmentJavaLangObjectNull) {
			fragment.openUserAnalysis();
		}
	}
}
