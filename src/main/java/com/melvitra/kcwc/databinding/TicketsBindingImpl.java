/*
 * Connects the tickets layout's collapse and show-more buttons to a TicketListViewHolder. The
 * constructor gathers four views, builds two PositionClickListener callbacks numbered 2 and 1 and
 * calls invalidateAll. The first executeBindings after that sees flag 0x2 and attaches callback 2
 * to collapseButton and callback 1 to showMoreButton. setHolder records flag 0x1, fires property
 * 50 and requests a rebind, while onItemClick reads mHolder at tap time, so swapping holders needs
 * no rewiring. mDirtyFlags is shared by these methods and guarded by synchronizing on the binding.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder;

public class TicketsBindingImpl extends TicketsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry (slot 3); the two buttons in slots 1 and 2 are not found
        // through this table.
        sViewsWithIds.put(R.id.voucher_rv, 3);
    }

    public TicketsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TicketsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 2 is collapseButton and slot 1 is showMoreButton, the reverse of argument order.
        super(bindingComponent, root, 0
              , (TextView)bindings[2]
              , (TextView)bindings[1]
              , (RecyclerView)bindings[3]
              );
        // Each setTag(null) clears a tag once mapBindings has read that view into its slot.
        this.collapseButton.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.showMoreButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new PositionClickListener(this, 1);
        // Both callbacks are built before invalidateAll, so they exist when the first
        // executeBindings attaches them.
        mCallback76 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assignment drops any pending 0x1 too; 0x2 alone is what executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Any id other than 50 leaves mHolder unchanged and returns false.
        if(50 == variableId)
        {
            setHolder((TicketListViewHolder)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable TicketListViewHolder holder)
    {
        this.mHolder = holder;
        synchronized(this)
        {
            // Marks the holder as changed, but executeBindings tests only 0x2, so the pass this
            // triggers leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 50 learn of the change even though no view reads the holder during
        // binding.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a flag set by another thread
            // afterwards waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketListViewHolder holder = mHolder;
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a pass that follows invalidateAll; the callbacks never change, so
            // attaching them once is enough.
            this.collapseButton.setOnClickListener(mCallback76);
            this.showMoreButton.setOnClickListener(mCallback77);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // holder
        TicketListViewHolder holder = mHolder;

        // Listener numbers map to cases. 2 (mCallback76, collapseButton) collapses, and 1 (mCallback77,
        // showMoreButton) expands. Other numbers do nothing, and every case skips the call when no
        // holder is set.
        switch(position){
            case 2: {
                viewModelJavaLangObjectNull = (holder) != (null);
                if (viewModelJavaLangObjectNull) {
                    holder.collapse();
                }
            }
            break;
            case 1: {


                viewModelJavaLangObjectNull = (holder) != (null);
                if (viewModelJavaLangObjectNull) {


                    holder.expand();
                }
            }
            break;
        } // end of switch case
    }
    // dirly flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): null
    flag mapping end*/
}
