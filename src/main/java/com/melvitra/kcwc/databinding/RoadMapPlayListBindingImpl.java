/*
 * Concrete binding for the play-list layout. The public constructor maps three slots of the view
 * tree into an array: the root ConstraintLayout in 0, the name text in 1 and the RecyclerView in
 * 2. It then hands the views to the abstract parent. Dirty state is one long of flag bits guarded
 * by synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings takes it
 * and clears it. The two variable setters only store their values, and executeBindings writes
 * nothing to the views, so setting a variable leaves the displayed views unchanged.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder;

public class RoadMapPlayListBindingImpl extends RoadMapPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids in the layout to slots in the bindings array; slot 0 is kept for the root,
     * which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    public RoadMapPlayListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 slots: the root plus the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoadMapPlayListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so a later
        // bind on the same view can find it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets; neither variable has a bit of its own.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 3 or 50 is ignored and reported by returning false.
            if (3 == variableId) {
                setCounselorItem((CounselorItems.CounselorInfo) variable);
            }
            else if (50 == variableId) {
                setPlayListViewHolder((PlayListViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCounselorItem(@Nullable CounselorItems.CounselorInfo CounselorItem) {
        // Stores the item only; no flag bit is set and no rebind is requested.
        this.counselorItem = CounselorItem;
    }

    @Override
    public void setPlayListViewHolder(@Nullable PlayListViewHolder PlayListViewHolder) {
        this.playListViewHolder = PlayListViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the parent was given 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a flag set during this pass waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
