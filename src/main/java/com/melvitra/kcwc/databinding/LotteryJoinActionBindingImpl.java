/*
 * Binds one lottery list row. It maps the inflated row's views into numbered slots, passes six of
 * them to the parent binding, and keeps the root and a name view for itself. setItem stores the
 * item, sets the item-changed bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the object lock and copies the item's name into the name view. The dirty bits are
 * shared between setters and the binding pass, so every read and write of them goes through
 * synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class LotteryJoinActionBindingImpl extends LotteryCreateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 7 of the bindings array. Slots 0 and 1 are the root and the
     * name view, which the mapping step finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_join_status, 2);
        sViewsWithIds.put(R.id.item_join_date, 3);
        sViewsWithIds.put(R.id.item_join_values, 4);
        sViewsWithIds.put(R.id.item_action_members, 5);
        sViewsWithIds.put(R.id.item_action_edit, 6);
        sViewsWithIds.put(R.id.item_action_open, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mNameView;
    // bit 0x1: item changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public LotteryJoinActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the name view and the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LotteryJoinActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.mRootLayout.setTag(null);
        this.mNameView = (TextView) bindings[1];
        this.mNameView.setTag(null);

        setRootTag(root);
        // Replaces the all-ones start value with only the full-rebind bit and schedules the first
        // pass. The name is therefore written even if setItem is never called; it is null in that
        // case.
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
        // Only this id is handled, and the same id is passed to notifyPropertyChanged in setItem.
        // The cast throws ClassCastException for a value that is not a ListBean, and any other id
        // returns false so the caller knows it was ignored.
        if (24 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set after the field is assigned, so the pass that sees this bit reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are tracked and
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits in one locked step. A setItem that lands during the pass sets a
        // bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;

        com.melvitra.kcwc.mvp.model.PersonalLottteryModel.ListBean item = mItem;

        // True for an item change (0x1), a full rebind (0x2) or both. For example, the flags are
        // 0x3 when setItem follows the constructor's invalidateAll before any pass has run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
        }
        // A null item leaves itemName null, which resets the text instead of keeping the previous
        // row's name.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mNameView, itemName);
        }
    }
}
