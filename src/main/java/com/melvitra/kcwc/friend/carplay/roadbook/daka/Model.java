/*
 * Wraps the two network calls of the punch-list screens. The constructor fixes pageSize at "10"
 * and reads the user token once. Callers fill book_id, node_id and page before getRoadMapDetail.
 * Results go back through ResultListener: onValue for data, onText for an error message, and
 * onFailure for the consumer path. Each subscription is passed to addSubscription from BaseModel.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.daka;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class Model extends BaseModel {

    public String book_id;
    public String node_id;

    public String page;

    public String pageSize;

    public String token;

    public Model(Fragment fragment) {
        super(fragment);
        pageSize = "10";
        // Read once here, so every group-info request from this instance uses the token held at
        // construction.
        token = UserUtil.getToken(mActivity);
    }


    public void getRoadMapDetail(final ResultListener<RoadBookDetail> callback) {
        HttpClientUtil.subscribeWithConsumer(ServiceFactory.getPublishTestDriveService().getpunchList(buildParamsMap()), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are reported as text through onText, never through onFailure.
                callback.onText(e.getMessage());
            }

            @Override
            public void onNext(Object responseMessage) {
                // The untyped Observer gets a raw object, which is cast to ResponseMessage before
                // checkState decides between success and error.
                handleMessage((ResponseMessage) responseMessage);
            }

            @Override
            public void onComplete() {
            }

            public void handleMessage(ResponseMessage<RoadBookDetail> responseMessage) {

                checkState(responseMessage, new CheckStateCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success checkState's object is cast to RoadBookDetail and passed
                        // straight to onValue.
                        handleDetail((RoadBookDetail) object);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onText(message);
                    }

                    public void handleDetail(RoadBookDetail carListItemData) {
                        callback.onValue(carListItemData);
                    }
                });
            }
        }, new Consumer() {
            @Override
            public void accept(Object object) {

                // Ignores its argument and reports onFailure with an empty message.
                callback.onFailure("");

            }
        });

    }


    public void getGroupInfo(int groupId, final ResultListener<GroupInfo> callback) {
        // Sends the group id as a string, e.g. 12 becomes "12", together with the stored token.
        HashMap params = new HashMap<>();
        params.put("group_id", "" + groupId);
        params.put("token", token);

        HttpClientUtil.subscribe(ServiceFactory.getApiService().getGroupInfo(params), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                callback.onText(e.getMessage());
            }

            @Override
            public void onNext(Object responseMessage) {
                handleMessage((ResponseMessage) responseMessage);
            }

            @Override
            public void onComplete() {
            }

            public void handleMessage(ResponseMessage<GroupInfo> value) {
                // Status code 0 counts as success and passes data to onValue; any other code
                // passes statusMessage to onText.
                if (value.statusCode == 0) {
                    callback.onValue(value.data);
                } else {
                    callback.onText(value.statusMessage);
                }
            }
        });

    }
}
