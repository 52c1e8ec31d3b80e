/*
 * Maps the views of a header layout into the fields of SalesHomePageInfoBinding and sends clicks
 * on iconView to an InfoHolder. The constructor collects fifteen view slots, builds one click
 * listener and calls invalidateAll, and the rebind that follows attaches the listener to iconView.
 * A click reads the current infoPresenter and calls onInfoClick on it, or does nothing while it is
 * null. mDirtyFlags, read and written under the binding's lock, records what still needs binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

/**
 * The listener calls back here, so the handler reads infoPresenter when the click happens rather
 * than when the listener was built.
 */
public class SalesHomeHeaderBinding extends SalesHomePageInfoBinding implements PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 14 are found by ID; slot 0 (root) and slot 1 (iconView) are filled from their
        // binding tags, and slots 2 and 3 are cast to Guideline below.
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.left_line, 3);
        sViewsWithIds.put(R.id.zmxx, 4);
        sViewsWithIds.put(R.id.charm_value, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.profession_and_org, 8);
        sViewsWithIds.put(R.id.ask_num, 9);
        sViewsWithIds.put(R.id.ask_num_des, 10);
        sViewsWithIds.put(R.id.reply_sp, 11);
        sViewsWithIds.put(R.id.reply_sp_des, 12);
        sViewsWithIds.put(R.id.reply_rate, 13);
        sViewsWithIds.put(R.id.reply_rate_des, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings returns 15 slots: the root, iconView and the thirteen IDs above; a view that is
     * not found leaves its slot null.
     */
    public SalesHomeHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the parent constructor's parameter order, which is not slot order: slot 9
     * goes first and slot 1 (iconView) fifth.
     */
    private SalesHomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.Barrier) bindings[6]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags that located iconView and the root; setRootTag then ties this
        // binding to root so later lookups on that view return it.
        this.iconView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs after mCallback1 exists, so the first executeBindings can attach it to iconView.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in.
     */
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

    /**
     * Only ID 50 is handled, going to setInfoPresenter through an unchecked cast to InfoHolder;
     * any other ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setInfoPresenter((com.melvitra.kcwc.see.salsehomepage.model.InfoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder, sets flag 0x1, notifies property 50 and schedules a rebind; clicks use
     * the new holder at once because onItemClick reads the field each time.
     */
    @Override
    public void setInfoPresenter(@Nullable com.melvitra.kcwc.see.salsehomepage.model.InfoHolder InfoPresenter) {
        this.infoPresenter = InfoPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock; the listener is attached only on a pass that
     * follows invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.salsehomepage.model.InfoHolder infoPresenter = this.infoPresenter;

        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. The holder is copied to a local so
        // the null test and the call use the same object, and a click before setInfoPresenter is
        // ignored.
        com.melvitra.kcwc.see.salsehomepage.model.InfoHolder infoPresenter = this.infoPresenter;
        boolean infoPresenterJavaLangObjectNull = false;


        infoPresenterJavaLangObjectNull = (infoPresenter) != (null);
        if (infoPresenterJavaLangObjectNull) {


            infoPresenter.onInfoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
