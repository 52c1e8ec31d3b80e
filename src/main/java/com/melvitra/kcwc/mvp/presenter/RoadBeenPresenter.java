/*
 * Fetches a user's "been" roadbook list through PublishTestDriveService and reports the result to
 * RoadBeenPresenterView. attachView must run first, because it stores the view and obtains the
 * service that getRoadBookBeenlist reads. Each request's Disposable goes to addSubscription, and
 * detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PublishTestDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadmapBeenlistModel;
import com.melvitra.kcwc.mvp.view.RoadBeenPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RoadBeenPresenter extends WrapPresenter<RoadBeenPresenterView> {

    private RoadBeenPresenterView mView ;
    private PublishTestDriveService mService  ;

    @Override
    public void attachView(RoadBeenPresenterView view) {
        mView = view;
        mService = ServiceFactory.getPublishTestDriveService();
    }

    /**
     * 获取去过的活动列表
     * @param userId
     */
    public void  getRoadBookBeenlist(String userId, String pageIndex, int label, int lastId){

        // All four arguments are forwarded unchanged. Each response reaches either showBeenlist,
        // when statusCode is 0, or showFailed with the server's statusMessage. A transport error
        // reaches showFailed with the exception message.
        HttpClientUtil.subscribe(mService.getRoadBookBeenlist(userId,pageIndex,label,lastId), new Observer<ResponseMessage<RoadmapBeenlistModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to addSubscription on this presenter, the same
                // presenter whose detachView calls unDispose.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<RoadmapBeenlistModel> model) {
                if(model.statusCode == 0){
                    mView. showBeenlist(model.getData());
                }else{
                    mView.showFailed(model.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showFailed(e.getMessage());
            }

            // Nothing happens on completion, because this presenter drives no loading indicator.
            @Override
            public void onComplete() {

            }
        });
    }



    @Override
    public void detachView() {
        unDispose();
    }
}
