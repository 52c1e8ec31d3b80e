/*
 * Fetches the publishing note for road books. getRoadBookPublishNote sends the inherited
 * buildParamsMap() result and gives the listener a string-to-string map from the response data, or
 * an error text. No setter exists, so the only field this class stores is the token read in the
 * constructor.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RoadPublishNoteParamBuilder extends BaseModel {

    String token;

    public RoadPublishNoteParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    /**
     * Each call subscribes anew and adds its disposable to mSubscriptions; results arrive through
     * the listener, not as a return value.
     */
    public void getRoadBookPublishNote(final ResultListener<HashMap<String, String>> listener) {

        Observable<ResponseMessage<HashMap<String, String>>> observable = ServiceFactory.getApiService().getRoadBookPublishNote(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<HashMap<String, String>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<HashMap<String, String>> value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }


            // A statusCode of 0 delivers the map; any other code sends statusMessage to onText,
            // and a failed request sends the exception message there too.
            public void handleResult(ResponseMessage<HashMap<String, String>> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.getData());
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }


}
