/*
 * Sends a self-drive trip record to the server and reports the outcome to the attached view.
 * attachView has to run before saveBox, because it stores the view and gets the service from
 * ServiceFactory. saveBox passes each subscription to addSubscription so the base presenter can
 * track it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SelfDriveSaveBoxService;
import com.melvitra.kcwc.mvp.view.SelfDriveSaveBoxView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class SelfDriveSaveBoxPresenter extends
        WrapPresenter<SelfDriveSaveBoxView> {
    private SelfDriveSaveBoxView mView;
    private SelfDriveSaveBoxService mService;

    @Override
    public void attachView(SelfDriveSaveBoxView mView) {
        this.mView = mView;
        mService = ServiceFactory.getSelfDriveSaveBoxService();
    }

    /**
     * 保存自驾游信息
     *
     * @param map
     */
    public void saveBox(Map<String, Serializable> map) {
        HttpClientUtil
                .subscribeWithAction(mService.saveBox(map),
                        new Observer<ResponseMessage<Object>>() {
                            @Override
                            public void onComplete() {
                                mView.setLoadingIndicator(false);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showLoadingTasksError();
                            }

                            @Override
                            public void onNext(ResponseMessage<Object> data) {
                                // A status code of 0 counts as success. Any other code hands the
                                // server's statusMessage to saveFail, so the view can show the
                                // reason.
                                if (data.statusCode == 0) {
                                    mView.saveSuccess();
                                } else {
                                    mView.saveFail(data.statusMessage);
                                }
                            }
                        }, new Consumer() {

                            @Override
                            public void accept(Object arg0) throws Exception {
                                mView.setLoadingIndicator(true);
                            }
                        });
    }

}
