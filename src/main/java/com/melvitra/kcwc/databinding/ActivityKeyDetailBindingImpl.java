/*
 * Concrete binding for activity_key_detail. The public constructor has mapBindings walk the
 * existing root RelativeLayout and place it, plus twenty-nine views with ids, into a 30-slot array
 * laid out by sViewsWithIds. The private constructor casts each slot to its declared type and
 * passes it to the base class. The layout has no variables or observable fields, so the binding's
 * only state is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.MyListView;

public class ActivityKeyDetailBindingImpl extends ActivityKeyDetailBinding  {

    /**
     * There are no included layouts, so mapBindings gets null as the include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // maps each view id of the layout to its index in the bindings array
    static {
        // Slot 0 is missing because mapBindings puts the root there without consulting the table.
        // Index numbers run from 1 to 29 with no gaps.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_layout, 1);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_back, 2);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_text, 3);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_paper_care, 4);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_paper_send, 5);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_use_logo, 6);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_use_name, 7);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_use_nickname, 8);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_use_address, 9);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_title, 10);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_out, 11);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_code, 12);
        // key_middle_data maps to slot 13, which the constructor casts to MyListView for
        // keyMiddleData.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_middle_data, 13);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_time, 14);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_nearby, 15);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_all, 16);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_like, 17);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_actions, 18);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_send, 19);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_rob, 20);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_useable_frame, 21);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_unuseable, 22);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_useable, 23);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_useable_mark, 24);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_bottom, 25);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_msg, 26);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_tell, 27);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.key_customer, 28);
        // wait_cover has the highest index, 29, which sets the array size of 30 used below.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.wait_cover, 29);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The size 30 is the highest index plus one. Adding a view with an id means adding a table
     * entry with the next index, raising this size and inserting the cast in the super call.
     */
    public ActivityKeyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityKeyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear out of
        // sequence. The first argument, barPaperCare, is slot 4, and titleLayout near the end is
        // slot 1. A slot holding a view of another type throws ClassCastException. The count 0
        // turns off field observation.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[28]
            , (TextView) bindings[17]
            , (MyListView) bindings[13]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (SimpleDraweeView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[24]
            , (ImageButton) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (View) bindings[29]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the root tag that mapBindings used to find the root. setRootTag then attaches
        // this binding to the view so DataBindingUtil can look it up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer set mDirtyFlags to all ones once super returned. invalidateAll reduces
        // it to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or any invalidateAll until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variableId and value and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no local field change is ever handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // the layout has no binding expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Holds the same lock as invalidateAll, so a flag set concurrently cannot fall between the
        // read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
