/*
 * Finds the name, time and change TextViews and the root of fragment_koi_manage_auth_quan_rc_item,
 * and hands the TextViews to QuanRecordItemBinding. The holder is stored through setVariable or
 * setItemHolder but drives no view update. executeBindings only copies and clears dirtyFlags, and
 * invalidateAll, which sets 0x2 and requests a rebind, is the only method that raises them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordItemViewHolder;

public class QuanRecordItemBindingImpl extends QuanRecordItemBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.name, 1);
		viewsWithIds.put(R.id.time, 2);
		viewsWithIds.put(R.id.change, 3);
	}

	@NonNull
	private final android.support.constraint.ConstraintLayout rootLayout;

	public QuanRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root at 0, plus name, time and change at 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private QuanRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes slot 3, then 1, then 2, to match the base order change, name, time.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1],
				(android.widget.TextView) bindings[2]);
		this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Leaves 0x2 in dirtyFlags in place of the all-ones initializer, so hasPendingBindings
		// stays true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// BR.itemHolder is the id that stores itemHolder. Other ids return false.
		if (BR.itemHolder == variableId) {
			setItemHolder((QuanRecordItemViewHolder) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemHolder(@Nullable QuanRecordItemViewHolder ItemHolder) {
		// Only stores the holder for getItemHolder. It sets no dirty bit and requests no rebind.
		this.itemHolder = ItemHolder;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;
}
