/*
 * Binds the top of the exhibition detail page: name, address and time. When a Model is supplied,
 * it also fetches up to four banner images. The holder sets itself as the layout's view model, so
 * onLocationClick can open a map preview of the exhibition's coordinates.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitDetailTopBinding;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.see.exhibition.detail.Model;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.util.ArrayList;

/**
 * desc   : 展会信息头部信息
 */
public class ExhibitionViewHolder extends AbstractBindingHolder<ExhibitDetailTopBinding, Exhibition> {

    public ExhibitionViewHolder(ExhibitDetailTopBinding t) {
        super(t);
    }

    /**
     * Optional; without it setData shows only the text fields and makes no banner request.
     */
    Model model;

    /**
     * Must be called before setData for the banner to load; returns this for chaining.
     */
    public ExhibitionViewHolder setModel(Model model) {
        this.model = model;
        return this;
    }

    @Override
    public void setData(Exhibition item) {
        super.setData(item);
        binding.setViewModel(this);
        // data is the item just stored by super.setData.
        ViewUtil.setTextShow(binding.titleTv, data.name);
        ViewUtil.setTextShow(binding.actionTv, data.address);
        ViewUtil.setTextShow(binding.dateTv, data.time);

        if (model == null) {
            return;
        }

        // A banner request is made on every setData call.
        model.getExhibitBanner(new ResultListener<ArrayList<Image>>() {
            @Override
            public void onValue(ArrayList<Image> arrayList) {
                showBanners(arrayList);
            }

            @Override
            public void onText(String text) {
                // Any text result, including an empty image list or a network error, hides the
                // banner by passing null; onFailure is ignored.
                showBanners(null);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void onLocationClick() {
        // Taps before data is bound do nothing.
        if (data == null) {
            return;
        }

        LocationPreviewActivity
                .start(context, data.latitude, data.longitude, data.name, data.address);
    }

    private void showBanners(ArrayList<Image> value) {
        if(ListUtils.isListEmpty(value)){
            ViewUtil.setGone(binding.banner);
            return;
        } else {
            ViewUtil.setVisible(binding.banner);
        }

        // 最多展示4张
        ArrayList<String> imgArrayList = new ArrayList<String>();
        // For example, six images give a banner of the first four.
        for (int i = 0; (i < value.size()) && (i < 4); i++) {
            // Each link is scaled to 750x422 before it is handed to the banner.
            imgArrayList.add(ImageUrlUtil.getScaledUrl(value.get(i).linkUrl, 750, 422, true));
        }
        binding.banner.setImages(imgArrayList) /* 图片Uri */
                .setImageLoader(new GlideImageLoader()) /* 图片加载器 */
                .start(); /* 启动 */

    }

}
