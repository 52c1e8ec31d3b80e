/*
 * Fetches headline categories for the attached view, with or without a column filter, and passes
 * the list to showData. Each overload builds a parameter map holding the user's token from the
 * view's context and sends it through the same HeadlineCategoryService call. Both overloads share
 * the same indicator handling, so the view cannot tell which one produced a result. attachView
 * must run first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryModel;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryService;
import com.melvitra.kcwc.mvp.model.ResponseListData;
import com.melvitra.kcwc.mvp.view.HeadlineCategoryView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HeadlineCategoryPresenter extends WrapPresenter<HeadlineCategoryView> {
    HeadlineCategoryView mView;
    HeadlineCategoryService mService;

    @Override
    public void attachView(HeadlineCategoryView view) {
        mView = view;
        mService = ServiceFactory.getHeadlineCategoryService();
    }

    public void getCategories() {
        // The token is looked up from the view's context on each call rather than stored in the
        // presenter.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(mView.getContext()));

        HttpClientUtil.subscribeWithAction(mService.getCategories(params),
                new Observer<ResponseListData<HeadlineCategoryModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseListData<HeadlineCategoryModel> value) {
                        // A non-zero statusCode is dropped silently: no message is shown and
                        // showData is not called.
                        if (value.statusCode == 0) {
                            mView.showData(value.getData());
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


    public void getCategories(int column_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(mView.getContext()));
        // The column id is sent as a string under word_column_id, so 12 becomes "12"; nothing here
        // rejects 0 or negative ids.
        params.put("word_column_id", "" + column_id);


        HttpClientUtil.subscribeWithAction(mService.getCategories(params),
                new Observer<ResponseListData<HeadlineCategoryModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseListData<HeadlineCategoryModel> value) {
                        if (value.statusCode == 0) {
                            mView.showData(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the indicator is cleared here, because onComplete does not
                        // follow an onError.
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
