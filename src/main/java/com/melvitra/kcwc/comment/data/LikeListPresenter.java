/*
 * Fetches one page of the users who liked an object and reports it to a LikeListLoader. setView or
 * attachView must run before loadLikeList, which reads the view's context for the token and uses
 * the service stored there. A response with status 0 goes to onPageSuccess, other codes go to
 * onPageFailure, and transport errors go to showLoadingTasksError.
 */
package com.melvitra.kcwc.comment.data;

import android.support.annotation.NonNull;

import com.melvitra.kcwc.comment.callback.LikeListLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *  点赞人列表
 */

public class LikeListPresenter extends WrapPresenter {

    LikeListLoader view;
    private CommentService likeService;

    @Override
    public void attachView(Object v) {
        setView((LikeListLoader) v);
    }

    public void setView(LikeListLoader v) {
        this.view = v;
        likeService = ServiceFactory.getCommentService();
    }


    /**
     * No page size is sent, the token is the last argument, and page is sent as a string, so page
     * 2 becomes "2".
     */
    public void loadLikeList(String objId, String type, int page ) {

        HttpClientUtil.subscribeWithAction(likeService.getLikeList(objId, type, page + "", UserUtil.getUserToken(view.getContext())), new Observer<ResponseMessage<LikeListModel>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<LikeListModel> value) {
                onMessage(value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The loading indicator is cleared here as well as in onComplete.
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            // statusCode is joined to an empty string to form the code passed to onPageFailure, so
            // 500 becomes "500".
            public void onMessage(ResponseMessage<LikeListModel> value) {
                if (value.statusCode == 0) {
                    view.onPageSuccess(value.data);
                } else {
                    view.onPageFailure(value.statusCode + "", value.statusMessage);
                }
            }
        }, new Consumer<Object>() {
            // Sets the loading indicator on through the action given to subscribeWithAction, while
            // onComplete and onError turn it off.
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });

    }

}
