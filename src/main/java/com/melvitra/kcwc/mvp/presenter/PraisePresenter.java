/*
 * Sends like requests through CommentService and passes the resulting LikeBean to the view's
 * doPraseSuccess, together with a list position. There are three overloads. The token-only one
 * shows and clears the loading indicator and reports errors. The two overloads that take pos use
 * HttpClientUtil.subscribe without the extra action, so they never touch the indicator and give
 * the view no callback on error. In every overload, a non-zero status code shows the server's
 * statusMessage as a toast, and each Disposable goes to addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 点赞
 */
public class PraisePresenter extends WrapPresenter<PraisePresenterView> {
    private PraisePresenterView mView;
    private CommentService mService;

    @Override
    public void attachView(PraisePresenterView view) {
        mView = view;
        // attachView must run before any executePraise call, because the service is only assigned
        // here.
        mService = ServiceFactory.getCommentService();

    }

    /**
     * 点赞
     */
    public void executePraise(String targetId, String targetType, String token) {
        HttpClientUtil.subscribeWithAction(mService.executePraise(targetId, targetType,token),
                new Observer<ResponseMessage<LikeBean>>() {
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
                        // Errors go to showLoadingTasksError; the indicator is cleared here
                        // as well as in onComplete.
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onNext(ResponseMessage<LikeBean> responseMessage) {
                        if (0 == responseMessage.statusCode) {
                            // This overload has no position argument, so it passes -1, which lets
                            // the view tell it apart from list-item likes.
                            mView.doPraseSuccess(responseMessage.data, -1);
                        } else {
                            // Concatenating with "" turns a null statusMessage into the text
                            // "null" instead of passing null to the toast.
                            ToastUtil.showToast(mView.getContext(), "" + responseMessage.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    public void executePraise(String targetId, String targetType, String token,int pos) {
        // Unlike the first overload, this path does not go through subscribeWithAction, so the
        // loading indicator is never shown or cleared.
        HttpClientUtil.subscribe(mService.executePraise(targetId, targetType,token),
                new Observer<ResponseMessage<LikeBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseMessage<LikeBean> responseMessage) {
                        if (0 == responseMessage.statusCode) {
                            // The pos given by the caller is passed back unchanged, so the view
                            // can update that item, for example row 3 when pos is 3.
                            mView.doPraseSuccess(responseMessage.data, pos);
                        } else {
                            ToastUtil.showToast(mView.getContext(), "" + responseMessage.statusMessage);
                        }
                    }
                });
    }

    public void executePraise(String targetId, String targetType,int pos) {
        // Calls the two-argument executePraise on the service, so no token is sent with this
        // request.
        HttpClientUtil.subscribe(mService.executePraise(targetId, targetType),
                new Observer<ResponseMessage<LikeBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseMessage<LikeBean> responseMessage) {
                        if (0 == responseMessage.statusCode) {
                            mView.doPraseSuccess(responseMessage.data, pos);
                        } else {
                            ToastUtil.showToast(mView.getContext(), "" + responseMessage.statusMessage);
                        }
                    }
                });
    }


    @Override
    public void detachView() {
        // Calls unDispose from the base class and leaves mView set.
        unDispose();
    }
}
