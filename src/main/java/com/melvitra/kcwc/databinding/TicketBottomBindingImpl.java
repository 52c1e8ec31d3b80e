/*
 * Concrete binding for the ticket list's bottom bar: it maps the button, the right text and the
 * more text into slots, then turns clicks on the button and the right text into calls on the bound
 * BottomViewHolder. The constructor creates two PositionClickListener objects once, numbered 1 and
 * 2. onItemClick switches on that number to call onFirstButtonClick or onSecondButtonClick. Click
 * listeners are attached only on a full rebind, while setBottomViewHolder only swaps the holder,
 * which onItemClick reads at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public  class TicketBottomBindingImpl extends com.melvitra.kcwc.databinding.TicketBottomBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only "more" has an entry here, at slot 3. leftButton (slot 1) and rightText (slot 2) have no
     * id entry, and the root fills slot 0, so mapBindings gets 4 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static { sIncludes = null; sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.more, 3); }// views
    /**
     * The root RelativeLayout from slot 0 is held only by this subclass; the base class has no
     * field for it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    // Listeners for bottomViewHolder
    private final android.view.View.OnClickListener mCallback1;
    /**
     * executeBindings attaches mCallback1 to leftButton and mCallback2 to rightText. Both are
     * built once, so every rebind reuses the same listener objects.
     */
    private final android.view.View.OnClickListener mCallback2;
    
    public TicketBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)); }
    private TicketBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.leftButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The number passed here is the one onItemClick receives and switches on, matching its
        // cases 1 and 2.
        mCallback2 = new PositionClickListener(this, 2);
        // Sets the full-refresh bit 0x2, so the first executeBindings attaches the click
        // listeners.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setBottomViewHolder((com.melvitra.kcwc.ticket.myticket.BottomViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomViewHolder(@Nullable com.melvitra.kcwc.ticket.myticket.BottomViewHolder bottomViewHolder) {
        this.bottomViewHolder = bottomViewHolder;
        synchronized(this) {
            // Bit 0x1 records a new holder. It does not include 0x2, so executeBindings leaves the
            // listeners in place; they look up the holder only when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 50 is the same variable id that setVariable accepts, so observers of that property hear
        // about the change.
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
        com.melvitra.kcwc.ticket.myticket.BottomViewHolder bottomViewHolder = this.bottomViewHolder;
        // For example, right after construction the flags are 0x2 and both listeners are set.
        // After a later setBottomViewHolder alone the flags are 0x1, this test fails, and nothing
        // is attached again.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.leftButton.setOnClickListener(mCallback1);
                    this.rightText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int className, android.view.View value) {
        // The holder is read into a local once, so both branches see the same value. A null holder
        // makes the click do nothing, and any number other than 1 or 2 matches no case.
        com.melvitra.kcwc.ticket.myticket.BottomViewHolder bottomViewHolder = this.bottomViewHolder;
        switch(className) {
            case 1:
            {
                boolean bottomViewHolderJavaLangObjectNull = false;
                bottomViewHolderJavaLangObjectNull = (bottomViewHolder) != (null);
                if (bottomViewHolderJavaLangObjectNull) {
                    bottomViewHolder.onFirstButtonClick();
                }
                break;
            }
            case 2:
            {
                boolean bottomViewHolderJavaLangObjectNull_1 = false;
                bottomViewHolderJavaLangObjectNull_1 = (bottomViewHolder) != (null);
                if (bottomViewHolderJavaLangObjectNull_1) {
                    bottomViewHolder.onSecondButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
