/*
 * Binds fragment_shop_title_item, whose root is itself the title TextView, so the bindings array
 * has a single slot. setViewHolder only stores the holder. executeBindings only clears the dirty
 * bits and leaves the text untouched.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.see.shop.view.TitleViewHolder;

public class FragmentShopTitleItemBindingImpl extends
		FragmentShopTitleItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Both are null because the layout has no includes and no views with ids to map. Only the
		// root is resolved.
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long parametermDirtyFlags = -1;

	public FragmentShopTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// A single slot is enough, because slot 0 is the root view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
				sIncludes, sViewsWithIds));
	}

	private FragmentShopTitleItemBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The root view itself becomes titleText, so the cast requires the layout's root to be a
		// TextView.
		super(bindingComponent, root, 0, (TextView) bindings[0]);
		this.titleText.setTag(null);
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
		// 50 is the view holder's variable id. Other ids return false.
		if (50 == variableId) {
			setViewHolder((TitleViewHolder) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewHolder(@Nullable TitleViewHolder viewHolder) {
		// Only stores the holder: no dirty bit is set and no rebind is requested.
		this.viewHolder = viewHolder;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long parametermDirtyFlags = 0;
		// Clears the bits under the lock so hasPendingBindings turns false. No view is written.
		synchronized (this) {
			parametermDirtyFlags = this.parametermDirtyFlags;
			this.parametermDirtyFlags = 0;
		}
	}

}
