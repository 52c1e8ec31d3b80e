package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for the car discovery detail layout. It has no variables of its own and only
 * wires and refreshes its eleven includes.
 */
public class ActivityCarDiscoveyDetailBinding extends com.melvitra.kcwc.databinding.CarDiscoveryDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the content layout, 2-10 includes inside it, 11-12
        // includes under the root, and 13-16 views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // These nine includes sit inside the content layout (slot 1). Names, slots and layout ids
        // are parallel arrays and must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"activity_car_discovey_detail_banner", "activity_car_discovey_detail_config", "activity_car_discovey_detail_expert", "activity_car_discovey_detail_car_friend", "activity_car_discovey_detail_koubei", "ad_banner_view", "activity_car_discovey_detail_exhibition_ad", "activity_car_discovey_detail_car_owner_sale", "activity_car_discovey_detail_topic"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.melvitra.kcwc.R.layout.activity_car_discovey_detail_banner, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_config, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_expert, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_car_friend, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_koubei, com.melvitra.kcwc.R.layout.ad_banner_view, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_exhibition_ad, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_car_owner_sale, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_topic});
        // These two includes hang directly off the root (slot 0), outside the content layout.
        sIncludes.setIncludes(0, 
            new String[] {"activity_car_discovey_detail_3_button", "activity_car_discovey_detail_title"},
            new int[] {11, 12},
            new int[] {com.melvitra.kcwc.R.layout.activity_car_discovey_detail_3_button, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no expressions, so they are located by id only.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.scrollView, 13);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rv_store_car, 14);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.recommend_car_title, 15);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.recommend_car_content, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityCarDiscoveyDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarDiscoveyDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields, one per include, matching onFieldChange cases 0-10. Arguments follow
        // the superclass constructor's parameter order, not slot order. A mismatched slot throws
        // ClassCastException here.
        super(bindingComponent, root, 11
            , (com.melvitra.kcwc.databinding.AdBannerViewBinding) bindings[7]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailBannerBinding) bindings[2]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetail3ButtonBinding) bindings[11]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarFriendBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarOwnerSaleBinding) bindings[9]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailConfigBinding) bindings[3]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExhibitionAdBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExpertBinding) bindings[4]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailKoubeiBinding) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.melvitra.kcwc.view.MyScrollView) bindings[13]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTitleBinding) bindings[12]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding) bindings[10]
            );
        // mapBindings only used these tags for lookup, so they are cleared afterwards.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Ensures the first pass executes every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, just above the eleven include bits 0x1-0x400. It replaces any
                // pending bits before each include is invalidated.
                mDirtyFlags = 0x800L;
        }
        bannerLayout.invalidateAll();
        configLayout.invalidateAll();
        expertLayout.invalidateAll();
        carFriendLayout.invalidateAll();
        koubeiLayout.invalidateAll();
        adBannerLayout.invalidateAll();
        exhibitionAdLayout.invalidateAll();
        carOwnerSaleLayout.invalidateAll();
        topicLayout.invalidateAll();
        buttonLayout.invalidateAll();
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while own bits are set or any of the eleven includes has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        if (configLayout.hasPendingBindings()) {
            return true;
        }
        if (expertLayout.hasPendingBindings()) {
            return true;
        }
        if (carFriendLayout.hasPendingBindings()) {
            return true;
        }
        if (koubeiLayout.hasPendingBindings()) {
            return true;
        }
        if (adBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (exhibitionAdLayout.hasPendingBindings()) {
            return true;
        }
        if (carOwnerSaleLayout.hasPendingBindings()) {
            return true;
        }
        if (topicLayout.hasPendingBindings()) {
            return true;
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include so their live data follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bannerLayout.setLifecycleOwner(lifecycleOwner);
        configLayout.setLifecycleOwner(lifecycleOwner);
        expertLayout.setLifecycleOwner(lifecycleOwner);
        carFriendLayout.setLifecycleOwner(lifecycleOwner);
        koubeiLayout.setLifecycleOwner(lifecycleOwner);
        adBannerLayout.setLifecycleOwner(lifecycleOwner);
        exhibitionAdLayout.setLifecycleOwner(lifecycleOwner);
        carOwnerSaleLayout.setLifecycleOwner(lifecycleOwner);
        topicLayout.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow include order. For example, exhibitionAd is 2 (0x4) and
        // buttons is 4 (0x10). Each bit must stay in step with the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailBannerBinding) object, fieldId);
            case 1 :
                return onChangeConfig((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailConfigBinding) object, fieldId);
            case 2 :
                return onChangeExhibition((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExhibitionAdBinding) object, fieldId);
            case 3 :
                return onChangeCarFriend((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarFriendBinding) object, fieldId);
            case 4 :
                return onChangeButtons((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetail3ButtonBinding) object, fieldId);
            case 5 :
                return onChangeExpert((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExpertBinding) object, fieldId);
            case 6 :
                return onChangeAdBanner((com.melvitra.kcwc.databinding.AdBannerViewBinding) object, fieldId);
            case 7 :
                return onChangeTitle((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTitleBinding) object, fieldId);
            case 8 :
                return onChangeKoubei((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailKoubeiBinding) object, fieldId);
            case 9 :
                return onChangeTopic((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding) object, fieldId);
            case 10 :
                return onChangeCarOwnerSale((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarOwnerSaleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailBannerBinding Banner, int fieldId) {
        // Only field id 0 (whole-object change) marks the include dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailConfigBinding Config, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExhibition(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExhibitionAdBinding exhibition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarFriend(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarFriendBinding CarFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtons(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetail3ButtonBinding buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpert(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExpertBinding expert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdBanner(com.melvitra.kcwc.databinding.AdBannerViewBinding AdBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKoubei(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailKoubeiBinding koubei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopic(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding Topic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarOwnerSale(com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailCarOwnerSaleBinding CarOwnerSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared under the lock, but no view here depends on them. The pass only
            // forwards to the includes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every include executes on each pass, in declaration order, regardless of which bit was
        // set.
        executeBindingsOn(bannerLayout);
        executeBindingsOn(configLayout);
        executeBindingsOn(expertLayout);
        executeBindingsOn(carFriendLayout);
        executeBindingsOn(koubeiLayout);
        executeBindingsOn(adBannerLayout);
        executeBindingsOn(exhibitionAdLayout);
        executeBindingsOn(carOwnerSaleLayout);
        executeBindingsOn(topicLayout);
        executeBindingsOn(buttonLayout);
        executeBindingsOn(titleLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): config
        flag 2 (0x4L): exhibitionAd
        flag 3 (0x8L): carFriend
        flag 4 (0x10L): buttons
        flag 5 (0x20L): expert
        flag 6 (0x40L): adBanner
        flag 7 (0x80L): title
        flag 8 (0x100L): koubei
        flag 9 (0x200L): topic
        flag 10 (0x400L): carOwnerSale
        flag 11 (0x800L): null
    flag mapping end*/
}
