/*
 * Concrete binding for the overall-score praise layout. It locates the root and eight child views
 * once, hands them to the abstract parent, and keeps a dirty-flag word that tells the framework
 * whether a rebind is pending. invalidateAll, hasPendingBindings and executeBindings each read or
 * write that word under this object's lock. After construction no method here writes to a view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.OverallScoreViewHolder;

public class PublicPraiseDetailActivityBindingImpl2 extends PublicPraiseDetailActivityBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the eight
        // ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_0, 1);
        sViewsWithIds.put(R.id.content_0, 2);
        sViewsWithIds.put(R.id.div_0, 3);
        sViewsWithIds.put(R.id.title_1, 4);
        sViewsWithIds.put(R.id.content_1, 5);
        sViewsWithIds.put(R.id.div_1, 6);
        sViewsWithIds.put(R.id.title_2, 7);
        sViewsWithIds.put(R.id.content_2, 8);
    }

    public PublicPraiseDetailActivityBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PublicPraiseDetailActivityBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in order: content0 comes from slot 2 because content_0
        // maps to 2, title0 from slot 1 and the root ConstraintLayout from slot 0.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (View) bindings[3], (View) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7]);
        // this.root is the ConstraintLayout field from slot 0, not the View parameter; its tag is
        // cleared once mapping is done, and setRootTag records this binding on the parameter view
        // so it can be looked up from that view later.
        this.root.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings
        // runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted; the value is cast to OverallScoreViewHolder, so a value of
        // another type throws ClassCastException, and any other id returns false with nothing
        // stored.
        if (50 == variableId) {
            this.setPraiseDetail((OverallScoreViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPraiseDetail(@Nullable OverallScoreViewHolder praiseDetail) {
        // Stores the reference only: no flag is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.praiseDetail = praiseDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so an invalidateAll racing with this pass is
        // either seen now or left pending for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
