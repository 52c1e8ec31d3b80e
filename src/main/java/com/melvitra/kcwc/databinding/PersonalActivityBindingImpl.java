/*
 * Concrete binding for the personal activity row. It maps the inflated views into eleven slots,
 * hands them to the parent constructor as typed references, and clears the root's tag. setItem
 * here only stores the item and leaves the dirty bits alone. executeBindings clears the bits
 * without writing any view, so this class puts no content into the row's views. The dirty bits are
 * still read and written only under synchronized(this), which keeps hasPendingBindings consistent
 * with the pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

public class PersonalActivityBindingImpl extends PersonalActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_activity_root, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_time, 3);
        sViewsWithIds.put(R.id.item_address, 4);
        sViewsWithIds.put(R.id.item_apply_info, 5);
        sViewsWithIds.put(R.id.item_cover, 6);
        sViewsWithIds.put(R.id.statusTv, 7);
        sViewsWithIds.put(R.id.item_action_container, 8);
        sViewsWithIds.put(R.id.item_gap, 9);
        sViewsWithIds.put(R.id.cardItem_deltv, 10);
    }
    // bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PersonalActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PersonalActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names do not follow the ids, so check this order before using a field. For
        // example, slot 10 (cardItem_deltv) becomes mTitleView, slot 2 (item_title) becomes
        // mStatusView, and slot 7 (statusTv) becomes mDeleteView.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (MySwipeMenuLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the tag that the mapping step used on the root.
        this.mSwipeMenu.setTag(null);

        setRootTag(root);
        // Sets only the full-rebind bit. The pass it schedules just resets the bits to zero.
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
        // Variable id 59 is the only one accepted, and the cast throws ClassCastException for a
        // value of another type. Any other id returns false.
        if (59 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.PersonalActivityModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.PersonalActivityModel.ListBean Item) {
        // Stores the item without setting a dirty bit, notifying listeners or requesting a rebind.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock but nothing else uses them. As a result,
            // hasPendingBindings turns false after each pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
