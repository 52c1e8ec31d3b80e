/*
 * Connects the rec org item layout to a RecOrgViewHolder and sends clicks to it. The constructor
 * maps the layout's views into an array and passes them to the superclass. It then creates two
 * PositionClickListener objects with ids 1 and 2 and marks everything dirty. When executeBindings
 * runs after invalidateAll, those listeners are put on the root layout and on avatar. Each click
 * comes back through onItemClick with its id and reads the current view holder at click time.
 * mDirtyFlags is shared state guarded by synchronized(this): setters OR bits into it, and
 * executeBindings takes and clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgViewHolder;
import com.melvitra.kcwc.listener.PositionClickListener;

public class RecOrgItemBindingImpl extends RecOrgItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // not listed here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.user_head, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.des, 4);
    }
    /**
     * Bit 0x1 marks a new view holder and 0x2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public RecOrgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root at index 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RecOrgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        // Listener id 1 goes on the root layout and id 2 on avatar (see executeBindings).
        // onItemClick dispatches on these ids.
        firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit.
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
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setViewHolder((RecOrgViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable RecOrgViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Sets the holder bit, but executeBindings only acts on 0x2, so a new holder changes
            // no view. The click listeners still pick it up because they read mViewHolder when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        // 50 is the same variable id that setVariable checks.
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
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RecOrgViewHolder viewHolder = mViewHolder;
        // Listeners are attached only on a full invalidation, such as the one after construction.
        // Setting a new holder (bit 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.avatar.setOnClickListener(secondClickListener);
            this.rootLayout.setOnClickListener(firstClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(callbackId) {
            // Fired by firstClickListener on the root layout; it calls onAvatarClick.
            case 1: {
                RecOrgViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                // A click before any holder is set, or after it is set to null, does nothing.
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onAvatarClick();
                }
                break;
            }
            // Fired by secondClickListener on avatar; it calls onItemClick.
            case 2: {
                RecOrgViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onItemClick();
                }
                break;
            }
        }
    }
}
