/*
 * Concrete binding for item_nearby_cash_coupon. It maps the LinearLayout root and three id'd views
 * into a four-slot array, hands them to the base class, and accepts couponInfo either through
 * setCouponInfo or through setVariable with id 57. Storing couponInfo sets no dirty bit and
 * schedules no pass. executeBindings only reads and clears the flags, so no view is written from
 * couponInfo by this class.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4CouponList;

public class ItemNearbyCashCouponBindingImpl extends ItemNearbyCashCouponBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 and is replaced by 0x2 in the constructor's invalidateAll. Zero means nothing
     * is pending.
     */
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Slot 0 is the root and these ids take slots 1 to 3, giving the 4 slots requested below.
        // Title sits at 2 and price at 3, which is why the constructor passes bindings[3] before
        // bindings[2].
        sViewsWithIds.put(R.id.item_coupon_cover, 1);
        sViewsWithIds.put(R.id.item_coupon_title, 2);
        sViewsWithIds.put(R.id.item_coupon_price, 3);
    }

    public ItemNearbyCashCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNearbyCashCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0. The view arguments follow the superclass order: cover,
        // price, title.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, dropping any bits set earlier.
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
        // Only id 57 is accepted. The value is cast, so an object of another type throws
        // ClassCastException, while null is stored as null. Any other id leaves the binding
        // unchanged and returns false.
        if (57 == variableId) {
            setCouponInfo((ActivityInfoL4CouponList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponInfo(@Nullable ActivityInfoL4CouponList couponInfo) {
        // Only assigns the field: no dirty bit is set and no pass is requested.
        this.couponInfo = couponInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under the same lock as invalidateAll, so after this runs
            // hasPendingBindings returns false until the next request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
