/*
 * Implements the store car binding: three title-bar clicks are wired to the StoreCarActivity
 * model, and the included empty-data binding is driven together with this one. The constructor
 * maps nine slots, one of them the included layout's binding, and creates a PositionClickListener
 * for each source id from 1 to 3. It then marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding.
 * A property change reported by that binding sets a dirty bit here, and onItemClick reads the
 * current activity when a click arrives.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.see.orgcar.StoreCarActivity;

public class StoreCarBindingImpl extends StoreCarBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the mapBindings slot count; the root, slot 0, holds one include whose
        // binding is placed in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_emptydata_exhibiton"},
            new int[] {4},
            new int[] { com.melvitra.kcwc.R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 5 to 8; slots 1 to 3 are found by tag.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title_layout, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.bottom_div, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rl_modulename_refresh, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_store_car, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StoreCarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoreCarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked field: local field 0 is the included emptyDataView, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            );
        // Only the tagged views get their tag cleared; the id-mapped views in slots 5 to 8 are
        // left as they are.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLeftIconfont.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, dropping the all-ones initial value.
                mDirtyFlags = 0x4l;
        }
        // Invalidating the child too means a full rebind here also rebinds the included layout.
        emptyDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when mDirtyFlags is 0.
        if (emptyDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setActivity((StoreCarActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable StoreCarActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings; the listeners already read mActivity at
            // click time.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner.
        emptyDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any other local field id reports no change.
            case 0 :
                return onChangeEmptyDataView((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataView(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyDataView, int fieldId) {
        switch (fieldId) {
            // 0 stands for any property of the included layout
            case 0: {
                synchronized(this) {
                        // Bit 0x1 keeps this binding dirty, so hasPendingBindings and the
                        // scheduled pass cover the child's change.
                        mDirtyFlags |= 0x1l;
                }
                // Returning true tells the base class that the change needs a rebind.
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
        StoreCarActivity activity = mActivity;
        // Listeners are set only on a full rebind: e.g. after setActivity alone dirtyFlags is 0x2,
        // 0x2 & 0x4 is 0, and the existing listeners stay.
        if ((dirtyFlags & 0x4l) != 0) {
                this.cancelText.setOnClickListener(mCallback2);
                this.confirmText.setOnClickListener(mCallback3);
                this.titleLeftIconfont.setOnClickListener(mCallback1);
        }
            // Runs whichever bit was set, so the included binding gets its pass on every rebind of
            // this one.
            executeBindingsOn(emptyDataView);
    }
    // sourceId is the id each PositionClickListener was created with
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Each case copies mActivity to a local before the null check, and a null activity
            // makes the click do nothing; source 1 is titleLeftIconfont, 2 cancelText and 3
            // confirmText.
            case 1: {
                com.melvitra.kcwc.see.orgcar.StoreCarActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackClicked();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.see.orgcar.StoreCarActivity activity = mActivity;
                if (activity != null) {
                    activity.openBrandSelector();
                }
                break;
            }
            case 3: {
                com.melvitra.kcwc.see.orgcar.StoreCarActivity activity = mActivity;
                if (activity != null) {
                    activity.openCitySelector();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag; 0x1: emptyDataView changed, 0x2: activity changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
