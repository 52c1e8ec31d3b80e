/*
 * Concrete binding for the statistics item layout rooted at a LinearLayout. It maps the view tree
 * into three slots and passes the content view as firstTextView and the title view as
 * secondTextView. It accepts a TableItemViewHolder through setVariable or setItem. executeBindings
 * only clears the dirty flags, so the item is held for getItem but nothing is written to the
 * views.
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
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.table.TableItemViewHolder;

public class TableItemBinding extends PrizeForwardStatisticsItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final LinearLayout mRootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		// Slot 1 is the title view and slot 2 the content view; the constructor passes slot 2
		// first, so firstTextView is R.id.content.
		sViewsWithIds.put(R.id.content, 2);
	}

	public TableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
		// -1 sets every bit, and invalidateAll below immediately replaces it with 2.
		this.mDirtyFlags = -1;
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
			// Id 50 is the only variable handled; a value there that is not a TableItemViewHolder
			// throws ClassCastException at the cast.
			case 50:
				setItem((TableItemViewHolder) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable TableItemViewHolder Item) {
		// Storing the item triggers no dirty flag and no rebind, so the views do not change.
		this.mItem = Item;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}
}
