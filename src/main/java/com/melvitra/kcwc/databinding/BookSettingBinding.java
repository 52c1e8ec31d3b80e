/*
 * Connects the views of a prize-settings screen to a binding object that holds no data variables.
 * A static table gives each view id a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor casts those slots and passes them to the
 * FragmentSettingPrizeMonthBinding constructor in that constructor's parameter order. Pending
 * state lives in mDirtyFlags, guarded by this object's monitor: invalidateAll sets it and requests
 * a rebind, executeBindings later takes and clears it, and hasPendingBindings reads it in between.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaygoo.widget.RangeSeekBar;
import com.melvitra.kcwc.R;

public class BookSettingBinding extends FragmentSettingPrizeMonthBinding {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids below take slots 1 to 33, and slot 0 is kept for the root view, so the public
        // constructor asks for 34 slots. Each id needs its own number, because two ids given the
        // same number would share one array entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover, 1);
        sViewsWithIds.put(R.id.book_title, 2);
        sViewsWithIds.put(R.id.book_poster, 3);
        sViewsWithIds.put(R.id.container_base_settings, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.book_exchange_money, 6);
        sViewsWithIds.put(R.id.book_exchange_money_mark, 7);
        sViewsWithIds.put(R.id.action_join_area, 8);
        sViewsWithIds.put(R.id.value_join_area, 9);
        sViewsWithIds.put(R.id.book_follow_poster, 10);
        sViewsWithIds.put(R.id.book_follow_store, 11);
        sViewsWithIds.put(R.id.book_follow_store_owner, 12);
        sViewsWithIds.put(R.id.container_open_settings, 13);
        sViewsWithIds.put(R.id.action_open_time, 14);
        sViewsWithIds.put(R.id.value_open_time, 15);
        sViewsWithIds.put(R.id.auto_open_num_limit, 16);
        sViewsWithIds.put(R.id.value_open_min_num, 17);
        sViewsWithIds.put(R.id.value_open_min_num_mark, 18);
        sViewsWithIds.put(R.id.value_open_win_num, 19);
        sViewsWithIds.put(R.id.vvalue_open_win_num_mark, 20);
        sViewsWithIds.put(R.id.container_open_affect, 21);
        sViewsWithIds.put(R.id.sex_switch, 22);
        sViewsWithIds.put(R.id.value_sex_man, 23);
        sViewsWithIds.put(R.id.value_sex_woman, 24);
        sViewsWithIds.put(R.id.seek_bar_sex, 25);
        sViewsWithIds.put(R.id.value_year_range, 26);
        sViewsWithIds.put(R.id.seek_bar_year, 27);
        sViewsWithIds.put(R.id.prize_for_one, 28);
        sViewsWithIds.put(R.id.month_prize_one, 29);
        sViewsWithIds.put(R.id.month_prize_num, 30);
        sViewsWithIds.put(R.id.store_prizes_lv, 31);
        sViewsWithIds.put(R.id.coupon_time, 32);
        sViewsWithIds.put(R.id.action_sumit, 33);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public BookSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns a 34-entry array in which each
        // index holds the view whose id maps to that index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private BookSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot, but the arguments follow the parent constructor's order rather
        // than slot order. For example, the first view passed is slot 8 (action_join_area), and
        // the scroll view is slot 0, the root. The 0 before them is the number of observed fields.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[14]
                , (Button) bindings[33]
                , (RelativeLayout) bindings[16]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Switch) bindings[10]
                , (Switch) bindings[11]
                , (Switch) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[32]
                , (TextView) bindings[5]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[28]
                , (SeekBar) bindings[25]
                , (RangeSeekBar) bindings[27]
                , (Switch) bindings[22]
                , (RecyclerView) bindings[31]
                , (TextView) bindings[9]
                , (EditText) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (EditText) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[20]
        );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root so it can be looked up from the view. invalidateAll comes last,
        // after every field is assigned.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since a single bit is enough to mark the whole binding as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that writers hold, so a concurrent
            // invalidateAll or executeBindings is never seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the field count is 0), so no change notification
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, so an invalidateAll that runs
        // concurrently is either taken here or left for the next pass. This layout has no
        // expressions to apply, so the pass only clears the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
