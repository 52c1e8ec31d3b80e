/*
 * Loads exterior and interior colour lists for a car or a motorcycle from the vehicle service and
 * shows them on a SeecarColorView. The four public methods differ only in the arguments passed to
 * getCarCategoryColors. Cars use the three-argument call with "out" or "in"; motorcycles use the
 * four-argument call with "whole" or "detail" plus "moto". Exterior results go to showOutLook and
 * interior results go to showInLook. attachView must be called first, since it sets both the view
 * and the service these methods read.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.SeecarColorView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SeeCarColorPresenter extends  WrapPresenter<SeecarColorView>{
    private SeecarColorView mView;
    private VehicleService mVehicleService;

    @Override
    public void attachView(SeecarColorView view) {
        this.mView =  view;
        mVehicleService = ServiceFactory.getVehicleService();
    }

    /**
     * 车颜色（外观）
     * @param modelId
     * @param bsId
     */
    public void getCarOutLookColors(String modelId,String bsId) {
        // The literal "out" is the only difference from getCarInLookColors, which passes "in" with
        // the same modelId and bsId.
        HttpClientUtil.subscribeWithAction(mVehicleService.getCarCategoryColors(modelId,bsId,"out"),
                new Observer<ResponseMessage<List<CarColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the inherited addSubscription, in the same way in
                        // all four methods.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<CarColor>> responseMessage) {
                        // Status code 0 is the success case. The list goes to the view exactly as
                        // received, so an empty list or a null data field reaches showOutLook
                        // unchanged.
                        if(responseMessage.statusCode==0){
                            mView.showOutLook(responseMessage.data);
                        }else{
                            ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors call showLoadingTasksError instead of setLoadingIndicator(false).
                        // Since onComplete does not follow onError, the indicator is turned off on
                        // this path only if the view does so itself.
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The action passed last is the only place in this method that switches
                        // the indicator on.
                        mView.setLoadingIndicator(true);
                    }
                });
    }



    /**
     * 摩托车颜色（外观）
     * @param bmId
     * @param catId
     */
    public void getMotoOutLookColors(String bmId,String catId) {
        // For motorcycles the ids are bmId and catId, and the four-argument overload receives
        // "whole" and "moto". geMotoInLookColors differs only in passing "detail" instead of
        // "whole".
        HttpClientUtil.subscribeWithAction(mVehicleService.getCarCategoryColors(bmId,catId,"whole","moto"),
                new Observer<ResponseMessage<List<CarColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<CarColor>> responseMessage) {
                        if(responseMessage.statusCode==0){
                            mView.showOutLook(responseMessage.data);
                        }else{
                            ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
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
     * 摩托车内饰
     * @param bmId
     * @param catId
     */
    public void geMotoInLookColors(String bmId,String catId) {
        HttpClientUtil.subscribeWithAction(mVehicleService.getCarCategoryColors(bmId,catId,"detail","moto"),
                new Observer<ResponseMessage<List<CarColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<CarColor>> responseMessage) {
                        if(responseMessage.statusCode==0){
                            // Interior lists go to showInLook, both for motorcycles here and for
                            // cars in getCarInLookColors, so the view keeps them apart from the
                            // exterior lists sent to showOutLook.
                            mView.showInLook(responseMessage.data);
                        }else{
                            ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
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
     * 车颜色（内饰）
     * @param modelId
     * @param bsId
     */
    public void getCarInLookColors(String modelId,String bsId) {
        // This is the same call as getCarOutLookColors, with "in" in place of "out".
        HttpClientUtil.subscribeWithAction(mVehicleService.getCarCategoryColors(modelId,bsId,"in"),
                new Observer<ResponseMessage<List<CarColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<CarColor>> responseMessage) {
                        if(responseMessage.statusCode==0){
                            mView.showInLook(responseMessage.data);
                        }else{
                            // A non-zero status shows the server message as a toast and leaves the
                            // interior list on the view as it was.
                            ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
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
