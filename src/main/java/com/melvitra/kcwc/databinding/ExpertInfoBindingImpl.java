/*
 * Binds one layout's views to an ExpertInfoItemView kept in holder, and the only thing that
 * binding does is set the click listener on selfOnlyView. The constructor maps the root and five
 * id'd views into an array, hands them to the base class and calls invalidateAll. setHolder and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and then applies them. One OnClickListenerImpl is created the first
 * time it is needed and is reused afterwards, pointed at the current holder on each pass.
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
 * Concrete binding for fragment_user_qa_expert: the views are looked up by id. selfOnlyView, shown
 * only on the user's own page, opens the expert application through holder.openAddExpert().
 */
public class ExpertInfoBindingImpl extends ExpertInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 of the bindings array is the root, so these ids fill slots 1 to 5 and mapBindings is
     * asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authenticateTv, 1);
        sViewsWithIds.put(R.id.avatarIv, 2);
        sViewsWithIds.put(R.id.descriptionTv, 3);
        sViewsWithIds.put(R.id.nameTv, 4);
        sViewsWithIds.put(R.id.selfOnlyView, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpertInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpertInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass sets the listener even if
        // setHolder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. Assigning it replaces a pending 0x1, which does no harm
            // because executeBindings tests both bits with 0x3.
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
        // Only the holder variable is known here; any other id returns false so the caller can see
        // the value was not applied.
        if (BR.holder == variableId) {
            setHolder((com.melvitra.kcwc.me.qa.view.ExpertInfoItemView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.qa.view.ExpertInfoItemView holder) {
        this.holder = holder;
        synchronized(this) {
            // 0x1 marks holder as changed; OR keeps a pending 0x2 in place.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.qa.view.ExpertInfoItemView holder = this.holder;
        android.view.View.OnClickListener holderOpenAddExpert = null;

        // Example: after setHolder the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // refreshed; invalidateAll gives 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (holder != null) {
                // read holder::openAddExpert
                holderOpenAddExpert = (((mHolderOpenAddExpertAndroidViewViewOnClickListener == null)
                        ? (mHolderOpenAddExpertAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mHolderOpenAddExpertAndroidViewViewOnClickListener).setValue(holder));
            }
            // With a null holder the listener stays null, so any click handler on selfOnlyView is
            // removed.
            this.selfOnlyView.setOnClickListener(holderOpenAddExpert);
        }
    }

    // listeners
    private OnClickListenerImpl mHolderOpenAddExpertAndroidViewViewOnClickListener;

    /**
     * Forwards a click to openAddExpert on the holder it was last given.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.me.qa.view.ExpertInfoItemView value;

        public OnClickListenerImpl setValue(com.melvitra.kcwc.me.qa.view.ExpertInfoItemView value) {
            this.value = value;
            // Returns null for a null holder, so a listener is only installed while it has a
            // target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAddExpert();
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
