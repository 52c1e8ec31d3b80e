/*
 * Concrete binding for fragment_push_nomal_lottery_one. mapBindings fills a 28-slot array:
 * viewIdMap places 27 view ids in slots 1 to 27, and slot 0 is the NestedScrollView root. The
 * private constructor casts each slot and passes it positionally to PushNormalLotteryOneBinding.
 * No variables or observables are bound, so the only state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PushNormalLotteryOneBindingImpl extends PushNormalLotteryOneBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		// For example, value_open_min_num maps to 19, so bindings[19] is cast to EditText and
		// stored as openMinNumEdit. A new view needs both a map entry and a matching constructor
		// argument.
		viewIdMap.put(R.id.action_lottery_model, 1);
		viewIdMap.put(R.id.container_coupon, 2);
		viewIdMap.put(R.id.coupon_list, 3);
		viewIdMap.put(R.id.action_add_coupon, 4);
		viewIdMap.put(R.id.container_base_settings, 5);
		viewIdMap.put(R.id.action_join_area, 6);
		viewIdMap.put(R.id.value_join_area, 7);
		viewIdMap.put(R.id.action_join_group, 8);
		viewIdMap.put(R.id.value_join_group, 9);
		viewIdMap.put(R.id.switch_join_follow, 10);
		viewIdMap.put(R.id.action_join_follow_time, 11);
		viewIdMap.put(R.id.value_join_follow_time, 12);
		viewIdMap.put(R.id.container_open_settings, 13);
		viewIdMap.put(R.id.action_open_setting, 14);
		viewIdMap.put(R.id.value_open_setting, 15);
		viewIdMap.put(R.id.action_open_time, 16);
		viewIdMap.put(R.id.value_open_time, 17);
		viewIdMap.put(R.id.auto_open_num_limit, 18);
		viewIdMap.put(R.id.value_open_min_num, 19);
		viewIdMap.put(R.id.value_open_win_num, 20);
		viewIdMap.put(R.id.container_open_affect, 21);
		viewIdMap.put(R.id.sex_switch, 22);
		viewIdMap.put(R.id.value_sex_man, 23);
		viewIdMap.put(R.id.value_sex_woman, 24);
		viewIdMap.put(R.id.seek_bar_sex, 25);
		viewIdMap.put(R.id.value_year_range, 26);
		viewIdMap.put(R.id.seek_bar_year, 27);
	}

	/**
	 * Stays -1 until the constructor's invalidateAll sets it to 1. hasPendingBindings reports true
	 * while it is nonzero.
	 */
	private long dirtyFlags = -1;

	public PushNormalLotteryOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 28 slots: the root at 0 plus ids 1 to 27.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, bindingInfo, viewIdMap));
	}

	private PushNormalLotteryOneBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// A cast that does not match the view in its slot throws ClassCastException here, before
		// any field is assigned.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
				(android.widget.RelativeLayout) bindings[6],
				(android.widget.RelativeLayout) bindings[11],
				(android.widget.RelativeLayout) bindings[8],
				(android.widget.TextView) bindings[1], (android.widget.RelativeLayout) bindings[14],
				(android.widget.RelativeLayout) bindings[16],
				(android.widget.RelativeLayout) bindings[18],
				(android.widget.LinearLayout) bindings[5],
				(android.widget.LinearLayout) bindings[2],
				(android.widget.LinearLayout) bindings[21],
				(android.widget.LinearLayout) bindings[13],
				(android.support.v7.widget.RecyclerView) bindings[3],
				(android.support.v4.widget.NestedScrollView) bindings[0],
				(android.widget.SeekBar) bindings[25], (com.jaygoo.widget.RangeSeekBar) bindings[27],
				(android.widget.Switch) bindings[22], (android.widget.Switch) bindings[10],
				(android.widget.TextView) bindings[7],
				(android.widget.TextView) bindings[12], (android.widget.TextView) bindings[9],
				(android.widget.EditText) bindings[19], (android.widget.TextView) bindings[15],
				(android.widget.TextView) bindings[17], (android.widget.EditText) bindings[20],
				(android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24],
				(android.widget.TextView) bindings[26]);
		// Clears the root's tag once mapping has used it, then setRootTag ties this binding to
		// root.
		this.scrollView.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and schedules the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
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
		// Accepts every id without storing anything.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// No observable fields are registered, since localFieldCount is 0, so every change is
		// reported as not handled.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and zeroing under the lock clears the pending state as one step; nothing is
			// applied to the views.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
