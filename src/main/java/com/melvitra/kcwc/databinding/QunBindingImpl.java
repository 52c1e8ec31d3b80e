/*
 * Concrete binding for the Qun section: it maps the avatar, name and list views into the typed
 * fields and routes taps on the avatar to holder.openCircle(). setHolder and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits and, on a
 * full rebind, installs the click listener. Because the holder is read when the tap arrives,
 * replacing it needs no new listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.userpage.information.view.QunViewHolder;

public class QunBindingImpl extends QunBinding implements PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener callback;
    // bit 1: holder changed, bit 2: full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Only slots 2 and 3 are found by id; slot 1, the avatar, is not in this table, and slot 0
        // is the root.
        viewsWithIds.put(R.id.quan_count, 2);
        viewsWithIds.put(R.id.rv, 3);
    }

    /**
     * Flags begin at -1, all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows them to 2.
     */
    public QunBindingImpl( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private QunBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The avatar's tag is cleared like the root's, as it is the one view this binding attaches
        // a listener to.
        this.avatarView.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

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
        // 50 is the only id accepted; any other returns false so the caller knows the variable was
        // not set here.
        if (50 == variableId) {
            setHolder((QunViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable QunViewHolder Holder) {
        this.holder = Holder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of the holder property hear of the change before the rebind is queued.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QunViewHolder holder = this.holder;
        // Bit 2 is set only by invalidateAll, so the listener goes on at the first bind and after
        // each invalidateAll, never after a setHolder that sets bit 1 alone.
        if ((dirtyFlags & 2) != 0) {
            this.avatarView.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        QunViewHolder holder = this.holder;
        boolean holderJavaLangObjectNull = holder != null;
        if (holderJavaLangObjectNull) {
            holder.openCircle();
        }
    }
}
