/*
 * Concrete binding for a ticket list item: it maps seventeen slots of the inflated layout,
 * attaches one click listener to the click area, and forwards that click to the current
 * MyTicketItemHolder's onDetailClick. A long of dirty bits guarded by synchronized(this) records a
 * new item (0x1) or a full invalidation (0x2), and executeBindings attaches the listener only
 * under 0x2. Because onItemClick reads this.item when the click happens, a later setItem takes
 * effect without re-attaching the listener.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

public class MyTicketItemBindingImpl extends MyTicketItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 16. Slot 0 is the root and slot 1 is the click area, and
        // neither is listed here.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.orderTitle, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_go_icon, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_div, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.orgDesc, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.left_line, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.specRectView, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.the_title, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.the_type, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.the_type2, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.price, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.expire, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.limitCunt, 13);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.iv_appointment_label, 14);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.ticket_item_info_rv, 15);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.ticket_item_info_bg, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener callback;

    public MyTicketItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Seventeen slots, indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MyTicketItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in argument order, not slot order; for example expireTv takes slot 12
        // (expire) and clickArea takes slot 1. Any change to the id map or to this list must keep
        // the two in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.melvitra.kcwc.view.SpecRectView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.melvitra.kcwc.view.SpecRectView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the two slots not taken from sViewsWithIds: the root and clickArea.
        this.clickArea.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // init dirty flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 makes the next executeBindings re-attach the listener.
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
        // Id 50 is the only variable accepted; any other id returns false without storing
        // anything.
        if (50 == variableId) {
            setItem((com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(50);
        // Sets only 0x1, which executeBindings does not test, so the listener attached at
        // construction stays in place.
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
            // Flags are cleared before binding, so a setItem that arrives during this pass leaves
            // 0x1 set for the next one.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder item = this.item;
        if ((dirtyFlags & 0x2L) != 0) {

            // The single listener does not depend on which view was clicked; see onItemClick.
            this.clickArea.setOnClickListener(this.callback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is never read, so any id given to the listener ends here. A null item makes the
        // click do nothing.
        boolean itemJavaLangObjectNull = false;
        com.melvitra.kcwc.ticket.myticket.MyTicketItemHolder item = this.item;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onDetailClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
