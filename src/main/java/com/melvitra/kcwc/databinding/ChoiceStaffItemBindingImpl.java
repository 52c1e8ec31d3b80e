/*
 * Concrete binding for a staff row that maps a five-slot view array, passes it to the base class
 * by position, and keeps only the included head icon up to date. Dirty bits come from
 * invalidateAll() and from head-icon changes. executeBindings() clears them and drives only the
 * include, changing no view of its own. setItem() stores the holder without marking anything
 * dirty, so assigning an item schedules no rebind.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragmentItemViewHolder;

public class ChoiceStaffItemBindingImpl extends ChoiceStaffItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, and the user_head_icon layout is included into it as slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"user_head_icon"}, new int[] {1}, new int[] {com.melvitra.kcwc.R.layout.user_head_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for the remaining plain views, which mapBindings() places into slots 2 to 4.
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.nick_name, 3);
        sViewsWithIds.put(R.id.select_btn, 4);
    }

    public ChoiceStaffItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() returns the slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChoiceStaffItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the head-icon include handled in
        // onFieldChange().
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the container's binding tag once mapBindings() has found it, then stores this
        // binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 only, then resets userHeadIcon before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        userHeadIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's bits are set or the include has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 goes to setItem(); any other id returns false.
        if (50 == variableId) {
            setItem((ChoiceStaffFragmentItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChoiceStaffFragmentItemViewHolder item) {
        // Only assigns the field: nothing is flagged, notified or rebound, so getItem() returns it
        // but the views do not react.
        this.fragmentItem = item;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included head icon.
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserHeadIcon((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHeadIcon(com.melvitra.kcwc.databinding.UserHeadIconBinding UserHeadIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks bit 0x1 and returns true so the base class schedules a rebind;
                        // other fieldIds return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock; the copied value is not tested, since the
            // include is bound on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(userHeadIcon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag bit meanings
		flag 0 (0x1L): userHeadIcon
		flag 2 (0x4L): null
	flag mapping end*/
}
