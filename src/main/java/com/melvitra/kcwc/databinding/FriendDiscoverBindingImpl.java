/*
 * Resolves eight view slots of fragment_friend_discover and passes them to FriendDiscoverBinding.
 * Slot 0 is the RelativeLayout root and slots 1 to 7 come from layout ids. No variables are bound,
 * so after the constructor's forced rebind, executeBindings only clears the dirty flags and leaves
 * the views as laid out.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FriendDiscoverBindingImpl extends FriendDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root is slot 0 and is left out; each slot listed here must match an index the
     * constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyRl, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.bottomLl, 3);
        sViewsWithIds.put(R.id.commonResetIv, 4);
        sViewsWithIds.put(R.id.commonLeftIv, 5);
        sViewsWithIds.put(R.id.commonRightIv, 6);
        sViewsWithIds.put(R.id.card_friend_discover_filtor, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FriendDiscoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FriendDiscoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, not slot order. For example, contentLayout is
        // slot 3 (bottomLl), cardFriendDiscoverFiltor is slot 7, emptyLayout is slot 1 and cardRecyclerView is
        // slot 2 (frame).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView) bindings[2]
            );
        // The root is cast to RelativeLayout, so a different root element in the layout would
        // throw ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings is true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock is all the rebind does, and it ends the pending
        // state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
