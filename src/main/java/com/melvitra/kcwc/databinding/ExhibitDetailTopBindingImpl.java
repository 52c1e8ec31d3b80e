/*
 * Binds the activity_exhibitdetail_top layout to an ExhibitionViewHolder. The constructor maps
 * views into a five-slot array and queues a full rebind. executeBindings then attaches
 * clickListener to actionTv. A click reaches onItemClick, which reads viewModel at that moment and
 * calls onLocationClick, so a later setViewModel needs no listener change. mDirtyFlags is read and
 * written only under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionViewHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

public class ExhibitDetailTopBindingImpl extends ExhibitDetailTopBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slot 0 (the root) and slot 1 (actionTv) are found by their
     * layout tags, so neither is listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.show_banner, 2);
        sViewsWithIds.put(R.id.exhibitionlist_title_tv, 3);
        sViewsWithIds.put(R.id.exhibitionlist_date_tv, 4);
    }
    // 0x1: view model changed, 0x2: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ExhibitDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one past the highest slot used, 4, so adding a mapped view means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExhibitDetailTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Banner) bindings[2]
            );
        // actionTv was located through its binding tag, and the tag is cleared once the view is
        // held.
        this.actionTv.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // bit is dropped, and 0x2 alone makes the next pass reattach the listener.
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
        if (50 == variableId) {
            setViewModel((ExhibitionViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExhibitionViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This only sets bit 0x1, which executeBindings does not test, so the click path picks
            // up the new model through the field.
            mDirtyFlags |= 0x1L;
        }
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
        // The snapshot and the clear happen together under the lock, so a flag set after this
        // point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExhibitionViewHolder viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionTv.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onItemClick(int position, View obj) {
        com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionViewHolder viewModel = this.viewModel;
        // When no view model is set, a click does nothing.
        if ((viewModel != null) != false) {
            viewModel.onLocationClick();
        }
    }
}
