/*
 * Concrete binding for the recommend-item layout: it finds the layout's views once, hands them to
 * the parent's fields and keeps the dirty-flag state the binding framework drives. Construction
 * runs mapBindings and then invalidateAll, which schedules executeBindings. executeBindings here
 * only reads and clears the flags under the lock. setItem stores the item and does nothing else,
 * so no view in this binding changes when it is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder;

public class RecommendItemBindingImpl extends RecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static
    {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and is not
        // listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.days, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.nickname, 5);
    }

    public RecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 6 is the slot count: the root plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Argument order is not slot order: days 3, name 4, nickname 5, pic 1, topLine 2.
        super(bindingComponent, root, 0
              , (TextView)bindings[3]
              , (TextView)bindings[4]
              , (TextView)bindings[5]
              , (SimpleDraweeView)bindings[1]
              , (Guideline)bindings[2]
              );
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag once mapBindings has read it into slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind and getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigned, not OR-ed, so any earlier bits are dropped; 0x2 is the one flag in the
            // mapping below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // True from construction until executeBindings clears the flags, and true again after
            // each invalidateAll.
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // 50 is the only variable id accepted; any other id returns false and leaves mItem
        // unchanged.
        if(50 == variableId)
        {
            setItem((RecommendListHolder.ItemViewHolder)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecommendListHolder.ItemViewHolder item)
    {
        this.mItem = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With 0 observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets under the same lock invalidateAll uses, so a flag raised during
            // this pass is kept for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirly flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
