/*
 * Concrete binding for one punch management row: it maps a seven-slot view array, hands the views
 * to its base class by position and routes two clicks to the row's view holder. invalidateAll()
 * sets bit 0x4, setItem() sets 0x2 and the head-icon include sets 0x1, all under this object's
 * lock. executeBindings() takes the mask, attaches the listeners only when 0x4 is present and
 * always binds the include. A click reads mItem at that moment and calls the holder's detail or
 * delete action, or does nothing when no item is set.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder;

public class PunchManageItemBindingImpl extends PunchManageItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the user_head_icon layout is included as slot 3 inside the view at slot 1,
        // not inside the root at slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1, new String[] {"user_head_icon"}, new int[] {3}, new int[] {com.melvitra.kcwc.R.layout.user_head_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views that mapBindings() fills into slots 4 to 6.
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PunchManageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks root once and returns the slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PunchManageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the head-icon include dispatched in
        // onFieldChange().
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.melvitra.kcwc.view.MySwipeMenuLayout) bindings[4]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the two clickable views and the root FrameLayout once mapping is
        // done.
        this.userName.setTag(null);
        this.container.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        this.mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets 0x4 so the first pass attaches both listeners, and resets the include as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of ORing, so any earlier 0x1 or 0x2 bit is dropped; 0x4 still
        // forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        userHeadIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then the include is asked, so either source keeps
        // bindings pending.
        synchronized(this) {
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
        // Id 50 maps to setItem(); other ids return false.
        if (50 == variableId) {
            setItem((PunchManageItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PunchManageItemViewHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the change, but executeBindings() does not test it, so the pass this
            // schedules only rebinds the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included head icon.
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
                        // Sets 0x1 and returns true so the base class schedules a rebind; other
                        // fieldIds return false.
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
            // Copy and clear under one lock, so bits set during this pass wait for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder Item = mItem;
        // Listeners are attached only after invalidateAll(). A new item reuses them, because onItemClick reads
        // mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.userName.setOnClickListener(mCallback1);
            this.container.setOnClickListener(mCallback2);
        }
        // The include is bound on every pass, whatever bits were set.
        executeBindingsOn(userHeadIcon);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The local copy makes the null check and the call use the same holder even if setItem()
        // runs in between; with null, either click does nothing.
        com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder mItem = this.mItem;
        // mItem != null
        boolean mItemJavaLangObjectNull = false;
        // the id is the one passed to the PositionClickListener
        switch(callbackArg_0) {
            case 1: {
                mItemJavaLangObjectNull = (mItem) != (null);
                if (mItemJavaLangObjectNull) {
                    mItem.onDetailClick();
                }
                break;
            }
            case 2: {
                mItemJavaLangObjectNull = (mItem) != (null);
                if (mItemJavaLangObjectNull) {
                    mItem.onDeleteClick();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag bit meanings
		flag 0 (0x1L): userHeadIcon
		flag 1 (0x2L): Item
		flag 2 (0x4L): null
	flag mapping end*/
}
