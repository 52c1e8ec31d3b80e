/*
 * Asks for the goods classes under one category id and gives the view a list it need not
 * null-check. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.FilterItem;
import com.melvitra.kcwc.mvp.view.FilterDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods classes under a category of the sale-release form.
 */
public class FilterDataPresenter extends ReplyPresenter<FilterDataView> {
    private ApiService mService;

    @Override
    public void attachView(FilterDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void loadFilterGoodsList(String categoryId) {
        request(mService.getGoodsClassify(categoryId), new Reply<List<FilterItem>>() {
            @Override
            public void onData(List<FilterItem> data) {
                // A null reply becomes an empty list, so a category with no classes clears the
                // view.
                mView.showData(data == null ? new ArrayList<FilterItem>() : data);
            }
        });
    }
}
