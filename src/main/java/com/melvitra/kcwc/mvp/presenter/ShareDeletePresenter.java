/*
 * Asks the share-delete service to delete a post for a user and reports the outcome to
 * ShareDeleteView. attachView assigns the service and view, so it must run before shareDelete or
 * the request dereferences a null service. The request goes through
 * HttpClientUtil.subscribeWithAction with an observer that registers its disposable with
 * WrapPresenter, treats statusCode 0 as success and any other code as failure with statusMessage,
 * and switches the loading indicator off on completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ShareDeleteModel;
import com.melvitra.kcwc.mvp.model.ShareDeleteService;
import com.melvitra.kcwc.mvp.view.ShareDeleteView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShareDeletePresenter extends WrapPresenter<ShareDeleteView> {

    /**
     * Both fields are set only in attachView and stay null until it runs.
     */
    ShareDeleteView mView;
    ShareDeleteService mService;

    @Override
    public void attachView(ShareDeleteView view) {
        mService = ServiceFactory.getShareDeleteService();
        mView = view;
    }

    public void shareDelete(String postId, String uid) {
        Observable<ShareDeleteModel> observable = mService.getShareDelete(postId, uid);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ShareDeleteModel>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // An error only clears the indicator; no failure callback reaches the view on this
                // path.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ShareDeleteModel model) {
                if (model.statusCode == 0) {
                    mView.shareDeleteSuccess();
                } else {
                    mView.shareDeleteFail(model.statusMessage);
                }
            }
        }, new Consumer() {
            // The third argument to subscribeWithAction; this action switches the loading
            // indicator on.
            @Override
            public void accept(Object o) {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
