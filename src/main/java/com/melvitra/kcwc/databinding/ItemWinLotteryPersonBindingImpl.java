/*
 * Binds a LotteryInfoModel.LuckyListsBean to a row: the bean's nickname goes into the name
 * TextView. The avatar view is only handed to the base class and is never written here.
 * setLuckyListsBean and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, then pushes the nickname to
 * the view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for item_win_lottery_person: name shows the winner's nickname; the adapter
 * loads the avatar.
 */
public class ItemWinLotteryPersonBindingImpl extends ItemWinLotteryPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWinLotteryPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root, the avatar and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWinLotteryPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 must match the indices registered in sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, so the next pass rewrites the name even if no bean was
            // set.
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
        // Only luckyListsBean is recognised; other ids return false, and a value of another type
        // throws ClassCastException.
        if (BR.luckyListsBean == variableId) {
            setLuckyListsBean((com.melvitra.kcwc.mvp.model.LotteryInfoModel.LuckyListsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLuckyListsBean(@Nullable com.melvitra.kcwc.mvp.model.LotteryInfoModel.LuckyListsBean luckyListsBean) {
        this.luckyListsBean = luckyListsBean;
        synchronized(this) {
            // The bean bit is OR-ed in under the lock so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.luckyListsBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean are not seen until the bean
        // is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means later updates schedule their
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.mvp.model.LotteryInfoModel.LuckyListsBean luckyListsBean = this.luckyListsBean;
        // Stays null when the bean is null, so the name view is cleared rather than left stale.
        java.lang.String luckyListsBeanNickname = null;

        // Example: after setLuckyListsBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // nickname is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (luckyListsBean != null) {
                // read luckyListsBean.nickname
                luckyListsBeanNickname = luckyListsBean.nickname;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the call when the text is unchanged; a null nickname leaves the
            // view empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, luckyListsBeanNickname);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luckyListsBean
        flag 1 (0x2L): null
    flag mapping end*/
}
