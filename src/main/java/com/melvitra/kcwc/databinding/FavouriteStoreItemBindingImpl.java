/*
 * Fills one HomeListItem row whose content depends on a favourite flag. When the flag is true,
 * nameView gets the item's address and distanceView is shown; otherwise nameView gets time_human.
 * setItem and setFavourite each set their own dirty bit and request a rebind. executeBindings
 * reads both fields once, works out the texts, and applies all three view updates together
 * whenever any bit is set. onFieldChange never reports a change, so only the setters and
 * invalidateAll lead to a pass.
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
 * Concrete binding for item_favourite_store. For a favourite store nameView shows the address and
 * distanceView the distance; other rows show the human-readable time and hide the distance.
 */
public class FavouriteStoreItemBindingImpl extends FavouriteStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these five ids take slots 1 to 5, which is why mapBindings is
        // asked for 6.
        sViewsWithIds.put(R.id.nameView, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.distanceView, 3);
        sViewsWithIds.put(R.id.countView, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavouriteStoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavouriteStoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before this binding is stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass fills the row even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above item (0x1) and favourite (0x2).
            mDirtyFlags = 0x4L;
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
        // Accepts only item and favourite and returns false for other ids; a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.HomeListItem) variable);
        }
        else if (BR.favourite == variableId) {
            setFavourite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.HomeListItem item) {
        this.item = item;
        synchronized(this) {
            // OR sets the item bit and leaves a pending favourite or full-rebind bit queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setFavourite(@Nullable java.lang.Boolean favourite) {
        this.favourite = favourite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.mvp.model.HomeListItem item = this.item;
        java.lang.Boolean favourite = this.favourite;
        // These defaults are what the views get when item is null: false and null texts.
        boolean favouriteValue = false;
        java.lang.String itemAddress = null;
        java.lang.String itemTimeHuman = null;
        java.lang.String itemDistance = null;
        java.lang.String nameText = null;

        // 0x7 covers all three bits, so any setter or invalidateAll recomputes the whole row.
        if ((dirtyFlags & 0x7L) != 0) {
            // a null flag counts as false
            favouriteValue = ViewDataBinding.safeUnbox(favourite);
            // With a null item all three strings stay null, so both text views get null text
            // whatever the flag is.
            if (item != null) {
                // read item.address
                itemAddress = item.address;
                // read item.time_human
                itemTimeHuman = item.time_human;
                // read item.distance
                itemDistance = item.distance;
            }
            // Example: with favourite true, address "A" and time_human "T", nameText is "A"; with
            // favourite false or null it is "T".
            nameText = favouriteValue ? itemAddress : itemTimeHuman;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, itemDistance);
            // setVisible receives the same flag that chose nameText, so the distance view follows
            // the address-or-time choice.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.distanceView, favouriteValue);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): favourite
        flag 2 (0x4L): null
    flag mapping end*/
}
