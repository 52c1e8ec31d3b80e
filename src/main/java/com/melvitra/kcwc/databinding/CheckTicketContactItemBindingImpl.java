/*
 * Binds the contact row and also drives the included user-head-icon binding, combining its own
 * dirty flags with the child's. invalidateAll resets both levels, and hasPendingBindings checks
 * both. executeBindings clears its own flags and then runs the child's pending bindings. A change
 * reported under local field 0 is raised as bit 0x1, and any lifecycle owner is passed on to the
 * child.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.melvitra.kcwc.adapter.ContactAdapter;

public class CheckTicketContactItemBindingImpl extends CheckTicketContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: the include entry puts user_head_icon in slot 1 under the root in
        // slot 0, and the two ids below take slots 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"user_head_icon"},
                        new int[] {1},
                        new int[] {R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_name, 2);
        sViewsWithIds.put(R.id.select_status_img, 3);
    }

    public CheckTicketContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is filled with a binding object for the included layout rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private CheckTicketContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot; onFieldChange treats slot 0 as the included binding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (UserHeadIconBinding) bindings[1]
        );
        // Clears the root's lookup tag; setRootTag then stores this binding on it.
        this.contactLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here, above the 0x1 used for child changes. The
                // child is invalidated too, so both levels rebind.
                mDirtyFlags = 0x4L;
        }
        userHeadIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This level's own flags are checked first; the child is asked only when this level has no
        // pending bits.
        if (userHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled. Other ids return false, and a value of the wrong type under id 50
        // makes the cast throw.
        if (50 == variableId) {
            setViewHolder((ContactAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ContactAdapter.ViewHolder viewHolder) {
        // Stores the holder only, without raising a flag.
        this.viewHolder = viewHolder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes LiveData under the same owner as this
        // row.
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 being the included binding; any other slot falls
                // through to false.
                return onChangeUserHeadIcon((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 raises bit 0x1 and returns true, telling the caller that the change was handled;
     * any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeUserHeadIcon(UserHeadIconBinding UserHeadIcon, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so that flags raised concurrently are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, so the included icon stays in step
        // with the row.
        executeBindingsOn(userHeadIcon);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
