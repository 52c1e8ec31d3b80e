/*
 * Binds the title bar layout to a CarDetailHeader. It finds the root, the back button, the title
 * text and the more button, stores the handler set through setDetailItem, and forwards back-button
 * clicks to it. The constructor builds one OnClickCallback with this as its listener and marks the
 * binding fully dirty, and the first executeBindings then installs that callback on the back
 * button. Later handler changes only set flag bit 1, notify property observers and request a
 * rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarDetailHeader;
import com.melvitra.kcwc.generated.callback.OnClickCallback;

public class TitleBarBindingImpl extends CarDiscoveryDetailTitleBinding implements OnClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * One listener kept for the binding's lifetime, created in the constructor with this as its
     * listener and id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bit 1 marks a handler change and bit 2 a full invalidation; the field starts with all bits
     * set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 the back button, which has no id entry here; mapBindings
        // still fills it, and the constructor clears its tag, so the length passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.title_bar_more, 3);
    }

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: backButton from slot 1, the more button from slot 3
        // and the title text from slot 2.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[3], (TextView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.backButton.setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll, so the callback exists by the time the first
        // executeBindings installs it.
        this.mCallback = new OnClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted; the value is cast to CarDetailHeader, so another type throws
        // ClassCastException, while null is stored as null.
        if (50 == variableId) {
            this.setDetailItem((CarDetailHeader) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDetailItem(@Nullable CarDetailHeader handler) {
        this.detailItem = handler;
        synchronized (this) {
            // Sets only the handler bit: for example, flags of 0 become 1, so the next pass clears
            // them without reinstalling the listener, which needs bit 2.
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of property 50 that the value changed, before the rebind is requested.
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Example: right after construction the flags are 2, so this pass installs the listener,
        // while a later setDetailItem leaves 1, which skips the install.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CarDetailHeader handler = this.detailItem;
        // The listener is installed only on full invalidation. Changing the handler needs no
        // reinstall, because onItemClick reads this.detailItem when the click happens.
        if ((dirtyFlags & 2L) != 0L) {
            this.backButton.setOnClickListener(this.mCallback);
        }

    }

    public final void onItemClick(int position, View view) {
        // Reads the current handler on each click; a null handler makes the click do nothing.
        CarDetailHeader handler = this.detailItem;
        if (((handler != null ? 1 : 0) != 0)) {
            handler.onBackClick();
        }
    }
}
