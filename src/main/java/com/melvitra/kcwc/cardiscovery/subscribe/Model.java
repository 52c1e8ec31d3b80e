/*
 * Wraps the appointment-service endpoints of SubscribeApi for screens: each public method picks an
 * endpoint, subscribes through HttpClientUtil.subscribe, and turns the outcome into a
 * ResultListener callback. All six request methods share one reply rule. A ResponseMessage with
 * statusCode 0 goes to onValue with its data, and any other code goes to onText with
 * statusMessage. A transport error goes to onText with the exception message. Every Disposable is
 * collected in the inherited mSubscriptions, and the token, page and pageSize fields are instance
 * state that the calls read at request time.
 */
package com.melvitra.kcwc.cardiscovery.subscribe;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.PreSeecarListResponse;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesOrderList;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideListResult;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class Model extends BaseModel {

    /**
     * Field initializers run after super(...) returns, so this reads mActivity only once the
     * BaseModel constructor has finished. The token is captured once per Model, so delOrder,
     * getPreSeecarList and checkorder keep using it unless the public field is reassigned.
     */
    public String token = UserUtil.getToken(mActivity);

    /**
     * Copied from the application object at construction; both stay null when the application is
     * not a KPlayCarApp.
     */
    public String lng;
    public String lat;

    public String managementtype;
    public String order_status ;

    public String page;
    public String pageSize;

    /**
     * The instanceof check guards the casts, so any other Application subclass simply leaves lat
     * and lng null.
     */
    public Model(Activity activity) {
        super(activity);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp)mActivity.getApplication()).getLat();
            lng = ((KPlayCarApp)mActivity.getApplication()).getLng();
        }
    }

    /**
     * Same location lookup as the Activity constructor, done right after super(fragment) has run.
     */
    public Model(Fragment fragment) {
        super(fragment);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp)mActivity.getApplication()).getLat();
            lng = ((KPlayCarApp)mActivity.getApplication()).getLng();
        }
    }


    /**
     * 获取用户预约列表
     *
     * @param listener
     */
    public void getUserSideList(final ResultListener<UserSideListResult> listener) {
        // Sends the inherited buildParamsMap() as query parameters, and the anonymous Observer
        // routes the outcome to listener.
        HttpClientUtil.subscribe(SubscribeApi.getInstance().getOnlineServiceOrderList(buildParamsMap()),

                new Observer<ResponseMessage<UserSideListResult>>() {
                    @Override
                    public void onNext(ResponseMessage<UserSideListResult> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures share onText with server-side errors, and the message
                        // may be null for exceptions that carry none.
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers this request's Disposable in mSubscriptions, the collection
                        // shared by every request of this model.
                        mSubscriptions.add(d);
                    }

                    // Status 0 means success. For example, {statusCode:0, data:D} calls
                    // onValue(D), while {statusCode:5, statusMessage:"x"} calls onText("x").
                    // onValue can receive null when data is absent.
                    public void handleResponse(ResponseMessage<UserSideListResult> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }
                });
    }

    /**
     * 获取管理类型列表
     *
     * @param listener
     */
    public void getmanagementtype(final ResultListener<List<String>> listener) {
        // Uses the same parameter map as the user-side list and delivers the decoded list of type
        // strings as-is.
        HttpClientUtil.subscribe(SubscribeApi.getInstance().getManagementType(buildParamsMap()),

                new Observer<ResponseMessage<List<String>>>() {
                    @Override
                    public void onNext(ResponseMessage<List<String>> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    public void handleResponse(ResponseMessage<List<String>> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param order_id
     * @param listener
     */
    public void delOrder(String order_id, final ResultListener listener) {
        // Posts token and order_id as form fields. The listener is raw, so onValue receives
        // message.data as a plain Object.
        HttpClientUtil.subscribe(SubscribeApi.getInstance().deleteOrder(token, order_id),

                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    public void handleResponse(ResponseMessage<Object> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }
                });
    }


    public void salerorderlist(final ResultListener<SalesOrderList> listener) {

        // Logs before the request is issued, so the log line appears even when the call later
        // fails.
        ToastUtil.log("SalesmanSideFragment salerorderlist ");
        // Called from SubscribeActivity.setupContent for every non-user entry; its reply decides
        // which SalesmanSideFragment is added.
        HttpClientUtil.subscribe(SubscribeApi.getInstance().getSalerOrderList(buildParamsMap()),

                new Observer<ResponseMessage<SalesOrderList>>() {
                    @Override
                    public void onNext(ResponseMessage<SalesOrderList> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    public void handleResponse(ResponseMessage<SalesOrderList> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }
                });
    }


    /**
     * 预约配客列表
     *
     * @param status
     * @param listener
     */
    public void getPreSeecarList(String status, final ResultListener<PreSeecarListResponse> listener) {
        // Unlike the map-based calls, this one passes token, status and the paging fields as
        // separate query values.
        HttpClientUtil.subscribe(
                SubscribeApi.getInstance().getTrackList(token, status, page, pageSize),
                new Observer<ResponseMessage<PreSeecarListResponse>>() {

                    @Override
                    public void onNext(ResponseMessage<PreSeecarListResponse> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    public void handleResponse(ResponseMessage<PreSeecarListResponse> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }

                });
    }

    /**
     * 核销订单
     *
     * @param order_id
     * @param listener
     */
    public void checkorder(String order_id, final ResultListener<Object> listener) {
        // SubscribeActivity passes the raw scanned QR text as order_id; the reply data itself is
        // ignored there, and only success or onText matters.
        HttpClientUtil.subscribe(SubscribeApi.getInstance().checkOrder(token, order_id),

                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> message) {
                        handleResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText( e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    public void handleResponse(ResponseMessage<Object> message) {
                        if (message.statusCode == 0) {
                            listener.onValue(message.data);
                        } else {
                            listener.onText( message.statusMessage);
                        }
                    }
                });
    }
}
