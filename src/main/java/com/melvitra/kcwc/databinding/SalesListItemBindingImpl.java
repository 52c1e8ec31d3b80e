/*
 * Concrete binding for one sales list row. It builds an eight-slot view array with the head-icon
 * layout included at slot 2, keeps the bound item holder, and turns taps on the avatar and on the
 * whole row into holder calls. Three dirty flags track the included binding (0x1), the holder
 * (0x2) and full invalidation (0x4). executeBindings wires the listeners only under 0x4, but it
 * always runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding, which keeps parent and child in step.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class SalesListItemBindingImpl extends SalesListItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The head-icon layout is included inside slot 0, the root, and its
        // child binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"user_head_icon"}, new int[] {2}, new int[] {com.melvitra.kcwc.R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        // The constructor places slot 3 in mPriceText, slot 4 in mArrowImage, slot 5 in mDateText,
        // slot 6 in mNameText and slot 7 in mContentText.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.zmxx, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.fans, 6);
        sViewsWithIds.put(R.id.des, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SalesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SalesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field because the included binding is watched as local field 0, which
        // onFieldChange routes to onChangeUserHeadInclude.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mAvatarImage.setTag(null);
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4 and drops any pending 0x1 or 0x2. The child is invalidated too, so
                // its views rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        mUserHeadInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending when either it or its included child has work, since
        // executeBindings also runs the child's pending work.
        if (mUserHeadInclude.hasPendingBindings()) {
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
            setItemViewHolder((com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder.ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewHolder(@Nullable com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder.ItemViewHolder ItemViewHolder) {
        this.mItemViewHolder = ItemViewHolder;
        synchronized(this) {
            // executeBindings does not test this bit, because the holder is read at tap time in
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes under the same lifecycle as this
        // row.
        mUserHeadInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeUserHeadInclude((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHeadInclude(UserHeadIconBinding UserHeadInclude, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties. Setting 0x1 and
        // returning true asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder.ItemViewHolder itemViewHolder = mItemViewHolder;
        // Example: after construction dirtyFlags is 0x4, so both listeners are attached. A pass
        // after setItemViewHolder alone carries 0x2, 0x2 & 0x4 is 0, and nothing is rewired.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mAvatarImage.setOnClickListener(mCallback1);
            this.mRootLayout.setOnClickListener(mCallback2);
        }
        // Runs whatever the flags are, so the child's own pending work is done in the parent's
        // pass.
        executeBindingsOn(mUserHeadInclude);
    }
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewHolder
        com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder.ItemViewHolder itemViewHolder = mItemViewHolder;
        // itemViewHolder != null
        boolean itemViewHolderJavaLangObjectNull = false;



        // Ids other than 1 and 2 are ignored, and a null holder makes both cases no-ops.
        switch(viewId) {
            case 1: {
                // itemViewHolder.onClickMessage()
                itemViewHolderJavaLangObjectNull = (itemViewHolder) != (null);
                if (itemViewHolderJavaLangObjectNull) {
                    itemViewHolder.onClickMessage();
                }
                break;
            }
            case 2: {
                // itemViewHolder.onClickCall()
                itemViewHolderJavaLangObjectNull = (itemViewHolder) != (null);
                if (itemViewHolderJavaLangObjectNull) {
                    itemViewHolder.onClickCall();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserHeadInclude
        flag 1 (0x2L): itemViewHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
