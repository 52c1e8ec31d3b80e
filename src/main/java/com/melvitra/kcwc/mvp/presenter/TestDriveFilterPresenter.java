/*
 * Loads the filter options for test drives in a city and gives them to the view. attachView stores
 * the view and fetches the service, after which getFilterData can be called repeatedly, each call
 * adding its Disposable through addSubscription. The view's loading indicator is switched on via
 * the Consumer passed to subscribeWithAction and off in onComplete.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TestDriveFilterService;
import com.melvitra.kcwc.mvp.model.TestDriveFliterModel;
import com.melvitra.kcwc.mvp.view.TestDriveFilterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TestDriveFilterPresenter extends WrapPresenter<TestDriveFilterView> {


    private TestDriveFilterService mService;
    private TestDriveFilterView mView;

    @Override
    public void attachView(TestDriveFilterView view) {
        mView=view;
        mService= ServiceFactory.getTestDriveFilterService();
    }

    //自驾筛选数据获取接口调用
    public  void getFilterData(String token1,String token2,String city_id){
        // token1, token2 and city_id are forwarded as they are; nothing here checks them for null
        // or empty.
        Observable<ResponseMessage<TestDriveFliterModel>> observable= mService.getFilterData(token1,token2,city_id);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<TestDriveFliterModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<TestDriveFliterModel> value) {
                // Responses with a non-zero statusCode are dropped without any view call.
                if(value.statusCode==0){
                    mView.showTestDriveFilter(value.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
