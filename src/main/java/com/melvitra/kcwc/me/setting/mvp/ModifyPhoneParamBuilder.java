/*
 * Sends the phone-change request and reports the result to a ResultListener. Callers set the
 * password, its confirmation and the code through chainable setters, then call postModifyPhone,
 * whose body comes from the inherited buildParamsMap(). The user token is read once when the
 * builder is made. The reply data is a string map, and both error replies and transport errors
 * reach onText.
 */
package com.melvitra.kcwc.me.setting.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ModifyPhoneParamBuilder extends BaseModel {

	private String pwd;

	private String code;

	/**
	 * 用户token
	 */
	private String token;

	private String pwd_confirm;

	public ModifyPhoneParamBuilder(Activity activity) {
		super(activity);
		this.token = UserUtil.getToken(activity);
	}

	/**
	 * Build this only after the fragment is attached, since getActivity() is null before that.
	 */
	public ModifyPhoneParamBuilder(Fragment fragment) {
		super(fragment);
		this.token = UserUtil.getToken(fragment.getActivity());
	}

	public ModifyPhoneParamBuilder setPwd(String pwd) {
		this.pwd = pwd;
		return this;
	}

	public ModifyPhoneParamBuilder setCode(String code) {
		this.code = code;
		return this;
	}

	public ModifyPhoneParamBuilder setPwdConfirm(String pwd_confirm) {
		this.pwd_confirm = pwd_confirm;
		return this;
	}

	/**
	 * On statusCode 0 onValue gets the "token" entry of the response map; otherwise onText gets
	 * statusMessage.
	 */
	public void postModifyPhone(ResultListener listener) {
		HttpClientUtil
				.subscribe(ServiceFactory.getApiService().postModifyPhone(buildParamsMap()),
						new Observer<ResponseMessage<Map<String, String>>>() {
							@Override public void onNext(ResponseMessage<Map<String, String>> stringResponseMessage) {
								this.handleResponse(stringResponseMessage);
							}

							@Override public void onComplete() {
							}

							@Override public void onSubscribe(Disposable d) {
								// Registers the subscription in the inherited mSubscriptions
								// collection.
								mSubscriptions.add(d);
							}

							@Override public void onError(Throwable e) {
								// Network and parsing errors also end up in onText, and
								// getMessage() may be null.
								listener.onText(e.getMessage());
							}

							public void handleResponse(ResponseMessage<Map<String, String>> responseMessage) {
								if (responseMessage.statusCode == 0) {
									// Map.get returns null when the reply map has no "token" key,
									// so onValue can receive null even on success.
									listener.onValue(responseMessage.getData().get("token"));

								} else {
									listener.onText(responseMessage.statusMessage);
								}
							}
						});
	}
}
