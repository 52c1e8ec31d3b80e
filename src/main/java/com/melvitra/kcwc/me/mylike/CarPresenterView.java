/*
 * Page loader for CarModel pages; adaptData takes each page's items from CarModel.list.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class CarPresenterView extends ViewPageLoader<CarModel.Data, CarModel> {


    @Override
    public List<CarModel.Data> adaptData(CarModel data) {
        return data.list;
    }

}
