/*
 * Connects the fragment_release_activity_one view tree to the fields declared by
 * ReleaseActivityOneBinding2 and tracks whether a rebind is pending. The static viewIds table maps
 * view ids to slot numbers. mapBindings walks the tree under root and fills a 34-slot array. The
 * private constructor then casts each slot and passes it up in the superclass's parameter order.
 * The layout has no variables and no observed fields, so the rebind cycle (invalidateAll, then
 * requestRebind, then executeBindings) does nothing but set and clear the dirty flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;

public class ReleaseActivityOneBindingImpl2 extends ReleaseActivityOneBinding2 {
    /**
     * This layout includes no other binding layouts, so mapBindings gets null here and only
     * searches this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 1 through 33 are assigned without gaps. Slot 0 is not listed because mapBindings
        // puts the root there, which gives the 34 passed below. Adding a view means adding an id
        // here, raising that count, and adding a cast in the constructor. Ids and field names
        // differ: for example, R.id.startAddressLl fills slot 4, which ends up in
        // startAddressLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.activity_type_layout, 1);
        viewIds.put(R.id.activity_type, 2);
        viewIds.put(R.id.self_drive_address_layout, 3);
        viewIds.put(R.id.startAddressLl, 4);
        viewIds.put(R.id.startAddressTv, 5);
        viewIds.put(R.id.startIv, 6);
        viewIds.put(R.id.endAddressLl, 7);
        viewIds.put(R.id.endAddressTv, 8);
        viewIds.put(R.id.endIv, 9);
        viewIds.put(R.id.activity_event_layout, 10);
        viewIds.put(R.id.activity_event_address, 11);
        viewIds.put(R.id.EventEndIv, 12);
        viewIds.put(R.id.startTimeLl, 13);
        viewIds.put(R.id.startTimeTv, 14);
        viewIds.put(R.id.endTimeLl, 15);
        viewIds.put(R.id.endTimeTv, 16);
        viewIds.put(R.id.maxNumLl, 17);
        viewIds.put(R.id.maxNumTv, 18);
        viewIds.put(R.id.priceLl, 19);
        viewIds.put(R.id.priceTv, 20);
        viewIds.put(R.id.skillLl, 21);
        viewIds.put(R.id.skillFl, 22);
        viewIds.put(R.id.dueDateLl, 23);
        viewIds.put(R.id.dueDateTv, 24);
        viewIds.put(R.id.verifyLayout, 25);
        viewIds.put(R.id.sponsorLl, 26);
        viewIds.put(R.id.sponsorEt, 27);
        viewIds.put(R.id.sponsorCloseIv, 28);
        viewIds.put(R.id.planLineLl, 29);
        viewIds.put(R.id.planLineTv, 30);
        viewIds.put(R.id.planLineIv, 31);
        viewIds.put(R.id.test_driveLl, 32);
        viewIds.put(R.id.test_driveFl, 33);
    }
    // views
    @NonNull
    private final ObservableScrollView scrollView;
    /**
     * Pending-work bits. The initial value of -1 has every bit set, so hasPendingBindings already
     * returns true before the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyBits = -1;
    /**
     * mapBindings returns the filled slot array, which the private constructor consumes. The 34 is
     * one more than the highest slot number in viewIds.
     */
    public ReleaseActivityOneBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewIds));
    }
    private ReleaseActivityOneBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: bindings[12] holds the view with R.id.EventEndIv and becomes eventEndIv,
        // and bindings[25] is R.id.verifyLayout cast to SettingSelectedLayoutView. A cast throws
        // ClassCastException if the view at that id has a different type. An id missing from the
        // layout leaves a null slot, which becomes a null field. The 0 means there are no observed
        // fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[3]
            , (FlowLayout) bindings[22]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[28]
            , (EditText) bindings[27]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (FlowLayout) bindings[33]
            , (LinearLayout) bindings[32]
            , (SettingSelectedLayoutView) bindings[25]
            );
        // Slot 0 is the root, an ObservableScrollView. It is kept in a private field because the
        // base class has no field for it.
        this.scrollView = (ObservableScrollView) bindings[0];
        // Clears the root's plain view tag, so getTag() on it returns null after mapping.
        this.scrollView.setTag(null);
        // Records this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }
    /**
     * Under the lock, dirtyBits is overwritten with 1 rather than OR-ed. requestRebind is called
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }
    /**
     * Returns true while any bit is set. After executeBindings it returns false until
     * invalidateAll runs again. There are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No variables exist for this layout. Any id and value are ignored, nothing is stored, and
     * every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * With a localFieldCount of 0 there are no cases. The method returns false, so no field change
     * ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes dirtyBits as one step under the lock. An invalidateAll that races with this
     * either lands before it and is consumed, or lands after it and leaves a new pending flag. No
     * view is updated, because nothing in the layout is bound to an expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyBits = 0;
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
    }
}
