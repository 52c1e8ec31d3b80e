/*
 * Concrete binding for the zhuanpan detail layout: it maps eight views into fixed slots and stores
 * them through the parent constructor. It keeps a dirty-flag long guarded by synchronized(this).
 * No view properties are bound, so executeBindings only consumes the flags, and setFragment only
 * stores the fragment reference.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

public class FragmentOpenedZhuanpandetailBindingImpl extends FragmentOpenedZhuanpandetailBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 7; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.content_webview, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.progress_bar, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.error_layout, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.empty_layout, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.empty_image, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.empty_desc, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.empty_desc1, 7);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentOpenedZhuanpandetailBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eight slots, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOpenedZhuanpandetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example descTv takes slot 6 (empty_desc) and
        // errorLayout takes slot 3 (error_layout). Changing either the id map or this list without
        // the other casts the wrong views.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.webview.X5WebView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        this.setRootTag(root);
        // init dirty flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 and drops any other bit.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Here id 50 goes to setFragment, the same id the ticket bindings use for item; any other
        // id returns false.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@android.support.annotation.Nullable com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment Fragment) {
        // Neither sets a dirty bit nor requests a rebind, and executeBindings reads nothing from
        // fragment.
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock keeps a concurrent invalidateAll from
            // being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
