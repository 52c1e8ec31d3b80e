/*
 * Concrete binding for activity_lottery_join_members that finds the layout's views and hands them
 * to ActivityLotteryJoinMembersBinding. It has no variables and no expressions, so executeBindings
 * only clears mDirtyFlags. After the first pass hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.bannerview.Banner;

public class ActivityLotteryJoinMembersBindingImpl extends ActivityLotteryJoinMembersBinding  {

    /**
     * The layout has no included layouts with bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for the views with ids; slot 0 is the root, which is found by its binding
        // tag instead.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.top_cover, 2);
        sViewsWithIds.put(R.id.item_activity_cover, 3);
        sViewsWithIds.put(R.id.activity_home_banner, 4);
        sViewsWithIds.put(R.id.win_members_frame, 5);
        sViewsWithIds.put(R.id.win_members, 6);
        sViewsWithIds.put(R.id.join_members_count, 7);
        sViewsWithIds.put(R.id.join_members, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ActivityLotteryJoinMembersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLotteryJoinMembersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots into the base constructor's alphabetical order; for example slot 4
        // (activity_home_banner) becomes banner and slot 1 becomes refreshLayout.
        super(bindingComponent, root, 0
                , (Banner) bindings[4]
                , (OvalImageView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (TextView) bindings[7]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once it is captured; setRootTag then records this binding
        // on the root so a later bind call can return it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; it makes the next frame run executeBindings once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings, because nothing
            // else sets bits here.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Consuming the flags is all a pass does, since no view here takes a bound value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
