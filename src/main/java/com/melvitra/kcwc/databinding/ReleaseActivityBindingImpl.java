/*
 * Concrete binding for activity_release_activity with a LinearLayout root. Nine view ids map to
 * slots 1 to 9 of the array that mapBindings builds, and the private constructor casts each slot
 * into the parent's fields. Nothing is observed, so the only state is a dirty flag under the
 * object lock that invalidateAll sets and executeBindings clears.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoScrollViewPager;

public class ReleaseActivityBindingImpl extends ReleaseActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 because slot 0 holds the root. For example, R.id.release_vp is slot 9
        // and becomes releaseViewPager.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_close, 3);
        sViewsWithIds.put(R.id.title_bar_save, 4);
        sViewsWithIds.put(R.id.title_bar_text, 5);
        sViewsWithIds.put(R.id.title_function_btn, 6);
        sViewsWithIds.put(R.id.step_two_index, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.release_vp, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ReleaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root slot plus nine id slots. It must stay one above the highest
        // slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReleaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 8 comes first as indicator and
        // slot 1 comes last as titleLayout.
        super(bindingComponent, root, 0, (CaterpillarIndicator) bindings[8], (NoScrollViewPager) bindings[9], (TextView) bindings[7], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (TextView) bindings[5], (FunctionView) bindings[6], (RelativeLayout) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then attaches this binding to root so that bind() can
        // return it later.
        rootLayout.setTag(null);
        setRootTag(root);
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
