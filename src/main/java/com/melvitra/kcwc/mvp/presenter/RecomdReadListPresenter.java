/*
 * Loads one page of recommended-reading articles for a RecomdReadLiSTPresenterView, filtered by
 * keywords, username, type and id. attachView stores the view and the VehicleService that
 * getRecmReadList needs. The request runs through HttpClientUtil.subscribeWithAction. Its Consumer
 * shows the loading indicator only when the caller asks for it, while onComplete or onError always
 * hide it. detachView disposes the subscriptions registered in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RecmdReadListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.RecomdReadLiSTPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecomdReadListPresenter extends WrapPresenter<RecomdReadLiSTPresenterView> {
    private VehicleService               mService;
    private RecomdReadLiSTPresenterView mView;

    @Override
    public void attachView(RecomdReadLiSTPresenterView view) {
        mView = view;
        mService = ServiceFactory.getVehicleService();
    }

    /**
     * isShowLoading is never sent to the server. The other arguments are forwarded in order, with
     * pagesize following page.
     */
    public void getRecmReadList(String keywords, String username, int type, int id, int page,
            boolean isShowLoading, int pagesize) {
        HttpClientUtil.subscribeWithAction(
                mService.getRecmReadList(keywords, username, type, id, page, pagesize),
                new Observer<ResponseMessage<RecmdReadListModel>>() {

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<RecmdReadListModel> responseMessage) {
                        // On status 0, passes the page's list and pagination.count, which the view
                        // receives as the total count. Other codes show nothing, but onComplete
                        // still hides the indicator.
                        if (responseMessage.statusCode == 0) {
                            RecmdReadListModel item = responseMessage.getData();
                            mView.showReadList(item.list, item.pagination.count);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // When false, for a load without a spinner, the indicator is not turned
                        // on, yet onComplete and onError still call setLoadingIndicator(false).
                        if (isShowLoading) {
                            mView.setLoadingIndicator(true);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
