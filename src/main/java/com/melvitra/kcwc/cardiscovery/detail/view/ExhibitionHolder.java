/*
 * Fills the exhibition card of the car series detail screen from an ExhibitionBean and opens the
 * exhibition detail or list pages. The card is made visible only for an exhibition with a positive
 * id. In debug builds, fillTestData puts a fixed sample into data before that check, so the card
 * always shows there.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.view.View;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.CarDiscoveryBlockFBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionListActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class ExhibitionHolder extends AbstractBindingHolder<CarDiscoveryBlockFBinding, CarSeriesDetailModel.ExhibitionBean> {
    public ExhibitionHolder(CarDiscoveryBlockFBinding merge) {
        super(merge);
    }

    @Override
    public void setData(CarSeriesDetailModel.ExhibitionBean exhibition) {
        super.setData(exhibition);
        // Runs after super.setData, so in debug builds the sample it assigns to data is what gets
        // shown.
        fillTestData();
        // A null bean or an id of 0 or less leaves the root's visibility as it was.
        if (data == null || data.id <= 0) {
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        ViewUtil.setTextShow(binding.time, data.time);
        ViewUtil.setTextShow(binding.title, data.name);
        ViewUtil.setTextShow(binding.address, data.address);
        binding.pic.setImageURI(ImageUrlUtil.getUrl(data.cover));
    }

    /**
     * Uses data.id, so it relies on setData having left a bean in data.
     */
    public void openExhibitDetail() {
        ExhibitDetailActivity.start(binding.getRoot().getContext(), data.id);
    }

    public void openExhibitionList() {
        ExhibitionListActivity.start(binding.getRoot().getContext());
    }



    private void fillTestData() {
        // Does nothing outside debug builds.
        if (!AppConfig.isDebug()) {
            return;
        }
        data = new CarSeriesDetailModel.ExhibitionBean();
        data.id = 401;
        data.time = "测试time";
        data.name = "测试name";
        data.address = "测试address";
        data.cover = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1545912867771&di=61178105a318d78eea26685ed5563048&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimage%2Fc0%253Dshijue1%252C0%252C0%252C294%252C40%2Fsign%3D4af020d471cb0a46912f837a030a9c51%2Ff31fbe096b63f6242d63fb2d8d44ebf81a4ca3e6.jpg";

    }
}
