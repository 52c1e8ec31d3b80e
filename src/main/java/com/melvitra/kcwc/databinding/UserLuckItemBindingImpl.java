/*
 * Concrete user_luck_item binding that maps the five views of the layout and keeps the view
 * holder. No expression here writes to a view. invalidateAll sets bit 0x2 and requests a rebind,
 * and executeBindings only copies and clears the flags. setViewHolder stores the holder without
 * setting a flag, so once a pass has run, hasPendingBindings stays false after it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class UserLuckItemBindingImpl extends UserLuckItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 come from these ids. Slot 0 is the root LinearLayout, kept as mboundView0.
        sViewsWithIds.put(R.id.luckuser_snTv, 1);
        sViewsWithIds.put(R.id.status_out_time, 2);
        sViewsWithIds.put(R.id.luckuser_avatarTv, 3);
        sViewsWithIds.put(R.id.luckuser_nameTv, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public UserLuckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserLuckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order of avatar, name, sn and status, so the slot
        // numbers are out of sequence: avatar is slot 3 and name is slot 4.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is recognised. Other ids return false without changing state.
        if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.friend.carplay.roadbook.detail.view.UserLuckViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.detail.view.UserLuckViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once this pass has
            // started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
