/*
 * Wires the bottom comment bar. Four views get PositionClickListener instances numbered 1 to 4,
 * each with this binding as its callback, and onItemClick turns that number into a call on the
 * current BottomCommentViewHolder. The listeners are attached once, when executeBindings sees the
 * full-invalidation flag, while setViewHolder only replaces the holder the next click will read. A
 * holder can therefore be set, swapped or cleared at any time without reattaching anything.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for bottom_comment: the views are looked up by id (写评论 by its tag), and
 * their clicks go to the view holder's onClick* methods.
 */
public class BottomCommentBindingImpl extends BottomCommentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the id views and the root takes slot 0. A fifth view has no id entry
        // and fills slot 4, which makes the array size 5.
        sViewsWithIds.put(R.id.commentCount, 1);
        sViewsWithIds.put(R.id.replyButton, 2);
        sViewsWithIds.put(R.id.shareButton, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Built once in the constructor and kept for the binding's whole life. Each one carries the
     * position that onItemClick switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public BottomCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view in slot 4 is kept privately and is the one whose click leads to onClickComment.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Traced through onItemClick: 1 is mboundView4 to onClickComment, 2 is commentCount to
        // onClickCommentList, 3 is replyButton to onClickPraise, and 4 is shareButton to
        // onClickShare.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        // The callbacks must exist before this call, because the rebind it requests is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, the one flag executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((com.melvitra.kcwc.common.BottomCommentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.common.BottomCommentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            // This flag alone changes no view: in executeBindings 0x1 & 0x2 is 0, so the
            // already-attached listeners stay in place.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewHolder changed.
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on full invalidation; they read the holder on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.commentCount.setOnClickListener(mCallback2);
            this.replyButton.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Read into a local once, so the null check and the call below use the same holder even if
        // setViewHolder runs in between.
        com.melvitra.kcwc.common.BottomCommentViewHolder viewHolder = this.viewHolder;
        // A click made while no holder is set is ignored.
        if (viewHolder == null) {
            return;
        }
        // A position outside 1 to 4 matches no case and does nothing.
        switch (position) {
            case 1:
                viewHolder.onClickComment();
                break;
            case 2:
                viewHolder.onClickCommentList();
                break;
            case 3:
                viewHolder.onClickPraise();
                break;
            case 4:
                viewHolder.onClickShare();
                break;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
