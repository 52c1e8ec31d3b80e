/*
 * Concrete binding for the auth-and-sign layout. mapBindings fills a five-slot array: slot 0 is
 * the ConstraintLayout root and slots 1 to 4 come from sViewsWithIds. The constructor hands slots
 * 1 to 4 to the parent and then marks everything dirty. One dirty word, guarded by this object's
 * monitor, is the state shared by invalidateAll, hasPendingBindings and executeBindings.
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
import com.melvitra.kcwc.me.userpage.information.view.VipInfoHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class UserInfoNewAuthAndSignBindingImpl extends UserInfoNewAuthAndSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so ids start at 1 and the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.org_sale, 2);
        sViewsWithIds.put(R.id.sign_title, 3);
        sViewsWithIds.put(R.id.sign_content, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public UserInfoNewAuthAndSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private UserInfoNewAuthAndSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: signContent is slot 4
        // and signTitle is slot 3, matching the puts above.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Leaves the new binding dirty and schedules a pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any bits set earlier are replaced by the single
            // 0x2 bit.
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
        // Only variable id 50 is accepted, and any other id returns false with the value ignored.
        // A non-null value that is not a VipInfoHolder throws ClassCastException.
        if (50 == variableId) {
            setAuthItem((VipInfoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthItem(@Nullable VipInfoHolder AuthItem) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.authItem = AuthItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered because localFieldCount is 0, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a bit raised after this point
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
