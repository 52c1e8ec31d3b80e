/*
 * Wires one ticket row's three buttons to actions on a TicketListViewHolder.ItemViewHolder.
 * Construction gathers nine views, builds three PositionClickListener callbacks numbered 1 to 3
 * and calls invalidateAll. That call's flag 0x2 makes the first executeBindings attach callback 1
 * to detailButton, 2 to shareButton and 3 to cancelButton. onItemClick maps those numbers to
 * openEventDetail, openEventReview and openEventSignup on whatever item is stored at tap time, and
 * skips the call when none is set. setItem stores the item, sets flag 0x1, notifies property 50
 * and requests a rebind, but the listeners stay as attached.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder;

public class TicketsItemBindingImpl extends TicketsItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id table for slots 4 to 8; slot 0 is the root, and slots 1 to 3, the three buttons, are
        // not found through it.
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.prices, 8);
    }

    public TicketsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 9 slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TicketsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot for each parameter: cancel 3, detail 1, divider 7 (the line id), location 5, name
        // 4, share 2, prices 8, time 6.
        super(bindingComponent, root, 0
              , (TextView)bindings[3]
              , (TextView)bindings[1]
              , (Guideline)bindings[7]
              , (TextView)bindings[5]
              , (TextView)bindings[4]
              , (TextView)bindings[2]
              , (TextView)bindings[8]
              , (TextView)bindings[6]
              );
        // Tags on the three buttons and the root are cleared once mapBindings has read them; the
        // views found by id keep theirs.
        this.cancelButton.setTag(null);
        this.detailButton.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new PositionClickListener(this, 3);
        // Each callback's number is a case in onItemClick: 3 signup, 2 review, 1 detail.
        mCallback79 = new PositionClickListener(this, 2);
        mCallback78 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assignment, so a 0x1 left by an earlier setItem is dropped; only 0x2 matters to
            // executeBindings.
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
        if(50 == variableId)
        {
            // Any other id returns false, and a value that is not an ItemViewHolder fails the
            // cast.
            setItem((TicketListViewHolder.ItemViewHolder)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TicketListViewHolder.ItemViewHolder item)
    {
        this.mItem = item;
        synchronized(this)
        {
            // Flag 0x1 is set here, but no branch of executeBindings reads it.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock, so flags raised meanwhile survive to the next
            // pass.
            mDirtyFlags = 0;
        }
        TicketListViewHolder.ItemViewHolder item = mItem;
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after construction mDirtyFlags is 0x2, so 0x2 & 0x2 is nonzero and all
            // three listeners are attached; after a later setItem it is 0x1, 0x1 & 0x2 is 0, and
            // this block is skipped.
            this.cancelButton.setOnClickListener(mCallback80);
            this.detailButton.setOnClickListener(mCallback78);
            this.shareButton.setOnClickListener(mCallback79);
         }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TicketListViewHolder.ItemViewHolder viewModel = mItem;
        // A position other than 1, 2 or 3 matches no case, and the tap does nothing.
        switch(position){
            case 3: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openEventSignup();
                }
            }
            break;
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openEventDetail();
                }
            }
            break;
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openEventReview();
                }
            }
            break;
        } // end of switch case

    }
    // dirly flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
