/*
 * Connects the layout_emptydata_exhibiton views to an EmptyViewHolder. Construction maps three
 * views, clears their binding tags and creates one PositionClickListener with id 1, which a full
 * rebind attaches to the clickable text. A click reaches onItemClick, which reads the current
 * holder and calls its onEmptyClick. Two bits in mDirtyFlags drive the updates: 0x2 for a full
 * invalidation and 0x1 for a new holder. Only 0x2 attaches the listener, since the listener reads
 * the holder at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class LayoutEmptydataExhibitonBindingImpl extends LayoutEmptydataExhibitonBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only empty_tv is found by id, and it goes to slot 2. The root in slot 0 and the
        // clickable text in slot 1 are found by their tags.
        sViewsWithIds.put(R.id.empty_tv, 2);
    }
    /**
     * Created once in the constructor and reused whenever a full rebind sets the click listener
     * again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * All bits set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptydataExhibitonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private LayoutEmptydataExhibitonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 becomes emptyText, slot 0 rootLayout and slot 2 emptyTextView, matching the base
        // constructor's order.
        super(bindingComponent, root, 0, (CustomTextView) bindings[1],
                (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is the only listener this binding creates, so onItemClick has no need to check the
        // position.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind and is the only state in which the listener is attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit set means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 50 selects the holder. Any other id returns false and changes nothing.
        if (50 == variableId) {
            setEmptyViewHolder((EmptyViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyViewHolder(@Nullable EmptyViewHolder emptyViewHolder) {
        this.emptyViewHolder = emptyViewHolder;
        synchronized (this) {
            // ORs in 0x1 so a pending 0x2 is preserved.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock shared with the setters.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewHolder emptyViewHolder = this.emptyViewHolder;
        // A pass after a holder change alone carries flags 0x1 and skips this block. The already
        // attached listener still reaches the new holder, because it reads the field at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyText.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        EmptyViewHolder emptyViewHolder = this.emptyViewHolder;
        // emptyViewHolder != null
        boolean emptyViewHolderJavaLangObjectNull = false;


        // Reads the field once into a local and checks it for null. A click before any holder is
        // set is therefore ignored instead of throwing.
        emptyViewHolderJavaLangObjectNull = (emptyViewHolder) != (null);
        if (emptyViewHolderJavaLangObjectNull) {


            emptyViewHolder.onEmptyClick();
        }
    }

}
