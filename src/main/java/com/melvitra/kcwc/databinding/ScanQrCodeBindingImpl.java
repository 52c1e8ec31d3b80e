/*
 * Wires the back button of the scan_qr_code layout to the fragment held by ScanQrCodeBinding. One
 * click listener is attached on the first pass, and a click calls onBackClick() on whatever
 * fragment is set at that moment. mDirtyFlags is shared by invalidateAll(), setFragment(),
 * hasPendingBindings() and executeBindings(), and each reads or writes it under the instance lock.
 * executeBindings() works from a snapshot of the flags that it takes and clears in one step.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class ScanQrCodeBindingImpl extends ScanQrCodeBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 2 and 3 of an array of size 4. Slots 0 and 1, the root and
        // backButton, are not listed, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
    }

    /**
     * Kept only here; the superclass has no field for the ConstraintLayout at slot 0.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    // 0x1: fragment changed, 0x2: full rebind pending
    private long mDirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScanQrCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanQrCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // One listener instance is shared. It is attached in executeBindings() only when bit 0x2 is set.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // The -1 start has every bit set. This narrows it to 0x2 and requests the first pass,
        // which attaches mCallback1 to backButton.
        invalidateAll();
    }

    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while any binding is still dirty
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the fragment unchanged.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.qrcode.ScanQrCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.qrcode.ScanQrCodeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Only 0x1 is added, so the next pass does not reattach the listener. The listener
            // already attached reads the new fragment on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.qrcode.ScanQrCodeFragment fragment = this.fragment;
        // Example: after construction the flags are 0x2, so the listener is attached. After only
        // setFragment(), the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.melvitra.kcwc.qrcode.ScanQrCodeFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        // Both arguments are ignored. With no fragment set, or after setting null, a click does
        // nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onBackClick();
        }
    }
}
