/*
 * Gives typed access to the thirteen id-bearing views and the root of an inflated layout. The
 * constructor walks the view tree once, puts each view into a fixed array slot chosen by its id,
 * and hands the slots to the base class in that class's parameter order. A dirty-flag word,
 * guarded by this object's lock, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it. An activity can be supplied through setVariable or setActivity,
 * though executeBindings writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class ApplyCheckBindingImpl extends ActivityApplycheckBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use slots 1 to 13 and the array needs 14 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.punch, 4);
        sViewsWithIds.put(R.id.youji, 5);
        sViewsWithIds.put(R.id.dianpin, 6);
        sViewsWithIds.put(R.id.scoreTv, 7);
        sViewsWithIds.put(R.id.scorerb, 8);
        sViewsWithIds.put(R.id.complain, 9);
        sViewsWithIds.put(R.id.unconfirmed_countTv, 10);
        sViewsWithIds.put(R.id.forget_award_count, 11);
        sViewsWithIds.put(R.id.road_applycheck_disagreeBtn, 12);
        sViewsWithIds.put(R.id.road_applycheck_agreeBtn, 13);
    }

    public ApplyCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ApplyCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by id order: the first view argument comes from slot 3
        // because the address id was put at 3, and the root LinearLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[13]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tag on the root once mapping is done; setRootTag then attaches this
        // binding to the root so it can be looked up from the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // 50 is the BR id of the bound variable
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.friend.carplay.roadbook.ApplyCheckActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.ApplyCheckActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so setting
        // the activity leaves the views unchanged.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags together under the lock, so a flag set by another thread
        // cannot be lost between the two steps; no view is updated from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
