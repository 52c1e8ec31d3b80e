/*
 * Follows and unfollows a user. Each call sends the target's favorite_id with the current token to
 * the generalization service, and each registers its Disposable through addSubscription. Both
 * methods report success as onValue(true) when statusCode is 0. Otherwise they pass the server's
 * statusMessage, or the exception's message, to onText.
 */
package com.melvitra.kcwc.me.userpage;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPageModel extends BaseModel {
    /**
     * Field initializers run after super(...) returns, so mActivity has already been set by the
     * base constructor when this reads it. The token is captured once for the model's lifetime.
     */
    String token  =UserUtil.getToken(mActivity) ;
    public UserPageModel(Activity activity) {
        super(activity);
    }

    public UserPageModel(Fragment ft) {
        super(ft) ;
    }

    /**
     * Sends the follow request. The listener gets true only after the server answers with
     * statusCode 0.
     */
    public void execAttention(String favorite_id,final ResultListener<Boolean> listener){
        HttpClientUtil.subscribe(ServiceFactory.getGeneralizationService().executeAttention(favorite_id,token),new Observer(){


            @Override
            public void onNext(Object value) {
                handleResponse((ResponseMessage<Object>) value);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void handleResponse(ResponseMessage<Object> resp) {
                if (resp.statusCode == 0) {
                    listener.onValue(true);
                } else {
                    listener.onText(resp.statusMessage);
                }
            }

        });
    }
    /**
     * This also reports true on success, so the boolean cannot tell follow from unfollow; the
     * caller knows which from the method it called.
     */
    public void cancelAttention(String favorite_id,final ResultListener<Boolean> listener){
        HttpClientUtil.subscribe(ServiceFactory.getGeneralizationService().cancelAttention(favorite_id,token),new Observer(){

            @Override
            public void onNext(Object value) {
                handleResponse((ResponseMessage<Object>) value);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors land in onText just as server rejections do.
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void handleResponse(ResponseMessage<Object> resp) {
                if (resp.statusCode == 0) {
                    listener.onValue(true);
                } else {
                    listener.onText(resp.statusMessage);
                }
            }

        });
    }
}
