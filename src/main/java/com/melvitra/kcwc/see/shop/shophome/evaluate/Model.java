/*
 * Wraps the service-comment request for one organization. It holds the org id, the user's token
 * and an optional star filter, and getOrgservicecomment subscribes to the API call and reports the
 * outcome to a ResultListener. Only onValue and onText are ever called here, so transport errors,
 * non-zero status codes and empty payloads all come back as text.
 */
package com.melvitra.kcwc.see.shop.shophome.evaluate;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    /**
     * Null means no filter; setShowGood and setShowBad set "good" or "bad", and each setter
     * returns this for chaining.
     */
    public String star_type;
    public String org_id;
    public String token;

    public Model(Fragment context, String org_id) {
        super(context);
        this.org_id = org_id;
        // The token is read once at construction, so this instance keeps the token it started
        // with.
        token = UserUtil.getToken(mActivity);
    }
    
    public Model setShowGood() {
        star_type = "good";
        return this;
    }

    public Model setShowBad() {
        star_type = "bad";
        return this;
    }

    public Model setAll() {
        star_type = null;
        return this;
    }

    public void getOrgservicecomment(final ResultListener<ShopHomeData.CommentStats> l) {
        HttpClientUtil.subscribe(ShopApi.getService().getServiceComments(buildParamsMap()), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the base class's mSubscriptions.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object responseMessage) {
                handleResponse((ResponseMessage<ShopHomeData.CommentStats>) responseMessage);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport errors reach the listener as onText with the exception message.
                l.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<ShopHomeData.CommentStats> response) {
                // Status 0 with data calls onValue. Status 0 without data, and any other status,
                // call onText with a message.
                if (response.statusCode == 0) {
                    if (response.data == null){
                        l.onText("网络错误，数据为空");
                        return;
                    }
                    l.onValue(response.data);
                } else {
                    l.onText(response.statusMessage);
                }
            }
        });
    }
}
