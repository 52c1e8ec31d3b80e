/*
 * Shows one list row as either an advertisement or a car series. Based on the model's ad flag, it
 * hands a child view of the row to the matching holder.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.content.Context;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;

import java.util.List;

/**
 * 车型列表&广告
 */

public class CarAndAdViewHolder extends BaseMultiTypeViewHolder {
    public CarAndAdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
        CarSeriesDetailModel seriesModel = (CarSeriesDetailModel)object;
        bindSeries(seriesModel);
    }

    public void bindSeries(CarSeriesDetailModel item){

        // An ad row binds item.adData into the show_ad child; any other row binds the whole model
        // into show_car.
        if(item.isAD()){
            new CarFindAdViewHolder(itemView.findViewById(R.id.show_ad)).bindAd(item.adData);
        }else{
            new CarDiscoveryItemHolder(itemView.findViewById(R.id.show_car)).bindSeries(item);
        }

    }

    @Override
    public void clearViewState() {

    }

    /**
     * The list adapter inflates car_discovery_item_root and wraps each row view in a fresh holder
     * on every convert call.
     */
    public static CommonListAdapter<CarSeriesDetailModel> createAdapter(Context context, List<CarSeriesDetailModel> models){
        return new CommonListAdapter<CarSeriesDetailModel>(context,R.layout.car_discovery_item_root,models) {
            @Override
            public void convert(ViewHolder2 holder, CarSeriesDetailModel car) {

                new CarAndAdViewHolder(holder.getView2()).bindSeries(car);
            }
        };
    }
}
