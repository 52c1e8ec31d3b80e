package com.melvitra.kcwc.wxapi;

/**
 * Receives the reply of a request made through HttpClientUtil.subscribeWithResponse: every reply
 * goes to onResponse; a failed request goes to onFailure, which ignores it unless overridden.
 */
public abstract class ResponseCallback<T> {

    public abstract void onResponse(T response);

    public void onSuccess(T response) {
        onResponse(response);
    }

    public void onFailure(Throwable e) {
    }
}
