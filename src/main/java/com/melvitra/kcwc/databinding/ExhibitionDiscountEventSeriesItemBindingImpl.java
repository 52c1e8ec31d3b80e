/*
 * Concrete event-series item binding. At construction it resolves the layout's views into a
 * four-slot array, clears the root's tag and marks everything dirty so a rebind is queued. Setting
 * the holder only stores it, and executeBindings only consumes the dirty flags, so no view is
 * written from the holder here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder;

/**
 * 车展钜惠 活动系列
 */
public class ExhibitionDiscountEventSeriesItemBindingImpl extends ExhibitionDiscountEventSeriesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids
        // 1 to 3 fill the rest of the four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_bg, 1);
        sViewsWithIds.put(R.id.select_bg, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    /**
     * Starts at -1 (all bits set) and is replaced with 0x2 by invalidateAll during construction.
     * Every read and write happens under this object's monitor.
     */
    private long mDirtyFlags = -1;

    public ExhibitionDiscountEventSeriesItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExhibitionDiscountEventSeriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: 3 is content, 1 is normalBg, 0 is the root and 2 is
        // selectBg.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            );
        // Clears the tag the root carried for mapping. setRootTag then records this binding on the
        // root so DataBindingUtil can find it from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 50 is accepted. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        if (50 == variableId) {
            setHolder((NormalDiscountHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable NormalDiscountHolder h) {
        // Stores the holder only. No dirty bit is set and no rebind is requested.
        this.holder = h;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so hasPendingBindings then returns
            // false. For example, 0x2 after construction becomes 0 here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
