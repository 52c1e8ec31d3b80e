/*
 * Shows exhibitions to pick from, one data-bound item_pat_exhibition_select row per
 * ExhibitionModel, on top of PositionDataBoundListAdapter. createBinding only inflates the row.
 * onBindItem sets the bean, attaches a click handler that reports the item and its position to
 * OnExhibitionClickListener, then fills in the date range and cover. When the base class compares
 * lists, both the identity test and the content test compare id.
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
import com.melvitra.kcwc.databinding.PatExhibitionSelectItemBinding;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DateUtil;

public class PatSelectExhibitionAdapter extends PositionDataBoundListAdapter {
    private final OnExhibitionClickListener listener;

    private final DataBindingComponent bindingComponent;


    public PatSelectExhibitionAdapter(DataBindingComponent bindingComponent,
                                      OnExhibitionClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    //绑定数据项到子项布局里面
    @Override
    protected void onBindItem(final ViewDataBinding binding, Object object, int pos) {
        // Both casts rely on createBinding producing PatExhibitionSelectItemBinding and on the
        // list holding only ExhibitionModel objects.
        bindExhibition((PatExhibitionSelectItemBinding) binding, (ExhibitionModel) object, pos);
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
        return hasSameContent((ExhibitionModel) oldItem, (ExhibitionModel) newItem);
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
        return hasSameId((ExhibitionModel) oldItem, (ExhibitionModel) newItem);
    }

    protected PatExhibitionSelectItemBinding inflateBinding(ViewGroup parent) {
        PatExhibitionSelectItemBinding binding;

        // Create a new view, defining the UI of the list item
        if (bindingComponent != null) {
            // A supplied DataBindingComponent is passed to the inflater. Otherwise the default
            // component is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_pat_exhibition_select, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_pat_exhibition_select, parent, false);
        }
        return binding;
    }

    protected void bindExhibition(PatExhibitionSelectItemBinding binding, final ExhibitionModel item, final int pos) {
        binding.setExhibition(item);

        // The handler is replaced on every bind and captures the item and position of that bind. A
        // null listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExhibitionClick(item, pos);
                }
            }
        });

        // The start and end strings are each parsed and formatted by DateUtil, then joined with "
        // - " into one range.
        binding.itemExhibitionDate.setText(DateUtil.formatDate(DateUtil.parseDate(item.start_time)) + " - "
                + DateUtil.formatDate(DateUtil.parseDate(item.end_time)));
        // The cover is requested as a 200 by 150 resized image URL.
        binding.itemExhibitionCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedImageUrl(item.cover, 200, 150)));
    }

    protected boolean hasSameId(ExhibitionModel oldItem, ExhibitionModel newItem) {
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(ExhibitionModel oldItem, ExhibitionModel newItem) {
        // Content is judged by id alone, the same test as hasSameId, so a changed exhibition that
        // keeps its id counts as unchanged.
        return oldItem.id == newItem.id;
    }


    /**
     * 子项点击事件接口
     */
    public interface OnExhibitionClickListener {
        void onExhibitionClick(ExhibitionModel data, int position);
    }

}
