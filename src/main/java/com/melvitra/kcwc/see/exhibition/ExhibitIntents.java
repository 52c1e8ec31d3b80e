package com.melvitra.kcwc.see.exhibition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.wxapi.ResponseCallback;

import io.reactivex.Observable;

/**
 * Reads the exhibition screens' id extras, which their callers put as an int or as a string;
 * builds a detail screen's intent and loads its reply.
 */
public final class ExhibitIntents {

    private ExhibitIntents() {
    }

    public static int readInt(Intent intent, String key, int def) {
        Object value = intent == null || intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    /** The screen with the "id" extra, in a new task where the context is no activity. */
    public static Intent createIntent(Context context, Class<? extends Activity> screen, int id) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Loads a detail under the screen's loading dialog: data with code 0 goes to the Reply; another
     * code or no data shows the server's message, or missing, and a failed request 网络错误.
     */
    public static <T> void loadDetail(final BaseActivity screen, Observable<ResponseMessage<T>> request,
            final String missing, final ReplyPresenter.Reply<T> reply) {
        screen.showLoadingDialog();
        HttpClientUtil.subscribeWithResponse(request, new ResponseCallback<ResponseMessage<T>>() {
            @Override
            public void onResponse(ResponseMessage<T> response) {
                screen.dismissLoadingDialog();
                if (response.statusCode != 0 || response.data == null) {
                    ToastUtil.show(screen, TextUtils.isEmpty(response.statusMessage) ? missing : response.statusMessage);
                    return;
                }
                reply.onData(response.data);
            }

            @Override
            public void onFailure(Throwable e) {
                screen.dismissLoadingDialog();
                ToastUtil.show(screen, "网络错误");
            }
        });
    }
}
