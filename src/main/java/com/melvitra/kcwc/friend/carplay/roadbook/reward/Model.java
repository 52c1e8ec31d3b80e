/*
 * Fetches the reward roadbook detail over HTTP and hands the outcome to a ResultListener. Callers
 * set id, page and pageSize before calling getRewardDetail. Each subscription's Disposable is
 * added to the inherited mSubscriptions.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    public String token = UserUtil.getToken(mActivity);

    public String id;
    public String page;
    public String pageSize;

    public Model(Activity mActivity) {
        super(mActivity);
    }

    public Model(Fragment mFrag) {
        super(mFrag);
    }


    /**
     * Builds the request from buildParamsMap, subscribes through HttpClientUtil, and reports
     * exactly one of onValue or onText per response or error.
     */
    public void getRewardDetail(final ResultListener<RewardDetail> listener) {
        HttpClientUtil.subscribe(
                RewardApi.getInstance().getDetail(buildParamsMap()), new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Storing the disposable lets the base model cancel this request along
                        // with its others.
                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The raw Observer delivers Object, so the value is cast unchecked to a
                        // RewardDetail response.
                        handleResponse((ResponseMessage<RewardDetail>) value);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport failure reaches the caller through onText with the
                        // exception's message, the same path as a server error status.
                        listener.onText(throwable.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseMessage<RewardDetail> message) {
                        // A statusCode of 0 means success; any other code sends statusMessage to
                        // onText and never calls onValue.
                        if (message.statusCode == 0) {
                            RewardDetail detail = message.data;
                            listener.onValue(detail);
                        } else {
                            listener.onText(message.statusMessage);
                        }

                    }
                });
    }
}
