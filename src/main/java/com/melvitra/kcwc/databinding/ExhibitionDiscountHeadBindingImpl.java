/*
 * Concrete header binding. It maps the header layout's eight id'd views plus the root into a
 * nine-slot array, hands them to the parent in its parameter order, tags the root with this
 * binding and queues a rebind. Both holder setters only store their argument, and executeBindings
 * only takes and clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionHeaderHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;

/**
 * 详情头部
 */
public class ExhibitionDiscountHeadBindingImpl extends ExhibitionDiscountHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 8 follow the view ids. Slot 0 is the root, which is why mapBindings is
        // asked for nine slots.
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.brand_logo, 2);
        sViewsWithIds.put(R.id.mygridview, 3);
        sViewsWithIds.put(R.id.brand_name, 4);
        sViewsWithIds.put(R.id.maodian, 5);
        sViewsWithIds.put(R.id.time_icon, 6);
        sViewsWithIds.put(R.id.limit_settimetext, 7);
        sViewsWithIds.put(R.id.limit_settimetextitletv, 8);
    }

    private long mDirtyFlags = -1;

    public ExhibitionDiscountHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExhibitionDiscountHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order. Slot 2 is the brand logo, 4 the
        // brand name, 1 the cover, 7 the countdown, 8 the title, 5 the maodian view, 3 the grid, 0
        // the root and 6 the time icon.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.melvitra.kcwc.view.countdown.EXCountdownView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the root's mapping tag, then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. hasPendingBindings stays true until executeBindings
                // resets the flags.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // Id 34 goes to the tags holder and id 50 to the header holder. Either cast throws
            // ClassCastException if the object has another type.
            if (34 == variableId) {
                setTagsHolder((DiscountTagsHolder) variable);
            }
            else if (50 == variableId) {
                setHeadHolder((ExhibitionHeaderHolder) variable);
            }
            else {
                // Unknown ids return false rather than throwing.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTagsHolder(@Nullable DiscountTagsHolder TagsHolder) {
        // Stores the holder only. No dirty bit is set and no rebind is requested, and the same
        // holds for setHeadHolder.
        this.tagsHolder = TagsHolder;
    }
    @Override
    public void setHeadHolder(@Nullable ExhibitionHeaderHolder HeadHolder) {
        this.headHolder = HeadHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets it under the lock. An invalidateAll that runs after this
            // point leaves its bit pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
