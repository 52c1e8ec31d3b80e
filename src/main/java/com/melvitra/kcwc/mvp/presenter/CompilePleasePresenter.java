/*
 * Loads an invitation activity for editing and submits the create form. Both use send, so each
 * callback sees the whole ResponseMessage and decides success by its status code. Edit results go
 * to dataSucceed or dataDefeated, and creation results go to dataListSucceed or dataListDefeated.
 * The service is assigned in attachView, which has to run first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CompilePleaseBean;
import com.melvitra.kcwc.mvp.model.PleaseService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CompilePleaseView;

import java.util.Map;

/**
 * Creating and editing a please-play (invitation) activity.
 */
public class CompilePleasePresenter extends ReplyPresenter<CompilePleaseView> {
    private PleaseService mService;

    @Override
    public void attachView(CompilePleaseView view) {
        super.attachView(view);
        mService = ServiceFactory.getPleaseService();
    }

    /**
     * The activity to edit; the view gets it in a CompilePleaseBean.
     */
    public void getEdit(String token, String id) {
        send(mService.getEdit(token, id), new Reply<ResponseMessage<CompilePleaseBean.Data>>() {
            @Override
            public void onData(ResponseMessage<CompilePleaseBean.Data> response) {
                // Success needs status 0 and non-null data. The data is wrapped in a fresh
                // CompilePleaseBean because the view takes the bean, not the inner Data.
                if (response.statusCode == 0 && response.data != null) {
                    CompilePleaseBean bean = new CompilePleaseBean();
                    bean.data = response.data;
                    mView.dataSucceed(bean);
                } else {
                    mView.dataDefeated(response.statusMessage);
                }
            }
        });
    }

    public void getCreate(Map<String, String> params) {
        send(mService.create(params), new Reply<ResponseMessage<Object>>() {
            @Override
            public void onData(ResponseMessage<Object> response) {
                // Only the status code is checked here; the reply's data is ignored.
                if (response.statusCode == 0) {
                    mView.dataListSucceed();
                } else {
                    mView.dataListDefeated(response.statusMessage);
                }
            }
        });
    }
}
