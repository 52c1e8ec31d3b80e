/*
 * Concrete user_head_icon binding that renders the avatar bean by passing the root layout and the
 * bean to UserHeadViewHolder.bindHolder. Bit 0x1 marks a new bean and bit 0x4 marks a full
 * invalidation, and executeBindings runs bindHolder when either bit is pending. setAvatarData sets
 * its bit, notifies observers and requests a rebind. setViewHolder only stores the holder, so
 * changing it never triggers bindHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class UserHeadIconBindingImpl extends UserHeadIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the three child views are listed. The root RelativeLayout fills slot 0.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.iv_vip, 2);
        sViewsWithIds.put(R.id.msg_count, 3);
    }

    public UserHeadIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, plus the three mapped ids at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserHeadIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask tested in executeBindings, so a full
                // invalidation also re-renders the avatar.
                mDirtyFlags = 0x4L;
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
        // Id 3 routes to the avatar bean and id 50 to the holder. Any other id returns false.
        if (3 == variableId) {
            setAvatarData((com.melvitra.kcwc.me.view.UserHeadViewHolder.UserHeadViewBean) variable);
        }
        else if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.me.view.UserHeadViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarData(@Nullable com.melvitra.kcwc.me.view.UserHeadViewHolder.UserHeadViewBean AvatarData) {
        this.mAvatarData = AvatarData;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings call bindHolder with the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.me.view.UserHeadViewHolder ViewHolder) {
        // Sets no dirty bit and requests no rebind, so a new holder causes no view work until
        // something else triggers a pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.view.UserHeadViewHolder.UserHeadViewBean avatarData = mAvatarData;


        // Example: after construction the flags are 0x4, and 0x4 & 0x5 is nonzero. After
        // setAvatarData from a clean state the flags are 0x1, also nonzero. Flags of 0 skip the
        // call.
        if ((dirtyFlags & 0x5L) != 0) {
            // The bean was read into a local before the test, so a null bean is passed to
            // bindHolder as is.
            com.melvitra.kcwc.me.view.UserHeadViewHolder.bindHolder(this.rootLayout, avatarData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
