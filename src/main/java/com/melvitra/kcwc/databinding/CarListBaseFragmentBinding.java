/*
 * Concrete binding for the car-list fragment layout. Its root LinearLayout contains an empty-data
 * include and a ConstraintLayout that holds four includes of common_filter_layout0; a refresh
 * layout, a tag cloud and a RecyclerView are mapped by id. It coordinates five child bindings:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * includedTop, includedMiddle, includedHeader, includedBottom and includedExtra, in that order. It
 * has no expressions of its own; dirty bits 0x1 to 0x10 record whole-object changes reported
 * through onFieldChange slots 0 to 4, and 0x40 marks a full invalidation.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.listpattern.CarListBaseFragment;
import com.melvitra.kcwc.view.tagcloudview.TagCloudLayout;

/**
 * The view fields and the five included fields used here are inherited from
 * BaseCarDiscoveryListBinding.
 */
public class CarListBaseFragmentBinding extends BaseCarDiscoveryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mBoundView0;
    @NonNull
    private final ConstraintLayout mBoundView1;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the inner ConstraintLayout, holds four copies of the same filter layout, and
        // their bindings go to slots 2 to 5.
        sIncludes.setIncludes(1,
                new String[]{"common_filter_layout0", "common_filter_layout0", "common_filter_layout0",
                        "common_filter_layout0"}, new int[]{2, 3, 4, 5}, new int[]{
                        R.layout.common_filter_layout0, R.layout.common_filter_layout0,
                        R.layout.common_filter_layout0, R.layout.common_filter_layout0});
        // The root in slot 0 holds the empty-data include, which goes to slot 6.
        sIncludes.setIncludes(0,
                new String[]{"layout_emptydata_exhibiton"}, new int[]{6},
                new int[]{R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 7 to 9: the tag cloud container, the refresh layout and
        // the RecyclerView.
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 8);
        sViewsWithIds.put(R.id.car_list_rv, 9);
    }

    public CarListBaseFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CarListBaseFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // localFieldCount 5 reserves observable slots 0 to 4, matching the five cases in
        // onFieldChange. The arguments follow the base constructor's order, not slot order; for
        // example, the RecyclerView from slot 9 comes first.
        super(bindingComponent, root, 5
                , (RecyclerView) bindings[9]
                , (TagCloudLayout) bindings[7]
                , (LayoutEmptydataExhibitonBinding) bindings[6]
                , (BGARefreshLayout) bindings[8]
                , (CommonFilterLayout0Binding) bindings[2]
                , (CommonFilterLayout0Binding) bindings[3]
                , (CommonFilterLayout0Binding) bindings[4]
                , (CommonFilterLayout0Binding) bindings[5]
        );
        // Only the two plain layouts in slots 0 and 1 carry binding tags to clear.
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (ConstraintLayout) bindings[1];
        this.mBoundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-invalidation bit; each child is invalidated separately because it
            // keeps its own flags.
            mDirtyFlags = 0x40L;
        }
        includedTop.invalidateAll();
        includedMiddle.invalidateAll();
        includedHeader.invalidateAll();
        includedBottom.invalidateAll();
        includedExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work, checking in this order: top, middle,
        // header, bottom, extra.
        if (includedTop.hasPendingBindings()) {
            return true;
        }
        if (includedMiddle.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedBottom.hasPendingBindings()) {
            return true;
        }
        if (includedExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and does not change the state.
        if (50 == variableId) {
            setFragment((CarListBaseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CarListBaseFragment Fragment) {
        // Only stores the reference: it sets no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, and executeBindings never reads the field.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child shares the owner, so LiveData in the includes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedTop.setLifecycleOwner(lifecycleOwner);
        includedMiddle.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedBottom.setLifecycleOwner(lifecycleOwner);
        includedExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to a handler that sets one bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4,
        // 3 sets 0x8 and 4 sets 0x10. Slot 3 carries an empty-data binding, not a filter layout.
        switch (localFieldId) {
            case 0:
                return onChangeFilterTop((CommonFilterLayout0Binding) object, fieldId);
            case 1:
                return onChangeFilterMiddle((CommonFilterLayout0Binding) object, fieldId);
            case 2:
                return onChangeFilterHeader((CommonFilterLayout0Binding) object, fieldId);
            case 3:
                return onChangeFilterBottom((LayoutEmptydataExhibitonBinding) object, fieldId);
            case 4:
                return onChangeFilterNavi((CommonFilterLayout0Binding) object, fieldId);
        }
        return false;
    }

    /**
     * This and the next four handlers accept only a whole-object change; any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeFilterTop(CommonFilterLayout0Binding FilterTop, int fieldId) {
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterMiddle(CommonFilterLayout0Binding FilterMiddle, int fieldId) {
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterHeader(CommonFilterLayout0Binding FilterHeader, int fieldId) {
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterBottom(LayoutEmptydataExhibitonBinding FilterBottom, int fieldId) {
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterNavi(CommonFilterLayout0Binding FilterNavi, int fieldId) {
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so flags raised during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings in the same order used elsewhere; no dirty bit
        // controls these calls.
        this.executeBindingsOn(this.includedTop);
        this.executeBindingsOn(this.includedMiddle);
        this.executeBindingsOn(this.includedHeader);
        this.executeBindingsOn(this.includedBottom);
        this.executeBindingsOn(this.includedExtra);
    }
}
