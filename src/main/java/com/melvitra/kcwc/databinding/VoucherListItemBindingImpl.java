/*
 * Binds one voucher list row: it maps six row views by ID and attaches a click listener to the
 * whole row. Row clicks go to the bound VoucherListItemViewHolder's onClickDetail. setViewHolder
 * and invalidateAll set dirtyFlags bits and request a rebind, and executeBindings reads and clears
 * them, attaching the listener only when bit 0x4 is set. setItem only stores the coupon item, so
 * changing it sets no bit and requests no rebind. No view is filled from the item here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class VoucherListItemBindingImpl extends VoucherListItemBinding implements  PositionClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each row view ID to a slot from 1 to 6. The constructor then passes slot 4 as
     * titleView, 3 as iconView, 2 as nameView, 1 as photoView, 5 as addressView and 6 as
     * priceView. As a result, the ID address ends up in titleView, price_head in addressView and
     * residue in priceView.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.pic, 1);
        VIEWS_WITH_IDS.put(R.id.name, 2);
        VIEWS_WITH_IDS.put(R.id.address_icon, 3);
        VIEWS_WITH_IDS.put(R.id.address, 4);
        VIEWS_WITH_IDS.put(R.id.price_head, 5);
        VIEWS_WITH_IDS.put(R.id.residue, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x2: viewHolder changed, bit 0x4: click listener still to be attached
    private long dirtyFlags = -1L;

    public VoucherListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0, which holds the root layout, plus slots 1 to 6 from the ID
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private VoucherListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // onItemClick does not inspect the single index 1.
        clickCallback = new PositionClickListener(this, 1);
        // Leaves only 0x4 set, so the first pass attaches the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the coupon item and id 50 the view holder; other ids return false.
        if (3 == variableId) {
            setItem((com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.CouponItem) variable);
        }
        else if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder.VoucherListItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setItem(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.CouponItem Item) {
            this.item = Item;
    }
        @Override
        public void setViewHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder.VoucherListItemViewHolder ViewHolder) {
            this.viewHolder = ViewHolder;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the bit keeps hasPendingBindings true until the
            // next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step, so bits set during binding are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder.VoucherListItemViewHolder viewHolder = this.viewHolder;
        // Example: after invalidateAll the flags are 0x4 and the listener is attached. After
        // setViewHolder alone they are 0x2, this test fails, and the existing listener remains,
        // reading viewHolder on each click.
        if ((dirtyFlags & 0x4L) != 0) {

                this.rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
            // A row tapped before any view holder is set does nothing, because the null check
            // skips onClickDetail.
            com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder.VoucherListItemViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {


                    viewHolder.onClickDetail();
                }
    }
}
