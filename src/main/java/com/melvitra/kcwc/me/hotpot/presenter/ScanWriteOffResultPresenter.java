/*
 * Sends a write-off for a single ticket on behalf of a user and reports the outcome to a
 * ScanWriteOffResultView. bindView, reached directly or through attachView's cast, stores the view
 * and fetches the ApiService, and it must come before writeOffTicket. The request runs through
 * HttpClientUtil. The observer registers its disposable, shows the loading indicator through the
 * extra action, and clears it when the stream ends. It then maps the response to showTicket or
 * showTicketError.
 */
package com.melvitra.kcwc.me.hotpot.presenter;

import com.melvitra.kcwc.me.hotpot.model.ScanModel;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffResultView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 控制器：扫码核销 核销
 */

public class ScanWriteOffResultPresenter extends WrapPresenter {
    ScanWriteOffResultView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        bindView((ScanWriteOffResultView) view);
    }



    public void bindView(ScanWriteOffResultView view) {
        this.view = view;

        apiService = ServiceFactory.getApiService();
    }


    public void writeOffTicket(String user_id, String ticket_id) {
        // Both ids are passed to writeoffTicket unchanged.
        HttpClientUtil.subscribeWithAction(apiService.writeoffTicket(user_id, ticket_id), new Observer<ResponseMessage<ScanModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ScanModel> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // A stream error goes to showLoadingTasksError, not showTicketError, so no ticket
                // id is reported for it.
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            public void handleResponse(ResponseMessage<ScanModel> scanModelResponseMessage) {
                // Falls back to an empty string when the response has no data, and otherwise uses
                // the returned ticket_id as it is.
                String ticket_id = "";
                if (scanModelResponseMessage.data != null) {
                    ticket_id = scanModelResponseMessage.data.ticket_id;
                }

                // Only status 0 counts as success. Status 1, for example, calls showTicketError
                // with the server message and the same id.
                if (scanModelResponseMessage.statusCode == 0) {
                    view.showTicket(ticket_id);
                } else {
                    view.showTicketError(scanModelResponseMessage.statusMessage, ticket_id);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }
}
