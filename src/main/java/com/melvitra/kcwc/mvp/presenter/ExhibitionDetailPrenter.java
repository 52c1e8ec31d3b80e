/*
 * Sends the caller's query map for exhibitions and gives the view a list it need not null-check.
 * attachView must run first, because it sets the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.view.ExhibitDetailView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Exhibitions (car shows) matching the query, e.g. the current one of a city.
 */
public class ExhibitionDetailPrenter extends ReplyPresenter<ExhibitDetailView> {
    private ApiService mService;

    @Override
    public void attachView(ExhibitDetailView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getExhibitionList(Map<String, String> params) {
        request(mService.getExhibitionList(params), new Reply<ArrayList<Exhibition>>() {
            @Override
            public void onData(ArrayList<Exhibition> data) {
                // A null reply becomes a fresh empty list, so the view clears its list rather than
                // keeping the old one.
                mView.showExhibitionList(data == null ? new ArrayList<Exhibition>() : data);
            }
        });
    }
}
