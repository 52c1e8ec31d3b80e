/*
 * Sends the exhibition car requests: cancelling a car, listing an event's cars, loading filter
 * options and listing a store's events. Every subscription's Disposable is registered with the
 * BaseModel, through addSubscription or mSubscriptions. Results go to a ResultListener: onValue
 * for a response with statusCode 0, onText with the server message or the exception message
 * otherwise. The user token is read once when the model is built.
 */
package com.melvitra.kcwc.me.exhibition;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.me.patnewcar.PatNewCarApi;
import com.melvitra.kcwc.me.patnewcar.SelectBrandModel;
import com.melvitra.kcwc.me.patnewcar.SelectDataBean;
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PECModel extends BaseModel {

	/**
	 * Public request fields. The methods below read only token directly. getCancelPublish and
	 * getSelectDatas take their ids as parameters, which hide the matching fields.
	 */
	public String event_id;
	public String token;
	public String factory_id;
	public String hall_id;
	public String create_by;
	public String update_by;
	public String page;
	public String pageSize;
	public String status;

	/**
	 * The reference is final, but its contents can be changed. No method shown here reads it.
	 */
	public final StringBuilder vehicle_type = new StringBuilder();

	public PECModel(Activity activity) {
		super(activity);
		// The token is captured only once. getSelectDatas and getExhibitionList keep using this
		// value even if the stored token changes later.
		token = UserUtil.getToken(mActivity);
	}

	/**
	 * 取消
	 * @param token
	 * @param car_id
	 * @param listener
	 */
	public void getCancelPublish(String token, String car_id, final ResultListener<ResponseMessage<CancelPublishModel>> listener) {
		// The token parameter is used here, not the field.
		Observable<ResponseMessage<CancelPublishModel>> observable = PatNewCarApi.getInstance().cancelEvent(token, car_id);
		// The third argument is a Consumer<Disposable> that does nothing. The Disposable is
		// registered in onSubscribe instead.
		HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<CancelPublishModel>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addSubscription(d);
			}

			@Override
			public void onNext(ResponseMessage<CancelPublishModel> responseMessage) {
				handleCancelPublish(responseMessage);
			}

			@Override
			public void onError(Throwable e) {
				// Transport failures are reported as text. The message can be null for exceptions
				// without one.
				listener.onText(e.getMessage());
			}

			@Override
			public void onComplete() {

			}

			public void handleCancelPublish(final ResponseMessage<CancelPublishModel> responseMessage) {
				// Only statusCode 0 counts as success here. Unlike the list requests, a null data
				// field still goes to onValue.
				if (responseMessage.statusCode == 0) {
					listener.onValue(responseMessage);
				} else {
					listener.onText(responseMessage.statusMessage);
				}
			}
		}, new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {

			}
		});
	}

	/**
	 * 获取展会参展车辆列表
	 * @param listener
	 */
	public void getEventCarList(final ResultListener<ResponseMessage<Bean>> listener) {
		// The query comes from the inherited buildParamsMap, not from the fields directly.
		Observable<ResponseMessage<Bean>> observable = PatNewCarApi.getInstance().queryEventList(buildParamsMap());
		HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Bean>>() {
			@Override
			public void onSubscribe(Disposable d) {
				// Adds to mSubscriptions directly, where the other requests call addSubscription.
				mSubscriptions.add(d);
			}

			@Override
			public void onNext(ResponseMessage<Bean> responseMessage) {
				handleCarList(responseMessage);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				listener.onText(e.getMessage());
			}

			@Override
			public void onComplete() {

			}

			private void handleCarList(final ResponseMessage<Bean> responseMessage) {
				if (responseMessage.statusCode == 0) {
					// A success code with no data is turned into a text error, so onValue here
					// always receives a non-null data field.
					if (responseMessage.data == null) {
						listener.onText("网络错误，数据为空");
						return;
					}
					listener.onValue(responseMessage);
				} else {
					listener.onText(responseMessage.statusMessage);
				}
			}
		});
	}

	/**
	 * 获取筛选列表数据
	 * @param event_id    展会id
	 * @param factory_id  品牌id
	 * @param listener     回调
	 */
	public void getSelectDatas(String event_id, String factory_id, final ResultListener<SelectDataBean> listener) {
		// zip waits for both requests and combines their results in pairs. If either request
		// fails, the error consumer below gets the failure and no bean is delivered.
		Observable.zip(PatNewCarApi.getInstance().getEventParams(token, event_id), PatNewCarApi.getInstance().getNewCarBrands(token, event_id, factory_id), new BiFunction<ResponseMessage<SelectDataBean>, ResponseMessage<SelectBrandModel>, SelectDataBean>() {
			@Override
			public SelectDataBean apply(ResponseMessage<SelectDataBean> responseMessage, ResponseMessage<SelectBrandModel> responseMessage2) throws Exception {
				// Neither response's statusCode is checked; only whether data is null matters.
				// Example: null params data with a brand model gives a new bean carrying just that
				// brand.
				SelectDataBean resultData = responseMessage.data;
				if (resultData == null) {
					resultData = new SelectDataBean();
				}
				final SelectBrandModel brandData = responseMessage2.data;
				// Without brand data, resultData.brand keeps whatever value the params response
				// gave it.
				if (brandData != null) {
					resultData.brand = brandData;
				}
				return resultData;
			}
		}).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {
				addSubscription(disposable);
			}
		}).subscribe(new Consumer<SelectDataBean>() {
			@Override
			public void accept(SelectDataBean selectDataBean) throws Exception {
				listener.onValue(selectDataBean);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
				// Both request failures and exceptions from the zip function end up here as text.
				listener.onText(throwable.getMessage());
			}
		});
	}

	/**
	 * 获取展会列表
	 * @param storeId
	 * @param listener
	 */
	public void getExhibitionList(int storeId, final ResultListener<ResponseMessage<List<ExhibitionModel>>> listener) {
		// Uses the token captured in the constructor, with the store id sent as an int.
		Observable<ResponseMessage<List<ExhibitionModel>>> observable = PatNewCarApi.getInstance().listEvents(token, storeId);
		HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<ExhibitionModel>>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addSubscription(d);
			}

			@Override
			public void onNext(ResponseMessage<List<ExhibitionModel>> responseMessage) {
				handleExhibitionList(responseMessage);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				listener.onText(e.getMessage());
			}

			@Override
			public void onComplete() {
			}

			public void handleExhibitionList(ResponseMessage<List<ExhibitionModel>> responseMessage) {
				if (responseMessage.statusCode == 0) {
					// As with the car list, success with null data is reported through onText, so
					// onValue always gets a non-null list.
					if (responseMessage.data == null) {
						listener.onText("网络错误，数据为空");
						return;
					}
					listener.onValue(responseMessage);
				} else {
					listener.onText(responseMessage.statusMessage);
				}
			}
		});
	}
}
