package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApplyListService;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.RelationBean;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Follow, unfollow and follow-relation requests of an activity's or sale's author, and the review
 * of an application, for views that take ApplyView callbacks (same requests as
 * ApplyListPlusPresenter).
 */
public class ApplyListPresenter extends WrapPresenter<ApplyView> {

    private ApplyView mView;
    private ApplyListService mService;

    @Override
    public void attachView(ApplyView v) {
        mService = ServiceFactory.getApplyListService();
        mView = v;
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * num is handed back unchanged with the result, so the view can tell which item the reply
     * belongs to.
     */
    public void getFollow(String token, final String id, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getFollow(token, id), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // These BaseBean replies are checked by code rather than statusCode. A failed
                // follow shows a fixed message instead of the server's msg.
                if (baseBean.code == 0) {
                    mView.dataFollowSucceed(num, id, "关注成功");
                } else {
                    mView.dataListDefeated("关注失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared here as well because RxJava never calls onComplete
                // after onError.
                mView.dataListDefeated("网络异常，稍候再试！");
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
     * Unfollow uses the same flow as getFollow, with its own messages.
     */
    public void getCancel(String token, final String id, final int num) {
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
                    mView.dataListDefeated("取消关注失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dataListDefeated("网络异常，稍候再试！");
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

    public void getFollowRelation(String token, String user_id, final int num) {
        HttpClientUtil.subscribeWithAction(mService.getFollowRelation(token, user_id), new Observer<RelationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(RelationBean relationBean) {
                if (relationBean.code == 0) {
                    // With code 0, data is expected to be present; its relation value is passed
                    // along with num.
                    mView.dataFollowRelationSucceed(num, relationBean.data.relation);
                } else {
                    mView.dataListDefeated(relationBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dataListDefeated("网络异常，稍候再试！");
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
     * status is sent to the server. On success it is handed back with num so the view can apply
     * the new state to that item.
     */
    public void getCheck(int userId, String apply_id, final int status, final int num) {
        // The reviewer is the signed-in user; the request carries that user's token.
        String token = UserUtil.getToken(mView.getContext());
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
                    mView.dataListDefeated(baseBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dataListDefeated("网络异常，稍候再试！");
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
