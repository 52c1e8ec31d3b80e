/*
 * Drives host management for a HostManageView over TopicCommonDetailService: loading a host list
 * by type, reviewing a host with a status and message, and removing a host. All three requests
 * follow one pattern. HttpClientUtil.subscribeWithAction receives the service call, an observer
 * that records its Disposable with addSubscription, and a Consumer that turns the loading
 * indicator on. Completion turns the indicator off, while an error calls showLoadingTasksError
 * instead. attachView sets mService and mView and must be called before any request.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.HostManageModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.view.HostManageView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class HostManagePresenter extends WrapPresenter<HostManageView> {

    private TopicCommonDetailService mService;
    private HostManageView mView;

    @Override
    public void attachView(HostManageView view) {
        mService = ServiceFactory.getTopicCommonDetailService();
        mView = view;
    }

    public void getHostManageList(String type,String hostId) {

        HttpClientUtil.subscribeWithAction(mService.getHostManageList(type, hostId), new Observer<ResponseMessage<HostManageModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<HostManageModel> responseMessage) {
               // Only a statusCode of 0 passes the data field to showHostManage; any other status
               // produces no view callback from onNext.
               if(responseMessage.statusCode == 0){
                   mView.showHostManage(responseMessage.data);
               }

            }

            @Override
            public void onError(Throwable e) {
                // RxJava never calls onComplete after onError, so this path clears the loading
                // indicator only if showLoadingTasksError does so itself.
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * Sends a review verdict for hostId, passing reviewStatus and reviewMsg to the service
     * unchanged. The reply is a BaseArryBean, which is judged by its code field rather than by
     * statusCode.
     */
    public void reviewHost(String hostId,String reviewStatus,String reviewMsg) {
        HttpClientUtil.subscribeWithAction(mService.reviewHost(hostId, reviewStatus, reviewMsg), new Observer<BaseArryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseArryBean responseMessage) {
                // Code 0 means success. Any other code hands the server's msg to reviewHostFail;
                // for example, code 1 with msg m calls reviewHostFail(m).
                if(responseMessage.code == 0){
                    mView.reviewHostSuccess();
                }else{
                    mView.reviewHostFail(responseMessage.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * Removes hostId with a reviewMsg, using the same handling as reviewHost: code 0 calls
     * removeHostSuccess, and any other code passes msg to removeHostFail.
     */
    public void removeHost(String hostId,String reviewMsg) {
        HttpClientUtil.subscribeWithAction(mService.removeHost(hostId, reviewMsg), new Observer<BaseArryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseArryBean responseMessage) {
                if(responseMessage.code == 0){
                    mView.removeHostSuccess();
                }else{
                    mView.removeHostFail(responseMessage.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
