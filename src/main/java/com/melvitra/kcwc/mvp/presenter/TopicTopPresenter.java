/*
 * Pins or unpins a topic through the topic detail service and tells the view which position was
 * affected. attachView must run first to set the view and the service. The response is a
 * BaseArryBean checked by its code field: 0 calls topicTopSuccess with the bean and the caller's
 * position, and any other code calls topicTopFail with msg.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.TopicTopView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 话题置顶
 */

public class TopicTopPresenter extends WrapPresenter<TopicTopView> {

    private TopicTopView mView;
    private TopicCommonDetailService mService;

    @Override
    public void attachView(TopicTopView view) {
        mView = view;
        mService = ServiceFactory.getTopicCommonDetailService();
    }


    /**
     * 话题置顶（取消置顶）
     *
     * @param token
     * @param topicId
     * @param signIn
     * @param position
     */

    public void topicTop(String token, String topicId, String signIn, int position) {
        // The signIn argument is passed to the service as it is, and this presenter never inspects
        // it.
        Observable<BaseArryBean> observable = mService.topicTop(token, topicId, signIn);
        HttpClientUtil.subscribeWithAction(observable, new Observer<BaseArryBean>() {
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
            public void onNext(BaseArryBean value) {
                if (value.code == 0) {
                    // position is not sent with the request; the observer captures it and passes
                    // it back unchanged, so the view knows which item the result belongs to.
                    mView.topicTopSuccess(value, position);
                } else {
                    mView.topicTopFail(value.msg);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);

            }
        });
    }
}
