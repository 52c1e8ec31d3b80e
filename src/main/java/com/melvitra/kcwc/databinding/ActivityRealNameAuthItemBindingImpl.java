/*
 * Concrete binding for activity_real_name_auth_item. mapBindings fills 8 slots, with slot 0 as the
 * root ConstraintLayout and slots 1 to 7 from the id table, and the private constructor casts them
 * into the superclass fields. invalidateAll sets the flag word to 0x2 and requests a pass, and
 * executeBindings copies and clears it without updating any view. When included, the parent
 * binding reaches invalidateAll, hasPendingBindings and the bind pass of this one through its own
 * methods.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthItemViewHolder;

public class ActivityRealNameAuthItemBindingImpl extends ActivityRealNameAuthItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's casts: R.id.weixin_choose at 7 is cast to ImageView
        // and becomes weixinChoose.
        sViewsWithIds.put(R.id.bg_normal, 1);
        sViewsWithIds.put(R.id.bg_select, 2);
        sViewsWithIds.put(R.id.weixin_title, 3);
        sViewsWithIds.put(R.id.weixin_icon, 4);
        sViewsWithIds.put(R.id.weixin_des0, 5);
        sViewsWithIds.put(R.id.weixin_des, 6);
        sViewsWithIds.put(R.id.weixin_choose, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ActivityRealNameAuthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameAuthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; arguments follow the superclass order, so bindings[1] comes first as
        // bgNormal.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, which has no id table entry.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the lookup tag before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2; nonzero stays pending until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this flag word counts, since no nested binding exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; other ids return false, and a wrong object type throws
        // ClassCastException.
        if (50 == variableId) {
            setAuthItemViewHolder((AuthItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthItemViewHolder(@Nullable AuthItemViewHolder AuthItemViewHolder) {
        // Stores the reference without setting a flag bit or requesting a rebind.
        this.authItemViewHolder = AuthItemViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a bit set afterwards waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
