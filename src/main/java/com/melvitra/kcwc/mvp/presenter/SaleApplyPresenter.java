/*
 * Loads application times, halls and data for a sale application screen, and all three results go
 * to the same SaleDataView.showData. attachView stores the view and the service and must precede
 * any call. Each method uses HttpClientUtil.subscribeWithAction with a Consumer that turns the
 * loading indicator on, and clears it on completion or error. getApplyTime reads a model with
 * code, msg and list, while the other two read ResponseMessage's statusCode, statusMessage and
 * data; a non-zero server status is shown as a toast with the server message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.mvp.model.ApplyHallModel;
import com.melvitra.kcwc.mvp.model.ApplyTimeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleApplyService;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SaleApplyPresenter extends WrapPresenter<SaleDataView> {
    SaleApplyService mService;
    SaleDataView     mView;
    @Override
    public void attachView(SaleDataView view) {
        mView = view;
        mService = ServiceFactory.getSaleApplyService();
    }


    /**
     * ApplyTimeModel is the response itself, so success means code 0 and its list is passed on;
     * otherwise msg is shown as a toast.
     */
    public void getApplyTime(String token,int id){
        HttpClientUtil.subscribeWithAction(mService.getApplyTime(token,id), new Observer<ApplyTimeModel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(@NonNull ApplyTimeModel applyTimeModel) {
                if (applyTimeModel.code==0){
                    mView.showData(applyTimeModel.list);
                }else {
                    ToastUtil.show(mView.getContext(),applyTimeModel.msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept( Object disposable) throws Exception {

                mView.setLoadingIndicator(true);
            }
        });
    }


    /**
     * On status 0 the whole ApplyHallModel is passed, unlike the list taken out in the other two
     * methods.
     */
    public void getApplyHall(String token, int button_id){
        HttpClientUtil.subscribeWithAction(mService.getApplyHall(token,button_id), new Observer<ResponseMessage<ApplyHallModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<ApplyHallModel> applyHallModelResponseMessage) {

                if (applyHallModelResponseMessage.statusCode == 0) {
                    mView.showData(applyHallModelResponseMessage.data);
                }else {
                    ToastUtil.show(mView.getContext(),applyHallModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept( Object disposable) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * The map is forwarded unchanged as the request parameters.
     */
    public void getApplyData(Map<String,String> map){

        HttpClientUtil.subscribeWithAction(mService.getApplyData(map), new Observer<ResponseMessage<ApplyDataModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<ApplyDataModel> applyDataModelResponseMessage) {
                if (applyDataModelResponseMessage.statusCode == 0) {
                    // Only the list inside data reaches the view.
                    mView.showData(applyDataModelResponseMessage.data.list);
                }else {
                    // Only this method also puts the view into its error state on a non-zero
                    // status, besides the toast.
                    ToastUtil.show(mView.getContext(),applyDataModelResponseMessage.statusMessage);
                    mView.showLoadingTasksError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.setLoadingIndicator(false);
                // A request error here also shows the error state, which the other two methods do
                // not do.
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept( Object disposable) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

}
