/*
 * Makes a whole voucher item clickable and forwards each click to whichever VoucherItemViewHolder
 * is currently set. mapBindings fills eleven slots, the root at 0 and ten id views at 1 to 10,
 * which the constructor casts in the parent's parameter order. One listener, fixed at position 1,
 * is built before invalidateAll, so the first executeBindings can attach it to the root.
 * mDirtyFlags, guarded by synchronized(this), uses 0x1 for a holder change and 0x2 for full
 * invalidation; only 0x2 sets the listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherItemViewHolder;

public class VoucherItemBindingImpl extends VoucherItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here match the indices the private constructor casts, with slot 0 kept for
        // the root.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.cover, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.help_view, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.lottery_value_layout, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.value, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.residue, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.name, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.location_icon, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.location_tip, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.hashslinger_icons, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.hashslinger_count, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;
    /**
     * A single listener covers the whole item, so onItemClick never looks at its position
     * argument.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public VoucherItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example,
        // hashslinger_count from slot 10 is passed second.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the one bit executeBindings tests.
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
        // 50 is also the id setVoucherItem reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (50 == variableId) {
            setVoucherItem((VoucherItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherItem(@Nullable VoucherItemViewHolder voucherItem) {
        this.voucherItem = voucherItem;
        synchronized(this) {
            // 0x1 marks the holder as changed, but executeBindings never tests it. Clicks read the
            // holder from the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherItemViewHolder voucherItem = this.voucherItem;

        // Example: right after construction the flags are 0x2, so the root gets mCallback. A later
        // setVoucherItem alone leaves the flags at 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {

        // Read at click time, so the most recently set holder is the one opened. With no holder
        // set, the click does nothing.
        VoucherItemViewHolder voucherItem = this.voucherItem;
        boolean voucherItemJavaLangObjectNull = false;


        voucherItemJavaLangObjectNull = (voucherItem) != (null);
        if (voucherItemJavaLangObjectNull) {




            voucherItem.openDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
