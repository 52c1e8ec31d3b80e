/*
 * Sends the cancel for one application id with the given token and reports success or failure to
 * the view by the reply's code. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AppListService;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.view.FoundListView;

/**
 * Cancels the signed-in user's application to an activity (self drive, test drive, ...).
 */
public class FoundListPresenter extends ReplyPresenter<FoundListView> {
    private AppListService mService;

    @Override
    public void attachView(FoundListView view) {
        super.attachView(view);
        mService = ServiceFactory.getAppListService();
    }

    public void getNewActivityCancel(String token, String id) {
        send(mService.getNewActivityCancel(token, id), new Reply<BaseBean>() {
            @Override
            public void onData(BaseBean data) {
                // Only code 0 counts as success. A null reply fails with an empty message, and any
                // other code fails with the server's msg.
                if (data != null && data.code == 0) {
                    mView.dataSucceed(data);
                } else {
                    mView.dataListDefeated(data == null ? "" : data.msg);
                }
            }
        });
    }
}
