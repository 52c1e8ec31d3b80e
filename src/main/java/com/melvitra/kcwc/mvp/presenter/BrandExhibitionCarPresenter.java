/*
 * Fetches BrandExhibitionCarModel data using a caller-built parameter map and feeds it to the
 * attached view. attachView must run first, as it assigns both the service and the view. The
 * request goes through subscribeWithAction, whose extra Consumer switches the loading indicator
 * on. Completion switches the indicator off, and a failure both switches it off and asks the view
 * to show its error state.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BrandExhibitionCarModel;
import com.melvitra.kcwc.mvp.model.BrandExhibitionCarService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BrandExhibitionCarView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class BrandExhibitionCarPresenter extends WrapPresenter<BrandExhibitionCarView> {

    BrandExhibitionCarService mService;
    BrandExhibitionCarView    mView;

    @Override
    public void attachView(BrandExhibitionCarView view) {
        this.mService=ServiceFactory.getBrandExhibitionCarService();
        this.mView=view;
    }

    /**
     * params is passed straight to getBrandExhibitionCar. The presenter adds no keys of its own,
     * so the caller supplies every query value.
     */
    public void getBrandExhibitionCar(Map<String, String> params){
        HttpClientUtil.subscribeWithAction(mService.getBrandExhibitionCar(params), new Observer<ResponseMessage<BrandExhibitionCarModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<BrandExhibitionCarModel> brandExhibitionCarModelResponseMessage) {
                // A non-zero status shows nothing. Unlike onError, it does not call
                // showLoadingTasksError.
                if(brandExhibitionCarModelResponseMessage.statusCode == 0){
                    mView.showBrandExhibitionCar(brandExhibitionCarModelResponseMessage.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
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
