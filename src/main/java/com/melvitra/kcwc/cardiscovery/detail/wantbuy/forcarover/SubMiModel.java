/*
 * Submits a wanted-car request through submitWannaBuy and reports the outcome to an optional
 * ResultListener. order_id, saler_id, org_id and token are public fields for the caller to set,
 * and the body comes from buildParamsMap(). A reply with status 0 and data passes msg.data to
 * onValue; anything else goes to onText.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.detail.CarDetailApi;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SubMiModel extends BaseModel {

    public SubMiModel(Fragment fragment) {
        super( fragment );
    }

    public String order_id ;
    public String saler_id;
    public String org_id;

    /**
     * Read during construction, after super(fragment) has run.
     */
    public String token = UserUtil.getToken(mActivity);;

    /**
     * A null listener is accepted: errors are still printed and replies are dropped.
     */
    public void submitwannabuy(final ResultListener<Object> listener) {
        HashMap<String, String> params = buildParamsMap();

        HttpClientUtil.subscribe(CarDetailApi.getService().submitWannaBuy( params ), new Observer<ResponseMessage<Object>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (listener == null) return;
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<Object> msg) {
                if (listener == null) {
                    return;
                }
                if (msg.statusCode == 0) {
                    // A status-0 reply with no body is reported through onText like a failure.
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg.data );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

}
