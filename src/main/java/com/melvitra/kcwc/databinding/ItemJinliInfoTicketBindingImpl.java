/*
 * Concrete binding for item_jinli_info_ticket: it fills the count, orgName and title views from a
 * LotteryInfoModel coupon. setCoupon sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the lock, then, if either bit is set, reads
 * nums, org_name and title and writes the three texts. The count text is the tv_char_x string
 * resource followed by nums. Cover and value are only located, never written.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

public class ItemJinliInfoTicketBindingImpl extends ItemJinliInfoTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Cover and value take slots 4 and 5 by id. Slots 1 to 3 hold title, orgName and count,
        // and slot 0 holds the root.
        sViewsWithIds.put(R.id.item_cover, 4);
        sViewsWithIds.put(R.id.item_value, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemJinliInfoTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemJinliInfoTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as cover 4, count 3, orgName 2, title 1, value 5.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
        );
        // Tags are cleared only on the three views whose text is bound and on the root.
        this.count.setTag(null);
        this.orgName.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing; bit 0x2 alone still passes the 0x3 test and forces a
            // full refresh.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 sets the coupon; any other id returns false.
        if (29 == variableId) {
            setCoupon((LotteryInfoModel.CouponListsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable LotteryInfoModel.CouponListsBean coupon) {
        // The field is written before the flag so the pending pass sees the new coupon.
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies property-change listeners keyed to id 29.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step keeps a concurrent setCoupon from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nums defaults to 0, so a null coupon still yields a count string rather than null.
        int couponNums = 0;
        java.lang.String couponOrg_name = null;
        java.lang.String countAndroidStringTvCharXCouponNums = null;
        com.melvitra.kcwc.mvp.model.LotteryInfoModel.CouponListsBean coupon = this.coupon;
        java.lang.String couponTitle = null;

        // Example: after setCoupon the mask is 0x1, and 0x1 & 0x3 is nonzero, so the three values
        // are read.
        if ((dirtyFlags & 0x3l) != 0) {

            // With a null coupon, org_name and title stay null and nums stays 0.
            if (coupon != null) {
                // read coupon.nums
                couponNums = coupon.nums;
                // read coupon.org_name
                couponOrg_name = coupon.org_name;
                // read coupon.title
                couponTitle = coupon.title;
            }


            // read (@string/tv_char_x) + (coupon.nums)
            countAndroidStringTvCharXCouponNums = count.getResources().getString(R.string.tv_char_x) + couponNums;
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // All three texts are rewritten whenever either dirty bit was set.
            TextViewBindingAdapter.setText(this.count, countAndroidStringTvCharXCouponNums);
            TextViewBindingAdapter.setText(this.orgName, couponOrg_name);
            TextViewBindingAdapter.setText(this.title, couponTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): coupon
        flag 1 (0x2l): null
    flag mapping end*/
}
