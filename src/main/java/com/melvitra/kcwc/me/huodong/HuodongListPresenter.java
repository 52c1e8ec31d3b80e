/*
 * Fetches a user's activity list through UserHuoDongService and passes the outcome to a bound
 * HuodongFeedLoader. attachView or bindLoader must run before loadHuodongList, because they set
 * both the loader and the service. Status code 0 sends the data to onPageSuccess, and any other
 * code sends the code and message to onPageFailure. Transport errors turn the indicator off and
 * report an error, and each subscription is collected so that detachView can dispose it.
 */
package com.melvitra.kcwc.me.huodong;

import android.util.Log;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.huodong.UserHuoDongService;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class HuodongListPresenter extends WrapPresenter {

    private HuodongFeedLoader loader;
    private UserHuoDongService service;

    @Override
    public void attachView(Object view) {
        // Any view that is not a HuodongFeedLoader throws ClassCastException here.
        bindLoader((HuodongFeedLoader) view);
    }


    public void bindLoader(HuodongFeedLoader loader){
        this.loader=loader;
        service= ServiceFactory.getUserHUodongService();
    }

    public void loadHuodongList(String token,String userId,String page,String pagesize){
        // All four arguments are passed through unchanged as strings, with page size chosen by the
        // caller.
        Observable<ResponseMessage<HomePageBean>> responseBodyObservable =service.getHuoDongList(token,userId,page,pagesize);
        HttpClientUtil.subscribe(responseBodyObservable,new Observer<ResponseMessage<HomePageBean>>(){
            @Override
            public void onNext(@NotNull ResponseMessage<HomePageBean> messages){
                handleResponse(messages);
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                Log.i("mmmmm","--->onSubscribe");
                // Registering the Disposable lets detachView's unDispose cancel a request still in
                // flight.
                addSubscription(d);
            }

            public void handleResponse(@NotNull ResponseMessage<HomePageBean> messages){
                Log.i("mmmmm","--->请求活动数据成功");

                Log.i("mmmmm","--->活动数据"+messages.data);
                // Only statusCode 0 counts as success. Any other code is reported as a failure,
                // with the code turned into a string.
                if(messages.statusCode==0){
                    //手动调用回调
                    loader.onPageSuccess(messages.data);
                }else{
                    loader.onPageFailure(messages.statusCode+"",messages.statusMessage);
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Under the Observable contract a subscription ends with either onError or
                // onComplete, so both clear the indicator.
                loader.setLoadingIndicator(false);
                loader.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                loader.setLoadingIndicator(false);
                Log.i("mmmmm","--->onComplete");
            }
        });
    }


    @Override
    public void detachView() {
        unDispose();
    }
}
