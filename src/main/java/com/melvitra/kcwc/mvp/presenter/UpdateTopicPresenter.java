/*
 * Sends edits to a topic's cover, title and description and reports the outcome to an
 * UpdateTopicView. attachView stores the view and a TopicCommonDetailService and must run before
 * updateTopic. The call goes through subscribeWithAction, whose Consumer switches the loading
 * indicator on; completion switches it off, and the response code picks the success or failure
 * callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.UpdateTopicView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdateTopicPresenter extends WrapPresenter<UpdateTopicView> {

    private UpdateTopicView mView;
    private TopicCommonDetailService mService;

    @Override
    public void attachView(UpdateTopicView view) {
        this.mView = view;
        mService = ServiceFactory.getTopicCommonDetailService();
    }

    /**
     * The parameters are final so the anonymous observer can read them; isCover is never sent to
     * the server and only travels back to the view, while title is sent but not passed back.
     */
    public void updateTopic(final String id_token,final String coverUrl, final String title, final String description, final boolean isCover) {


        HttpClientUtil.subscribeWithAction(mService.updateTopic(id_token,coverUrl, title, description), new Observer<BaseArryBean>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(BaseArryBean listBeanResponseMessage) {
                // Code 0 means success; any other code passes the server's msg to updateTopicFail.
                if (listBeanResponseMessage.code == 0) {
                    mView.updateTopicSuccess(listBeanResponseMessage, coverUrl, description, isCover);
                } else {
                    mView.updateTopicFail(listBeanResponseMessage.msg, coverUrl, description, isCover);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
