/*
 * Fetches the circle categories for the current user and shows them, or passes a failure message
 * to the view. The request needs the view's Context to look up the uid, so attachView must run
 * first. detachView disposes the subscriptions recorded in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CircleCategoryPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 圈子分类
 * 
 * 
 */
public class CircleCategoryPresenter extends WrapPresenter<CircleCategoryPresenterView> {

    private CircleCategoryPresenterView mView;

    private ApiService mService;

    @Override
    public void attachView(CircleCategoryPresenterView view) {// 此方法是把view和Model关联起来的
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    // 获取圈子分类
    public void getCategory() {
        // The uid is read from the view's Context when getCategory runs. The user id sent is
        // therefore the one current at that moment, not the one current when attachView ran.
        HttpClientUtil.subscribe(mService.getCircleCategory(UserUtil.getUid(mView.getContext())),new Observer<ResponseMessage<ArrayList<CarfriendCircleModel.Category>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<CarfriendCircleModel.Category>> bean) {
                // statusCode 0 sends the category list to showCircleCates. Any other code sends
                // statusMessage through failed. onError also reports through failed, with the
                // exception message.
                if (bean.statusCode == 0) {
                    mView.showCircleCates(bean.getData());
                } else {
                    mView.failed(bean.statusMessage);
                }
            }
        });
    }

    @Override
    public void detachView() {// 解除关联
        unDispose();
    }
}
