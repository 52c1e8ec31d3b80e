/*
 * Wraps the two network calls of prize verification around public fields that callers set first.
 * prizeInfo sends code with the fixed model value and reports the decoded CheckInfoModel.
 * verification posts receive_gift_id and model as a JSON body, with the user token. Both calls run
 * through RxSchedulers, hand their Disposable to addSubscription from BaseModel, and report to a
 * ResultListener through onValue on success or onText with a message otherwise, never onFailure.
 * Callers must set code before prizeInfo, and must set receive_gift_id, usually taken from the
 * prizeInfo result, before verification.
 */
package com.melvitra.kcwc.redpacknew.verification;

import android.app.Activity;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.base.net.BaseResponse;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Keep
public class NetModel extends BaseModel {
    /**
     * Scanned code sent to checkCode; it is read when prizeInfo builds the request, so it must be
     * set first.
     */
    public String code;
    /**
     * Captured once in the constructor, so a token change after construction is not picked up.
     */
    public String token;
    public String receive_gift_id;
    /**
     * Sent unchanged in both requests as the model parameter.
     */
    public String model = "redpkgentityverify";

    public NetModel(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }


    /**
     * 根据请求码（code）获取奖品信息
     */
    public void prizeInfo(final ResultListener<CheckInfoModel> resultListener) {
        // The raw Consumers receive Object, so each accept casts to the expected type; a
        // ClassCastException thrown in the success consumer is routed by RxJava to the error
        // consumer.
        HttpClientUtil.ServiceFactory2
                .create(RedpackService.class)
                .checkCode(code, model)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                trackSubscription((Disposable) o);
                            }

                            public void trackSubscription(Disposable disposable)
                                    throws Exception {
                                addSubscription(disposable);
                            }
                        })
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onPrizeInfo((ResponseMessage<CheckInfoModel>) o);
                            }

                            public void onPrizeInfo(ResponseMessage<CheckInfoModel> data)
                                    throws Exception {
                                // Success is statusCode 0; any other value passes statusMessage to
                                // onText, so onValue only sees a successful payload.
                                if (data.statusCode == 0) {
                                    resultListener.onValue(data.data);
                                } else {
                                    resultListener.onText(data.statusMessage);
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable e)
                                    throws Exception {
                                // Network and parsing failures also go to onText; the text may be
                                // null when the Throwable carries no message.
                                resultListener.onText(e.getMessage());
                            }
                        });
    }

    /**
     * 提交核销请求
     */
    public void verification(final ResultListener<BaseResponse> resultListener) {

        // Example: receive_gift_id "42" gives
        // {"receive_gift_id":"42","model":"redpkgentityverify"}, with key order left to HashMap.
        Map<String, String> param = new HashMap<>();
        param.put("receive_gift_id", receive_gift_id);
        param.put("model", model);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        Logger.log("-----json---------" + json);

        // Sent as a JSON request body, while the token travels as a separate argument to
        // postCheck.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        HttpClientUtil.ServiceFactory2
                .create(RedpackService.class)
                .postCheck(body, token)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                trackSubscription((Disposable) o);
                            }

                            public void trackSubscription(Disposable disposable)
                                    throws Exception {
                                addSubscription(disposable);
                            }
                        })
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleResponse((BaseResponse) o);
                            }

                            public void handleResponse(BaseResponse data)
                                    throws Exception {
                                // Here success is judged by BaseResponse.code rather than
                                // statusCode, and the failure text comes from msg.
                                if (data.code == 0) {
                                    resultListener.onValue(data);
                                } else {
                                    resultListener.onText(data.msg);
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable e)
                                    throws Exception {
                                resultListener.onText(e.getMessage());
                            }
                        });
    }
}
