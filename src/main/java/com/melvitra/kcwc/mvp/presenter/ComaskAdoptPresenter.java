/*
 * Sends two answer actions, adopting and deleting an answer, to the ask service and reports each
 * result to the attached view. attachView must run first, since it stores the view and fetches the
 * service that both request methods use. Each request goes through
 * HttpClientUtil.subscribeWithAction, with a consumer that turns the loading indicator on. A
 * status code of 0 counts as success, and any other code passes the server message to the matching
 * failure callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ComaskAdoptPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Describe: 问答相关界面实现
 */

public class ComaskAdoptPresenter extends WrapPresenter<ComaskAdoptPresenterView> {
    /**
     * Null until attachView runs, so calling postAdopt or delanswer earlier throws a
     * NullPointerException.
     */
    private IaskService mService;

    private ComaskAdoptPresenterView mView;

    @Override
    public void attachView(ComaskAdoptPresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getIaskervice();
    }


    /**
     * 采纳回答
     *
     * @param answerid
     * @param aid
     */
    public void postAdopt(String answerid, int aid) {
        HttpClientUtil.subscribeWithAction(mService.postAdopt(answerid, aid), new Observer<ResponseMessage>() {

            @Override
            public void onSubscribe(Disposable s) {
                // Hands the disposable to the base presenter so that detachView can release it
                // through unDispose.
                addSubscription(s);
            }

            @Override
            public void onNext(ResponseMessage data) {
                // For example, a statusCode of 1 sends statusMessage to showAdoptFailed instead of
                // reporting success.
                if (data.statusCode == 0) {
                    mView.showAdoptSuccess();
                } else {
                    mView.showAdoptFailed(data.statusMessage);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors only hide the indicator and show no failure message to the view.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                // onNext never hides the indicator, so it is cleared only here or in onError.
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 删除回答
     *
     * @param answerid
     * @param aid
     */
    public void delanswer(String answerid, int aid) {
        HttpClientUtil.subscribeWithAction(mService.delanswer(answerid, aid), new Observer<ResponseMessage>() {


            @Override
            public void onSubscribe(Disposable s) {
                addSubscription(s);
            }

            @Override
            public void onNext(ResponseMessage data) {
                // Same status rule as postAdopt: only 0 counts as a successful delete.
                if (data.statusCode == 0) {
                    mView.showDelanserSuccess();
                } else {
                    mView.showDelanserFailed(data.statusMessage);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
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
