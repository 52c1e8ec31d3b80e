/*
 * Concrete binding for a dialog layout with fifteen identified views and a LinearLayout root,
 * serving as the implementation of CarBuyDialogBinding. The static id map gives each view id a
 * slot, mapBindings fills a sixteen-slot array from it, and the private constructor hands the
 * views to the base class, tags the root and schedules a first binding pass. No variables are
 * bound, so setVariable, onFieldChange and executeBindings do no view work, and the dirty flags
 * only drive hasPendingBindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class BuyCarDialogBinding extends CarBuyDialogBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 are indexes into the array built by mapBindings, with slot 0 reserved for
        // the root, so adding a view here also means raising the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_car_close_btn, 1);
        sViewsWithIds.put(R.id.car_buy_icon, 2);
        sViewsWithIds.put(R.id.car_buy_name, 3);
        sViewsWithIds.put(R.id.car_buy_msg, 4);
        sViewsWithIds.put(R.id.color_circle_tag, 5);
        sViewsWithIds.put(R.id.color_circle_img, 6);
        sViewsWithIds.put(R.id.buy_color_text, 7);
        sViewsWithIds.put(R.id.buy_color_change_btn, 8);
        sViewsWithIds.put(R.id.buy_customer_name_tag, 9);
        sViewsWithIds.put(R.id.buy_customer_name_text, 10);
        sViewsWithIds.put(R.id.buy_customer_phone_tag, 11);
        sViewsWithIds.put(R.id.buy_customer_phone_input, 12);
        sViewsWithIds.put(R.id.buy_customer_change_phone_btn, 13);
        sViewsWithIds.put(R.id.buy_car_buy_comfirm_btn, 14);
        sViewsWithIds.put(R.id.person_msg, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BuyCarDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    private BuyCarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 14
        // (buy_car_buy_comfirm_btn) goes first as a TextView and slot 1 (buy_car_close_btn) second
        // as an ImageView. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.view.cpfview.CircleColorView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after lookup, then setRootTag stores this binding on the root so
        // DataBindingUtil can find the binding from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
