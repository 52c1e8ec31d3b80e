/*
 * Requests test-drive details for one item and hands the result to the view, turning the loading
 * indicator on through the Consumer argument and off on completion. attachView has to run first,
 * because it supplies the service and view both used here; without it the request line
 * dereferences a null service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TestDriveDetailModel;
import com.melvitra.kcwc.mvp.model.TestDriveDetailService;
import com.melvitra.kcwc.mvp.view.TestDriveDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TestDriveDetailPresenter extends WrapPresenter<TestDriveDetailView> {
    private TestDriveDetailService mService;
    private TestDriveDetailView mView;

    @Override
    public void attachView(TestDriveDetailView view) {
        mService = ServiceFactory.getTestDriveDetailService();
        mView = view;
    }

    public void getTestDriveDetail(String type,int testa_id,String fengge,String biansuxiang) {
        // The four arguments go to the service unchanged and in the same order; testa_id is the
        // only numeric one.
        Observable<ResponseMessage<TestDriveDetailModel>> observable = mService.getTestDriveDetail(type,testa_id,fengge,biansuxiang);

        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<TestDriveDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<TestDriveDetailModel> value) {
                // Only statusCode 0 reaches showTestDriveDetail; other codes are ignored without a
                // view call, leaving the view unchanged.
                if (value.statusCode == 0) {
                    mView.showTestDriveDetail(value.data);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A request that fails outright is reported through showLoadingTasksError, not
                // through the success callback.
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
