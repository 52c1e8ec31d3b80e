/*
 * Binds the buy-car discounts fragment layout. The static tables tell mapBindings which view goes
 * into which slot of a four-element array. The private constructor passes slots 1 to 3 to the
 * parent, keeps slot 0 as the root layout, and then marks everything dirty. The included
 * empty-data binding is watched as local field 0: a change to it sets a dirty bit, and every
 * invalidate or pending check is passed on to it. executeBindings only clears the flags and runs
 * the included binding's work.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentBuyCarDiscountsBindingImpl extends BuyCarDiscountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; the root in slot 0 holds one include, and that include's binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_emptydata_exhibiton"}, new int[]{1}, new int[]{R.layout.layout_emptydata_exhibiton});
        // Views with ids but no binding expressions: the refresh layout goes to slot 2 and the
        // recycler view to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_modulename_refresh, 2);
        sViewsWithIds.put(R.id.car_list_rv, 3);
    }
    // pending change bits; all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentBuyCarDiscountsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-element array from the tables
        // above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBuyCarDiscountsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field that onFieldChange handles, the included empty-data
        // binding at id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared once it has been read, and setRootTag then tags the
        // root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; because it is assigned rather than ORed in, any partial
                // bit such as 0x1 is folded into it.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, otherwise its views would keep their old values
        // after a full rebind.
        emptyDataLayout.invalidateAll();
        // This schedules executeBindings instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment Fragment) {
        // This only stores the fragment: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layout observes with the same lifecycle.
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-data binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyData((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // The change is recorded as bit 0x1, and returning true asks for a rebind.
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
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout's pending bindings run now, in the same pass as this binding.
        executeBindingsOn(this.emptyDataLayout);
    }
}
