/*
 * Fetches, for the signed-in user, the info and the chart statistics of one forwarding activity,
 * and reports each outcome through a ResultListener. Both requests follow one pattern. The
 * subscription is stored in mSubscriptions. A response with statusCode 0 and data goes to onValue,
 * a response with another status or with no data goes to onText, and a thrown error goes to onText
 * with its message. Callers set activity_id after construction and before requesting chart data.
 */
package com.melvitra.kcwc.me.prizeforward.usersee;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserSeeForwardInfoModel extends BaseModel {
    public String activity_id;
    /**
     * Read once at construction and not refreshed afterwards.
     */
    public String token;
    public String uid;

    /**
     * Uses the fragment's activity, so the fragment must be attached when the model is built.
     */
    public UserSeeForwardInfoModel(Fragment fragment) {
        super(fragment);
        uid = UserUtil.getUserIdString(fragment.getActivity());
        token = UserUtil.getToken(fragment.getActivity());
    }

    public UserSeeForwardInfoModel(Activity activity) {
        super(activity);
        uid = UserUtil.getUserIdString(activity);
        token = UserUtil.getToken(activity);
    }

    public void getAwardForwardUserSeeInfo(ResultListener<UserSeePrizeforwardInfoBean> listener) {
        // Request parameters come from buildParamsMap. The third argument calls onFailure with an
        // empty string, which the fragment uses to show its loading dialog.
        HttpClientUtil.subscribeWithAction(PrizeForwardApi.getService().getUserSeeInfo(buildParamsMap()),
                new Observer<ResponseMessage<UserSeePrizeforwardInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the inherited mSubscriptions collection.
                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(ResponseMessage<UserSeePrizeforwardInfoBean> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        exception.printStackTrace();
                        // getMessage can be null, so listeners may receive a null text.
                        listener.onText(exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }


                    public void handleResponse(ResponseMessage<UserSeePrizeforwardInfoBean> message) {
                        // statusCode 0 with data calls onValue; statusCode 0 with null data calls
                        // onText with a fixed empty-data message; any other code passes
                        // statusMessage to onText.
                        if (message.statusCode == 0) {
                            if (message.data == null) {
                                listener.onText("网络错误，数据为空");
                                return;
                            }

                            listener.onValue(message.data);
                        } else {
                            listener.onText(message.statusMessage);
                        }
                    }
                }, o -> listener.onFailure(""));
    }


    public void getAwardforwardingUserSeeChartData(String startDate, String endDate, ResultListener<UserSeePrizeforwardStaticBean> listener) {
        HttpClientUtil.subscribeWithAction(
                PrizeForwardApi.getService().getUserSeeChartData(activity_id, startDate, endDate, token),
                new Observer<ResponseMessage<UserSeePrizeforwardStaticBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(ResponseMessage<UserSeePrizeforwardStaticBean> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        exception.printStackTrace();
                        listener.onText(exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }


                    // Same branching as the info response, applied to the statistics bean.
                    public void handleResponse(ResponseMessage<UserSeePrizeforwardStaticBean> message) {
                        if (message.statusCode == 0) {
                            if (message.data == null) {
                                listener.onText("网络错误，数据为空");
                                return;
                            }

                            listener.onValue(message.data);
                        } else {
                            listener.onText(message.statusMessage);
                        }
                    }
                }, o -> listener.onFailure(""));
    }
}
