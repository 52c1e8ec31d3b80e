/*
 * Loads a page of one friend's see-car records and passes the user header and the record list to
 * the view. It uses request, so only code-0 replies reach the callback and non-zero codes are
 * toasted.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BusinessRecordDetailService;
import com.melvitra.kcwc.mvp.model.RecordSeeCarModel;
import com.melvitra.kcwc.mvp.view.RecordSeeCarView;

import java.util.ArrayList;

/**
 * A customer's see-car records in the store's business record (friend/friend/businessrecord).
 */
public class RecordSeeCarPresenter extends ReplyPresenter<RecordSeeCarView> {
    private BusinessRecordDetailService mService;

    @Override
    public void attachView(RecordSeeCarView view) {
        super.attachView(view);
        mService = ServiceFactory.getBusinessRecordDetailService();
    }

    public void getSeeCar(String token, int friendId, int type, int page, int pageSize) {
        request(mService.getSeeCar(token, friendId, type, page, pageSize), new Reply<RecordSeeCarModel>() {
            @Override
            public void onData(RecordSeeCarModel data) {
                // A code-0 reply without data leaves the view untouched, not even with an empty
                // list.
                if (data == null) {
                    return;
                }
                // The header is updated only when the reply carries a user. The list is shown
                // either way, empty when null.
                if (data.user != null) {
                    mView.showSeeCarHead(data.user);
                }
                mView.showSeeCar(data.list == null ? new ArrayList<RecordSeeCarModel.ListItem>() : data.list);
            }
        });
    }
}
