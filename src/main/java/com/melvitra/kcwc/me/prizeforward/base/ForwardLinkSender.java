package com.melvitra.kcwc.me.prizeforward.base;

import android.text.TextUtils;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.JsonUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports a forwarded link to the server, so that the forward is counted for its prize-forward
 * activity. Fire and forget: the result is only logged.
 */
public class ForwardLinkSender {

    /**
     * A link sent inside the app (IM message or forward post): forwardId names the prize forward,
     * linkUrl is the link and channel where it went.
     */
    public void send(String forwardId, String linkUrl, String channel) {
        if (TextUtils.isEmpty(forwardId) || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("forward_id", forwardId);
        params.put("link_url", linkUrl);
        params.put("channel", channel == null ? "" : channel);
        post(params);
    }

    /**
     * A page shared to an outside platform: payload is the share data the server gave the page.
     */
    public void send(Object payload, SHARE_MEDIA media) {
        if (payload == null) {
            return;
        }
        String data = payload instanceof String ? (String) payload : JsonUtils.toJson(payload);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("share_data", data);
        params.put("channel", media == null ? "" : media.toString().toLowerCase());
        post(params);
    }

    private void post(HashMap<String, String> params) {
        String token = UserUtil.getToken(KPlayCarApp.getAppContext());
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        HttpClientUtil.subscribe(PrizeForwardApi.getService().sendForwardLink(params), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                ToastUtil.log("forwardLink", message == null ? "" : message.statusMessage);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.log("forwardLink", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
