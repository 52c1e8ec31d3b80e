/*
 * Drives a search screen: each public method asks SeekService for one kind of result (search hits,
 * keyword suggestions, hot searches or recommendations) and sends the single response to the
 * shared SeekView. attachView must run first, because it stores the view and gets the service from
 * ServiceFactory; a request made before that dereferences a null mService. Every request takes the
 * same path: the Observable goes to HttpClientUtil.subscribe, its Disposable is passed to
 * addSubscription, a transport error calls showLoadingTasksError, and a decoded response calls
 * showData or showFailed depending on its status code.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HotSearchModel;
import com.melvitra.kcwc.mvp.model.RecommendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.mvp.model.SeekService;
import com.melvitra.kcwc.mvp.view.SeekView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SeekPresenter extends WrapPresenter<SeekView> {

    /**
     * Every callback below reads this field, so attachView must set it before any request method
     * is called.
     */
    private SeekView mView;
    private SeekService mService;

    @Override
    public void attachView(SeekView view) {
        mView = view;

        mService = ServiceFactory.getSeekService();
    }

    /**
     * Searches for keyword within type. Unlike the other three methods, success is judged by code
     * and msg on SeekBean itself rather than statusCode and statusMessage on a ResponseMessage
     * wrapper, and the whole bean, not a data field, goes to showData.
     */
    public void getsSearchList(String keyword,String type) {
        Observable<SeekBean> observable = mService.getsSearchList(keyword,type);

        HttpClientUtil.subscribe(observable, new Observer<SeekBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(SeekBean value) {
                // Zero means success; any other value, for example 1, sends the server's msg text
                // to showFailed and showData is not called.
                if (value.code == 0) {
                    mView.showData(value);
                } else {
                    mView.showFailed(value.msg);
                }

            }

            @Override
            public void onComplete() {
                mView.getContext();
            }
        });
    }



    /**
     * Fetches suggestion strings for a partly typed keyword; on status 0 the list itself, not the
     * wrapper, is passed to showData.
     */
    public void getSearchAssociate(String keyword,String type) {
        Observable<ResponseMessage<List<String>>> observable = mService.getSearchAssociate(keyword,type);

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<String>> value) {
                if (value.statusCode == 0) {
                    mView.showData(value.data);
                } else {
                    mView.showFailed(value.statusMessage);
                }

            }

            @Override
            public void onComplete() {
                mView.getContext();
            }
        });
    }

    /**
     * Takes no arguments, so the hot-search list depends only on what the server returns.
     */
    public void getHotSearch() {
        Observable<ResponseMessage<List<HotSearchModel>>> observable = mService.getHotSearch();
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<HotSearchModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<HotSearchModel>> value) {
                if (value.statusCode == 0) {
                    mView.showData(value.data);
                } else {
                    mView.showFailed(value.statusMessage);
                }

            }

            @Override
            public void onComplete() {
                mView.getContext();
            }
        });
    }

    public void getRecommend( String type,String event_type) {
        // The token is read through UserUtil with the view's context each time this method runs,
        // so the view must already be attached before the call.
        Observable<ResponseMessage<List<RecommendModel>>> observable = mService.getRecommend(type,event_type,UserUtil.getToken(mView.getContext()));
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<RecommendModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<RecommendModel>> value) {
                if (value.statusCode == 0) {
                    mView.showData(value.data);
                } else {
                    mView.showFailed(value.statusMessage);
                }

            }

            @Override
            public void onComplete() {
                mView.getContext();
            }
        });
    }
}
