/*
 * Wraps the new-car photo requests of PatNewCarApi for one screen: the entry list, the filter
 * options, the exhibition list and the cancel operation. Callers set the public fields and then
 * call a request method. Each callback-style method subscribes through HttpClientUtil and records
 * the Disposable, either in mSubscriptions or through addSubscription. It then reports back on one
 * ResultListener, using onValue for a usable response and onText for a server message, an empty
 * payload or an exception text. getSelectDatas instead zips two requests into a single
 * SelectDataBean, and the Observable overload of getOtherSelectData leaves subscribing to its
 * caller.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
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

/**
 * 拍新车页面 model
 */
public class PNCModel extends BaseModel {
    /**
     * Read once, when the model is built, and passed to getOtherSelectData, getSelectDatas and
     * getExhibitionList; getCancelPublish takes its token as an argument instead.
     */
    public String token = UserUtil.getToken(mActivity);
    /**
     * All filter and paging fields are text. The screen clears a filter by setting it to an empty
     * string rather than null, and numbers are stored as decimal strings, e.g. a page size of 20
     * becomes "20".
     */
    public String factory_id; // 厂商名称id
    public String hall_id; // 馆
    public String event_id; // 展会id
    public String create_by; // 上传人id
    public String update_by; // 发布人id
    public String status; // 状态
    public String page; // 页码
    public String pageSize; // 每页显示条数
    public String vehicle_type; // 车型

    public PNCModel(Activity activity){
        super(activity);
    }

    /**
     * 获取图片新车活动
     */
    public void getPhotoNewCarList(final ResultListener<ResponseMessage<Bean>> listener) {
        HttpClientUtil.subscribe(PatNewCarApi.getInstance().queryNewCarList(buildParamsMap()), new Observer<ResponseMessage<Bean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<Bean> value) {
                handleResponse(value);
            }

            private void handleResponse(ResponseMessage<Bean> value) {

                // statusCode 0 counts as success, but a success without data still goes to onText
                // with a fixed network-error text, so onValue here never sees null data.
                if (value.statusCode == 0) {
                    if (value.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(value);
                } else {
                    listener.onText(value.statusMessage);

                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing failures end here; only the exception message, which
                // Throwable may return as null, reaches the listener.
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Returns the filter-option request without subscribing to it. RxSchedulers is applied, and
     * the Disposable is registered through addSubscription only once a caller subscribes. Unlike
     * the callback overload below, neither statusCode nor empty data is checked.
     */
    public Observable<ResponseMessage<SelectDataBean>> getOtherSelectData(String event_id) {
        return PatNewCarApi.getInstance().getNewCarParams(token, event_id).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * 拍新车 筛选条件 品牌，上传人，发布人，状态
     */
    public void getSelectDatas(String event_id, final String factory_id, final ResultListener<SelectDataBean> listener) {


        // 合并其他筛选条件与品牌数据
        Observable modelFlatMap = Observable.zip(PatNewCarApi.getInstance().getNewCarParams(token, event_id),
                PatNewCarApi.getInstance().getNewCarBrands(token, event_id, factory_id),
                new BiFunction<ResponseMessage<SelectDataBean>, ResponseMessage<SelectBrandModel>, SelectDataBean>() {
                    @Override
                    public SelectDataBean apply(
                            ResponseMessage<SelectDataBean> otherSelectDataResponseMessage,
                            ResponseMessage<SelectBrandModel> brandModelResponseMessage) throws Exception {

                        // zip waits for one response from each request and pairs them. A missing
                        // filter payload becomes an empty SelectDataBean, and brand data is
                        // attached only when present, so the listener always gets a bean even if
                        // both payloads are null. statusCode is not examined on either response.
                        SelectDataBean data = otherSelectDataResponseMessage.data;
                        if (data==null)
                        {
                            data = new SelectDataBean();
                        }
                        SelectBrandModel brandModel = brandModelResponseMessage.data;
                        if (brandModel!=null)
                        {
                            data.brand = brandModel;
                        }
                        return data;
                    }
                });

        // Schedulers apply to the zipped stream as a whole. If either request fails, zip fails,
        // and the error consumer forwards only the exception message through onText.
        modelFlatMap.compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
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

                listener.onText(throwable.getMessage());

            }
        });
    }

    /**
     * 获取 拍新车品牌以外的 筛选条件
     */
    public void getOtherSelectData(String event_id,final ResultListener<ResponseMessage<SelectDataBean>> listener) {
        HttpClientUtil.subscribe(PatNewCarApi.getInstance().getNewCarParams(token, event_id), new Observer<ResponseMessage<SelectDataBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<SelectDataBean> value) {
                handleResponse(value);
            }

            private void handleResponse(ResponseMessage<SelectDataBean> value) {

                // Same rules as the entry list: status 0 with data goes to onValue, while status 0
                // without data, or a non-zero status, goes to onText.
                if (value.statusCode == 0) {
                    if (value.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(value);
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

    /**
     * 获取展会列表
     */
    public void getExhibitionList(int type, final ResultListener<ResponseMessage<List<ExhibitionModel>>> listener) {
        // type is passed straight to listNewCarEvents; the screen in this document always passes
        // 1.
        HttpClientUtil.subscribe(PatNewCarApi.getInstance().listNewCarEvents(token, type), new Observer<ResponseMessage<List<ExhibitionModel>>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<List<ExhibitionModel>> value) {
                handleResponse(value);
            }

            private void handleResponse(ResponseMessage<List<ExhibitionModel>> value) {

                // Status 0 reaches onValue here. A non-zero status forwards the server's
                // statusMessage to onText, like the other requests in this model.
                if (value.statusCode == 0) {
                    // An empty payload under status 0 is reported as an error, so onValue never
                    // receives null data.
                    if (value.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(value);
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

    public void getCancelPublish(String userToken, String id, final ResultListener<ResponseMessage<CancelPublishModel>> listener) {
        // subscribeWithAction is given a Consumer that does nothing.
        HttpClientUtil.subscribeWithAction(PatNewCarApi.getInstance().operateNewCar(userToken, id), new Observer<ResponseMessage<CancelPublishModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<CancelPublishModel> value) {
                handleResponse(value);
            }

            private void handleResponse(ResponseMessage<CancelPublishModel> value) {

                // No data check here: status 0 reaches onValue even when data is null.
                if (value.statusCode == 0) {
                    listener.onValue(value);
                } else {
                    listener.onText(value.statusMessage);

                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, the error is not printed; only its message is
                // forwarded.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }, new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }
}
