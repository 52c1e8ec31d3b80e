/*
 * Sends a request to apply for a topic through the topic detail service and reports the result to
 * a CommonView. attachView must run before postApplySupperTopic, because it sets both the service
 * and the view that the callbacks use. Each request's Disposable goes to addSubscription, and the
 * loading indicator is turned off again on completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.CommonView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApplySupperTopicPresenter extends WrapPresenter<CommonView> {

    private TopicCommonDetailService mService;
    private CommonView mView;

    @Override
    public void attachView(CommonView view) {
        mService = ServiceFactory.getTopicCommonDetailService();
        mView = view;
    }

    public void postApplySupperTopic(String option_id, String to_uid) {
        HttpClientUtil.subscribeWithAction(mService.postApplySupperTopic(option_id, to_uid), new Observer<BaseArryBean>() {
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
                // Errors end the stream without onComplete, so the indicator is cleared here as
                // well before the generic error is shown.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(BaseArryBean baseArryBean) {
                // A code of 0 counts as success; any other code passes the server's msg to
                // operateFail, so the view can show the reason.
                if (baseArryBean.code == 0) {
                    mView.operateSuccess();
                } else {
                    mView.operateFail(baseArryBean.msg);
                }
            }
        }, new Consumer<Object>() {
            // Shows the loading indicator when the request starts
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

}
