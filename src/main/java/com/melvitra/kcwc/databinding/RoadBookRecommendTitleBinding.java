/*
 * Fills a recommend row by writing item.title into a private TextView that is found by its tag.
 * setItem records the item with dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock before writing the title. The cover and the item_action_info
 * text passed to the parent are located but not written here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadBookRecommendTitleBinding extends RoadBookRecommendItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_action_info goes to slot 3 and item_cover to slot 2. Slot 0 is the root and slot 1 the
     * tagged title text, giving four slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_action_info, 3);
        sViewsWithIds.put(R.id.item_cover, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.TextView titleText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadBookRecommendTitleBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // mapBindings fills an Object[4] in a single walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadBookRecommendTitleBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The parent's title field receives slot 3, the item_action_info view, not titleText. Text
        // written by executeBindings goes only to titleText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.melvitra.kcwc.view.OvalImageView) bindings[2]
                );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        // Both tagged views have their tags cleared once found, and setRootTag then attaches this
        // binding to the root.
        this.titleText.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes the title even before any item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 maps to setItem; any other id returns false.
        if (14 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean item) {
        this.item = item;
        synchronized(this) {
            // OR-ing adds the item-changed bit 0x1 and keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a title change inside the same item object does not show
        // until setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean item = this.item;

        // Either bit triggers the read. With a null item, itemTitle stays null and the text view
        // is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
