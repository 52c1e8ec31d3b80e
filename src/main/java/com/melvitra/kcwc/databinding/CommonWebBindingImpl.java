/*
 * Gives the fragment_common_web layout its binding object without any data-driven view updates.
 * The constructor finds the root and seven child views, clears the root's tag and registers the
 * binding on it; only the root is found by tag, and every other view comes from viewsWithIds.
 * executeBindings only consumes the dirty flags, so a rebind leaves every view as it is, and
 * setFragment merely records the fragment for code that reads getFragment().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment;
import com.melvitra.kcwc.view.webview.X5WebView;

public class CommonWebBindingImpl extends CommonWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.content_webview, 1);
        viewsWithIds.put(R.id.progress_bar, 2);
        viewsWithIds.put(R.id.error_layout, 3);
        viewsWithIds.put(R.id.empty_layout, 4);
        viewsWithIds.put(R.id.empty_image, 5);
        viewsWithIds.put(R.id.empty_desc, 6);
        viewsWithIds.put(R.id.empty_desc1, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public CommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (X5WebView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ProgressBar) bindings[2]
            );
        // The root is the only tagged view, so it is the only one whose tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This still matters although nothing is bound: it leaves 0x2 set, and the pass it
        // schedules clears it, after which hasPendingBindings turns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only id handled; any other id returns false.
        if (50 == variableId) {
            setFragment((RedpackZhuanpanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable RedpackZhuanpanFragment Fragment) {
        // No dirty bit, no notification and no requestRebind: executeBindings reads no variable,
        // so there is nothing to refresh.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared and nothing else happens, and hasPendingBindings reads false
        // afterwards until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // bit 0x1: fragment changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
