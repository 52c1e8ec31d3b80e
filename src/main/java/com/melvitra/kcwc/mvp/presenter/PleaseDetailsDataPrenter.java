package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PleaseService;
import com.melvitra.kcwc.mvp.view.PleaseDetailsView;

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

    }
}
