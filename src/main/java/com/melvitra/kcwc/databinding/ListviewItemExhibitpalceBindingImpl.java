/*
 * Concrete listview_item_exhibitpalce binding whose one variable, the EDAVenueItemHolder
 * viewModel, drives click handling. setViewModel, or setVariable with BR.viewModel, stores the
 * holder, sets a dirty bit and requests a rebind. executeBindings then wires the root row and the
 * cover image to the holder's openPlace and openPhoto. Bit 0x1 records a new viewModel and bit 0x2
 * a full invalidation, and the two TextViews and the TextSwitcher are only located, never written.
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
 * Concrete binding for listview_item_exhibitpalce: the views are looked up by id.
 */
public class ListviewItemExhibitpalceBindingImpl extends ListviewItemExhibitpalceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 line up with the casts in the private constructor. Slot 0 is the root
        // LinearLayout, which gets the row click.
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.nameText, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListviewItemExhibitpalceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListviewItemExhibitpalceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextSwitcher) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's layout tag is cleared first. setRootTag then stores this binding on the root
        // view.
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting mDirtyFlags is replaced by 0x2
        // and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is separate from the viewModel bit 0x1. executeBindings reads neither bit and
            // rebinds from the current viewModel either way.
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
        // Only BR.viewModel is handled. A value of another type under that id throws
        // ClassCastException, and any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a 0x2 left by an earlier invalidateAll that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told BR.viewModel changed. requestRebind then schedules
        // executeBindings instead of running it within this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field of the holder is observed and no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before viewModel is read, so a setViewModel that
            // lands during the pass sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // A row tap opens the hall (or the area's hall list), a cover tap its picture.
        final com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder viewModel = this.viewModel;
        // viewModel is copied to a final local, so each listener calls the holder that was current
        // in this pass. When it is null, neither view's listener is touched.
        if (viewModel != null) {
            this.mboundView0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.openPlace();
                }
            });
            this.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.openPhoto();
                }
            });
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
