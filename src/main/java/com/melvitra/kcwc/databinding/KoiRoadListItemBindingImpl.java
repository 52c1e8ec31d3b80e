/*
 * Builds the concrete binding for the koi road list item: the public constructor has mapBindings
 * walk the inflated root into a 14-slot array, using the static id map to put each id-bearing view
 * at a fixed slot, and the private constructor casts those slots into the parent's view fields. A
 * long of dirty flags, guarded by synchronizing on this, records pending work; invalidateAll sets
 * it and requests a rebind, and executeBindings later takes and clears it. executeBindings touches
 * no views and setFragment only stores the reference, so the flags mainly drive
 * hasPendingBindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class KoiRoadListItemBindingImpl extends KoiRoadListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root; ids fill slots 1 to 13, which with the root
        // accounts for the 14 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.see, 3);
        sViewsWithIds.put(R.id.cmt, 4);
        sViewsWithIds.put(R.id.praise, 5);
        sViewsWithIds.put(R.id.punch_root, 6);
        sViewsWithIds.put(R.id.punch, 7);
        sViewsWithIds.put(R.id.store, 8);
        sViewsWithIds.put(R.id.prize, 9);
        sViewsWithIds.put(R.id.faquan, 10);
        sViewsWithIds.put(R.id.div, 11);
        sViewsWithIds.put(R.id.icon_bg, 12);
        sViewsWithIds.put(R.id.quit_icon, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public KoiRoadListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes back with each view in the slot the id map gives it, for example
        // R.id.cover in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private KoiRoadListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable field is tracked and onFieldChange never has
        // anything to handle. Each cast must agree with sViewsWithIds: R.id.cmt was put at 4, so
        // bindings[4] becomes commentText.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // The parent keeps no field for the root, so this class holds it itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once its binding has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first executeBindings pass runs.
        invalidateAll();
    }
    /**
     * Field initializers run after super() and before the rest of the constructor body, so
     * invalidateAll in the constructor replaces this all-ones value with 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single 0x2 bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as 0x2 right after construction, counts as pending until
            // executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 50 is accepted; any other id returns false, telling the caller this
            // layout has no such variable.
            case 50:
                setFragment((com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment) variable);
                return true;
            default:
                variableSet = false;
            break;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment fragment) {
        // Only stores the reference; no flag is set and no rebind is requested here.
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives during a pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
