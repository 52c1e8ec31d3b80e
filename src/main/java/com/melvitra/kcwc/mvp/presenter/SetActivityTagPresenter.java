/*
 * Loads the tag list for either an activity or a road book and hands it to the view. Both methods
 * call the activity-tag service and turn the loading indicator on through the action passed to
 * subscribeWithAction. They clear it in onComplete and deliver the list to the same
 * showActivityTag. attachView must run first, since it sets mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.ActivityTagService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SetActivityTagView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SetActivityTagPresenter extends
        WrapPresenter<SetActivityTagView> {
    private SetActivityTagView mView;
    private ActivityTagService mService;

    @Override
    public void attachView(SetActivityTagView mView) {
        this.mView = mView;
        mService = ServiceFactory.getActivityTagService();
    }

    /**
     * 获取活动标签
     */
    public void getActivityTag(String id, String cartype) {
        // id and cartype are passed straight to getActivityTagNew.
        HttpClientUtil.subscribeWithAction(mService.getActivityTagNew(id, cartype), new Observer<ResponseMessage<List<ActivityTagModel>>>() {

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
            public void onNext(ResponseMessage<List<ActivityTagModel>> data) {
                // Only status code 0 reaches the view. For any other code, onNext passes nothing
                // to the view, neither a list nor an error.
                if (data.statusCode == 0) {
                    mView.showActivityTag(data.data);
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object obj) throws Exception {
                // The Consumer is raw-typed, so accept takes whatever value subscribeWithAction
                // supplies and ignores it.
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 获取路书标签
     */
    public void getRoadbookTag(String id, final int roadbookId) {
        // The road-book variant calls getRoadbookTagNew with the numeric roadbookId. Its result
        // type is the same as in getActivityTag, so the rest of the handling is identical.
        HttpClientUtil.subscribeWithAction(mService.getRoadbookTagNew(id, roadbookId), new Observer<ResponseMessage<List<ActivityTagModel>>>() {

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
            public void onNext(ResponseMessage<List<ActivityTagModel>> data) {
                // As in getActivityTag, a non-zero status code passes nothing to the view.
                if (data.statusCode == 0) {
                    mView.showActivityTag(data.data);
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object obj) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
