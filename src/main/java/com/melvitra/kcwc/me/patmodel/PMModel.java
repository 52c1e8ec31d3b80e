/*
 * Wraps the network calls behind the model-photo list screen and turns each response into
 * ResultListener callbacks. The screen sets the public paging and filter fields, then calls
 * getModelList, whose query comes from buildParamsMap(). getExhibitionList, getCancelPublish and
 * getSelectDatas take their arguments directly. Each call registers its Disposable with the base
 * model. Success reaches onValue, and server or transport failures reach onText as a message
 * string.
 */
package com.melvitra.kcwc.me.patmodel;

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

public class PMModel extends BaseModel {

	public String page;
	public String pageSize;
	public String event_id;// 展会id
	public String factory_id;// 品牌
	public String hall_id;// 展馆
	public String create_by;// 上传者
	public String update_by;// 更新者
	public String status;// 状态
	public final StringBuilder vehicle_type = new StringBuilder();
	public String token;

	public PMModel(Activity activity) {
		super(activity);
		// The token is read once, at construction; getExhibitionList and getSelectDatas send this
		// stored value, not a fresh lookup.
		token = UserUtil.getToken(mActivity);
	}

	public void getModelList(final ResultListener<ResponseMessage<Bean>> listener) {

		HttpClientUtil.subscribe(PatNewCarApi.getInstance().queryModelList(buildParamsMap()), new Observer<ResponseMessage<Bean>>() {
			@Override
			public void onSubscribe(Disposable d) {
				mSubscriptions.add(d);
			}

			@Override
			public void onNext(ResponseMessage<Bean> value) {
				handleResponse(value);
			}

			protected void handleResponse(ResponseMessage<Bean> value) {
				// Status 0 with null data is still reported through onText with a fixed message;
				// only status 0 with data reaches onValue, and any other status forwards the
				// server's statusMessage.
				if (value.statusCode == 0) {
					if (value.data == null) {
						listener.onText("网络错误，数据为空");
					} else {
						listener.onValue(value);
					}
				} else {
					listener.onText(value.statusMessage);
				}
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				// Transport errors use the same onText path as server errors, so a caller sees
				// only a message either way.
				listener.onText(e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});

	}

	public void getExhibitionList(int type, final ResultListener<ResponseMessage<List<ExhibitionModel>>> listener) {
		// Sends the stored token with the caller's type; the list screen passes 1.
		HttpClientUtil.subscribe(PatNewCarApi.getInstance().listModelEvents(token, type),
				new Observer<ResponseMessage<List<ExhibitionModel>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						addSubscription(d);
					}

					@Override
					public void onNext(ResponseMessage<List<ExhibitionModel>> value) {
						handleResponse(value);
					}

					protected void handleResponse(ResponseMessage<List<ExhibitionModel>> value) {
						// Status 0 is success. Any other status passes the status message to onText.
						if (value.statusCode == 0) {
							if (value.data == null) {
								listener.onText("网络错误，数据为空");
							} else {
								listener.onValue(value);
							}
						} else {
							listener.onText(value.statusMessage);
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						listener.onText(e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	// 上下架
	public void getCancelPublish(String token, String id,
	                             final ResultListener<ResponseMessage<CancelPublishModel>> resultListener) {

		// Success here needs only status 0: unlike the two list calls, a null data field is still
		// passed to onValue.
		HttpClientUtil.subscribeWithAction(PatNewCarApi.getInstance().operateModel(token, id),
				new Observer<ResponseMessage<CancelPublishModel>>() {

					@Override
					public void onSubscribe(Disposable d) {
						addSubscription(d);
					}

					@Override
					public void onNext(ResponseMessage<CancelPublishModel> value) {
						handleResponse(value);
					}

					@Override
					public void onError(Throwable e) {
						resultListener.onText(e.getMessage());
					}

					@Override
					public void onComplete() {
					}

					protected void handleResponse(ResponseMessage<CancelPublishModel> value) {
						if (value.statusCode == 0) {
							resultListener.onValue(value);
						} else {
							resultListener.onText(value.statusMessage);
						}
					}

				}, new Consumer() {
					@Override
					public void accept(Object o) throws Exception {

					}
				});

	}

	// 展会
	public void getSelectDatas(String event_id, String type, final ResultListener<SelectDataBean> listener) {

		// zip waits for both requests and emits one merged bean; if either request fails, the
		// error consumer gets it and no value is delivered.
		Observable.zip(PatNewCarApi.getInstance().getModelParams(token, event_id),
				PatNewCarApi.getInstance().getNewCarBrands(token, event_id, type),
				new BiFunction<ResponseMessage<SelectDataBean>, ResponseMessage<SelectBrandModel>, SelectDataBean>() {
					@Override
					public SelectDataBean apply(ResponseMessage<SelectDataBean> responseMessage,
					                            ResponseMessage<SelectBrandModel> responseMessage2) throws Exception {
						// Example: params data null and brand data present gives a new
						// SelectDataBean whose brand is the fetched model; brand data null leaves
						// the params bean's own brand unchanged.
						SelectDataBean bean = responseMessage.data;
						if (bean == null) {
							bean = new SelectDataBean();
						}
						SelectBrandModel brandModel = responseMessage2.data;
						if (brandModel != null) {
							bean.brand = brandModel;
						}
						return bean;
					}
				}).compose(RxSchedulers.<SelectDataBean>applySchedulers())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						// The subscription is registered when the zipped chain is subscribed,
						// before either request answers.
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
				listener.onText(throwable.getMessage());
			}
		});
	}
}
