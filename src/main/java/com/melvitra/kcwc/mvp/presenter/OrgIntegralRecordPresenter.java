/*
 * Loads pages of two points histories, the exchange records and the purchase records, each with
 * the signed-in token or an empty one. Both go through request, so non-zero codes reach the
 * onFailure override and go to dataListDefeated instead of being toasted. A failed request still
 * ends in showLoadingTasksError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseRecordListBean;
import com.melvitra.kcwc.mvp.model.IntegralRecordBean;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.view.OrgIntegralRecordView;

/**
 * My points records: the goods I exchanged points for, and the points I bought.
 */
public class OrgIntegralRecordPresenter extends ReplyPresenter<OrgIntegralRecordView> {
    private IntegralService mService;

    @Override
    public void attachView(OrgIntegralRecordView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    /**
     * Covers both queries, since each of them uses request.
     */
    @Override
    protected void onFailure(int code, String message) {
        mView.dataListDefeated(message);
    }

    public void getExchangeRecords(int page) {
        request(mService.getExchangeRecords(token(""), page), new Reply<IntegralRecordBean>() {
            @Override
            public void onData(IntegralRecordBean data) {
                // A code-0 reply is passed on as it is, so the view may get null data; the
                // purchase query does the same.
                mView.RecordSucceed(data);
            }
        });
    }

    /** payStatus "" for every order, "0" for the unpaid ones. */
    public void getPurchaseRecords(String payStatus, int page) {
        request(mService.getPurchaseRecords(token(""), payStatus, page), new Reply<IntegralPurchaseRecordListBean>() {
            @Override
            public void onData(IntegralPurchaseRecordListBean data) {
                mView.PurchaseRecordSucceed(data);
            }
        });
    }
}
