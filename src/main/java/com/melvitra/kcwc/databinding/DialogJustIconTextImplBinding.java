/*
 * Concrete binding for dialog_just_icon_text. Construction maps the views into a three-slot array
 * and passes them to the parent in slot order. It then clears the root tag and registers the
 * binding on the root. The layout has no variables, so the binding pass only clears its dirty bit.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class DialogJustIconTextImplBinding extends DialogJustIconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The icon view goes to slot 1 and the title view to slot 2; the constructor takes slot 0 as
     * the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_icon_iv, 1);
        sViewsWithIds.put(R.id.dialog_title_tv, 2);
    }

    /**
     * All bits are set until invalidateAll replaces them with 0x1, so a pending rebind is reported
     * from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public DialogJustIconTextImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogJustIconTextImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order: root, icon, title.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // mRoot is the parent's public field and super has already assigned it, so it can be used
        // here.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called last so every field is set before the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any change made during a pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
