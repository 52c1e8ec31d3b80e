/*
 * Concrete binding for public_praise_activity. Eleven view ids map to slots 1 to 11 of the array
 * that mapBindings fills, and slot 0 is the root ConstraintLayout, kept in a private field. The
 * constructor casts each slot into the matching parent field. Rebinds are tracked by one long of
 * dirty flags that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PublicPraiseActivityBindingImpl extends PublicPraiseActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Example: R.id.send gets slot 10, which the constructor casts to TextView and passes as
        // sendButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.content_rv, 2);
        sViewsWithIds.put(R.id.text_label, 3);
        sViewsWithIds.put(R.id.show_tip, 4);
        sViewsWithIds.put(R.id.add_pic, 5);
        sViewsWithIds.put(R.id.rv_null, 6);
        sViewsWithIds.put(R.id.img_add, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.send, 10);
        sViewsWithIds.put(R.id.text_tip, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;

    public PublicPraiseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PublicPraiseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The parent declares no field for the root, so it is kept here.
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Sets the root's plain tag to the literal string "ConstraintLayout" instead of clearing
        // it as the sibling bindings do.
        this.rootView.setTag("ConstraintLayout");
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The single accepted id; any other returns false and the activity stays unchanged.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a flag set later survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
