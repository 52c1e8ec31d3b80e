/*
 * Binds fragment_user_qa. A six-slot array holds the root LinearLayout, an included
 * fragment_user_qa_expert binding, the title, the scroll view, the list and the refresh layout,
 * and all but the root are handed to the parent. The parent exposes the included binding as
 * toolbar, and this class drives it: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. setFragment sets bit 0x1, announces BR.fragment and requests
 * a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for fragment_user_qa: the expert card is an included fragment_user_qa_expert;
 * the fragment variable is stored only.
 */
public class UserQaBindingImpl extends UserQaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the include and 2 to 5 are the id-matched views. The same
        // count is passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0), and its binding goes to slot 1,
        // which the constructor casts to ExpertInfoBinding.
        sIncludes.setIncludes(0,
            new String[] {"fragment_user_qa_expert"},
            new int[] {1},
            new int[] {R.layout.fragment_user_qa_expert});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is title, include, scroll view, list and refresh layout, so the
        // slots are passed as 2, 1, 3, 4, 5. The leading 1 is the local field count.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.databinding.ExpertInfoBinding) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is set only here. The included binding is invalidated too, so both rebind in the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // Any object other than a UserQaFragment throws ClassCastException; any other id
            // returns false.
            setFragment((com.melvitra.kcwc.me.qa.UserQaFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.me.qa.UserQaFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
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
        // Rebinding the include is all this pass does; this layout applies no expressions of its
        // own.
        executeBindingsOn(toolbar);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
