/*
 * Fetches a red packet group for a RedPacketListDataAdapter and reports the result back to it.
 * bindView must run before loadList, since it sets both the view and the service the request uses.
 * Each request sends the user token and, if one is given, the distribute id. A status code of 0
 * passes the bean to onPageSuccess, any other code goes with its message to onPageFailure, and a
 * failed call hides the loading indicator and reports an error.
 */
package com.melvitra.kcwc.redpacknew.list.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.redpacknew.list.loader.RedPacketListDataAdapter;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RedPacketListPresenter extends WrapPresenter {

    RedPacketListDataAdapter view;

    RedpackService redPacketService;

    @Override
    public void attachView(Object view) {
        bindView((RedPacketListDataAdapter) view);
    }

    public void bindView(RedPacketListDataAdapter view) {
        super.attachView(view);
        this.view = view;

        redPacketService = ServiceFactory.getRedpacketNewService();
    }

    public void loadList(String id, String id2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(view.getContext()));

        // An empty or null id2 is left out, so start(context, "g", null), for example, sends only
        // the token.
        if (!TextUtils.isEmpty(id2)) {
            map.put("distribute_id", id2);
        }


        // The Consumer passed last turns the loading indicator on; the Observer hides it again on
        // completion or error.
        HttpClientUtil.subscribeWithAction(redPacketService.getRedpackGroup(id, map),
                new Observer() {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseMessage<RedPacketListBean>) value);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base presenter, which holds the request's
                        // subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An Rx stream that fails never calls onComplete, so the indicator is
                        // hidden here as well.
                        view.setLoadingIndicator(false);

                        view.showLoadingTasksError();
                    }

                    public void handleResponse(ResponseMessage<RedPacketListBean> value) {
                        if (value.statusCode == 0) {
                            view.onPageSuccess(value.getData());
                        }else {
                            view.onPageFailure(value.statusCode +"", value.statusMessage);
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
