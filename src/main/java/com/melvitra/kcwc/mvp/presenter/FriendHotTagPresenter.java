/*
 * Fetches the list of hot tag strings for friend selection and passes it to the view. attachView
 * must run before getHotTags because it sets the view and the API service. The request's
 * Disposable goes to the base presenter through addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.FriendHotTagView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FriendHotTagPresenter extends WrapPresenter<FriendHotTagView> {
    ApiService mService;
    FriendHotTagView mView ;

    @Override
    public void attachView(FriendHotTagView view) {
        mView = view;
        mService =ServiceFactory.getApiService() ;

    }

    public void getHotTags(){
        // The service is always called with the fixed argument "car".
        Observable<ResponseMessage<List<String>>> observable = mService.getFriendSelectHotTags("car") ;
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<String>>>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<String>> resp) {
                // Only status code 0 delivers the tags; other codes, errors and completion leave
                // the view unchanged.
                if (resp.statusCode == 0) {
                    mView.getHotTags(resp.data);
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

}
