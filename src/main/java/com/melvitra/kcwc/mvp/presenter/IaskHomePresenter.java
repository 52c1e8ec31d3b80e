/*
 * Loads a page of the home ask list for an IaskHomePresenterView, filtered by city_id and zone_id,
 * through the IaskService set in attachView. getHomeIaskList forwards page and page_size
 * unchanged, so the caller keeps the paging state. The request's Disposable is added with
 * addSubscription. The Consumer switches the loading indicator on, and completion or error
 * switches it off. detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskHomePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class IaskHomePresenter extends WrapPresenter<IaskHomePresenterView> {
    private IaskHomePresenterView mView;

    private IaskService mSevice;
    @Override
    public void attachView(IaskHomePresenterView view) {
        mView = view;
        mSevice = ServiceFactory.getIaskervice();
    }

    public void getHomeIaskList(int city_id,String zone_id,int page,int page_size){
        HttpClientUtil.subscribeWithAction(mSevice.getHomeIaskList(city_id, zone_id, page, page_size), new Observer<ResponseMessage<IaskHomeModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<IaskHomeModel> responseMessage) {
                // Only a statusCode of 0 unwraps the IaskHomeModel, and only its list field
                // reaches the view; other statuses show nothing.
                if(responseMessage.statusCode == 0){
                    IaskHomeModel model = responseMessage.getData();
                    mView.showIaskHomelist(model.list);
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
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
