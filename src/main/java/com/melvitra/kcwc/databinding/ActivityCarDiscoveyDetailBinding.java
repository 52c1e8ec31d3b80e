/*
 * Binds the car-discovery detail screen: a relative root holds a content column of nine included
 * sections, plus a button bar and a title bar, and a scroll view, a title text and two recycler
 * views that are found by id. The static tables tell mapBindings which of seventeen slots each
 * view or included binding lands in, and the private constructor hands those slots to the
 * superclass fields in a fixed order. No variables are kept here; the binding holds one dirty bit
 * per included binding, and on each pass it runs the pending bindings of all eleven children.
 * Invalidation, pending checks and the lifecycle owner are forwarded to every child.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCarDiscoveyDetailBinding extends com.melvitra.kcwc.databinding.CarDiscoveryDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the content column, 2-10 the sections included inside
        // it, 11-12 the includes placed directly under the root, and 13-16 the views looked up by
        // id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The three arrays run in parallel, so the nth layout name, slot and layout resource
        // describe one include; for example the sixth entry puts ad_banner_view in slot 7, which
        // the constructor casts to AdBannerViewBinding.
        sIncludes.setIncludes(1, 
            new String[] {"activity_car_discovey_detail_banner", "activity_car_discovey_detail_config", "activity_car_discovey_detail_expert", "activity_car_discovey_detail_car_friend", "activity_car_discovey_detail_koubei", "ad_banner_view", "activity_car_discovey_detail_exhibition_ad", "activity_car_discovey_detail_car_owner_sale", "activity_car_discovey_detail_topic"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.melvitra.kcwc.R.layout.activity_car_discovey_detail_banner, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_config, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_expert, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_car_friend, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_koubei, com.melvitra.kcwc.R.layout.ad_banner_view, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_exhibition_ad, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_car_owner_sale, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_topic});
        // The parent slot is 0, the root, so these two includes sit beside the content column
        // rather than inside it.
        sIncludes.setIncludes(0, 
            new String[] {"activity_car_discovey_detail_3_button", "activity_car_discovey_detail_title"},
            new int[] {11, 12},
            new int[] {com.melvitra.kcwc.R.layout.activity_car_discovey_detail_3_button, com.melvitra.kcwc.R.layout.activity_car_discovey_detail_title});
        // Ids map to slots 13-16: views that take no binding expression but still get a field.
        sViewsWithIds = new android.util.SparseIntArray();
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
        // The count passed here must equal the IncludedLayouts size, or the slot indices read by
        // the private constructor fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarDiscoveyDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local fields watched for changes, one per included binding, matching
        // the eleven cases of onFieldChange; each cast must follow the slot numbers in the static
        // tables, e.g. the koubei section sits at slot 6 and the exhibition ad at slot 8.
        super(bindingComponent, root, 11
            , (com.melvitra.kcwc.databinding.AdBannerViewBinding) bindings[7]
            , (com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding) bindings[2]
            , (com.melvitra.kcwc.databinding.CarDiscoveryDetailThreeButtonBinding) bindings[11]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveryDetailCarFriendBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.CarOwnerSaleBinding) bindings[9]
            , (com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding) bindings[3]
            , (com.melvitra.kcwc.databinding.CarDiscoveryBlockFBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.ExpertCarDiscoveryDetailBinding) bindings[4]
            , (com.melvitra.kcwc.databinding.CarDiscoveryBlockHBinding) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.melvitra.kcwc.view.MyScrollView) bindings[13]
            , (com.melvitra.kcwc.databinding.CarDiscoveryDetailTitleBinding) bindings[12]
            , (com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding) bindings[10]
            );
        // Slots 0 and 1 have no public field, so they are kept here, and their layout tags are
        // cleared once they are mapped.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it instead of
        // mapping the layout again.
        setRootTag(root);
        // Starts the first pass and replaces the all-ones starting value of mDirtyFlags with the
        // single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any per-child bit still pending is dropped, since bit 11
        // alone already means everything is rebound.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each child is invalidated too, so all sections rebind in the same pass.
        blockA.invalidateAll();
        blockE.invalidateAll();
        blockG.invalidateAll();
        blockC.invalidateAll();
        blockH.invalidateAll();
        headerBlock.invalidateAll();
        blockF.invalidateAll();
        blockD.invalidateAll();
        blockJ.invalidateAll();
        blockB.invalidateAll();
        blockI.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the children are then asked one by one,
            // and the first with pending work ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockA.hasPendingBindings()) {
            return true;
        }
        if (blockE.hasPendingBindings()) {
            return true;
        }
        if (blockG.hasPendingBindings()) {
            return true;
        }
        if (blockC.hasPendingBindings()) {
            return true;
        }
        if (blockH.hasPendingBindings()) {
            return true;
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        if (blockF.hasPendingBindings()) {
            return true;
        }
        if (blockD.hasPendingBindings()) {
            return true;
        }
        if (blockJ.hasPendingBindings()) {
            return true;
        }
        if (blockB.hasPendingBindings()) {
            return true;
        }
        if (blockI.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all eleven children have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so observers inside the sections follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        blockA.setLifecycleOwner(lifecycleOwner);
        blockE.setLifecycleOwner(lifecycleOwner);
        blockG.setLifecycleOwner(lifecycleOwner);
        blockC.setLifecycleOwner(lifecycleOwner);
        blockH.setLifecycleOwner(lifecycleOwner);
        headerBlock.setLifecycleOwner(lifecycleOwner);
        blockF.setLifecycleOwner(lifecycleOwner);
        blockD.setLifecycleOwner(lifecycleOwner);
        blockJ.setLifecycleOwner(lifecycleOwner);
        blockB.setLifecycleOwner(lifecycleOwner);
        blockI.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler of the child with that local field id; the ids follow
        // their own order, e.g. 2 is the exhibition ad and 6 the ad banner, not the slot order of
        // the static tables. An unknown id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding) object, fieldId);
            case 1 :
                return onChangeConfig((com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding) object, fieldId);
            case 2 :
                return onChangeExhibition((com.melvitra.kcwc.databinding.CarDiscoveryBlockFBinding) object, fieldId);
            case 3 :
                return onChangeCarFriend((com.melvitra.kcwc.databinding.ActivityCarDiscoveryDetailCarFriendBinding) object, fieldId);
            case 4 :
                return onChangeButtons((com.melvitra.kcwc.databinding.CarDiscoveryDetailThreeButtonBinding) object, fieldId);
            case 5 :
                return onChangeExpert((com.melvitra.kcwc.databinding.ExpertCarDiscoveryDetailBinding) object, fieldId);
            case 6 :
                return onChangeAdBanner((com.melvitra.kcwc.databinding.AdBannerViewBinding) object, fieldId);
            case 7 :
                return onChangeTitle((com.melvitra.kcwc.databinding.CarDiscoveryDetailTitleBinding) object, fieldId);
            case 8 :
                return onChangeKoubei((com.melvitra.kcwc.databinding.CarDiscoveryBlockHBinding) object, fieldId);
            case 9 :
                return onChangeTopic((com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding) object, fieldId);
            case 10 :
                return onChangeCarOwnerSale((com.melvitra.kcwc.databinding.CarOwnerSaleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which data binding uses for a change to the whole
     * object; it sets that child's bit, e.g. 0x1 here and 0x400 for the car-owner-sale section,
     * and returns true so a rebind is requested. Any other field id returns false.
     */
    private boolean onChangeBanner(com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding Config, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExhibition(com.melvitra.kcwc.databinding.CarDiscoveryBlockFBinding exhibition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarFriend(com.melvitra.kcwc.databinding.ActivityCarDiscoveryDetailCarFriendBinding CarFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtons(com.melvitra.kcwc.databinding.CarDiscoveryDetailThreeButtonBinding buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpert(com.melvitra.kcwc.databinding.ExpertCarDiscoveryDetailBinding expert, int fieldId) {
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
    private boolean onChangeTitle(com.melvitra.kcwc.databinding.CarDiscoveryDetailTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKoubei(com.melvitra.kcwc.databinding.CarDiscoveryBlockHBinding koubei, int fieldId) {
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
    private boolean onChangeCarOwnerSale(com.melvitra.kcwc.databinding.CarOwnerSaleBinding CarOwnerSale, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change arriving while the children
        // bind sets a fresh bit and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this binding carries an expression, so a pass consists of binding each child
        // in turn, in the same order as invalidateAll.
        executeBindingsOn(blockA);
        executeBindingsOn(blockE);
        executeBindingsOn(blockG);
        executeBindingsOn(blockC);
        executeBindingsOn(blockH);
        executeBindingsOn(headerBlock);
        executeBindingsOn(blockF);
        executeBindingsOn(blockD);
        executeBindingsOn(blockJ);
        executeBindingsOn(blockB);
        executeBindingsOn(blockI);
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
