/*
 * Concrete binding that finds nineteen id'd views in an inflated layout and passes them to the
 * CheckingAccountBinding constructor. The views include two ZoneChart views, a ListView, a
 * ScrollView, a title bar and many TextViews. Its own state is a dirty-flag word and the root
 * RelativeLayout. It declares no variables and observes no fields, so a rebind only reads and
 * clears that flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ZoneChart;

public class IncomeOutlayBinding extends CheckingAccountBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 19 in the order they are declared; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.title_function_btn, 4);
        sViewsWithIds.put(R.id.rootView, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.incomeTv, 7);
        sViewsWithIds.put(R.id.outlayTv, 8);
        sViewsWithIds.put(R.id.monthIncomeTitleTv, 9);
        sViewsWithIds.put(R.id.monthIncomeTv, 10);
        sViewsWithIds.put(R.id.monthOutlayTitleTv, 11);
        sViewsWithIds.put(R.id.monthOutlayTv, 12);
        sViewsWithIds.put(R.id.incomeChart, 13);
        sViewsWithIds.put(R.id.incomeMoneyTv, 14);
        sViewsWithIds.put(R.id.outlayChart, 15);
        sViewsWithIds.put(R.id.outlayMoneyTv, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.emptyLayout, 18);
        sViewsWithIds.put(R.id.msgTv, 19);
    }
    /**
     * Starts at -1 so the binding reads as pending before invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    
    public IncomeOutlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the root plus the nineteen ids. An id absent from the tree leaves its
        // slot null, and the casts pass that null on to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IncomeOutlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 18 goes first and slot 6 goes last. Reordering either side hands a view to
        // the wrong field, or fails a cast with ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[18]
            , (ZoneChart) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (ListView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (ZoneChart) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (ScrollView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (TextView) bindings[3]
            , (FunctionView) bindings[4]
            , (TextView) bindings[6]
            );

        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag ties the root view to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because only these two
            // methods write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // The count passed up is 0, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock; clearing them is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
