/*
 * Holds the fields of an online-service evaluation (module, service, resource id, text, star
 * rating, message id, anonymity flag, quick words and user token) and posts them through
 * postOnlineServiceEvaluate, with parameters built by the inherited buildParamsMap() at call time.
 * Because of that, setters or direct assignments to the public fields must happen before
 * postEvaluate. The outcome reaches the ResultListener as an empty string on status code 0, and
 * otherwise as the status message or the exception message. The nested FastItem type is the JSON
 * shape of one quick-word entry and is also used by Discussiondetail.
 */
package com.melvitra.kcwc.imui.bean;

import android.app.Activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostOnlineEvaluateBuilder extends BaseModel {

    /**
     * Initialized after super(context), so the token is captured when the builder is created, not
     * when the request is sent.
     */
    public String token = UserUtil.getToken(mActivity);
    public String module;
    public String onlineservice;
    public String resource_id;
    public String text;
    public String star;
    public int    mAsdf;
    public String msg_id;

    /**
     * Stored as a string, like star, so the value goes out exactly as the caller formats it.
     */
    public String is_anonymous;  // 是否匿名
    public String fast_words;

    public void setModule(String module) {
        this.module = module;
    }

    public void setOnlineservice(String onlineservice) {
        this.onlineservice = onlineservice;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setMsgId(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setFast_words(String fast_words) {
        this.fast_words = fast_words;
    }



    public PostOnlineEvaluateBuilder(Activity context) {
        super(context);
    }

    /**
     * Deserialized from the is_choose, is_nice and text keys; Jackson creates it through the
     * public no-arg constructor, and unknown keys are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FastItem {
        public FastItem() {}

        @JsonProperty("is_choose")
        public int    is_choose;
        @JsonProperty("is_nice")
        public int    is_nice;
        @JsonProperty("text")
        public String text;
    }


    public void postEvaluate(ResultListener listener) {

        HttpClientUtil.subscribe(
                ServiceFactory.getApiService().postOnlineServiceEvaluate(buildParamsMap()),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> responseMsg) {
                        if (responseMsg.statusCode == 0) {

                            listener.onValue("");

                        } else {
                            listener.onText(responseMsg.statusMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable with mSubscriptions ties this request to the
                        // model's other subscriptions.
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }
                });
    }

    private void buildFastWords(HashMap<String, String> params) {

    }


}
