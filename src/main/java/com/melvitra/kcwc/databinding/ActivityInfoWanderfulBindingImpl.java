/*
 * Looks up the wanderful item's root, cover and play views and stores an ActivityInfoL4Feed
 * without writing any of its values into them. setFeed only assigns the field, so it neither sets
 * a dirty bit nor schedules a rebind. invalidateAll sets bit 0x2 and requests a pass, and
 * executeBindings only clears the mask.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4Feed;

public class ActivityInfoWanderfulBindingImpl extends ActivityInfoWanderfulBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Cover and play icon come from slots 1 and 2 by id; slot 0 is the tagged root
        // FrameLayout.
        sViewsWithIds.put(R.id.item_activity_wonderful_cover, 1);
        sViewsWithIds.put(R.id.item_activity_wonderful_player, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public ActivityInfoWanderfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, cover and play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInfoWanderfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is kept privately; its binding tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the forced-refresh bit; no method of this class sets bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Id 44 is the only accepted variable; other ids return false without changing anything.
        if (44 == variableId) {
            setFeed((ActivityInfoL4Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable ActivityInfoL4Feed feed) {
        // Only the field changes here: getFeed sees the new value at once, while
        // hasPendingBindings is unaffected and no listener is notified.
        this.feed = feed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
