/*
 * Concrete binding for the road nodes layout. The constructor maps the root and seven id views
 * into eight slots, passes them to the base in parameter order, and marks a full rebind pending.
 * Nothing is bound from data, so executeBindings only clears the flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadDetailNodesBindingImpl extends RoadDetailNodesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mRoot;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot assignment by id. For example, road_dakaBtn goes to slot 7 and becomes mDakaButton,
        // while roadbook_nodesELV goes to slot 1 and becomes mNodesListView.
        sViewsWithIds.put(R.id.roadbook_nodesELV, 1);
        sViewsWithIds.put(R.id.roadbook_nodesMoreLayout, 2);
        sViewsWithIds.put(R.id.road_tvTopLine, 3);
        sViewsWithIds.put(R.id.road_tvDot, 4);
        sViewsWithIds.put(R.id.road_bottomLineTv, 5);
        sViewsWithIds.put(R.id.road_progressActionTv, 6);
        sViewsWithIds.put(R.id.road_dakaBtn, 7);

    }





    public RoadDetailNodesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RoadDetailNodesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // The slots are passed in parameter order: 5 bottom line, 7 daka button, 6 action text, 4
        // dot, 3 top line, 1 list, 2 more layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) os[5]
            , (android.widget.ImageView) os[7]
            , (android.widget.TextView) os[6]
            , (android.widget.ImageView) os[4]
            , (android.widget.TextView) os[3]
            , (com.melvitra.kcwc.view.MyListView) os[1]
            , (android.widget.LinearLayout) os[2]
        );
        this.mRoot = (android.widget.LinearLayout) os[0];
        // The root's tag is cleared, then setRootTag records this binding on the root.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single full-rebind bit, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock shared with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
