package com.melvitra.kcwc.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The number of unread price messages of the user's loved cars, shown in a badge (hidden at 0).
 * Used without a view.
 */
public class LovercarUnreadNumPresenter extends WrapPresenter<WrapView> {
    private MotoBuyService mService = ServiceFactory.getMotoBuyService();

    /**
     * userId names the signed-in user; the request carries that user's token.
     */
    public void getLovercarUnreadNum(String userId, final TextView badge) {
        HttpClientUtil.subscribe(mService.getLovecarUnreadNum(UserUtil.getToken(badge.getContext())), new Observer<ResponseMessage<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Integer> response) {
                int count = response.statusCode == 0 && response.data != null ? response.data : 0;
                badge.setText("" + count);
                badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
