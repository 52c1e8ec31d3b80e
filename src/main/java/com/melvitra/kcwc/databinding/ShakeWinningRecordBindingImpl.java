/*
 * Concrete binding for the shake winning record layout: it resolves ten views, passes eight to the
 * parent's fields and keeps the root and a result LinearLayout itself. The only live expression
 * applies visible to that result layout. setVisible records the new value and a dirty bit, then
 * requests a rebind; executeBindings later takes the flags and, if either relevant bit is set,
 * hands the value to ViewBindingAdapters.setVisible.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.StickyNestedScrollView;

public class ShakeWinningRecordBindingImpl extends ShakeWinningRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are taken by the root and the result layout, which mapBindings finds
        // without an id entry, so the eight ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.title_bar_back, 3);
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.title_function_btn, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.info_data, 7);
        sViewsWithIds.put(R.id.prize_data, 8);
        sViewsWithIds.put(R.id.no_rank_data, 9);
    }
    /**
     * Bit 0x1 marks visible as changed and bit 0x2 is set by invalidateAll(). Starting at -1 means every bit
     * is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout resultLayout;

    /**
     * mapBindings returns a ten-element array: root, result layout and the eight mapped ids.
     */
    public ShakeWinningRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked; each cast must match the view
     * type at its slot.
     */
    private ShakeWinningRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[8]
            , (StickyNestedScrollView) bindings[6]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (FunctionView) bindings[5]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // root.
        this.rootLayout.setTag(null);
        // Kept as a field because executeBindings() writes the visibility to it.
        this.resultLayout = (LinearLayout) bindings[1];
        this.resultLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. executeBindings() treats that like a change to visible, so
                // a full pass reapplies the current value.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Stays true while any bit remains, including 0x1 set by setVisible before the next pass runs.
     */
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
            // Id 66 is the only id accepted and is routed to setVisible; a variable that is not a
            // Boolean fails the cast with ClassCastException.
            if (66 == variableId) {
                setVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // The value is stored before the dirty bit is set, so a rebind triggered by that bit
        // always reads the new value.
        this.visible = visible;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that property 66 changed.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setVisible(false), flags are 0x1 and 0x1 & 0x3 is non-zero, so false is
     * applied; after invalidateAll, 0x2 & 0x3 is also non-zero, so a full pass reapplies the
     * current value; with flags 0 nothing is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setVisible racing with this pass sets 0x1 again, so
        // a later pass picks up its value.
        java.lang.Boolean visible = this.visible;
        if ((dirtyFlags & 0x3L) != 0) {
            // The value may be null here and is passed through unchanged.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.resultLayout, visible);
        }
    }
}
