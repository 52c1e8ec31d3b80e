/*
 * Loads a user's road book list page by page and deletes single entries, passing results and
 * loading state to a MyRoadBookView through MyRoadBookService. attachView must run before either
 * request method, because both use the service and view it stores. Each request registers its
 * Disposable through addSubscription. The Consumer given to subscribeWithAction shows the loading
 * indicator, and both onComplete and onError hide it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyRoadBookModel;
import com.melvitra.kcwc.mvp.model.MyRoadBookService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MyRoadBookView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyRoadBookPresenter extends WrapPresenter<MyRoadBookView> {
    private MyRoadBookService mService;
    private MyRoadBookView mView;

    @Override
    public void attachView(MyRoadBookView view) {
        mView = view;
        mService = ServiceFactory.getMyRoadBookService();
    }

    public void getMyRoadBookList(String userId, int page, int pagesize) {
        Observable<ResponseMessage<MyRoadBookModel>> observable = mService.getRoadBookList(userId, page, pagesize);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<MyRoadBookModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<MyRoadBookModel> value) {
                // Only statusCode 0 shows data. Any other code ends without data or an error
                // message, and the indicator is simply cleared in onComplete.
                if (value.statusCode == 0) {
                    mView.showMyRoadBook(value.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onComplete after onError, so this is the only place the
                // indicator is cleared when the request fails.
                mView.showLoadingTasksError();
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


    /**
     * position is final so the anonymous Observer can capture it. Deleting the entry at position 3
     * reports deleteSuccess(3) when statusCode is 0.
     */
    public void deleteSaveBox(String userId, String svaId, final int position) {
        Observable<ResponseMessage<Object>> observable = mService.deleteSaveBox(userId, svaId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    mView.deleteSuccess(position);
                } else {
                    // A response with a nonzero statusCode reaches the view as deleteFail with the
                    // server's statusMessage. A failed request instead goes through onError to the
                    // generic showLoadingTasksError.
                    mView.deleteFail(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
}
