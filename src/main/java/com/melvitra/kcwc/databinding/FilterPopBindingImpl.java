/*
 * Concrete binding behind FragmentDiscountsFilterMoreBinding whose layout includes the search
 * layout as a nested SearchBinding. The constructor maps six slots, clears the view tags and
 * creates one PositionClickListener, which calls the bound FilterPopFragment's dismissPopup when
 * the title is tapped. Dirty flags use 0x1 for a change reported by the nested search binding, 0x2
 * for a new fragment and 0x4 for a full invalidation. Invalidation, pending checks, the lifecycle
 * owner and executeBindings are each forwarded to the nested binding, so parent and child stay in
 * step.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class FilterPopBindingImpl extends FragmentDiscountsFilterMoreBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots; setIncludes says the view in slot 1 holds an include
        // tagged search, whose binding, built from R.layout.search, goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"search"}, new int[]{3}, new int[]{R.layout.search});
        // Only slots 4 and 5 come from ids; slot 2 (filterTitle) and the root in slot 0 are found
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_modulename_refresh, 4);
        sViewsWithIds.put(R.id.layout_store_car, 5);
    }
    // views
    @NonNull
    private final LinearLayout storeLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FilterPopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, container, title, the search include and the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterPopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldId 1 reserves one observed field slot, which onFieldChange's case 0 handles as
        // the SearchBinding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[4]
            , (SearchBinding) bindings[3]
            );
        this.filterTitle.setTag(null);
        this.storeLayout = (android.widget.LinearLayout) bindings[0];
        this.storeLayout.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit that executeBindings checks before attaching
                // the title listener.
                mDirtyFlags = 0x4L;
        }
        // The nested binding must be invalidated too, or its own views would keep stale values.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the search binding counts as pending here, even when this binding's
        // own flags are 0.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only variable id accepted; other ids return false.
        if (50 == variableId) {
            setFilterPopFragment((com.melvitra.kcwc.cardiscovery.discounts.filter.FilterPopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterPopFragment(@Nullable com.melvitra.kcwc.cardiscovery.discounts.filter.FilterPopFragment FilterPopFragment) {
        this.filterPopFragment = FilterPopFragment;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so a new fragment changes no view; the
            // listener reads the field when clicked.
            mDirtyFlags |= 0x2L;
        }
            notifyPropertyChanged(50);
            super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes under the same owner as this one.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observed search binding; every other slot returns false.
                return onChangeViewModel((SearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks 0x1 and returns true; any other field id marks nothing.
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
        com.melvitra.kcwc.cardiscovery.discounts.filter.FilterPopFragment filterPopFragment = this.filterPopFragment;
        // Example: flags 0x3 (a search change plus a new fragment) give 0x3 & 0x4 = 0, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.filterTitle.setOnClickListener(mCallback1);
        }
        // Runs the nested binding's pending work on every pass, whatever the flags were.
        executeBindingsOn(searchBar);
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, View view) {
        // Event brach from: this.filterTitle
        com.melvitra.kcwc.cardiscovery.discounts.filter.FilterPopFragment filterPopFragment = this.filterPopFragment;
        boolean filterPopFragmentJavaLangObjectNull = false;
        filterPopFragmentJavaLangObjectNull = (filterPopFragment) != (null);
        // A tap before the fragment is set, or after it is cleared to null, does nothing.
        if (filterPopFragmentJavaLangObjectNull) {
            filterPopFragment.dismissPopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
