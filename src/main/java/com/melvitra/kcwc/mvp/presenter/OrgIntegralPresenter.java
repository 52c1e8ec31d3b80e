package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.model.OrgIntegralListBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.OrgIntegralView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads a points account (type 1 the signed-in user's, type 2 an organisation's) with a page of
 * its log.
 */
public class OrgIntegralPresenter extends ReplyPresenter<OrgIntegralView> {
    private IntegralService mService;

    @Override
    public void attachView(OrgIntegralView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getPointsList(int type, String orgId, int page) {
        mView.setLoadingIndicator(true);
        HttpClientUtil.subscribe(
                mService.getPointsList(token(""), type, orgId, page),
                new Observer<ResponseMessage<OrgIntegralListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<OrgIntegralListBean> response) {
                        if (response.statusCode == 0 && response.data != null) {
                            mView.DatalistSucceed(response.data);
                        } else {
                            mView.dataListDefeated(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                });
    }
}
