/*
 * Loads a page of the user's created riding lines; page, size and token go to the service as
 * strings, unchanged. Non-zero codes are toasted by ReplyPresenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.RideDataModel;
import com.melvitra.kcwc.mvp.view.RideDataView;

/**
 * The riding lines (plans) the user created, one page at a time.
 */
public class RideDataPresenter extends ReplyPresenter<RideDataView> {
    private ApiService mService;

    @Override
    public void attachView(RideDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void loadCreateDatas(String page, String pageSize, String token) {
        request(mService.getMyCreatedLines(page, pageSize, token), new Reply<RideDataModel>() {
            @Override
            public void onData(RideDataModel data) {
                // A code-0 reply without data becomes a new RideDataModel, so showDatas never gets
                // null.
                mView.showDatas(data == null ? new RideDataModel() : data);
            }
        });
    }
}
