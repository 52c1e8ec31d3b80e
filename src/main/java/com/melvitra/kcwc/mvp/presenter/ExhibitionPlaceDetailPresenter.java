/*
 * Asks for one exhibition place with the caller's params and splits the reply into two view calls:
 * the head first, then the brand list. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.mvp.view.ExhibitPlaceDetailView;

import java.util.ArrayList;
import java.util.Map;

/**
 * One place (hall) of an exhibition: its head and the brands shown in it.
 */
public class ExhibitionPlaceDetailPresenter extends ReplyPresenter<ExhibitPlaceDetailView> {
    private ApiService mService;

    @Override
    public void attachView(ExhibitPlaceDetailView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getExhibitionPalaceDetail(Map<String, String> params) {
        request(mService.getExhibitPlaceDetail(params), new Reply<ExhibitPlace>() {
            @Override
            public void onData(ExhibitPlace data) {
                // With no data, neither the head nor the brand list is shown.
                if (data == null) {
                    return;
                }
                mView.showHeadImg(data);
                // A missing brand list becomes empty, so the head can show with no brands under
                // it.
                mView.showBrandlist(data.includeBrandlist == null ? new ArrayList<Brand>() : data.includeBrandlist);
            }
        });
    }
}
