/*
 * Reports a successful road book share to the server. onResult first lets ShareResultListener
 * handle the result. Then, only for a signed-in user, it sends roadbookShareSuccess with the token
 * and the book id, and it ignores both the reply and any error.
 */
package com.melvitra.kcwc.share;

import android.content.Context;

import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

/**
 * Share result listener of a road book: besides the common result handling it reports the
 * successful share of the road book (thread/roadbook/roadbookShareSuccess).
 */
public class RoadbookForwardShare extends ShareResultListener {

    private final String roadBookId;
    private final Context context;

    public RoadbookForwardShare(int roadBookId, Context context) {
        // The int id is sent as its decimal text, e.g. 42 becomes "42", so both constructors
        // report the same form.
        this(String.valueOf(roadBookId), context);
    }

    public RoadbookForwardShare(String roadBookId, Context context) {
        this.roadBookId = roadBookId;
        this.context = context;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        super.onResult(share_media);
        // With no context or no login, only the parent's handling runs and nothing is reported.
        if (context == null || !UserUtil.isLogin(context)) {
            return;
        }
        // Both consumers are empty. Passing an error consumer anyway keeps a failed call out of
        // RxJava's global error handler.
        ServiceFactory.getApiService().roadbookShareSuccess(UserUtil.getToken(context), roadBookId)
                .compose(RxSchedulers.<ResponseMessage<Object>>applySchedulers())
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> response) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
