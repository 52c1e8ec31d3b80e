/*
 * Fetches a paged list of recommended trip books and hands that list to a TripBookFindView.
 * attachView stores the view and gets the service from ServiceFactory, so it must run before
 * getRecomTripBookList or both fields are still null. The request goes through
 * HttpClientUtil.subscribeWithAction, whose extra Consumer switches the loading indicator on;
 * completion or an error switches it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TripBookModel;
import com.melvitra.kcwc.mvp.model.TripBookService;
import com.melvitra.kcwc.mvp.view.TripBookFindView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TripBookRecomPresneter extends WrapPresenter<TripBookFindView> {
    private TripBookFindView mView;
    private TripBookService mService;


    @Override
    public void attachView(TripBookFindView view) {
        this.mView = view;
        mService = ServiceFactory.getTripBookService();
    }


    /**
     * The three arguments go unchanged to getripBookRecomenList, and only the list field of the
     * response data reaches the view.
     */
    public void getRecomTripBookList(String recommend,String _sort,int page){
        HttpClientUtil.subscribeWithAction(mService.getripBookRecomenList(recommend,_sort,page), new Observer<ResponseMessage<TripBookModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the indicator is cleared; no list is passed to the view.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<TripBookModel> tripBookModeResponseMessage) {
                mView.showTripBookList(tripBookModeResponseMessage.getData().list);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
