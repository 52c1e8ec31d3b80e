/*
 * Builds a FindJinliYearBinding from an inflated tree using a fifty-four-slot array. The
 * RelativeLayout root sits in slot 0 and is found by its tag. Every other slot from 1 to 53 is
 * located through the view-id table and handed to the superclass constructor, each cast to the
 * view type that the constructor expects. The layout carries no variables or expressions. The
 * remaining methods therefore only record that a rebind is pending and clear that record, without
 * writing to any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class LotteryDetailBindingImpl extends FindJinliYearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to exactly one slot. For example, R.id.btn_punch goes to slot 53, which the
     * constructor casts to Button and passes as the eighth view argument. Adding a view means a
     * new slot here, a larger count in mapBindings, and a cast in the matching argument position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.top_year, 2);
        sViewsWithIds.put(R.id.key_current_money, 3);
        sViewsWithIds.put(R.id.top_value, 4);
        sViewsWithIds.put(R.id.top_value_unit, 5);
        sViewsWithIds.put(R.id.key_cash_money, 6);
        sViewsWithIds.put(R.id.top_cash_value, 7);
        sViewsWithIds.put(R.id.top_cash_value_unit, 8);
        sViewsWithIds.put(R.id.key_ticket_money, 9);
        sViewsWithIds.put(R.id.top_ticket_value, 10);
        sViewsWithIds.put(R.id.top_ticket_value_unit, 11);
        sViewsWithIds.put(R.id.value_title, 12);
        sViewsWithIds.put(R.id.value_open_time, 13);
        sViewsWithIds.put(R.id.layout_sponsor, 14);
        sViewsWithIds.put(R.id.support_money_pool, 15);
        sViewsWithIds.put(R.id.rv_sponsor, 16);
        sViewsWithIds.put(R.id.top_month, 17);
        sViewsWithIds.put(R.id.layout_roadbook, 18);
        sViewsWithIds.put(R.id.roadbook_cover, 19);
        sViewsWithIds.put(R.id.roadbook_title, 20);
        sViewsWithIds.put(R.id.key_current_money_month, 21);
        sViewsWithIds.put(R.id.top_value_month, 22);
        sViewsWithIds.put(R.id.key_cash_money_month, 23);
        sViewsWithIds.put(R.id.top_cash_value_month, 24);
        sViewsWithIds.put(R.id.top_cash_value_unit_month, 25);
        sViewsWithIds.put(R.id.key_ticket_money_month, 26);
        sViewsWithIds.put(R.id.top_ticket_value_month, 27);
        sViewsWithIds.put(R.id.top_ticket_value_unit_month, 28);
        sViewsWithIds.put(R.id.value_title_month, 29);
        sViewsWithIds.put(R.id.month_open_info, 30);
        sViewsWithIds.put(R.id.win_code, 31);
        sViewsWithIds.put(R.id.win_nums, 32);
        sViewsWithIds.put(R.id.month_info, 33);
        sViewsWithIds.put(R.id.layout_winner, 34);
        sViewsWithIds.put(R.id.rv_winner, 35);
        sViewsWithIds.put(R.id.tv_residue_tip, 36);
        sViewsWithIds.put(R.id.prize_list_frame, 37);
        sViewsWithIds.put(R.id.coupon_list, 38);
        sViewsWithIds.put(R.id.btn_more_presents, 39);
        sViewsWithIds.put(R.id.action_saler, 40);
        sViewsWithIds.put(R.id.lv_play_rule, 41);
        sViewsWithIds.put(R.id.action_show_members, 42);
        sViewsWithIds.put(R.id.join_member_show, 43);
        sViewsWithIds.put(R.id.join_members, 44);
        sViewsWithIds.put(R.id.btn_lottery_rule, 45);
        sViewsWithIds.put(R.id.layout_title_bar, 46);
        sViewsWithIds.put(R.id.bar_action_back, 47);
        sViewsWithIds.put(R.id.bar_action_more, 48);
        sViewsWithIds.put(R.id.btn_before_month, 49);
        sViewsWithIds.put(R.id.layout_change_year, 50);
        sViewsWithIds.put(R.id.tv_change_year_text, 51);
        sViewsWithIds.put(R.id.tv_change_year_value, 52);
        sViewsWithIds.put(R.id.btn_punch, 53);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public LotteryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is one more than the highest slot, 53, and the count has to stay above every slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, includes, sViewsWithIds));
    }
    private LotteryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 40
        // (action_saler), the second slot 42 and the third slot 47. Each cast must match the
        // view's real type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[53]
            , (android.support.v7.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.support.v7.widget.RecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            );
        // Slot 0 is the root view itself; it is kept here rather than passed to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on root so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 bits, replaces them with 0x1, and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the local field count is 0, so every change report
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock so hasPendingBindings turns false. Nothing
        // else is done because no view here depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
