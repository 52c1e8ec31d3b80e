/*
 * Binds a PersonalSaleCarListModel.ListBean to its layout, extending PersonalSaleInfoBinding,
 * whose constructor takes seven looked-up views. mapBindings fills an 8-slot array: slot 0 is the
 * root, slots 2 to 7 come from viewsWithIds, and slot 1 is the remaining tagged view. setItem, or
 * setVariable with id 8, stores mItem and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, writes
 * only the item's title into mTitleView.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarListModel;

public class SaleCarItemBindingImpl extends PersonalSaleInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public SaleCarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the highest slot (7) plus one; adding a viewsWithIds entry with a new slot requires
        // raising it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private SaleCarItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the base constructor's order, which is slot 7, 5, 2, 6, 3, 4, 1;
        // several are TextViews, so reordering compiles but mis-wires the views.
        super(bindingComponent, view, 0, (TextView) bindings[7], (TextView) bindings[5], (SimpleDraweeView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mTitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the title to be rewritten on the next pass even when no item was set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // This layout's item variable id is 8, the same id that setItem passes to
        // notifyPropertyChanged; other ids return false.
        if (8 == variableId) {
            setItem((PersonalSaleCarListModel.ListBean) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable PersonalSaleCarListModel.ListBean listBean) {
        // mItem is assigned before the bit, so a pass that sees the bit reads the new item.
        mItem = listBean;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing under the lock lets a setItem during the pass set a new bit for another
            // pass.
            dirtyFlags = 0;
        }
        PersonalSaleCarListModel.ListBean item = mItem;
        String title = null;
        long itemDirty = flags & 3;
        // A null item leaves the title null, which clears mTitleView instead of keeping an earlier
        // row's text.
        if (itemDirty != 0 && item != null) {
            title = item.title;
        }
        if (itemDirty != 0) {
            // Written only when bit 1 or 2 is set; for example, flags 2 give 2 & 3 = 2, so the
            // title is rewritten.
            TextViewBindingAdapter.setText(mTitleView, title);
        }
    }

    static {
        // Maps layout ids to slots 2 to 7 at class load, before mapBindings reads it in any
        // constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img, 2);
        viewsWithIds.put(R.id.moneyTag, 3);
        viewsWithIds.put(R.id.price, 4);
        viewsWithIds.put(R.id.goods_status, 5);
        viewsWithIds.put(R.id.item_goods_actions_container, 6);
        viewsWithIds.put(R.id.apply_show, 7);
    }
}
