/*
 * Loads one page of a user's dynamics from ApiService and hands it to the attached view.
 * attachView must run first, because it fetches the service that getUserDynamic calls.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.mvp.view.UserDataView;

/**
 * A page of a user's dynamics (posts) for his home page.
 */
public class UserDataPresenter extends ReplyPresenter<UserDataView> {
    private ApiService mService;

    @Override
    public void attachView(UserDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getUserDynamic(String token, String userId, int page) {
        request(mService.getUserDynamic(token, userId, page), new Reply<UserDynamicBean>() {
            @Override
            public void onData(UserDynamicBean data) {
                // A null reply becomes an empty UserDynamicBean, so showDatas never receives null.
                mView.showDatas(data == null ? new UserDynamicBean() : data);
            }
        });
    }
}
