/*
 * Finds the item layout's views, with user_head_icon included as a child binding, and keeps this
 * binding's dirty state in step with that child. mDirtyFlags uses 0x4 for a full invalidation and
 * 0x1 for a change in the child's field 0. executeBindings clears the flags and only runs the
 * child's pending bindings, since no view here is bound to an expression. setVariable accepts
 * variable id 50 as the head holder and returns false for any other id.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PunchRecordItemBindingImpl extends PunchRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1;


    static {
        // Seven slots: the root at 0 holds the user_head_icon include in slot 1, and slots 2 to 6
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"user_head_icon"}, new int[]{1}, new int[]{R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.expense, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.quan, 5);
        sViewsWithIds.put(R.id.div, 6);
    }


    public PunchRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the seven-slot array from the include and id tables above, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private PunchRecordItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // One local field slot matches onFieldChange's slot 0. The casts take div from slot 6,
        // expense from 3, name from 2, quan from 5, time from 4 and the child from 1, so changing
        // the id map means updating these indexes.
        super(bindingComponent, root, 1, (android.view.View) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
        );

        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Clears the root's lookup tag, then tags the root with this binding so later bind calls
        // on the view find this instance.
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind refresh the included layout too.
        userHeadIcon.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {


            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (userHeadIcon.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        if (50 == variableId) {
            setHead((com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The holder is not used by any binding expression, so no rebind is requested.
    @Override
    public void setHead(@Nullable com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder Head) {

        this.head = Head;


    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the user head icon binding; any other slot returns false.
                return onChangeUserHeadIcon((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserHeadIcon(com.melvitra.kcwc.databinding.UserHeadIconBinding UserHeadIcon, int fieldId) {
        switch (fieldId) {
            // Only the child's field id 0 marks this binding dirty, with bit 0x1.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared even though no bit is tested, so hasPendingBindings turns
            // false after a pass.
            mDirtyFlags = 0;
        }


        // Runs the child's bindings as part of this pass.
        executeBindingsOn(userHeadIcon);
    }


}
