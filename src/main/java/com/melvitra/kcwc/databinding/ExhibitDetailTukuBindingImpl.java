/*
 * Binds the activity_exhibitdetail_tuku layout to an ExhibitionCoverViewHolder. The constructor
 * maps views into a five-slot array, clears the binding tags on the root and on clickTarget, and
 * queues a full rebind. executeBindings attaches clickListener to clickTarget when bit 0x2 is set.
 * Each click runs onItemClick, which looks up viewModel at that time and calls onCoverClick, so
 * swapping the model needs no rebinding of the listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionCoverViewHolder;
import com.melvitra.kcwc.view.MyGridView;

public class ExhibitDetailTukuBindingImpl extends ExhibitDetailTukuBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are reached by id. Slot 0 (container) and slot 1 (clickTarget) come from layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lastest_exhibit_tiltetv, 2);
        sViewsWithIds.put(R.id.just_one_pic, 3);
        sViewsWithIds.put(R.id.last_showphoto_threeGv, 4);
    }
    // 0x1: view model changed, 0x2: rebind all
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ExhibitDetailTukuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, and the count must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExhibitDetailTukuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field takes the slot written in this list, while the id map fixes which view
        // sits in each slot, so both must change together.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (MyGridView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        this.container.setTag(null);
        this.clickTarget.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1. Together with the starting value of -1L,
                // this keeps hasPendingBindings true until the first pass.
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
        // Only the id 50 is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (50 == variableId) {
            setViewModel((ExhibitionCoverViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExhibitionCoverViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so this rebind leaves
            // clickTarget's listener as it is.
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
        // The flags are copied and reset in one locked step, so a concurrent setter's bit survives
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExhibitionCoverViewHolder viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickTarget.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onItemClick(int position, View obj) {
        com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionCoverViewHolder viewModel = this.viewModel;
        // Clicks made before a view model is set are ignored.
        if ((viewModel != null) != false) {
            viewModel.onCoverClick();
        }
    }
}
