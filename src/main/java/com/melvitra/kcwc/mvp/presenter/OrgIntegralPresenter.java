/*
 * Loads a page of a points account and its log, and handles the reply itself rather than through
 * request. Code 0 with data goes to DatalistSucceed; anything else goes to dataListDefeated with
 * the server's message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.view.OrgIntegralView;
import com.melvitra.kcwc.util.HttpClientUtil;

/**
 * Loads a points account (type 1 the signed-in user's, type 2 an organisation's) with a page of
 * its log.
 */
public class OrgIntegralPresenter extends ReplyPresenter<OrgIntegralView> {
    private IntegralService mService;

    @Override
    public void attachView(OrgIntegralView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getPointsList(int type, String orgId, int page) {
        // The indicator is turned on here because subscribe, unlike send, has no start action.
        // viewObserver turns it off on completion or on error.
        mView.setLoadingIndicator(true);
        // token("") sends an empty token when nobody is signed in.
        HttpClientUtil.subscribe(mService.getPointsList(token(""), type, orgId, page),
                viewObserver(this, mView, response -> {
                    if (response.statusCode == 0 && response.data != null) {
                        mView.DatalistSucceed(response.data);
                    } else {
                        mView.dataListDefeated(response.statusMessage);
                    }
                }, true));
    }
}
