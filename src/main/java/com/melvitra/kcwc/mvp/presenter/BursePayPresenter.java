/*
 * Sends a payment request for an order, with a pay type and an amount all passed as strings, and
 * hands the reply to the view as success data or a failure message. attachView supplies both the
 * view and the service, so it must run before getBursePay.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BursePayModel;
import com.melvitra.kcwc.mvp.model.BursePayService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BursePayView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BursePayPresenter  extends WrapPresenter<BursePayView> {
	
	BursePayService mService;
	
	BursePayView mView;
	
	@Override
	public void attachView(BursePayView view) {
		mView = view;
		mService = ServiceFactory.getBursePayService();
	}
	
	public void getBursePay(String orderid,String paytype,String amount ){
		HttpClientUtil.subscribeWithAction(mService.bursePay(orderid, paytype, amount),
				new Observer<ResponseMessage<BursePayModel>>() {
					@Override
					public void onSubscribe(Disposable d) {
						addSubscription(d);
					}
					
					@Override
					public void onNext(ResponseMessage<BursePayModel> responseMessage) {
						// statusCode 0 passes the reply's data to bursePaySuccess; any other code
						// passes statusMessage to bursePayFail.
						if (responseMessage.statusCode == 0){
							mView.bursePaySuccess(responseMessage.data);
						}else{
							mView.bursePayFail(responseMessage.statusMessage);
						}
					}
					
					@Override
					public void onError(Throwable e) {
						// On this path the view only has its loading indicator switched off,
						// unlike the status-code path, which calls bursePayFail.
						mView.setLoadingIndicator(false);
					}
					
					@Override
					public void onComplete() {
						mView.setLoadingIndicator(false);
					}
				},new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						mView.setLoadingIndicator(true);
					}
				});
		
	}
	
	
}
