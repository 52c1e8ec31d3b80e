/*
 * Binds the views of an inflated item layout, found through 19 view ids plus the root, to the
 * fields declared by CarDiscoveryItemBinding, and tracks whether a rebind is pending. The public
 * constructor walks the view tree into a 20-slot array. The private one casts each slot into the
 * base class, then invalidateAll marks everything dirty and schedules a rebind. No view here is
 * driven by an expression, so executeBindings only takes and clears the dirty flags, and the item
 * holder passed through setVariable is only stored.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.view.CarDiscoveryItemHolder;

public class CarDiscoveryItem2BindingImpl extends CarDiscoveryItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarIv, 1);
        sViewsWithIds.put(R.id.iv_brand_logo, 2);
        sViewsWithIds.put(R.id.seriesNameTvLayout, 3);
        sViewsWithIds.put(R.id.seriesNameTv, 4);
        sViewsWithIds.put(R.id.carConfigTagLayout, 5);
        sViewsWithIds.put(R.id.priceDescTv, 6);
        sViewsWithIds.put(R.id.priceTv, 7);
        sViewsWithIds.put(R.id.tv_brand_name, 8);
        sViewsWithIds.put(R.id.left_line11, 9);
        sViewsWithIds.put(R.id.has_offer, 10);
        sViewsWithIds.put(R.id.label_exist_car, 11);
        sViewsWithIds.put(R.id.label_owner_sale, 12);
        sViewsWithIds.put(R.id.bottom_line, 13);
        sViewsWithIds.put(R.id.tv_current_color, 14);
        sViewsWithIds.put(R.id.layout_colors, 15);
        sViewsWithIds.put(R.id.tv_color_count, 16);
        sViewsWithIds.put(R.id.carColorRV, 17);
        sViewsWithIds.put(R.id.btn_more_color, 18);
        sViewsWithIds.put(R.id.left_line12, 19);
    }
    /**
     * Starts with every bit set and is overwritten by invalidateAll at the end of the constructor;
     * bit 0x2 means a full rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CarDiscoveryItem2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots are the root at index 0 plus the 19 id'd views at indexes 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CarDiscoveryItem2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order: slot 13
        // goes second, for example, and slot 0, the root LinearLayout, becomes footerLayout.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.RoundRatioImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the plain tag the mapping read on the root; setRootTag then stores this binding
        // on the root so bind can find it later.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so any earlier bits are replaced by the single
        // full-rebind bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and a value of another type throws ClassCastException;
        // any other id returns false so the caller knows nothing was set.
        if (50 == variableId) {
            setItemHolder((CarDiscoveryItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHolder(@Nullable CarDiscoveryItemHolder itemHolder) {
        // Only stores the holder; it sets no dirty bit and requests no rebind.
        this.mItemHolder = itemHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use, so a bit set while
            // this runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
