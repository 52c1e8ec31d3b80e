/*
 * Connects the views of fragment_yaoyiyao_actioning to the base binding, including wrapping the
 * ViewStub in slot 6 in a ViewStubProxy tied to this binding. setFragment stores the fragment,
 * sets dirty bit 0x1 and schedules a pass, and invalidateAll sets bit 0x2. executeBindings only
 * clears the bits, so the fragment updates no view here. hasPendingBindings reports whether any
 * bit is still set.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for fragment_yaoyiyao_actioning: the views are looked up by id.
 */
public class FragmentYaoyiyaoActioningBindingImpl extends FragmentYaoyiyaoActioningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The stub takes slot 6, after the five other ids in slots 1 to 5, and slot 0 is the root,
        // so mapBindings is asked for 7.
        sViewsWithIds.put(R.id.testStub, 6);
        sViewsWithIds.put(R.id.activityStatus, 1);
        sViewsWithIds.put(R.id.activityTip, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.showNextGroup, 4);
        sViewsWithIds.put(R.id.titleBarText, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentYaoyiyaoActioningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentYaoyiyaoActioningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds a ViewStub, which is passed to the base wrapped in a ViewStubProxy instead
        // of as a plain view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Gives the proxy this binding as its container, which it uses when the stub is inflated
        // and bound later.
        this.testStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules a first pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; 0x1 is fragment.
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
        // Only the fragment variable is known; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // OR marks the fragment bit and keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is set from any variable here, so the pass only clears the flags and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
