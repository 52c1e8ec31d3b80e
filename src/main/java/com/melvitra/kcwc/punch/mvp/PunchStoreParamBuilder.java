/*
 * Requests the store list for a position through the API's bookPunchStore call and hands the
 * result to a ResultListener. Latitude and longitude are set with chained setters before
 * getPunchStoreList runs, the token is read in the constructor, and the parameters come from the
 * inherited buildParamsMap(). Transport errors and non-zero statuses both reach onText, so for any
 * failure the listener gets only a message string.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PunchStoreParamBuilder extends BaseModel {
    private String lat;
    private String lng;
    private String token;

    public PunchStoreParamBuilder setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public PunchStoreParamBuilder setLat(String lat) {
        this.lat = lat;
        return this;
    }


    public PunchStoreParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public void getPunchStoreList(final ResultListener listener) {

        HttpClientUtil.subscribe(ServiceFactory.getApiService().bookPunchStore(buildParamsMap()), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited mSubscriptions so the request can be disposed together
                // with the model.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<ArrayList<PunchStoreBean>> msg) {
                // Only status 0 yields data, expected as a list of PunchStoreBean. No other status
                // code gets a special case.
                if (msg.statusCode == 0) {
                    listener.onValue(msg.getData());
                } else
                    listener.onText(msg.statusMessage);
            }
        });
    }


}
