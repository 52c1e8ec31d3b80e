/*
 * Connects GalleryBigPicItemBinding to an inflated page and keeps it in step with the nested
 * user-head-icon binding. mapBindings fills nine slots: the two ConstraintLayouts in slots 0 and 1
 * are found by tag, slot 2 becomes the UserHeadIconBinding of the included layout, and slots 3 to
 * 8 come from the id table. The nested binding is observed as local field 0, so a change it
 * reports sets a dirty bit here. Invalidation, pending checks, the lifecycle owner and rebinding
 * are all passed down to it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.dealer.gallery.StoreCarPicItemHolder;

public class GalleryBigPicItemBindingImpl extends GalleryBigPicItemBinding  {

    /**
     * The 9 matches the slot count given to mapBindings. setIncludes(1, ...) declares that the
     * view in slot 1 (infoLayout) contains the user_head_icon layout, and that layout's binding
     * goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"user_head_icon"},
            new int[]{2}, new int[]{R.layout.user_head_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 3);
        sViewsWithIds.put(R.id.pic_bottom, 4);
        sViewsWithIds.put(R.id.car_name, 5);
        sViewsWithIds.put(R.id.des, 6);
        sViewsWithIds.put(R.id.poster_name, 7);
        sViewsWithIds.put(R.id.address, 8);
    }

    public GalleryBigPicItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private GalleryBigPicItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just the nested
        // UserHeadIconBinding; onFieldChange handles it as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (uk.co.senab.photoview.PhotoView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (UserHeadIconBinding) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, a bit separate from the 0x1 that onChangeUserHeadIcon sets. The nested
                // binding is invalidated before this binding requests its own rebind.
                mDirtyFlags = 0x4L;
        }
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
        // Even when this binding's own flags are clear, a pending rebind in the nested binding
        // makes the answer true.
        if (userHeadIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id of the item holder
        if (50 == variableId) {
            setItemHolder((StoreCarPicItemHolder) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHolder(@Nullable StoreCarPicItemHolder ItemHolder) {
        // Only stores the holder. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads it, so assigning a holder changes nothing on screen.
        this.itemHolder = ItemHolder;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding.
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
            // Field id 0 from the nested binding sets bit 0x1 and returns true, which lets the
            // base class schedule a rebind. Any other field id returns false and is ignored.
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
        // Clears this binding's own flags first, then runs the nested binding's pending bindings;
        // no view of this layout is written.
        executeBindingsOn(userHeadIcon);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
