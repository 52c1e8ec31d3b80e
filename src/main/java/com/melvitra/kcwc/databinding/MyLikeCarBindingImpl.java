/*
 * Shows a liked car's title in the item's name text and schedules refreshes through a dirty-flag
 * word. The constructor maps six views, passes five to the parent and calls invalidateAll, which
 * sets bit 0x2. setCar, which setVariable reaches with id 16, stores the car, ORs in bit 0x1,
 * notifies property 16 and requests a rebind. executeBindings copies and zeroes the flags under
 * the lock, then writes car.title into nameText whenever either bit is set.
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
import com.melvitra.kcwc.me.mylike.CarModel;
import com.melvitra.kcwc.view.RoundRatioImageView;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

public class MyLikeCarBindingImpl extends MyLikeCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from this id table. Slot 1, the name text, is found by its binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.ivBrandLogo, 3);
        sViewsWithIds.put(R.id.ccv, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public MyLikeCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyLikeCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes do not follow the parameter order: colorView is slot 4, logoImage 2,
        // brandLogo 3, nameText 1 and priceText 5. Editing the table means updating these casts as
        // well.
        super(bindingComponent, root, 0
            , (CircleColorView) bindings[4]
            , (RoundRatioImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that located the root and nameText. These are the only two views
        // with expressions.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so a pending 0x1 is absorbed into the full
                // refresh. Both bits fall under mask 0x3.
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
        // Returns false for any id other than 16, so unknown variables are reported rather than
        // ignored silently.
        if (16 == variableId) {
            setCar((CarModel.Car) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCar(@Nullable CarModel.Car Car) {
        this.car = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property 16 before scheduling the rebind. nameText changes only when
        // executeBindings runs.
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
            // Taking and clearing the flags together under the lock lets a concurrent setCar set a
            // new bit and trigger another pass.
            mDirtyFlags = 0;
        }
        CarModel.Car Car = this.car;
        java.lang.String CarTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null car leaves title null, and nameText is set to null text.
                if (Car != null) {
                    // read car.title
                    CarTitle = Car.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, CarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
