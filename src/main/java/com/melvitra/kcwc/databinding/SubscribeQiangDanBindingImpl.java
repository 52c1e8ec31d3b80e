/*
 * Binds the fragment_subscribe_qiang_dan layout. The constructor collects the root LinearLayout,
 * one included empty-data layout, the car list and the count text into a four-slot array and hands
 * the last three to the abstract parent. A single dirty-flag word is shared by invalidateAll,
 * setFragment, onFieldChange and executeBindings: setters and field changes set bits and request a
 * rebind, and executeBindings clears the word. Invalidation, pending-work checks, the lifecycle
 * owner and each binding pass are all forwarded to the included binding, so it stays in step with
 * this one.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for fragment_subscribe_qiang_dan: the views are looked up by id, the included layouts are bound in the same pass.
 */
public class SubscribeQiangDanBindingImpl extends SubscribeQiangDanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in the bindings array: 0 is the root, 1 is the include, and 2 and 3 are the
        // id-matched views. This matches the count 4 passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root view (index 0) holds one include, layout_emptydata_exhibiton, whose binding
        // lands in slot 1, the slot the constructor casts to LayoutEmptydataExhibitonBinding.
        sIncludes.setIncludes(0, new String[] {"layout_emptydata_exhibiton"}, new int[] {1}, new int[] {R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carList, 2);
        sViewsWithIds.put(R.id.count, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SubscribeQiangDanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root itself and its tag is cleared after the cast. The 1 passed up is the
     * number of observed local fields, which matches the single case handled in onFieldChange.
     */
    private SubscribeQiangDanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (LayoutEmptydataExhibitonBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is set only here, and assigning it replaces any earlier bits. The include is
            // invalidated as well so both rebind in the same pass.
            mDirtyFlags = 0x4L;
        }
        emptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding too.
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 records the fragment change; executeBindings reads no bits, so the visible
            // effect of this setter is a rebind of the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field. Only a whole-object change (BR._all) sets
            // bit 0x1 and returns true to ask for a rebind; a change to a single property returns
            // false.
            case 0:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The pass consists only of rebinding the included empty-data layout; this layout applies
        // no expressions of its own.
        executeBindingsOn(emptyData);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
