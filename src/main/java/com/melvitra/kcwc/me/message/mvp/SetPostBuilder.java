/*
 * Posts message settings for the current user. setParent and setChild copy a node's English name
 * and status into string fields. postParam then sends the parameters from buildParamsMap to
 * postMsgSetting and reports the outcome to a ResultListener.
 */
package com.melvitra.kcwc.me.message.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPostBuilder extends BaseModel {
    public SetPostBuilder(Activity activity) {
        super(activity);
        // The token is read once here, from the activity passed to the constructor.
        token = UserUtil.getToken(activity);
    }

    String first_en_name;
    String first_en_name_status;
    String children_en_name;
    String children_en_name_status;
    String token;

    public void setParent(SetHomeModel homeModel) {
        first_en_name = homeModel.mEnName;
        // The int status becomes a string by concatenation; for example, status 1 gives "1".
        first_en_name_status = "" + homeModel.mStatus;
    }

    public void setChild(SetHomeModel homeModel) {
        children_en_name = homeModel.mEnName;
        children_en_name_status = "" + homeModel.mStatus;
    }


    public void postParam(final ResultListener listener) {
        // The listener gets onFailure with an empty string before the request is built, whatever
        // the later outcome.
        listener.onFailure("");


        HttpClientUtil.subscribe(ServiceFactory.getApiService().postMsgSetting(buildParamsMap()), new Observer<ResponseMessage>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage value) {
                handleMessage(value);
            }


            public void handleMessage(ResponseMessage setHomeModelResponseMessage) {
                // A statusCode of 0 reports onValue with an empty string; any other code passes
                // the server's statusMessage to onText.
                if (setHomeModelResponseMessage.statusCode == 0) {
                    listener.onValue("");
                } else {
                    listener.onText(setHomeModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
