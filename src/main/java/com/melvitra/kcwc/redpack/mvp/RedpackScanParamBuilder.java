/*
 * Sends the red packet scan request for one id. It carries the user token and a fixed qd_id, with
 * parameters from buildParamsMap(). On status 0 the listener gets the parsed RedpackScanModel.
 * Otherwise it gets the server message, or the error text if the request fails. Call setId before
 * redpackScan.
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
 * 红包扫码接口 <br>
 */
public class RedpackScanParamBuilder extends BaseModel {
      private String token;
      private String id;
      private String qd_id;
    public RedpackScanParamBuilder setId(String id) {
        this.id = id;
        return this;
    }
    public RedpackScanParamBuilder(Activity activity) {
        super(activity);
        token= UserUtil.getToken(activity);
        // Every request from this builder sends qd_id "4".
        qd_id="4";
    }


    public void redpackScan(final ResultListener<RedpackScanModel> listener)
    {
        HttpClientUtil.subscribe(ServiceFactory.getApiService().redpackScan(buildParamsMap()), new Observer<ResponseMessage<RedpackScanModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the BaseModel subscription container so it can be disposed along with
                // the model.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<RedpackScanModel> responseMessage) {
                handleResponse(responseMessage);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
            public void handleResponse(ResponseMessage<RedpackScanModel> val)
            {
                // Only status 0 passes the data on, and that data may still be null if the body
                // had none.
                if(val.statusCode==0)
                {
                    listener.onValue(val.getData());
                }
                else
                {
                    listener.onText(val.statusMessage);
                }

            }
        });
    }
}
