/*
 * Concrete binding for activity_lottery_join_members_personal that finds the layout's views,
 * passes the id'd ones to ActivityLotteryJoinMembersPersonalBinding, and keeps two tagged layouts
 * for itself. Nothing is bound from data, so executeBindings only consumes mDirtyFlags. The
 * constructor's invalidateAll schedules one pass, after which hasPendingBindings is false until
 * invalidateAll is called again.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class ActivityLotteryJoinMembersPersonalBindingImpl extends ActivityLotteryJoinMembersPersonalBinding {

    /**
     * The layout has no included layouts with bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 are missing because they are the root and an inner LinearLayout, both
        // found by binding tags rather than by ids.
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.shows_count, 4);
        sViewsWithIds.put(R.id.action_status_change, 5);
        sViewsWithIds.put(R.id.status_logo, 6);
        sViewsWithIds.put(R.id.status_tv, 7);
        sViewsWithIds.put(R.id.join_members, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * A tagged LinearLayout with no id; it is held so that its binding tag can be cleared after
     * lookup.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLotteryJoinMembersPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slots 0 and 1 for the tagged views, and slots 2 to 8 for the id'd ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, ActivityLotteryJoinMembersPersonalBindingImpl.sIncludes, ActivityLotteryJoinMembersPersonalBindingImpl.sViewsWithIds));
    }

    private ActivityLotteryJoinMembersPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots into the base constructor's order; for example slot 5
        // (action_status_change) becomes win and slot 2 becomes emptyContent.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, after clearing the tags on both tagged views, so a
        // later bind call on that root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use and just makes the next frame run one pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
        synchronized (this) {
            // The flags are consumed and nothing else happens, because no view in this layout
            // takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
