/*
 * Sends the group-chat requests behind a group detail screen through ApiService and reports each
 * result to a GroupInfoView. Every request method builds a string parameter map ending with the
 * user's token. It then hands the API observable, an Observer and a Consumer to
 * HttpClientUtil.subscribeWithAction. The Consumer switches the view's loading indicator on. The
 * Observer gives its Disposable to addSubscription and treats statusCode 0 as success, calling one
 * view method per request; for any other code it passes statusMessage to showFailure, and it
 * switches the indicator off on completion or error. attachView or setView must run before any
 * request, since all of them read view and apiService.
 */
package com.melvitra.kcwc.groupchat.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.groupchat.model.AddMemberResult;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.groupchat.view.GroupInfoView;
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

/**
 * Description : 团组信息
 * PackageName : com.melvitra.kcwc.groupchat.presenter
 */

public class GroupDetailPresenter extends WrapPresenter {

    /**
     * Set only by setView. While it is null, any request method throws a NullPointerException at
     * view.getContext() before anything is sent.
     */
    GroupInfoView view;
    /**
     * Obtained from ServiceFactory in setView, not at construction, so it is null until a view is
     * attached.
     */
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the attached object is not a GroupInfoView.
        setView((GroupInfoView) view);
    }

    public void setView(GroupInfoView view) {
        this.view = view;
        // Re-fetched on every setView call, so re-attaching a view also refreshes the service
        // reference.
        apiService = ServiceFactory.getApiService();
    }


    /**
     * 加载圈信息
     */
    public void loadGroupInfo(int groupId) {
        // Shorthand that always passes isShow = true to the two-argument overload.
        loadGroupInfo(groupId, true);
    }

    public void loadGroupInfo(final int groupId, final boolean isShow) {
        Map<String, String> params = new HashMap<>();
        // The int is turned into its decimal text because the map holds only strings; for example,
        // groupId 42 is sent as "42".
        params.put("group_id", groupId + "");
        // The token is looked up through the view's context when the request is built, so the view
        // must still be attached at this point.
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.getGroupInfo(params),
                new Observer<ResponseMessage<GroupInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable with the base presenter lets this in-flight
                        // request be tracked alongside the others, rather than being left
                        // unreferenced.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<GroupInfo> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only clears the indicator. Unlike a non-zero
                        // statusCode, it produces no showFailure message from this method.
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        // Together with onError, this is the matching off switch for the
                        // Consumer's setLoadingIndicator(true). Either path ends the loading
                        // state.
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<GroupInfo> response) {
                        // Only statusCode 0 counts as success. Any other value, for example 1 or
                        // -1, sends the server's statusMessage to showFailure and leaves data
                        // unused.
                        if (response.statusCode == 0) {
                            // isShow is passed through untouched; what it changes is decided by
                            // the view.
                            view.showGroupInfo(response.data, isShow);
                        } else {
                            view.showFailure(response.statusMessage);
                        }
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The Consumer passed to subscribeWithAction switches the indicator on.
                        // The Observer callbacks above switch it back off.
                        view.setLoadingIndicator(true);
                    }
                }
        );
    }


    public void modifyGroupName(final int groupId, final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The name is sent as given, with no trimming or empty check in this method.
        params.put("name", name);
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.modifyGroupName(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // On success, the view receives the name that was submitted, not
                            // anything from response.data, which is typed Object[] and ignored.
                            view.showMessage(name);
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void modifyGroupNotice(final int groupId, final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The notice content is sent unchanged under the key "content".
        params.put("content", content);
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.modifyGroupNotice(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            view.showError(content);
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void modifyGroupNickname(final int groupId, final String nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The nickname is sent as given; the group id tells the server which group it applies to.
        params.put("nickname", nickname);
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.modifyGroupNickname(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // The submitted nickname is echoed back to showSuccess on a 0 status
                            // code.
                            view.showSuccess(nickname);
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void modifyGroupInviteConfirm(final int groupId, final int isInviteConfirm) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The flag is sent as its decimal text, for example 1 becomes "1"; this method does not
        // check its range.
        params.put("is_invite_confirm", isInviteConfirm + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.modifyGroupInviteConfirm(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // The view receives the same int that was sent, so it can update its
                            // state without reloading the group info.
                            view.showStatus(isInviteConfirm);
                        } else {
                            view.showFailure(response.statusMessage);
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

    /**
     * 加载圈成员
     */
    public void loadGroupMembers(int groupId, String keyword, int isOwner, int isManage, int excludesCurrentUser, final boolean isShow) {
        // Optional filters are added only when meaningful. A negative isOwner or isManage leaves
        // that key out, while 0 is sent as "0". excludesCurrentUser is sent only when it equals 1,
        // and any other value leaves it out. A null or empty keyword leaves out "search".
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");

        // For example, isOwner = -1 sends no is_owner, and isOwner = 1 sends is_owner "1".
        if (isOwner >= 0) {
            params.put("is_owner", isOwner + "");
        }
        if (isManage >= 0) {
            params.put("is_manage", isManage + "");
        }
        // Only the exact value 1 is forwarded, so 2 is treated the same as 0: not sent.
        if (excludesCurrentUser == 1) {
            params.put("excludes_current_user", excludesCurrentUser + "");
        }
        // TextUtils.isEmpty covers both null and "", so neither produces a search parameter.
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
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<GroupMemberBean> response) {
                        if (response.statusCode == 0) {
                            // Member data and isShow go together to showMemberInfo, in the same
                            // way loadGroupInfo passes its data.
                            view.showMemberInfo(response.data, isShow);
                        } else {
                            view.showFailure(response.statusMessage);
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

    /**确认是否接受群组邀请*/
    public void confirmGroupInvite(int id) {

        // This request is keyed by "id" and carries no group_id; the caller must pass the
        // invitation's own id.
        Map<String, String> params = new HashMap<>();
        params.put("id",id + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.groupInviteComfirm(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                           view.showLoading();
                        } else {
                            view.showFailure(response.statusMessage);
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
    /**
     * userIds is passed through as one string. The caller builds whatever list format the server
     * expects; no splitting or checking happens here.
     */
    public void addGroupMembers(int groupId, String userIds) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        params.put("user_ids", userIds);
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.addGroupMembers(params),
                new Observer<ResponseMessage<AddMemberResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<AddMemberResult> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<AddMemberResult> response) {
                        if (response.statusCode == 0) {
                            // response.data is dereferenced on success, so a 0 status with no data
                            // throws inside onNext instead of reaching the view.
                            view.showRole(response.data.invitation_id);
                        } else {
                            view.showFailure(response.statusMessage);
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

    /**
     * Unlike loadGroupInfo, there is no overload that defaults isShow, so every caller chooses it.
     */
    public void loadGroupNotice(final int groupId, final boolean isShow) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.getGroupNotice(params),
                new Observer<ResponseMessage<GroupNoticeModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<GroupNoticeModel> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<GroupNoticeModel> response) {
                        if (response.statusCode == 0) {
                            view.showNotice(response.data, isShow);
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void deleteGroupMembers(final int groupId, final String userIds) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The same user_ids string shape as addGroupMembers, forwarded unchanged.
        params.put("user_ids", userIds);
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.deleteGroupMembers(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            view.hideLoading();
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void setGroupOwner(final int groupId, final int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The new owner's user id is sent as decimal text under "user_id". Only one user can be
        // named per call.
        params.put("user_id", userId + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.setGroupOwner(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // Success triggers refreshList so the view can reload the member roles
                            // after the owner changes.
                            view.refreshList();
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void clearGroupMsg(final int groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // chat_type and all are fixed literals, not caller input. Every call sends "group" and "1"
        // with the group id.
        params.put("chat_type", "group");
        params.put("all", "1");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.clearGroupMsg(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // On a 0 status code, the view is told to show its empty state.
                            view.showEmpty();
                        } else {
                            view.showFailure(response.statusMessage);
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

    public void quitGroup(final int groupId) {
        Map<String, String> params = new HashMap<>();
        // Only the group id and token are sent; the user leaving is identified by the token.
        params.put("group_id", groupId + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.quitGroup(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // Success calls dismissDialog; failure leaves any dialog to the view's
                            // showFailure handling.
                            view.dismissDialog();
                        } else {
                            view.showFailure(response.statusMessage);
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
