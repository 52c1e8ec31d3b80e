/*
 * Concrete binding for the sale step two layout. Its static table maps twenty-five view ids to
 * slots 1 through 25 of the array that mapBindings fills from the inflated tree. Slot 0 holds the
 * root LinearLayout, which only this class keeps. The private constructor casts each slot to the
 * parent's parameter type, clears the root's tag, registers the binding on the root and requests
 * the first pass. With no variables and no observed fields, rebinding amounts to setting and
 * clearing a dirty flag under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentReleaseSaleTwoStepBindingImpl extends FragmentReleaseSaleTwoStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is not listed; the constructor reads it as the root LinearLayout. Every listed
        // view lands at the index it is paired with here, for example R.id.sale_goods_release at
        // 25, which the constructor passes on as releaseButton.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sale_classify_relayout, 1);
        sViewsWithIds.put(R.id.sale_classify_name, 2);
        sViewsWithIds.put(R.id.sale_price_value, 3);
        sViewsWithIds.put(R.id.sale_price_value_hint, 4);
        sViewsWithIds.put(R.id.sale_price_unit, 5);
        sViewsWithIds.put(R.id.sale_goods_info_car, 6);
        sViewsWithIds.put(R.id.sale_chexing_relayout, 7);
        sViewsWithIds.put(R.id.sale_car_type, 8);
        sViewsWithIds.put(R.id.sale_goods_buy_time, 9);
        sViewsWithIds.put(R.id.goods_buy_time_value, 10);
        sViewsWithIds.put(R.id.sale_mile_value, 11);
        sViewsWithIds.put(R.id.sale_brand_relayout, 12);
        sViewsWithIds.put(R.id.goods_brand_address, 13);
        sViewsWithIds.put(R.id.sale_goods_info_other, 14);
        sViewsWithIds.put(R.id.sale_goods_guige, 15);
        sViewsWithIds.put(R.id.sale_owner_phone, 16);
        sViewsWithIds.put(R.id.sale_goods_location_relayout, 17);
        sViewsWithIds.put(R.id.sale_goods_location, 18);
        sViewsWithIds.put(R.id.sale_goods_off_time, 19);
        sViewsWithIds.put(R.id.goods_off_time_value, 20);
        sViewsWithIds.put(R.id.bottomLayout, 21);
        sViewsWithIds.put(R.id.acceptLayout, 22);
        sViewsWithIds.put(R.id.accept, 23);
        sViewsWithIds.put(R.id.aboutSale, 24);
        sViewsWithIds.put(R.id.sale_goods_release, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentReleaseSaleTwoStepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: indexes 1 to 25 from the table plus slot 0 for rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseSaleTwoStepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. aboutSaleText comes first
        // but is taken from bindings[24] (R.id.aboutSale), and acceptCheckBox from bindings[23]
        // (R.id.accept).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Assigned only after super() returns, because Java allows no instance field writes before
        // the superclass constructor completes.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is resolved, and setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, which is enough because there are no
                // separate variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes from invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so setting a variable has no effect on the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags while holding the lock. Nothing follows, since there are no expressions
        // to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
