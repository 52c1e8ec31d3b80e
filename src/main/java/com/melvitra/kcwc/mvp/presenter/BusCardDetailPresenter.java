/*
 * Fetches one card's details for a user and an id through the service set in attachView, and shows
 * them in the view when the reply's statusCode is 0. It uses plain subscribe, so no loading
 * indicator is toggled, and errors, completion and nonzero codes produce no view call.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BuscardModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BusCardDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Model: BuscardModel
 * View: BusCardDetailView
 * Service: RedpacketService
 */

public class BusCardDetailPresenter extends WrapPresenter<BusCardDetailView> {
	
	private BusCardDetailView mView;
	
	private RedpacketService mService;
	
	@Override
	public void attachView(BusCardDetailView mView) {
		this.mView = mView;
		mService = ServiceFactory.getRedpacketService();
	}
	
	public void getBuscardDetail(String userId, String id){
		HttpClientUtil.subscribe(mService.getBuscarddetail(userId, id),
				new Observer<ResponseMessage<BuscardModel>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addSubscription(d);
			}
			
			@Override
			public void onNext(ResponseMessage<BuscardModel> res) {
				if (res.statusCode == 0){
					mView.showBuscardDetail(res.getData());
				}
			}
			
			@Override
			public void onError(Throwable e) {
				
			}
			
			@Override
			public void onComplete() {
				
			}
		});
	}

	/**
	 * Overrides detachView to call unDispose from the base class; the view and service fields stay
	 * as they were set.
	 */
	@Override
	public void detachView() {
		unDispose();
	}
}
