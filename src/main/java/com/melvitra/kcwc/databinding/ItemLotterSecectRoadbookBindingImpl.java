/*
 * Maps the road-book item's five views and keeps itemTitle in step with a
 * LotteryRoadBookModel.ListBean through a dirty-flag word guarded by the object's monitor. setItem
 * sets 0x1 and invalidateAll sets 0x2. Either bit makes the next executeBindings copy item.title
 * into itemTitle and then clear the flags. Both setters only schedule the update through
 * requestRebind.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;

public class ItemLotterSecectRoadbookBindingImpl extends ItemLotterSecectRoadbookBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three views are found by id, in slots 2 to 4. The title sits in slot 1 with no entry
        // here, and slot 0 is the root.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_action_delete, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_cover, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_num, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemLotterSecectRoadbookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLotterSecectRoadbookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the delete image, slot 3 the cover, slot 4 the number and slot 1 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // itemTitle was set by the super constructor just above, so its tag can be cleared here.
        this.itemTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes the title even
        // when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, but 0x2 alone still passes the 0x3 mask
                // in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 matches the id that setItem passes to notifyPropertyChanged. Any other id returns
        // false.
        if (52 == variableId) {
            setItem((LotteryRoadBookModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LotteryRoadBookModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the monitor because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a later setItem raises a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strTitle = null;
        LotteryRoadBookModel.ListBean item = mItem;

        // For example, flags 0x2 give 0x2 & 0x3 = 0x2, so the title is read. Flags 0 leave
        // itemTitle untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves strTitle null, so the title view is written with null.
                if (item != null) {
                    // read item.title
                    strTitle = item.title;
                }
        }


            if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, strTitle);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
