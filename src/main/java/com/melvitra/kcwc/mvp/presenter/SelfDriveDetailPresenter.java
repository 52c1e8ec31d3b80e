/*
 * Loads one self-drive item's detail by id and shows it on SelfDriveDetailView. The loading
 * indicator is turned on by the Consumer action passed to HttpClientUtil.subscribeWithAction and
 * turned off in onComplete. attachView sets the service and the view and must run before
 * getSelfDriveDetail.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SelfDriveDetailModel;
import com.melvitra.kcwc.mvp.model.SelfDriveDetailService;
import com.melvitra.kcwc.mvp.view.SelfDriveDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SelfDriveDetailPresenter extends WrapPresenter<SelfDriveDetailView> {

    private SelfDriveDetailService mService;
    private SelfDriveDetailView mView;

    @Override
    public void attachView(SelfDriveDetailView view) {
        mService = ServiceFactory.getSelfDriveDetailService();
        mView = view;
    }

    public void getSelfDriveDetail(String type,int id,String form,String position) {
        Observable<ResponseMessage<SelfDriveDetailModel>> observable = mService.getSelfDriveDetail(type,id,form,position);

        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<SelfDriveDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported with showLoadingTasksError; setLoadingIndicator(false) is
                // called only from onComplete.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<SelfDriveDetailModel> value) {
                // Only status 0 delivers data; a non-zero status makes no view call at all, so the
                // screen keeps whatever it showed before.
                if (value.statusCode == 0) {
                    mView.showSelfDriveDetail(value.data);
                }

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            // Raw Consumer; it ignores its argument and only turns the indicator on.
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
