/*
 * Fetches the user page's personal-info response and reports it through a ResultListener. The
 * constructor reads the token from UserUtil. The caller sets the public user_id before
 * getPersonalInfo runs. getPersonalInfo builds the request from buildParamsMap and subscribes
 * through HttpClientUtil. Each outcome ends in either onValue or onText on the listener.
 */
package com.melvitra.kcwc.me.userpage.information;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.userpage.UserInfoServiceHolder;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户主页主Model
 *
 */
public class Model extends BaseModel {

    /**
     * 用户id
     * 令牌
     */
    public String user_id, token, platform_type;

    public Model(Fragment fragment) {
        super(fragment);
        token = UserUtil.getToken(mActivity);
    }

    /**
     * 获取个人信息、 关注列表 圈子列表
     */
    public void getPersonalInfo(final ResultListener<ResponseMessage<UserInfo>> listener) {
        Observer<ResponseMessage<UserInfo>> subscriber = new Observer<ResponseMessage<UserInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable joins the mSubscriptions collection inherited from BaseModel, so
                // it is tracked alongside the model's other requests.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport or parsing errors reach the listener as onText with the exception
                // message, the same channel used for server-side failures.
                listener.onText(e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<UserInfo> t) {
                handleResponse(t);
            }

            private void handleResponse(ResponseMessage<UserInfo> info) {
                // A statusCode of 0 with non-null data is the only path to onValue. A status of 0
                // with null data reports a fixed message, and any non-zero code reports the
                // server's statusMessage, both through onText.
                if (info.statusCode == 0) {
                    if (info.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(info);
                } else {
                    listener.onText(info.statusMessage);
                }
            }
        };
        HttpClientUtil.subscribe(UserInfoServiceHolder.getService().getUserInfo(buildParamsMap()), subscriber);
    }
}
