/*
 * Builds the concrete binding for the sale step one layout. A static table maps view ids to slots
 * in an array that ViewDataBinding.mapBindings fills by walking the inflated tree. The private
 * constructor casts each slot to the type the parent class expects. The layout declares no
 * variables and observes no fields, so binding work reduces to a dirty flag: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentReleaseSaleOneStepBindingImpl extends FragmentReleaseSaleOneStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are passed to mapBindings. Slots 2 to 15 are found by id through the
        // table below. Slots 0 and 1 are not listed; the constructor reads them as rootLayout and
        // formBarLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.format_bar2, 2);
        sViewsWithIds.put(R.id.format_bar, 3);
        sViewsWithIds.put(R.id.sale_scrollview, 4);
        sViewsWithIds.put(R.id.goods_faces, 5);
        sViewsWithIds.put(R.id.goods_title, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.locationReLayout, 8);
        sViewsWithIds.put(R.id.allLl, 9);
        sViewsWithIds.put(R.id.addressNameTv, 10);
        sViewsWithIds.put(R.id.currentAddressLl, 11);
        sViewsWithIds.put(R.id.currentAddressTv, 12);
        sViewsWithIds.put(R.id.currentAddressIv, 13);
        sViewsWithIds.put(R.id.privacyLayout, 14);
        sViewsWithIds.put(R.id.privacyTypeTv, 15);
    }

    public FragmentReleaseSaleOneStepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest index, 15 for R.id.privacyTypeTv, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseSaleOneStepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, bindings[10] is the first argument,
        // addressNameText, while bindings[1] is the third, formBarLayout. Each index must stay
        // paired with the parent parameter of the right role, because the casts only catch a
        // mix-up when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.melvitra.kcwc.view.ObserverRelativeLayout) bindings[0]
            , (com.melvitra.kcwc.view.ObservableScrollView) bindings[4]
            , (com.melvitra.kcwc.view.posts.NestedWebView) bindings[7]
            );
        // The two views that are not in the id table get their tags cleared, and setRootTag then
        // ties the root view to this binding.
        this.formBarLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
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
        // No variable is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed inside the lock, so an invalidateAll from another thread
        // lands after the reset instead of being overwritten. No view is updated afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
