/*
 * Concrete binding for the daka list layout. The constructor locates the root, the button, the
 * name, the list and the empty-text views, then creates one click listener for dakaButton. State
 * lives in mDirtyFlags, guarded by the instance lock: setters and invalidateAll set bits and
 * request a rebind, and executeBindings later swaps the flags to zero and applies what was dirty.
 * A click on dakaButton arrives in onItemClick, which forwards it to the current PunchListItemView
 * if one is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView;

public class RoadMapDakaListBindingImpl extends com.melvitra.kcwc.databinding.RoadMapDakaListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    // Sparse Includes elements
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 2 to 4 match the casts in
     * the private constructor, while slots 0 and 1 (root and dakaButton) are located by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();;
    // OnClickListeners
    @Nullable
    private final View.OnClickListener clickCallback;
    static {
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.null_text, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // -1 marks every binding as dirty
    private long mDirtyFlags = -1L;

    public RoadMapDakaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 5 slots, which the private
        // constructor unpacks; the count must cover the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private RoadMapDakaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Removes the binding tag that mapBindings used to find this view.
        this.dakaButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener carries id 1 back to onItemClick; that method has only one target, so it
        // never checks the id.
        this.clickCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets the dirty flags and requests the first rebind, so executeBindings will attach the
        // click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it, so earlier bits are replaced; 0x2 is the bit
            // executeBindings tests before setting the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 50 is accepted; for example setVariable(3, x) returns false and
            // leaves the binding unchanged.
            if (50 == variableId) {
                setPunchListItem((com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setPunchListItem(@Nullable PunchListItemView PunchListItem) {
        this.mPunchListItem = PunchListItem;
        synchronized(this) {
            // Bit 0x1 records the new item; executeBindings clears it but acts only on 0x2,
            // because onItemClick reads mPunchListItem at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int switchingId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PunchListItemView PunchListItem = mPunchListItem;
        if ((dirtyFlags & 0x2L) != 0) {
            this.dakaButton.setOnClickListener(this.clickCallback);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int id, View view){
        // Reads the field at click time, so the item set most recently is used, and a click before
        // any item is set does nothing.
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView PunchListItem = mPunchListItem;

        if ((PunchListItem) != (null)) {
            PunchListItem.onClickMore();
        }
    }

}
