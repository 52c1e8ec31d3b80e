/*
 * Concrete binding for the set-password verification code layout: it locates nine views once,
 * passes eight to the parent's fields and keeps the root LinearLayout. One variable id is accepted
 * and routed to setActivity, which only stores the reference. No layout expression reads the
 * activity or any observable, so executeBindings just takes and clears the dirty flags without
 * updating views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.setting.SetpwdVercodeActivity;
import com.melvitra.kcwc.view.CustomTextView;

public class SetpwdVercodeBindingImpl extends SetpwdVercodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its array slot for mapBindings; slot 0 belongs to the root, so the
        // ids occupy slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back, 1);
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.title_function_btn, 3);
        sViewsWithIds.put(R.id.moblie_phone, 4);
        sViewsWithIds.put(R.id.verification_code, 5);
        sViewsWithIds.put(R.id.btn_get_verification_code, 6);
        sViewsWithIds.put(R.id.login_countdowTv, 7);
        sViewsWithIds.put(R.id.voice_vercodetv, 8);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the inflated hierarchy once and returns a nine-element array, the root
     * plus one slot per mapped id.
     */
    public SetpwdVercodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, or construction fails with
     * ClassCastException; the 0 passed to super means no observable fields are tracked.
     */
    private SetpwdVercodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces whatever flags were pending with 0x2 and asks the framework to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit is set; it turns false only after executeBindings
     * swaps the flags for zero.
     */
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
            // Id 50 is the only id accepted; any other id leaves the binding untouched and returns
            // false so the caller knows the variable does not belong to this layout.
            if (50 == variableId) {
                setActivity((SetpwdVercodeActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference; it neither sets a dirty bit nor requests a rebind, so no view is
     * refreshed by this call.
     */
    @Override
    public void setActivity(@Nullable SetpwdVercodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags for zero under the lock, so hasPendingBindings reports nothing pending
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
