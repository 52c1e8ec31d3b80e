/*
 * Binds the comment section layout. mapBindings locates its five child views by resource id, with
 * the root as slot 0, and they are passed to the superclass. No view takes a value from a
 * variable, so executeBindings only clears dirtyFlags. setCommentView records the holder without
 * scheduling a pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.detail.views.CommentViewHolder;

public class ExhibitCommentBindingImpl extends ExhibitCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slots 1 to 5 are resolved by these ids; slot 0 is the root, which makes the six slots passed
     * to mapBindings.
     */
    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_line, 1);
        viewsWithIds.put(R.id.cmtTitle, 2);
        viewsWithIds.put(R.id.cmtContent, 3);
        viewsWithIds.put(R.id.div, 4);
        viewsWithIds.put(R.id.comment_fragfl, 5);
    }

    public ExhibitCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ExhibitCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Of the stored views, only the root's tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run, so this leaves the flags at 0x2 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 goes to setCommentView; any other id stores nothing and returns false.
        if (50 == variableId) {
            setCommentView((CommentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentView(@Nullable CommentViewHolder commentView) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.commentView = commentView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
