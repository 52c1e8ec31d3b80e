/*
 * Deletes one red packet on the server. The constructor reads the user token, setId sets the
 * target, and redpackDel sends delredpack with buildParamsMap() as its parameters. On status 0 the
 * listener gets the id back through onValue. Any other status or an error comes back as text, so
 * setId must be called before redpackDel.
 */
package com.melvitra.kcwc.redpack.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 红包删除 <br>
 */
public class RedpackDelParamBuilder extends BaseModel {
    private String token;
    private String id;
    public RedpackDelParamBuilder(Activity context) {
        super(context);
        token = UserUtil.getToken(context);
    }
    public RedpackDelParamBuilder setId(String id) {
        this.id=id;
        return this;
    }

    public void redpackDel(final ResultListener listener) {
        HttpClientUtil.subscribe(ServiceFactory.getApiService().delredpack(buildParamsMap()), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept in the BaseModel subscription container so the request can be disposed with
                // the model.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing failures come back as text, and that text may be null if
                // the exception has no message.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage val) {
                // Status 0 means deleted. The id is returned so the caller knows which item to
                // remove.
                if (val.statusCode == 0) {
                    // 删除成功
                    listener.onValue(id);
                } else {
                    listener.onText(val.statusMessage);
                }
            }
        });
    }
}
