/*
 * Shows nearby road books, one data-bound item_nearby_road_book row per
 * ActivityInfoL4RoadbookList, on top of PositionDataBoundListAdapter. createBinding only inflates
 * the row. onBindItem sets the bean, loads the cover and attaches a click handler that reports the
 * item and its position to OnRoadBookClickListener. When the base class compares lists, road books
 * are matched by id and their contents by equals.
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
import com.melvitra.kcwc.databinding.ItemNearbyRoadBookBinding;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4RoadbookList;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class NearByRoadBookAdapter extends PositionDataBoundListAdapter {
    private final OnRoadBookClickListener listener;

    private final DataBindingComponent bindingComponent;


    public NearByRoadBookAdapter(DataBindingComponent bindingComponent,
                                 OnRoadBookClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    //绑定数据项到子项布局里面
    @Override
    protected void onBindItem(final ViewDataBinding binding, Object object, int pos) {
        // Both casts rely on createBinding producing ItemNearbyRoadBookBinding and on the list
        // holding only ActivityInfoL4RoadbookList objects.
        bindRoadBook((ItemNearbyRoadBookBinding) binding, (ActivityInfoL4RoadbookList) object, pos);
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
        return hasSameContent((ActivityInfoL4RoadbookList) oldItem, (ActivityInfoL4RoadbookList) newItem);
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
        return hasSameId((ActivityInfoL4RoadbookList) oldItem, (ActivityInfoL4RoadbookList) newItem);
    }

    protected ItemNearbyRoadBookBinding inflateBinding(ViewGroup parent) {
        ItemNearbyRoadBookBinding binding;

        // Create a new view, defining the UI of the list item
        if (bindingComponent != null) {
            // A supplied DataBindingComponent is passed to the inflater. Otherwise the default
            // component is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_nearby_road_book, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_nearby_road_book, parent, false);
        }
        return binding;
    }

    protected void bindRoadBook(ItemNearbyRoadBookBinding binding, final ActivityInfoL4RoadbookList item, final int pos) {
        binding.setRoadbookInfo(item);

        // The cover is requested as a 350 by 350 resized image URL.
        binding.itemNearbyBookCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedImageUrl(item.cover, 350, 350)));

        // The handler is replaced on every bind and captures the item and position of that bind. A
        // null listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRoadBookClick(item, pos);
                }
            }
        });
    }

    protected boolean hasSameId(ActivityInfoL4RoadbookList oldItem, ActivityInfoL4RoadbookList newItem) {
        // Road books with equal ids count as the same entry.
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(ActivityInfoL4RoadbookList oldItem, ActivityInfoL4RoadbookList newItem) {
        // Content equality relies on the model's own equals.
        return oldItem.equals(newItem);
    }


    /**
     * 子项点击事件接口
     */
    public interface OnRoadBookClickListener {
        void onRoadBookClick(ActivityInfoL4RoadbookList data, int position);
    }

}
