/*
 * Concrete binding for the lottery layout. It maps the view tree into four slots, hands three of
 * them to the parent's fields and keeps one as its own frame field. It has no variables and no
 * observed fields, so its only state is a dirty word that invalidateAll sets and executeBindings
 * clears. hasPendingBindings is true only between those two calls.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class LotteryBindingImpl extends LotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and works from the id table
        // alone.
        sIncludes = null;
        // Ids fill slots 2 and 3, and the private constructor casts each slot to a view type, so
        // the slot numbers here and there must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.lottery_activity, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public LotteryBindingImpl(@Nullable DataBindingComponent bindingComponent
            ,  @NonNull View root) {

        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }
    private LotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Zero tracked local fields, so onFieldChange is never given a field to handle.
        super(bindingComponent, root
            , 0
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[0]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Tags on the two views taken from slots 0 and 1 are cleared once mapping is done.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass so that hasPendingBindings reports pending work until
        // executeBindings runs.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock is the whole pass; once it runs,
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
