/*
 * Makes the contact page's two requests, both keyed by org_id and the user token. The token is
 * read once when the Model is built and reused for every request. saveComment posts text, and
 * getOrgsalerlist fetches a ContactUsInfo. Each call keeps its Disposable in mSubscriptions;
 * statusCode 0 passes data to onValue, and anything else passes the status or exception message to
 * onText.
 */
package com.melvitra.kcwc.see.shop.contactus;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    /**
     * ContactUsFragment sets this from the shop's int id; text must be set before saveComment.
     */
    public String org_id;
    public String token;
    public String text;

    public Model(Fragment f) {
        super(f);
        // Read once here after super(f); every later request reuses this value.
        token = UserUtil.getToken(mActivity);
    }


    public void saveComment(final ResultListener<Object> callback) {
        HttpClientUtil.subscribe(ShopApi.getService().saveComment(org_id, token, text), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onNext(final ResponseMessage<Object> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callback.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    // Unlike the album Model, null data is not filtered out, so onValue can
                    // receive null.
                    callback.onValue(value.data);
                } else {
                    callback.onText(value.statusMessage);
                }
            }
        });
    }

    public void getOrgsalerlist(final ResultListener<ContactUsInfo> callback) {
        HttpClientUtil.subscribe(ShopApi.getService().getSalerList(org_id, token), new Observer<ResponseMessage<ContactUsInfo>>() {
            @Override
            public void onNext(final ResponseMessage<ContactUsInfo> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callback.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<ContactUsInfo> value) {
                if (value.statusCode == 0) {
                    // data goes straight through; ContactUsFragment passes whatever arrives to
                    // both holders, including null.
                    callback.onValue(value.data);
                } else {
                    callback.onText(value.statusMessage);
                }
            }
        });
    }
}
