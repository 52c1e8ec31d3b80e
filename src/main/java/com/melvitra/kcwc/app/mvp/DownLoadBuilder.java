/*
 * Posts a download log request through the API service's postLogDownload with the parameter map
 * from buildParamsMap(), then reports the outcome to a ResultListener. A status code of 0 calls
 * onValue with an empty string. Any other code calls onText with the server's status message. A
 * transport error calls onText with the exception message. The subscription's Disposable is
 * registered with the inherited mSubscriptions.
 */
package com.melvitra.kcwc.app.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PhoneUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DownLoadBuilder extends BaseModel {

    /**
     * Longitude and latitude stay empty strings until their setters are called.
     */
    String longitude = "";
    String latitude = "";
    String terminal = "2";
    /**
     * Read once, when the builder is constructed.
     */
    String imei = PhoneUtil2.getImei();
    /**
     * Stays null until setSpm is called.
     */
    String spm;


    public DownLoadBuilder(Activity activity) {
        super(activity);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void postStaticDownload(final ResultListener listener) {
        HttpClientUtil.subscribe(ServiceFactory.getApiService().postLogDownload(buildParamsMap()), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable ties this request to the model's other subscriptions.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage o) {
                handleResponse(o);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may return null for some throwables, so the listener can receive
                // null text.
                listener.onText(e.getMessage());
            }

            // Nothing is reported here; onNext and onError already notify the listener.
            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage responseMessage) {
                if (responseMessage.statusCode == 0) {
                    listener.onValue("");
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }
        });
    }
}
