/*
 * Builds the concrete binding for fragment_friend_play_car. The public constructor has mapBindings
 * walk the root and fill a 10-slot array: slot 0 holds the CoordinatorLayout root and slots 1 to 9
 * hold the views listed in sViewsWithIds. The private constructor casts those slots into the
 * parent's fields. A single dirty-flag long, guarded by synchronized(this), records pending work;
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class FragmentFriendPlayCarBindingImpl extends FragmentFriendPlayCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes here are slot numbers in the bindings array. Moving an id to another index also
        // requires changing the matching cast in the private constructor.
        sViewsWithIds.put(R.id.play_city_logo, 1);
        sViewsWithIds.put(R.id.current_weather, 2);
        sViewsWithIds.put(R.id.entrance_activity, 3);
        sViewsWithIds.put(R.id.entrance_road_book, 4);
        sViewsWithIds.put(R.id.entrance_coupon, 5);
        sViewsWithIds.put(R.id.entrance_service, 6);
        sViewsWithIds.put(R.id.entrance_qa, 7);
        sViewsWithIds.put(R.id.carhome_current_address, 8);
        sViewsWithIds.put(R.id.carhome_current_address_info, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public FragmentFriendPlayCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slot 0 for the root plus the nine indexes above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFriendPlayCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, not slot order. For example,
        // carhomeCurrentAddress comes first yet reads slot 8, the index given to
        // R.id.carhome_current_address. A localFieldCount of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (SimpleDraweeView) bindings[1]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at all ones, but the constructor's call here narrows it to this
                // single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, so no variable reaches the
        // views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under the lock that invalidateAll takes. An invalidation
        // therefore either lands before this read or sets the flag again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
