/*
 * Concrete binding under FragmentCreatePrizeForwardTwoBinding that only maps views: it reads 13
 * slots and passes all thirteen to the superclass, holding no views of its own. It declares no
 * variables and no observable fields. As a result, setVariable accepts any id without storing
 * anything and executeBindings only clears the dirty flag.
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
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class FragmentPrivacyWebBinding extends FragmentCreatePrizeForwardTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Ids for slots 2 to 12. The ids differ from the fields they feed: webView feeds h5Editor,
     * allLl feeds allLayout and privacyTypeTv feeds privacyTypeText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.format_bar2, 2);
        sViewsWithIds.put(R.id.format_bar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.allLl, 6);
        sViewsWithIds.put(R.id.currentAddressLl, 7);
        sViewsWithIds.put(R.id.currentAddressTv, 8);
        sViewsWithIds.put(R.id.addressNameTv, 9);
        sViewsWithIds.put(R.id.currentAddressIv, 10);
        sViewsWithIds.put(R.id.privacyLayout, 11);
        sViewsWithIds.put(R.id.privacyTypeTv, 12);
    }

    /**
     * A single bit, 0x1, set by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPrivacyWebBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 13 is the bindings array length, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacyWebBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slots go in the superclass parameter order: formatBar gets slot 3 (id format_bar) and
        // formatBar2 gets slot 2 (id format_bar2). Both are typed View, so swapping them would
        // still compile.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[3]
                , (View) bindings[2]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[12]
                , (ObserverRelativeLayout) bindings[0]
                , (ObservableScrollView) bindings[4]
                , (NestedWebView) bindings[5]
        );
        // Only slots 0 and 1 have no entry in sViewsWithIds, and only these two have their tags
        // reset.
        this.formatBarLayout.setTag(null);
        this.observerLayout.setTag(null);
        setRootTag(root);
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
        // Reports every id as handled; nothing is stored because no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and updates no view, so hasPendingBindings is false after the first
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
