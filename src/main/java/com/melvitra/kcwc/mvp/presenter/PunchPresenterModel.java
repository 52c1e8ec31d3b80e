/*
 * Performs a road-book check-in without a presenter and returns the result through a
 * ResultListener. The constructor reads latitude and longitude from the application, and the token
 * comes from UserUtil, so a model built once holds the location from the time it was built.
 * bookPunch stores the given book id, sends the parameters built by buildParamsMap() through the
 * shared ApiService, and hands the response to checkState. checkState then sends success data to
 * onValue and error messages to onText.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @类描述：签到点
 */
public class PunchPresenterModel extends BaseModel {

    public String lat;

    public String lng;

    public String book_id;

    /**
     * Field initializers run after super(activity) returns, so mActivity here already holds
     * whatever the BaseModel constructor assigned.
     */
    public String token = UserUtil.getToken(mActivity);

    public PunchPresenterModel(Activity activity) {
        super(activity);
        // Coordinates are read only when the application is a KPlayCarApp; otherwise lat and lng
        // stay null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            lng = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }

    }

    public void bookPunch(String book_id, final ResultListener<RoadBookSignModel> callBack) {

        // book_id is assigned before buildParamsMap() is evaluated as the call's argument, so the
        // parameters are built with the new id in place.
        this.book_id = book_id;
        HttpClientUtil.subscribe(ServiceFactory.getApiService().bookPunch(buildParamsMap()), new Observer<ResponseMessage<RoadBookSignModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Network failures reach the caller through the same onText path as server-side
                // error messages, using the throwable's message text.
                callBack.onText(throwable.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<RoadBookSignModel> response) {

                // checkState decides from the response whether the caller gets the data through
                // onValue or a message through onText.
                checkState(response, new CheckStateCallback<RoadBookSignModel>() {
                    @Override
                    public void onSuccess(RoadBookSignModel roadBookSignModel) {
                        callBack.onValue(roadBookSignModel);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onText(msg);
                    }
                });


            }
        });
    }


}
