/*
 * Sends a punch-confirm request for a store through the shared API service and reports the outcome
 * to a ResultListener. The constructor reads the user's token once, setNumber chains before
 * punchConfirmStore is called, and the request parameters come from the inherited
 * buildParamsMap(). The subscription's Disposable goes into the inherited mSubscriptions so it can
 * be released with the model.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PunchStoreConfirmParamBuilder extends BaseModel {

    private String number;
    private String token;

    public PunchStoreConfirmParamBuilder setNumber(String number) {
        this.number = number;
        return this;
    }

    public PunchStoreConfirmParamBuilder(Activity activity) {
        super(activity);
        // Read once here, so a builder keeps the token that was current when it was created.
        token = UserUtil.getToken(activity);
    }

    public void punchConfirmStore(final ResultListener listener) {

        HttpClientUtil.subscribe(ServiceFactory.getApiService().punchConfirmStore(buildParamsMap()), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<PunchcostBean> msg) {
                // Status 0 passes the data to onValue. Status 3 is sent as the text "3" rather
                // than the server message, so the listener can tell it apart from other failures,
                // which arrive as statusMessage.
                if (msg.statusCode == 0) {
                    listener.onValue(msg.getData());
                } else if (msg.statusCode == 3) {
                    listener.onText(msg.statusCode + "");
                } else
                    listener.onText(msg.statusMessage);
            }
        });
    }


}
