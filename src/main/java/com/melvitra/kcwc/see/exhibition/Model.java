/*
 * Fetches exhibition data for an activity's screens over RxJava: favourite text and ticket
 * information from the ticket service, and exhibition details from the exhibition service. Each
 * method subscribes through HttpClientUtil with an anonymous Observer. That Observer registers its
 * Disposable with the base model, reports transport errors as text, and passes a response to the
 * caller's ResultListener only when it checks out. The two ticket calls hand back the whole
 * ResponseMessage, while the detail call unwraps the model through the base class's checkState.
 */
package com.melvitra.kcwc.see.exhibition;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    /**
     * Evaluated once per instance, after the superclass constructor has run, so it reads mActivity
     * as set there; a token that changes later is not picked up by this object.
     */
    public String token = UserUtil.getToken(mActivity);

    public Model(Activity activity) {
        super(activity);
    }

    /**
     * Requests the favourite text for an event; on success the listener receives the whole
     * response, not just the string.
     */
    public void getfavtext(int eventId, final ResultListener<ResponseMessage<String>> listener) {
        HttpClientUtil.subscribe(
                TicketApi.getInstance().getFavText(eventId),
                new Observer<ResponseMessage<String>>() {
                    @Override
                    public void onNext(ResponseMessage<String> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this request in the model's shared subscription list alongside its
                        // other requests.
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures reach the caller through onText with the exception
                        // message, the same channel used for server-side errors.
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseMessage<String> response) {
                        // There are three outcomes. Status 0 with data goes to onValue, status 0
                        // without data yields a fixed empty-data message, and any other status
                        // passes the server's statusMessage to onText; e.g. statusCode 1 never
                        // reaches onValue.
                        if (response.statusCode == 0) {
                            if (null == response.data) {
                                listener.onText("网络错误，数据为空");
                            } else {
                                listener.onValue(response);
                            }

                        } else {
                            listener.onText(response.statusMessage);
                        }
                    }
                });
    }

    /**
     * 获取门票信息
     */
    public void getTicketInformation(int eventId, int type, final ResultListener<ResponseMessage<TicketApi.TicketService2.TicketInformation>> listener) {
        // Passes 0 as the html query flag; the type argument is sent through unchanged as the type
        // parameter.
        HttpClientUtil.subscribe(
                TicketApi.getInstance().getInformation(eventId, type, 0),
                new Observer<ResponseMessage<TicketApi.TicketService2.TicketInformation>>() {
                    @Override
                    public void onNext(ResponseMessage<TicketApi.TicketService2.TicketInformation> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseMessage<TicketApi.TicketService2.TicketInformation> response) {
                        // Same checks as the favourite-text call: only status 0 with non-null data
                        // is delivered, and as the full ResponseMessage.
                        if (response.statusCode == 0) {
                            if (null == response.data) {
                                listener.onText("网络错误，数据为空");
                            } else {
                                listener.onValue(response);
                            }

                        } else {
                            listener.onText(response.statusMessage);
                        }
                    }
                });
    }

    /**
     * Loads exhibition details with device, app version, the fixed client tag "wap" and the token
     * captured at construction.
     */
    public void getExhibitionDetail(int eventId, final ResultListener<ExhibitionDetailModel> listener) {

        String device = "";
        String appVersion = "";

        // Device and version fall back to empty strings when the Application is not a KPlayCarApp,
        // so the request is still sent.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            device = ((KPlayCarApp) mActivity.getApplication()).device;
            appVersion = ((KPlayCarApp) mActivity.getApplication()).appVersion;
        }

        HttpClientUtil.subscribe(
                ServiceFactory.getExhibitionService().getExhibitionDetail(eventId, device, appVersion, "wap", token),
                new Observer<ResponseMessage<ExhibitionDetailModel>>() {

                    @Override
                    public void onNext(ResponseMessage<ExhibitionDetailModel> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the base class's addSubscription rather than adding to
                        // mSubscriptions directly as the other two methods do.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseMessage<ExhibitionDetailModel> response) {
                        // Status validation is delegated to checkState, whose callback supplies
                        // either the payload or an error message. onSuccess casts the payload to
                        // ExhibitionDetailModel, so the listener gets the unwrapped model, unlike
                        // the ticket calls.
                        checkState(response, new CheckStateCallback() {
                            @Override
                            public void onSuccess(Object value) {
                                handleSuccess((ExhibitionDetailModel)value);
                            }

                            public void handleSuccess(ExhibitionDetailModel model) {
                                listener.onValue(model);
                            }

                            @Override
                            public void onError(String message) {
                                listener.onText(message);
                            }
                        });
                    }
                });
    }
}
