/*
 * Cancels a self-drive activity application through the cancel service and tells the attached
 * CancelSelfDriveView whether it worked. attachView must be called first because it supplies both
 * the view and the service. Both public methods call the same service request, treat a status of 0
 * as success and any other status as failure, and pass the whole response to cancelFail. They
 * differ in how a transport error is shown.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CancelSelfDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CancelSelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class CancelSelfDrivePresenter extends WrapPresenter<CancelSelfDriveView>{
	private CancelSelfDriveView mView;
	/**
	 * Unset until attachView runs; both cancel methods dereference it.
	 */
	private CancelSelfDriveService mService;

	@Override
	public void attachView(CancelSelfDriveView view) {
		this.mView = view;
		this.mService =  ServiceFactory.getCancelSelfDriveService();
	}

	public void cancelActivityApply(String applyId,String token){
		HttpClientUtil.subscribe(mService.cancelActivityApply(applyId,token),new Observer<ResponseMessage<Object>>() {
			@Override
			public void onComplete() {
				mView.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				// On error only the loading indicator is turned off; unlike cancelSelfDrive, no
				// error view is shown.
				mView.setLoadingIndicator(false);
			}

			@Override
			public void onNext(ResponseMessage<Object> result) {
				if(result.statusCode == 0){
					mView.cancelSuccess();
				}else{
					// The full response goes to the view, so both its status code and its message
					// are available there.
					mView.cancelFail(result);
				}
			}
		},new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				mView.setLoadingIndicator(true);
			}
		});
	}
    /**
     * 取消自驾门票
     * @param activityId
     * @param isWeixin
     */
    public void cancelSelfDrive(String activityId, String isWeixin){
        // Same request as cancelActivityApply, with activityId sent as the first argument and
        // isWeixin as the second.
        HttpClientUtil.subscribe(mService.cancelActivityApply(activityId,isWeixin),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here a failed request shows the loading error view instead of only
                        // clearing the indicator.
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> result) {
                        if(result.statusCode == 0){
                            mView.cancelSuccess();
                        }else{
                            mView.cancelFail(result);
                        }
                    }
                },new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
