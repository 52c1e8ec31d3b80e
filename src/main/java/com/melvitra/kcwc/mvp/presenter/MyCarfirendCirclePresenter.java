package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.MyCarfirendCirclePresenterView;

/**
 * Pages of the car-friend circles a user belongs to (MyCarfriendCircleModel) for a page loader.
 */
public class MyCarfirendCirclePresenter extends ReplyPresenter<MyCarfirendCirclePresenterView> {
    private ApiService mService;

    @Override
    public void attachView(MyCarfirendCirclePresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getMyCircle(String userId, int page, int pageSize) {
        requestPage(mService.getMyCircle(userId, page, pageSize), mView);
    }
}
