/*
 * Wires the back button of fragment_koi_manage_auth_quan_rc to the bound QuanRecordFragment. The
 * constructor finds six views and creates one PositionClickListener that calls back into
 * onItemClick. It then calls invalidateAll, whose bit 0x2 makes the next executeBindings attach
 * that listener. setFragment stores the fragment, sets bit 0x1 and notifies id 50, but
 * executeBindings acts only on 0x2. onItemClick reads the fragment at click time and calls
 * dismissDialog on it when it is non-null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordFragment;
import com.melvitra.kcwc.listener.PositionClickListener;

public class QuanRecordAuthBindingImpl extends QuanRecordAuthBinding implements PositionClickListener.Callback {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.title_bar_text, 2);
		viewsWithIds.put(R.id.top_line, 3);
		// Slots 2 to 5 come from this table. Slot 1, the back button, and slot 0, the root, have
		// no entry here.
		viewsWithIds.put(R.id.rl_modulename_refresh, 4);
		viewsWithIds.put(R.id.car_list_rv, 5);
	}

	// listeners
	private final android.view.View.OnClickListener clickListener;

	@NonNull
	private final android.support.constraint.ConstraintLayout rootLayout;

	public QuanRecordAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots cover indices 0 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	private QuanRecordAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.support.v7.widget.RecyclerView) bindings[5],
				(cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[4], (android.widget.ImageButton) bindings[1],
				(android.widget.TextView) bindings[2], (android.support.constraint.Guideline) bindings[3]);
		this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Clears the tags on the two views that have no table entry. setRootTag then records this
		// binding on the root.
		this.backButton.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new PositionClickListener(this, 1);
		// The listener already exists before this call, so the 0x2 pass it schedules has a
		// listener to attach. invalidateAll sets 0x2 alone, not 0x3.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// 50 is the only id accepted and equals the id notified in setFragment, so the two must
		// change together. Any other id returns false and stores nothing.
		if (50 == variableId) {
			setFragment((QuanRecordFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable QuanRecordFragment Fragment) {
		this.fragment = Fragment;
		synchronized (this) {
			// The OR keeps any pending 0x2, so the listener is still attached on the next pass.
			// Right after construction the flags are 0x2, and setFragment makes them 0x3.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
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
		QuanRecordFragment fragment = this.fragment;
		// Set only after invalidateAll. A pass started by setFragment alone, with flags 0x1,
		// leaves the listener as it is.
		if ((dirtyFlags & 0x2L) != 0) {
			this.backButton.setOnClickListener(this.clickListener);
		}
	}
	// Listener Stub Implementations

	@Override
	public final void onItemClick(int position, android.view.View view) {
		// fragment != null
		boolean fragmentJavaLangObjectNull = false;
		// fragment
		QuanRecordFragment fragment = this.fragment;
		// fragment != null
		fragmentJavaLangObjectNull = (fragment) != (null);
		// fragment != null
		if (fragmentJavaLangObjectNull) {

			// The fragment is read at click time, so a click before setFragment, or after
			// setFragment(null), does nothing. The position argument is never consulted.
			fragment.dismissDialog();
		}
	}
	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
		flag 0 (0x1L): fragment
		flag 1 (0x2L): null
	flag mapping end*/
}
