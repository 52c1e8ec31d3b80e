/*
 * Binds the user-side subscription layout to a SubscribeUserSideFragment so that tapping
 * actionText calls the fragment's showCategoryPicker. The constructor resolves an 8-slot bindings
 * array, hands the slots to SubscribeUserSideFragmentBinding, builds one PositionClickListener
 * with id 1 and calls invalidateAll. mDirtyFlags holds three bits: 0x1 for a change in the
 * included empty-data binding, 0x2 for a new fragment and 0x4 for a full rebind. executeBindings
 * consumes all of them, but only 0x4 leads to view work, and the included binding is run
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
import com.melvitra.kcwc.cardiscovery.subscribe.userside.SubscribeUserSideFragment;

public class SubscribeUserSideFragmentBindingImpl extends SubscribeUserSideFragmentBinding implements PositionClickListener.Callback {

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
        // Eight slots: 0 the root LinearLayout, 1 actionText, 2 the included empty-data binding, 3
        // to 7 the views put by id below.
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

    public SubscribeUserSideFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands the array that mapBindings fills from root to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubscribeUserSideFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameter order, e.g. slot 7 (car_list_rv) becomes
        // recyclerView and slot 4 becomes count; a mismatch would fail at these casts.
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
        this.mRootLayout.setTag(null);
        // Only the root and actionText were found through tags, so only their tags are cleared.
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Comes last so mCallback already exists when the first binding pass uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 so that only the full-rebind bit 0x4 is pending.
                mDirtyFlags = 0x4L;
        }
        // Keeps the included layout in step with this full invalidation.
        mEmptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the included binding's pending work also counts.
        if (mEmptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 22 maps to the fragment; any other id returns false.
            if (22 == variableId) {
                setFragment((SubscribeUserSideFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SubscribeUserSideFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is cleared by executeBindings without touching views, as onItemClick reads
            // mFragment itself when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same LifecycleOwner.
        mEmptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyDataLayout((LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataLayout(LayoutEmptydataExhibitonBinding EmptyDataLayout, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // A change anywhere in the included binding (field id 0) sets bit 0x1 and
                    // returns true; other field ids are ignored.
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
            // Snapshot and clear under the lock; bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscribeUserSideFragment fragment = this.mFragment;
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so the same listener instance stays on actionText
            // across fragment changes.
            this.actionText.setOnClickListener(mCallback);
        }
        // The included empty-data binding runs on every pass.
        executeBindingsOn(mEmptyDataLayout);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        // Reads the current fragment at click time; clicks before setFragment, or after
        // setFragment(null), are ignored.
        SubscribeUserSideFragment fragment = this.mFragment;
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.showCategoryPicker();
        }
    }
}
