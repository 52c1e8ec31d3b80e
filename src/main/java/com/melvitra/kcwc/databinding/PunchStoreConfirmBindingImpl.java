/*
 * Binds frag_punch_storecost together with its included title bar layout. mapBindings fills four
 * slots: the root LinearLayout at 0, the binding of the included titlebar_leftx_centertitle layout
 * at 1, and the RecyclerView and CustomTextView by id at 2 and 3. The included binding is
 * registered with setContainedBinding. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to it, so the title bar is refreshed in the same pass as this
 * binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class PunchStoreConfirmBindingImpl extends PunchStoreConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the bindings array. setIncludes(0, ...) records that the view in slot
        // 0, the root, holds one include of titlebar_leftx_centertitle whose binding goes into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"titlebar_leftx_centertitle"},new int[]{ 1},new int[]{ R.layout.titlebar_leftx_centertitle});
        // The ids take slots 2 and 3, after the root and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.punchrecord_rv, 2);
        sViewsWithIds.put(R.id.punchcost_btnokTV, 3);
    }

    // views
    @Nullable
    private final TitlebarLeftxCenterTitleBinding mTitleBarBinding;
    @NonNull
    private final LinearLayout mRootLayout;

    public PunchStoreConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the highest slot plus one, counting the include at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PunchStoreConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as btnOk and slot 2 as recyclerView, in the parent constructor's order.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (RecyclerView) bindings[2]);
        // Slot 1 holds a binding object rather than a view because it was declared as an include.
        // setContainedBinding links it to this binding as its container.
        this.mTitleBarBinding = (TitlebarLeftxCenterTitleBinding) bindings[1];
        setContainedBinding(this.mTitleBarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated before the single requestRebind, so one pass refreshes both
        // bindings.
        mTitleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (mTitleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is handled; any other id returns false. For id 50, a value of the wrong type
        // throws ClassCastException.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.punch.frag.PunchStoreConfirmFrag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchStoreConfirmFrag Fragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar, so the parent and child bindings observe under
        // one lifecycle.
        mTitleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's own flags are cleared; this
        // is the only work the pass does.
        executeBindingsOn(mTitleBarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
