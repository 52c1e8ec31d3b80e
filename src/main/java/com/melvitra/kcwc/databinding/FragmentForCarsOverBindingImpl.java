/*
 * Gives the fragment_for_cars_over layout a single behaviour: tapping headImage calls
 * dismissDialog on the bound ForCarsOverFragment. The constructor maps 12 slots, passes slots 1 to
 * 11 to the superclass and keeps slot 0 as the LinearLayout root. It then creates one
 * PositionClickListener numbered 1 and calls invalidateAll, whose pass sees flag 0x2 and attaches
 * that listener. mDirtyFlags links the setter, invalidateAll and executeBindings, and it is
 * guarded by this object's monitor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment;

public class FragmentForCarsOverBindingImpl extends FragmentForCarsOverBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 11 are located by id. Slots 0 and 1, the root LinearLayout and headImage, are not
     * listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_root, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_app_bar, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.head, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.cover, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.car_name, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.color1, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.color2, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.des, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_tabs, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.the_view_pager, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout4;
    /**
     * The only listener. It is attached to headImage and routes clicks to onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentForCarsOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size and covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentForCarsOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes headImage, slot 4 headLayout and slot 2 rootLayout. A view of another
        // type in a slot makes the cast throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (com.melvitra.kcwc.view.PagerSlidingTabStrip) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[11]
            );
        this.headImage.setTag(null);
        // The outermost view, separate from the CoordinatorLayout that the superclass calls
        // rootLayout.
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Called after mCallback1 exists, so the scheduled pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, the only bit executeBindings checks, and discards the
            // all-ones starting value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of the bound fragment variable
        if (50 == variableId) {
            setForCarsOverFragment((ForCarsOverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForCarsOverFragment(@Nullable ForCarsOverFragment ForCarsOverFragment) {
        // Sets only bit 0x1, which executeBindings ignores. onItemClick reads the field at click
        // time, so no rebinding is needed for the new fragment to take effect.
        this.mForCarsOverFragment = ForCarsOverFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so that a bit set concurrently by a setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment forCarsOverFragment = mForCarsOverFragment;
        // Only a full invalidation reattaches the listener. A snapshot of just 0x1 does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int v, android.view.View callbackArg_0) {
        // Ignores v and the view: with one listener, any callback means headImage was tapped. If
        // no fragment is bound, the tap does nothing.
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment forCarsOverFragment = mForCarsOverFragment;
        // forCarsOverFragment != null
        boolean forCarsOverFragmentJavaLangObjectNull = false;



        // forCarsOverFragment != null
        forCarsOverFragmentJavaLangObjectNull = (forCarsOverFragment) != (null);
        if (forCarsOverFragmentJavaLangObjectNull) {
            // invoke method


            forCarsOverFragment.dismissDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
