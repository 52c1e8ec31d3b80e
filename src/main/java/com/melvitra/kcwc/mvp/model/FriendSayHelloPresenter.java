/*
 * Presenter that sends a say-hello request built from a caller-supplied map and reports the
 * outcome to FriendSayHelloView. attachView must run first: it stores the view and fetches
 * ApiService from ServiceFactory, and SayHello uses both. A reply with statusCode 0 calls
 * sayHelloSuccess with the isSayHello flag and id; any other code, or a request error, calls
 * sayHelloFail with the server message or the exception message.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.FriendSayHelloView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FriendSayHelloPresenter extends WrapPresenter<FriendSayHelloView> {
    ApiService mService;
    FriendSayHelloView mSayHelloView;
    @Override
    public void attachView(FriendSayHelloView view) {
        mSayHelloView=view;
        mService= ServiceFactory.getApiService();
    }
        //打招呼
    public void SayHello(Map<String,String> map, final boolean isSayHello, final int id){
        HttpClientUtil.subscribe(mService.sayHello(map), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode==0){
                    mSayHelloView.sayHelloSuccess(isSayHello,id);
                }else{
                    mSayHelloView.sayHelloFail(isSayHello,value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mSayHelloView.sayHelloFail(isSayHello,e.getMessage());

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
