/*
 * Wires the fragment_rec_sale_item layout, whose root contains an included user_head_icon layout,
 * to this binding. It forwards invalidation, pending checks, the lifecycle owner and binding
 * passes to that included binding. The constructor maps views and the child binding into a
 * five-slot array, passes them up, then calls invalidateAll. Changes reported by the child arrive
 * through onFieldChange and set bit 0x1 in mDirtyFlags. executeBindings clears the flags and runs
 * the child's bindings, and sets no view itself.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale.RecSaleItemViewHolder;

public class RecSaleItemBindingImpl extends RecSaleItemBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(5);
        // Inside the root (slot 0), the user_head_icon include becomes a child binding stored in
        // slot 1.
        includes.setIncludes(0, new String[] {"user_head_icon"}, new int[] {1}, new int[] {R.layout.user_head_icon});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 2);
        viewsWithIds.put(R.id.des, 3);
        viewsWithIds.put(R.id.ask_icon, 4);
    }
    /**
     * Bit 0x1 records a change reported by userHeadIcon and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecSaleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RecSaleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for the one observed child, userHeadIcon, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (UserHeadIconBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the included views are rebuilt along with this binding.
        userHeadIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller can check the whole tree
        // through this binding.
        if (userHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setViewHolder((RecSaleItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable RecSaleItemViewHolder ViewHolder) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewHolder = ViewHolder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware data it observes follows this
        // binding's owner.
        userHeadIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserHeadIcon((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHeadIcon(UserHeadIconBinding UserHeadIcon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. Any other id returns false and leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs userHeadIcon's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(userHeadIcon);
    }
}
