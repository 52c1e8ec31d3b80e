/*
 * Finds the views of fragment_key_statistic and passes them to KeyStatisticBinding2, then runs a
 * binding cycle that updates no views, because setVariable and onFieldChange act on nothing. The
 * id table assigns slots 1 to 22, and mapBindings fills a 23-slot array in which slot 0 has no
 * table entry. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the
 * instance lock. invalidateAll sets 0x1 and requests a rebind, and executeBindings copies the
 * flags and clears them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class KeyStatisticBindingImpl2 extends KeyStatisticBinding2 {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.action_event_frame, 1);
		viewsWithIds.put(R.id.v_event_name, 2);
		viewsWithIds.put(R.id.v1_total, 3);
		viewsWithIds.put(R.id.v1_wait_rob, 4);
		viewsWithIds.put(R.id.v1_wait_deal, 5);
		viewsWithIds.put(R.id.v1_dealed, 6);
		viewsWithIds.put(R.id.v2_present, 7);
		viewsWithIds.put(R.id.v2_used, 8);
		viewsWithIds.put(R.id.v2_unused, 9);
		viewsWithIds.put(R.id.v2_unmarked, 10);
		viewsWithIds.put(R.id.v3_total, 11);
		viewsWithIds.put(R.id.v3_unget, 12);
		viewsWithIds.put(R.id.v3_undeal, 13);
		viewsWithIds.put(R.id.v4_rob, 14);
		viewsWithIds.put(R.id.v4_rob_unit, 15);
		viewsWithIds.put(R.id.v4_deal, 16);
		viewsWithIds.put(R.id.v4_deal_unit, 17);
		viewsWithIds.put(R.id.child_tab, 18);
		viewsWithIds.put(R.id.rob_rank, 19);
		// child_tabs_rob and child_tabs land in slots 20 and 22, which the constructor passes as
		// robRankList and dealRankList. child_tab, in slot 18, is the TabLayout.
		viewsWithIds.put(R.id.child_tabs_rob, 20);
		viewsWithIds.put(R.id.deal_rank, 21);
		viewsWithIds.put(R.id.child_tabs, 22);
	}

	public KeyStatisticBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 23 is one more than the highest slot, 22, so every index in the table fits in the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
	}

	private KeyStatisticBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order. For example, dealRankList is
		// slot 22 and robRankList is slot 20. Misplacing two same-typed slots compiles silently.
		super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1],
				(com.melvitra.kcwc.view.tablayout.TabLayout) bindings[18],
				(android.support.v7.widget.RecyclerView) bindings[22],
				(android.support.v7.widget.RecyclerView) bindings[20], (android.widget.LinearLayout) bindings[21],
				(android.support.v4.widget.NestedScrollView) bindings[0], (android.widget.LinearLayout) bindings[19],
				(android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[7], (android.widget.TextView) bindings[10],
				(android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8],
				(android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13],
				(android.widget.TextView) bindings[12], (android.widget.TextView) bindings[16],
				(android.widget.TextView) bindings[17], (android.widget.TextView) bindings[14],
				(android.widget.TextView) bindings[15], (android.widget.TextView) bindings[2]);
		// Only slot 0, contentScroll, has its tag cleared here, before setRootTag records this
		// binding on the root.
		this.contentScroll.setTag(null);
		setRootTag(root);
		// Overwrites the all-ones initializer with 0x1, so the binding reports a pending pass
		// until executeBindings has run once.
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
		// Returns true for any id without storing a value.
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
		// The flags are copied and cleared inside one lock. A concurrent invalidateAll therefore
		// either lands before the copy or leaves 0x1 for the next pass. No view work follows.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;
}
