/*
 * Builds the concrete bottom-button binding: mapBindings fills a 7-slot array, the private
 * constructor hands the views to the parent, and two PositionClickListener instances are created
 * with source ids 1 and 2 that this class handles in onItemClick. A synchronized long of dirty
 * flags tracks work: invalidateAll sets 0x2, setFragment ORs in 0x1, and executeBindings takes and
 * clears them, attaching the click listeners only when 0x2 is set. A click reads the current
 * fragment and calls it only when one is set, so setFragment may come before or after the
 * listeners are attached.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class LimitDiscountBottomButtonBindingImpl extends LimitDiscountBottomButtonBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 6 come from view ids; slots 0, 1 and 2 (the root and both click areas)
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_icon, 3);
        sViewsWithIds.put(R.id.call, 4);
        sViewsWithIds.put(R.id.div, 5);
        sViewsWithIds.put(R.id.buy, 6);
    }

    public LimitDiscountBottomButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six child views the constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LimitDiscountBottomButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 is the buy text, 2 the secondary area, 4 the call text, 1 the primary
        // area, 5 the divider, 3 the icon and 0 the root layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (View) bindings[5]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Slots 0 to 2 were not found by id, so their tags are cleared once the binding holds
        // them.
        this.secondaryClickArea.setTag(null);
        this.primaryClickArea.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        secondaryClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Sets the 0x2 flag so the first executeBindings attaches both listeners.
        invalidateAll();
    }
    /**
     * Replaced in the constructor by invalidateAll, so it starts at 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending 0x1 bit, which is harmless since 0x2 triggers
                // the full pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means either bit is waiting, for example 0x1 after a setFragment that has
            // not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 50 is handled; other ids return false.
            case 50:
                setFragment((com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment) variable);
                return true;
            default:
                variableSet = false;
            break;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment) {
        // Stores the fragment, flags bit 0x1, announces id 50 to property listeners and schedules
        // a rebind.
        this.fragment = fragment;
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
        // Takes the flags under the lock and zeroes them, so bits set during this pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
        // Listeners are attached only when 0x2 is set, which only invalidateAll does; after
        // setFragment alone the flags are 0x1 and nothing is reattached, because each click reads
        // this.fragment when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondaryClickArea.setOnClickListener(secondaryClickListener);
            this.primaryClickArea.setOnClickListener(primaryClickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View view) {
        switch (sourceId) {
            case 1: {
                // Read at click time, so a fragment set after binding is used; with none set the
                // click is ignored.
                com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openBuyCarAsk();
                }
                break;
            }
            case 2: {
                // Same null rule as case 1, for the secondary area.
                com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.callDealer();
                }
                break;
            }
            default:
                break;
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
}
