/*
 * Shows up to nine of a SaleInfo's shared images as square pictures in a RecyclerView. The
 * constructor registers the picture view holder on a HeaderAndFooterAdapter, attaches it, and adds
 * equal dp1 spacing on every side. bind then clears the adapter's items and refills them from
 * imgs. A null item or empty imgs hides the section. In debug builds, bind first replaces backImgs
 * with ten generated URLs.
 */
package com.melvitra.kcwc.see.salsehomepage.model;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.rv.JustOnePicViewHolder;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.SalesHomePageShareBinding;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * 商家主页分享区图片列表
 */
public class ShareHolder extends BindingHolder {

    SalesHomePageShareBinding binding;

    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    SaleInfo data;
    int layoutId = R.layout.fragment_sales_home_page_share;
    int itemSpacing;

    public ShareHolder(SalesHomePageShareBinding itemView) {
        super(itemView);
        this.binding = itemView;
        binding.setModel(this);
        setupRecycler();
    }


    private void setupRecycler() {
        JustOnePicViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        // Read once here; the decoration below reads this field for every item.
        itemSpacing = (int) binding.getRoot().getResources().getDimension(R.dimen.dp1);

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int left = itemSpacing;
                int right = itemSpacing;
                int bottom = itemSpacing;
                int top = itemSpacing;

                // All four sides get the same value, so every item has equal spacing.
                outRect.set(left, right, bottom, top);
            }
        });
        adapter.notifyDataSetChanged();
    }


    public void bind(SaleInfo item) {
        this.data = item;

        fillShareItems();

        if (data == null || ListUtils.isListEmpty(data.imgs)) {
            ViewUtil.setGone(binding.getRoot());
        } else {
            ViewUtil.setVisible(binding.getRoot());

            // Capped at nine, so 12 images show only the first nine.
            int count = Math.min(9, data.imgs.size());

            // Clearing first stops repeated binds from appending to the images of the previous
            // bind.
            adapter.getItems().clear();

            for (int i = 0; i < count; i++) {

                // The ratio "h,1:1" keeps each picture square.
                adapter.getItems().add(new JustOnePicViewHolder.PicItem(new JustOnePicViewHolder.UrlPicSource(data.imgs.get(i)))
                        .setRatio("h,1:1"));
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 调试模式下填充测试图片
     */
    private void fillShareItems() {
        if (!AppConfig.isDebug() || data == null) {
            return;
        }

        // Overwrites the item's backImgs list with ten URLs from AppConfig.getTestImageUrl.
        data.backImgs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.backImgs.add(AppConfig.getTestImageUrl());
        }
    }

}
