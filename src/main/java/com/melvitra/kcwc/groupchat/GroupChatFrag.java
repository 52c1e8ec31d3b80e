/*
 * Shows one group's messages inside GroupChatActivity, built on BaseChatFrag. It loads history
 * pages through the presenter and appends live messages from the chat SDK listener after filtering
 * them. It also reacts to GroupManager events: a notice is shown in the activity's bar and in a
 * dialog, deferred while the fragment is not resumed, and a clear event reloads from page one.
 * Live messages pass through an RxJava chain that emits indexes of group and chat-room messages
 * off the main thread and converts them to NewMsgBean. Filtering and appending then happen on the
 * main thread. Tip and notice messages ask GroupManager to reload group details or the notice.
 */
package com.melvitra.kcwc.groupchat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.groupchat.view.GroupNotiDialogFrag;
import com.melvitra.kcwc.imui.BaseChatFrag;
import com.melvitra.kcwc.imui.ChatBaseRVAdapter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class GroupChatFrag extends BaseChatFrag implements BaseChatFrag.MessageFilter, Observer {


    @Override
    protected void initView() {
        super.initView();
        // Four GroupManager events are registered here, but update below acts only on the
        // notice-load and clear-messages events.
        GroupManager.getInstance().addObserver("ob_load_group_notice", this);
        GroupManager.getInstance().addObserver("ob_clear_group_msg", this);
        GroupManager.getInstance().addObserver("ob_modify_group_invite_confirm",this);
        GroupManager.getInstance().addObserver("ob_modify_group_name",this);
        // The cast requires GroupChatActivity as host; any other activity throws
        // ClassCastException here.
        activity = (GroupChatActivity) getActivity();
        chatUserId = UserUtil.getToken(getContext());
        // getArguments must be non-null; GroupChatActivity.setUpViews supplies the bundle with
        // this key.
        groupId = getArguments().getInt("group_id");

        // requestMessages reads groupId and chatUserId, so both are assigned before this call.
        requestMessages();
        setMessageFilter(this);
        chatManager2 = GroupManager.getInstance();
    }

    private GroupManager chatManager2;
    /**
     * Set when a notice event arrives while the fragment is not resumed; updateData shows the
     * notice later and clears the flag.
     */
    private boolean noticePending;

    @Override
    protected void updateData() {
        super.updateData();
        // The notice comes from the manager's current GroupInfo, not from the event that set the
        // flag. If that notice is blank, the flag stays set and the next updateData tries again.
        if (noticePending) {
            if(!HtmlFontUtil.isBlankText(chatManager2.getGroupInfo().notice))
            {
                activity.showNotice(chatManager2.getGroupInfo().notice);
                GroupNotiDialogFrag notiDialog = GroupNotiDialogFrag.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", chatManager2.getGroupInfo().notice);
                notiDialog.setArguments(bundle);
                notiDialog.show(getChildFragmentManager(), GroupNotiDialogFrag.class.getSimpleName());
                noticePending = false;
            }

        }
    }


    private GroupChatActivity activity;

    @Override
    protected void onRefreshData() {
        // Each refresh asks for the following page: page 1 becomes 2, then 3, and so on.
        mPageIndex++;
        requestMessages();
    }

    @Override
    public void onMessageSent(EMMessage message) {
    }


    /**
     * Clearing the list and resetting to page 1 before reloading keeps the fresh first page from
     * being added on top of the old messages.
     */
    public void notifyAdapterChanged() {
        mPageIndex = 1;
        messageList.clear();
        requestMessages();
    }

    @Override
    public boolean shouldShow(EMMessage emMessage) {
        return false;
    }


    /**
     * Adds the group id and chat type to the parameters the base class builds.
     */
    @Override
    protected void addExtraParams(Map<String, String> requestParams) {
        requestParams.put("group_id", "" + groupId);
        requestParams.put("chat_type","group");
    }


    @Override
    public BaseRVAdapter createAdapter() {
        adapter4 = new ChatBaseRVAdapter() {

            @Override
            protected BaseRVAdapter.CommonHolder createCustomHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            protected int resolveViewType(NewMsgBean message) {
                return -1;
            }

            // Fragment.getActivity returns null while the fragment is detached.
            @Override
            protected Activity getHostActivity() {
                return GroupChatFrag.this.getActivity();
            }
        };
        adapter4.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... objs) {
                if (eventType == 1) {
                    int pos = (Integer) objs[0];

                }
            }
        });
        return adapter4;
    }

    BaseRVAdapter adapter4;

    private void requestMessages() {
        // The map is raw, so page goes in as an Integer while the other values are strings.
        Map paramsMap = new HashMap<>();

        paramsMap.put("group_id", "" + groupId);
        paramsMap.put("token", chatUserId);
        // mPageIndex is raised by onRefreshData and reset to 1 by notifyAdapterChanged.
        paramsMap.put("page", mPageIndex);
        paramsMap.put("chat_type","group");

        imMessagePresenter.getRedImMessage(paramsMap);
    }

    /**
     * Used only for the timing log. startTime is overwritten on each emitted index, so the logged
     * cost counts from the latest emit.
     */
    long startTime;
    long endTime;

    @Override
    protected void initMessageListener() {
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(final List<EMMessage> messages) {
                // Indexes are emitted instead of messages so each bean keeps its position, which
                // handleNewMessage uses to fetch the original EMMessage again.
                io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        for (int i = 0; i < messages.size(); i++) {
                            startTime = System.currentTimeMillis();
                            Logger.log((Object) ("发射线程:" + Thread.currentThread().getName() + "---->发射:" + i));
                            EMMessage message = messages.get(i);

                            // Only GroupChat and ChatRoom messages pass. For example, with [group,
                            // single, group] the indexes 0 and 2 are emitted.
                            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                                emitter.onNext(i);
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {

                        return convertToBean((Integer) o);
                    }

                    public NewMsgBean convertToBean(@io.reactivex.annotations.NonNull Integer integer) throws Exception {
                        EMMessage em = messages.get(integer);
                        NewMsgBean imMessageBean = createMessageBean(em);
                        imMessageBean.position = integer;

                        endTime = System.currentTimeMillis();
                        Logger.log((Object) ("2接收线程:" + Thread.currentThread().getName() + "---->接收:" + integer));
                        Logger.log((Object) ("花费时间--" + (endTime - startTime)));
                        return imMessageBean;
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleNewMessage((NewMsgBean) o);
                    }

                    public void handleNewMessage(NewMsgBean imMessageBean) throws Exception {
                        final int finalI = imMessageBean.position;
                        Logger.log((Object) ("3接收线程:" + Thread.currentThread().getName() + "---->接收:" + finalI));

                        // Beans whose group_id differs from this fragment's groupId are dropped.
                        if (imMessageBean.group_id != groupId) {
                            return;
                        }

                        // A message whose sender id equals the current user's id is skipped; an
                        // empty sender id never matches.
                        if (!TextUtils.isEmpty(imMessageBean.fromUser.from_user_id)
                                && imMessageBean.fromUser.from_user_id.equals(UserUtil.getUserIdString(getContext()))) {
                            return;
                        }

                        // inVisible must be non-null. If any entry equals the current user's id,
                        // the message is dropped.
                        if (imMessageBean.inVisible.size() != 0) {
                            for (String islnVisible : imMessageBean.inVisible) {
                                if (UserUtil.getUserIdString(getContext()).equals(islnVisible)) {
                                    return;
                                }
                            }
                        }
                        // appendMessage receives both the SDK message, looked up by position, and
                        // its bean; handleSystemTip then may trigger a reload.
                        appendMessage(messages.get(finalI), imMessageBean);
                        handleSystemTip(imMessageBean);
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Logger.log("easechat 收到透传消息");
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Logger.log("easechat 收到已读回执");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                Logger.log("easechat 收到已送达回执");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                Logger.log("easechat 消息被撤回");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                Logger.log("easechat 消息状态变动");
            }
        };
    }

    /**
     * A "tip" message reloads group details, and a "noti" message reloads the notice, both with
     * true passed to GroupManager. Any other content type, including null, does nothing.
     */
    private void handleSystemTip(NewMsgBean imMessageBean) {
        if("tip".equals(imMessageBean.contentType)){
            GroupManager.getInstance().loadGroupDetail(true);
        }else if ("noti".equals(imMessageBean.contentType)){
            GroupManager.getInstance().loadNotice(true);
        }
    }

    @Override
    public void update(Observable observable, Object o) {

        if (GroupChatEvents.isLoadGroupNotice(observable)) {
            GroupNoticeModel noticeModel = (GroupNoticeModel) o;

            // A missing notice or blank content shows nothing and leaves noticePending as it was.
            if(noticeModel == null || HtmlFontUtil.isBlankText(noticeModel.content)) {
                return;
            }

            // Only a resumed fragment shows the bar and dialog now. Otherwise noticePending defers
            // the work to updateData, which reads the notice from GroupManager rather than from
            // noticeModel.
            if (isResumed()) {
                activity.showNotice(noticeModel.content);
                GroupNotiDialogFrag notiDialog = GroupNotiDialogFrag.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", noticeModel.content);
                notiDialog.setArguments(bundle);
                notiDialog.show(getChildFragmentManager(), GroupNotiDialogFrag.class.getSimpleName());
                noticePending = false;
            } else {
                noticePending = true;
            }
        } else if (GroupChatEvents.isClearGroupMsg(observable)) {
            // A clear event empties the list and reloads from page 1.
            notifyAdapterChanged();
        }
    }
}
