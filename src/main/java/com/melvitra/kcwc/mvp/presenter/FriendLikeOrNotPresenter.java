/*
 * Sends three friend actions for the attached view (like, dislike and reset), each as one request
 * through HttpClientUtil.subscribeWithAction, and turns each reply into a view callback.
 * attachView must run first: it stores the view and fetches the three services from
 * ServiceFactory, and until then those fields are null, so any post call would throw a
 * NullPointerException. Each request's Disposable goes to WrapPresenter's addSubscription. A
 * statusCode of 0 counts as success and any other value as failure.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.FriendDislikeService;
import com.melvitra.kcwc.mvp.model.FriendLikeService;
import com.melvitra.kcwc.mvp.model.FriendResetService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FriendLikeOrNotPresenter extends WrapPresenter<FriendLikeOrNotView> {
    /**
     * Read by the callbacks when a reply arrives, not when the request is sent.
     */
    FriendLikeOrNotView mView;
    FriendLikeService likeService;
    FriendDislikeService dislikeService;
    FriendResetService friendResetService;

    @Override
    public void attachView(FriendLikeOrNotView view) {
        mView = view;
        likeService = ServiceFactory.getFriendLikeService();
        dislikeService = ServiceFactory.getFriendDislikeService();
        friendResetService = ServiceFactory.getFriendResetService();
    }

    public void postFriendLike(String token, String userid, String ouid, String type, String oid, String ic_id) {
        // All six arguments are forwarded to the like service unchanged; nothing is checked here,
        // so null or empty strings reach the service as given.
        HttpClientUtil.subscribeWithAction(likeService.postFriendLike(token, userid, ouid, type, oid, ic_id),
                new Observer<ResponseMessage<AddFollowModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<AddFollowModel> value) {
                        // On success the reply's data goes to showSuccess with a fixed 1 as the
                        // second argument, while the dislike path reports its own success through
                        // showDislikeSuccess(0).
                        if (value.statusCode == 0) {
                            mView.showSuccess(value.data, 1);
                        } else {
                            mView.showFail(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure lands in the same showFail as a server-side refusal,
                        // so the view cannot tell them apart; getMessage may return null for some
                        // exceptions.
                        mView.showFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                new Consumer() {
                    // The action and the onComplete callbacks are empty, so these
                    // three requests never change the view's loading indicator.
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
    }

    public void postFriendDislike(String token, String userid, String ouid) {

        // Only token, userid and ouid are sent; the reply body is typed as Object and never read,
        // only its statusCode.
        HttpClientUtil.subscribeWithAction(dislikeService.postFriendDislike(token, userid, ouid),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> value) {
                        if (value.statusCode == 0) {
                            mView.showDislikeSuccess(0);
                        } else {
                            mView.showFail(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });

    }

    public void postFriendReset(String token, String userid) {
        HttpClientUtil.subscribeWithAction(friendResetService.postFriendReset(token, userid),
                new Observer<ResponseMessage<List<Object>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<Object>> value) {
                        if (value.statusCode == 0) {
                            mView.showResetSuccess();
                        } else {
                            // The whole response, not just its message, goes to showResetFail, so
                            // the view can read statusCode and statusMessage itself.
                            mView.showResetFail(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error has no response, so showResetFail gets null here; any
                        // showResetFail implementation has to accept null as well as a failed
                        // response.
                        mView.showResetFail(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
    }

}
