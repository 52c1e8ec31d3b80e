/*
 * Finds the root LinearLayout and the child_tabs RecyclerView of fragment_key_statistic_child,
 * passes the RecyclerView to KeyStatisticChildBinding and keeps the root privately. With no
 * variables and no observed fields, the binding cycle only changes dirtyFlags. The constructor's
 * invalidateAll sets 0x1, and executeBindings clears it under the lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class KeyStatisticChildBindingImpl extends KeyStatisticChildBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// child_tabs is also in KeyStatisticBindingImpl2's table. Each binding searches only its
		// own root's tree, so the shared id does not clash.
		viewsWithIds.put(R.id.child_tabs, 1);
	}

	@NonNull
	private final LinearLayout rootLayout;

	public KeyStatisticChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: 0 for the root, which has no table entry, and 1 for child_tabs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	private KeyStatisticChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.support.v7.widget.RecyclerView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's tag after lookup, and setRootTag then records this binding on the root
		// before the first invalidateAll.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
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
		// Returns true for any id while storing nothing.
		boolean variableSet = true;
		return variableSet;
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
