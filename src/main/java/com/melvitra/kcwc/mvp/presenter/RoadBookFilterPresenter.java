/*
 * Fetches activity tag filter options for a user, status and date from RoadBookFilterService and
 * gives the list to RoadBookFilterView. The request runs through subscribeWithAction: a Consumer
 * turns the loading indicator on, and onComplete or onError turns it off. The Disposable is handed
 * to addSubscription. attachView must be called before getFilterData, because it sets mView and
 * mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookFilterService;
import com.melvitra.kcwc.mvp.view.RoadBookFilterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoadBookFilterPresenter extends WrapPresenter<RoadBookFilterView> {

    private RoadBookFilterView mView;
    private RoadBookFilterService mService;

    @Override
    public void attachView(RoadBookFilterView view) {
        mView = view;
        mService = ServiceFactory.getRoadBookFilterService();
    }

    /**
     * The three strings are forwarded unchanged. On statusCode 0 the tag list goes to
     * showRoadBookFilter. Any other code leaves the view with only the indicator reset from
     * onComplete.
     */
    public void getFilterData(String userId, String status, String date) {
        HttpClientUtil.subscribeWithAction(mService.getFilterData(userId, status, date),
                new Observer<ResponseMessage<List<ActivityTagModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<ActivityTagModel>> value) {
                        if (value.statusCode == 0) {
                            mView.showRoadBookFilter(value.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed first. Then the error is shown before the
                        // indicator is cleared, the opposite order to the other roadbook
                        // presenters here.
                        e.printStackTrace();
                        mView.showLoadingTasksError();
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    // The raw Consumer ignores its argument and only switches the loading
                    // indicator on.
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
