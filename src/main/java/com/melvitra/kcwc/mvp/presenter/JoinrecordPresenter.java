/*
 * Presenter that binds a RedapackJoinrecordView to the red-packet service on attach and calls the
 * inherited unDispose on detach.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.view.RedapackJoinrecordView;

public class JoinrecordPresenter extends WrapPresenter<RedapackJoinrecordView> {
    private RedapackJoinrecordView mView;
    private RedpacketService       mService;

    @Override
    public void attachView(RedapackJoinrecordView mIView) {
        mView = mIView;
        mService = ServiceFactory.getRedpacketService();
    }

    public void getRedpackJoinRecord(String token, int rid, int pageSize, int page) {
    }

    @Override
    public void detachView() {
        // Calls unDispose only; mView and mService keep their references after detaching.
        unDispose();
    }
}
