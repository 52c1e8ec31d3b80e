/*
 * Requests the hall list of one exhibition and hands it to the view. A null reply is replaced with
 * an empty list, so showData always gets a list.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.Hall;
import com.melvitra.kcwc.mvp.view.ExhibitionDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * The halls of an exhibition; the view gets the List of Hall.
 */
public class ExhibitionDataPresenter extends ReplyPresenter<ExhibitionDataView> {
    private ApiService mService;

    @Override
    public void attachView(ExhibitionDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * The service is assigned in attachView, so calling this before the view is attached fails on
     * a null service.
     */
    public void getHallLists(String exhibitionId) {
        request(mService.getHallList(exhibitionId), new Reply<List<Hall>>() {
            @Override
            public void onData(List<Hall> data) {
                mView.showData(data == null ? new ArrayList<Hall>() : data);
            }
        });
    }
}
