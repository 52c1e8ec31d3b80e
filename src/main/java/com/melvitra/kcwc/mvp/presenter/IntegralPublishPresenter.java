/*
 * Sends the caller's params for a dealer's points publication and reports success or failure by
 * the reply's code. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.view.IntegralPublishView;

import java.util.Map;

/**
 * A dealer (organization) publishes a points purchase for its users to receive.
 */
public class IntegralPublishPresenter extends ReplyPresenter<IntegralPublishView> {
    private IntegralService mService;

    @Override
    public void attachView(IntegralPublishView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getPointsOrgReceiveList(Map<String, String> params) {
        send(mService.orgReceive(params), new Reply<BaseArryBean>() {
            @Override
            public void onData(BaseArryBean data) {
                // Only code 0 counts as success. A null reply fails with an empty message, and any
                // other code fails with the server's msg.
                if (data != null && data.code == 0) {
                    mView.DataSucceed(data);
                } else {
                    mView.dataListDefeated(data == null ? "" : data.msg);
                }
            }
        });
    }
}
