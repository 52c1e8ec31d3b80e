/*
 * Maps the views of activity_jinli_info into the fields of ActivityJinliInfoBinding and binds no
 * data. The constructor fills a 19-slot array, with the root at slot 0 and slots 1 to 18 found by
 * view id, and passes the slots up in the super constructor's order. The only dirty flag is set by
 * invalidateAll, and executeBindings just clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class ActivityJinliInfoBindingImpl extends ActivityJinliInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, so slot 0 is the only slot filled another
        // way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.key_current_money, 3);
        sViewsWithIds.put(R.id.top_value, 4);
        sViewsWithIds.put(R.id.top_value_unit, 5);
        sViewsWithIds.put(R.id.key_open_date, 6);
        sViewsWithIds.put(R.id.value_open_date, 7);
        sViewsWithIds.put(R.id.value_title, 8);
        sViewsWithIds.put(R.id.tv_play_rule, 9);
        sViewsWithIds.put(R.id.action_show_members, 10);
        sViewsWithIds.put(R.id.join_member_show, 11);
        sViewsWithIds.put(R.id.join_member_num, 12);
        sViewsWithIds.put(R.id.join_members, 13);
        sViewsWithIds.put(R.id.coupon_list, 14);
        sViewsWithIds.put(R.id.road_book_guess, 15);
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.bar_action_back, 17);
        sViewsWithIds.put(R.id.bar_action_more, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;

    /**
     * There are 19 slots: the root at 0 plus the 18 ids mapped above.
     */
    public ActivityJinliInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityJinliInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows ActivityJinliInfoBinding's parameter list, not the id order
        // above; a change to either requires a change to this call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.AppBarLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag is reset once the root is captured, and setRootTag then lets the binding
        // be looked up from the root view.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag, so this just marks a pass as pending and requests it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after each invalidateAll until the
     * next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched (the local field count is 0), so false is returned for
     * every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The pass has no views to write; taking and zeroing the flags under the lock is what makes
     * hasPendingBindings turn false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
