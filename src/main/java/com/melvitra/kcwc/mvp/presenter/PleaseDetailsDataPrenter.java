package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PleaseService;
import com.melvitra.kcwc.mvp.model.PleaseDetailsBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PleaseDetailsView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PleaseDetailsDataPrenter extends  WrapPresenter<PleaseDetailsView>{


    private PleaseDetailsView mView;
    private PleaseService mService;

    /**
     * Stores the view and takes a PleaseService from ServiceFactory instead of an ApiService.
     */
    @Override
    public void attachView(PleaseDetailsView view) {
        this.mView=view;
        mService = ServiceFactory.getPleaseService();


    }
    public void getListData(String requestId,int type, String typeId, String start, String limit, String apply_num){
        HttpClientUtil.subscribeWithAction(mService.getDetails(UserUtil.getToken(mView.getContext()), requestId, type, typeId, start, limit, apply_num),
                new Observer<ResponseMessage<PleaseDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<PleaseDetailsBean> response) {
                        if (response.statusCode == 0 && response.data != null) {
                            mView.dataListSucceed(response.data);
                        } else {
                            mView.dataListDefeated(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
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
