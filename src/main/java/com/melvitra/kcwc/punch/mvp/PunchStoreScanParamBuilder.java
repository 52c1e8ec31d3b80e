/*
 * Submits a scanned store code number through the API's storeScanQrcode call and reports the reply
 * to a ResultListener. setNumber chains before storeScanQrcode, the token is captured in the
 * constructor, and the parameters come from the inherited buildParamsMap(). Replies are handled as
 * in the confirm builder: status 0 delivers data, status 3 is passed on as the literal text "3",
 * any other status sends statusMessage, and a failed request sends the exception message.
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

public class PunchStoreScanParamBuilder extends BaseModel {

    private String number;
    private String token;

    public PunchStoreScanParamBuilder setNumber(String number) {
        this.number = number;
        return this;
    }


    public PunchStoreScanParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);

    }

    public void storeScanQrcode(final ResultListener listener) {

        HttpClientUtil.subscribe(ServiceFactory.getApiService().storeScanQrcode(buildParamsMap()), new Observer<ResponseMessage>() {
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

            // Takes a raw ResponseMessage, so onValue receives getData() without any typed cast.
            public void handleResponse(ResponseMessage msg) {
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
