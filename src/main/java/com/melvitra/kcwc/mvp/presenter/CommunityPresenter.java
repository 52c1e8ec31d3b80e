/*
 * Loads community data for a token, user id and area from the community service and shows it in a
 * CommunityView. It also drives the pull-to-refresh indicator around the request. attachView must
 * run first to set the view and the service. The Consumer passed to
 * HttpClientUtil.subscribeWithAction turns the indicator on. onComplete and onError both turn it
 * off, so it is hidden whether the call finishes or fails.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommunityModel;
import com.melvitra.kcwc.mvp.model.CommunityService;
import com.melvitra.kcwc.mvp.model.CommunityView;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class CommunityPresenter extends WrapPresenter<CommunityView> {

    CommunityService mService;
    CommunityView mView;

    /**
     * Must be called before getCommunity, which dereferences both fields set here.
     */
    @Override
    public void attachView(CommunityView view) {
        this.mView = view;
        mService = ServiceFactory.getCommunityService();
    }

    /**
     * 获取社区数据
     */
    public void getCommunity(String token, int userId, int area) {
        HttpClientUtil.subscribeWithAction(mService.getCommunity(token, userId, area), new Observer<ResponseMessage<CommunityModel>>() {
            @Override
            public void onComplete() {
                // 隐藏下拉效果
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<CommunityModel> response) {
                // Status 0 hands the data to the view. Any other status shows the server's
                // statusMessage as a toast, using the view's context.
                if (response.statusCode == 0) {
                    mView.showCommunity(response.data);
                }  else {
                    ToastUtil.show(mView.getContext(), response.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // 显示下拉正在刷新
                mView.setLoadingIndicator(true);
            }
        });
    }
}
