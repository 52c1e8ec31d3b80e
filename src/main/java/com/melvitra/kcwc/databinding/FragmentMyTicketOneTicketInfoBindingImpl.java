/*
 * Concrete binding for the one-ticket-info layout: it maps the inflated views into slots, attaches
 * two click listeners, and forwards clicks on the root layout and on the arrow icon to the current
 * TicketInfoItemHolder. Its state is a long of dirty bits guarded by synchronized(this); bit 0x1
 * marks a new item and bit 0x2 marks a full invalidation. executeBindings attaches the listeners
 * only when 0x2 is set, which the constructor does through invalidateAll. Each click reads
 * this.item when it happens, so replacing item later needs no listener update.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

public class FragmentMyTicketOneTicketInfoBindingImpl extends FragmentMyTicketOneTicketInfoBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id fill fixed binding slots 2 to 4. Slot 0 is the root and slot 1 is
        // the arrow icon, and neither is listed here.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.ticketId, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.statusTv, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.split, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener callback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener callback2;

    public FragmentMyTicketOneTicketInfoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count of five covers slots 0 through 4, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyTicketOneTicketInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the root layout and the arrow icon, the two slots not mapped through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        this.callback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // init dirty flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, so a pending 0x1 is dropped; nothing
            // is lost, because executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted. For any other id nothing is stored and false is
        // returned.
        if (50 == variableId) {
            setItem((com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(50);
        // Only bit 0x1 is set here, so the listeners are not re-attached; they already read item
        // at click time.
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
        com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item = this.item;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are set only on a full invalidation, so repeated setItem calls do not
            // reassign them.
            this.rootLayout.setOnClickListener(this.callback1);
            this.arrowIcon.setOnClickListener(this.callback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean itemJavaLangObjectNull = false;
                com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item = this.item;


                // If item is null, a root click does nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.clickItem();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder item = this.item;
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // The arrow click calls the same clickItem as the root click, so both views
                    // lead to one action.
                    item.clickItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
