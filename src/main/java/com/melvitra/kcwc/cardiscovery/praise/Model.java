/*
 * Calls the Koubei API for one entry identified by koubei_id, either deleting it or fetching its
 * details, and reports back through a ResultListener. Both calls subscribe through HttpClientUtil
 * and store the Disposable in the inherited mSubscriptions. A statusCode of 0 goes to onValue with
 * the data; any other status or a transport error goes to onText. koubei_id must be set before
 * either call.
 */
package com.melvitra.kcwc.cardiscovery.praise;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.praise.detail.model.KoubeiBean;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel{

	public String koubei_id;// 口碑id
	/**
	 * Initialised after the BaseModel constructor runs, so mActivity is already set. It is read
	 * once, so this instance never sees a later token change.
	 */
	public String token = UserUtil.getToken(mActivity);

	public Model(Activity activity){
		super(activity);
	}

	/**
	 * 删除口碑
	 */
	public void kouBeiDel(final ResultListener<Object> listener){

		Observable<ResponseMessage<Object>> observable = KoubeiApiProvider.getInstance().deleteKoubei(token,koubei_id);

		HttpClientUtil.subscribe(observable, new Observer(){

			@Override public void onNext(Object value) {
				handleResponse((ResponseMessage<Object>) value);
			}

			@Override public void onComplete() {

			}

			void handleResponse(ResponseMessage<Object> message){
				// A non-zero status still arrives through onNext, so the server's message is
				// passed to onText instead of the data.
				if(message.statusCode == 0){
					listener.onValue(message.data);
				}else{
					listener.onText(message.statusMessage);
				}
			}

			@Override public void onSubscribe(Disposable d) {
				mSubscriptions.add(d);
			}

			@Override public void onError(Throwable e) {
				e.printStackTrace();
				listener.onText(e.getMessage());
			}

		});
	}

	/**
	 * 口碑详情
	 */
	public void getKoubeiDetail(final ResultListener<KoubeiBean> listener){

		Observable<ResponseMessage<KoubeiBean>> observable = KoubeiApiProvider.getInstance().getKoubeiDetail(token,koubei_id);


		HttpClientUtil.subscribe(observable, new Observer(){

			@Override public void onSubscribe(Disposable d) {
				mSubscriptions.add(d);
			}

			@Override public void onNext(Object value) {
				handleResponse((ResponseMessage<KoubeiBean>) value);
			}

			@Override public void onComplete() {

			}

			void handleResponse(ResponseMessage<KoubeiBean> message){
				if(message.statusCode == 0){
					listener.onValue(message.data);
				}else{
					listener.onText(message.statusMessage);
				}
			}

			@Override public void onError(Throwable e) {
				e.printStackTrace();
				listener.onText(e.getMessage());
			}


		});
	}

}
