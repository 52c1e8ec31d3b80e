/*
 * Fetches one page of self-drive filter data for a type and shows it on SelfDriveFilterView. The
 * page number and page size are passed to SelfDriveFilterService as strings, without being parsed.
 * attachView sets the view and the service and must run first; the loading indicator is turned on
 * by the Consumer action and off in onComplete.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SelfDriveFilterModel;
import com.melvitra.kcwc.mvp.model.SelfDriveFilterService;
import com.melvitra.kcwc.mvp.view.SelfDriveFilterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SelfDriveFilterPresenter extends WrapPresenter<SelfDriveFilterView> {

    private SelfDriveFilterView mView;
    private SelfDriveFilterService mService;

    @Override
    public void attachView(SelfDriveFilterView view) {
        mView = view;

        mService = ServiceFactory.getSelfDriveFilterService();
    }
    public void getFilterData(String type,String page,String pageSize) {
        Observable<ResponseMessage<SelfDriveFilterModel>> observable = mService.getFilterData(type,page,pageSize);

        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<SelfDriveFilterModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Reports the error with showLoadingTasksError; setLoadingIndicator(false) is
                // called only from onComplete.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<SelfDriveFilterModel> value) {
                // Only status 0 delivers data; any other status makes no view call, so the screen
                // is left unchanged.
                if (value.statusCode == 0) {
                    mView.showSelfDriveFilter(value.data);
                }

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            // Raw Consumer; its argument is ignored and it only turns the indicator on.
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
