/*
 * Issues the ticket-tracking requests for one ticket through the ticket manage service and reports
 * the results through a ResultListener. The caller sets id, mobile and userType before calling.
 * getTicketFellow rereads the token each time, while sendTicket uses the last token read. Each
 * request's Disposable goes to addSubscription. Server errors, empty data and transport errors all
 * arrive at onText, and only success goes to onValue.
 */
package com.melvitra.kcwc.ticket.manage.track;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TicketFellowPresenter extends BaseModel {
    public String token = "";

    public int id;
    public String mobile;
    public int userType;

    public TicketFellowPresenter(Activity ctx) {
        super(ctx);
        token = UserUtil.getToken(mActivity);
    }

    public TicketFellowPresenter(Fragment frag) {
        super(frag);
        token = UserUtil.getToken(mActivity);
    }

    public void getTicketFellow(final ResultListener<TicketFellowResponse> listener) {
        // Refreshed here so that each fetch uses the current login token.
        token = UserUtil.getToken(mActivity);
        Observable<ResponseMessage<TicketFellowResponse>> ob = ServiceFactory.getTicketManageService()
                .getTicketFellow(token, id, mobile, userType);
        HttpClientUtil.subscribe(ob, new Observer() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // The exception message, which may be null, goes straight to onText.
                listener.onText(e.getMessage());
            }

            @Override
            public void onNext(Object value) {
                handleFellowResponse((ResponseMessage<TicketFellowResponse>) value);
            }

            private void handleFellowResponse(ResponseMessage<TicketFellowResponse> msg) {
                // Status 0 counts as success only with non-null data; otherwise a fixed empty-data
                // message is reported. A non-zero code passes the server's statusMessage through.
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(msg.data);
                } else {
                    listener.onText(msg.statusMessage);
                }
            }
        });

    }

    public void sendTicket(String toMobile, String toName, int nums,
                           final ResultListener<String> listener){
        // The ticket id is sent as a string, together with fixed numeric arguments and the
        // caller's receiver mobile, name and count.
        Observable<ResponseMessage> ob = ServiceFactory.getTicketManageService()
                .sendTicket(token, "" + id, 0,
                        toMobile, toName, nums, 2, 1, userType);
        HttpClientUtil.subscribe(ob, new Observer() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error reports a fixed network-error text instead of the exception
                // message.
                listener.onText("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(Object value) {
                handleSendResponse((ResponseMessage) value);
            }

            private void handleSendResponse(ResponseMessage msg) {
                // Status 0 reports a fixed success message through onValue.
                if (msg.statusCode == 0) {
                    listener.onValue("补发成功");
                } else {
                    listener.onText(msg.statusMessage);
                }
            }
        });
    }
}
