/*
 * Concrete binding for fragment_lottery_result. The public constructor maps the root's view tree
 * into 15 slots. The private constructor gives fourteen of them to FragmentLotteryResultBinding
 * and keeps the slot-0 LinearLayout privately. There are no variables or observed fields, so a
 * single dirty bit makes up the whole rebind state: invalidateAll sets it and requests a rebind,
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

public class FragmentLotteryResultBindingImpl extends FragmentLotteryResultBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Ids fill slots 1 to 14, one per public view. Only slot 0, the LinearLayout, is left for
		// mapBindings to find by its layout tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.action_close , 1) ;
		sViewsWithIds.put( R.id.lottery_status_layout , 2) ;
		sViewsWithIds.put( R.id.open_status_win_frame , 3) ;
		sViewsWithIds.put( R.id.open_status_win_word , 4) ;
		sViewsWithIds.put( R.id.open_status_lose_word , 5) ;
		sViewsWithIds.put( R.id.open_status_win_person , 6) ;
		sViewsWithIds.put( R.id.all_join_num_frame , 7) ;
		sViewsWithIds.put( R.id.info_join_num , 8) ;
		sViewsWithIds.put( R.id.action_all_join_num , 9) ;
		sViewsWithIds.put( R.id.join_members , 10) ;
		sViewsWithIds.put( R.id.action_win_frame , 11) ;
		sViewsWithIds.put( R.id.action_win_create , 12) ;
		sViewsWithIds.put( R.id.action_win_share , 13) ;
		sViewsWithIds.put( R.id.action_common_create , 14) ;
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	/**
	 * -1L means every flag is pending until the first executeBindings runs.
	 */
	private long mDirtyFlags = -1L ;
	public FragmentLotteryResultBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) {
		// 15 slots: slot 0 plus fourteen id slots. The count must grow with the id table.
		this( bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private FragmentLotteryResultBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings ) {
		// Arguments follow the parent's parameter order, not the slot order. For example, slot 9,
		// actionAllJoinNum, comes first and slot 14, actionCommonCreate, third.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[9]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.Button) bindings[14]
			, (android.widget.Button) bindings[12]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.Button) bindings[13]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.support.v7.widget.RecyclerView) bindings[10]
			, (android.widget.FrameLayout) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.LinearLayout) bindings[3]
			, (android.support.v7.widget.RecyclerView) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Clears the tag mapBindings used for slot 0, then stores this binding on root for later
		// lookup from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll( ) {
		// Only one flag exists, so invalidation sets 0x1 and leaves the scheduling of
		// executeBindings to requestRebind.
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
		// The layout has no variables, so every id is accepted and ignored.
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
		// Reading and zeroing the flags under the lock is the whole effect, since no expressions
		// exist to evaluate.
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
