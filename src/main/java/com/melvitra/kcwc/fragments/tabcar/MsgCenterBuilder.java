package com.melvitra.kcwc.fragments.tabcar;

import android.content.Context;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Deletes one row of the message centre: set the row's category (enname), source and message
 * type, then postDelChatItem empties that category for the signed-in user. Code 0 goes to
 * onValue, another code's message to onFailure, a failed request's message to onText.
 */
public class MsgCenterBuilder {

    private final Context context;
    private String enname;
    private int sourceId;
    private int messageTypeId;

    public MsgCenterBuilder(Context context) {
        this.context = context;
    }

    public MsgCenterBuilder setEnname(String enname) {
        this.enname = enname;
        return this;
    }

    public MsgCenterBuilder setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public MsgCenterBuilder setMessage_type_id(int messageTypeId) {
        this.messageTypeId = messageTypeId;
        return this;
    }

    public void postDelChatItem(final ResultListener listener) {
        Map<String, String> extra = new HashMap<String, String>();
        extra.put("source_id", String.valueOf(sourceId));
        extra.put("message_type_id", String.valueOf(messageTypeId));
        HttpClientUtil.subscribe(ServiceFactory.getMessageListService()
                        .emptyMessage(UserUtil.getToken(context), enname, extra),
                new Observer<BaseArryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseArryBean bean) {
                        if (bean.code == 0) {
                            listener.onValue(bean.data);
                        } else {
                            listener.onFailure(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
