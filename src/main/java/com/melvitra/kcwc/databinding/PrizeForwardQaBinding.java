/*
 * Binds a ConstraintLayout-rooted layout that holds a title TextView, a RecyclerView and a
 * CustomTextView background, handing the three views to TransmissionStatisticsBinding and holding
 * a ChartTableViewHolder presenter. The public constructor maps the view tree into a four-slot
 * array. The private one casts the slots and runs invalidateAll, which sets the dirty flags and
 * asks for a rebind. executeBindings only clears the flags under the lock, so no view value is
 * written from the presenter.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.ChartTableViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class PrizeForwardQaBinding extends TransmissionStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots: title goes to slot 1, the RecyclerView to slot 2 and bg to
     * slot 3, while slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.qa_fragment_rv_qa, 2);
        sViewsWithIds.put(R.id.bg, 3);
    }

    public PrizeForwardQaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four entries, one per slot, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrizeForwardQaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root's tag held the marker used while mapping, so it is cleared before setRootTag
        // stores this binding on the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation assigns 2 instead of OR-ing, replacing the -1 set in the
            // constructor; hasPendingBindings reports true until executeBindings resets the field
            // to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted and its value must be a ChartTableViewHolder or null, or
        // the cast throws ClassCastException; any other id returns false.
        switch (variableId) {
            case 50:
                setPresenter((ChartTableViewHolder) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ChartTableViewHolder Presenter) {
        // Stores the presenter in the superclass field without marking a flag or requesting a
        // rebind.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
