/*
 * Concrete binding for activity_push_lottery. mapBindings fills a 10-slot array, with slot 0 as
 * the root LinearLayout and slots 1 to 9 taken from the id table, and the private constructor
 * casts each slot into the superclass fields. The flag word starts all ones and invalidateAll sets
 * it to 0x1. executeBindings copies and clears it without touching any view, after which
 * hasPendingBindings returns false. No local field is observed, so onFieldChange handles nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class ActivityPushLotteryBindingImpl extends ActivityPushLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's casts: R.id.release_vp at 9 is cast to
        // NoScrollViewPager and becomes releaseVp.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_close, 3);
        sViewsWithIds.put(R.id.title_bar_save, 4);
        sViewsWithIds.put(R.id.title_bar_text, 5);
        sViewsWithIds.put(R.id.title_function_btn, 6);
        sViewsWithIds.put(R.id.step_two_index, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.release_vp, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPushLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPushLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so bindings[8] comes first as indicator and
        // bindings[1] comes last as titleLayout.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CaterpillarIndicator) bindings[8]
            , (com.melvitra.kcwc.view.NoScrollViewPager) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.FunctionView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 holds the root, which has no id table entry.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x1; nonzero means pending until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested binding exists, so only this flag word decides.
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
        // Nothing is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a bit set afterwards waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
