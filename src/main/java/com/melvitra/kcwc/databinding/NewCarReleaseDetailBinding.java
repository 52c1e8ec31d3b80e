/*
 * Concrete NewCarReleaseItemBinding that maps thirteen views into the superclass fields and keeps
 * the root ConstraintLayout for itself. executeBindings only copies and clears the dirty flags, so
 * this class writes nothing to any view. setItem only stores the NewCarItemViewHolder for getItem:
 * it sets no dirty bit and requests no rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.car.view.NewCarItemViewHolder;

public class NewCarReleaseDetailBinding extends NewCarReleaseItemBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 12; slot 0 is the root ConstraintLayout, which has no entry here.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.hall_name, 3);
        sViewsWithIds.put(R.id.publish_time, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.cover_three_0, 6);
        sViewsWithIds.put(R.id.cover_three_1, 7);
        sViewsWithIds.put(R.id.cover_three_2, 8);
        sViewsWithIds.put(R.id.content_name, 9);
        sViewsWithIds.put(R.id.guide_price_title, 10);
        sViewsWithIds.put(R.id.guide_price_content, 11);
        sViewsWithIds.put(R.id.guest, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public NewCarReleaseDetailBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NewCarReleaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, brandName
        // is slot 2, contentName slot 9 and icon slot 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.support.constraint.Guideline) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 is cast to ConstraintLayout and kept here, not in the superclass.
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets 0x2, so hasPendingBindings stays true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll until executeBindings runs, even though that pass updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the BR id of the item variable
        if (50 == variableId) {

            setItem((NewCarItemViewHolder) variable);
        }
        else {
            // An unknown id returns false and leaves item unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(@Nullable NewCarItemViewHolder item) {

        // Only the field is set. No dirty bit is set, no observers are notified and no rebind is
        // requested, so hasPendingBindings does not change.
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all this pass does; afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
