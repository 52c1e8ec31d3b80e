/*
 * Concrete binding for the rank header. Its constructor locates the root and two views, stores
 * them, and schedules a first binding pass. setHolder raises bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings clears every bit
 * and then installs or removes the root's click listener according to the current holder. The flag
 * word is only touched under the instance lock.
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
 * Concrete binding for item_shake_winning_record_rank_header: the views are looked up by id.
 */
public class RankHeaderBindingImpl extends RankHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so these two
        // ids plus the root give the 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheelSelector, 1);
        sViewsWithIds.put(R.id.wheelTitle, 2);
    }

    /**
     * The layout's root LinearLayout from slot 0. It has no id entry, so it is held privately, and
     * it is the view that gets the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RankHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 3 views indexed as sViewsWithIds says.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RankHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the layout placed on the root once the view has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the scheduled pass reads
        // mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so pending bits are replaced. Any non-zero value still forces a
            // full pass, since executeBindings never checks which bit is set.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now; several requests before the pass
        // fold into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the word, and true again after
            // each setHolder.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the holder id is handled. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.holder == variableId) {
            setHolder((com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder holder) {
        this.holder = holder;
        synchronized(this) {
            // OR keeps an invalidateAll bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the new holder before the views are rebound.
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock, so a setHolder that arrives during this
            // pass leaves a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // A tap on the head asks its holder to open the round picker.
        final com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinerRankHeaderHolder header = holder;
        // The lambda captures the local copy, so clicks go to the holder seen in this pass even if
        // the field is replaced later. A null holder leaves the root with no listener.
        this.mboundView0.setOnClickListener(header == null ? null : v -> header.performClick());
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
