/*
 * Wires the salesman-side subscription layout to a SalesmanSideFragment, so that tapping
 * headerText calls the fragment's showStatusFilter. The constructor maps the layout into an 8-slot
 * bindings array, passes the slots to the superclass, creates one PositionClickListener with id 1
 * and calls invalidateAll. That call sets the full-rebind bit 0x4 and schedules executeBindings.
 * setFragment marks bit 0x2, and a change in the included loadingView binding marks bit 0x1.
 * executeBindings attaches the listener only when 0x4 is set and always runs the included binding
 * afterwards.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class SubscribeSalesmanSideFragmentBindingImpl extends SalesmanSideFragmentBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    private final View.OnClickListener mCallback;
    // we use the mDirtyFlags to denote the dirty state.
    // Each flag bit denotes whether a particular binding expression is dirty.
    // This is used during the binding execution to only update expressions and properties
    // that are invalid. Once binding is complete, the flags are all cleared.
    private long mDirtyFlags = -1L;
    static {
        // Slot 0, the root layout, includes layout_emptydata_exhibiton, whose binding lands in
        // slot 2 of the 8-slot array; slots 0 and 1 are found by tag, slots 3 to 7 by the view ids
        // put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_emptydata_exhibiton"}, new int[] {2}, new int[] {R.layout.layout_emptydata_exhibiton
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_root, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.serve_choose_icon, 5);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 6);
        sViewsWithIds.put(R.id.car_list_rv, 7);
    }

    public SubscribeSalesmanSideFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array by the slots declared in sIncludes and
        // sViewsWithIds; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubscribeSalesmanSideFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included empty-data binding in
        // slot 2, reported through onFieldChange as local field 0.
        super(bindingComponent, root, 1
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        , (LayoutEmptydataExhibitonBinding) bindings[2]
        , (BGARefreshLayout) bindings[6]
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[3]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root and headerText were located by tag, so their tags are reset to null once
        // mapped.
        this.mRootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs after mCallback is assigned, because the first binding pass puts mCallback on
        // headerText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-rebind bit 0x4 stays set, replacing the
                // initial -1 and any other pending bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well so executeBindingsOn refreshes it in the
        // same pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here, or else if the included binding still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the variable id this layout uses for its fragment; any other id returns false
            // so the caller knows the variable is not part of this layout.
            if (22 == variableId) {
                setFragment((com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is cleared by executeBindings without any view work, because onItemClick
            // reads the fragment itself when a click happens.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about property 22 before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same LifecycleOwner.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included loadingView binding.
                return onChangeEmptyDataLayout((LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataLayout(LayoutEmptydataExhibitonBinding EmptyDataLayout, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change in the included binding sets bit 0x1 and returns true so a rebind
                    // follows; other field ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter running during this pass sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment fragment = this.fragment;
        // True after invalidateAll, e.g. on the first pass after construction; a later setFragment
        // alone (bit 0x2) leaves the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerText.setOnClickListener(mCallback);
        }
        // The included binding runs on every pass, whatever bits were set.
        executeBindingsOn(loadingView);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The fragment is read at click time; with no fragment set, or after setFragment(null),
        // the click does nothing.
        com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment fragment = this.fragment;
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.showStatusFilter();
        }
    }
}
