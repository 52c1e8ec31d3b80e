/*
 * Concrete binding for the locate-scene layout. It maps the inflated tree into four slots, keeps
 * the root frame, and otherwise only drives the embedded empty-data binding. invalidateAll sets a
 * full-rebind bit and cascades to the embedded binding, onFieldChange raises a bit when that
 * binding reports a change, and executeBindings clears the bits and flushes the embedded binding.
 * The LocaleSceneFragment variable is stored, but executeBindings reads no variable.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.basefragment.LocaleSceneFragment;

public class LocateSceneBindingImpl extends LocateSceneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root frame, includes the empty-data layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_emptydata_exhibiton"},
            new int[] {1},
            new int[] {R.layout.layout_emptydata_exhibiton});
        // The refresh layout and the list are found by id in slots 2 and 3, in the order the
        // private constructor casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_modulename_refresh, 2);
        sViewsWithIds.put(R.id.fragment_locate_scene_rc, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // 0x1: included layout changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LocateSceneBindingImpl(@Nullable DataBindingComponent bindingComponent
            ,  @NonNull View root) {

        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }
    private LocateSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // One tracked local field: the empty-data binding from slot 1, seen as local field 0 in
        // onFieldChange.
        super(bindingComponent, root
            , 1
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (BGARefreshLayout) bindings[2]
        );
        // The root frame is held here because the parent class declares no field for it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the fields exist before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests individual bits, so any nonzero value is enough to
                // make the next pass run.
                mDirtyFlags = 0x4L;
        }
        // The empty-data binding has its own dirty bits and must be invalidated separately.
        emptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's bits are nonzero or the empty-data binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setLocaleScene((LocaleSceneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocaleScene(@Nullable LocaleSceneFragment LocaleScene) {
        // Stores the fragment only: no dirty bit is raised and no rebind is requested.
        this.mLocaleScene = LocaleScene;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The embedded binding gets the same owner, so both follow one lifecycle.
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return OnchangeEmptyDataLayout(((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object), fieldId);
        }
        return false;
    }
    private boolean OnchangeEmptyDataLayout(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding OnchangeEmptyDataLayout, int fieldId) {
        // Only field id 0 from the embedded binding raises 0x1; true lets the base class schedule
        // a rebind.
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
        synchronized(this) {
            // Bits are copied and cleared under the lock so changes that arrive mid-pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes pending bindings in the empty-data layout, which is all this pass does.
        executeBindingsOn(emptyDataLayout);
    }
}
