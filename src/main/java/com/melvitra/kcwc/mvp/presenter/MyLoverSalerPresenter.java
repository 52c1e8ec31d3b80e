/*
 * Loads the salesmen who answered one of the user's loved cars and gives the view the car title
 * and the salesman list from a single reply. Missing data and non-zero codes both end in
 * showError; non-zero codes get there through the onFailure override instead of ReplyPresenter's
 * toast. A failed request still ends in showLoadingTasksError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.view.MyLoverSalerPresenterView;

import java.util.ArrayList;

/**
 * The salesmen who quoted for one of the user's loved cars, nearest first (orgId 0: any dealer).
 */
public class MyLoverSalerPresenter extends ReplyPresenter<MyLoverSalerPresenterView> {
    private MotoBuyService mService;

    @Override
    public void attachView(MyLoverSalerPresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMotoBuyService();
    }

    /**
     * userId names the signed-in user; the request carries that user's token.
     */
    public void getMyLovecarSaler(String userId, String latitude, String longitude, int carId, int secondaryId,
                                  int page, int pageSize, int orgId, int seriesId) {
        // token(userId) sends the signed-in token, or userId itself when nobody is signed in.
        request(mService.getLovecarSaler(token(userId), latitude, longitude, carId, secondaryId, page, pageSize, orgId, seriesId),
                new Reply<MyLovecarSalerModel>() {
                    @Override
                    public void onData(MyLovecarSalerModel data) {
                        // A code-0 reply without data counts as an error with an empty message.
                        if (data == null) {
                            mView.showError("");
                            return;
                        }
                        mView.showCarTitle(data);
                        mView.showSalerList(data.salerList == null ? new ArrayList<MyLovecarSalerModel.Saler>() : data.salerList);
                    }
                });
    }

    /**
     * Replaces the toast so the screen shows its own error state with the server's message.
     */
    @Override
    protected void onFailure(int code, String message) {
        mView.showError(message);
    }
}
