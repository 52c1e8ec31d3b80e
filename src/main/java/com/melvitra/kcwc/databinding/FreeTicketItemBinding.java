/*
 * Connects a free-ticket item layout to a FreeTicketItemHolder and sends two clicks to it. The
 * constructor resolves 18 view slots through mapBindings, passes them to the superclass, creates
 * two PositionClickListener objects with ids 1 and 2, and marks the binding fully dirty. The first
 * executeBindings after that attaches the listeners to priceText and buyButton. Later holder
 * changes only set a flag and never touch views. onItemClick reads the current holder when the
 * click arrives, so a click before setFreeTicketItemHolder, or after it is set to null, does
 * nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.freeticket.FreeTicketItemHolder;

public class FreeTicketItemBinding extends FragmentFreeTicketItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 17 of the bindings array. Slots 0 to 2 are not listed here:
     * the constructor reads the root, priceText and buyButton from slots 0, 1 and 2 and clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_line, 3);
        sViewsWithIds.put(R.id.specRectView, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.the_type, 6);
        sViewsWithIds.put(R.id.the_type2, 7);
        sViewsWithIds.put(R.id.numTv, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.expire, 10);
        sViewsWithIds.put(R.id.limitCunt, 11);
        sViewsWithIds.put(R.id.ticket_item_info_bg, 12);
        sViewsWithIds.put(R.id.orgDesc, 13);
        sViewsWithIds.put(R.id.hadExpire, 14);
        sViewsWithIds.put(R.id.counterIcon, 15);
        sViewsWithIds.put(R.id.setTimeText, 16);
        sViewsWithIds.put(R.id.time_tip, 17);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * All bits start set, and the constructor's invalidateAll narrows this to 0x2. Bit 0x1 marks a
     * holder change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FreeTicketItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slots 0 to 17; an id mapped to a slot above 17 would need a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FreeTicketItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order. For example, the
        // second argument is slot 15 (counterIcon) and the fourth is slot 10 (expire).
        // localFieldCount is 0, so no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.support.constraint.Guideline) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (com.melvitra.kcwc.view.countdown.CountdownView) bindings[16]
                , (com.melvitra.kcwc.view.SpecRectView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.melvitra.kcwc.view.SpecRectView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
        );
        this.buyButton.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view back to this binding so the library can find the binding
        // from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Ids 1 and 2 are the values onItemClick switches on: 1 for priceText and 2 for buyButton.
        mCallback2 = new PositionClickListener(this, 2);
        // Must run after both listeners exist, because the executeBindings it triggers attaches
        // mCallback1 and mCallback2 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending holder bit is dropped; executeBindings
            // does not act on bit 0x1 anyway.
            mDirtyFlags = 0x2L;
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
        // 50 is the variable id for the holder. Any other id returns false so the caller knows the
        // variable was not taken, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (50 == variableId) {
            setFreeTicketItemHolder((FreeTicketItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFreeTicketItemHolder(@Nullable FreeTicketItemHolder FreeTicketItemHolder) {
        // Stored without updating any view; onItemClick reads this field when a click arrives.
        this.mFreeTicketItemHolder = FreeTicketItemHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        // The rebind finds only bit 0x1, so executeBindings clears the flags and updates nothing.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeTicketItemHolder FreeTicketItemHolder = this.mFreeTicketItemHolder;
        // Only the full-rebind bit reattaches the listeners; flags of 0x1 alone, after
        // setFreeTicketItemHolder, leave the views as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buyButton.setOnClickListener(mCallback2);
            this.priceText.setOnClickListener(mCallback1);
        }
    }

    /**
     * Receives the id each listener was built with. Ids other than 1 and 2 fall through the switch
     * with no effect.
     */
    @Override
    public final void onItemClick(int position, View mView) {
        // holder != null
        boolean dFreeTicketItemHolderFirst = false;
        // holder
        FreeTicketItemHolder dFreeTicketItemHolder = null;
        switch (position) {
            // priceText click: calls openUserPage only when a holder is set.
            case 1: {
                dFreeTicketItemHolder = this.mFreeTicketItemHolder;
                dFreeTicketItemHolderFirst = (dFreeTicketItemHolder) != (null);
                if (dFreeTicketItemHolderFirst) {
                    dFreeTicketItemHolder.openUserPage();
                }
                break;
            }
            // buyButton click: calls openObtainTicket only when a holder is set.
            case 2: {
                dFreeTicketItemHolder = this.mFreeTicketItemHolder;
                dFreeTicketItemHolderFirst = (dFreeTicketItemHolder) != (null);
                if (dFreeTicketItemHolderFirst) {
                    dFreeTicketItemHolder.openObtainTicket();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are assigned in the constructor before invalidateAll, so executeBindings
     * always finds them set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
}
