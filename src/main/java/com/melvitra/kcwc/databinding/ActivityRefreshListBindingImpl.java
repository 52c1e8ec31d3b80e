/*
 * Binds the refresh-list screen layout: the constructor maps the inflated view tree into eight
 * slots, hands the views and the included empty-data binding to the parent binding, and then marks
 * everything dirty. Dirty bits live in mDirtyFlags and are read and written under this object's
 * lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * titleBar, the inherited child binding, so the included layout is invalidated, checked, scoped
 * and rebound along with this one. setVariable stores nothing and no view property is set here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class ActivityRefreshListBindingImpl extends ActivityCarColorFindListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for eight binding slots: index 0 is the root, 1 the included layout and 2 to 7 the
        // views with the IDs below; the include call records slot 1 as an include of the given
        // layout inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[] {"layout_emptydata_exhibiton"}
                , new int[] {1}
                , new int[] {R.layout.layout_emptydata_exhibiton});
        // Maps each view ID to its slot in the bindings array, which the private constructor casts
        // back into typed views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the
     * rebind-everything bit, while 0x1 records a whole-object change of the included binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ActivityRefreshListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the highest slot index plus one, so slot 7 still fits in the array
        // mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRefreshListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included binding from slot 1, which
        // onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
                , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[1]
                , (android.support.constraint.Guideline) bindings[4]
                , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child binding is invalidated too, so its views are refreshed on the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable ID is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other ID falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyData(((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving during the pass
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout is rebound right away, so its views update in this same pass.
        executeBindingsOn(titleBar);
    }
}
