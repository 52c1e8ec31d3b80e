/*
 * Concrete binding for dialog_login_dialog. The constructor maps seven slots, the root plus six
 * views, and passes the views to the parent in the parent's parameter order. setVariable routes
 * variable id 50 to setLoginDialog, which stores the dialog. The layout binds no expressions to
 * views, so the dirty-flag pass reads and clears the flags without touching any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.EditWithDelView;
import com.melvitra.kcwc.view.dialog.LoginDialog;

public class DialogLoginDialogImplBinding extends DialogLoginDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 follow layout order: back button, phone, code field, code button, countdown,
     * sign-in; the constructor casts slot 0 to the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mRoot;

    /**
     * -1 sets every bit; invalidateAll narrows the value to 0x2, and any non-zero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.moblie_phone, 2);
        sViewsWithIds.put(R.id.verification_code, 3);
        sViewsWithIds.put(R.id.btn_get_verification_code, 4);
        sViewsWithIds.put(R.id.login_countdowTv, 5);
        sViewsWithIds.put(R.id.sign_in_button, 6);
    }

    public DialogLoginDialogImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLoginDialogImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are reordered to match the parent's parameters: for example, slot 4 (the code
        // button) is the second argument and slot 2 (the phone view) the fourth.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[4], (CustomTextView) bindings[5], (EditWithDelView) bindings[2], (CustomTextView) bindings[6], (EditText) bindings[3]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root before the binding is
        // registered on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 50 leaves the dialog untouched and returns false; a value of the wrong
        // type throws ClassCastException on the cast.
        if (50 == variableId) {
            setLoginDialog((LoginDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginDialog(@Nullable LoginDialog loginDialog) {
        // Stores the reference, which getLoginDialog then returns.
        this.loginDialog = loginDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change during a pass marks the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

}
