/*
 * Concrete binding for item_jinli_home_top_ticket, whose root view is itself the coupon text view.
 * setCoupon only stores the model. executeBindings only clears the dirty mask and never writes to
 * the text view, so the displayed text is not derived from coupon by this class. The dirty mask is
 * set only by invalidateAll, which runs once from the constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.model.LotteryModel;

public class ItemJinliHomeTopTicketBindingImpl extends ItemJinliHomeTopTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id, so the single array slot holds only the root.
        sViewsWithIds = null;
    }

    public ItemJinliHomeTopTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemJinliHomeTopTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and it is cast directly to the TextView field.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        // The field and the root are the same view, so this clears the root's tag.
        this.couponText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is assigned even though no flag mapping is kept for this class.
            mDirtyFlags = 0x2l;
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
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setCoupon((LotteryModel.ListBean.CouponListsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable LotteryModel.ListBean.CouponListsBean coupon) {
        // No flag is set and no rebind is requested, so storing a coupon does not change
        // hasPendingBindings.
        this.coupon = coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. Nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
