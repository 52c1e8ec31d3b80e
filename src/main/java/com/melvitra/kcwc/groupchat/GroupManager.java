/*
 * Holds one process-wide group session. init binds an activity and a group id and creates a
 * GroupDetailPresenter whose view callbacks land in viewListener. The public methods forward
 * requests for the current group id to that presenter. Each callback updates the cached GroupInfo
 * where relevant and broadcasts on a fixed string key of the GroupEventBus; screens subscribe to
 * these keys through addObserver. The presenter is created only in init, and release, which runs
 * when init is called again, clears the session and every subscription.
 */
package com.melvitra.kcwc.groupchat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.groupchat.presenter.GroupDetailPresenter;
import com.melvitra.kcwc.groupchat.view.GroupInfoView;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;
import java.util.Observer;

/**
 * 外部传入一个初始化的Group或groupId,然后对这个群进行操作，直到调用release（）方法
 */
public class GroupManager {

    private static GroupManager instance;

    /**
     * Every screen's subscriptions share this bus; release empties it.
     */
    GroupEventBus observers = new GroupEventBus();
    private boolean initialized = false;

    private Activity activity;

    private GroupDetailPresenter presenter;

    private int groupId;

    private GroupInfo groupInfo;

    /**
     * 管理单例
     */
    public static GroupManager getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // check stops two threads from each creating one.
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * 使用在Activity里面
     */
    public void init(Activity activity, int groupId) {
        // Re-initialising an active session releases it first, which also drops every observer on
        // the bus, so subscriptions made before this call are lost.
        if (instance != null && initialized) {
            instance.release();
        }

        this.activity = activity;
        this.groupId = groupId;
        instance.createPresenter();
    }

    /**
     * 释放资源
     */
    void release() {
        // Detaches the presenter's view and empties the bus; the presenter field still holds the
        // detached instance.
        initialized = false;
        activity = null;
        groupId = 0;
        detachPresenter(presenter);
        observers.removeAll();
        groupInfo = null;
    }

    void createPresenter() {
        presenter = new GroupDetailPresenter();
        presenter.setView(viewListener);
        initialized = true;
    }

    public void addObserver(Object key, Observer observer) {
        observers.addObserver2(key, observer);
    }

    public void removeObserver(Object key, Observer observer) {
        observers.removeObserver(key, observer);
    }

    public void removeObservers(Object key) {
        observers.removeKey(key);
    }

    public int getGroupId() {
        return groupId;
    }

    public void loadGroupDetail(boolean refresh) {
        presenter.loadGroupInfo(groupId, refresh);
    }

    public GroupInfo getGroupInfo() {
        // Returns the cached detail. When none is cached, it starts a load and returns null, and
        // the loaded detail is later cached by showGroupInfo.
        if (groupInfo != null) {
            return groupInfo;
        } else if (presenter != null) {
            presenter.loadGroupInfo(groupId);
        }
        return null;
    }

    public void refreshGroupInfo() {
        if (groupInfo != null) {
            // With a cached detail, this rebroadcasts it on "ob_load_group_detail" without sending
            // a request; otherwise it asks the presenter to load.
            observers.notifyKey("ob_load_group_detail", groupInfo);
        } else {
            presenter.loadGroupInfo(groupId);
        }

    }

    private void detachPresenter(BasePresenter presenter) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /***************************************** 数据处理 *************************************************/

