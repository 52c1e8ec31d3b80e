/*
 * Concrete binding for titlebar_image_left that resolves its eight views in one mapBindings walk
 * and keeps a single dirty-flag word. The private constructor passes the array slots to the parent
 * in its parameter order, including slot 0 as the public rootLayout. For that reason it keeps no
 * private root field of its own. With no variables, executeBindings only clears the flags and
 * leaves the views as inflated.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class TitlebarImageLeftBindingImpl extends TitlebarImageLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back, 1);
        sViewsWithIds.put(R.id.new_car_detail_title_icon, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.title_function_btn0, 4);
        sViewsWithIds.put(R.id.title_function_btn, 5);
        // The id bottom_div fills the bottomDivider field, title_bar_back fills titleBarBack, and
        // so on. Changing a slot number here means changing the matching bindings index below.
        sViewsWithIds.put(R.id.bottom_div, 6);
        sViewsWithIds.put(R.id.left_text, 7);
    }

    public TitlebarImageLeftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 holds the root at 0 and seven mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TitlebarImageLeftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] (bottom_div) goes first because bottomDivider is the parent's first view
        // parameter, and bindings[0] lands in rootLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.view.FunctionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // rootLayout is the parent field set from bindings[0] just above, so it is usable here.
        // Its mapping tag is dropped, and setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under the lock, so a request during the pass sets fresh flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
