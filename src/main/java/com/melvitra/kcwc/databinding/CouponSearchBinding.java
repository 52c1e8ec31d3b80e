/*
 * Connects an already-inflated coupon search view tree to the fields of
 * FragmentLotterySelectRoadbookBinding. The public constructor collects the views into a five-slot
 * array with mapBindings. The private constructor hands those slots to the superclass by position,
 * clears their binding tags, and schedules a first pass. No variable is stored, so the dirty flag
 * only records whether one requested pass is still pending.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

/**
 * 优惠券搜索界面
 */
public class CouponSearchBinding extends FragmentLotterySelectRoadbookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by view id. Slots 0 and 1 are not listed, so mapBindings fills
        // them from the views' binding tags.
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.search_content, 3);
        sViewsWithIds.put(R.id.coupon_list, 4);
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public CouponSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 5 because the highest index used is 4 (coupon_list).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 4, 2, 0 and 3 in that order. Passing a wrong index would
        // bind the wrong view or throw ClassCastException on the cast.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (View) bindings[2]
                , (SmartRefreshLayout) bindings[0], (EditText) bindings[3]);
        // The tags were only needed to locate these views during mapping; the fields now hold
        // them.
        this.refreshLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones starting value with the single flag this binding uses.
            // hasPendingBindings then reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the same lock. A flag set after this block is
            // therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
