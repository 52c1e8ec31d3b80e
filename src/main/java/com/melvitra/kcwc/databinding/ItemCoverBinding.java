/*
 * Concrete binding built on ItemCommonInsertImageBinding. It maps three id views plus the root
 * into the parent's fields and keeps one dirty flag under the instance lock, which executeBindings
 * clears. It has no bindable variable and writes no data into views, so it only looks up views.
 * setVariable reports every id as handled.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ItemCoverBinding extends ItemCommonInsertImageBinding {
    // =====================================================================================================================
    // =  Class Constants
    // =====================================================================================================================
    // ------------------------------------------------ View Include -------------------------------------------------------
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // ------------------------------------------------ View With ID -------------------------------------------------------
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold cover, delete and item_cover. The private constructor casts them to
        // SimpleDraweeView, ImageView and TextView, so these ids must name views of those types in
        // the layout.
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.item_cover, 3);
    }

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================

    // Dirty Flags
    private long mDirtyFlags = -1;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------
    public ItemCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // ------------------------------------------------ Constructor Logic --------------------------------------------------
    private ItemCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the inherited container field, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[0]);
        // The root's tag is cleared. setRootTag then attaches this binding to the root view for
        // later lookup.
        this.container.setTag(null);
        setRootTag(root);
        // invalidate all for fist binding
        invalidateAll();
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses. Assigning it replaces the -1 the field starts
            // with.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is under the same lock as invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true and no value is stored, so every variable looks accepted to the
        // caller.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings false once the pass has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
