/*
 * Fills the header binding's view fields from a ten-slot array built by mapBindings and keeps its
 * two holder variables. setVariable sends id 34 to the tags holder and id 50 to the head holder.
 * Any other id returns false, so the caller can tell the variable was not taken. Both setters only
 * store their value, and executeBindings only takes and clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DetailHeaderHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.view.countdown.EXCountdownView;

public class LimitDiscountHeadBindingImpl extends LimitDiscountHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Nine ids map to slots 1 to 9. Slot 0, the root ConstraintLayout, is found through its tag,
     * which is why the array has 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.brand_logo, 3);
        sViewsWithIds.put(R.id.mygridview, 4);
        sViewsWithIds.put(R.id.head_title, 5);
        sViewsWithIds.put(R.id.maodian, 6);
        sViewsWithIds.put(R.id.time_icon, 7);
        sViewsWithIds.put(R.id.limit_settimetext, 8);
        sViewsWithIds.put(R.id.limit_settimetextitletv, 9);
    }

    public LimitDiscountHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LimitDiscountHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass order rather than slot order. For example, slot 8
        // (limit_settimetext) becomes countdownView, slot 9 becomes countdownTitle, and slot 4
        // (mygridview) becomes gridView.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[2]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[5]
                , (EXCountdownView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
        );
        // Clears the lookup tag on the root layout, then marks the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 discards any other pending bits and leaves only this invalidate-all
            // value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The all-ones starting value counts as pending until executeBindings first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are checked in turn. An object of the wrong type for either id fails at its cast
        // with a ClassCastException.
        if (34 == variableId) {
            setTagsHolder((DiscountTagsHolder) variable);
        } else if (50 == variableId) {
            setHeadHolder((DetailHeaderHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagsHolder(@Nullable DiscountTagsHolder TagsHolder) {
        // Only stores the value, with no dirty bit and no rebind request.
        this.tagsHolder = TagsHolder;
    }

    @Override
    public void setHeadHolder(@Nullable DetailHeaderHolder HeadHolder) {
        // Only stores the value, like setTagsHolder, with no rebind request.
        this.headHolder = HeadHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the same lock as invalidateAll, so a flag set meanwhile is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
