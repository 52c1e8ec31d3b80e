/*
 * Loads a customer's base info in one request and splits the reply across three view callbacks.
 * attachView must run first, because it creates mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AuthCarModel;
import com.melvitra.kcwc.mvp.model.BaseInfoModel;
import com.melvitra.kcwc.mvp.model.BaseInfoService;
import com.melvitra.kcwc.mvp.model.BuyCarModel;
import com.melvitra.kcwc.mvp.view.BaseInfoView;

import java.util.ArrayList;

/**
 * A customer's (friend's) base information: the profile, the certified cars and the cars bought.
 */
public class BaseInfoPresenter extends ReplyPresenter<BaseInfoView> {
    /**
     * Null until attachView runs; a request made before that fails on it.
     */
    private BaseInfoService mService;

    @Override
    public void attachView(BaseInfoView view) {
        super.attachView(view);
        mService = ServiceFactory.getBaseInfoService();
    }

    public void getBaseInfo(String token, int id) {
        request(mService.getBaseInfo(token, id), new Reply<BaseInfoModel>() {
            @Override
            public void onData(BaseInfoModel data) {
                // A null reply makes no view call, so the view keeps what it showed before.
                if (data == null) {
                    return;
                }
                // The view gets the profile first, then the certified cars, then the bought cars.
                mView.showBaseInfo(data);
                // A missing list becomes an empty one, so both list callbacks never receive null.
                mView.showAuth(data.getCarList() == null ? new ArrayList<AuthCarModel>() : data.getCarList());
                mView.showBuyCar(data.getBuycarlist() == null ? new ArrayList<BuyCarModel>() : data.getBuycarlist());
            }
        });
    }
}
