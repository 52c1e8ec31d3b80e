/*
 * Runs a keyword search through the search service and passes the result to a SearchView.
 * attachView must run first, because it stores the view and fetches the service that getSearch
 * uses. Before that call both fields are null, and getSearch would throw a NullPointerException.
 * Each search hands HttpClientUtil three things: the request, an Observer and an action that turns
 * the loading indicator on. The Observer registers its Disposable with the inherited
 * addSubscription, then either shows the data or a toast, and turns the indicator off on
 * completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SearchModel;
import com.melvitra.kcwc.mvp.model.SearchService;
import com.melvitra.kcwc.mvp.view.SearchView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class SearchPresenter extends WrapPresenter<SearchView> {
    SearchView          mView;

    SearchService       mService;

    @Override
    public void attachView(SearchView view) {
        this.mView = view;
        mService = ServiceFactory.getSearchService();
    }

    public void getSearch(String key, int pageSize, int pno) {
        HttpClientUtil.subscribeWithAction(mService.getSearch(key, pageSize, pno), new Observer<ResponseMessage<SearchModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<SearchModel> responseMessage) {
                // Only status code 0 counts as success. Any other code shows the server's
                // statusMessage as a toast, and this branch leaves clearing the indicator to
                // onComplete.
                if (responseMessage.statusCode == 0) {
                    mView.showSearch(responseMessage.data);
                } else {
                    ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared here as well as in onComplete, because under the RxJava
                // contract onComplete is not called after onError.
                mView.setLoadingIndicator(false);
                ToastUtil.showToast(mView.getContext(), e.getMessage());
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
