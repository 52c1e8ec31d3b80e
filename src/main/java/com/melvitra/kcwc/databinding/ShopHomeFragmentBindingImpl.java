/*
 * Concrete binding for the shop home page: it maps twenty slots into the fields of its parent
 * class, watches the nine included section bindings with one dirty bit each, and keeps the
 * fragment variable. On the full-rebind pass it attaches four position click listeners to the
 * header, phone, share and favorite images. Each listener carries a source id, and onItemClick
 * turns that id into a call on the fragment, read at click time. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to every included section, and the sections
 * are bound after this binding's own views.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ShopHomeFragmentBindingImpl extends ShopHomeFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 the inner layout, 2-5 the clickable images, 6-14 the
        // included bindings, 15 the scroll view, and 16-19 the content, call bar, order bar and
        // ticket entry.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // The name, slot and layout arrays run in parallel, and all nine includes sit inside slot
        // 1; e.g. the sixth entry puts fragment_shop_home_discount in slot 11, which is cast below
        // to FragmentShopHomeDiscountBinding.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_shop_home_head", "fragment_shop_home_tickets", "fragment_shop_home_activity", "fragment_shop_home_focus", "fragment_shop_home_voucher", "fragment_shop_home_discount", "fragment_shop_home_recommend", "fragment_shop_home_evaluate", "fragment_shop_home_no_car_evaluate"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {com.melvitra.kcwc.R.layout.fragment_shop_home_head, com.melvitra.kcwc.R.layout.fragment_shop_home_tickets, com.melvitra.kcwc.R.layout.fragment_shop_home_activity, com.melvitra.kcwc.R.layout.fragment_shop_home_focus, com.melvitra.kcwc.R.layout.fragment_shop_home_voucher, com.melvitra.kcwc.R.layout.fragment_shop_home_discount, com.melvitra.kcwc.R.layout.fragment_shop_home_recommend, com.melvitra.kcwc.R.layout.fragment_shop_home_evaluate, com.melvitra.kcwc.R.layout.fragment_shop_home_no_car_evaluate});
        // Slots 15-19 are found by id; slots 2-5 are images tagged for binding and have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.nestedScrollView2, 15);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.content, 16);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.callLayout, 17);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.orderLayout, 18);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.ticketEntry, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ShopHomeFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 must equal the IncludedLayouts size, or the slot indices used below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShopHomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, one per included binding, matching onFieldChange cases 0-8; each cast
        // must match the slot tables, e.g. headerImage is slot 3 and phoneImage slot 2.
        super(bindingComponent, root, 9
            , (com.melvitra.kcwc.databinding.FragmentShopHomeActivityBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.FragmentShopHomeDiscountBinding) bindings[11]
            , (com.melvitra.kcwc.databinding.ShopHomeEvaluateBinding) bindings[13]
            , (com.melvitra.kcwc.databinding.ShopHomeFocusBinding) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.melvitra.kcwc.databinding.FragmentShopHomeHeadBinding) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[15]
            , (com.melvitra.kcwc.databinding.FragmentShopHomeNoCarEvaluateBinding) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.melvitra.kcwc.databinding.FragmentShopHomeRecommendBinding) bindings[12]
            , (com.melvitra.kcwc.databinding.TicketsBinding) bindings[7]
            , (com.melvitra.kcwc.databinding.VoucherBinding) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            );
        // The four images get click listeners, so their layout tags are cleared once mapped, along
        // with those of the root and the inner layout.
        this.headerImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.phoneImage.setTag(null);
        this.shareImage.setTag(null);
        this.favoriteImage.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // The listener ids do not follow the field numbers: mCallback1 carries 2 (header),
        // mCallback2 carries 3 (share), mCallback3 carries 1 (phone) and mCallback4 carries 4
        // (favorite); onItemClick switches on these ids, so both sides must change together.
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        // Replaces the all-ones starting flags with the full-rebind bit 0x400 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending section or fragment bits, since bit 10 alone makes
                // executeBindings attach all listeners.
                mDirtyFlags = 0x400L;
        }
        // Each included section is invalidated too, so it rebinds in the same pass.
        shopInfo.invalidateAll();
        ticket.invalidateAll();
        shopActivity.invalidateAll();
        focus.invalidateAll();
        voucher.invalidateAll();
        discount.invalidateAll();
        recommend.invalidateAll();
        evaluate.invalidateAll();
        comment.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each section in order; the first with pending work ends
        // the scan, and false means none of the ten bindings has anything pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopInfo.hasPendingBindings()) {
            return true;
        }
        if (ticket.hasPendingBindings()) {
            return true;
        }
        if (shopActivity.hasPendingBindings()) {
            return true;
        }
        if (focus.hasPendingBindings()) {
            return true;
        }
        if (voucher.hasPendingBindings()) {
            return true;
        }
        if (discount.hasPendingBindings()) {
            return true;
        }
        if (recommend.hasPendingBindings()) {
            return true;
        }
        if (evaluate.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id of the fragment; any other id returns false and stores nothing.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment ShopHomeFragment) {
        this.shopHomeFragment = ShopHomeFragment;
        synchronized(this) {
            // Bit 0x200 is not tested by executeBindings; listeners that are already attached read
            // the new fragment on the next click, so no view update is needed.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers of this binding that the fragment changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every included section.
        super.setLifecycleOwner(lifecycleOwner);
        shopInfo.setLifecycleOwner(lifecycleOwner);
        ticket.setLifecycleOwner(lifecycleOwner);
        shopActivity.setLifecycleOwner(lifecycleOwner);
        focus.setLifecycleOwner(lifecycleOwner);
        voucher.setLifecycleOwner(lifecycleOwner);
        discount.setLifecycleOwner(lifecycleOwner);
        recommend.setLifecycleOwner(lifecycleOwner);
        evaluate.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow their own order, e.g. 1 is the discount section and 8 the tickets
        // section; an id outside 0-8 returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.melvitra.kcwc.databinding.FragmentShopHomeHeadBinding) object, fieldId);
            case 1 :
                return onChangeDiscount((com.melvitra.kcwc.databinding.FragmentShopHomeDiscountBinding) object, fieldId);
            case 2 :
                return onChangeRecommend((com.melvitra.kcwc.databinding.FragmentShopHomeRecommendBinding) object, fieldId);
            case 3 :
                return onChangeVoucher((com.melvitra.kcwc.databinding.VoucherBinding) object, fieldId);
            case 4 :
                return onChangeFocus((com.melvitra.kcwc.databinding.ShopHomeFocusBinding) object, fieldId);
            case 5 :
                return onChangeEvaluate((com.melvitra.kcwc.databinding.ShopHomeEvaluateBinding) object, fieldId);
            case 6 :
                return onChangeNoCarEvaluate((com.melvitra.kcwc.databinding.FragmentShopHomeNoCarEvaluateBinding) object, fieldId);
            case 7 :
                return onChangeActivity((com.melvitra.kcwc.databinding.FragmentShopHomeActivityBinding) object, fieldId);
            case 8 :
                return onChangeTickets((com.melvitra.kcwc.databinding.TicketsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id data binding uses for a change to the whole object: it sets
     * bit 0x1 and returns true so a rebind is requested. Each onChange handler below does the same
     * with its own bit, up to 0x100.
     */
    private boolean onChangeHead(com.melvitra.kcwc.databinding.FragmentShopHomeHeadBinding ShopHomeHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscount(com.melvitra.kcwc.databinding.FragmentShopHomeDiscountBinding ShopHomeDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommend(com.melvitra.kcwc.databinding.FragmentShopHomeRecommendBinding ShopHomeRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoucher(com.melvitra.kcwc.databinding.VoucherBinding ShopHomeVoucher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocus(com.melvitra.kcwc.databinding.ShopHomeFocusBinding ShopHomeFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvaluate(com.melvitra.kcwc.databinding.ShopHomeEvaluateBinding ShopHomeEvaluate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoCarEvaluate(com.melvitra.kcwc.databinding.FragmentShopHomeNoCarEvaluateBinding ShopHomeNoCarEvaluate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(com.melvitra.kcwc.databinding.FragmentShopHomeActivityBinding ShopHomeActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTickets(com.melvitra.kcwc.databinding.TicketsBinding ShopHomeTickets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change during this pass sets a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment shopHomeFragment = this.shopHomeFragment;
        // Only the full-rebind bit attaches the listeners; a pass after setFragment alone, with
        // just 0x200 set, skips them.
        if ((dirtyFlags & 0x400L) != 0) {

            // Example: a tap on headerImage reaches mCallback1, which reports source id 2 and ends
            // in onHeaderClick.
            this.headerImage.setOnClickListener(mCallback1);
            this.phoneImage.setOnClickListener(mCallback3);
            this.shareImage.setOnClickListener(mCallback2);
            this.favoriteImage.setOnClickListener(mCallback4);
        }
        // Sections are bound after this binding's views, in the same fixed order as invalidateAll.
        executeBindingsOn(shopInfo);
        executeBindingsOn(ticket);
        executeBindingsOn(shopActivity);
        executeBindingsOn(focus);
        executeBindingsOn(voucher);
        executeBindingsOn(discount);
        executeBindingsOn(recommend);
        executeBindingsOn(evaluate);
        executeBindingsOn(comment);
    }
    // Listener Stub Implementations
    public final void onItemClick(int sourceId  , android.view.View callbackArg_0) {
        // The fragment is read when the click happens; while it is null, every tap is ignored.
        com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment shopHomeFragment = this.shopHomeFragment;
        // shopHomeFragment != null
        boolean shopHomeFragmentJavaLangObjectNull = false;

        shopHomeFragmentJavaLangObjectNull = (shopHomeFragment) != (null);
        if (shopHomeFragmentJavaLangObjectNull) {

            // Ids 1-4 come from the four listeners built in the constructor, and any other id does
            // nothing; e.g. sourceId 1 comes from mCallback3 on phoneImage and calls onPhoneClick.
            switch(sourceId) {
                case 1: {
                    shopHomeFragment.onPhoneClick();
                    break;
                }
                case 2: {
                    shopHomeFragment.onHeaderClick();
                    break;
                }
                case 3: {
                    shopHomeFragment.onShareClick();
                    break;
                }
                case 4: {
                    shopHomeFragment.onFavoriteClick();
                    break;
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): discount
        flag 2 (0x4L): recommend
        flag 3 (0x8L): voucher
        flag 4 (0x10L): focus
        flag 5 (0x20L): evaluate
        flag 6 (0x40L): noCarEvaluate
        flag 7 (0x80L): activity
        flag 8 (0x100L): tickets
        flag 9 (0x200L): shopHomeFragment
        flag 10 (0x400L): null
    flag mapping end*/
}
