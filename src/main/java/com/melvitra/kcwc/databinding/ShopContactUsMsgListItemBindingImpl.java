/*
 * Concrete binding for a message list row. It maps seven slots, two of which are included child
 * bindings, and stores a fragment reference. Its own state is just dirty flags for the two
 * children (0x1 and 0x2) and for full invalidation (0x8). executeBindings clears those flags and
 * then runs each child's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to both children, so the row reports and performs their work as its own.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;

public class ShopContactUsMsgListItemBindingImpl extends ShopContactUsMsgListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included in slot 0, the root. user_head_icon takes slot 1 and
        // sex_and_age_view takes slot 2, matching the constructor's casts.
        sIncludes.setIncludes(0, new String[] {"user_head_icon", "sex_and_age_view"}, new int[] {1, 2}, new int[] {com.melvitra.kcwc.R.layout.user_head_icon, com.melvitra.kcwc.R.layout.sex_and_age_view});
        sViewsWithIds = new SparseIntArray();
        // The constructor places slot 3 in mTimeText, slot 4 in mMsgText, slot 5 in mNameText and
        // slot 6 in mSendText.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.msg, 5);
        sViewsWithIds.put(R.id.ans, 6);
    }

    public ShopContactUsMsgListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopContactUsMsgListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local fields: index 0 is the user_head_icon child and index 1 is the
        // sex_and_age_view child, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.melvitra.kcwc.view.CustomTextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.databinding.SexAndAgeViewBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
            );
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // There are no listeners to create, so this seeds the flags with 0x8 and invalidates both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no individual bit, so this value matters only in that it
                // is nonzero when hasPendingBindings checks it.
                mDirtyFlags = 0x8L;
        }
        mUserHeadInclude.invalidateAll();
        mSexAndAgeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in include order and returns at the first one with work.
        if (mUserHeadInclude.hasPendingBindings()) {
            return true;
        }
        if (mSexAndAgeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. For any other id nothing is stored and false is
        // returned.
        if (50 == variableId) {
            setActivity((ShopActivityFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShopActivityFragment Activity) {
        // Stores the reference without setting a dirty flag or notifying, so setting it schedules
        // no rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children so that all three bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mUserHeadInclude.setLifecycleOwner(lifecycleOwner);
        mSexAndAgeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserHeadInclude((UserHeadIconBinding) object, fieldId);
            case 1 :
                return onChangeSexAndAgeInclude((SexAndAgeViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHeadInclude(UserHeadIconBinding UserHeadInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSexAndAgeInclude(SexAndAgeViewBinding SexAndAgeInclude, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties. Setting 0x2 and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The copied flags are never read. Clearing them is what lets hasPendingBindings turn
            // false after the pass.
            mDirtyFlags = 0;
        }
        // Runs the children in include order, and each one executes only if it has pending work.
        executeBindingsOn(mUserHeadInclude);
        executeBindingsOn(mSexAndAgeInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserHeadInclude
        flag 1 (0x2L): SexAndAgeInclude
        flag 3 (0x8L): null
    flag mapping end*/
}
