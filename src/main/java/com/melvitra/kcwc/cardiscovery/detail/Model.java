/*
 * Makes the network calls for the car-series detail screen. Each method subscribes to a
 * CarDetailApi call through HttpClientUtil.subscribe and adds the Disposable to mSubscriptions
 * from BaseModel. The response is then reduced to the listener's callbacks. onValue runs only for
 * statusCode 0 with non-null data. Every other outcome, including transport errors, ends in onText
 * with a message.
 */
package com.melvitra.kcwc.cardiscovery.detail;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class Model extends BaseModel {
    public Model(Activity activity) {
        super(activity);
    }

    public Model(Fragment fragment) {
        super(fragment);
    }

    /**
     * A field initializer, so it runs after the BaseModel constructor. The token is read once per
     * instance and is not refreshed by later sign-in changes.
     */
    public String token = UserUtil.getToken(mActivity);

    /**
     * Used by loadDetail. The token, series id and vehicle type are sent as query parameters.
     */
    public void getCarDetail(String seriesId, String vehicleType, final
    ResultListener<ResponseMessage<CarSeriesDetailModel>> l) {

        HttpClientUtil.subscribe(CarDetailApi.getService()
                        .fetchSeriesDetail(token, seriesId, vehicleType),
                new Observer<ResponseMessage<CarSeriesDetailModel>>() {
                    @Override
                    public void onNext(ResponseMessage<CarSeriesDetailModel> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(ResponseMessage<CarSeriesDetailModel> response) {

                        // statusCode 0 means success. Any other code passes the server's
                        // statusMessage to onText.
                        if (response.statusCode == 0) {
                            // A success with null data is still reported through onText, so
                            // onValue always receives data that is not null.
                            if (response.data == null) {
                                l.onText("网络错误，数据为空");
                            } else {
                                l.onValue(response);
                            }
                        } else {
                            l.onText(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Passes the throwable's message to onText, and that message may be null.
                        l.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is kept in mSubscriptions, which BaseModel owns.
                        mSubscriptions.add(d);
                    }
                });
    }

    /**
     * Builds the shared params from buildParamsMap, adds group_id, then handles the response
     * exactly as getCarDetail does. A join that returns no data is therefore reported through
     * onText.
     */
    public void groupUserJoin(String principalId, final ResultListener<Object> l){

        HashMap<String,String> params = buildParamsMap();
        params.put("group_id",principalId);
        HttpClientUtil.subscribe(CarDetailApi.getService().joinGroup(params),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(ResponseMessage<Object> response) {

                        if (response.statusCode == 0) {
                            if (response.data == null) {
                                l.onText("网络错误，数据为空");
                            } else {
                                l.onValue(response);
                            }
                        } else {
                            l.onText(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        l.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }
                });
    }
}
