/*
 * Builds request parameters for the report endpoints and turns their replies into ResultListener
 * calls. Both constructors read the user token and, when the application is KPlayCarApp, its
 * latitude and longitude into public fields. reportDetail and reportAdd start from buildParamsMap,
 * send the request through ReportApi's shared service and add each subscription to mSubscriptions.
 * A transport error, a non-zero status or a missing payload becomes onFailure, and only a zero
 * status with data reaches onValue.
 */
package com.melvitra.kcwc.common.api.report;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.api.ReportApi;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ReportModel extends BaseModel {
    public String token;
    public String cate;
    public String resource_id;
    public String type;
    public String content;
    public String uploadImg;
    public String to_user_id;
    public String vehicle_type;
    public String resource_type;

    /**
     * Both stay null when the application is not KPlayCarApp.
     */
    public String latitude;
    public String longitude;

    public interface StoreType{
        String STORE = "store";
        String STORE_CAR = "storeCar";
    }
    public ReportModel(Activity activity) {
        super(activity);
        token= UserUtil.getToken(mActivity);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    public ReportModel(Fragment fragment) {
        super(fragment);
        token= UserUtil.getToken(mActivity);

        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    /**
     * storageType is sent as model and reportId as thread_id, on top of the parameters from
     * buildParamsMap.
     */
    public void reportDetail(final String storageType, String reportId, final ResultListener<ReportDetail> listener) {
        HashMap<String, String> dataMap = buildParamsMap();
        dataMap.put("model", storageType);
        dataMap.put("thread_id", reportId);

        Observable<ResponseMessage<ReportDetail>> observable = ReportApi.getService().getThreadDetail(dataMap);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<ReportDetail>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // The failure text is the exception's own message, which can be null.
                e.printStackTrace();
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<ReportDetail> response) {

                handleResponse(response);

            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            private void handleResponse(ResponseMessage<ReportDetail> response) {

                // Example: statusCode 0 with data calls onValue; statusCode 0 with null data fails
                // with a fixed network error text; any other code, say 1, passes statusMessage to
                // onFailure.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onFailure("网络错误，数据为空");
                        return;
                    }

                    listener.onValue(response.data);
                } else {
                    listener.onFailure(response.statusMessage);
                }
            }
        });
    }

    public void reportAdd(final ResultListener<Object> listener) {
        // The map from buildParamsMap is sent as is; nothing is added here.
        HashMap<String, String> dataMap = buildParamsMap();

        Observable<ResponseMessage<Object>> observable = ReportApi.getService().addReport(dataMap);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {

                handleResponse(response);

            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            private void handleResponse(ResponseMessage<Object> response) {
                // Same mapping as reportDetail, so a zero status whose data is null is still
                // reported as a failure, even for this Object-typed add reply.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onFailure("网络错误，数据为空");
                        return;
                    }

                    listener.onValue(response.data);
                } else {
                    listener.onFailure(response.statusMessage);
                }
            }
        });
    }
}
