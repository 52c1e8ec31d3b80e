/*
 * Fills the item_honer_home row's icon and name from a DataItem. The constructor maps the tree
 * into three slots, keeps all of them privately and schedules a first pass. setDataItem stores the
 * item, raises bit 0x1 and schedules another pass. On that pass, executeBindings copies the item's
 * icon resource into the image view and its name into the text view, so views change on the rebind
 * and not inside the setter.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for item_honer_home: the views are looked up by id.
 */
public class HonerHomeBindingImpl extends HonerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because no view is found by id, so all three slots are filled from the
        // binding tags on the views.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView nameView;

    public HonerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is the icon and 2 is the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HonerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The entry's icon and name, found by their binding tags.
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // The field initialiser set every dirty bit; this narrows them to 0x2 and schedules the
        // first pass, which writes nothing while dataItem is still null.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell the variable is not part of this
        // layout.
        if (BR.dataItem == variableId) {
            setDataItem((com.melvitra.kcwc.entity.DataItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataItem(@Nullable com.melvitra.kcwc.entity.DataItem dataItem) {
        this.dataItem = dataItem;
        synchronized(this) {
            // Taken under the lock that executeBindings also uses to clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.entity.DataItem item = this.dataItem;
        // With a null item, the views keep what they last showed; setting null does not blank the
        // row.
        if (item != null) {
            // iconRes goes straight to setImageResource, so it has to be a drawable resource id.
            this.iconView.setImageResource(item.iconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, item.name);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
