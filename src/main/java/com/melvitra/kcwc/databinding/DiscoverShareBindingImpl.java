/*
 * Concrete binding for the discover share screen, with no variables and no observed fields. It
 * maps 15 slots: the root at 0, an inner LinearLayout at 1, and views with ids at 2 to 14, which
 * go to the superclass. Its dirty flag only records that a pass is pending; executeBindings clears
 * it and writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class DiscoverShareBindingImpl extends DiscoverShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts in this screen.
        sIncludes = null;
        // Only slots 2 to 14 have id entries; the constructor reads slots 0 and 1 as the root and
        // the content layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_share_root, 2);
        sViewsWithIds.put(R.id.discover_share, 3);
        sViewsWithIds.put(R.id.discover_date, 4);
        sViewsWithIds.put(R.id.discover_day, 5);
        sViewsWithIds.put(R.id.discover_suggest, 6);
        sViewsWithIds.put(R.id.discover_chicken, 7);
        sViewsWithIds.put(R.id.discover_author, 8);
        sViewsWithIds.put(R.id.discover_say_hello, 9);
        sViewsWithIds.put(R.id.discover_info, 10);
        sViewsWithIds.put(R.id.discover_logo, 11);
        sViewsWithIds.put(R.id.action_long_press, 12);
        sViewsWithIds.put(R.id.action_qrcode, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout discoverContent;

    public DiscoverShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers slot 0 to slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DiscoverShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, quoteAuthorText is the 4th
        // argument but comes from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discoverContent = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag that mapBindings used to find the inner content layout.
        this.discoverContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing else is tracked.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable  Object variable) {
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
            // Clearing the flags to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
