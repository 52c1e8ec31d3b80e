/*
 * Network model for the personal reward screen. getRewardDetail fetches the user's reward summary
 * and flow list, and withdrawal asks for a payout with the stored token; both go through
 * RewardApi's shared service. Each subscription is added to mSubscriptions from BaseModel, and
 * results reach the caller's ResultListener. A statusCode of 0 calls onValue with the data, any
 * other code calls onText with the server message, and a transport error calls onText with the
 * exception message. onFailure is never called here.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardApi;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {
    /**
     * page, pageSize and start_time are public strings that the owning fragment sets before a
     * request.
     */
    public String page;
    public String pageSize;
    /**
     * Read once when the instance is built, so a later login does not change it; callers may still
     * overwrite it.
     */
    public String token = UserUtil.getToken(mActivity);
    public Model(Activity mActivity) {
        super(mActivity);
    }

    public Model(Fragment mFragment) {
        super(mFragment);
    }

    public String start_time;


    public void getRewardDetail(ResultListener<MyRewardDetail> callback) {
        Observable<ResponseMessage<MyRewardDetail>> observable2 = RewardApi.getInstance().getMyRewards(
                buildParamsMap()
        );
        HttpClientUtil.subscribe(observable2, new Observer<ResponseMessage<MyRewardDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<MyRewardDetail> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            void handleResponse(ResponseMessage<MyRewardDetail> response) {
                // Status 0 is success; for example, status 1 with a message passes that message to
                // onText and the data is dropped.
                if (response.statusCode == 0) {
                    callback.onValue(response.data);
                } else {
                    callback.onText(response.statusMessage);
                }
            }
        });
    }


    public void withdrawal(ResultListener<Object> callback) {


        // Only the token is sent; no amount is part of this request.
        Observable<ResponseMessage<Object>> observable22 = RewardApi.getInstance().withdraw(token);

        HttpClientUtil.subscribe(observable22, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            void handleResponse(ResponseMessage<Object> result) {
                if (result.statusCode == 0) {
                    callback.onValue(result.data);
                } else {
                    callback.onText(result.statusMessage);
                }

            }

        });
    }
}
