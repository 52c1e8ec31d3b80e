/*
 * Drives a topic detail screen: loading the post list, applying to host the topic, and following
 * or unfollowing it, each as one service call whose result goes to a TopicCommonDetailView.
 * attachView must run first, since it sets the service and view that every method uses. The list
 * and host calls check statusCode or code for 0 and otherwise report to the view. Each observer
 * hands its Disposable to the parent presenter so it can be cancelled. Follow uses
 * HttpClientUtil.subscribe with no start action, while the others pass an action that turns the
 * loading indicator on.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailModel;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.TopicCommonDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class TopicCommonDetailPresenter extends WrapPresenter<TopicCommonDetailView>{
    private TopicCommonDetailService mService;
    /**
     * Set in attachView and read by every callback below.
     */
    private TopicCommonDetailView mView;

    @Override
    public void attachView(TopicCommonDetailView view) {
        this.mService = ServiceFactory.getTopicCommonDetailService();
        this.mView = view;
    }
    /**
     * 话题帖子明细数据
     */

    public void getTopicDetail(String topic_id,String brand_id,String sort,int page,int pagesize, String keyword,int has_mine,String token) {
        // Sends all paging and filter arguments to the service as given; results on status 0 go to
        // showTopicDetail, and other statuses make no view call.
        HttpClientUtil.subscribeWithAction(
                mService.getTopicDetail(topic_id,brand_id,sort,page,pagesize,keyword,has_mine,token), new Observer<ResponseMessage<TopicCommonDetailModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<TopicCommonDetailModel> response) {
                        if (response.statusCode == 0) {
                            mView.showTopicDetail(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * 申请主持
     */

    public void getApplyHost(String topicId,String token) {
        // Two outcomes reach the view here: code 0 calls applyHostSuccess, and any other code
        // passes the server's msg to applyHostFail.
        HttpClientUtil.subscribeWithAction(mService.getApplyHost(topicId,token), new Observer<BaseArryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseArryBean baseArryBean) {
                if (baseArryBean.code == 0) {//成功
                    mView.applyHostSuccess();
                }else{
                    mView.applyHostFail(baseArryBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures take this path, separate from the applyHostFail
                // branch above.
                mView.showLoadingTasksError();
            }
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 关注话题
     * */
    public void postTopicAttention(String topicId,String token) {
        // Uses subscribe instead of subscribeWithAction, so no start action turns the loading
        // indicator on for a follow request.
        HttpClientUtil.subscribe(mService.postTopicAttention(topicId,token), new Observer<BaseArryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseArryBean baseArryBean) {
                // Code 0 means the follow succeeded; any other code shows the server's msg through
                // showFail.
                if (baseArryBean.code == 0) {//成功
                    mView.attentionSuccess();

                }else{
                    mView.showFail(baseArryBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is reset and the failure is shown for a failed follow.
                mView.setLoadingIndicator(false);
                // Throwable.getMessage can return null, so showFail may get null here.
                mView.showFail(e.getMessage());

            }

            // Left empty: a successful follow never turned the indicator on, so there is nothing
            // to clear.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消关注
     * */
    public void postTopicCancelAttention(String topicId,String token) {
        // Unfollow: unlike follow, it goes through subscribeWithAction, so the action below turns
        // the indicator on and it is cleared on error or completion.
        HttpClientUtil.subscribeWithAction(mService.postTopicCancelAttention(topicId,token), new Observer<BaseArryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseArryBean baseArryBean) {
                if (baseArryBean.code == 0) {//成功
                    mView.cancelAttentionSuccess();
                }else{
                    // A non-zero code shows the server's msg and leaves the follow state as it
                    // was.
                    mView.showFail(baseArryBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                // The exception message may be null, as with follow.
                mView.showFail(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
