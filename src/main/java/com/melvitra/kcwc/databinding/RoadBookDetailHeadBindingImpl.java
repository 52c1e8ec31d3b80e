/*
 * Concrete binding for the road book detail header that only locates views; it has no expressions,
 * listeners or observed fields. The constructor maps the root and eight id-listed views into a
 * nine-slot array, passes the eight to RoadBookDetailHeadBinding by position and calls
 * invalidateAll. executeBindings later clears the dirty mask without touching any view.
 * setRoadBookDetail just stores the holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookHeaderHolder;

public class RoadBookDetailHeadBindingImpl extends RoadBookDetailHeadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8 and the root takes slot 0, so mapBindings is given a size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.see, 3);
        sViewsWithIds.put(R.id.cmt, 4);
        sViewsWithIds.put(R.id.praise, 5);
        sViewsWithIds.put(R.id.punch_root, 6);
        sViewsWithIds.put(R.id.punch, 7);
        sViewsWithIds.put(R.id.div, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public RoadBookDetailHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RoadBookDetailHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. Slot 4 (R.id.cmt) comes first and becomes
        // comment, then cover 1, div 8, name 2, praise 5, punch 7, punch_root 6 and see 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root was found by binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x2, replacing the -1 start value, so hasPendingBindings stays
                // true until the first executeBindings.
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
        // Only id 50 is handled; every other id returns false.
        if (50 == variableId) {
            setRoadBookDetail((RoadBookHeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoadBookDetail(@Nullable RoadBookHeaderHolder RoadBookDetail) {
        // No dirty bit is set and no rebind is requested, and nothing in executeBindings reads the
        // holder.
        this.roadBookDetail = RoadBookDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask is the whole effect of a rebind here; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
