/*
 * Implements the write-off screen binding, which has no variables and no observed fields. The
 * constructor finds the views through the VIEW_IDS table and passes them to the base class. The
 * dirty-flag methods only serve the binding lifecycle, so a rebind request ends with
 * executeBindings clearing the mask without touching any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;

public class ActivityWriteOffBindingImpl extends ActivityWriteOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // views
    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    static {
        // A null INCLUDES tells mapBindings that this layout includes no other layout.
        INCLUDES = null;
        // Slot 0 is the root and ids fill slots 1 to 5, which gives the array size of 6 passed to
        // mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_title_Bar, 1);
        VIEW_IDS.put(R.id.ivBack, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.tvRecord, 4);
        VIEW_IDS.put(R.id.map, 5);
    }


    public ActivityWriteOffBindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private ActivityWriteOffBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange returns
        // false for every input.
        super(component, view, 0
                , (ImageView) bindings[2], (RelativeLayout) bindings[1], (MapView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags the root with this binding, so looking up the same view later returns this
        // instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. executeBindings() clears it without acting on it.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            // Copies and clears the mask under the lock, the same handshake the other bindings
            // use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
