/*
 * Binds the car section layout to an ExhibitionDiscountHolder presenter and turns two clicks into
 * presenter calls. The root ConstraintLayout (slot 0) and toCarArea (slot 1) are found by tag, and
 * nine more views are found by id through viewIdMap. The constructor hands all ten non-root views
 * to ExhibitionDiscountBinding in that class's parameter order. Two PositionClickListeners share
 * onItemClick: position 1, on the whole root, opens the series detail, and position 2, on
 * toCarArea, opens the exhibitor detail. Dirty bit 0x2 triggers listener setup, while 0x1 only
 * records a new presenter, which clicks read directly.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentExhibitionDiscountDetailsCarBinding extends ExhibitionDiscountBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The layout has no include tags, so there is no include table.
        includedLayouts = null;
        // Ids map to slots 2 to 10. For example, car_title goes to slot 3, which the constructor
        // passes on as carTitle.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.melvitra.kcwc.R.id.to_car_icon, 2);
        viewIdMap.put(com.melvitra.kcwc.R.id.car_title, 3);
        viewIdMap.put(com.melvitra.kcwc.R.id.youhui_icon, 4);
        viewIdMap.put(com.melvitra.kcwc.R.id.prices, 5);
        viewIdMap.put(com.melvitra.kcwc.R.id.zhidaojia, 6);
        viewIdMap.put(com.melvitra.kcwc.R.id.ratevalue, 7);
        viewIdMap.put(com.melvitra.kcwc.R.id.limit_num, 8);
        viewIdMap.put(com.melvitra.kcwc.R.id.peizi, 9);
        viewIdMap.put(com.melvitra.kcwc.R.id.div, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener toCarClickListener;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public FragmentExhibitionDiscountDetailsCarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 and 1 come from tags, and 2 to 10 are the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private FragmentExhibitionDiscountDetailsCarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ExhibitionDiscountBinding's constructor, not slot order: slot 3
        // (carTitle) first, then slot 1 (toCarArea), slot 10 (divider) and so on. Reordering
        // either side would silently swap views wherever the casts share a type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.toCarArea.setTag(null);
        // ExhibitionDiscountBinding has no field for the root layout, so this class keeps it
        // itself so that it can attach a listener.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view with this binding, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.toCarClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        this.rootClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener bit. Assigning it replaces any pending presenter bit instead
                // of adding to it.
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
        // 50: id of the bound variable
        if (50 == variableId) {
            setPresenter((com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new presenter changes no view state. Clicks
            // pick it up from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given no observed fields, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder presenter = mPresenter;
        // Both listeners are attached only on a full invalidation, such as the one at the end of
        // the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toCarArea.setOnClickListener(toCarClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder mPresenter = this.mPresenter;



        // An unknown position or a null presenter leaves the click unhandled.
        switch(position) {
            case 1: {
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {




                    // Position 1 comes from the root layout's listener.
                    mPresenter.openSeriesDetail();
                }
                break;
            }
            case 2: {
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {




                    // Position 2 comes from the toCarArea listener.
                    mPresenter.openExhibitorDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        mDirtyFlags[0] : 0x1L: presenter
        mDirtyFlags[1] : 0x2L: null
    flag mapping end*/
}
