/*
 * Concrete binding for one prize-win row: it finds the row's views once and makes the included
 * user head icon binding rebind along with the row. A long bit mask guarded by the object's lock
 * records pending work: 0x4 means a full refresh and 0x1 a whole-binding change reported by the
 * icon. executeBindings takes and clears the mask and then only runs the icon's bindings, while
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to the icon binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragmentItemViewHolder;

public class PrizeWinRcItemBindingImpl extends PrizeWinRcItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the root at 0, user_head_icon filling slot 1, and the ids below,
        // mapped to slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"user_head_icon"}, new int[]{1}, new int[]{R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.quan_code, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.is_win, 5);
        sViewsWithIds.put(R.id.div, 6);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces the mask with 0x4.
     */
    private long dirtyFlags = -1;
    public PrizeWinRcItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrizeWinRcItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the icon binding; slot 6 holds the divider and slot 5
        // the win image.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (UserHeadIconBinding) bindings[1]
            );
        // Only the root is found by tag here, so only its tag is cleared before setRootTag records
        // the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment drops any earlier bits, and the icon binding is invalidated as well.
            dirtyFlags = 0x4L;
        }
        userHeadIconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userHeadIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; any other id returns false.
        if (50 == variableId) {
            setChoiceStaffFragmentItemViewHolder((ChoiceStaffFragmentItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceStaffFragmentItemViewHolder(@Nullable ChoiceStaffFragmentItemViewHolder choiceStaffViewHolder) {
        // Stores the holder and nothing else: no bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.choiceStaffViewHolder = choiceStaffViewHolder;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userHeadIconBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the icon binding; any other id reports no change.
                return onUserHeadIconChanged((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; a change to a specific field returns false.
     */
    private boolean onUserHeadIconChanged(UserHeadIconBinding UserHeadIcon, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under one lock, but no bit is tested afterwards; the
            // icon's pending bindings run either way.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(userHeadIconBinding);
    }
}
