/*
 * Concrete binding for activity_redpacket_list, rooted in a FrameLayout. The static table assigns
 * nine view ids to slots 1 to 9, and mapBindings fills a ten-slot array from the inflated tree.
 * The private constructor then casts each slot into the matching parent field. A single dirty
 * flag, held under the object lock, records that a rebind is due.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class RedPacketListBindingImpl extends RedPacketListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.bg_header, 3);
        // The id here is tv_welcom while the field it feeds is tvWelcome, so the link between them
        // is slot 4, not the name.
        sViewsWithIds.put(R.id.tv_welcom, 4);
        sViewsWithIds.put(R.id.tv_ad_desc, 5);
        sViewsWithIds.put(R.id.iv_ad, 6);
        sViewsWithIds.put(R.id.label_tip, 7);
        sViewsWithIds.put(R.id.btn_rule, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RedPacketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RedPacketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: bindings[3] becomes bgHeader, bindings[1]
        // btnBack, bindings[8] btnRule and so on. Changing a slot number in the table therefore
        // requires changing the matching index here.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[1], (TextView) bindings[8], (OvalImageView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[9], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs only after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
