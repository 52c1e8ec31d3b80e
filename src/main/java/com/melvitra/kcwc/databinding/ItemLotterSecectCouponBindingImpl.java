/*
 * Maps the coupon item's fourteen views and keeps the two title views in step with a
 * LotteryCouponModel.ListBean through a dirty-flag word guarded by the object's monitor. setItem
 * sets 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings follow item to coupon to
 * title, write that string into both title views, and then clear the flags. Both setters only
 * request a rebind, and the base class runs the pass afterwards.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.mvp.model.LotteryCouponModel;

public class ItemLotterSecectCouponBindingImpl extends ItemLotterSecectCouponBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Eleven views are found by id, in slots 3 to 13. Slots 1 and 2 have no entry here and
        // hold the two title views; slot 0 is the root.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_action_delete, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_cover, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.container_select, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_time, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_value_key, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_value, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_num, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.container_select_add, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_action_decrease, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.value_count, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_action_increase, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemLotterSecectCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemLotterSecectCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter order. For example, containerSelect is slot 5,
        // itemTitle is slot 1, itemTitleAlt is slot 2 and valueCount is slot 12, so changing the
        // layout means checking each index.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[12]
            );
        // These two views have just been assigned by the super constructor, so their tags can be
        // cleared here.
        this.itemTitle.setTag(null);
        this.itemTitleAlt.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes both titles even
        // when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 is dropped. 0x2 still passes the
                // 0x3 mask, so both titles are rewritten anyway.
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
        // 5 matches the id that setItem passes to notifyPropertyChanged. Any other id returns
        // false.
        if (5 == variableId) {
            setItem((LotteryCouponModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LotteryCouponModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the monitor because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first; requestRebind then schedules the view update.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together, so an item set after this point raises a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strTitle = null;
        LotteryCouponModel.ListBean item = mItem;
        LotteryCouponModel.ListBean.CouponBean mItemCoupon = null;

        // For example, flags 0x1 give 0x1 & 0x3 = 0x1, so the title path is read. Flags 0 leave
        // both views untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves mItemCoupon null, and the next check then leaves strTitle
                // null.
                if (item != null) {
                    // read item.coupon
                    mItemCoupon = item.coupon;
                }


                // Each step of item.coupon.title is checked for null, so a missing coupon writes
                // null and does not throw.
                if (mItemCoupon != null) {
                    // read item.coupon.title
                    strTitle = mItemCoupon.title;
                }
        }


            if ((dirtyFlags & 0x3L) != 0) {

                // Both views get the same string on every pass.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, strTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleAlt, strTitle);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
