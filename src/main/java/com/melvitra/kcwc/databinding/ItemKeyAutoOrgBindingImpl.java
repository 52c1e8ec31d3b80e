/*
 * Finds the six views of the org-info item once, then keeps them in step with the OrgInfoBean
 * model through a dirty-flag word guarded by the object's monitor. setOrgInfo sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes the next executeBindings copy name and address into
 * two text views and then clear the flags. setOrgInfo and invalidateAll only call requestRebind,
 * and the base class runs executeBindings afterwards, so the texts change after the call returns,
 * not during it.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.mvp.model.KeyAutoDistributionStatusModel;

public class ItemKeyAutoOrgBindingImpl extends ItemKeyAutoOrgBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These entries are keyed by view id and give slots in the bindings array. Slot 0 is the
        // root view, and slots 1 and 2 have no id entry here, so mapBindings finds those two
        // another way.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_root, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_delete, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_delete_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1 of the bindings array, written with OrgInfo.name in executeBindings.
     */
    @NonNull
    private final android.widget.TextView itemName;
    /**
     * Slot 2 of the bindings array, written with OrgInfo.address in executeBindings.
     */
    @NonNull
    private final android.widget.TextView itemAddress;

    public ItemKeyAutoOrgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: the root plus the five views mapped below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemKeyAutoOrgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 4 is itemDelete, slot 5 is
        // itemDeleteTv and slot 3 is itemRoot. Zero observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on this view once it has been mapped.
        this.rootLayout.setTag(null);
        this.itemName = (android.widget.TextView) bindings[1];
        this.itemName.setTag(null);
        this.itemAddress = (android.widget.TextView) bindings[2];
        this.itemAddress.setTag(null);
        // Stores this binding on the root view so bind and DataBindingUtil can find it again from
        // the view.
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x2. The first pass therefore writes both
        // texts even before a model is set; with no model they are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is dropped. 0x2 alone
                // still passes the 0x3 mask in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the same id that setOrgInfo passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this binding did not take the value.
        if (37 == variableId) {
            setOrgInfo((KeyAutoDistributionStatusModel.OrgInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrgInfo(@Nullable KeyAutoDistributionStatusModel.OrgInfoBean OrgInfo) {
        this.mOrgInfo = OrgInfo;
        synchronized(this) {
            // The bit is set under the monitor because executeBindings reads and clears the flag
            // word under that same lock.
            mDirtyFlags |= 0x1L;
        }
        // Lets property listeners on this binding know about the change before the rebind runs.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together. A setOrgInfo that runs after this point sets
            // a new bit and causes another pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strName = null;
        KeyAutoDistributionStatusModel.OrgInfoBean OrgInfo = mOrgInfo;
        java.lang.String strAddress = null;

        // For example, after setOrgInfo alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the model
        // is read. If the flags are 0, both texts are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so the two text views are written with
                // null.
                if (OrgInfo != null) {
                    // read OrgInfo.name
                    strName = OrgInfo.name;
                    // read OrgInfo.address
                    strAddress = OrgInfo.address;
                }
        }


            if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, strName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddress, strAddress);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orgInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
