/*
 * Binds the voucher list section: it maps the title, name and rv views and attaches a click
 * listener to titleView. Those clicks go to the bound VoucherListViewHolder's onClickMore.
 * setHolder and invalidateAll set dirtyFlags bits and request a rebind, and executeBindings reads
 * and clears them, attaching the listener only when bit 0x4 is set. setItems only stores the list;
 * it sets no bit and requests no rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class VoucherListBindingImpl extends VoucherListBinding implements  PositionClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * name goes to slot 2 (subtitleView) and rv to slot 3 (recyclerView) in the array that
     * mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.name, 2);
        VIEWS_WITH_IDS.put(R.id.rv, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x2: holder changed, bit 0x4: click listener still to be attached
    private long dirtyFlags = -1L;

    public VoucherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 4: slot 0 is the root layout, slot 1 is titleView, and slots 2 and 3 come
        // from the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private VoucherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (RecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // Index 1 is passed back to onItemClick, which does not inspect it.
        clickCallback = new PositionClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings attaches the title click listener.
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
        // Id 3 sets items and id 50 sets holder; other ids return false.
        if (3 == variableId) {
            setItems((java.util.List<com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.CouponItem>) variable);
        }
        else if (50 == variableId) {
            setHolder((com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setItems(@Nullable java.util.List<com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.CouponItem> Items) {
            this.items = Items;
    }
        @Override
        public void setHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder Holder) {
            this.holder = Holder;
        synchronized(this) {
            // executeBindings does not check bit 0x2; the bit only keeps hasPendingBindings true
            // until the next pass.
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
            // Swaps the flags for zero under the lock, so a setter call made during binding leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder holder = this.holder;
        // After setHolder alone the flags are 0x2, and 0x2 & 0x4 is zero, so the listener already
        // attached stays in place. That listener reads holder when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

                this.titleView.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
            // The field is read at click time, so a tap on the title does nothing while no holder
            // is set.
            com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder holder = this.holder;
                boolean holderJavaLangObjectNull = false;

                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {


                    holder.onClickMore();
                }
    }
}
