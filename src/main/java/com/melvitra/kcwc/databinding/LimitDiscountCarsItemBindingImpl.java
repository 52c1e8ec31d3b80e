/*
 * Connects the car item layout to a CarsHolder.ItemViewHolder and turns taps on two views into
 * calls on it. The constructor unpacks seven slots from mapBindings, builds two
 * PositionClickListener objects that route back to onItemClick with ids 1 and 2, and requests the
 * first rebind. executeBindings attaches those listeners only when the invalidate-all bit is set.
 * onItemClick reads the current item at tap time, so replacing the holder later needs no new
 * listeners.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class LimitDiscountCarsItemBindingImpl extends LimitDiscountCarsItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only four views are found by id. Slots 0 to 2 (the card, the root layout and the more
     * button) are found through their tags, which is why the constructor clears those three tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.type, 6);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 calls onItemClick(1, view) and mCallback2 calls onItemClick(2, view). The number
     * chooses the branch in the switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LimitDiscountCarsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LimitDiscountCarsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. For example, slot 4 (more) becomes moreImage
        // while slot 2 becomes moreButton, so these are two different views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the outer CardView. It has no public field, so it is kept privately.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // The listeners are created before invalidateAll, so they are non-null when
        // executeBindings first attaches them.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the invalidate-all bit 0x2. The item bit 0x1 is raised separately by
                // setItemViewHolder.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value counts as pending until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 50 is the only one accepted. A value of the wrong type fails at the cast.
        if (50 == variableId) {
            setItemViewHolder((com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder.ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewHolder(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder.ItemViewHolder ItemViewHolder) {
        // The field is written before the flag and rebind request, so the rebind sees the new
        // holder. notifyPropertyChanged(50) then tells property callbacks that the item changed.
        this.item = ItemViewHolder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // The flags are taken and zeroed under the lock that the setters use, so no bit set
            // meanwhile is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder.ItemViewHolder item = this.item;
        // Only a full invalidation attaches the listeners. For example, after setItemViewHolder
        // alone the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped. That is fine,
        // because the listeners look up this.item on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.moreButton.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, android.view.View view) {
        // The position is the id given to the PositionClickListener: 2 for moreButton and 1 for
        // rootLayout. Any other value does nothing.
        switch(position) {
            case 2: {
                // localize variables for thread safety
                // item.onClickWantBuy
                com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder.ItemViewHolder item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // The field is copied into a local before the check, so a holder cleared on
                // another thread cannot become null between the test and the call. A tap before
                // any item is set is ignored.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onClickWantBuy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item.onClickDetail
                com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder.ItemViewHolder item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                // Same local copy and null check as the other branch. A tap on the root layout
                // with no item does nothing.
                if (itemJavaLangObjectNull) {




                    item.onClickDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
