/*
 * Loads one page of grab orders of a given state and passes the view the pagination, when present,
 * and a row list that is never null. Non-zero codes go to the onFailure override, which singles
 * out the no-right code for the view and toasts the rest.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.PreSeecarModel;
import com.melvitra.kcwc.mvp.view.PreSeecarView;

import java.util.ArrayList;

/**
 * The dealer's pre-see-car (grab order) list of one state. The view gets the count and the rows;
 * code 49959 means the salesman has no right to grab orders.
 */
public class PreSeeCarPresenter extends ReplyPresenter<PreSeecarView> {
    /**
     * The code the server returns when the salesman may not grab orders.
     */
    private static final int NO_RIGHT = 49959;

    private MotoBuyService mService;

    @Override
    public void attachView(PreSeecarView view) {
        super.attachView(view);
        mService = ServiceFactory.getMotoBuyService();
    }

    public void getPreSeecarList(String token, int type, int page, int pageSize) {
        // token(token) prefers the signed-in token and uses the one passed in only when nobody is
        // signed in.
        request(mService.getPreSeecarList(token(token), type, page, pageSize), new Reply<PreSeecarModel>() {
            @Override
            public void onData(PreSeecarModel data) {
                if (data != null && data.pagination != null) {
                    mView.showListCount(data.pagination);
                }
                mView.showPreBuylist(data == null || data.list == null ? new ArrayList<PreSeecarModel.PreSeecarItem>() : data.list);
            }
        });
    }

    @Override
    protected void onFailure(int code, String message) {
        if (code == NO_RIGHT) {
            mView.onError49959();
        } else {
            super.onFailure(code, message);
        }
    }
}
