/*
 * Binds a car series model into the config block: the price, the series name, the factory logo and
 * a row of personality label tags. A null model hides the whole item. Tapping the block calls
 * onClickConfig, which reads the model stored by the last bindModel call and opens the parameter
 * config list for the series' car ids, after an analytics event.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailConfigBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.OwnerContrastGoListActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车款配置
 */

public class CarConfigViewsHolder extends BaseMultiTypeViewHolder {
    CarDiscoveryDetailConfigBinding binding;
    /**
     * Set on every bindModel call, including to null, and read later by onClickConfig.
     */
    CarSeriesDetailModel model;

    public CarConfigViewsHolder(CarDiscoveryDetailConfigBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object data) {
        bindModel((CarSeriesDetailModel) data);
    }


    public void bindModel(CarSeriesDetailModel data) {
        this.model = data;
        if (model == null) {
            ViewUtil.setGone(itemView);
            return;
        }
        ViewUtil.setVisible(itemView);
        ViewUtil.setTextShow(binding.valueView, this.model.price);
        ViewUtil.setTextShow(binding.unitView, this.model.carSeriesName);
        // The stored logo path goes through ImageUrlUtil.buildImageUrl before it is parsed, so the
        // view gets a full image URL rather than the raw path.
        binding.coverView.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(this.model.factoryLogo)));


        showPersonalityLabels(this.model.personalityLabels);
    }

    private void showPersonalityLabels(List<String> labelList) {

        // A null or empty label list hides the flow layout, so tags from an earlier bind do not
        // stay visible.
        if (labelList == null || labelList.size() == 0) {
            ViewUtil.setGone(binding.flowLayout);
            return;
        }
        ViewUtil.setVisible(binding.flowLayout);
        // Existing tags are removed first because the holder may be rebound; without this, tags
        // would pile up across binds.
        binding.flowLayout.removeAllViews();
        int length = labelList.size();
        for (int i = 0; i < length; i++) {

            String label = labelList.get(i);

            // Each label gets its own tag view, inflated with no parent and then added to the flow
            // layout.
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item8, null, false);
            binding.flowLayout.addView(tagView);
            ((TextView) tagView.findViewById(R.id.name)).setText(label);
        }
    }

    @Override
    public void clearViewState() {

    }

    public void onClickConfig() {
        ToastUtil.debug("CarConfigViewsHolder onClickConfig");
        // With no bound model or blank car ids nothing happens, so no analytics event fires
        // either.
        if (model == null || HtmlFontUtil.isBlankText(model.car_ids)) {
            return;
        }
        AnalyticsEvents.trackEvent(getContext(), "TGF_CarPageCarDetailConfigClick");
        Map<String, Serializable> arg = new HashMap<>();
        arg.put("ids", model.car_ids);
        arg.put("title", "参数配置");
        ToastUtil.startActivity(getContext(), arg, OwnerContrastGoListActivity.class);
    }
}
