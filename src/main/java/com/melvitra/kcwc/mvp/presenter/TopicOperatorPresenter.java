package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;

import java.util.Map;

/**
 * Asks whether the signed-in user already reported a resource (thread, user, ...). The view gets a
 * DataItem whose count is the number of earlier reports: 0 lets the caller open the report page.
 */
public class TopicOperatorPresenter extends ReplyPresenter<TopicOperatorView> {
    private ApiService mService;

    @Override
    public void attachView(TopicOperatorView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * params: resource_id, resource_type, token, and optionally vehicle_type, user_id, cate.
     */
    public void isExistReport(Map params) {
        request(mService.isExistReport((Map<String, String>) params), new Reply<DataItem>() {
            @Override
            public void onData(DataItem data) {
                mView.showData(data == null ? new DataItem() : data);
            }
        });
    }
}
