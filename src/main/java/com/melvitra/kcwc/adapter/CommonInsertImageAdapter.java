/*
 * Image-picker grid adapter that shows DataItem images followed by one trailing add cell until
 * maxCount images are held. getItemCount and getItemViewType work out the add cell from the image
 * count (getItems2). onBindItem then switches the single item layout between add mode and image
 * mode by view type. Taps on the add cell go to addClickListener and taps on an image's imageView
 * go to itemClickListener; both listeners are optional. A rebind picks up settings such as
 * showFirstFlag and placeholderResource.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemCommonInsertImageBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * @Description: 末尾带有添加图片项的适配器
 */
public class CommonInsertImageAdapter extends PositionDataBoundListAdapter<DataItem,
        ItemCommonInsertImageBinding> {

    private final android.databinding.DataBindingComponent dataBindingComponent;
    private final OnItemChangeListener itemChangeListener;

    private OnAddClickListener addClickListener;




    //图片项的监听
    private OnInsertItemClickListener itemClickListener;
    /**
     * With the default of 9, the add cell disappears once 9 images are present.
     */
    private int maxCount = 9;

    /**
     * When true, the image cell at position 0 shows titleView; every other cell hides it.
     */
    boolean showFirstFlag = true;

    public CommonInsertImageAdapter(android.databinding.DataBindingComponent dataBindingComponent,
                                    OnItemChangeListener itemChangeListener) {
        this.dataBindingComponent = dataBindingComponent;
        this.itemChangeListener = itemChangeListener;
    }

    /**
     * 点击图片项的监听
     */
    public void setItemClickListener(OnInsertItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * 设置最多的图片数
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 点击添加图片的监听
     */
    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with maxCount 9 gives 4 cells, the last being the add cell, and 9
        // images give exactly 9 cells. A maxCount of 0 or less never adds the extra cell.
        if (getItems2().size() <
                maxCount) {//未达到上限时多出一个添加项
            return getItems2().size() + 1;
        }
        return getItems2().size();
    }

    public interface OnInsertItemClickListener {
        void onItemClick(DataItem item, int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemChangeListener {
        void onItemChange(DataItem dataItem, int position);
    }

    /**
     * Returned by getItemViewType and compared in onBindItem to pick the cell's mode.
     */
    public static final int VIEW_TYPE_ADD = 1;//添加项
    public static final int VIEW_TYPE_ITEM = 2;//图片项

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return VIEW_TYPE_ADD;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * The add cell's index equals the image count, e.g. index 3 for 3 images. When the count has
     * reached maxCount, that index is past getItemCount, so no bound cell is the add cell.
     */
    private boolean isAddPosition(int position) {
        int realIndex = getItems2().size() == 0 ? 0 : getItems2().size();
        return position == realIndex;

    }

    /**
     * Both comparisons return false, so every pair of items is reported as different.
     */
    @Override
    protected boolean areItemsTheSame2(DataItem oldItem, DataItem newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame2(DataItem oldItem, DataItem newItem) {
        return false;
    }

    @Override
    protected ItemCommonInsertImageBinding createBinding(ViewGroup parent) {
        // Inflates with the DataBindingComponent when one was supplied, otherwise without one.
        ItemCommonInsertImageBinding binding =
                dataBindingComponent != null ?

                        (ItemCommonInsertImageBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.item_common_insert_image,
                                parent, false, dataBindingComponent)
                        :

                        (ItemCommonInsertImageBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.item_common_insert_image, parent, false);

        return binding;
    }

    @Override
    protected void onBindItem(ItemCommonInsertImageBinding binding, final DataItem item, final int position) {
        // The add cell shows the add drawable under its word 添加, hides imageView (with its word)
        // and only forwards taps to addClickListener.
        binding.getRoot().findViewById(R.id.add_word).setVisibility(
                getItemViewType(position) == VIEW_TYPE_ADD ? View.VISIBLE : View.GONE);
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            binding.sdvImage.setImageResource(R.drawable.btn_tianjia);
            binding.imageView.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }

                }
            });

        } else {
            // The title appears only on the first image cell, and only while showFirstFlag is
            // true.
            if (position == 0 && showFirstFlag) {
                binding.titleView.setVisibility(View.VISIBLE);
            } else {
                binding.titleView.setVisibility(View.GONE);
            }

            // 0 means no placeholder. When one is set, imageView shows it with its background and
            // padding cleared.
            if (placeholderResource != 0) {
                binding.imageView.setImageResource(placeholderResource);
                binding.imageView.setBackground(null);
                binding.imageView.setPadding(0,0,0,0);
            }

            binding.imageView.setVisibility(View.VISIBLE);

            // The image path is requested at 360 by 360 through ImageUrlUtil. An item without resp
            // passes an empty path, and item.resp.data must be non-null whenever resp is.
            binding.sdvImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.resp != null ?
                    item.resp.data.path : "", 360, 360)));
        }
        // This is set in both branches, but imageView is gone on the add cell, so only image
        // cells receive this tap. The position is the one from bind time.
        binding.imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });


    }

    /**
     * Returns this for chaining. The new value applies to cells bound after the call.
     */
    public CommonInsertImageAdapter setShowFirstFlag(boolean showFirstFlag) {
        this.showFirstFlag = showFirstFlag;
        return this;
    }

    /**
     * Drawable resource id for imageView on image cells; 0 leaves imageView as the layout defines
     * it.
     */
    int placeholderResource = 0;

    public CommonInsertImageAdapter setPlaceholderResource(int placeholderResource) {
        this.placeholderResource = placeholderResource;


        return this;
    }
}
