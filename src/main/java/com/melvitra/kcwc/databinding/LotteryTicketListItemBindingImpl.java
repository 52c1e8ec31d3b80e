/*
 * Concrete LotteryTicketListItemBinding that writes the item's coupon title and denomination into
 * two TextViews. setItem and invalidateAll set separate bits in mDirtyFlags, which is guarded by
 * the instance lock, and then request a rebind. executeBindings takes the flags and, if either bit
 * is set, reads item.coupon and calls TextViewBindingAdapter.setText on both views. The other five
 * views are only located by id and are never written here.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LotteryTicketListItemBindingImpl extends com.melvitra.kcwc.databinding.LotteryTicketListItemBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five id-located views at slots 3 to 7. Slots 1 and 2 are not in this table; they
     * are the denomination and title views, whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.specRectView, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_time, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_address, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_codes, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.specRectView1, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Requests 8 slots: the root LinearLayout at 0, the denomination and title at 1 and 2, and the
     * five ids at 3 to 7.
     */
    public LotteryTicketListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Orders the slots for the base constructor as 5 address, 6 codes, 4 time, 2 title, 1
     * denomination, 3 first SpecRectView and 7 second. Each index must match the id table or the
     * cast throws.
     */
    private LotteryTicketListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.melvitra.kcwc.view.SpecRectView) bindings[3]
            , (com.melvitra.kcwc.view.SpecRectView) bindings[7]
            );
        // Clears the tags of the two views that executeBindings writes, then of the root, before
        // setRootTag links the root to this binding.
        this.titleView.setTag(null);
        this.denominationView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, so a pending 0x1 from setItem is replaced. The mask 0x3
     * in executeBindings still matches, so the texts are refreshed either way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. After construction the flags read 0x2, and executeBindings resets
     * them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only id 29 and casts its value to ListBean. Any other id returns false without
     * touching the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, ORs in 0x1 under the lock, notifies observers of property 29 and requests a
     * rebind. Example: after construction the flags are 0x2, and setItem makes them 0x3, so both
     * texts refresh on the next pass.
     */
    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a setItem that arrives during the view
     * writes sets a fresh bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTitle = null;
        com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean item = mItem;
        java.lang.String javaLangStringDenominationItemCoupon = null;
        com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CouponBean itemCoupon = null;

        // The mask 0x3 covers both the setItem bit 0x1 and the invalidateAll bit 0x2. With neither
        // set, both strings stay null and the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemCoupon null, which skips the next read as well.
                if (item != null) {
                    // read item.coupon
                    itemCoupon = item.coupon;
                }


                // With no coupon, both strings remain null and are still passed to setText below.
                if (itemCoupon != null) {
                    // read item.coupon.denomination
                    javaLangStringDenominationItemCoupon = itemCoupon.denomination;
                    // read item.coupon.title
                    javaLangStringTitle = itemCoupon.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the title and denomination through TextViewBindingAdapter.setText using the
            // values read from the coupon, or null when the item or coupon is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangStringTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.denominationView, javaLangStringDenominationItemCoupon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
