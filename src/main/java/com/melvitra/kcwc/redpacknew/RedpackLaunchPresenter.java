/*
 * Presenter that decides whether a red packet should be shown as a single detail or as a group
 * list. bindView must run first, since it stores the view and the RedpackService that both
 * requests use. loadRedpack calls checkGroupExist. A zero status that marks a group chains into
 * loadRedpackList and getRedpackGroup; any other zero status goes to the detail. Each outcome,
 * including non-zero statuses and transport errors, is reported through RedpackLaunchView, and
 * each Disposable is handed to the WrapPresenter base through addSubscription.
 */
package com.melvitra.kcwc.redpacknew;

import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RedpackLaunchPresenter extends WrapPresenter{
    RedpackService service;
    RedpackLaunchView view;

    @Override
    public void attachView(Object view) {
        // Lets the generic attach path reach bindView. A view that is not a RedpackLaunchView
        // fails with ClassCastException at this cast.
        bindView((RedpackLaunchView) view);
    }

    public void bindView(RedpackLaunchView view) {
        // The base class is attached first, then the typed view and the service are stored.
        // Calling loadRedpack before this would hit a null view or service.
        super.attachView(view);

        this.view = view;
        this.service = ServiceFactory.getRedpacketNewService();
    }

    /**
     * The query always carries token and trigger_id. qrcode and distribute_id are added only when
     * non-empty, so a null or "" value leaves the key out entirely rather than sending it blank.
     */
    public void loadRedpack(String redpackId, String distributeId, String qrCode) {
        HashMap<String, String> tasks = new HashMap<>();
        tasks.put("token", UserUtil.getToken(view.getContext()));
        tasks.put("trigger_id", redpackId);
        if (!TextUtils.isEmpty(qrCode)) {
            tasks.put("qrcode", qrCode);
        }
        if (!TextUtils.isEmpty(distributeId)) {
            tasks.put("distribute_id", distributeId);
        }

        HttpClientUtil.subscribeWithAction(service.checkGroupExist(tasks),
                new Observer<ResponseMessage<RedpackGroupInfo>>() {
                    @Override
                    public void onNext(ResponseMessage<RedpackGroupInfo> value) {
                        handleResponse(value);
                    }

                    @Override public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Handing the Disposable to the base presenter ties this request to the
                        // presenter's subscription bookkeeping.
                        addSubscription(d);
                    }

                    @Override public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    private void handleResponse(ResponseMessage<RedpackGroupInfo> value) {
                        // Status 0 means success. Any other code is turned into a string, for
                        // example 3 becomes "3", and passed to showRedpackError with the server
                        // message.
                        if (value.statusCode == 0) {
                            if (value.getData().isGroup()) {
                                // For a group, the second request uses the group id and distribute
                                // id returned by the server, not the ids the caller passed in.
                                loadRedpackList(value.getData().getGroupId(), value.getData().getDistributeId());
                            } else {
                                // The detail uses the caller's trigger id together with the
                                // distribute id from the response, which may differ from the one
                                // that was sent.
                                RedpackLaunchPresenter.this.view.showRedpackDetail(redpackId, value.getData().getDistributeId());
                            }
                        } else {
                            view.showRedpackError(value.statusCode + "", value.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Given as the start action to subscribeWithAction; it turns the view's
                        // loading indicator on for this request.
                        view.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * The second step of loadRedpack. The group id goes into the URL path; the query holds the
     * token and, only when non-empty, the distribute id.
     */
    private void loadRedpackList(String groupId, String distributeId) {
        HashMap<String, String> tasks = new HashMap<>();
        tasks.put("token", UserUtil.getToken(view.getContext()));
        if (!TextUtils.isEmpty(distributeId)) {
            tasks.put("distribute_id", distributeId);
        }

        HttpClientUtil.subscribeWithAction(service.getRedpackGroup(groupId, tasks),
                new Observer<ResponseMessage<RedPacketListBean>>() {
                    @Override
                    public void onNext(ResponseMessage<RedPacketListBean> value) {
                        handleResponse(value);
                    }

                    @Override public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addSubscription(d);
                    }

                    @Override public void onError(Throwable e) {
                        view.showLoadingTasksError();
                    }

                    private void handleResponse(ResponseMessage<RedPacketListBean> value) {
                        if (value.statusCode == 0) {
                            // The server's list bean is passed to the view unchanged.
                            view.showRedpackList(value.getData());
                        } else {
                            view.showRedpackError(value.statusCode + "", value.statusMessage);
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
