package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActionRecordModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.ActionRecordView;

/**
 * A store's record of what a customer did (category: the kind of action), one page at a time.
 */
public class ActionRecordPresenter extends ReplyPresenter<ActionRecordView> {
    private ApiService mService;

    @Override
    public void attachView(ActionRecordView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getActionRecord(String token, int category, int page) {
        request(mService.getActionRecord(token, String.valueOf(category), page), new Reply<ActionRecordModel>() {
            @Override
            public void onData(ActionRecordModel data) {
                mView.showActionRecord(data == null ? new ActionRecordModel() : data);
            }
        });
    }
}
