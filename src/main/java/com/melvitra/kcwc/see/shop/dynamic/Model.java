/*
 * Fetches one page of a store's feed and reports the result through a ResultListener. The caller
 * sets the public fields before calling getStoreDy, and the request parameters come from
 * buildParamsMap. Each subscription is added to mSubscriptions. Every outcome except success with
 * data reaches the caller through onText, so this code never calls onFailure.
 */
package com.melvitra.kcwc.see.shop.dynamic;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {
    public Model(Fragment fragment) {
        super(fragment);

        // Location is read from the application only when it is a KPlayCarApp; otherwise latitude
        // and longitude stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }

    public String org_id;
    /**
     * Field initializers run after super(fragment) returns and before the location lines in the
     * constructor body.
     */
    public String token = UserUtil.getToken(mActivity);
    public String latitude; // 纬度
    public String longitude; // 经度
    public String pageSize;
    public String page;

    public void getStoreDy(ResultListener<ResponseMessage<UserDynamicBean>> callback) {
        HttpClientUtil.subscribe(ShopApi.getService().getStoreFeed(buildParamsMap()), new Observer() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport errors are reported as text carrying the exception message, the same
                // channel used for server-side failures.
                callback.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object value) {
                handleResponse((ResponseMessage<UserDynamicBean>) value);
            }

            // statusCode 0 with data goes to onValue; 0 without data sends a fixed network-error
            // text; any other code passes the server's statusMessage to onText.
            public void handleResponse(ResponseMessage<UserDynamicBean> result) {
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
