/*
 * Loads link details for a source id and model from the API and reports them to an InsertLinkView.
 * setView stores the view and obtains the ApiService, so it must run before loadLinkData. The
 * request goes through HttpClientUtil, and its subscription is registered on this presenter. A
 * status of 0 stamps the requested id and model onto the data and passes it to showShareObj; any
 * other status shows the message and a toast, and an error or completion switches the loading
 * indicator off.
 */
package com.melvitra.kcwc.posting.insertlink.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.posting.insertlink.model.DynamicShareObj;
import com.melvitra.kcwc.posting.insertlink.mvp.InsertLinkView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
* 集锦 分享辅助类
* 
*/
public class LinkDataPresenter extends WrapPresenter {
	private ApiService apiService;
	private InsertLinkView view;

	@Override
	public void attachView(Object view) {
		setView((InsertLinkView) view);

	}

	public void setView(InsertLinkView view) {
		this.view = view;
		apiService = ServiceFactory.getApiService();
	}

	public void loadLinkData(final int sourceId, final String sourceModel) {
		HashMap<String, String> params = new HashMap<>();
		// The id is sent as a string, so 42 becomes "42".
		params.put("source_id", sourceId + "");
		params.put("source_model", sourceModel);
		// The token is read through the view's context, so the view must have one at call time.
		params.put("token", UserUtil.getToken(view.getContext()));

		HttpClientUtil.subscribeWithAction(apiService.getLinkData(params), new Observer<ResponseMessage<DynamicShareObj>>() {
					@Override
					public void onSubscribe(Disposable disposable) {
						addSubscription(disposable);
					}

					@Override
					public void onNext(ResponseMessage<DynamicShareObj> response) {
                        handleResponse(response);
					}

					private void handleResponse(ResponseMessage<DynamicShareObj> response) {
                        if (response.statusCode == 0) {
                            // Overwriting these fields means the view always sees the values that
                            // were requested.
                            response.data.id = sourceId;
                            response.data.source_model= sourceModel;
                            view.showShareObj(response.data);
                        } else {
                            view.showMessage(response.statusMessage);
                            // Appending an empty string turns a missing message into the text
                            // "null" rather than passing null.
                            ToastUtil.show(view.getContext(), response.statusMessage + "");
                        }
                    }

					@Override
					public void onError(Throwable e) {
						// Errors raise no toast; only showMessage receives the text.
						view.setLoadingIndicator(false);
						view.showMessage(e.getMessage());
					}

					@Override
					public void onComplete() {
						view.setLoadingIndicator(false);
					}
				}, new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						view.setLoadingIndicator(true);
					}
				});
	}
}
