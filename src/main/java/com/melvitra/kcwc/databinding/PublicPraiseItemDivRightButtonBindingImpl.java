/*
 * Concrete binding for the right-button divider item. It finds the root and the two text views
 * once and tracks a dirty-flag word, read and written under the object's lock, that the framework
 * checks for pending work; with no variable to bind, a pass only clears that word.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class PublicPraiseItemDivRightButtonBindingImpl extends PublicPraiseItemDivRightButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The RelativeLayout from slot 0; it is kept here because the parent class has no field for
     * the root.
     */
    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        // text_label fills slot 1 and show_tip slot 2; slot 0 stays for the root, which gives the
        // length of 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_label, 1);
        sViewsWithIds.put(R.id.show_tip, 2);
    }

    public PublicPraiseItemDivRightButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PublicPraiseItemDivRightButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // showTip comes from slot 2 and textLabel from slot 1, so the argument order is the
        // reverse of the slot order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the view
        // passed in.
        this.mRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag this binding uses, so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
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
        // Returns true for every id and stores nothing, since the binding has no variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clears the flags under the lock; hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
