/*
 * Concrete binding for the release-activity layout. A static id table maps 26 child views to slots
 * 1 to 26, with the ObservableScrollView root in slot 0. The private constructor casts those slots
 * in the order the superclass constructor expects, then clears the root tag and invalidates.
 * Nothing in the layout is bound to data, so executeBindings does no work beyond clearing the
 * dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class ReleaseActivityOneBindingImpl extends ReleaseActivityOneBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table, not the superclass parameter order. For example,
        // R.id.action_delete_line gets 26 but is the second argument passed up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_event_layout, 1);
        sViewsWithIds.put(R.id.activity_event_address, 2);
        sViewsWithIds.put(R.id.EventEndIv, 3);
        sViewsWithIds.put(R.id.startTimeLl, 4);
        sViewsWithIds.put(R.id.startTimeTv, 5);
        sViewsWithIds.put(R.id.endTimeLl, 6);
        sViewsWithIds.put(R.id.endTimeTv, 7);
        sViewsWithIds.put(R.id.maxNumLl, 8);
        sViewsWithIds.put(R.id.maxNumTv, 9);
        sViewsWithIds.put(R.id.priceLl, 10);
        sViewsWithIds.put(R.id.priceTv, 11);
        sViewsWithIds.put(R.id.dueDateLl, 12);
        sViewsWithIds.put(R.id.dueDateTv, 13);
        sViewsWithIds.put(R.id.skillLl, 14);
        sViewsWithIds.put(R.id.skillFl, 15);
        sViewsWithIds.put(R.id.verifyLayout, 16);
        sViewsWithIds.put(R.id.limit_car, 17);
        sViewsWithIds.put(R.id.limit_car_frame, 18);
        sViewsWithIds.put(R.id.limit_car_name, 19);
        sViewsWithIds.put(R.id.sponsorLl, 20);
        sViewsWithIds.put(R.id.sponsorEt, 21);
        sViewsWithIds.put(R.id.sponsorCloseIv, 22);
        sViewsWithIds.put(R.id.planLineLl, 23);
        sViewsWithIds.put(R.id.planLineIv, 24);
        sViewsWithIds.put(R.id.planLineTv, 25);
        sViewsWithIds.put(R.id.action_delete_line, 26);
    }
    @NonNull
    private final com.melvitra.kcwc.view.ObservableScrollView rootScrollView;

    public ReleaseActivityOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 27 equals the 26 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ReleaseActivityOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order. EventEndIv comes from slot 3 and
        // actionDeleteLineIv from slot 26, so adding a view means updating the table, this size
        // and this argument list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.melvitra.kcwc.view.SettingSelectedLayoutView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.SettingSelectedLayoutView) bindings[16]
            );
        // Slot 0 is the root view, which the superclass receives separately, so it is kept in this
        // field.
        this.rootScrollView = (com.melvitra.kcwc.view.ObservableScrollView) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one flag, so the full-invalidate bit here is 0x1
                // rather than the 0x2 used by bindings that have a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received a field count of 0, so no observable field can report a
        // change and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear under the lock keeps the same pattern as the other bindings,
            // although no expression here reads the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
