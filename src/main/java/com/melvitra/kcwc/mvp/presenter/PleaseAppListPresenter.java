/*
 * Lists the activities a user applied to and cancels an application. Both use send, which hands
 * over the whole bean whatever its code, so each callback checks for success itself and sends
 * failures to dataListDefeated.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.PleaseAppBean;
import com.melvitra.kcwc.mvp.model.PleaseListService;
import com.melvitra.kcwc.mvp.view.PleaseApplyListView;

/**
 * The please-play activities the user applied to, and cancelling one application.
 */
public class PleaseAppListPresenter extends ReplyPresenter<PleaseApplyListView> {
    private PleaseListService mService;

    @Override
    public void attachView(PleaseApplyListView view) {
        super.attachView(view);
        mService = ServiceFactory.getPleaseListService();
    }

    public void gainAppLsis(String token, int page) {
        send(mService.getAppList(token, page), new Reply<PleaseAppBean>() {
            @Override
            public void onData(PleaseAppBean data) {
                // Success here means the bean and its data are both present; its code is not
                // checked. A failed check passes an empty message.
                if (data != null && data.data != null) {
                    mView.dataListSucceed(data);
                } else {
                    mView.dataListDefeated("");
                }
            }
        });
    }

    public void getActivityCancel(String token, String applyId) {
        send(mService.getActivityCancel(token, applyId), new Reply<BaseBean>() {
            @Override
            public void onData(BaseBean data) {
                // Cancelling succeeds only on code 0. Otherwise the bean's msg is shown, or an
                // empty message when there is no bean.
                if (data != null && data.code == 0) {
                    mView.dataSucceed(data);
                } else {
                    mView.dataListDefeated(data == null ? "" : data.msg);
                }
            }
        });
    }
}
