/*
 * Implements the prize-footer binding, in which each pass puts a click listener on the root row
 * that forwards to the bound holder. setHolder stores the holder, raises bit 0x1, notifies
 * BR.holder and requests a rebind; invalidateAll raises 0x2 for a full pass. executeBindings
 * clears the flags under the lock. Whichever bit was raised, it then reapplies the listener from
 * the current holder.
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
 * Concrete binding for item_shake_winning_record_prize_footer: the views are looked up by id.
 */
public class PrizeFooterBindingImpl extends PrizeFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only footerText has a mapped id, so two slots are enough: 0 for the LinearLayout root
        // and 1 for the text.
        sViewsWithIds.put(R.id.footerText, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrizeFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrizeFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag word to 0x2 and schedules the pass that first installs the row's listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the holder id is accepted. Any other id returns false, and a value of the wrong
        // type under that id fails with ClassCastException.
        if (BR.holder == variableId) {
            setHolder((com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder holder) {
        this.holder = holder;
        synchronized(this) {
            // Example: calling setHolder before the first pass turns the constructor's 0x2 into
            // 0x3; the pass then resets the word to 0 and installs one listener.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // A final local lets the listener capture this pass's holder. It keeps calling that holder
        // until a later pass replaces the listener. A null holder instead leaves the row with no
        // listener, so clicks before setHolder do nothing.
        final com.melvitra.kcwc.me.yaoyiyao.winningrecord.PersonalWinerFooterHolder holder = this.holder;
        // The whole footer row is the click target; the holder decides whether a click is handled.
        this.mboundView0.setOnClickListener(holder == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.performClick();
            }
        });
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
