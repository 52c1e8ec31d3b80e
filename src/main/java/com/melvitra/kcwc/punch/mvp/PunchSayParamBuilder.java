/*
 * Posts a punch-in comment with optional cover, location and topic. The setters store values, most
 * of them returning the builder for chaining. bookPunchSay sends the inherited buildParamsMap to
 * the bookPunchSay endpoint. On status 0 a RoadBookSignModel goes to onValue; otherwise the status
 * message, or a network error's message, goes to onText. The token is read once at construction.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PunchSayParamBuilder extends BaseModel {
    private String token;
    /**
     * Coordinates are held as strings, exactly as callers pass them.
     */
    private String node_id, activity_id, content, cover, lat, lng, device_id,topic;


    /**
     * Returns void, so it cannot sit inside a setter chain.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Also reads the device id, so device_id stays null unless setLng has been called.
     */
    public PunchSayParamBuilder setLng(String lng) {
        this.lng = lng;
        device_id = PhoneUtil2.getDeviceId();
        return this;
    }

    public PunchSayParamBuilder setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public PunchSayParamBuilder setActivity_id(String activity_id) {
        this.activity_id = activity_id;
        return this;
    }

    public PunchSayParamBuilder setNode_id(String node_id) {
        this.node_id = node_id;
        return this;
    }

    public PunchSayParamBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Stores whatever text the caller passes; no file handling happens here.
     */
    public PunchSayParamBuilder setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public PunchSayParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }



    public void bookPunchSay(ResultListener<RoadBookSignModel> listener) {
        Observable<ResponseMessage<RoadBookSignModel>> observable =
                ServiceFactory.getApiService()
                        .bookPunchSay(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<RoadBookSignModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<RoadBookSignModel> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, and it is forwarded unchanged.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<RoadBookSignModel> message) {
                if (message.statusCode == 0) {
                    listener.onValue(message.getData());
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }
}
