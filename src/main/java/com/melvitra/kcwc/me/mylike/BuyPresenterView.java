/*
 * Page loader for BuyModel pages; adaptData takes each page's items from BuyModel.list.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class BuyPresenterView extends ViewPageLoader<BuyModel.Data, BuyModel> {


    @Override
    public List<BuyModel.Data> adaptData(BuyModel data) {
        return data.list;
    }

}
