/*
 * Concrete binding for the info layout. mapBindings fills an 11-slot array: slot 0 is the
 * ConstraintLayout root and slots 1 to 10 come from sViewsWithIds. The constructor reorders those
 * slots into the parent's parameter order and marks everything dirty. One dirty word guarded by
 * this object's monitor is shared by the other methods: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.DetailInfoHolder;

public class UserInfoNewInfoBindingImpl extends UserInfoNewInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered from 1 in the order listed, and the size 11 passed to mapBindings is
        // the highest slot plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hang_ye, 2);
        sViewsWithIds.put(R.id.hang_ye_content, 3);
        sViewsWithIds.put(R.id.zhi_ye, 4);
        sViewsWithIds.put(R.id.zhi_ye_content, 5);
        sViewsWithIds.put(R.id.di_zhi, 6);
        sViewsWithIds.put(R.id.di_zhi_content, 7);
        sViewsWithIds.put(R.id.div, 8);
        sViewsWithIds.put(R.id.zhu_ce, 9);
        sViewsWithIds.put(R.id.zhu_ce_time, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserInfoNewInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private UserInfoNewInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: diZhi 6, diZhiContent 7, divider 8, hangYe 2,
        // hangYeContent 3, title 1, zhiYe 4, zhiYeContent 5, zhuCe 9, zhuCeTime 10. Moving an id
        // to another slot above requires changing its index here too.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty with 0x2 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word, so earlier flags don't survive.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 50; a non-null value of another type throws ClassCastException.
        if (50 == variableId) {
            setInfoItem((DetailInfoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable DetailInfoHolder InfoItem) {
        // Stores the field only; no dirty bit is set and no rebind is requested.
        this.infoItem = InfoItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
