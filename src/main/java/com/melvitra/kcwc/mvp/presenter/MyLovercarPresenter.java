package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.view.MyLovercarPresenterView;

import java.util.ArrayList;

/**
 * The cars the user loves (asked prices for), with the salesmen who answered.
 */
public class MyLovercarPresenter extends ReplyPresenter<MyLovercarPresenterView> {
    private MotoBuyService mService;

    @Override
    public void attachView(MyLovercarPresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMotoBuyService();
    }

    /**
     * userId names the signed-in user; the request carries that user's token.
     */
    public void getMyLovecarList(String userId, int page, int pageSize, int type) {
        request(mService.getMyLovecarList(token(userId), page, pageSize, type), new Reply<MyloverCarModel>() {
            @Override
            public void onData(MyloverCarModel data) {
                mView.showMyloveCarList(data == null || data.list == null ? new ArrayList<MyloverCarModel.MyloverCarModelItem>() : data.list);
            }
        });
    }
}
