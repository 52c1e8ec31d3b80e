/*
 * Connects an inflated tab screen to the public view fields of MainHuoDongBinding. mapBindings
 * fills a five-slot array. The private constructor passes the two tag buttons, the tab layout and
 * the view pager to the superclass by slot, and keeps the root LinearLayout from slot 0 in a
 * private field. Nothing is bound from data, so the dirty flag only tracks whether one pass
 * requested by invalidateAll is still pending.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class HuoDongTabBinding extends MainHuoDongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.posted_tag_btn, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.join_tag_btn, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.tab_layout, 3);
        // Slot 0 is absent because it is the root, which mapBindings reaches through its binding
        // tag rather than by id.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.vp_huo_dong, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public HuoDongTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HuoDongTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // join_tag_btn (slot 2) is passed before posted_tag_btn (slot 1) to match the superclass
        // parameter order joinTagBtn, postedTagBtn. Swapping them would silently exchange the two
        // public fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // setRootTag comes after the fields are set so the root can later be resolved back to this
        // binding. invalidateAll comes last so the first pass sees a finished object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It replaces the all-ones field
                // initializer once construction finishes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is under the lock so it sees a value written by invalidateAll on another
            // thread.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view is updated here; the pass only consumes the pending flag.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
