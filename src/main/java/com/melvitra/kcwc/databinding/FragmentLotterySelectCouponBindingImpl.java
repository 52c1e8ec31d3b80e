/*
 * Concrete binding for fragment_lottery_select_coupon. The public constructor maps the root's tree
 * into 5 slots. The private constructor gives four of them to FragmentLotterySelectCouponBinding,
 * with slot 0 passed on as refreshLayout, and keeps the slot-1 LinearLayout in the private
 * rootLayout field. Having no variables or observed fields, it tracks only one dirty bit:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentLotterySelectCouponBindingImpl extends FragmentLotterySelectCouponBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Ids take slots 2 to 4. Slots 0 and 1 have no entry here, so mapBindings finds them by
		// their layout tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.empty_content , 2) ;
		sViewsWithIds.put( R.id.search_content , 3) ;
		sViewsWithIds.put( R.id.coupon_list , 4) ;
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	private long mDirtyFlags = -1L ;
	public FragmentLotterySelectCouponBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) {
		// 5 slots: the two tagged views at 0 and 1 plus id slots 2 to 4.
		this( bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentLotterySelectCouponBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
		// Here slot 0 is a SmartRefreshLayout handed to the parent as refreshLayout, unlike the
		// other bindings, where slot 0 is kept privately.
		super(bindingComponent, root, 0
			, (android.support.v7.widget.RecyclerView) bindings[4]
			, (android.view.View) bindings[2]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
			, (android.widget.EditText) bindings[3]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[1];
		this.rootLayout.setTag(null);
		// Both tagged views, slot 1 through rootLayout and slot 0 through refreshLayout, have
		// their mapping tags cleared before the binding is recorded on root.
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll( ) {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings( ) {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable( int variableId , @Nullable Object variable )  {
		boolean variableSet = true;
		// Nothing is stored, since the layout declares no variables; every id returns true.
		return variableSet;
	}
	@Override
	protected boolean onFieldChange( int localFieldId , Object object , int fieldId )  {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		// Only clears the pending flag under the lock, so hasPendingBindings turns false; no view
		// is changed.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
