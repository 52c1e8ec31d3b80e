/*
 * Maps the header layout into seven slots and routes taps on its three buttons to the current
 * ShopOrgHeadViewHolder. The constructor creates one ClickCallbackListener per button, each
 * carrying a source id, and the first binding pass attaches them. On a tap, onItemClick switches
 * on that id and calls the matching holder method, reading the holder only at that moment.
 * setViewHolder marks bit 0x1, notifies property 50 and requests a rebind. executeBindings
 * reattaches listeners only when bit 0x2 is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.binding.callback.ClickCallbackListener;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;

/**
 * Implements ClickCallbackListener.Callback so that the listeners built in the constructor report
 * back to this binding.
 */
public class FragmentShopOrgcarHeadBindingImpl extends FragmentShopOrgcarHeadBinding implements ClickCallbackListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Only the views with ids appear here (slots 4 to 6); the three buttons fill slots 1 to 3
        // from the mapping done for this layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.des, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * The listeners are final and built once, so the same instances are reattached on each full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentShopOrgcarHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 minus, 2 check, 3 plus, 4 cover, 5 name, 6 des.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShopOrgcarHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed; the slot order here decides which view each
        // base field receives.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags left by mapping on the buttons and root keeps them from being read as
        // binding markers later.
        this.plusButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minusButton.setTag(null);
        this.checkButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 3);
        mCallback0 = new ClickCallbackListener(this, 1);
        mCallback1 = new ClickCallbackListener(this, 2);
        // Requested after the listeners exist, so the first pass never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is the bit executeBindings checks before attaching
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending 0x1 from setViewHolder, counts as work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 50 return false and change nothing.
        if (50 == variableId) {
            setViewHolder((ShopOrgHeadViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ShopOrgHeadViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is recorded but not checked in executeBindings, because the click handlers
            // read this.viewHolder when they run.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 50 know the holder changed before the rebind is queued.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setViewHolder that arrives
            // during the pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        ShopOrgHeadViewHolder viewHolder = this.viewHolder;
        // Only a full rebind attaches listeners; a pass caused by setViewHolder alone (flags 0x1)
        // skips this block and the old listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {
                this.plusButton.setOnClickListener(mCallback2);
                this.minusButton.setOnClickListener(mCallback0);
                this.checkButton.setOnClickListener(mCallback1);
        }
    }

    // dispatches clicks from the listeners by their source id
    @Override
    public final void onItemClick(int sourceId , View view) {
        // Example: a tap on plusButton goes through the listener with id 3 and reaches
        // openCheckIn, provided a holder is set.
        switch(sourceId) {
            case 3: {
                ShopOrgHeadViewHolder viewHolder = this.viewHolder;
                // A null holder makes the tap a no-op rather than throwing.
                if (viewHolder != null) {
                    viewHolder.openCheckIn();
                }
                break;
            }
            case 1: {
                ShopOrgHeadViewHolder viewHolder = this.viewHolder;
                if (viewHolder != null) {
                    // Reached from minusButton, whose listener carries id 1.
                    viewHolder.openTravelNotes();
                }
                break;
            }
            case 2: {
                ShopOrgHeadViewHolder viewHolder = this.viewHolder;
                if (viewHolder != null) {
                    // Reached from checkButton, whose listener carries id 2.
                    viewHolder.openReviews();
                }
                break;
            }
            default:
                // Ids outside 1 to 3 are ignored.
                break;
        }
    }
}
