/*
 * Loads activity tags for a view. attachView stores the view and takes the tag service from
 * ServiceFactory; getFilterData then passes the request, an Observer and a Consumer to
 * HttpClientUtil. The Consumer turns the loading indicator on and onComplete turns it off. onError
 * shows the view's error state, and each Disposable goes to the base presenter through
 * addSubscription.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookTagView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

// RoadBook Tag Presenter
public class RoadBookTagPresenter extends WrapPresenter<RoadBookTagView> {

    private RoadBookTagView mView;
    private RoadBookTagService mService;

    @Override
    public void attachView(RoadBookTagView view) {
        mView = view;
        mService = ServiceFactory.getRoadBookTagService();
    }

    /**
     * attachView must run first; until then mService and mView are null and this call throws a
     * NullPointerException.
     */
    public void getFilterData(String token , String type) {

        HttpClientUtil.subscribeWithAction(mService.getFilterData(token,type),
                new Observer<ResponseMessage<ActivityTagModel>>() {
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
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onNext(ResponseMessage<ActivityTagModel> response) {
                        // Only statusCode 0 reaches the view; any other code is dropped without a
                        // message to the user.
                        if (response.statusCode == 0) {
                            mView.showRoadBookTag(response.data);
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
