/*
 * Fills the help-to-buy topic strip on the car series detail screen from the series' helpBuy entry
 * and opens its topic on request. The strip is shown when helpBuy is present, and in debug builds
 * even without it; for motorcycle types the icon is swapped for the topicImage view.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.view.View;

import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailTopicBinding;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;

public class HelpBuyHolder extends AbstractBindingHolder<ActivityCarDiscoveyDetailTopicBinding, CarSeriesDetailModel> {
    public HelpBuyHolder(ActivityCarDiscoveyDetailTopicBinding merge) {
        super(merge);
    }

    @Override
    public void setData(CarSeriesDetailModel carSeries) {
        super.setData(carSeries);

        // Shown early, so debug builds display the strip even when the return below is taken.
        if(AppConfig.isDebug()){
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        if (data == null || data.helpBuy == null) {
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.topicTitle.setText(data.helpBuy.shortSentence);
        if (VehicleTypes.isMoto(data.vehicle_type)) {
            binding.topicIcon.setVisibility(View.GONE);
            binding.topicImage.setVisibility(View.VISIBLE);
        }
    }

    public void openTopicDetail() {
        // Only a positive topicId opens the topic.
        if (data == null || data.helpBuy == null || data.helpBuy.topicId <= 0) {
            return;
        }
        TopicCommonDetailActivity.launch(binding.getRoot().getContext(), data.helpBuy.topicId);
    }
}
