/*
 * Connects the fragment_release_activity_two_1112 view tree to the fields of
 * ReleaseActivityTwo1112Binding. viewIds assigns slots to id-bearing views. mapBindings fills a
 * 22-slot array from root, and the private constructor casts the slots into the superclass's
 * alphabetical parameter order. Nothing in the layout is bound to variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only manage the dirty flag.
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

public class ReleaseActivityTwo1112BindingImpl extends ReleaseActivityTwo1112Binding {
    /**
     * No included binding layouts, so mapBindings searches only this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 0 and 1 have no id entry here. Slot 0 is the root, and slot 1 (passed as
        // contentLayout) is located by mapBindings through the view's binding tag. Slots 2 through
        // 21 come from these ids, which is why 22 is passed below.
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
        viewIds.put(R.id.test_driveLl, 11);
        viewIds.put(R.id.test_driveFl, 12);
        viewIds.put(R.id.action_rule, 13);
        viewIds.put(R.id.publishTv, 14);
        viewIds.put(R.id.allLl, 15);
        viewIds.put(R.id.currentAddressLl, 16);
        viewIds.put(R.id.currentAddressTv, 17);
        viewIds.put(R.id.addressNameTv, 18);
        viewIds.put(R.id.currentAddressIv, 19);
        viewIds.put(R.id.privacyLayout, 20);
        viewIds.put(R.id.privacyTypeTv, 21);
    }
    /**
     * Starts with every bit set, so a pending rebind is reported even before invalidateAll sets
     * the value to 1.
     */
    private long dirtyBits = -1;
    public ReleaseActivityTwo1112BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills slots 0 to 21 and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIds));
    }
    private ReleaseActivityTwo1112BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: bindings[13] (R.id.action_rule) becomes actionRule. bindings[3]
        // (format_bar) becomes editorToolbar, while bindings[2] (format_bar2) becomes fontToolbar.
        // Each cast throws ClassCastException on a type mismatch.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (FlowLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (ObserverRelativeLayout) bindings[0]
            , (ObservableScrollView) bindings[4]
            , (FlowLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (NestedWebView) bindings[8]
            );
        // Clears the tags that marked contentLayout and the root for mapping, once the views have
        // been found.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Flags the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites dirtyBits with 1 under the lock, then requests the rebind outside it.
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, and false again after executeBindings.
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
