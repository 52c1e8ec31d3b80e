/*
 * Fetches one page of comments for an object and reports it to a CommentListLoader. attachView or
 * setView must run first, because it stores the view and obtains the comment service that
 * loadCommentList uses. The request goes through HttpClientUtil.subscribeWithAction with an
 * Observer whose callbacks drive the view. A status code of zero passes the page data to
 * onPageSuccess, any other code goes to onPageFailure, and a transport error goes to
 * showLoadingTasksError.
 */
package com.melvitra.kcwc.comment.data;

import android.support.annotation.NonNull;

import com.melvitra.kcwc.comment.callback.CommentListLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Describe: 评论列表表现层
 */
public class CommentListPresenter2 extends WrapPresenter {


    CommentListLoader view;
    private CommentService commentService;

    /**
     * Casts to CommentListLoader, so any other view type throws ClassCastException.
     */
    @Override
    public void attachView(Object v) {
        setView((CommentListLoader) v);
    }

    /**
     * Fetches a CommentService from ServiceFactory on every call, so attaching a view again also
     * replaces the service.
     */
    public void setView(CommentListLoader v) {
        this.view = v;
        commentService = ServiceFactory.getCommentService();
    }


    public void loadCommentList(String objId, String addtime, String updtime, int page) {

        // Requests one page of 20 comments of type "car", using the token from the view's context.
        // The trailing Consumer turns the loading indicator on; onComplete and onError turn it off.
        HttpClientUtil.subscribeWithAction(commentService.getCommentList(UserUtil.getUserToken(view.getContext()), objId, addtime, updtime, "car", page, 20), new Observer<ResponseMessage<CommentModel>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<CommentModel> value) {
                onMessage(value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The loading indicator is cleared on this path as well as in onComplete.
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            // A status of 0 counts as success. For example, status 1001 with message m ends in
            // onPageFailure("1001", m), with the code turned into a string by concatenation.
            public void onMessage(ResponseMessage<CommentModel> value) {
                if (value.statusCode == 0) {
                    view.onPageSuccess(value.data);
                } else {
                    view.onPageFailure(value.statusCode + "", value.statusMessage);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });

    }
}
