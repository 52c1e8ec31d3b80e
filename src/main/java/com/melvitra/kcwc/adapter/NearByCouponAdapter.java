/*
 * Shows nearby cash coupons, one data-bound item_nearby_cash_coupon row per
 * ActivityInfoL4CouponList, on top of PositionDataBoundListAdapter. createBinding only inflates
 * the row. onBindItem fills in the cover, title and value text, then attaches a click handler that
 * reports the item and its position to OnCouponClickListener. When the base class compares lists,
 * coupons are matched by id and their contents by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemNearbyCashCouponBinding;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4CouponList;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class NearByCouponAdapter extends PositionDataBoundListAdapter {
    private final OnCouponClickListener listener;

    private final DataBindingComponent bindingComponent;


    public NearByCouponAdapter(DataBindingComponent bindingComponent,
                               OnCouponClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    //绑定数据项到子项布局里面
    @Override
    protected void onBindItem(final ViewDataBinding binding, Object object, int pos) {
        // Both casts rely on createBinding producing ItemNearbyCashCouponBinding and on the list
        // holding only ActivityInfoL4CouponList objects.
        bindCoupon((ItemNearbyCashCouponBinding) binding, (ActivityInfoL4CouponList) object, pos);
    }

    /**
     * 初始化子项Layout
     *
     * @param parent
     * @return
     */
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    /**
     * 为了检测两个数据项直接的内容是否相同
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return hasSameContent((ActivityInfoL4CouponList) oldItem, (ActivityInfoL4CouponList) newItem);
    }

    /**
     * 为了检测两个数据项是否为同一项
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return hasSameId((ActivityInfoL4CouponList) oldItem, (ActivityInfoL4CouponList) newItem);
    }

    protected ItemNearbyCashCouponBinding inflateBinding(ViewGroup parent) {
        ItemNearbyCashCouponBinding binding;

        // Create a new view, defining the UI of the list item
        if (bindingComponent != null) {
            // A supplied DataBindingComponent is passed to the inflater. Otherwise the default
            // component is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_nearby_cash_coupon, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_nearby_cash_coupon, parent, false);
        }
        return binding;
    }

    protected void bindCoupon(ItemNearbyCashCouponBinding binding, final ActivityInfoL4CouponList item, final int pos) {
        binding.setCouponInfo(item);

        // The cover is requested as a 300 by 200 resized image URL.
        binding.itemCouponCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedImageUrl(item.cover,300,200)));
        binding.itemCouponTitle.setText(item.title);
        // For example, a denomination of 50 shows as "价值 ¥ 50".
        binding.itemCouponPrice.setText("价值 ¥ " + item.denomination);

        // A new click handler is attached on every bind, capturing the item and position as they
        // were at that bind. A null listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(item, pos);
                }
            }
        });
    }

    protected boolean hasSameId(ActivityInfoL4CouponList oldItem, ActivityInfoL4CouponList newItem) {
        // Coupons with equal ids count as the same entry.
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(ActivityInfoL4CouponList oldItem, ActivityInfoL4CouponList newItem) {
        // Content equality relies on the model's own equals.
        return oldItem.equals(newItem);
    }


    /**
     * 子项点击事件接口
     */
    public interface OnCouponClickListener {
        void onCouponClick(ActivityInfoL4CouponList data, int position);
    }

}
