/*
 * Loads the list of activity scenes for the view in two ways. getScenes asks the scene endpoint
 * for a token and city, while getScenesInFilter runs the activity search with no parameters and
 * keeps only the scene field of the result. Both report through the same getSceneSuccess and
 * getSceneFail callbacks, so the view handles either source the same way and cannot tell which
 * request answered. attachView has to run first, because it sets the view and the ApiService that
 * both methods use. Each request hands its Disposable to addSubscription and toggles the loading
 * indicator on start, completion and error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ActivityTypeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ActivityEventsTypePresenter extends WrapPresenter<ActivityTypeView> {

    ActivityTypeView mView;

    ApiService mService;

    @Override
    public void attachView(ActivityTypeView view) {
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }


    public void getScenes(String token, String city_id) {
        HttpClientUtil.subscribeWithAction(mService.getScene(token, city_id), new Observer<ResponseMessage<List<ActivityEventsTypeModel>>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onNext(ResponseMessage<List<ActivityEventsTypeModel>> responseMessage) {
                // statusCode 0 is treated as success and data is passed on as it is. Any other
                // code sends the view the code together with the server message.
                if (responseMessage.statusCode == 0) {
                    mView.getSceneSuccess(responseMessage.data);
                } else {
                    mView.getSceneFail(responseMessage.statusCode, responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    // 取活动置顶筛寻数据
    public void getScenesInFilter() {
        // An empty HashMap means the search goes out with no filter, token or page parameter. Of
        // the ActivityHomeModel reply, only scene is used.
        HttpClientUtil.subscribeWithAction(mService.getActivitySearch(new HashMap<String,String>()), new Observer<ResponseMessage<ActivityHomeModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }


            @Override
            public void onNext(ResponseMessage<ActivityHomeModel> responseMessage) {

                if (responseMessage.statusCode == 0) {
                    mView.getSceneSuccess(responseMessage.data.scene);
                } else {
                    mView.getSceneFail(responseMessage.statusCode, responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
