/*
 * Concrete binding for fragment_lottery_join. The public constructor maps the root's tree into 9
 * slots. The private constructor gives seven of them to FragmentLotteryJoinBinding and holds the
 * slot-0 CoordinatorLayout and slot-1 FrameLayout itself. With no variables or observed fields,
 * state is a single dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentLotteryJoinBindingImpl extends FragmentLotteryJoinBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Id slots run from 2 to 8. Slots 0 and 1 are found by tag, since they have no entry here.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.empty_content , 2) ;
		sViewsWithIds.put( R.id.shows_count , 3) ;
		sViewsWithIds.put( R.id.shows_classify , 4) ;
		sViewsWithIds.put( R.id.refreshLayout , 5) ;
		sViewsWithIds.put( R.id.shows_list , 6) ;
		sViewsWithIds.put( R.id.content_empty , 7) ;
		sViewsWithIds.put( R.id.hint , 8) ;
	}
	// views
	@NonNull
	private final android.support.design.widget.CoordinatorLayout rootLayout;
	@NonNull
	private final android.widget.FrameLayout frameLayout;
	private long mDirtyFlags = -1L ;
	public FragmentLotteryJoinBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) {
		// 9 slots: the two tagged views plus the seven id slots 2 to 8.
		this( bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private FragmentLotteryJoinBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
		// Arguments follow the parent's parameter order. For example, slot 4, showsClassify, is
		// passed before slot 3, showsCount.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[7]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[8]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.support.v7.widget.RecyclerView) bindings[6]
			);
		this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.frameLayout = (android.widget.FrameLayout) bindings[1];
		// After mapping, the tags mapBindings used are cleared, and setRootTag records this
		// binding on root.
		this.frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll( ) {
		synchronized(this) {
				// 0x1 is the only flag, so any invalidation simply marks the whole binding dirty.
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
		return variableSet;
	}
	@Override
	protected boolean onFieldChange( int localFieldId , Object object , int fieldId )  {
		// No fields are observed, so no change ever marks the binding dirty and false is always
		// returned.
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
