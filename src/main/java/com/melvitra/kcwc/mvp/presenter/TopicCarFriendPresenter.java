/*
 * Loads a topic's car-friend list from the topic detail service and passes it to a
 * TopicCarFriendView. attachView stores the view and obtains the service, so it must run before
 * either request method, or both fields are still null. Each request goes through
 * HttpClientUtil.subscribeWithAction with an observer and an action: the action turns the loading
 * indicator on, and the observer hands its Disposable to the parent presenter, shows data on
 * status 0, and reports errors.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicCarFriendModel;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.TopicCarFriendView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class TopicCarFriendPresenter extends WrapPresenter<TopicCarFriendView> {
    /**
     * Set only in attachView; shared by both request overloads.
     */
    private TopicCommonDetailService mService;
    /**
     * Kept in this class and used by every callback below instead of any view held by
     * WrapPresenter.
     */
    private TopicCarFriendView mView;

    @Override
    public void attachView(TopicCarFriendView view) {
        this.mView = view;
        mService = ServiceFactory.getTopicCommonDetailService();
    }

    /**
     * 话题车友接口
     *
     * @param brand_id 品牌id
     * @param topic_id 话题id
     * @param car_id 车系id
     * @param token token
     */
    public void getTopicCarFriend(String topic_id,String car_id, String brand_id, String token) {
        // First-page request: sends only topic, series, brand and token, with no cursor.
        HttpClientUtil.subscribeWithAction(
                mService.getTopicCarFriend(topic_id,car_id,brand_id, token), new Observer<ResponseMessage<TopicCarFriendModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the parent presenter cancel the request,
                        // for example when the view goes away.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<TopicCarFriendModel> response) {
                        // A non-zero status is dropped without a view call, so the view gets no
                        // data and no failure message for it.
                        if (response.statusCode == 0) {
                            mView.showTopicCarFriend(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the indicator turned on by the action passed below.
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
     * Paging overload: same callbacks as above, but it also passes lastid and the fixed string
     * "20" to the service, so later pages are requested from the last id the view holds.
     */
    public void getTopicCarFriend(String topic_id,String car_id, String brand_id, String token,String lastid) {
        HttpClientUtil.subscribeWithAction(
                mService.getTopicCarFriend(topic_id,car_id,brand_id, token,lastid,"20"), new Observer<ResponseMessage<TopicCarFriendModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<TopicCarFriendModel> response) {
                        if (response.statusCode == 0) {
                            // Each page goes to the same showTopicCarFriend, so the view must
                            // decide whether to replace or append.
                            mView.showTopicCarFriend(response.data);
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
}
