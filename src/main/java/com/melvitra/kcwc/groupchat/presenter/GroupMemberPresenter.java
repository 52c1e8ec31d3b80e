/*
 * Fetches a filtered group member list for a GroupMemberView. setView stores the view and the
 * ApiService. loadGroupMembers then sends the filters through HttpClientUtil.subscribeWithAction
 * with a Consumer that switches the loading indicator on. statusCode 0 data goes to showMember,
 * and any other code's statusMessage goes to showMessage. The indicator is switched off on
 * completion or error.
 */
package com.melvitra.kcwc.groupchat.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.view.GroupMemberView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GroupMemberPresenter extends WrapPresenter {
    /**
     * Must be set through attachView or setView before loadGroupMembers, which reads its context
     * for the token.
     */
    GroupMemberView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        setView((GroupMemberView) view);
    }

    public void setView(GroupMemberView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    /**
     * 加载圈成员列表
     */
    public void loadGroupMembers(int groupId, String keyword, int isOwner, int isManage, int excludesCurrentUser) {
        // The filters follow the same rules as GroupDetailPresenter.loadGroupMembers but without
        // isShow. Negative isOwner or isManage is left out, excludesCurrentUser is sent only when
        // it equals 1, and a null or empty keyword sends no "search".
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");

        // For example, isOwner = 0 sends is_owner "0", while isOwner = -1 sends nothing.
        if (isOwner >= 0) {
            params.put("is_owner", isOwner + "");
        }
        if (isManage >= 0) {
            params.put("is_manage", isManage + "");
        }
        if (excludesCurrentUser == 1) {
            params.put("excludes_current_user", excludesCurrentUser + "");
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("search", keyword);
        }
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.getGroupMembers(params),
                new Observer<ResponseMessage<GroupMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<GroupMemberBean> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only clears the indicator; no message reaches the view
                        // from this path.
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<GroupMemberBean> response) {
                        if (response.statusCode == 0) {
                            // The whole GroupMemberBean is handed to the view as it came from the
                            // server.
                            view.showMember(response.data);
                        } else {
                            view.showMessage(response.statusMessage);
                        }
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                }
        );
    }


}
