/*
 * Requests nearby red packets and hands the outcome to a ResultListener. Callers set longitude and
 * latitude with setLng and then call getRedpackNewMaplist. That call subscribes to
 * RedpackService.getRedpack with the map from buildParamsMap, keeps the subscription in
 * mSubscriptions, and routes each response to onValue or to onText.
 */
package com.melvitra.kcwc.redpacknew.map;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackNewMapModel extends BaseModel {
    private RedpackService mApiService;
    private String token;
    private String lng;
    private String lat;

    /**
     * Both constructors read the token and get the same service. The Fragment form reads the token
     * through the fragment's activity.
     */
    public RedpackNewMapModel(Fragment context) {
        super(context);
        token = UserUtil.getToken(context.getActivity());
        mApiService = ServiceFactory.getRedpacketNewService();

    }

    public RedpackNewMapModel(Activity context) {
        super(context);
        token = UserUtil.getToken(context);
        mApiService = ServiceFactory.getRedpacketNewService();
    }

    /**
     * Returns this so that a fetch can be chained straight after it.
     */
    public RedpackNewMapModel setLng(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
        return this;
    }

    public void getRedpackNewMaplist(ResultListener<RedpackNearbyResponse> callback) {
        HttpClientUtil.subscribe(mApiService.getRedpack(buildParamsMap()), new Observer<ResponseMessage<RedpackNearbyResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable is kept so the request can be disposed along with the model's
                // other subscriptions.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<RedpackNearbyResponse> pagerModel) {
                handleResponse(pagerModel);
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors reach the caller through onText with the exception
                // message, which may be null.
                e.printStackTrace();
                callback.onText(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            private void handleResponse(final ResponseMessage<RedpackNearbyResponse> pagerModel) {
                // The outcome depends on the status. Status 0 with data gives onValue; status 0
                // without data gives onText with a fixed message; any other status passes the
                // server's statusMessage to onText.
                if (pagerModel.statusCode == 0) {
                    if (pagerModel.data == null) {
                        callback.onText("网络错误，数据为空");
                        return;
                    }
                    callback.onValue(pagerModel.data);

                } else {
                    callback.onText(pagerModel.statusMessage);
                }
            }
        });
    }
}
