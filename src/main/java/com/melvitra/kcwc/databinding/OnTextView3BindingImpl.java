/*
 * Implements the on_text_view_3 binding. mapBindings puts the tagged root LinearLayout in slot 0
 * and the R.id.content view in slot 1, and the constructor passes slot 1 to the base class as
 * textView. setVariable routes variable id 50 to setTagViewHoler, which only stores the holder.
 * executeBindings clears the dirty flags and writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.TagViewHoler;

public class OnTextView3BindingImpl extends OnTextView3Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.content to slot 1, so mapBindings can place that view even though it carries no
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public OnTextView3BindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        // Two slots: 0 for the tagged root and 1 for R.id.content.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private OnTextView3BindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The cast to TextView holds only if R.id.content names a TextView in the layout.
        super(component, view, 0, (android.widget.TextView) bindings[1]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to find the root.
        this.contentLayout.setTag(null);
        // Registers the binding on the root so bind(view) returns this instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer with bit 0x2; no method in this class sets any
            // other bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts false, so unrecognised ids report that this binding did not take the variable.
        boolean returnVal = false;
        switch (variableId) {
            case 50:
                setTagViewHoler((TagViewHoler) variable);

                returnVal = true;
                break;
            default:
        }
        return returnVal;
    }

    @Override
    public void setTagViewHoler(@Nullable TagViewHoler Holder) {
        // Only assigns the field; it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.holder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; nothing is read from them afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
