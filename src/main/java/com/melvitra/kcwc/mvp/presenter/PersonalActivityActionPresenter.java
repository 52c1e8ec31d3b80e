/*
 * Carries out three actions on one of the user's activities: deleting it, withdrawing it, and
 * withdrawing a sign-up. Each method sends only activityId and userId through ApiService and
 * subscribes with HttpClientUtil.subscribeWithAction. A Consumer shows the loading indicator, and
 * onComplete or onError hides it. On statusCode 0 the view gets the reply's data together with the
 * caller's position. Any other status, or any transport error, goes to that action's own fail
 * callback as a message string. attachView must run before any of these methods.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ActivityActionView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 个人活动管理
 */
public class PersonalActivityActionPresenter extends WrapPresenter<ActivityActionView> {

    /**
     * Package-private, like mView, so other classes in this package can reach it; set in
     * attachView.
     */
    ApiService mService;
    ActivityActionView mView;

    @Override
    public void attachView(ActivityActionView view) {
        mView = view;
        // All three actions share the general ApiService from ServiceFactory.
        mService = ServiceFactory.getApiService();
    }

    /**
     * 清除活动
     */
    public void deleteActivity(String activityId, String userId,int position) {
        // position never leaves the client; it is captured here and returned through
        // OnActivityDeleteSuccess so the view knows which item the result belongs to.
        Observable<ResponseMessage<Object>> observable = mService.deleteActivity(activityId, userId);
        HttpClientUtil.
                subscribeWithAction(observable,
                                     new Observer<ResponseMessage<Object>>() {
                                         @Override
                                         public void onComplete() {
                                             // Hiding the indicator here and in onError keeps it
                                             // from staying on after either ending.
                                             mView.setLoadingIndicator(false);
                                         }

                                         @Override
                                         public void onSubscribe(Disposable d) {
                                             // The Disposable goes to WrapPresenter's
                                             // addSubscription like every other request in this
                                             // class.
                                             addSubscription(d);
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             // A transport error hides the indicator and is
                                             // reported through OnActivityDeleteFail.
                                             mView.setLoadingIndicator(false);
                                             // The message is whatever the Throwable carries,
                                             // which Throwable.getMessage may return as null.
                                             mView.OnActivityDeleteFail(e.getMessage());
                                         }

                                         @Override
                                         public void onNext(ResponseMessage<Object> respMessage) {

                                             // Status 0 passes data, typed Object and not
                                             // inspected, plus position to the view; any other
                                             // code sends statusMessage to the same fail callback
                                             // onError uses, so by callback alone the view cannot
                                             // tell a refusal from a transport error.
                                             if (respMessage.statusCode == 0) {
                                                 mView.OnActivityDeleteSuccess(respMessage.data,position);
                                             }else{
                                                 mView.OnActivityDeleteFail(respMessage.statusMessage);
                                             }
                                         }
                                     },
                                     new Consumer() {
                                         @Override
                                         public void accept(Object o) throws Exception {
                                             // The indicator is switched on by the Consumer passed
                                             // to subscribeWithAction, not by the Observer.
                                             mView.setLoadingIndicator(true);
                                         }
                                     });

    }

    /**
     * 撤回活动
     */
    public void cancelActivity(String activityId,String userId,int position){
        // Same request shape as deleteActivity, but against cancelActivity, with results routed to
        // the OnActivityCancel callbacks.
        Observable<ResponseMessage<Object>> observable = mService.cancelActivity(activityId, userId);
        HttpClientUtil.
                subscribeWithAction(observable,
                                     new Observer<ResponseMessage<Object>>() {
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
                                             // A transport error reports the exception's message
                                             // through OnActivityCancelFail, the same callback
                                             // used for a non-zero status.
                                             mView.OnActivityCancelFail(e.getMessage());
                                         }

                                         @Override
                                         public void onNext(ResponseMessage<Object> respMessage) {

                                             if (respMessage.statusCode == 0) {
                                                 // position is returned unchanged alongside data so
                                                 // the view can update the matching row.
                                                 mView.OnActivityCancelSuccess(respMessage.data,position);
                                             }else{
                                                 mView.OnActivityCancelFail(respMessage.statusMessage);
                                             }
                                         }
                                     },
                                     new Consumer() {
                                         @Override
                                         public void accept(Object o) throws Exception {
                                             mView.setLoadingIndicator(true);
                                         }
                                     });
    }

    /**
     * 撤回报名信息
     */
    public void cancelActivityApply(String activityId,String userId,int position){

        // Same shape again, against cancelActivityApply, with results routed to the OnApplyCancel
        // callbacks.
        Observable<ResponseMessage<Object>> observable = mService.cancelActivityApply(activityId, userId);
        HttpClientUtil.
                subscribeWithAction(observable,
                                     new Observer<ResponseMessage<Object>>() {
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
                                             // Transport errors and server refusals share
                                             // OnApplyCancelFail here too.
                                             mView.OnApplyCancelFail(e.getMessage());
                                         }

                                         @Override
                                         public void onNext(ResponseMessage<Object> respMessage) {

                                             // A non-zero status reports statusMessage through
                                             // OnApplyCancelFail.
                                             if (respMessage.statusCode == 0) {
                                                 // Example: a reply with statusCode 0 for position 2
                                                 // becomes OnApplyCancelSuccess(data, 2).
                                                 mView.OnApplyCancelSuccess(respMessage.data,position);
                                             }else{
                                                 mView.OnApplyCancelFail(respMessage.statusMessage);
                                             }
                                         }
                                     },
                                     new Consumer() {
                                         @Override
                                         public void accept(Object o) throws Exception {
                                             // Turned on here; cleared in onComplete or onError.
                                             mView.setLoadingIndicator(true);
                                         }
                                     });
    }

}
