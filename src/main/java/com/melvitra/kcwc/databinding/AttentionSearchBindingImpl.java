/*
 * Binds the views of a layout holding a ListView inside a SmartRefreshLayout, an EditText, image
 * buttons and text views to the fields of ActivityBusinessAttentionBinding. This layout has no
 * data variables or expressions. The public constructor has mapBindings walk the root view into a
 * 12-slot array, and the private constructor hands eleven of those slots to the base class. After
 * that, one dirty bit drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class AttentionSearchBindingImpl extends ActivityBusinessAttentionBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 11 are filled from these view ids. Slot 0 has no entry here, so mapBindings
		// must reach that view by its layout tag rather than by id.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.title_layout , 1) ;
		sViewsWithIds.put( R.id.title_bar_back , 2) ;
		sViewsWithIds.put( R.id.title_bar_text , 3) ;
		sViewsWithIds.put( R.id.pop_hint , 4) ;
		sViewsWithIds.put( R.id.attention_search , 5) ;
		sViewsWithIds.put( R.id.title_function_btn , 6) ;
		sViewsWithIds.put( R.id.search_content , 7) ;
		sViewsWithIds.put( R.id.rl_modulename_refresh , 8) ;
		sViewsWithIds.put( R.id.attention_lv , 9) ;
		sViewsWithIds.put( R.id.empty_layout , 10) ;
		sViewsWithIds.put( R.id.msgTv2 , 11) ;
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout rootLayout;
	/**
	 * Starts with every bit set, so hasPendingBindings already reports true before the
	 * constructor's invalidateAll narrows the value to 0x1.
	 */
	private long mDirtyFlags = -1L ;
	public AttentionSearchBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) {
		// 12 is the array length: slot 0 plus the eleven id slots above. Mapping another id means
		// raising this count to match.
		this( bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private AttentionSearchBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
		// The casts follow the base constructor's parameter order, not the slot numbers. For
		// example, slot 9, the ListView, is the first view argument and slot 1 is the last.
		super(bindingComponent, root, 0
			, (android.widget.ListView) bindings[9]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.RelativeLayout) bindings[10]
			, (android.widget.TextView) bindings[11]
			, (android.widget.ImageView) bindings[4]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
			, (android.widget.EditText) bindings[7]
			, (android.widget.ImageButton) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (com.melvitra.kcwc.view.FunctionView) bindings[6]
			, (android.widget.RelativeLayout) bindings[1]
			);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		// Clears the tag mapBindings used to find this view. setRootTag then records this binding
		// on root so it can be looked up from the view later.
		this.rootLayout.setTag(null);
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
		// Takes and clears the flags under the lock. With no expressions to apply, the only effect
		// is that hasPendingBindings returns false afterwards.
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
