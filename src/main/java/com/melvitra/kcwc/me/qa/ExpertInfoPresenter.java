/*
 * Requests an expert's home-page data through the UM service and reports the outcome to a
 * ResultListener. The caller sets the public paging and user fields before calling loadExpertInfo.
 * The token is read once, at construction. A status code of 0 delivers the data through onValue.
 * Any other code, or a transport error, delivers text through onText, so onFailure is never called
 * from here.
 */
package com.melvitra.kcwc.me.qa;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.qa.bean.ExpertHomePageData;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExpertInfoPresenter extends BaseModel {



    /**
     * Paging starts at 1. UserQaFragment overwrites page before each request.
     */
    public int page = 1;
    public int pageSize = 10;
    public String user_id;
    public String token;

    public ExpertInfoPresenter(Fragment fragment) {
        super(fragment);
        // The token is read once. A login change after construction is not picked up by this
        // instance.
        token = UserUtil.getToken(mActivity);
    }

    public void loadExpertInfo(final ResultListener<ExpertHomePageData> listener){

        // A new observable is built on every call, so the params map reflects the field values at
        // call time.
        Observable<ResponseMessage<ExpertHomePageData>> ob = ServiceFactory.getUMService().getExpertHomePage(buildParamsMap());

        HttpClientUtil.subscribe(ob, new Observer<ResponseMessage<ExpertHomePageData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is registered with the base model so the request can be tracked
                // with its other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ExpertHomePageData> message) {
                onResponse(message);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message goes to onText unchanged, even when it is null.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void onResponse (ResponseMessage<ExpertHomePageData> message) {
                // Only status 0 counts as success; otherwise the server's statusMessage is passed
                // on as text.
                if (message.statusCode == 0) {
                    listener.onValue(message.data);
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }
}
