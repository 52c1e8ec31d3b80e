/*
 * Locates the road list views and wires the back button to the fragment's close(). mDirtyFlags
 * uses 0x2 for a full invalidation and 0x1 when setFragment stores a new fragment. executeBindings
 * reads and clears the flags and sets mCallback on backButton only when 0x2 was set. setVariable
 * accepts variable id 50 as the fragment and returns false for any other id. With no includes and
 * no observed fields, onFieldChange always returns false.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment;

public class RoadListBindingImpl extends RoadListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mRootLayout;
    @Nullable

    private final android.view.View.OnClickListener mCallback;

    private long mDirtyFlags = -1;


    static {
        // Seven slots: the root at 0, the back button at 1 (which has no id entry), and five
        // id-mapped views in slots 2 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.top_line, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 5);
        sViewsWithIds.put(R.id.car_list_rv, 6);
    }


    public RoadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    private RoadListBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Zero local fields. The casts map slot 6 to carListRv, 4 to count, 5 to refreshLayout, 1
        // to backButton, 2 to titleBarText and 3 to topLine, so edits to the id map must move
        // these indexes too.
        super(bindingComponent, root, 0, (android.support.v7.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[4], (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5], (android.widget.ImageButton) bindings[1], (android.widget.TextView) bindings[2], (android.support.constraint.Guideline) bindings[3]
        );

        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.backButton.setTag(null);
        // Clears the tags on the root and back button after lookup, then tags the root with this
        // binding.
        setRootTag(root);

        // The listener is built with this binding as its Callback and the number 1.
        this.mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);

        // Sets bit 0x2 through invalidateAll, so the first pass attaches the listener.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 alone.
            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {


            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        if (50 == variableId) {
            setFragment((TakePartInBookListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable TakePartInBookListFragment Fragment) {

        this.fragment = Fragment;


        synchronized (this) {
            // Records bit 0x1 and notifies property 50. The rebind that follows leaves the
            // listener alone because 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so changes made mid-pass are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakePartInBookListFragment fragment = this.fragment;



        // The click listener only needs to be attached on the first full binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback);
        }
    }


    @Override
    public final void onItemClick(int copy, android.view.View callbackArg_0) {
        final TakePartInBookListFragment fragment = this.fragment;


        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read once into a final local. If no fragment is set, the click is
        // ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.close();
        }
    }


}
