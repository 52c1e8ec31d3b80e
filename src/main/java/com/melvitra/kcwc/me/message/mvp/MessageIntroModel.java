/*
 * Fetches the message intro data for the current user and hands the result to a ResultListener.
 * The caller first supplies the request parameters with setPostMap and then calls
 * getMessageIntroBean. That call adds the token read at construction and sends the map through the
 * API service on the schedulers from RxSchedulers. Success, server-side errors and transport
 * errors all reach the same listener, through onValue or onText.
 */
package com.melvitra.kcwc.me.message.mvp;

import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 消息 引导页 model
 */
@Keep
public class MessageIntroModel extends BaseModel {

    /**
     * Set through setPostMap; getMessageIntroBean writes into it, so it must be non-null and
     * writable before that call.
     */
    private Map<String,String> postMap;

    /**
     * Returns this so the setter can be chained straight into getMessageIntroBean.
     */
    public MessageIntroModel setPostMap(Map<String, String> postMap) {
        this.postMap = postMap;
        return this;
    }

    /**
     * Read once from the fragment's activity when the model is built, so this instance keeps that
     * token for all its requests.
     */
    private final String mToken;

    public MessageIntroModel(Fragment fragment) {
        super(fragment);
        mToken = UserUtil.getToken(fragment.getActivity());
    }

    public void getMessageIntroBean(final ResultListener<MessageIntroBean> listener) {

        // The caller's own map gains the token entry, because setPostMap keeps the reference it
        // was given.
        postMap.put("token", mToken);
        ServiceFactory.getApiService().getMessageIntroBean(postMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object value) {
                        ResponseMessage<MessageIntroBean> responseMessage = (ResponseMessage<MessageIntroBean>) value;
                        handleMessage(responseMessage);
                    }

                    public void handleMessage(ResponseMessage<MessageIntroBean> bean) {
                        // A statusCode of 0 means success and delivers the data; any other code
                        // passes the server's statusMessage as text.
                        if (bean.statusCode == 0) {
                            listener.onValue(bean.getData());
                        } else {
                            listener.onText(bean.statusMessage);
                        }
                    }

                    // showDialog is forwarded to the listener as onFailure with an empty string.
                    @Override
                    protected void showDialog() {
                        listener.onFailure("");
                    }

                    @Override
                    protected void hideDialog() {

                    }

                    // The disposable goes to BaseObserver's own onSubscribe and is also registered
                    // with addSubscription.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addSubscription(d);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        listener.onText(e.message);
                    }
                });
    }

}
