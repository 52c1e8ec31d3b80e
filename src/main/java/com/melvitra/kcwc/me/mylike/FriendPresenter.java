/*
 * Loads one page of followed users from MyLikeService and reports the result to a
 * FriendPresenterView. attachView must run before getData, because it sets both the view and the
 * service. Each request's Disposable is kept so that detachView can cancel it.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FriendPresenter extends WrapPresenter<FriendPresenterView> {

    private MyLikeService mService;
    private FriendPresenterView mView;


    @Override
    public void attachView(FriendPresenterView friendPresenterView) {
        mView = friendPresenterView;
        mService = ServiceFactory.getMyLikeService();
    }

    /**
     * @param userId   用户的id
     * @param curPage  当前分页数
     * @param pageSize 分页大小
     * @param token    用户登录的令牌
     */
    public void getData(String userId, int curPage, int pageSize, String token, int order) {


        // The extra Consumer turns the loading indicator on, and onComplete or onError turns it
        // off again.
        HttpClientUtil.subscribeWithAction(mService.getAttentionList(userId, curPage, pageSize, token, order), new Observer<ResponseMessage<AttentionDataModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so that unDispose in detachView can cancel this request.
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable t) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<AttentionDataModel> responseMessage) {
                // statusCode 0 means success. Any other code goes to onPageFailure as text with
                // the server's message, so 401 becomes "401".
                if (responseMessage.statusCode == 0) {
                    mView.onPageSuccess(responseMessage.data);
                } else {
                    mView.onPageFailure(responseMessage.statusCode + "", responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
