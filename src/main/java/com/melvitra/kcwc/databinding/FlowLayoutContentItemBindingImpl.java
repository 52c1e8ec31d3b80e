/*
 * Concrete binding for the content item: it maps the inflated views into the typed fields, keeps
 * the holder, and turns a click on the root layout into holder.onItemClick(). Changes are tracked
 * in dirtyFlags: setHolder and invalidateAll set bits and request a rebind, and executeBindings
 * later snapshots and clears them. The click listener is attached only on a full rebind, while the
 * holder is read at click time, so a later holder swap takes effect without reattaching anything.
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
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.userpage.information.view.FlowLayoutContentItemHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class FlowLayoutContentItemBindingImpl extends FlowLayoutContentItemBinding implements PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor with this binding as its callback, so every rebind attaches
     * the same listener object; clicks come back through onItemClick.
     */
    @Nullable
    private final View.OnClickListener callback;
    // bit 1: holder changed, bit 2: full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot numbers index the array mapBindings returns; slot 0 is the root, and slots 1, 3 and
        // 2 feed titleView, subtitleView and detailView in the super call.
        viewsWithIds.put(R.id.bg, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(R.id.content, 3);
    }

    public FlowLayoutContentItemBindingImpl( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FlowLayoutContentItemBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[1], (TextView) bindings[3], (CustomTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 2 rather than OR-ing it in, dropping any pending bit 1, because a full rebind covers
     * that change too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId,  @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setHolder((FlowLayoutContentItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable FlowLayoutContentItemHolder Holder) {
        this.holder = Holder;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setHolder arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlowLayoutContentItemHolder holder = this.holder;
        // Example: after construction the flags are 2, setHolder makes them 3, and this pass
        // attaches the listener; a later setHolder leaves only bit 1, so this branch is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        FlowLayoutContentItemHolder holder = this.holder;
        // True when a holder exists; a click with no holder does nothing.
        boolean holderJavaLangObjectNull = holder != null;
        if (holderJavaLangObjectNull) {
            holder.onItemClick();
        }
    }
}
