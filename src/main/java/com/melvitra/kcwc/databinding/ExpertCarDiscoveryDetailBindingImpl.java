/*
 * Concrete binding that maps a RecyclerView, two TextViews and a Guideline by id and hands the
 * ConstraintLayout root to the superclass as constraintRoot. It binds one variable, expertDetail.
 * Setting expertDetail sets bit 0x1 and schedules a rebind, and executeBindings rewires moreText's
 * click listener whenever bit 0x1 or 0x2 is set. One OnClickListenerImpl is created lazily, reused
 * across rebinds and pointed at the current expertDetail each time. A null expertDetail leaves
 * moreText with no listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for activity_car_discovey_detail_expert. moreText opens the recommended reading
 * list through expertDetail.onRecommendClick().
 */
public class ExpertCarDiscoveryDetailBindingImpl extends ExpertCarDiscoveryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need resolving.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the four ids take slots 1 to 4; these must match the
        // constructor's casts.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.moreText, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    // listeners
    private OnClickListenerImpl mExpertDetailOnRecommendClickAndroidViewViewOnClickListener;


    public ExpertCarDiscoveryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpertCarDiscoveryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the item bindings, the root at bindings[0] also goes to the superclass and is
        // reached afterwards as constraintRoot.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            );
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass sets moreText's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the catch-all bit, so the first pass after construction passes the 0x3 check
            // even while expertDetail is still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero while a setter or invalidateAll bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.expertDetail selects the single variable this layout declares; any other id returns
        // false.
        if (BR.expertDetail == variableId) {
            // A value of another type for this id fails the cast with a ClassCastException.
            setExpertDetail((com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpertDetail(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail expertDetail) {
        this.expertDetail = expertDetail;
        synchronized(this) {
            // ORs so a pending 0x2 from invalidateAll is kept; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.expertDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock, so a setter that runs during the view
        // update marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one value even if setExpertDetail runs
        // meanwhile.
        com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail expertDetail = this.expertDetail;
        // Stays null unless a non-null expertDetail replaces it below.
        android.view.View.OnClickListener expertDetailOnRecommendClick = null;

        // 0x3 covers both bits: either a new expertDetail (0x1) or invalidateAll (0x2) rewires
        // moreText, and a mask of 0 touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null expertDetail no listener is built, and the call below clears any earlier
            // one.
            if (expertDetail != null) {
                // read expertDetail::onRecommendClick
                expertDetailOnRecommendClick = (((mExpertDetailOnRecommendClickAndroidViewViewOnClickListener == null)
                        ? (mExpertDetailOnRecommendClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mExpertDetailOnRecommendClickAndroidViewViewOnClickListener).setValue(expertDetail));
            }
            // Runs in both cases; for example, setExpertDetail(null) after a non-null value leaves
            // moreText with no click listener.
            this.moreText.setOnClickListener(expertDetailOnRecommendClick);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expertDetail
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The click target, replaced on each rebind through setValue.
         */
        private com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail value;

        /**
         * Returns null for a null value, so the result can be passed straight to
         * setOnClickListener; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onRecommendClick on whichever expertDetail was set at the last rebind.
            this.value.onRecommendClick();
        }
    }
}
