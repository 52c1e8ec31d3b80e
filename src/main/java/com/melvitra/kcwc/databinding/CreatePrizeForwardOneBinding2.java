/*
 * Ties the views of a 27-slot layout to the fields of CreatePrizeForwardOneBinding and switches
 * sections on and off from one Integer position. The public constructor maps the root into a
 * bindings array, and the private one hands typed slots to the superclass while keeping the
 * section views that only this class drives. setPosition stores the value and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the bits under the object's lock and, when either bit is set, passes one visibility flag per
 * view to BindingAdapters.setVisible. Any value other than 1, 2 or 3, null included, gives false
 * to every view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class CreatePrizeForwardOneBinding2 extends CreatePrizeForwardOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots 12 to 26 of the bindings array. Slots 0 to 11 are not listed, and
     * they are exactly the views whose tags the private constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_link, 12);
        sViewsWithIds.put(R.id.et_title, 13);
        sViewsWithIds.put(R.id.action_begin_time, 14);
        sViewsWithIds.put(R.id.tv_begin_time, 15);
        sViewsWithIds.put(R.id.action_end_time, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.action_group, 18);
        sViewsWithIds.put(R.id.et_group, 19);
        sViewsWithIds.put(R.id.action_method, 20);
        sViewsWithIds.put(R.id.et_budget, 21);
        sViewsWithIds.put(R.id.et_min_relay, 22);
        sViewsWithIds.put(R.id.et_max_prize, 23);
        sViewsWithIds.put(R.id.et_lever_one, 24);
        sViewsWithIds.put(R.id.et_lever_two, 25);
        sViewsWithIds.put(R.id.pf_one_mark, 26);
    }

    /**
     * Bit 0x1 means position changed and bit 0x2 means full invalidation; every read and write
     * goes through synchronized (this). The initial -1 is replaced by 0x2 when the constructor
     * calls invalidateAll, before executeBindings can read it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views that only this class updates: each comes from one bindings slot in the private
     * constructor and gets its visibility in executeBindings.
     */
    @NonNull
    private final View dividerTop;
    @NonNull
    private final View dividerBottom;
    @NonNull
    private final LinearLayout llGroupOne;
    @NonNull
    private final View dividerMiddle;
    @NonNull
    private final LinearLayout llGroupTwo;
    @NonNull
    private final LinearLayout llGroupThree;
    @NonNull
    private final View dividerLower;
    @NonNull
    private final LinearLayout llGroupFour;
    @NonNull
    private final View dividerFooter;

    /**
     * 27 is the bindings array length, one entry for each slot 0 to 26 that the private
     * constructor reads.
     */
    public CreatePrizeForwardOneBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives slots in its own parameter order, not in slot order. Each slot is
     * cast to the expected type, so a layout whose view at a slot has another type fails here with
     * ClassCastException.
     */
    private CreatePrizeForwardOneBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[20]
                , (EditText) bindings[21]
                , (TextView) bindings[19]
                , (EditText) bindings[24]
                , (EditText) bindings[25]
                , (EditText) bindings[12]
                , (EditText) bindings[23]
                , (EditText) bindings[22]
                , (EditText) bindings[13]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[26]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
        );
        // Every slot from 0 to 11 has its tag reset from here on; these are the slots missing from
        // sViewsWithIds.
        this.actionAddPrize.setTag(null);
        this.dividerTop = (View) bindings[1];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[11];
        this.dividerBottom.setTag(null);
        this.llGroupOne = (LinearLayout) bindings[2];
        this.llGroupOne.setTag(null);
        this.dividerMiddle = (View) bindings[3];
        this.dividerMiddle.setTag(null);
        this.llGroupTwo = (LinearLayout) bindings[4];
        this.llGroupTwo.setTag(null);
        this.llGroupThree = (LinearLayout) bindings[5];
        this.llGroupThree.setTag(null);
        this.dividerLower = (View) bindings[6];
        this.dividerLower.setTag(null);
        this.llGroupFour = (LinearLayout) bindings[7];
        this.llGroupFour.setTag(null);
        this.dividerFooter = (View) bindings[8];
        this.dividerFooter.setTag(null);
        this.scrollView.setTag(null);
        this.rvPrize.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies visibility for whatever
        // position holds at that time.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it, which drops a pending 0x1. Nothing is lost, because 0x2
     * alone passes the 0x3 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Accepts only id 17, the same id that setPosition notifies; any other id returns false and
     * stores nothing. A non-Integer value under id 17 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The field is written outside the lock. The dirty bit is ORed in, so a pending 0x2
        // survives.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Returns false for every change, so no observed field ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setPosition that arrives during this pass sets a
        // fresh bit, which hasPendingBindings then reports instead of it being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleBarViewVISIBLEPositionInt3 = false;
        boolean listviewgoneIntPositionInt2 = false;
        boolean listviewgoneGoneIntPositionInt2 = false;
        boolean listviewvisibleIntPositionInt2 = false;
        java.lang.Integer position = this.position;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns a null position into 0, so null matches none of 1, 2 or 3. Example:
            // position 3 makes this flag true and the other two comparisons false.
            titleBarViewVISIBLEPositionInt3 = (ViewDataBinding.safeUnbox(position)) == (3);


            listviewgoneIntPositionInt2 = (ViewDataBinding.safeUnbox(position)) == (2);


            listviewvisibleIntPositionInt2 = (ViewDataBinding.safeUnbox(position)) == (1);


            // Example: position 1 gives false || true, so true; position 2 gives false || false,
            // so false.
            listviewgoneGoneIntPositionInt2 = titleBarViewVISIBLEPositionInt3 || listviewvisibleIntPositionInt2;
        }
        // show each section according to the selected position (1, 2 or 3)
        if ((dirtyFlags & 0x3L) != 0) {

            // Position 2 shows actionAddPrize, dividerBottom and rvPrize. Position 1 shows dividerTop,
            // llGroupOne, dividerMiddle and llGroupTwo. Position 3 shows those four plus
            // llGroupThree, dividerLower, llGroupFour and dividerFooter.
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.actionAddPrize, listviewgoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.dividerTop, listviewgoneGoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.dividerBottom, listviewgoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.llGroupOne, listviewgoneGoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.dividerMiddle, listviewgoneGoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.llGroupTwo, listviewgoneGoneIntPositionInt2);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.llGroupThree, titleBarViewVISIBLEPositionInt3);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.dividerLower, titleBarViewVISIBLEPositionInt3);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.llGroupFour, titleBarViewVISIBLEPositionInt3);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.dividerFooter, titleBarViewVISIBLEPositionInt3);
            // Each position value makes at most one of the three comparison flags true. The
            // position-2 views (this one, actionAddPrize and dividerBottom) therefore never get
            // true together with llGroupOne and its companions.
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.rvPrize, listviewgoneIntPositionInt2);
        }
    }


}
