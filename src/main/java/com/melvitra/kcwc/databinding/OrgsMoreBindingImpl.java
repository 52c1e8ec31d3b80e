/*
 * Concrete binding for the more-organisations dialog layout whose one behaviour is sending
 * close-button clicks to closeDialog on the current MoreOrgDialogFragment. The close listener is
 * attached during the first full rebind. setMoreDialog records the fragment and schedules a
 * rebind, and the fragment is fetched again on every click, so it can be set after inflation
 * without wiring the button again.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.finddiscount.limitdiscount.MoreOrgDialogFragment;

public class OrgsMoreBindingImpl extends OrgsMoreBinding implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping uses the id table alone.
        sIncludes = null;
        // Ids fill slots 2 to 4; slot 0 is the root and slot 1 the close button, and the
        // constructor's casts depend on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.top_line, 3);
        sViewsWithIds.put(R.id.cars_rv, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    // 0x1: dialog set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OrgsMoreBindingImpl(@Nullable DataBindingComponent bindingComponent
            ,  @NonNull View root) {

        // Five slots, matching the highest index the private constructor reads, which is 4.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }
    private OrgsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Zero tracked local fields, so onFieldChange always returns false.
        super(bindingComponent, root,
            0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[3]
        );
        // Tags on the root and the close button, the two views not found by id, are cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Runs last so that the click adapter exists before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes executeBindings attach the close listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setMoreDialog((MoreOrgDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreDialog(@Nullable MoreOrgDialogFragment MoreDialog) {
        // The fragment is stored before the bit is raised, so a pass that sees 0x1 also sees the
        // new fragment.
        this.mMoreDialog = MoreDialog;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoreOrgDialogFragment moreDialog = mMoreDialog;

        // Only a full rebind attaches the listener; a new fragment needs no view update, because
        // it is read on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // The source id is not checked because only the close button has this adapter.
        MoreOrgDialogFragment moreDialog = mMoreDialog;
        boolean moreDialogJavaLangObjectNull = false;


        moreDialogJavaLangObjectNull = (moreDialog) != (null);
        // With no fragment set, a close click does nothing.
        if (moreDialogJavaLangObjectNull) {



            moreDialog.closeDialog();
        }
    }
}
