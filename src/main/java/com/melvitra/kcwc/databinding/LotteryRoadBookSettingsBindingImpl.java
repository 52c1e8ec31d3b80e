/*
 * Concrete binding that finds each view of its layout by id and hands it, already cast, to the
 * PushLotteryOneBinding constructor. The static viewIdMap assigns 36 view ids to slots 1 through
 * 36 of the array that mapBindings fills, and slot 0 holds the root NestedScrollView. No variables
 * or observable fields are bound. dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class LotteryRoadBookSettingsBindingImpl extends PushLotteryOneBinding {

	/**
	 * Null tells mapBindings there are no included bound layouts to create bindings for.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// Keys are view ids and values are slot indices in the bindings array. Each slot must
		// match the cast applied to it in the private constructor; for example, value_join_area at
		// 11 becomes the TextView argument read from bindings[11].
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.action_lottery_model, 1);
		viewIdMap.put(R.id.container_road_book, 2);
		viewIdMap.put(R.id.roadboook_list, 3);
		viewIdMap.put(R.id.action_add_road_book, 4);
		viewIdMap.put(R.id.container_coupon, 5);
		viewIdMap.put(R.id.coupon_list, 6);
		viewIdMap.put(R.id.action_add_coupon, 7);
		viewIdMap.put(R.id.container_base_settings, 8);
		viewIdMap.put(R.id.action_list, 9);
		viewIdMap.put(R.id.action_join_area, 10);
		viewIdMap.put(R.id.value_join_area, 11);
		viewIdMap.put(R.id.action_join_group, 12);
		viewIdMap.put(R.id.value_join_group, 13);
		viewIdMap.put(R.id.switch_join_follow, 14);
		viewIdMap.put(R.id.action_join_follow_time, 15);
		viewIdMap.put(R.id.value_join_follow_time, 16);
		viewIdMap.put(R.id.container_open_settings, 17);
		viewIdMap.put(R.id.action_open_setting, 18);
		viewIdMap.put(R.id.value_open_setting, 19);
		viewIdMap.put(R.id.action_open_time, 20);
		viewIdMap.put(R.id.value_open_time, 21);
		viewIdMap.put(R.id.auto_open_num_limit, 22);
		viewIdMap.put(R.id.value_open_min_num, 23);
		viewIdMap.put(R.id.value_open_win_num, 24);
		viewIdMap.put(R.id.container_open_affect, 25);
		viewIdMap.put(R.id.sex_switch, 26);
		viewIdMap.put(R.id.value_sex_man, 27);
		viewIdMap.put(R.id.value_sex_woman, 28);
		viewIdMap.put(R.id.seek_bar_sex, 29);
		viewIdMap.put(R.id.value_year_range, 30);
		viewIdMap.put(R.id.seek_bar_year, 31);
		viewIdMap.put(R.id.switch_sign_first, 32);
		viewIdMap.put(R.id.switch_use_first, 33);
		viewIdMap.put(R.id.consume_num_frame, 34);
		viewIdMap.put(R.id.key_use_type, 35);
		viewIdMap.put(R.id.value_use_type, 36);
	}

	/**
	 * Starts at -1, with all bits set, and the constructor's invalidateAll resets it to 1. Zero
	 * means nothing is pending.
	 */
	private long dirtyFlags = -1;

	public LotteryRoadBookSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 37 is the slot count: the root at 0 plus the 36 mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 37, bindingInfo, viewIdMap));
	}

	private LotteryRoadBookSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the superclass constructor's order, not slot order, so a change on
		// either side needs a matching change on the other. A cast that does not fit the view in
		// its slot throws ClassCastException before any field is set.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[7],
				(android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[10],
				(android.widget.RelativeLayout) bindings[15],
				(android.widget.RelativeLayout) bindings[12], (android.support.v7.widget.RecyclerView) bindings[9],
				(android.widget.TextView) bindings[1], (android.widget.RelativeLayout) bindings[18],
				(android.widget.RelativeLayout) bindings[20],
				(android.widget.RelativeLayout) bindings[22],
				(android.widget.RelativeLayout) bindings[34], (android.widget.LinearLayout) bindings[8],
				(android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[25],
				(android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[2],
				(android.support.v7.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[35],
				(android.support.v4.widget.NestedScrollView) bindings[0],
				(android.support.v7.widget.RecyclerView) bindings[3],
				(android.widget.SeekBar) bindings[29], (com.jaygoo.widget.RangeSeekBar) bindings[31],
				(android.widget.Switch) bindings[26], (android.widget.Switch) bindings[14],
				(android.widget.Switch) bindings[32], (android.widget.Switch) bindings[33],
				(android.widget.TextView) bindings[11], (android.widget.TextView) bindings[16],
				(android.widget.TextView) bindings[13], (android.widget.EditText) bindings[23],
				(android.widget.TextView) bindings[19], (android.widget.TextView) bindings[21],
				(android.widget.EditText) bindings[24], (android.widget.TextView) bindings[27],
				(android.widget.TextView) bindings[28], (android.widget.EditText) bindings[36],
				(android.widget.TextView) bindings[30]);
		// Clears the root's tag once mapping has used it to find the root. setRootTag then ties
		// this binding to root.
		this.scrollContainer.setTag(null);
		setRootTag(root);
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
            // Any nonzero value, including the initial -1, counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id and keeps no value.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, since localFieldCount is 0, so every change is
		// reported as not handled.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reads and zeroes the flags under the lock, so a concurrent invalidateAll either
			// lands before and is consumed, or leaves a fresh nonzero value for the next pass.
			// Nothing is applied to the views.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
