/*
 * Connects the views of a success dialog layout to an AuthSucceedDialogFragment held in the
 * inherited dialog field, so that taps on two of those views call into that fragment. The
 * constructor places the views, wraps this binding in two PositionClickListener objects and calls
 * invalidateAll, and the first executeBindings attaches the listeners. onItemClick reads the
 * dialog at tap time, so setDialog only stores it and marks a bit. mDirtyFlags is read and written
 * only inside synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthSucceedDialogFragment;

public class AuthSucceedDialogFragmentBindingImpl extends RealNameAuthSucceedBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.agree, 5);
        sViewsWithIds.put(R.id.agree_head, 6);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AuthSucceedDialogFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array that mapBindings fills. Slot 0 holds the root,
        // slots 1 and 2 hold the close button and the message text, and slots 3 to 6 hold the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthSucceedDialogFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            );
        // Only the views in slots 0 to 2 have their tags cleared; the views found through
        // sViewsWithIds keep their tags.
        this.messageText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Numbers 1 and 2 match the cases of onItemClick: case 1 calls close and case 2 calls
        // onCountdownFinished.
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which changes nothing because
                // executeBindings tests only bit 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 50 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (50 == variableId) {
            setDialog((AuthSucceedDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable AuthSucceedDialogFragment Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Sets only bit 0x1, so the rebind it requests updates no view. For example, with
            // flags at 0x1, executeBindings copies 0x1 and clears the field to 0, and 0x1 & 0x2 is
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthSucceedDialogFragment dialog = this.dialog;
        if ((dirtyFlags & 0x2L) != 0) {

            this.messageText.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        AuthSucceedDialogFragment dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // Both cases skip their call when the captured dialog is null, so a tap before setDialog,
        // or after setDialog(null), does nothing. Any other number matches no case.
        switch(callbackArg_0) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.close();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onCountdownFinished();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
