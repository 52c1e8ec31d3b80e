/*
 * Binds the comment-and-like list layout: it maps the scroll-view root and four child views by id,
 * keeps the list holder it is given and runs a binding pass that only clears its dirty flags.
 * invalidateAll sets the full-refresh bit and requests a rebind, and hasPendingBindings reports
 * whether any bit is still set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.commentadpraise.CommentAndPraiseListHolder;

public class CommonCommentAndPraiseListBindingImpl extends CommonCommentAndPraiseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4 and the root takes slot 0, giving the 5 slots passed to
        // mapBindings.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentRg, 1);
        sViewsWithIds.put(R.id.commentRb, 2);
        sViewsWithIds.put(R.id.likeRb, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
    }

    public CommonCommentAndPraiseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private CommonCommentAndPraiseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The scroll-view root from slot 0 becomes the scrollView
        // field.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
            , (FrameLayout) bindings[4]
            , (RadioButton) bindings[3]
            , (NestedScrollView) bindings[0]
            );
        // Clears the lookup tag on the root; setRootTag then stores this binding there.
        this.scrollView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit before the constructor body runs; this
        // call narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2 rather than adding to them.
                mDirtyFlags = 0x2L;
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
        // Only id 50 sets the holder; any other id returns false.
        if (50 == variableId) {
            setListHolder((CommentAndPraiseListHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListHolder(@Nullable CommentAndPraiseListHolder listHolder) {
        // Stores the holder only, with no flag and no rebind request.
        this.listHolder = listHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock so that a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
