/*
 * Loads a page of detail data for one request through the service from
 * ServiceFactory.getPleaseService and reports success or failure to the view. attachView must run
 * before getListData, because getListData reads the view's context and the service stored there.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PleaseService;
import com.melvitra.kcwc.mvp.view.PleaseDetailsView;
import com.melvitra.kcwc.util.UserUtil;

public class PleaseDetailsDataPrenter extends  WrapPresenter<PleaseDetailsView>{


    private PleaseDetailsView mView;
    private PleaseService mService;

    @Override
    public void attachView(PleaseDetailsView view) {
        this.mView=view;
        mService = ServiceFactory.getPleaseService();


    }
    /**
     * start and limit are passed to the service as strings; the user token is read from the view's
     * context on each call.
     */
    public void getListData(String requestId,int type, String typeId, String start, String limit, String apply_num){
        ReplyPresenter.send(this, mView, mService.getDetails(UserUtil.getToken(mView.getContext()), requestId, type, typeId, start, limit, apply_num),
                response -> {
                    // Success needs both statusCode 0 and non-null data; a code of 0 with null
                    // data still goes to dataListDefeated.
                    if (response.statusCode == 0 && response.data != null) {
                        mView.dataListSucceed(response.data);
                    } else {
                        mView.dataListDefeated(response.statusMessage);
                    }
                }, true);
    }
}
