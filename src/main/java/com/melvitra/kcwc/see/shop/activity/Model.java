/*
 * Collects the query values for the activity search and sends them. The public fields are the
 * parameters, and getActivityHome passes buildParamsMap() to the search endpoint. The constructor
 * seeds lat and lng from the application when it is a KPlayCarApp. Results reach the listener as
 * follows: status 0 with data calls onValue, while status 0 without data, a non-zero status or a
 * stream error calls onText. onFailure is never called from here.
 */
package com.melvitra.kcwc.see.shop.activity;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    public String pageSize;
    public String page;
    public String lat;
    public String lng;
    public String sort;
    public String city_id;
    public String title;
    public String time;
    public String tags;
    public String column;
    public String org_id;
    public String scene_id;
    /**
     * 默认为1
     */
    public String is_select = "1";

    public Model(Fragment fragment) {
        super(fragment);
        // With any other application class, lat and lng stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp) mActivity.getApplication()).getLat();
            lng = ((KPlayCarApp) mActivity.getApplication()).getLng();
        }

    }

    public void getActivityHome(final ResultListener<ResponseMessage<ActivityHomeModel>> listener) {

        HttpClientUtil.subscribe(ServiceFactory.getApiService().getActivitySearch(buildParamsMap()), new Observer<ResponseMessage<ActivityHomeModel>>() {
            @Override
            public void onNext(ResponseMessage<ActivityHomeModel> response) {
                // Only statusCode 0 counts as success; any other code forwards statusMessage as
                // text.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(response);
                } else {
                    listener.onText(response.statusMessage);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited mSubscriptions so the request can be tracked with the
                // model's other subscriptions.
                mSubscriptions.add(d);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The text may be null when the exception carries no message.
                listener.onText(e.getMessage());

            }
        });
    }
}
