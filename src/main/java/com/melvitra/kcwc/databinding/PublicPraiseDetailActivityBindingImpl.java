/*
 * Concrete binding for public_praise_detail_activity, which nests the binding of an included
 * layout. mapBindings fills a 16-slot array from the id table and the include table, and the
 * constructor casts each slot into the parent's fields, with the include slot becoming
 * detailInclude. Work is tracked by local dirty flags plus the child's own state. invalidateAll
 * marks both and hasPendingBindings checks both. A change the child reports with fieldId 0 sets
 * bit 0x1 through onFieldChange, and executeBindings clears the local flags and then runs the
 * child.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PublicPraiseDetailActivityBindingImpl extends PublicPraiseDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 1 hosts the include of public_praise_detail_activity_over_all; the
        // binding created for it is placed in slot 3.
        sIncludes.setIncludes(1, new String[] {"public_praise_detail_activity_over_all"}, new int[] {3}, new int[] { R.layout.public_praise_detail_activity_over_all});
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1 and 3 have no entry here; the rest follow, e.g. R.id.pics_rv gets slot 15,
        // which is passed as picsList and stored in albumList.
        sViewsWithIds.put(R.id.title_root, 2);
        sViewsWithIds.put(R.id.head_root, 4);
        sViewsWithIds.put(R.id.user_icon, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.update_time, 7);
        sViewsWithIds.put(R.id.guanzhu_buttton, 8);
        sViewsWithIds.put(R.id.car_name, 9);
        sViewsWithIds.put(R.id.car_des, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.evaluate_list_rv, 12);
        sViewsWithIds.put(R.id.evaluate_text_tip, 13);
        sViewsWithIds.put(R.id.car_friend_evaluation_rv, 14);
        sViewsWithIds.put(R.id.pics_rv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public PublicPraiseDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 matches the IncludedLayouts capacity: slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PublicPraiseDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: one observed slot, slot 0, holding detailInclude, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.melvitra.kcwc.databinding.PublicPraiseDetailActivityBinding2) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // This field is the LinearLayout from slot 1; setRootTag below receives the root
        // parameter, which this field's name shadows, not the field.
        this.root = (android.widget.LinearLayout) bindings[1];
        this.root.setTag(null);
        // rootLayout is slot 0, the outermost view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the super call, since invalidateAll calls into detailInclude, which the
        // parent constructor assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so the pass requested next has work for it when
        // executeBindingsOn runs.
        detailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local flags are checked first; the child is asked only when they are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in detailInclude also counts as pending here, even when local flags are zero.
        if (detailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that detailInclude observes with the same lifecycle owner.
        detailInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot id returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeOverAll((com.melvitra.kcwc.databinding.PublicPraiseDetailActivityBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverAll(com.melvitra.kcwc.databinding.PublicPraiseDetailActivityBinding2 OverAll, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the library request a rebind;
        // any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 stands for detailInclude. The 0x2 set by invalidateAll is a separate
                        // bit, so the two never overlap.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear share one lock with onChangeOverAll, so a bit it sets later is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // detailInclude runs after the local flags are cleared, and on every pass, whichever bits
            // were set.
            executeBindingsOn(detailInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailInclude
    flag mapping end*/
}
