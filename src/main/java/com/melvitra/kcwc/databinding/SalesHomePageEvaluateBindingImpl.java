/*
 * Concrete binding for the evaluate section. It maps nine view slots: slot 0 is the
 * ConstraintLayout root, slots 1 to 3 are three includes of the item layout, and slots 4 to 8 are
 * views found by id. Most of its work is forwarding to the three item bindings, since
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each go on to all
 * three. When an item reports a change with field id 0, that item's dirty bit is set. evaluateData
 * is stored but drives no view here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.see.salsehomepage.model.EvaluateHolder;

public class SalesHomePageEvaluateBindingImpl extends SalesHomePageEvaluateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the slot count given to mapBindings. setIncludes on index 0 says the root
        // holds includes at slots 1, 2 and 3, each inflated from the item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"fragment_sales_home_page_evaluate_item", "fragment_sales_home_page_evaluate_item", "fragment_sales_home_page_evaluate_item"}
            , new int[] {1, 2, 3}
            , new int[] {com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item,
                        com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item,
                        com.melvitra.kcwc.R.layout.fragment_sales_home_page_evaluate_item});
        // Each id maps to a fixed slot. For example, evaluate_point lands in slot 5, which the
        // constructor passes as pointView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_title, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_point, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.point_div, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.dabai, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_tags, 8);
    }

    @NonNull
    private final ConstraintLayout containerLayout;

    public SalesHomePageEvaluateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SalesHomePageEvaluateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 becomes evaluateItemOne, slot 1
        // evaluateItemTwo and slot 2 evaluateItemThree. The 3 is the count of local fields that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.melvitra.kcwc.databinding.SalesHomePageEvaluateItemBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.databinding.SalesHomePageEvaluateItemBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (com.melvitra.kcwc.databinding.SalesHomePageEvaluateItemBinding) bindings[2]
            );
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The items are invalidated too, so a full refresh of this section reaches all three rows.
        this.evaluateItemTwo.invalidateAll();
        this.evaluateItemThree.invalidateAll();
        this.evaluateItemOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any item has work; the checks stop at the first hit.
        if (evaluateItemTwo.hasPendingBindings()) {
            return true;
        }
        if (evaluateItemThree.hasPendingBindings()) {
            return true;
        }
        if (evaluateItemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.melvitra.kcwc.BR.evaluateData == variableId) {
            setEvaluateData((EvaluateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluateData(@Nullable EvaluateHolder EvaluateData) {
        // Stores the value only. It sets no dirty bit, sends no notification and does not hand the
        // value to the items.
        this.evaluateData = EvaluateData;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so each included item observes the same lifecycle owner as this
        // binding.
        evaluateItemTwo.setLifecycleOwner(lifecycleOwner);
        evaluateItemThree.setLifecycleOwner(lifecycleOwner);
        evaluateItemOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to items one, two and three. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEvaluateItemOneChanged((SalesHomePageEvaluateItemBinding) object, fieldId);
            case 1 :
                return onEvaluateItemTwoChanged((SalesHomePageEvaluateItemBinding) object, fieldId);
            case 2 :
                return onEvaluateItemThreeChanged((SalesHomePageEvaluateItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEvaluateItemOneChanged(SalesHomePageEvaluateItemBinding EvaluateItemOne, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1 and returns true to report the
        // change was recorded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluateItemTwoChanged(SalesHomePageEvaluateItemBinding EvaluateItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluateItemThreeChanged(SalesHomePageEvaluateItemBinding EvaluateItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared without being tested. Every pass runs executeBindingsOn for
            // all three items, in the order two, three, one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(evaluateItemTwo);
        executeBindingsOn(evaluateItemThree);
        executeBindingsOn(evaluateItemOne);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluateItemOne
        flag 1 (0x2L): evaluateItemTwo
        flag 2 (0x4L): evaluateItemThree
        flag 4 (0x10L): set by invalidateAll
    flag mapping end*/
}
