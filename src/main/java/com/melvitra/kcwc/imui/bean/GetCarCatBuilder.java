/*
 * Fetches a list of strings from the getCarYuyuecat service and hands it to a ResultListener. The
 * request parameters come from the inherited buildParamsMap(), and the org_id set through
 * setOrg_id plus the token are this object's own state. A status code of 0 delivers the data
 * through onValue; any other code, or a transport error, delivers a message through onText. Each
 * subscription is added to the inherited mSubscriptions.
 */
package com.melvitra.kcwc.imui.bean;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GetCarCatBuilder extends BaseModel {
    String org_id;
    /**
     * Field initializers run after super(context) returns, so the token is read once, when the
     * object is built.
     */
    String token = UserUtil.getToken(mActivity);

    public GetCarCatBuilder(Activity context) {
        super(context);
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void getCarYuyuecat(final ResultListener<ArrayList<String>> listener){
        HttpClientUtil.subscribe(
                ServiceFactory.getApiService().getCarYuyuecat(buildParamsMap()),
                new Observer<ResponseMessage<ArrayList<String>>>() {
                    @Override
                    public void onNext(ResponseMessage<ArrayList<String>> responseMsg) {
                        // Only status code 0 counts as success, and the list is passed on exactly
                        // as getData() returns it.
                        if (responseMsg.statusCode == 0) {
                            listener.onValue(responseMsg.getData());

                        } else {
                            listener.onText(responseMsg.statusMessage);
                        }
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
                        listener.onText(e.getMessage());
                    }
                });
    }



}
