/*
 * Requests banner images for the car-selection slot and routes the result to the view's showBanner
 * or showFailed. attachView stores the view and fetches the generalization service, and it must
 * run before getBannerView. detachView calls unDispose to drop the subscriptions recorded in
 * onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.view.ChooseCarBannerView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Function: 首页 选择爱车
 */
public class ChooseCarBannerPresenter extends WrapPresenter<ChooseCarBannerView> {

    private ChooseCarBannerView mView;

    private GeneralizationService mSevice;

    @Override
    public void attachView(ChooseCarBannerView view) {//此方法是把view和Model关联起来的
        this.mView = view;
        mSevice = ServiceFactory.getGeneralizationService();
    }

    /**
     * Function : 获取图片广告
     */
    public void getBannerView(){
        // onComplete is left empty because both outcomes are already reported from onNext or
        // onError.
        HttpClientUtil.subscribe(mSevice.getBanner("get","SELECTCAR"), new Observer<BannerModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showFailed();

            }

            @Override
            public void onNext(BannerModel bannerModel) {
                // Only a non-null empty list counts as failure. A null data list falls to the else
                // branch and goes to showBanner as null. A list with one or more items is shown.
                if (bannerModel.data != null && bannerModel.data.size() == 0){
                    mView.showFailed();
                }else {
                    mView.showBanner(bannerModel.data);
                }

            }
        });
    }

    @Override
    public void detachView() {//解除关联
        unDispose();
    }
}
