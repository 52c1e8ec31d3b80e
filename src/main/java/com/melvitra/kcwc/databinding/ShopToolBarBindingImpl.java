/*
 * Implements the shop toolbar binding by wiring eight clickable views to a single dispatcher. The
 * constructor maps eleven views and creates one PositionClickListener for each source id from 1 to
 * 8, with this object as callback, then calls invalidateAll. The first executeBindings attaches
 * those listeners, and it does so only when the full-rebind bit is set. A click returns through
 * onItemClick with its source id. That method reads the model current at that moment and calls the
 * matching handler, so setViewModel can change the target without reattaching listeners.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder;

public class ShopToolBarBindingImpl extends ShopToolBarBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two page containers are found by id, in slots 9 and 10; slots 0 to 8 are found
        // by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.other_page, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.home_page, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ShopToolBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, eight tagged views at 1 to 8, and the two id-mapped
        // containers at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShopToolBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, e.g. shareIcon is slot 7, backIcon slot 2,
        // backButton slot 1 and rootLayout slot 0; the two containers get no setTag below because
        // they were found by id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.shareIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        // Slot 8 is a clickable image with no public field, so it is kept here to receive its
        // listener.
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.callIcon.setTag(null);
        this.chatIcon.setTag(null);
        this.backIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.backButton.setTag(null);
        // Same view as rootLayout; clearing rootLayout's tag a line later covers both.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallback8 = new com.melvitra.kcwc.listener.PositionClickListener(this, 8);
        mCallback5 = new com.melvitra.kcwc.listener.PositionClickListener(this, 5);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback6 = new com.melvitra.kcwc.listener.PositionClickListener(this, 6);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback7 = new com.melvitra.kcwc.listener.PositionClickListener(this, 7);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just bit 0x2.
                mDirtyFlags = 0x2l;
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
        // The same id is sent through notifyPropertyChanged in setViewModel; any other id returns
        // false.
        if (50 == variableId) {
            setViewModel((ShopToolbarViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopToolbarViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new model alone reattaches no
            // listeners; none need reattaching because clicks read mViewModel live.
            mDirtyFlags |= 0x1l;
        }
        // Tells observers of this binding that the model property changed.
        notifyPropertyChanged(50);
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
            mDirtyFlags = 0;
        }
        ShopToolbarViewHolder viewModel = mViewModel;
        // Listeners are attached only on a full rebind: e.g. after setViewModel alone dirtyFlags
        // is 0x1, 0x1 & 0x2 is 0, and the views keep the listeners they already have.
        if ((dirtyFlags & 0x2l) != 0) {
                // Resulting source ids: shareIcon 7, favoriteIcon 4, slot-8 image 8, callIcon 6,
                // chatIcon 3, backIcon 2, menuIcon 5, backButton 1.
                this.shareIcon.setOnClickListener(mCallback7);
                this.favoriteIcon.setOnClickListener(mCallback4);
                this.mboundView8.setOnClickListener(mCallback8);
                this.callIcon.setOnClickListener(mCallback6);
                this.chatIcon.setOnClickListener(mCallback3);
                this.backIcon.setOnClickListener(mCallback2);
                this.menuIcon.setOnClickListener(mCallback5);
                this.backButton.setOnClickListener(mCallback1);
        }
    }
    // sourceId is the id each PositionClickListener was created with
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // With no model set, a click is ignored. Mapping: 1 backButton and 2 backIcon (关闭) →
        // onClickBack, which closes the shop, 3 and 6 → onClickMessage, 4 and 7 → onClickShare, 5
        // and 8 → onClickNavigation.
        switch (sourceId) {
            // Each case copies mViewModel to a local before the null check, so the check and the
            // call use the same reference even if setViewModel runs in between.
            case 1: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickBack();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickBack();
                }
                break;
            }
            case 3: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickMessage();
                }
                break;
            }
            case 4: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickShare();
                }
                break;
            }
            case 5: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickNavigation();
                }
                break;
            }
            case 6: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickMessage();
                }
                break;
            }
            case 7: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickShare();
                }
                break;
            }
            case 8: {
                com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickNavigation();
                }
                break;
            }
            // An unknown source id does nothing.
            default:
                break;
        }
    }
    // dirty flag; 0x1: viewModel changed, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
