/*
 * Wires one buy-car list item. mapBindings fills an eighteen-slot array by view id, and the
 * constructor hands slots 1 to 17 to the parent, keeps slot 0 as the root layout, and builds a
 * PositionClickListener before invalidateAll. Setting the car item sets bit 0x1, notifies property
 * 22 and requests a rebind, while setting the tags only stores them. executeBindings attaches the
 * click listener to the root only on a full rebind (bit 0x4), and a click calls openDetail on the
 * current car item when one is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class FragmentCarDiscoveryDiscountsBuyCarItemBindingImpl extends FragmentCarDiscoveryDiscountsBuyCarItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Every non-root view is found by id, and the ids map to slots 1 through 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.brand_logo, 3);
        sViewsWithIds.put(R.id.exhibit_discount_mygridview, 4);
        sViewsWithIds.put(R.id.top_ad, 5);
        sViewsWithIds.put(R.id.special_car_icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.button_top, 8);
        sViewsWithIds.put(R.id.button_bottom, 9);
        sViewsWithIds.put(R.id.depreciate, 10);
        sViewsWithIds.put(R.id.limit, 11);
        sViewsWithIds.put(R.id.number_of_applicants, 12);
        sViewsWithIds.put(R.id.time_barrier, 13);
        sViewsWithIds.put(R.id.time_icon, 14);
        sViewsWithIds.put(R.id.time_title, 15);
        sViewsWithIds.put(R.id.time_tip, 16);
        sViewsWithIds.put(R.id.button, 17);
    }
    // pending change bits; all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentCarDiscoveryDiscountsBuyCarItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root in slot 0 plus the 17 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCarDiscoveryDiscountsBuyCarItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing in this layout is watched through onFieldChange.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[6]
            , (android.support.constraint.Barrier) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.melvitra.kcwc.view.countdown.CountdownView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll, so the listener already exists when the first
        // executeBindings attaches it.
        mCallback = new PositionClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, the only case in which executeBindings sets the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 34 are accepted; any other id returns false and nothing is stored.
        if (22 == variableId) {
            setDiscountCarItem((com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder) variable);
        }
        else if (34 == variableId) {
            setDiscountTags((com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountCarItem(@Nullable com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder DiscountCarItem) {
        this.mDiscountCarItem = DiscountCarItem;
        synchronized(this) {
            // Bit 0x1 marks the item change; the click callback reads mDiscountCarItem when it
            // fires, so the new item takes effect without any view updates.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 22 changed, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDiscountTags(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder DiscountTags) {
        // This only stores the tags; no flag is set and no rebind follows.
        this.mDiscountTags = DiscountTags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder discountCarItem = mDiscountCarItem;

        // Example: after setDiscountCarItem alone the flags are 0x1, and 0x1 & 0x4 is 0, so the
        // listener attached on the first full rebind stays in place and is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The field is read at click time, so the most recently set item is used; a click before
        // any item is set does nothing.
        com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder discountCarItem = mDiscountCarItem;
        boolean discountCarItemJavaLangObjectNull = false;

        discountCarItemJavaLangObjectNull = (discountCarItem) != (null);
        if (discountCarItemJavaLangObjectNull) {
            discountCarItem.openDetail();
        }
    }
}
