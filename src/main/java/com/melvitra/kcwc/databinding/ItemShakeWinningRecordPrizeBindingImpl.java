/*
 * Binds one prize row of a winning record and connects its QR image to the row's holder. The
 * constructor maps eight slots, passes seven id-found views to PrizeItemBinding and keeps the
 * root. setHolder stores the holder, raises bit 0x1 and schedules a rebind. On the rebind pass,
 * executeBindings attaches a single reused click listener carrying the current holder to the QR
 * image, or removes it when the holder is null. A tap then calls the holder's showPrizeCode, and
 * no text or image content is written here.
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
 * Concrete binding for item_shake_winning_record_prize: the views are looked up by id.
 */
public class ItemShakeWinningRecordPrizeBindingImpl extends PrizeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awardsRank, 1);
        sViewsWithIds.put(R.id.prizeImage, 2);
        sViewsWithIds.put(R.id.prizeName, 3);
        sViewsWithIds.put(R.id.prizeTypeTag, 4);
        sViewsWithIds.put(R.id.qrCodeHint, 5);
        sViewsWithIds.put(R.id.qrCodeImage, 6);
        // The seven ids fill slots 1 to 7, after the root in slot 0, which gives eight slots.
        sViewsWithIds.put(R.id.wheelsTitle, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShakeWinningRecordPrizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemShakeWinningRecordPrizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2. That first pass leaves the listener alone,
        // since the listener code acts only on bit 0x1.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.holder == variableId) {
            setHolder((com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder holder) {
        this.holder = holder;
        synchronized(this) {
            // Bit 0x1 is the only bit executeBindings acts on, so each setHolder call sets the QR
            // listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits a setter raises after this point start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder holder = this.holder;
        android.view.View.OnClickListener holderShowPrizeCode = null;
        // Only a holder change sets the click listener. A pass caused by invalidateAll alone (bit
        // 0x2) leaves the listener as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null holder, holderShowPrizeCode stays null.
            if (holder != null) {
                // The QR mark of a prize still to collect shows the prize's code for the shop to scan.
                holderShowPrizeCode = (((mHolderShowPrizeCodeAndroidViewViewOnClickListener == null) ? (mHolderShowPrizeCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderShowPrizeCodeAndroidViewViewOnClickListener).setValue(holder));
            }
            // Example: holder h yields the cached listener carrying h, while a null holder passes
            // null and removes the click listener.
            this.qrCodeImage.setOnClickListener(holderShowPrizeCode);
        }
    }

    /**
     * Created on first use and then reused, with its holder swapped on each change.
     */
    private OnClickListenerImpl mHolderShowPrizeCodeAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Carries one holder and forwards clicks to it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder value;

        public OnClickListenerImpl setValue(com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerHolder value) {
            this.value = value;
            // Returns null for a null value, so the caller sets no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null holder.
            this.value.showPrizeCode();
        }
    }
}
