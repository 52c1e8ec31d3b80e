/*
 * Concrete binding for the punch_buyquan_pop layout. It finds the root and five views once, passes
 * them to the parent, and keeps a dirty-flag word under the object's lock so the framework can ask
 * whether a rebind is pending. There is no variable, so a pass only clears that word.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class PunchBuyquanPopBindingImpl extends PunchBuyquanPopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The ids take slots 1 to 5 in declaration order; slot 0 is the root, so the array below
        // has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.text_content, 3);
        sViewsWithIds.put(R.id.button_left, 4);
        sViewsWithIds.put(R.id.button_right, 5);
    }

    public PunchBuyquanPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PunchBuyquanPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by id, not by parameter order: buttonLeft is slot 4, buttonRight slot
        // 5, close slot 2 and the root ConstraintLayout slot 0.
        super(bindingComponent, root, 0, (View) bindings[1], (Button) bindings[4], (Button) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // Here root is the field holding the ConstraintLayout from slot 0, while setRootTag gets
        // the constructor's View parameter.
        this.root.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag in use, so hasPendingBindings is true until executeBindings
            // clears it.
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
        // Accepts every id and stores nothing, since the binding has no variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and resets the flags under the lock, leaving nothing pending.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
