/*
 * Collects order parameters for a car (series id, car id, salesperson id, location and user token)
 * and posts them to the API service's order-creation endpoint. The location is copied from the
 * application object in the constructor, and the token is read from UserUtil when the object is
 * built. sendPublicPraise reports success to the listener with an empty string. It reports failure
 * with either the server's status message or the exception message. Each request's Disposable goes
 * into the inherited mSubscriptions.
 */
package com.melvitra.kcwc.imui.bean;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 文件名:com.melvitra.kcwc.imui.bean
 */
public class PostChatCarBuilder extends BaseModel {

    /**
     * Both ids stay 0 unless their setters are called before sending.
     */
    int car_series_id = 0;
    int car_id        = 0;
    String saler_id;

    String token = UserUtil.getToken(mActivity);

    String lng;
    String lat;

    String out_color_id;
    String in_color_id;

    public void setCarId(int car_id) {
        this.car_id = car_id;
    }

    public void setSaler_id(String saler_id) {
        this.saler_id = saler_id;
    }
    public void setCar_series_id(int car_series_id) {
        this.car_series_id = car_series_id;
    }



    public PostChatCarBuilder(Activity context) {
        super(context);
        // The instanceof check keeps the casts below from throwing; with any other Application
        // type, lat and lng remain null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp) mActivity.getApplication()).getLat();
            lng = ((KPlayCarApp) mActivity.getApplication()).getLng();
        }

    }

    public void sendPublicPraise(ResultListener listener){

        HttpClientUtil.subscribe(
                ServiceFactory.getApiService().postOnlineServiceCreateOreder(buildParamsMap()),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> responseMsg) {
                        if (responseMsg.statusCode == 0) {

                            // The success callback gets an empty string; the response data is not
                            // used.
                            listener.onValue("");

                        } else {
                            listener.onText(responseMsg.statusMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }
                });
    }


}
