/*
 * Fetches one page of a shop's car list and reports it through a ResultListener, the same way as
 * the dynamic feed model but without location fields. Callers set org_id, pageSize and page before
 * calling getLiveCars, and each subscription is kept in mSubscriptions. Success with data goes to
 * onValue; empty data, a non-zero status and a transport error all go to onText.
 */
package com.melvitra.kcwc.see.shop.orgcar;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {
    public Model(Fragment fragment) {
        super(fragment);
    }

    public String org_id;
    public String token = UserUtil.getToken(mActivity);
    public String pageSize;
    public String page;

    public void getLiveCars(ResultListener<ResponseMessage<CarListData>> callback) {
        HttpClientUtil.subscribe(ShopApi.getService().getOrgCarList(buildParamsMap()),
                new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onText(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseMessage<CarListData>) value);
                    }

                    // Empty data with a 0 status sends a fixed network-error text; a non-zero
                    // status forwards the server's statusMessage.
                    public void handleResponse(ResponseMessage<CarListData> result) {
                        if (result.statusCode == 0) {
                            if (result.data != null) {

                                callback.onValue(result);
                            } else {
                                callback.onText("网络错误，数据为空");
                            }
                        } else {
                            callback.onText(result.statusMessage);
                        }
                    }
                });
    }
}
