/*
 * Concrete binding for the user-detail table layout. It maps four slots: the ConstraintLayout root
 * in slot 0 and three views found by id in slots 1 to 3, which it passes to the abstract parent.
 * It binds no expressions, so the local field count is 0, onFieldChange never reports a change and
 * executeBindings only clears the dirty flags. setDetailData stores its value without marking
 * flags or requesting a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class PrizeForwardUserDetailTableBindingImpl extends PrizeForwardUserDetailTableBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices read in the private constructor: title 1,
        // qa_fragment_rv_qa 2, bg 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.qa_fragment_rv_qa, 2);
        sViewsWithIds.put(R.id.bg, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PrizeForwardUserDetailTableBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Casts bindings[3], [2] and [1] to bg, qaFragmentRvQa and title in the parent's parameter
     * order. Each index must line up with sViewsWithIds.
     */
    private PrizeForwardUserDetailTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 (0x2), replacing the all-ones initial value, then requests a rebind;
     * executeBindings only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 50. A value that is not a UserSeePrizeforwardTableHolder throws
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setDetailData((com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardTableHolder) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mDetailData. getDetailData sees the new value at once, but no view changes
     * through this binding.
     */
    @Override
    public void setDetailData(@Nullable com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardTableHolder DetailData) {
        this.mDetailData = DetailData;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock. With no bound expressions there is nothing else to
     * apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
