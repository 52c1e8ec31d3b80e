/*
 * Runs the network calls behind an application list screen: loading the list, following and
 * unfollowing users, checking the follow relation, and approving or rejecting applications. Every
 * request goes through HttpClientUtil.subscribeWithAction, which gets an Observer plus a Consumer
 * that turns the view's loading indicator on. onComplete or onError turns the indicator off again.
 * Each Disposable is registered with addSubscription so that detaching can release it. Results go
 * back to the view together with the caller's num index, so the view can update the matching row.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApplyListModel;
import com.melvitra.kcwc.mvp.model.ApplyListService;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.RelationBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ApplyListPlusView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ApplyListPlusPresenter extends WrapPresenter<ApplyListPlusView> {

    private ApplyListPlusView mView;
    /**
     * Set in attachView, so calling any request before attachView fails on a null service.
     */
    private ApplyListService mService;

    @Override
    public void attachView(ApplyListPlusView v) {
        mService = ServiceFactory.getApplyListService();
        mView = v;
    }

    public void getApplyList(String token, String id) {
        HttpClientUtil.subscribeWithAction(mService.getApplyLists(token, id), new Observer<ResponseMessage<ApplyListModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ApplyListModel> mResponseMessage) {
                // This endpoint wraps its result in ResponseMessage, so success is statusCode 0
                // and a failure shows the server's statusMessage.
                if (mResponseMessage.statusCode == 0) {
                    mView.applyListSuccess(mResponseMessage.data);
                } else {
                    mView.applyListFail(mResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error shows the view's load-error state instead of a message, and
                // clears the spinner because onComplete will not run after an error.
                e.printStackTrace();
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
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
     * num is passed back unchanged with the id so the view can mark that row as followed. A
     * non-zero code shows a fixed failure text, not the server's message.
     */
    public void getFollow(String token, String id, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getFollow(token, id), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // BaseBean responses report success through code rather than statusCode.
                if (baseBean.code == 0) {
                    mView.dataFollowSucceed(num, id, "关注成功");
                } else {
                    mView.applyListFail("关注失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.applyListFail("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * This is the same flow as getFollow against the cancel endpoint, with unfollow texts. It
     * reuses dataFollowSucceed, so the view tells follow and unfollow apart only by the message.
     */
    public void getCancel(String token, String id, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getCancel(token, id), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code == 0) {
                    mView.dataFollowSucceed(num, id, "取消关注成功");
                } else {
                    mView.applyListFail("取消关注失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.applyListFail("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * Passes the server's relation value for user_id to the view at row num. A non-zero code shows
     * the server's msg.
     */
    public void getFollowRelation(String token, String user_id, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getFollowRelation(token, user_id), new Observer<RelationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(RelationBean relationBean) {
                if (relationBean.code == 0) {
                    // The code reads data.relation only when code is 0.
                    mView.dataFollowRelationSucceed(num, relationBean.data.relation);
                } else {
                    mView.applyListFail(relationBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.applyListFail("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * On success it returns the requested status, not a value from the response, so the view
     * applies the status it asked for to row num.
     */
    public void getCheck(String token, String apply_id, int status, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getCheck(token, apply_id, status), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code == 0) {
                    mView.dataCheckSucceed(num, status);
                } else {
                    mView.applyListFail(baseBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.applyListFail("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * This variant also sends match_id and reads a ResponseMessage whose list payload is ignored.
     * Only statusCode decides between dataCheckSucceed and a failure message.
     */
    public void getNewCheck(String token, String apply_id, int status, final int num, String match_id) {
        HttpClientUtil.subscribeWithAction(mService.getNewCheck(token, apply_id, status, match_id), new Observer<ResponseMessage<List<Object>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<Object>> mResponseMessage) {
                if (mResponseMessage.statusCode == 0) {
                    mView.dataCheckSucceed(num, status);
                } else {
                    mView.applyListFail(mResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, a transport error here only clears the loading
                // indicator, and no message reaches the view.
                mView.setLoadingIndicator(false);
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
