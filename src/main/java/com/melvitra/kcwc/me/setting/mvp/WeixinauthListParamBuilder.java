/*
 * Fetches the user's binding list and hands the parsed WexinauthModel to a typed ResultListener.
 * The request body comes from the inherited buildParamsMap(), with cid fixed at "4" and the token
 * read from UserUtil at construction. getPunchStoreList starts a new request on each call.
 */
package com.melvitra.kcwc.me.setting.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WeixinauthListParamBuilder extends BaseModel {

	private String cid = "4";

	private String token;

	public WeixinauthListParamBuilder(Activity activity) {
		super(activity);
		this.token = UserUtil.getToken(activity);
	}

	public void getPunchStoreList(final ResultListener<WexinauthModel> listener) {
		HttpClientUtil.subscribe(ServiceFactory.getApiService().getWexinauthList(buildParamsMap()),
				new Observer<ResponseMessage<WexinauthModel>>() {

					@Override
					public void onNext(ResponseMessage<WexinauthModel> responseMessage) {
						this.handleResponse(responseMessage);
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onSubscribe(Disposable d) {
						// Registers the subscription in the inherited mSubscriptions collection.
						mSubscriptions.add(d);
					}

					@Override
					public void onError(Throwable e) {
						// Transport errors reach onText with e.getMessage(), which may be null.
						listener.onText(e.getMessage());
					}

					
					public void handleResponse(ResponseMessage<WexinauthModel> responseMessage) {
						if (responseMessage.statusCode == 0) {
							// The model is passed on as parsed, and its list is null when the
							// reply has no list field.
							listener.onValue(responseMessage.getData());
						} else {
							listener.onText(responseMessage.statusMessage);
						}
					}
				});
	}
}
