/*
 * Concrete binding for the ticket purchase layout. The static id table tells
 * ViewDataBinding.mapBindings where each id'd view goes in a 21-slot array, and the private
 * constructor casts each slot into the matching superclass field. Slot 0 is the root
 * RelativeLayout and slots 1 to 20 follow the table. The flag word starts with every bit set,
 * invalidateAll narrows it to 0x2, and executeBindings only copies and clears it, so
 * hasPendingBindings is true until the first bind pass. executeBindings writes nothing to any
 * view, and setting the activity only stores the reference.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;

public class ActivityPurchaseTicketBindingImpl extends ActivityPurchaseTicketBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slots must match the
        // constructor's casts: R.id.submitOrder at 18 is cast to Button and passed as submitOrder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.title_bar_back, 5);
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.title_function_btn, 7);
        sViewsWithIds.put(R.id.senseName, 8);
        sViewsWithIds.put(R.id.tv_rule, 9);
        sViewsWithIds.put(R.id.ticketList, 10);
        sViewsWithIds.put(R.id.llweb, 11);
        sViewsWithIds.put(R.id.web, 12);
        sViewsWithIds.put(R.id.orderConfirmLayout, 13);
        sViewsWithIds.put(R.id.totalTv, 14);
        sViewsWithIds.put(R.id.tag, 15);
        sViewsWithIds.put(R.id.spendText, 16);
        sViewsWithIds.put(R.id.deductionTv, 17);
        sViewsWithIds.put(R.id.submitOrder, 18);
        sViewsWithIds.put(R.id.getCouponImgLayout, 19);
        sViewsWithIds.put(R.id.getCouponImg, 20);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityPurchaseTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: index 0 for the root plus indexes 1 through 20 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; arguments follow the
        // superclass parameter order, not the slot order, so bindings[17] comes first as
        // deductionTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melvitra.kcwc.view.FunctionView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[12]
            );
        // Slot 0 holds the root view, which has no entry in the id table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, and setRootTag(root) then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first bind pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2, so earlier bits are dropped; any nonzero value
                // means pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it holds no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false. The cast throws
        // ClassCastException if the object is not a PurchaseTicketActivity.
        if (50 == variableId) {
            setPurchaseTicketActivity((PurchaseTicketActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseTicketActivity(@Nullable PurchaseTicketActivity PurchaseTicketActivity) {
        // Only stores the reference; no flag bit is set and no rebind is requested.
        this.purchaseTicketActivity = PurchaseTicketActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the writers use, so a bit set after
            // the clear survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
