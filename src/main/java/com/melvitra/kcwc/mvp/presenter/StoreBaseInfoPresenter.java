/*
 * Fetches a store's base information and pushes the result to the attached view. attachView must
 * run before getStoreBaseInfo, because the view and the service (from ServiceFactory) are only set
 * there. HttpClientUtil.subscribeWithAction receives the request, an observer and a Consumer that
 * turns the loading indicator on. The observer gives the request Disposable to the inherited
 * addSubscription and turns the indicator off in onComplete and onError. onNext chooses the
 * success or failure view call by status code.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreBaseInfoModel;
import com.melvitra.kcwc.mvp.model.StoreBaseInfoService;
import com.melvitra.kcwc.mvp.view.StoreBaseInfoView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class StoreBaseInfoPresenter extends WrapPresenter<StoreBaseInfoView> {
	StoreBaseInfoView mView;

	@Override
	public void attachView(StoreBaseInfoView view) {
		mView = view;
		mService = ServiceFactory.getStoreBaseInfoService();
	}

	StoreBaseInfoService mService;

	public void getStoreBaseInfo(Map<String, String> options) {
		HttpClientUtil.subscribeWithAction(mService.getStoreBaseInfo(options),
				new Observer<StoreBaseInfoModel>() {
					@Override
					public void onSubscribe(Disposable d) {
						addSubscription(d);
					}

					@Override
					public void onComplete() {
						mView.setLoadingIndicator(false);
					}

					@Override
					public void onError(Throwable e) {
						mView.setLoadingIndicator(false);
					}

					@Override
					public void onNext(StoreBaseInfoModel value) {
						// Status code 0 means success; any other code, for example 1, sends the
						// whole model to showFail rather than just a message.
						if (value.statusCode == 0) {
							mView.showSuccess(value);
						} else {
							mView.showFail(value);
						}
					}
				}, new Consumer() {
					@Override
					public void accept(Object disposable) throws Exception {
						mView.setLoadingIndicator(true);
					}
				});
	}

	public void saveStoreBaseInfo(String id) {

	}
}
