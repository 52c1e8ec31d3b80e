/*
 * Builds the concrete binding for activity_me_honer_home. A static table gives each view id a
 * slot, mapBindings fills a 9-slot array from the inflated tree, and the private constructor casts
 * those slots into the parent's final fields. There are no variables or observed fields. The
 * dirty-flag cycle therefore only records that a bind is pending and then clears it, and
 * executeBindings writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 自己荣誉主界面
 */
public class HonerHomeBindingImpl2 extends HonerHomeBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the highest slot, 8, fixes the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.title_function_help, 4);
        sViewsWithIds.put(R.id.title_function_more, 5);
        sViewsWithIds.put(R.id.split, 6);
        sViewsWithIds.put(R.id.honer_top_year, 7);
        sViewsWithIds.put(R.id.honer_rolls, 8);
    }

    public HonerHomeBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must equal the highest slot plus one, or a newly added slot would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HonerHomeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.honer_rolls was put at slot 8, so bindings[8] is cast to RecyclerView
        // and becomes honerRolls. If the table and the view types disagree, a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[6]
                , (ImageButton) bindings[2]
                , (TextView) bindings[3]
                , (FunctionView) bindings[4]
                , (FunctionView) bindings[5]
                , (RelativeLayout) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag once mapping is done. setRootTag then ties this binding to
        // root, and invalidateAll runs last, so the first pass is requested only after every field
        // is set.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write shares the instance lock with the read-and-clear in executeBindings, so an
        // invalidation cannot be lost between that read and the reset.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Copies and zeroes the flags under the lock, after which hasPendingBindings returns false
        // until invalidateAll sets a bit again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
