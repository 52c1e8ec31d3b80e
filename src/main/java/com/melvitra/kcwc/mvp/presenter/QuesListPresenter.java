/*
 * Loads one page of the question-and-answer list and passes it to the view. getQuesList turns its
 * int filters into a string map, leaves out cate_id, car_id and car_series_id when they are 0, and
 * always sends brand_id, order, page and pageSize. The request is sent with
 * HttpClientUtil.subscribeWithAction: its start action turns the loading indicator on, and
 * completion or error turns it off. attachView must be called before getQuesList, and detachView
 * disposes the subscriptions registered during loading.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.QuesListPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * @类描述：问答list
 */
public class QuesListPresenter extends WrapPresenter<QuesListPresenterView> {
    private QuesListPresenterView mView;

    private IaskService mService;

    /**
     * Stores the view and fetches the service without calling the base attachView; getQuesList
     * depends on both fields being set here.
     */
    @Override
    public void attachView(QuesListPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void getQuesList(int brandid, int cateid, int carSeriesId, int car_id, int order, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // brand_id is always sent, so a brand of 0 goes out as "0" rather than being left out like
        // the other id filters.
        map.put("brand_id", brandid + "");
        if (cateid != 0) map.put("cate_id", cateid + "");
        if (car_id != 0) map.put("car_id", car_id + "");
        map.put("order", order + "");
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");

        // A series id of 0 is treated as no series filter and left out of the request.
        if(carSeriesId != 0){
            map.put("car_series_id",carSeriesId + "");
        }

        HttpClientUtil.subscribeWithAction(mService.getQuesList(map), new Observer<ResponseMessage<IaskHomeModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<IaskHomeModel> response) {
                // Only status 0 reaches the view; any other status shows nothing, and the
                // indicator is still cleared by onComplete.
                if (0 == response.statusCode) {
                    mView.showQuesList(response.getData());
                }

            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        // Disposes the subscriptions registered in onSubscribe so a pending list request no longer
        // calls back into the detached view.
        unDispose();
    }
}