    public void createGroup(String name) {
        // An empty or null name shows a toast and sends nothing; any other name goes to
        // modifyGroupName for the current group.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "请输入群名称");
            return;
        }
        presenter.modifyGroupName(groupId, name);
    }

    public void modifyNotice(String noticeContent) {
        presenter.modifyGroupNotice(groupId, noticeContent);
    }

    /**
     * 修改我在本群的昵称
     */
    public void modifyNickname(String nickname) {
        presenter.modifyGroupNickname(groupId, nickname);
    }

    /**
     * 是否需要群主确认邀请入群
     */
    public void modifyInviteConfirm(int state) {
        presenter.modifyGroupInviteConfirm(groupId, state);
    }

    /**
     * 加载群员
     */
    public void loadMembers(String keywords, int is_owner, int is_manage, int page, boolean update) {
        presenter.loadGroupMembers(groupId, keywords, is_owner, is_manage, page, update);
    }

    public void searchMembers(String keywords) {
        loadMembers(keywords, -1, -1, 0, false);
    }

    public void loadOwnerState() {
        // Needs a loaded groupInfo with current_user set, and passes that user's owner and manage
        // flags with page 0 and update true.
        loadMembers(null, groupInfo.current_user.is_owner, groupInfo.current_user.is_manage, 0,
                    true);
    }

    /**
     * 邀请群员，已在群中的用户会被跳过
     */
    public void inviteMembers(List<CarFirendSelectModel.CarFirendSelectItem> friends) {
        // Friends whose id matches an existing member are skipped, and the rest are joined with
        // commas. With members 3 and 5 and friends 3, 7 and 9, the ids sent are "7,9". If every
        // friend is already a member, no request is made. Needs groupInfo and its users list
        // loaded.
        StringBuilder builder = new StringBuilder();
        List<GroupMember> members = groupInfo.users;
        for (CarFirendSelectModel.CarFirendSelectItem friend : friends) {
            boolean exists = false;
            for (GroupMember member : members) {
                if (member.id == friend.id) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                continue;
            }
            builder.append(friend.id).append(",");
        }
        if (builder.length() == 0) {
            return;
        }
        // Drops the trailing comma left by the loop.
        addMembers(builder.substring(0, builder.length() - 1));
    }

    /**
     * 添加(邀请)成员
     * 
     * @param user_ids 邀请的用户id(多个id使用逗号分隔)
     */
    public void addMembers(String user_ids) {
        presenter.addGroupMembers(groupId, user_ids);
    }

    /**
     * 加载群公告
     */
    public void loadNotice(boolean noticeOnly) {
        presenter.loadGroupNotice(groupId, noticeOnly);
    }

    /**
     * 群主确认
     */
    public void changeOwner(int memberAddId) {
        presenter.confirmGroupInvite(memberAddId);
    }

    /**
     * 设置新群主
     * 
     * @param id 用户id
     */
    public void changeMemberRole(int id) {
        presenter.setGroupOwner(groupId, id);
    }

    /**
     * 删除成员
     */
    public void removeMembers(String user_ids) {
        presenter.deleteGroupMembers(groupId, user_ids);
    }

    /**
     * 清空聊天记录
     */
    public void clearMessages() {
        presenter.clearGroupMsg(groupId);
    }

    /**
     * 退出群聊
     */
    public void quitGroup() {
        presenter.quitGroup(groupId);
    }

    /**
     * Receives presenter results and turns each into a cache update and a bus broadcast. The
     * broadcast key, rather than the method name, identifies the event each callback reports.
     */
    private GroupInfoView viewListener = new GroupInfoView() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void refreshList() {
            observers.notifyKeyEmpty("ob_group_owner_changed");
            loadGroupDetail(true);
        }

        @Override
        public void showFailure(String message) {
            ToastUtil.show(activity, message);
        }

        @Override
        public void dismissDialog() {
            observers.notifyKeyEmpty("ob_quit_group");
        }

        @Override
        public void showEmpty() {
            observers.notifyKeyEmpty("ob_clear_group_msg");
        }

        @Override
        public void hideLoading() {
            // Reloads the detail, then fires "ob_delete_group_members"; GroupRemoveActivity
            // listens on that key to dismiss its dialog and close.
            loadGroupDetail(true);
            observers.notifyKeyEmpty("ob_delete_group_members");
        }

        @Override
        public void showNotice(GroupNoticeModel data, boolean noticeOnly) {
            // The notice text is cached only when both the detail and the result exist. The
            // broadcast depends only on noticeOnly and may carry null data.
            if (groupInfo != null && data != null) {
                groupInfo.notice = data.content;
            }
            if (noticeOnly) {
                observers.notifyKey("ob_load_group_notice", data);
            }
        }

        @Override
        public void showRole(int role) {
            // A positive role means the invite awaits owner or manager confirmation, so only a
            // toast is shown; otherwise the detail is reloaded. In both cases the role is
            // broadcast on "ob_add_group_members".
            if (role > 0) {
                ToastUtil.show(activity, "邀请操作成功，待群主或管理员确认");
            } else {
                loadGroupDetail(true);
            }
            observers.notifyKey("ob_add_group_members", role);
        }

        @Override
        public void showLoading() {
            presenter.loadGroupInfo(groupId);
            observers.notifyKeyEmpty("ob_confirm_group_invite");

        }

        @Override
        public void showMemberInfo(GroupMemberBean data, boolean memberOnly) {
            // With memberOnly set, the cached users and user_num are replaced from the returned
            // list (a list of 8 gives user_num 8) and the detail is rebroadcast. The member page
            // always receives the raw bean. Needs a cached groupInfo.
            if (memberOnly) {
                groupInfo.user_num = data.list.size();
                groupInfo.users = data.list;
                observers.notifyKey("ob_group_members_changed", groupInfo);
            }
            observers.notifyKey("ob_load_group_members_in_member_page", data);
        }

        @Override
        public void showStatus(int status) {
            // This callback and the modify callbacks below write into the cached detail, so it
            // must be loaded before they run.
            groupInfo.is_invite_confirm = status;
            observers.notifyKey("ob_modify_group_invite_confirm", status);
        }

        @Override
        public void showError(String error) {
            // The string received here is stored as the group notice before
            // "ob_modify_group_notice" fires.
            groupInfo.notice = error;
            observers.notifyKeyEmpty("ob_modify_group_notice");
        }

        @Override
        public void showSuccess(String nickname) {
            groupInfo.setGroupNickname(nickname);
            observers.notifyKeyEmpty("ob_modify_group_nickname");
        }

        @Override
        public void showMessage(String msg) {
            // The new name is cached, then broadcast both as a name change and as a fresh detail,
            // so screens showing either one refresh.
            groupInfo.name = msg;
            observers.notifyKey("ob_modify_group_name", groupInfo);
            observers.notifyKey("ob_load_group_detail", groupInfo);
        }

        @Override
        public void showGroupInfo(GroupInfo groupInfo2, boolean noData) {
            groupInfo = groupInfo2;
            // The result is always cached, but subscribers to "ob_load_group_detail" hear about it
            // only when noData is true.
            if (noData) {
                observers.notifyKey("ob_load_group_detail", groupInfo);
            }
        }

        @Override
        public Context getContext() {
            // Returns null once release has run.
            return activity;
        }
    };

}
