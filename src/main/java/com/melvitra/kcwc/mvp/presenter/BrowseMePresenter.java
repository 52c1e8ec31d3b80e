/*
 * Calls the service's getBrowseMe for one page of a user's browse list and passes a successful
 * reply to the view, switching the view's loading indicator on and off around the request.
 * attachView must run before getBrowseMeList, because it is the only place that sets both the view
 * and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BrowseMeModel;
import com.melvitra.kcwc.mvp.model.BrowseMeService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BrowseMeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Model: BrowseMeModel
 * View: BrowseMeView
 * Service: BrowseMeService
 */

public class BrowseMePresenter extends WrapPresenter<BrowseMeView> {
	
	/**
	 * Set in attachView; the callbacks below call it, so it must be non-null by the time a reply
	 * or error arrives.
	 */
	private BrowseMeView mView;
	
	private BrowseMeService mService;
	
	@Override
	public void attachView(BrowseMeView mView) {
		this.mView = mView;
		mService = ServiceFactory.getBrowseMeService();
	}
	
	public void getBrowseMeList(String userId, int page, int pageSize){
		HttpClientUtil.subscribeWithAction(mService.getBrowseMe(userId,page,pageSize), new Observer<ResponseMessage<BrowseMeModel>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addSubscription(d);
			}
			
			@Override
			public void onNext(ResponseMessage<BrowseMeModel> responseMessage) {
				// Only statusCode 0 reaches the view; any other code makes no view call, and
				// onComplete still clears the indicator.
				if (responseMessage.statusCode == 0){
					mView.showBrowseMeList(responseMessage.data);
				}
			}
			
			@Override
			public void onError(Throwable e) {
				mView.setLoadingIndicator(false);
				mView.showLoadingTasksError();
			}
			
			@Override
			public void onComplete() {
				mView.setLoadingIndicator(false);
			}
		},new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// Turns the loading indicator on; onComplete or onError turns it off.
				mView.setLoadingIndicator(true);
			}
		});
	}
	
	
}
