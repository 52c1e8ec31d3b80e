/*
 * Backs the new-car search screen with the same request pattern as the car-model presenter, but
 * reads everything through PatNewCarService. Each method gets an Observable from the service and
 * subscribes through HttpClientUtil.subscribeWithAction. The Consumer shows the loading indicator,
 * onSubscribe hands the Disposable to addSubscription, and onComplete or onError hides the
 * indicator. Results reach PatNewCarView only when statusCode is 0. The one exception is
 * getCancelPublish, which also toasts the server's message on failure. attachView must run first,
 * since every request reads mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.model.PatNewCarModel;
import com.melvitra.kcwc.mvp.model.PatNewCarService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;
import com.melvitra.kcwc.mvp.view.PatNewCarView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PatNewCarPresenter extends WrapPresenter<PatNewCarView> {
    /**
     * Target of every result and indicator call; set in attachView only.
     */
    private PatNewCarView mView;
    /**
     * Provides all five request Observables; null until attachView has run.
     */
    private PatNewCarService mService;

    @Override
    public void attachView(PatNewCarView view) {
        mView = view;
        // The service is fetched from ServiceFactory at attach time, so every request made
        // afterwards uses this one instance.
        mService = ServiceFactory.getPatNewCarService();
    }

    /**
     * 获取帕帕新车搜索数据
     *
     * @param keywords 搜索关键词
     * @param brand_id 品牌、首字母
     * @param series_id 系列
     * @param min_price 最低价格
     * @param max_price 最高价格
     * @param displacement 排量
     * @param pageSize 每页数量
     * @param order_by 排序类型
     */
    public void getPatNewCarList(String keywords, String brand_id, String series_id, String min_price,
                                String max_price, String displacement, int pageSize, String order_by) {

        // Argument order matters: keywords comes first and pageSize precedes order_by, which
        // differs from the car-model list call, and the service receives them exactly in this
        // order.
        Observable<ResponseMessage<PatNewCarModel>> observable = mService.getPatNewCarList(keywords, brand_id, series_id, min_price, max_price, displacement, pageSize, order_by);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<PatNewCarModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<PatNewCarModel> respMessage) {
                        // The new-car list is wrapped in ResponseMessage, so success means
                        // statusCode 0 and only data reaches showNewCarlList; any other status is
                        // dropped silently.
                        if(respMessage.statusCode==0){
                            mView.showNewCarlList(respMessage.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or decoding failure only hides the indicator; no error is
                        // passed to the view.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        // Both terminal callbacks clear the indicator, so it cannot stay on after
                        // the stream ends either way.
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The indicator is turned on by this Consumer rather than in onSubscribe.
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * 获取车型品牌信息
     */
    public void getFilterBrand(String type, String parent_id) {

        // type and parent_id are forwarded as given, and only the FilterBrandModel in data is
        // used.
        Observable<ResponseMessage<FilterBrandModel>> observable = mService.getFilterBrand(type, parent_id);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<FilterBrandModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<FilterBrandModel> respMessage) {
                        // A non-zero statusCode leaves the brand filter unchanged with no message.
                        if(respMessage.statusCode==0){
                            mView.showFilterBrand(respMessage.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * 获取车型筛选数据
     */
    public void getFilterData(String type,String parent_id) {

        // Same flow as getFilterBrand, with a StoreExhibitionFilterModel payload sent to
        // showFilterData.
        Observable<ResponseMessage<StoreExhibitionFilterModel>> observable = mService.getFilterData(type,parent_id);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<StoreExhibitionFilterModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<StoreExhibitionFilterModel> respMessage) {
                        if(respMessage.statusCode==0){
                            mView.showFilterData(respMessage.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * 获取最近活动展会
     *
     * @param cityId 所在区域
     * @param pageSize 每页数量
     */
    public void getExhibitionList(String cityId, int pageSize) {

        // cityId and pageSize are sent unchanged; a successful reply delivers the exhibition list
        // held in data.
        Observable<ResponseMessage<List<ExhibitionModel>>> observable = mService.getExhibitionList(cityId, pageSize);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<List<ExhibitionModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<ExhibitionModel>> respMessage) {
                        if(respMessage.statusCode==0){
                            mView.showExhibitionList(respMessage.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
    /**
     * 取消发布车型
     *
     * @param userId 用户ID
     * @param modelId 车型ID
     * @param isCancel true 取消发布 ,false 发布到展会
     * @param position 当前item位置
     */
    public void getCancelPublish(String userId, String modelId,boolean isCancel,int position) {
        // isCancel and position are not part of the request; only userId and modelId are sent, and
        // the other two are captured for the success callback.
        Observable<ResponseMessage<CancelPublishModel>> observable = mService.getCancelPublish(userId, modelId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<CancelPublishModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CancelPublishModel> respMessage) {
                        if(respMessage.statusCode==0){
                            // Example: isCancel false with position 0 becomes
                            // cancelPublishSuccess(false, 0), so the view learns which row changed
                            // and in which direction.
                            mView.cancelPublishSuccess(isCancel,position);
                        }else {
                            // A server refusal is shown to the user as a toast of statusMessage on
                            // the view's Context.
                            ToastUtil.show(mView.getContext(),respMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a server refusal, a transport failure produces no toast; only the
                        // indicator is hidden.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

}
