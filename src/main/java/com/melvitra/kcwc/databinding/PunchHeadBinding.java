/*
 * Binds the punch head layout by finding its views once and handing them to PunchHeadBindingBase.
 * The public constructor walks the view tree with mapBindings into a seven-slot array. The private
 * constructor casts each slot to its view type, tags the root and marks the binding dirty. Binding
 * state is one dirty-flag word guarded by this object's lock, and executeBindings only clears it,
 * so a rebind changes no view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class PunchHeadBinding extends PunchHeadBindingBase {

    /**
     * Null because the layout has no includes, so mapBindings looks only for tagged views and the
     * ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, which
        // is found by its layout tag rather than by id, so the ids start at 1. Six ids plus the
        // root give the seven slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImgLayout, 1);
        sViewsWithIds.put(R.id.motodetail_avatar_iv, 2);
        sViewsWithIds.put(R.id.nametv, 3);
        sViewsWithIds.put(R.id.pricetv, 4);
        sViewsWithIds.put(R.id.comment_time, 5);
        sViewsWithIds.put(R.id.contentTv, 6);
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public PunchHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must be the highest slot in sViewsWithIds plus one; a smaller size would leave
        // slot 6 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PunchHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order, so
        // slot 5 (comment_time) comes first. The 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (AvatarBadgeView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker that mapBindings used to find the root, before setRootTag
        // stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them. The field starts as all ones, and
            // this call from the constructor narrows it to 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings sets the flags back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false to tell the caller the variable does
        // not belong here. For id 50, an object of the wrong type throws ClassCastException.
        if (50 == variableId) {
            setViewProvider((com.melvitra.kcwc.punch.view.PunchHeadViewProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewProvider(@Nullable com.melvitra.kcwc.punch.view.PunchHeadViewProvider ViewProvider) {
        // Stores the reference only. No dirty bit is set and requestRebind is not called, so
        // setting it schedules no rebind.
        this.viewProvider = ViewProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, so a concurrent invalidateAll is either taken
        // by this pass or left for the next one. The copied value is not used afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
