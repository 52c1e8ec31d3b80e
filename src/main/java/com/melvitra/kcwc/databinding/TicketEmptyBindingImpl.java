/*
 * Concrete binding for the ticket list's empty state, which maps six slots and forwards clicks on
 * the action and retry texts to the bound EmptyHolder. The slots are the root, the action text,
 * the retry text, then the layout, image and message that have ids. Each of the two
 * PositionClickListener objects carries a number, 1 or 2, which onItemClick uses to call
 * onFirstButtonClick or onSecondButtonClick. Listeners are attached only when the full-refresh bit
 * is set, and the holder is looked up at click time, so replacing the holder needs no new
 * listeners.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public  class TicketEmptyBindingImpl extends com.melvitra.kcwc.databinding.TicketEmptyBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * emptyLayout, noDataImg and msgTv2 take slots 3, 4 and 5. actionText and retryText have no id
     * entry and sit at slots 1 and 2, with the root at 0, for 6 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static { sIncludes = null; sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.emptyLayout, 3); sViewsWithIds.put(R.id.noDataImg, 4); sViewsWithIds.put(R.id.msgTv2, 5); }// views
    /**
     * The root FrameLayout from slot 0, held only by this subclass.
     */
    @NonNull
    private final FrameLayout rootLayout;
    // Listeners for emptyHolder
    private final android.view.View.OnClickListener mCallback1;
    /**
     * executeBindings attaches mCallback1 to actionText and mCallback2 to retryText.
     */
    private final android.view.View.OnClickListener mCallback2;
    
    public TicketEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)); }
    private TicketEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // messageText comes from slot 5 (msgTv2) and noDataImage from slot 4 (noDataImg), matching
        // the id table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.actionText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Starts with only bit 0x2 set and requests a rebind, so the listeners are attached during
        // the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 (holder changed) and bit 0x2 (full refresh) both count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 50, which tells the caller that this binding has no
        // such variable.
        boolean variableSet = true;
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setEmptyHolder((com.melvitra.kcwc.ticket.myticket.EmptyHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyHolder(@Nullable com.melvitra.kcwc.ticket.myticket.EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
        synchronized(this) {
            // Only 0x1 is set, so the next executeBindings does not attach the listeners again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.ticket.myticket.EmptyHolder emptyHolder = this.emptyHolder;
        // For example, flags of 0x3 (holder set, then a full refresh) contain 0x2, so both
        // listeners are set; flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.actionText.setOnClickListener(mCallback1);
                    this.retryText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int className, android.view.View value) {
        // A null holder makes either click do nothing, and numbers other than 1 and 2 match no
        // case.
        com.melvitra.kcwc.ticket.myticket.EmptyHolder emptyHolder = this.emptyHolder;
        switch(className) {
            case 1:
            {
                boolean emptyHolderJavaLangObjectNull = false;
                emptyHolderJavaLangObjectNull = (emptyHolder) != (null);
                if (emptyHolderJavaLangObjectNull) {
                    emptyHolder.onFirstButtonClick();
                }
                break;
            }
            case 2:
            {
                boolean emptyHolderJavaLangObjectNull_1 = false;
                emptyHolderJavaLangObjectNull_1 = (emptyHolder) != (null);
                if (emptyHolderJavaLangObjectNull_1) {
                    emptyHolder.onSecondButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
