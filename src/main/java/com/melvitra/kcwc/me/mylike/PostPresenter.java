/*
 * Fetches one page of liked items through MyLikeService and reports the outcome to a
 * PostPresenterView. attachView must run before getData, since it stores the view and obtains the
 * service. Each request's Disposable is collected with addSubscription, and detachView calls
 * unDispose.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.me.favourite.FavouriteModel;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PostPresenter extends WrapPresenter<PostPresenterView> {
    private MyLikeService mService;
    private PostPresenterView mView;

    @Override
    public void attachView(PostPresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getMyLikeService();
    }


    /**
     * Receives the parameter map built by the fragment's onRequst.
     */
    public void getData(HashMap<String, String> header) {
        HttpClientUtil.subscribeWithAction(mService.getFavouriteDatas(header), new Observer<ResponseMessage<FavouriteModel>>() {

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
                // On an error the indicator is cleared first, then showLoadingTasksError shows the
                // empty layout on page 1 and toasts.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<FavouriteModel> responseMessage) {
                // statusCode 0 counts as success; any other code is turned into a string and
                // passed with the status message to onPageFailure.
                if (responseMessage.statusCode == 0) {
                    mView.onPageSuccess(responseMessage.data);
                } else {
                    mView.onPageFailure(responseMessage.statusCode + "", responseMessage.statusMessage);
                }
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // This extra action turns the indicator on; onComplete and onError turn it off.
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {

        unDispose();
    }

}
