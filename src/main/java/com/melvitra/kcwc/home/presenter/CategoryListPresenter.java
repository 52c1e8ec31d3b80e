/*
 * Fetches the square's category filter list and pushes it to a SquareFilterView, skipping a redraw
 * when the server's md5 matches the last accepted response. attachView casts the view and calls
 * setView, which also obtains the ApiService, so setView must run before loadCategories. The
 * request goes through HttpClientUtil.subscribe with an observer that registers its Disposable
 * through addSubscription and turns the loading indicator off on completion or error.
 */
package com.melvitra.kcwc.home.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.home.view.SquareFilterView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CategoryListPresenter extends WrapPresenter {

    SquareFilterView       view;
    ApiService     apiService;
    org.reactivestreams.Subscription subscription;

    /**
     * Last accepted successful response. Each new success is compared with its md5 so identical
     * data is not shown twice, and whether it is set decides if a later failure message is shown.
     */
    ResponseMessage lastResponse;

    @Override
    public void attachView(Object baseView) {
        setView((SquareFilterView) baseView);
    }

    public void setView(SquareFilterView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    public void loadCategories() {
        HttpClientUtil.subscribe(apiService.getCategoryList(), new Observer<ResponseMessage<ArrayList<HomeSquareFilterModel.FilterItem>>>() {


            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable throwable) {
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }


            @Override
            public void onNext(ResponseMessage<ArrayList<HomeSquareFilterModel.FilterItem>> message) {
                onResponse(message);
            }

            // Status 0 is shown only if nothing was accepted yet or the md5 differs, so two
            // consecutive responses with equal md5 values show the filters once. A non-zero status
            // shows its message as the title only after an earlier success, so a failure on the
            // first load changes nothing here.
            public void onResponse(ResponseMessage<ArrayList<HomeSquareFilterModel.FilterItem>> message) {
                if (message.statusCode == 0) {
                    if (lastResponse == null || !TextUtils.equals(message.md5, lastResponse.md5)) {
                        lastResponse = message;
                        view.showFilters(message.data);
                    }
                } else {
                    if (lastResponse != null) {
                        view.showTitle(message.statusMessage);
                    }
                }
            }

        }, new Consumer() {
            // The Consumer passed as the third argument turns the loading indicator on, and
            // onComplete or onError turns it off.
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }
}
