/*
 * Loads one activity's details and sends the user's latitude and longitude with the request.
 * attachView copies KPlayCarApp.lat and lng into the presenter, so a later change of position is
 * only sent after the view is attached again. getActivityInfo subscribes through HttpClientUtil
 * and sorts the reply into three cases: success, a toasted 20001 case, and other failures.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityInfoModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ActivityInfoView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ActivityInfoPresenter extends WrapPresenter<ActivityInfoView> {
    ActivityInfoView mView;

    ApiService mService;
    /**
     * Read once from KPlayCarApp in attachView, together with lng, and reused for every
     * getActivityInfo call.
     */
    String lat;
    String lng;

    @Override
    public void attachView(ActivityInfoView view) {
        this.mView = view;
        KPlayCarApp.getInstance();
        lat = KPlayCarApp.lat;
        KPlayCarApp.getInstance();
        lng = KPlayCarApp.lng;
        mService = ServiceFactory.getApiService();
    }


    public void getActivityInfo(String token, String activity_id) {
        HttpClientUtil.subscribeWithAction(mService.getActivityInfo(token, activity_id,lat,lng), new Observer<ResponseMessage<ActivityInfoModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onNext(ResponseMessage<ActivityInfoModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.getActivityInfoSuccess(responseMessage.data);
                }else if(responseMessage.statusCode == 20001){
                    ToastUtil.show(mView.getContext(), responseMessage.statusMessage);
                    mView.getActivityInfoFail(responseMessage.statusCode+"");
                }else {
                    mView.getActivityInfoFail(responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
