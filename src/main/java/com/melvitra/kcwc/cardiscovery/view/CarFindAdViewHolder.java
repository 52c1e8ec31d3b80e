/*
 * Binds a banner ad into a discovery row, showing its title, subtitle and image, or hiding the row
 * when there is no ad data.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.DiscoverCarAdBinding;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 车型库广告
 */

public class CarFindAdViewHolder extends BaseMultiTypeViewHolder{

    DiscoverCarAdBinding  binding;
    public CarFindAdViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object object) {
        // The object must be a BannerNewModel.Data; any other type fails the cast.
        bindAd((BannerNewModel.Data) object);
    }

    public void bindAd(BannerNewModel.Data data){
        // A null ad hides the row, and a later non-null ad makes it visible again.
        if(data == null){
            ViewUtil.setGone(this.itemView);
            return;
        }
        ViewUtil.setVisible(this.itemView);
        ViewUtil.setTextShow(binding.name,data.title);
        ViewUtil.setTextShow(binding.date,data.title_sub);
        // The image is loaded from the full URL built from data.image.
        binding.avatar.setImageURI(ImageUrlUtil.getFullUrl(data.image));
    }

    @Override
    public void clearViewState() {

    }
}
