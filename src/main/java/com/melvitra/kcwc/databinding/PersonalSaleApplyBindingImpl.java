/*
 * Binds one sale application row. It maps the inflated views into twenty slots, hands nineteen of
 * them to the parent as typed references, and keeps the root itself. setItem stores the item, sets
 * the item-changed bit, notifies listeners and asks for a rebind. executeBindings then takes and
 * clears the bits under the object lock and writes the item's thread_title into the thread title
 * view. All other views are left for callers to fill through the parent's fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class PersonalSaleApplyBindingImpl extends PersonalSaleApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_info, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.moneyTag, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.item_show_status, 6);
        sViewsWithIds.put(R.id.item_show_title, 7);
        sViewsWithIds.put(R.id.item_show_zone, 8);
        sViewsWithIds.put(R.id.item_show_time, 9);
        sViewsWithIds.put(R.id.item_show_card_num, 10);
        sViewsWithIds.put(R.id.item_show_reason, 11);
        sViewsWithIds.put(R.id.item_show_reason_gap, 12);
        sViewsWithIds.put(R.id.item_show_apply_relayout, 13);
        sViewsWithIds.put(R.id.item_show_apply_tv, 14);
        sViewsWithIds.put(R.id.item_show_pass_layout, 15);
        sViewsWithIds.put(R.id.item_show_eticket, 16);
        sViewsWithIds.put(R.id.item_show_guide, 17);
        sViewsWithIds.put(R.id.item_show_quit, 18);
        sViewsWithIds.put(R.id.item_show_edit, 19);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // bit 0x1: item changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PersonalSaleApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root, the thread title view and the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalSaleApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by position, not by id. For example, slot 2 (item_info) becomes
        // detailView, slot 13 (item_show_apply_relayout) becomes actionButton, slot 19
        // (item_show_edit) becomes changeTimeButton, and slot 7 (item_show_title) becomes
        // eventView.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // mThreadTitleView is slot 1 and is set by the parent constructor, so its tag can only be
        // cleared after super returns.
        this.mThreadTitleView.setTag(null);

        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first pass, which writes the title even
        // if no item is ever set.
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
        // The same id is used for notifyPropertyChanged in setItem. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (46 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set after mItem is assigned, so the pass that sees this bit reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field changes are ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means a setItem during the pass sets a bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel.ListBean item = mItem;
        java.lang.String itemThreadTitle = null;

        // Matches an item change (0x1), a full rebind (0x2) or both. For example, 0x2 from the
        // constructor alone still reads the item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.thread_title
                    itemThreadTitle = item.thread_title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item or a null thread_title passes null, clearing the view instead of keeping
            // an earlier row's title.
            TextViewBindingAdapter.setText(this.mThreadTitleView, itemThreadTitle);
        }
    }
}
