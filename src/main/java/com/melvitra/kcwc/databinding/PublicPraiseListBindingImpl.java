/*
 * Concrete binding for the public praise list screen: one mapBindings pass fills a 12-slot array,
 * whose slots the private constructor casts into the parent's typed fields. It binds no variables
 * or observed fields, so its only binding work is keeping the included header binding in step.
 * Invalidation, the pending check, the lifecycle owner and execution are each passed on to the
 * header after this binding's own dirty flag is handled.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for activity_publicpraise_list: the score header is an included
 * publicpraise_list_header; the other views are looked up by the ids the activity uses.
 */
public class PublicPraiseListBindingImpl extends PublicPraiseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: slot 0 is the root LinearLayout, slot 1 the included header binding, and
        // slots 2 to 11 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root (index 0) and its binding lands in slot 1; the name,
        // slot and layout arrays must stay aligned entry by entry.
        sIncludes.setIncludes(0,
            new String[] {"publicpraise_list_header"},
            new int[] {1},
            new int[] {R.layout.publicpraise_list_header});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index read and cast in the private constructor; changing
        // one without the other puts a view in the wrong field or fails the cast.
        sViewsWithIds.put(R.id.layout_refresh, 2);
        sViewsWithIds.put(R.id.publicepraiselist_fabuBtn, 3);
        sViewsWithIds.put(R.id.publicepraiselist_gv, 4);
        sViewsWithIds.put(R.id.publicepraiselist_seriesNameTv, 5);
        sViewsWithIds.put(R.id.publicepraiselist_koubeilv, 6);
        sViewsWithIds.put(R.id.publicepraiselist_scoreLayout, 7);
        sViewsWithIds.put(R.id.publicepraiselist_masterSayeLv, 8);
        sViewsWithIds.put(R.id.publicepraiselist_masterSayTitleLayout, 9);
        sViewsWithIds.put(R.id.publicepraiselist_koubeiTileLayout, 10);
        sViewsWithIds.put(R.id.publicepraiselist_divider, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PublicPraiseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PublicPraiseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.databinding.PinfenAndPaiMinBinding) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.melvitra.kcwc.view.MyGridView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.melvitra.kcwc.view.nestlistview.NestFullListView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. The field starts with all bits set, and this narrows it to
            // bit 0, so hasPendingBindings stays true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        // Without this, a full invalidation would leave the header's content stale.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if either this binding or the header has any; the header is
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this binding has no variable to take.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the header observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidation that arrives
        // after the reset sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, as part of this pass.
        executeBindingsOn(header);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
