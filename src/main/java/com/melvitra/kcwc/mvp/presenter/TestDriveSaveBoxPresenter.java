/*
 * Saves a self-drive form, passed as a map of field values, and reports success or failure to the
 * view. attachView must be called first to set the service and view. Unlike the fetch presenters,
 * a non-zero status here is surfaced to the view together with the server's message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TestDriveSaveBoxService;
import com.melvitra.kcwc.mvp.view.SelfDriveSaveBoxView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class TestDriveSaveBoxPresenter extends WrapPresenter<SelfDriveSaveBoxView> {


    private TestDriveSaveBoxService mService;
    private SelfDriveSaveBoxView mView;

    @Override
    public void attachView(SelfDriveSaveBoxView view) {
        mView = view;
        mService = ServiceFactory.getTestDriveSaveBoxService();
    }


    /**
     * The map is passed straight to the service; its keys and values decide what is sent.
     */
    public void saveBox(Map<String, Serializable> map) {
        Observable<ResponseMessage<Object>> observable = mService.saveBox(map);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    mView.saveSuccess();
                }else{
                    // statusMessage is forwarded as received, so the view shows whatever text the
                    // server returned.
                    mView.saveFail(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request that fails outright goes to showLoadingTasksError rather than
                // saveFail, so the view can tell a transport failure from a rejected save.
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
