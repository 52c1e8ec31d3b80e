/*
 * Fills the buy item's name text from a BuyModel.Data value and tracks when that text must be
 * refreshed. Construction maps six views into an array, passes five of them to the parent, and
 * then marks everything invalid. setData, or setVariable with id 16, stores the item, sets dirty
 * bit 0x1 and requests a rebind. Later, executeBindings takes a snapshot of the bits under the
 * lock, clears them, and when bit 0x1 or 0x2 is set writes data.car_name into nameText; the other
 * four views are exposed but not bound here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.view.CircleImageView;
import com.melvitra.kcwc.me.mylike.BuyModel;
import com.melvitra.kcwc.view.RoundRatioImageView;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

public class MyLikeBuyBindingImpl extends MyLikeBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found through this id table. Slot 1 is the name text view, found
        // through its binding tag instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.ivBrandLogo, 3);
        sViewsWithIds.put(R.id.ccv, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public MyLikeBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyLikeBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: colorView comes from slot 4, logoImage
        // from 2, brandLogo from 3, nameText from 1 and priceText from 5. Any change to the id
        // table must keep these indexes in step.
        super(bindingComponent, root, 0
            , (CircleColorView) bindings[4]
            , (RoundRatioImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and nameText carry binding tags, so only those two tags are cleared.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is kept apart from 0x1, which marks a new data
                // value. executeBindings tests both bits together with mask 0x3.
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
        // Any id other than 16 returns false, which tells the caller this layout has no such
        // variable.
        if (16 == variableId) {
            setData((BuyModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BuyModel.Data Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 16 to observers. The text itself is not written here but later, in
        // executeBindings, after requestRebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the bits under the lock means that a setData arriving during a
            // bind sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        BuyModel.Data Data = this.data;
        java.lang.String DataCarName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, car_name stays null and nameText is given null text.
                if (Data != null) {
                    // read data.car_name
                    DataCarName = Data.car_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, DataCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
