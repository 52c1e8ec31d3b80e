/*
 * Binds the check-in type layout. It maps the icon, title and type text by id, uses the root
 * ConstraintLayout as certTypeLayout, and routes a click on that root to the view model's
 * showDialog. setViewModel stores the holder, sets bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2, the bit that makes executeBindings attach the click listener, which happens on the
 * first pass. The click handler reads viewModel when the click arrives, so replacing the holder
 * needs no new listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class CertificateCheckinTypeBindingImpl extends CertificateCheckinTypeBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, and these ids fill slots 1 to 3 of the 4-slot array.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.certType, 3);
    }

    private long mDirtyFlags = -1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CertificateCheckinTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CertificateCheckinTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: type text (index 3), icon (1),
        // title (2), root (0).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapping is done.
        this.certTypeLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets 0x2 so the first pass attaches mCallback1.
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
        // Any variable id other than 50 is rejected with false.
        if (50 == variableId) {
            setViewModel((com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Raises bit 0x1 so hasPendingBindings reports true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks of field 50 before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder viewModel = this.viewModel;
        // The listener is attached only after invalidation. For example, after setViewModel alone
        // the flags are 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.certTypeLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
        // viewModel
        com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null test and the call on one reference. With no view model the
        // click is ignored. callbackId is not checked because mCallback1 is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showDialog();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
