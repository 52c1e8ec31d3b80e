/*
 * Checks whether the user may apply to show a sale at an exhibition, and submits the application.
 * Both calls use send, so each callback reads the ResponseMessage status itself. The
 * field-by-field commitApply packs its arguments into a parameter map and calls the map version,
 * so both ways of submitting share one reply path. The service is assigned in attachView, and
 * every call must come after it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyModel;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleApplySatusCheckModel;
import com.melvitra.kcwc.mvp.view.ExhibitionApplyView;

import java.util.HashMap;
import java.util.Map;

/**
 * Application to show a sale (a car for sale) at an exhibition: the check whether the user may
 * apply, and the application itself.
 */
public class ExhibitionApplyPresenter extends ReplyPresenter<ExhibitionApplyView> {
    private ExhibitionApplyService mService;

    @Override
    public void attachView(ExhibitionApplyView view) {
        super.attachView(view);
        mService = ServiceFactory.getExhibitionChangeService();
    }

    public void commitApplyStatusCheck(String token, String threadId) {
        send(mService.applyStatusCheck(token, threadId), new Reply<ResponseMessage<SaleApplySatusCheckModel>>() {
            @Override
            public void onData(ResponseMessage<SaleApplySatusCheckModel> response) {
                // Success needs both status 0 and non-null data. On failure the view gets the raw
                // status code as well as the message.
                if (response.statusCode == 0 && response.data != null) {
                    mView.getStatusSuccess(response.data);
                } else {
                    mView.getStatusFail(response.statusCode, response.statusMessage);
                }
            }
        });
    }

    /**
     * params: token, event_id, thread_id, and what else the form holds.
     */
    public void commitApply(Map<String, String> params) {
        send(mService.commitApply(params), new Reply<ResponseMessage<ExhibitionApplyModel.Data>>() {
            @Override
            public void onData(ResponseMessage<ExhibitionApplyModel.Data> response) {
                // Success and failure both get a complete ExhibitionApplyModel. Missing data is
                // replaced by an empty Data and the status message is copied over, so the view
                // never sees null data.
                ExhibitionApplyModel model = new ExhibitionApplyModel();
                model.data = response.data == null ? new ExhibitionApplyModel.Data() : response.data;
                model.statusMessage = response.statusMessage;
                if (response.statusCode == 0) {
                    mView.commitApplySuccess(model);
                } else {
                    mView.commitApplyFail(model);
                }
            }
        });
    }

    /**
     * The application form as separate fields; empty text and 0 stand for "not given".
     */
    public void commitApply(String token, int applyId, String name, int hallId, String contact, String tel,
                            String remark, int eventId, String carName, String plate, int ticketCategoryId,
                            String cover, int threadId, int orgId, int type) {
        // Numbers become text by string concatenation, so an applyId of 0 goes out as "0" and 12
        // as "12". A null String is stored as a null value in the map.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("apply_id", "" + applyId);
        params.put("name", name);
        params.put("hall_id", "" + hallId);
        params.put("contact", contact);
        params.put("tel", tel);
        params.put("remark", remark);
        params.put("event_id", "" + eventId);
        params.put("car_name", carName);
        params.put("plate", plate);
        params.put("ticket_category_id", "" + ticketCategoryId);
        params.put("cover", cover);
        params.put("thread_id", "" + threadId);
        params.put("org_id", "" + orgId);
        params.put("type", "" + type);
        commitApply(params);
    }
}
