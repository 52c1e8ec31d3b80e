/*
 * Backs the car-model screen: each public method builds one request Observable from the
 * PatModelService set in attachView, hands it to HttpClientUtil.subscribeWithAction with an
 * Observer and a Consumer, and pushes the result to the PatModelView. All five requests share one
 * shape. The Consumer turns the loading indicator on, and onSubscribe registers the Disposable
 * through WrapPresenter's addSubscription. onNext forwards data only when the status field is 0,
 * and onError and onComplete both turn the indicator off. attachView must run before any request
 * method, because every one of them reads mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.model.PatModelBean;
import com.melvitra.kcwc.mvp.model.PatModelService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;
import com.melvitra.kcwc.mvp.view.PatModelView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PatModelPresenter extends WrapPresenter<PatModelView> {
    /**
     * Receives results and indicator changes; it is set only in attachView and read later from the
     * Observer callbacks.
     */
    private PatModelView mView;
    /**
     * Source of every request Observable here; it is null until attachView has run.
     */
    private PatModelService mService;

    @Override
    public void attachView(PatModelView view) {
        // The view and service are kept in this class's own fields, which every request method
        // below reads.
        mView = view;
        mService = ServiceFactory.getPatModelService();
    }

    /**
     * 获取帕帕车型搜索数据
     *
     * @param brandId 品牌、首字母
     * @param seriesId 系列
     * @param priceMin 最低价格
     * @param priceMax 最高价格
     * @param displacement 排量
     * @param sortType 排序类型
     * @param pageSize 每页数量
     */
    public void getPatModelList(String brandId, String seriesId, String priceMin,
                                String priceMax, String displacement, String sortType, int pageSize) {

        // The seven arguments reach the service unchanged and in this order; none is checked here,
        // so an empty or null filter goes through as given.
        Observable<PatModelBean> observable = mService.getPatModelList(brandId, seriesId, priceMin, priceMax, displacement, sortType, pageSize);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<PatModelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to WrapPresenter's addSubscription, the same place
                        // every other request in this class registers its own.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PatModelBean respMessage) {
                        // Success is read from PatModelBean's own code field rather than
                        // statusCode, and the whole bean goes to the view; a non-zero code is
                        // dropped without any message.
                        if(respMessage.code==0){
                            mView.showPatModelList(respMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the indicator; the view gets no error
                        // callback, so it keeps whatever it showed before.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the indicator in both onComplete and onError covers both ways
                        // the stream can end.
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The indicator is switched on only by this Consumer passed to
                        // subscribeWithAction; the Observer itself only ever switches it off.
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * 获取车型品牌信息
     */
    public void getFilterBrand(String type, String parent_id) {

        // type and parent_id go straight to the service; the FilterBrandModel payload is read from
        // respMessage.data.
        Observable<ResponseMessage<FilterBrandModel>> observable = mService.getFilterBrand(type, parent_id);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<FilterBrandModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<FilterBrandModel> respMessage) {
                        // Unlike getPatModelList, the status sits in ResponseMessage.statusCode
                        // and only data is passed on; any non-zero status is dropped silently.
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

        // Same flow as getFilterBrand, with StoreExhibitionFilterModel as the payload handed to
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

        // cityId and pageSize are sent unchanged; on status 0 the list held in data goes to
        // showExhibitionList.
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
        // Only userId and modelId are sent, so the request is identical whatever isCancel is;
        // isCancel and position stay on the client, captured by the observer below and returned to
        // the view on success.
        Observable<ResponseMessage<CancelPublishModel>> observable = mService.getCancelPublish(userId, modelId);
        HttpClientUtil.
                subscribeWithAction(observable, new Observer<ResponseMessage<CancelPublishModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CancelPublishModel> respMessage) {
                        if(respMessage.statusCode==0){
                            // Example: isCancel true with position 3 becomes
                            // cancelPublishSuccess(true, 3), telling the view which row to update
                            // and in which direction.
                            mView.cancelPublishSuccess(isCancel,position);
                        }else {
                            // This is the only method here that shows a non-zero status to the
                            // user, as a toast of statusMessage on the view's Context.
                            ToastUtil.show(mView.getContext(),respMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows no toast; only the indicator is hidden.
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
