package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.view.MessageSystemListView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * System messages of one type: a page of them, deleting some, and emptying the type.
 */
public class MessageSystemPresenter extends ReplyPresenter<MessageSystemListView> {
    private MessageListService mService;

    @Override
    public void attachView(MessageSystemListView view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    public void getAppStatistics(String token, String type, int page, int eventId, int sourceId) {
        send(mService.getAppStatistics(token, type, page, eventId, sourceId), new Reply<MessageSystemListBean>() {
            @Override
            public void onData(MessageSystemListBean data) {
                if (data == null) {
                    mView.dataListDefeated("");
                    return;
                }
                if (data.data == null) {
                    data.data = new MessageSystemListBean.Data();
                }
                mView.StatisticsListSucceed(data);
            }
        });
    }

    /**
     * Empties the messages of a type; some callers pass the user id, the request carries the
     * signed-in user's token.
     */
    public void getEmptymessage(String token, String type) {
        getEmptymessage(token, type, new HashMap<String, String>());
    }

    /**
     * extra narrows what is emptied (source_id: one exhibition's messages).
     */
    public void getEmptymessage(String token, String type, Map<String, String> extra) {
        deleted(mService.emptyMessage(token(token), type, extra));
    }

    /**
     * ids: the messages to delete.
     */
    public void getDelmessage(String token, String ids, String type) {
        deleted(mService.delMessage(token(token), ids, type));
    }

    private void deleted(Observable<BaseArryBean> observable) {
        send(observable, new Reply<BaseArryBean>() {
            @Override
            public void onData(BaseArryBean data) {
                if (data != null && data.code == 0) {
                    mView.DeleteSucceed(data);
                } else {
                    mView.dataListDefeated(data == null ? "" : data.msg);
                }
            }
        });
    }
}
