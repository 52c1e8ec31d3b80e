/*
 * Loads an existing roadbook for editing from RoadBookService and hands it to RoadBookEditView.
 * The single request method uses subscribeWithAction: a Consumer switches the loading indicator
 * on, and onComplete or onError switches it off. The Disposable is handed to addSubscription.
 * attachView must be called first, since it sets mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookModel;
import com.melvitra.kcwc.mvp.model.RoadBookService;
import com.melvitra.kcwc.mvp.view.RoadBookEditView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class RoadBookEditPresenter extends WrapPresenter<RoadBookEditView> {

    private RoadBookEditView mView;
    private RoadBookService mService;

    @Override
    public void attachView(RoadBookEditView view) {
        mView = view;
        mService = ServiceFactory.getRoadBookService();
    }


    /**
     * Both ids are forwarded unchanged. On statusCode 0 the fetched RoadBookModel goes to
     * showEditSuccess. Other codes make no view call apart from the indicator reset in onComplete.
     */
    public void getRoadBookEdit(String userId, String recruitmentId) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookEdit(userId, recruitmentId), new Observer<ResponseMessage<RoadBookModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<RoadBookModel> value) {
                if (value.statusCode == 0) {
                    mView.showEditSuccess(value.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared before the generic error appears, and the exception
                // details are dropped.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
