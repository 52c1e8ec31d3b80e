/*
 * Connects the fragment_release_activity_two view tree to the fields of ReleaseActivityTwoBinding.
 * mapBindings uses viewIds to fill a 19-slot array, and the private constructor casts the slots in
 * the superclass's parameter order. No variables or observed fields are bound, so the rebind
 * methods only set and clear the dirty flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class ReleaseActivityTwoBindingImpl extends ReleaseActivityTwoBinding {
    /**
     * No included binding layouts, so mapBindings searches only this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The ids fill slots 2 through 18. Slot 0 is the root, and slot 1 (contentLayout) has no
        // id here, so mapBindings finds it through its binding tag. That gives the 19 passed
        // below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.format_bar2, 2);
        viewIds.put(R.id.format_bar, 3);
        viewIds.put(R.id.scrollView, 4);
        viewIds.put(R.id.coverRl, 5);
        viewIds.put(R.id.coverLl, 6);
        viewIds.put(R.id.coverIv, 7);
        viewIds.put(R.id.webView, 8);
        viewIds.put(R.id.activityTagLl, 9);
        viewIds.put(R.id.activityTagFl, 10);
        viewIds.put(R.id.publishTv, 11);
        viewIds.put(R.id.allLl, 12);
        viewIds.put(R.id.addressNameTv, 13);
        viewIds.put(R.id.currentAddressLl, 14);
        viewIds.put(R.id.currentAddressTv, 15);
        viewIds.put(R.id.currentAddressIv, 16);
        viewIds.put(R.id.privacyLayout, 17);
        viewIds.put(R.id.privacyTypeTv, 18);
    }
    /**
     * All bits are set at first, so hasPendingBindings returns true until executeBindings clears
     * them.
     */
    private long dirtyBits = -1;
    public ReleaseActivityTwoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills slots 0 to 18 and passes the array on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }
    private ReleaseActivityTwoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: bindings[10] (R.id.activityTagFl) becomes activityTagFlow, and
        // bindings[0], the root, is cast to ObserverRelativeLayout. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (ObserverRelativeLayout) bindings[0]
            , (ObservableScrollView) bindings[4]
            , (NestedWebView) bindings[8]
            );
        // Clears the mapping tags on contentLayout and the root once the views have been found.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites the flags with 1 under the lock, then calls requestRebind outside it.
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set.
        synchronized(this) {
            if (dirtyBits != 0) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyBits = 0;
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
    }
}
