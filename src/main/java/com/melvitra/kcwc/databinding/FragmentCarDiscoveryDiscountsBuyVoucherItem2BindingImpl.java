/*
 * Wires one voucher list item. mapBindings fills a nine-slot array by view id, and the constructor
 * passes slots 1 to 8 to the parent, keeps slot 0 as the root, and builds a PositionClickListener
 * before the first invalidateAll. Setting the voucher item stores it, sets bit 0x1, notifies
 * property 50 and requests a rebind. executeBindings attaches the click listener to the root only
 * when the full-rebind bit 0x2 is set, and a click calls openDetail on the current voucher item if
 * it is non-null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class FragmentCarDiscoveryDiscountsBuyVoucherItem2BindingImpl extends FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        // The ids map to slots 1 to 8, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.help_view, 2);
        sViewsWithIds.put(R.id.yuan_jia, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.des, 5);
        sViewsWithIds.put(R.id.value, 6);
        sViewsWithIds.put(R.id.residue, 7);
        sViewsWithIds.put(R.id.distance, 8);
    }
    // pending change bits; all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentCarDiscoveryDiscountsBuyVoucherItem2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the 8 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCarDiscoveryDiscountsBuyVoucherItem2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order: for example, slot 5 (id
        // des) becomes description and slot 3 becomes yuanJia.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll, because executeBindings attaches it to the root.
        mCallback = new PositionClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is the only bit that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no includes, so only the local flags matter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false.
        if (50 == variableId) {
            setVoucherItem((com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherItem(@Nullable com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2 VoucherItem) {
        this.mVoucherItem = VoucherItem;
        synchronized(this) {
            // The item change is marked as bit 0x1, and property 50 is notified before the rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2 voucherItem = mVoucherItem;

        // Example: setVoucherItem alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the
        // listener is set once after the first full rebind rather than once per item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The field is read at click time, so the latest item is used; a click with no item set
        // does nothing.
        com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder2 voucherItem = mVoucherItem;
        boolean voucherItemJavaLangObjectNull = false;

        voucherItemJavaLangObjectNull = (voucherItem) != (null);
        if (voucherItemJavaLangObjectNull) {
            voucherItem.openDetail();
        }
    }
}
