/*
 * Loads one page of circle search results, filtered by city and category id, and reports the page
 * to the view. The arguments go straight to the API service. Success goes to onPageSuccess, a
 * non-zero status goes to onFailed, and a transport error goes to onPageFailure.
 * getCircleCategoryList fetches the service itself if attachView has not yet set it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CircleSearchModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 社区车品牌列表
 * 
 * 
 */
public class CirclecateListPresenter extends WrapPresenter<CarfriendCircleBycarPresenterView> {
    private CarfriendCircleBycarPresenterView mView;

    private ApiService mService;

    @Override
    public void attachView(CarfriendCircleBycarPresenterView view) {// 此方法是把view和Model关联起来的
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    // 获取社区车品牌列表
    public void getCircleCategoryList(String token, int page, int perpage, String sort, String order, String city,
            String ccid) {
        // These log calls only write the raw arguments and the service reference. The first one
        // joins the values with no separators, so page 1 and perpage 20 are logged as 120.
        Logger.log((Object) ("categoryType==" + page + perpage + sort + order + " ===  " + city + ccid));
        Logger.log((Object) ("categoryType==" + mService));
        // Fallback so that a call made before attachView still has a service to build the request
        // from.
        if (mService == null) {
            mService = ServiceFactory.getApiService();
        }
        HttpClientUtil.subscribe(mService.getCircleCategoryList(token,
                page,
                perpage,
                sort,
                order,
                city, ccid), new Observer<ResponseMessage<CircleSearchModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // For transport errors onPageFailure receives an empty first argument. onFailed,
                // by contrast, receives the status code as text, so statusCode 3 becomes "3".
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<CircleSearchModel> bean) {
                Logger.log((Object) ("mView" + String.valueOf(mView)));
                if (bean.statusCode == 0) {
                    // The view receives only the searchList held inside data, not the whole
                    // CircleSearchModel.
                    mView.onPageSuccess(bean.data.searchList);
                } else {
                    mView.onFailed(bean.statusCode + "", bean.statusMessage);
                }
            }
        });
    }

    @Override
    public void detachView() {// 解除关联
        unDispose();
    }
}
