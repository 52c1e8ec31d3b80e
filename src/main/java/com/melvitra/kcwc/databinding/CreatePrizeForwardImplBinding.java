/*
 * Concrete binding for the prize-forward layout. It walks the inflated view tree once, collects
 * the root and eight id'd views into an array, and passes the views to the parent's final fields.
 * It declares no variables and observes no fields. Its dirty-flag bookkeeping therefore only
 * records that a rebind was requested, and executeBindings clears that record.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoScrollViewPager;

public class CreatePrizeForwardImplBinding extends CreatePrizeForwardBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_help, 3);
        sViewsWithIds.put(R.id.title_bar_save, 4);
        sViewsWithIds.put(R.id.title_bar_text, 5);
        sViewsWithIds.put(R.id.title_function_btn, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.release_vp, 8);
    }
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mRootView;
    
    public CreatePrizeForwardImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root slot plus the eight ids in sViewsWithIds, so bindings[0] through
        // bindings[8] are filled from the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreatePrizeForwardImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CaterpillarIndicator) bindings[7]
            , (NoScrollViewPager) bindings[8]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FunctionView) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        this.mRootView = (CoordinatorLayout) bindings[0];
        // First clears the tag the layout put on the root. setRootTag then links the root view to
        // this binding so a later lookup on that view finds it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            // Stays true from construction until executeBindings runs, because only invalidateAll
            // and executeBindings write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value and reports true; the value is not stored anywhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // localFieldCount is 0, so no field is registered and no change notice leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock invalidateAll uses. A later
            // invalidation sets them again. Clearing them is the only effect, because no views are
            // updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
