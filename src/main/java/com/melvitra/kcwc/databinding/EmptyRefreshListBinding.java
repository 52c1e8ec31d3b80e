/*
 * Connects a layout that has a refresh container, an empty view and a ListView to the
 * FragmentJustListviewBinding fields, and holds no variables of its own. The constructor fills a
 * four-slot view array, hands slots 2, 3 and 0 to the base, keeps slot 1 for itself and then marks
 * the binding dirty. executeBindings only clears that mark, because no view takes a bound value.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public class EmptyRefreshListBinding extends FragmentJustListviewBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.empty_content, 2);
		viewsWithIds.put(R.id.list_data, 3);
	}

	@NonNull
	private final FrameLayout rootLayout;

	public EmptyRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 4 is one more than the highest slot used, 3. Slots 0 and 1 have no entry
		// in the id table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private EmptyRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.view.View) bindings[2], (android.widget.ListView) bindings[3],
				(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]);
		this.rootLayout = (FrameLayout) bindings[1];
		// Clears the tags on the two views that have no table entry once they have been found.
		// setRootTag then records this binding on the root.
		this.rootLayout.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// Replaces the all-ones field initializer with 0x1, so hasPendingBindings reports true
		// until one executeBindings pass runs.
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
		// Stores nothing and returns true for every id.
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
