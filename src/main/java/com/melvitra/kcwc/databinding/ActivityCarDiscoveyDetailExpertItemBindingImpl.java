/*
 * Binds the expert item of the car discovery detail page: five id views plus the root
 * ConstraintLayout go into the base-class fields, and one variable, an ExpertOfCarDisDetail, is
 * accepted. Setting that variable marks flag 0x1 and requests a rebind. executeBindings only
 * consumes the flags, so the holder that owns this binding is what puts content into the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for activity_car_discovey_detail_expert_item. The item holder fills the views
 * itself; expertOfCarDisDetail is stored only.
 */
public class ActivityCarDiscoveyDetailExpertItemBindingImpl extends ActivityCarDiscoveyDetailExpertItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the id views and slot 0 holds the root, which is why mapBindings is
        // asked for 6 entries.
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.descText, 5);
    }

    public ActivityCarDiscoveyDetailExpertItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCarDiscoveyDetailExpertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not in slot order. The root from
        // slot 0 goes in fourth, as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation and 0x1 is kept for the expert variable. Either one
            // keeps hasPendingBindings true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (BR.expertOfCarDisDetail == variableId) {
            setExpertOfCarDisDetail((com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpertOfCarDisDetail(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail expertOfCarDisDetail) {
        this.expertOfCarDisDetail = expertOfCarDisDetail;
        synchronized(this) {
            // The flag is set even when the same object is passed again, so every call schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expertOfCarDisDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the flags only. No view reads expertOfCarDisDetail here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expertOfCarDisDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
