/*
 * Binds the book apply list activity layout, which has no binding expressions and no click
 * listeners. The constructor collects the root and five id-listed views into a six-slot array and
 * passes the five views to the superclass by position. After that the binding only stores the
 * activity variable and keeps the dirty-flag bookkeeping. executeBindings clears the mask and
 * updates no view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.BookApplylistActivity;
import com.melvitra.kcwc.view.EmptyTitleContentView;

public class BookApplyListBindingImpl extends ActivityBookapplylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from view ids and slot 0 is the root, which is why mapBindings is given an
     * array size of 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.roadapplylist_roadtitleTv, 1);
        sViewsWithIds.put(R.id.roadapplylist_roadIv, 2);
        sViewsWithIds.put(R.id.emptyview, 3);
        sViewsWithIds.put(R.id.roadapplylist_conttitleTv, 4);
        sViewsWithIds.put(R.id.roadapplylist_storeRv, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1;

    public BookApplyListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BookApplyListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: slot 3 (emptyview) first, then slots 4,
        // 2, 1 and 5.
        super(bindingComponent, root, 0
                , (EmptyTitleContentView) bindings[3]
                , (TextView) bindings[4]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found through its layout binding tag, which is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted and routed to setActivity; every other id returns false.
        if (50 == variableId) {
            setActivity((BookApplylistActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BookApplylistActivity activity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the mask under the lock so that hasPendingBindings turns false.
            // There are no views to update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
