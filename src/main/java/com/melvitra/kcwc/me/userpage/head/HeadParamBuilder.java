/*
 * Fetches the header data for a user's profile page and hands it to a ResultListener. The
 * constructor captures the target user id, the current login token and, when the application is
 * KPlayCarApp, its stored latitude and longitude. getHomepageUserTop re-reads the token, sends the
 * request built by buildParamsMap through HttpClientUtil, and keeps the subscription in
 * mSubscriptions. Each reply ends in exactly one listener call, onValue or onFailure.
 */
package com.melvitra.kcwc.me.userpage.head;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HeadParamBuilder extends BaseModel {
    public String latitude; //纬度
    public String longitude; // 经度
    public String token;
    public String nickname;
    public String user_id;

    public HeadParamBuilder(Activity activity, String user_id) {
        super(activity);
        this.user_id = user_id;
        this.token = UserUtil.getToken(mActivity);
        // For any other application class, latitude and longitude stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            this.latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            this.longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }


    public void getHomepageUserTop(final ResultListener<ResponseMessage<UserTopInfo>> listener) {
        // Re-read here so that a login or logout after construction reaches the request.
        this.token = UserUtil.getToken(mActivity);
        HttpClientUtil.subscribe(ServiceFactory.getUMService().getHomepageUserTop(buildParamsMap()), new Observer<ResponseMessage<UserTopInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is collected with the model's other requests in mSubscriptions.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<UserTopInfo> messageResponseMessage) {
                handleMessage(messageResponseMessage);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A transport error reports the exception's message, which can be null.
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            private void handleMessage(ResponseMessage<UserTopInfo> messageResponse) {
                // statusCode 0 with data calls onValue. Status 0 with null data fails with a fixed
                // text, and any other code fails with the server's statusMessage.
                if (messageResponse.statusCode == 0) {
                    if (messageResponse.data == null) {
                        listener.onFailure("网络错误，数据为空");
                    } else {
                        listener.onValue(messageResponse);
                    }

                } else {
                    listener.onFailure(messageResponse.statusMessage);
                }
            }

        });
    }
}
