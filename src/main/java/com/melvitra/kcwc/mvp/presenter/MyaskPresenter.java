/*
 * Loads the current user's ask list from IaskService into MyaskPresenterView, showing both a page
 * of entries and the total count from the pagination block. The two overloads differ in the year
 * they send and in whether they drive the loading indicator. detachView hands cleanup to the base
 * unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MyaskPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class MyaskPresenter extends WrapPresenter<MyaskPresenterView> {

    private IaskService mSevice;
    private MyaskPresenterView mView;

    @Override
    public void attachView(MyaskPresenterView view) {
        mView = view;
        // mSevice is null until attachView runs, so getMyAskList must not be called before it.
        mSevice = ServiceFactory.getIaskervice();
    }

    public void getMyAskList(String userId, int tab, int page, int pageSize) {
        // This overload sends 0 for year and uses plain subscribe, so the loading indicator is not
        // touched and an error leaves the view as it is.
        HttpClientUtil.subscribe(mSevice.getMyAskList(userId, tab, 0, page, pageSize), new Observer<ResponseMessage<IaskHomeModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<IaskHomeModel> homeModelResponseMessage) {
                // Only status 0 updates the view; the list and pagination.count come from the same
                // data object, so a page and its total are shown together.
                if (homeModelResponseMessage.statusCode==0) {
                    mView.showMyAskList(homeModelResponseMessage.getData().list);
                    mView.showAskCount(homeModelResponseMessage.getData().pagination.count);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    public void getMyAskList(String userId, int tab,int year, int page, int pageSize) {
        // Year-aware overload: the Consumer turns the indicator on, and both onError and
        // onComplete turn it off, so it is cleared whichever way the request ends.
        HttpClientUtil.subscribeWithAction(mSevice.getMyAskList(userId, tab, year, page, pageSize), new Observer<ResponseMessage<IaskHomeModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<IaskHomeModel> homeModelResponseMessage) {
                if (homeModelResponseMessage.statusCode==0) {
                    mView.showMyAskList(homeModelResponseMessage.getData().list);
                    mView.showAskCount(homeModelResponseMessage.getData().pagination.count);
                }
            }

            @Override
            public void onError(Throwable e) {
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
