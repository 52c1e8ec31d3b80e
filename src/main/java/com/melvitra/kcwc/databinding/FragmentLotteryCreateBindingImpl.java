/*
 * Concrete binding for fragment_lottery_create. The public constructor maps the root's view tree
 * into an 8-slot array. The private constructor passes six of those slots to
 * FragmentLotteryCreateBinding and keeps the slot-0 CoordinatorLayout and slot-1 FrameLayout as
 * private fields. There are no variables or observed fields, so the rebind cycle only moves one
 * dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentLotteryCreateBindingImpl extends FragmentLotteryCreateBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Ids take slots 2 to 7. Slots 0 and 1, the CoordinatorLayout and FrameLayout, have no id
		// entry and are located through their layout tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.empty_content , 2) ;
		sViewsWithIds.put( R.id.shows_count , 3) ;
		sViewsWithIds.put( R.id.refreshLayout , 4) ;
		sViewsWithIds.put( R.id.shows_list , 5) ;
		sViewsWithIds.put( R.id.content_empty , 6) ;
		sViewsWithIds.put( R.id.hint , 7) ;
	}
	// views
	@NonNull
	private final android.support.design.widget.CoordinatorLayout rootLayout;
	@NonNull
	private final android.widget.FrameLayout frameLayout;
	/**
	 * -1L keeps everything pending until the first executeBindings. invalidateAll later sets it to
	 * 0x1, the only flag this class defines.
	 */
	private long mDirtyFlags = -1L ;
	public FragmentLotteryCreateBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) {
		// 8 slots: 0 and 1 found by tag, plus the six id slots 2 to 7.
		this( bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private FragmentLotteryCreateBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[6]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[7]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.support.v7.widget.RecyclerView) bindings[5]
			);
		this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
		// Clearing the tags mapBindings relied on leaves each view's plain tag free for other
		// code.
		this.rootLayout.setTag(null);
		this.frameLayout = (android.widget.FrameLayout) bindings[1];
		this.frameLayout.setTag(null);
		setRootTag(root);
		// Requesting a rebind from the constructor means the first executeBindings runs without
		// the caller asking for it.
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
		// The layout declares no variables, so any id is accepted and nothing is stored.
		boolean variableSet = true;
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
