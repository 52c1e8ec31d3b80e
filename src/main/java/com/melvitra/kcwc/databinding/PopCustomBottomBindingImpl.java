/*
 * Binds the pop_custom_bottom layout to one Boolean variable, enabled. setEnabled stores the
 * value, sets dirty bit 0x1, notifies observers of property 48 and requests a rebind.
 * executeBindings then passes enabled to ViewBindingAdapters.setVisible for the separator, confirm
 * text and title, and passes its negation for the list view. invalidateAll sets bit 0x2, so the
 * first pass after construction also applies the current value.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

import com.melvitra.kcwc.R;

public class PopCustomBottomBindingImpl extends PopCustomBottomBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the empty zone, the gap and the cancel text are found by id. Slots 1 to 4 and the root
     * at 0 come from binding tags, which is why those views get setTag(null) below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_zone, 5);
        sViewsWithIds.put(R.id.gap_3, 6);
        sViewsWithIds.put(R.id.pop_cancel, 7);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopCustomBottomBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eight slots: the root plus seven child views, the highest index being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopCustomBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: slot 3 becomes separatorView, 4
        // confirmText, 2 titleText and 1 listView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ListView) bindings[1]
            );
        // Clears binding marker tags on the tagged views; views found by id keep their own tags.
        this.separatorView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        this.titleText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is accepted; other ids return false.
        if (48 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@android.support.annotation.Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x1 marks enabled as changed; executeBindings tests it together with the
            // invalidate-all bit through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property 48 is the same id that setVariable accepts.
        notifyPropertyChanged(48);
        super.requestRebind();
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
            // The flags are copied and cleared under the lock, so a concurrent setEnabled leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean enabledBooleanFalse = false;
        // Mask 0x3 runs the block when enabled changed, when everything was invalidated, or both.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so a null enabled gives true here and the list
                // side acts as if enabled were false.
                enabledBooleanFalse = !(android.databinding.ViewDataBinding.safeUnbox(enabled));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: enabled true gives true to these three calls and false for the list, and
            // enabled false reverses them. A null enabled passes null to these three and true for
            // the list.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.separatorView, enabled);
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.confirmText, enabled);
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.titleText, enabled);
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.listView, enabledBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
