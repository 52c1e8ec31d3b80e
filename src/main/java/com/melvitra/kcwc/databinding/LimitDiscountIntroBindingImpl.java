/*
 * Wires the intro layout's views into the binding fields and accepts one variable, the
 * RichContentHolder. Construction collects six slots with mapBindings and hands them on in
 * parameter order. It then tags the root and requests a first rebind. executeBindings only takes
 * and clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class LimitDiscountIntroBindingImpl extends LimitDiscountIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.no_tag, 2);
        sViewsWithIds.put(R.id.top_div, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }

    public LimitDiscountIntroBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LimitDiscountIntroBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 2 (no_tag) is the first view argument and slot 0 is the
        // second, matching noTag and then root in the superclass.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        // Inside this constructor the parameter root shadows the field. So this.root is the
        // ConstraintLayout from slot 0, while setRootTag(root) receives the view that was passed
        // in.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the invalidate-all bit and drops whatever else was
                // pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value counts as pending until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted. Any other id returns false without touching the holder.
        if (50 == variableId) {
            setIntroHolder((com.melvitra.kcwc.finddiscount.limitdiscount.view.RichContentHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIntroHolder(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.view.RichContentHolder IntroHolder) {
        // Stored without a dirty bit or a rebind request.
        this.introHolder = IntroHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock that invalidateAll uses, so a
            // concurrent invalidation is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
