/*
 * Implements the shop home header binding so that six views pass their clicks to the view model.
 * The constructor maps the inflated tree into a 19-slot array and hands the slots to the base
 * class. It then creates six PositionClickListener objects, each with this binding as its callback
 * and a fixed id, and calls invalidateAll to set the full-rebind bit. executeBindings attaches the
 * listeners only when that bit is set. setViewModel just swaps mViewModel, and onItemClick reads
 * that field at click time and calls one method on it, doing nothing when it is null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.ShopInfoViewHolder;

public class FragmentShopHomeHeadBindingImpl extends FragmentShopHomeHeadBinding implements PositionClickListener.Callback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for views found by resource id. Slot 0 is the root, and slots 1 to 6 are
        // absent because those views are located through their binding tags instead.
        sViewsWithIds.put(R.id.left_line, 7);
        sViewsWithIds.put(R.id.covers, 8);
        sViewsWithIds.put(R.id.cover_bottom_line, 9);
        sViewsWithIds.put(R.id.imageIcon, 10);
        sViewsWithIds.put(R.id.pic_num, 11);
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.des, 14);
        sViewsWithIds.put(R.id.point, 15);
        sViewsWithIds.put(R.id.comment_star, 16);
        sViewsWithIds.put(R.id.to_buy_title, 17);
        sViewsWithIds.put(R.id.brand_management, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    /**
     * Each listener is final and built once in the constructor; it is attached to its view but
     * never replaced for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    
    /**
     * 19 is the slot count: 0 for the root ConstraintLayout, 1 to 6 for the tagged clickable
     * views, and 7 to 18 for the id-mapped views listed in sViewsWithIds.
     */
    public FragmentShopHomeHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so every instance goes through the public constructor, which fills bindings from
     * the root view.
     */
    private FragmentShopHomeHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange never has anything to handle. The
        // slot order must match the base constructor's parameters; for example, slot 18 becomes
        // brandManagement and slot 5 becomes subtitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (com.hedgehog.ratingbar.RatingBar) bindings[16]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[9]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Views located through binding tags get those tags cleared once they are mapped, so the
        // tags are not left on the views.
        this.subtitle.setTag(null);
        this.infoLayout.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.picIcon.setTag(null);
        this.priceText.setTag(null);
        this.cardContainer.setTag(null);
        this.actionText.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding call on that view
        // can find it.
        setRootTag(root);
        // These ids must match the cases in onItemClick. executeBindings() attaches 1 to infoLayout, 2 to
        // picIcon, 3 to priceText, 4 to actionText, 5 to subtitle and 6 to cardContainer.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        // This must come after the listeners are created, because the 0x2 bit it sets is what
        // makes executeBindings() attach them.
        invalidateAll();
    }
    /**
     * Overwrites the flags rather than ORing them, which replaces both the all-ones field
     * initializer and any pending 0x1 with the single full-rebind bit. requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * True while any dirty bit is set. For example, right after setViewModel leaves 0x1 this
     * returns true until executeBindings clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        /**
         * Accepts only variable id 50, casting the value to ShopInfoViewHolder. Any other id
         * returns false and leaves the model unchanged, and a value of another type under id 50
         * throws ClassCastException.
         */
        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setViewModel((ShopInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopInfoViewHolder viewModel) {
        // Only bit 0x1 is raised, and executeBindings() ignores it. A new view model rewires nothing because
        // clicks read mViewModel at click time.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding, then schedules executeBindings, which
        // finds only bit 0x1 and so does no view work.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

 
    /**
     * Returns false because the constructor registered no observable fields, so no field change
     * can ever trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setViewModel or invalidateAll that
     * arrives during this pass sets fresh bits for the next pass instead of being lost. Worked
     * case: after construction the flags are 0x2, so the first pass attaches all six listeners; a
     * later setViewModel leaves 0x1, and that pass attaches nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.shophome.view.ShopInfoViewHolder viewModel = mViewModel;
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitle.setOnClickListener(mCallback5);
            this.infoLayout.setOnClickListener(mCallback1);
            this.picIcon.setOnClickListener(mCallback2);
            this.priceText.setOnClickListener(mCallback3);
            this.cardContainer.setOnClickListener(mCallback6);
            this.actionText.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View clickedView) {
        // Read once, so the null check and the call use the same reference even if setViewModel
        // replaces the field in between.
        com.melvitra.kcwc.see.shop.shophome.view.ShopInfoViewHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // dispatch by the id each listener was created with
        switch(callbackId) {
            // Each case null-checks the model and calls exactly one method on it. An id outside 1
            // to 6 matches no case, so that click does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAlbum();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openBooking();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openMap();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPhone();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openReviews();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openConsult();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
