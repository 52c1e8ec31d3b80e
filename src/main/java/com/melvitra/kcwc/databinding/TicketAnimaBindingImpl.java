/*
 * Builds the concrete binding for activity_ticket_anima: it maps the tree into three slots, the
 * root LinearLayout and two views found by id, and hands those two views to the parent. Variable
 * id 50 sets the handler, which is only stored. invalidateAll(), hasPendingBindings() and
 * executeBindings() share mDirtyFlags under the instance lock, and executeBindings() just clears
 * it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.anim.TicketAnimaHandler;

/**
 * Concrete holder. The handler is stored, but no expression reads it, so executeBindings() updates no views.
 */
public class TicketAnimaBindingImpl extends TicketAnimaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps radio0 to slot 1 and radio1 to slot 2; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radio0, 1);
        viewsWithIds.put(R.id.radio1, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TicketAnimaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two radio views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TicketAnimaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, so no observable field is tracked and onFieldChange has nothing to
        // receive.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No code tests the 0x2 bit. executeBindings() only clears the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until executeBindings() zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted and cast to TicketAnimaHandler; other ids return false.
        if (50 == variableId) {
            setHandler((TicketAnimaHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable TicketAnimaHandler Handler) {
        // No dirty bit is set and no rebind is requested; the handler is just kept for
        // getHandler().
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags under the lock and resets them; the snapshot is not read afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
