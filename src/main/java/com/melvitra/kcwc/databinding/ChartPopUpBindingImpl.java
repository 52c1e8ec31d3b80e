/*
 * Binds the chart_pop_up views and makes the close icon dismiss the current ChartDataDialog. The
 * title and list are found by id at slots 2 and 3. The close icon at slot 1 and the shadow layout
 * root at slot 0 are found through their layout tags, which the constructor then clears. The first
 * rebind, triggered by the constructor's invalidateAll, attaches the click listener to the icon;
 * setDialog only swaps the dialog, so a later click dismisses whichever dialog is held at that
 * moment.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartDataDialog;

public class ChartPopUpBindingImpl extends ChartPopUpBinding implements PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title and rv are mapped by id; slot 1, the close icon, is not in this table.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    /**
     * Bit 0x1 marks a dialog change and 0x2 a full rebind; all bits are set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.paulz.shadowlayout.ShadowLayout shadowRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ChartPopUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChartPopUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that was used to find the close icon.
        this.closeIv.setTag(null);
        this.shadowRoot = (com.paulz.shadowlayout.ShadowLayout) bindings[0];
        // Clears the tag on the root as well; setRootTag then stores this binding on it.
        this.shadowRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // This runs after mCallback1 exists, since the rebind it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the only bit executeBindings acts on.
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
        // Id 50 is the dialog, and a value of another type throws ClassCastException; other ids
        // return false.
        if (50 == variableId) {
            setDialog((ChartDataDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ChartDataDialog dialog) {
        this.mDialog = dialog;
        // The bit is set under the lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 50 changed before the rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.linechart.ChartDataDialog dialog = mDialog;

        // Example: the flags are 0x2 after construction, so the listener is attached. A setDialog
        // alone gives 0x1, which skips this block and leaves the listener already on the icon.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melvitra.kcwc.me.prizeforward.linechart.ChartDataDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // The dialog is copied to a local first so it cannot turn null between the check and the
        // call; if none is held, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            // The position and the clicked view are ignored.
            dialog.dismiss();
        }
    }
}
