/*
 * Abstract chat fragment that shows one conversation with a peer IM user in a RecyclerView,
 * through a header/footer wrapper around an adapter from the subclass. initView reads the peer
 * name, phone, a default message and two block flags from the arguments, builds the list, and
 * registers a Hyphenate SDK listener that appends matching incoming messages. Outgoing text is
 * posted to the server through CommonImMessagePresenter and also shown at once. Its later success
 * or blocked callback finds the same item by a recorded index corrected with historyOffset,
 * because the subclass's older history pages are inserted at the top. MsgIsSalerPresenter results
 * add at most one of three header views per call.
 */
package com.melvitra.kcwc.imui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.commonWrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.MessageIsSalerModel;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.SeecarMessageModel;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.presenter.CommonImMessagePresenter;
import com.melvitra.kcwc.mvp.presenter.MsgIsSalerPresenter;
import com.melvitra.kcwc.mvp.view.CommonImMessageView;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.mvp.view.MsgIsSalerPresenterView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract  class BaseChatFrag extends BaseFragment implements CommonImMessageView, MiddleCallView, MsgIsSalerPresenterView{
    /**
     * Shared with the adapter through setList, so changes become visible after a notify on the
     * wrapper. Index 0 is the top of the screen: history is inserted at 0 and new messages are
     * appended at the end.
     */
    protected List<NewMsgBean> messageList = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    public  View inputField;
    private BaseRVAdapter adapter;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private RecyclerView recyclerView;
    private EMChatManager chatManager ;
    protected EMMessageListener messageListener ;
    private CustomTextView sendButton;
    protected String chatUserId;
    private EditText inputEditText;
    protected String chatNickName;
    private Button phoneButton;
    private String telephone;
    private String defaultMessage;
    protected MsgIsSalerPresenter salerPresenter;
    /**
     * IM user name of the peer, read from the "toImUserName" argument. It is the target of
     * outgoing text and the name incoming messages are matched against.
     */
    protected String toUserName = "";
    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment. It only
     * reacts to SCROLL_MESSAGE_WHAT, which the header methods send with a 300 ms delay.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==SCROLL_MESSAGE_WHAT){
                // The wrapper's count includes header views, so count minus one is the last row of
                // the whole list.
                recyclerView.smoothScrollToPosition(headerFooterWrapper.getItemCount()-1);
            }

        }
    };
    /**
     * Only the first non-empty history load scrolls to the bottom. Later pages are inserted at the
     * top without moving the view.
     */
    boolean firstLoad = true;
    private static final int SCROLL_MESSAGE_WHAT = 300;
    /**
     * 1 means the peer has blocked this user. The send button is then refused in onClick and drawn
     * in the text_def colour. It is set from the "isBalckOthier" argument or by showBlacking.
     */
    private int blockedByOther;
    /**
     * 1 makes the SDK listener drop every received batch. It comes from the "isBalck" argument or
     * from setBlocked.
     */
    private int blocked;
    private Bundle arguments;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Number of history items inserted above the existing ones. A sent message's position is
     * recorded as messageList.size() - historyOffset, and callbacks add the current historyOffset
     * back. Example: 4 history items, then a send records 0 while the bean lands at index 4. After
     * 6 more history items, the offset is 10 and 0 + 10 = 10, the bean's new index.
     */
    private int historyOffset = 0;

    /**
     * 0 means not a group chat. A non-zero value is stamped on sent beans and makes
     * sendTextMessage set a group role tag.
     */
    protected int groupId = 0 ;
    /**
     * Optional. When set, it decides which incoming messages are shown and is given each outgoing
     * text message.
     */
    protected MessageFilter messageFilter;

    /**
     * Called from the pull-to-refresh listener set up in initView.
     */
    protected abstract void onRefreshData();
   protected CommonImMessagePresenter imMessagePresenter;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_seecar_chat;
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments, because every key below is read from this
        // Bundle without a null check.
        arguments=getArguments();
        toUserName = arguments.getString("toImUserName");
        telephone = arguments.getString("tel");
        defaultMessage = arguments.getString("defaultMsg");
        blocked = arguments.getInt("isBalck",0);
        blockedByOther = arguments.getInt("isBalckOthier",0);
        inputField = findView(R.id.input_field);
        adapter = createAdapter();
        // Wrapping the subclass adapter lets the header methods add views above the messages
        // without touching the adapter's list.
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        recyclerView = findView(R.id.secarchat_rv);
        sendButton = findView(R.id.seecar_sendBtn);
        inputEditText = findView(R.id.seecar_sendmessageED);
        phoneButton = findView(R.id.seecar_phonebtn);
        smartRefreshLayout = findView(R.id.secarchat_refreshLayout);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableOverScrollBounce(false);

        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onRefreshData();
            }
        });
        // Must follow findView for sendButton, because it sets that view's colour from
        // blockedByOther.
        updateSendButtonColor();
        salerPresenter = new MsgIsSalerPresenter();
        salerPresenter.attachView(this);
        // The fragment itself handles both clicks; onClick tells them apart by view id.
        sendButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list got shorter, for example when the soft keyboard
                // opens. Posting waits for the new layout before scrolling to the last row, so the
                // latest message stays visible.
                if (bottom < oldBottom) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the scroll on an empty wrapper, where count minus one would be
                            // -1.
                            if (headerFooterWrapper.getItemCount() > 0) {
                                recyclerView.smoothScrollToPosition(headerFooterWrapper.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        adapter.setList(messageList);
        recyclerView.setAdapter(headerFooterWrapper);
        imMessagePresenter = new CommonImMessagePresenter();
        imMessagePresenter.attachView(this);
        // The listener is registered last, after the list, wrapper and presenters exist, because
        // its callbacks use them. onDestroyView removes it again.
        chatManager = EMClient.getInstance().chatManager();
        initMessageListener();
        chatManager.addMessageListener(messageListener);
    }

    /**
     * Must assign messageListener, because initView registers that field right after this call.
     * Subclasses may override it to supply their own listener.
     */
    protected void initMessageListener() {
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {

                // The whole batch is dropped, not just single messages.
                if (blocked == 1){
                    return;
                }
                for (EMMessage message : messages) {
                    String username = null;
                    // For Chat and ChatRoom types, the recipient is compared; for other chat
                    // types, the sender. The message is kept if that name, the recipient or the
                    // conversation id equals toUserName.
                    if (message.getChatType() == EMMessage.ChatType.Chat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                        username = message.getTo();
                    } else {
                        username = message.getFrom();
                    }
                    if (username.equals(toUserName)|| message.getTo().equals(toUserName) || message.conversationId().equals(toUserName)) {
                        // With a filter, only messages it accepts are added. Without one, every
                        // matching message is added.
                        if (messageFilter!=null){
                            if (messageFilter.shouldShow(message)){
                                addMessage(message);
                            }
                        }else {
                            addMessage(message);
                        }

                    }
                }
            }



            // Command messages are only logged, never shown.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Logger.debug("easechat 收到透传消息");

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Logger.debug("easechat 收到已读回执");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

                Logger.debug("easechat 收到已送达回执");

            }
            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                Logger.debug("easechat 消息被撤回");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                Logger.debug("easechat 消息状态变动");

            }
        };

    }

    /**
     * Returns the bean at once, but appendMessage adds it through runOnUiThread, so off the UI
     * thread it may not be in the list yet when this returns.
     */
    protected NewMsgBean addMessage(EMMessage message)   {
        NewMsgBean newMsgBean = createMessageBean(message);
        appendMessage(message,newMsgBean);
        return newMsgBean;
    }

    /**
     * Appends and refreshes on the UI thread, so SDK callbacks may call this from any thread.
     */
    protected void appendMessage(EMMessage message,final NewMsgBean msgBean){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adding at messageList.size() is a plain append to the bottom.
                messageList.add(messageList.size(), msgBean);
                Logger.debug("messageList5"+messageList.size());
                headerFooterWrapper.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(headerFooterWrapper.getItemCount() - 1);
            }
        });
    }

    @NonNull
    protected NewMsgBean createMessageBean(EMMessage message) {
        return MessageConverter.convertToNewMsg(message);
    }

    @Override
    public void showReadMessageList(List<NewMsgBean> newMsgBeen) {

        smartRefreshLayout.finishRefresh();
        if (newMsgBeen!=null&&newMsgBeen.size()!=0){
            // Inserted above the current items, and historyOffset grows by the page size so
            // pending send positions still map to their beans.
            messageList.addAll(0,newMsgBeen);
            historyOffset += newMsgBeen.size();
        }else {
            // An empty page after the first steps mPageIndex back, so the next pull asks for the
            // same page again. An empty first page clears the list.
            if (mPageIndex>1){
                mPageIndex--;
            }else {
                messageList.clear();
            }

        }
        Logger.debug("messageList6"+messageList.size());
        headerFooterWrapper.notifyDataSetChanged();
        if (firstLoad&&messageList.size()!=0) {
            recyclerView.smoothScrollToPosition(headerFooterWrapper.getItemCount() - 1);
            firstLoad = false;
        }
        // The default message from the arguments is sent once, on the first history result.
        // Clearing it keeps later pages from sending it again.
        if (!HtmlFontUtil.isBlankText(defaultMessage)){
            sendTextMessage(defaultMessage);
            defaultMessage = "";
        }
        Logger.debug("messageList2"+messageList.size());
    }

    @Override
    public void showWriteSuccess(WriteImRecordModel writeImRecordModel,int position) {
        if (position + historyOffset<messageList.size()) {
            // isSend is 3 when the bean is created in sendTextMessage. This callback changes it to
            // 1, and showBlacking changes it to 0.
            messageList.get(position + historyOffset).isSend = 1;
            notifyAdapterChanged();
        }
    }

    @Override
    public void showBlacking(String msg,int position) {
        if (position + historyOffset<messageList.size()) {
            messageList.get(position + historyOffset).isSend = 0;
            notifyAdapterChanged();
        }
        blockedByOther = 1;
        updateSendButtonColor();
    }

    /**
     * Lets the subclass add its own fields to the map that postTextMessage sends to the server.
     */
    protected abstract void addExtraParams(Map<String,String> map);
    /**
     * Called once, from initView, before any views are bound.
     */
    public abstract BaseRVAdapter createAdapter();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.seecar_sendBtn:
                String content = inputEditText.getText().toString();
                // Empty or invalid input only shows a toast; nothing is posted or added to the
                // list.
                if (!TextUtil.isValidText(content)) {

                    ToastUtil.show(getContext(), "请输入内容");
                    return;
                } else {
                    if (blockedByOther==1){
                        ToastUtil.show(getContext(),"您已经被对方屏蔽不能发送消息");
                        return;
                    }
                    //发送消息
                    sendTextMessage(content);
                }
                break;
            case R.id.seecar_phonebtn:
                //电话
                PhoneUtil2.call(getContext(),telephone);

                break;
        }
    }

    private void sendTextMessage(String detailContent) {
        // The EMMessage built here only goes to messageFilter.onMessageSent. This method itself
        // hands it to nothing else.
        final EMMessage message = EMMessage.createTxtSendMessage(detailContent, toUserName);
        if (messageFilter!=null){
            messageFilter.onMessageSent(message);
        }
        // Must run before the bean is added, so messageList.size() at post time equals the bean's
        // index, less history loaded above it. For example, 5 existing items give index 5.
        postTextMessage(detailContent);
        // A local bean for the outgoing text, so it appears before the server replies. The
        // sender's sex, avatar and nickname come from the stored login info.
        NewMsgBean newMsgBean = new NewMsgBean();
        newMsgBean.detail = new NewMsgBean.Detail();
        newMsgBean.detail.detailContent = detailContent;
        newMsgBean.send_time = System.currentTimeMillis();
        newMsgBean.fromUser = new NewMsgBean.FromUser();
        newMsgBean.contentType = "text";
        newMsgBean.group_id = groupId;
        newMsgBean.setIsMySelf(1);
        newMsgBean.fromUser.from_sex = UserUtil.getLoginInfo(getContext()).userInfo.sex;
        newMsgBean.fromUser.from_avatar = UserUtil.getLoginInfo(getContext()).userInfo.avatar;
        newMsgBean.fromUser.from_nickname = UserUtil.getLoginInfo(getContext()).userInfo.nickName;
        // Role tag for group chats: 1 if the group info says manager, 2 if owner, 3 otherwise or
        // when no group info is loaded. Manager is tested first, so a user who is both gets 1.
        if (groupId != 0){
            if (GroupManager.getInstance().getGroupInfo()!=null){
                if (GroupManager.getInstance().getGroupInfo().imManager()){
                    newMsgBean.fromUser.from_groupUserTag = 1;
                }else  if (GroupManager.getInstance().getGroupInfo().imOwner()){
                    newMsgBean.fromUser.from_groupUserTag = 2;
                }else {
                    newMsgBean.fromUser.from_groupUserTag = 3;
                }
            }else {
                newMsgBean.fromUser.from_groupUserTag = 3;
            }

        }
        newMsgBean.isSend = 3;
        // The input is cleared only after the text has been posted and copied into the bean.
        inputEditText.setText("");
        messageList.add(messageList.size(), newMsgBean);
        headerFooterWrapper.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(headerFooterWrapper.getItemCount() - 1);
    }

    private void postTextMessage(String detailContent) {
        Logger.debug("easechat onSuccess");
        // Server payload: token, msg and send_time as a millisecond timestamp string, then the
        // subclass extras. send_time comes from its own currentTimeMillis call, so it can differ
        // slightly from the bean's send_time.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(getContext()));
        map.put("msg", detailContent);
        map.put("send_time", "" + System.currentTimeMillis());
        addExtraParams(map);
        // Read before sendTextMessage appends the bean, so size minus historyOffset is the bean's
        // index relative to history loaded later.
        imMessagePresenter.postImMessage(map, messageList.size() - historyOffset);
    }

    /**
     * Goes through runOnUiThread, so the presenter callbacks can call it from any thread.
     */
    private void notifyAdapterChanged() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerFooterWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies only to messages received or sent after the call.
     */
    public void setMessageFilter(MessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    /**
     * onMessageSent is called for each outgoing text message. shouldShow decides, message by
     * message, which incoming messages are added.
     */
    public interface MessageFilter{
         void onMessageSent(EMMessage message);
        boolean shouldShow(EMMessage message);
    }
    /**
     * The listener reads this on each received batch, so a change applies from the next batch.
     */
    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }
    /**
     * Reads sendButton, so it must run after initView has found it. Call it again after changing
     * blockedByOther.
     */
    public void updateSendButtonColor() {
        if (blockedByOther==1){
            sendButton.setSolidColor(mRes.getColor(R.color.text_def));
        }else {
            sendButton.setSolidColor(mRes.getColor(R.color.btn_bg16));
        }
    }

    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean model) {
        // Dials the number returned in the result's SecretNo field.
        PhoneUtil2.call(mContext, model.SecretNo);
    }

    @Override
    public void getMiddleCallFail(String code, String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

        if (!active&&smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showIsSaler(MessageIsSalerModel model) {

        if (!ListUtils.isListEmpty(model.belong_to_customer)&&model.belong_to_customer.get(0)!=null){
            addBelongHeader(model);
        }else if (model.org!=null&&model.org.id!=0){
            addOrgHeader(model);
        }else if (model.chat_topinfo!=null&&model.chat_topinfo.userList!=null&&!HtmlFontUtil.isBlankText(model.chat_topinfo.title)&&!HtmlFontUtil.isBlankText(model.chat_topinfo.intro)){
            addComHeader(model.chat_topinfo);
        }
    }

    /**
     * Writes the prefix followed by each item's value and a comma, then cuts the last comma;
     * values A and B give the prefix followed by "A,B". The caller checks the list is non-empty,
     * so there is always a comma to cut.
     */
    private void addBelongHeader(final MessageIsSalerModel model) {

        View headerView = View.inflate(getContext(), R.layout.listhead_belong_chat, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView belong_nameTv = (TextView) headerView.findViewById(R.id.belong_nameTv);
        final StringBuilder stringBuilder = new StringBuilder("客户当前归属：");
        for (MessageIsSalerModel.BelongItem belongItem : model.belong_to_customer) {
            stringBuilder.append(belongItem.value).append(",");
        }
        String content = stringBuilder.toString();
        belong_nameTv.setText(content.substring(0, content.length() - 1));
        headerFooterWrapper.addHeaderView(headerView);
        headerFooterWrapper.notifyDataSetChanged();
        // The delay gives the wrapper time to lay out the new header before the handler scrolls to
        // the last row.
        handler.sendEmptyMessageDelayed(SCROLL_MESSAGE_WHAT, 300);
    }

    /**
     * Expects model.user_info to be non-null, because it is dereferenced without a check. The
     * avatar is loaded at 50 by 50. The real name is shown if present, otherwise the nickname. An
     * empty business line is hidden.
     */
    public void addOrgHeader(final MessageIsSalerModel model){

        final MessageIsSalerModel.MsgOrg org = model.org;
        final MyLovecarSalerModel.Saler user_info = model.user_info;
        View headerView = View.inflate(getContext(), R.layout.listhead_org_chat,null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView head_orgchat_avatarIv = (SimpleDraweeView) headerView.findViewById(R.id.head_orgchat_avatarIv);

        TextView orgchat_userNametV = (TextView) headerView.findViewById(R.id.orgchat_userNametV);
        TextView orgchat_orgNametV = (TextView) headerView.findViewById(R.id.orgchat_orgNametV);
        TextView orgchat_orgBussinessTV = (TextView) headerView.findViewById(R.id.orgchat_orgBussinessTV);
        TextView orgchat_addressTv = (TextView) headerView.findViewById(R.id.orgchat_addressTv);
        ImageLoadUtil.loadResizedImage(head_orgchat_avatarIv, user_info.avatar, 50, 50);
        ViewUtil.setDefaultImgParamsByGender(head_orgchat_avatarIv, user_info.sex);
        if (TextUtils.isEmpty(user_info.realname)) {
            orgchat_userNametV.setText(user_info.nickname);
        } else {
            orgchat_userNametV.setText(user_info.realname);
        }
        orgchat_orgNametV.setText(org.positionName + "|" + org.name);

        if (TextUtils.isEmpty(org.business)) {
            orgchat_orgBussinessTV.setVisibility(View.GONE);
        } else {
            orgchat_orgBussinessTV.setText(org.business);
        }



        headerFooterWrapper.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the header opens the shop for the org's id.
                GotoModuleUtils.openShop(mContext,org.id);
            }
        });
        //地址
        if (TextUtils.isEmpty(org.address)){
            // An empty address hides both the address text and its divider, so no empty row is
            // left.
            headerView.findViewById(R.id.orgchat_addressDivide).setVisibility(View.GONE);
            orgchat_addressTv.setVisibility(View.GONE);
        }else {
            orgchat_addressTv.setText(org.address);
            orgchat_addressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location preview gets latitude, longitude, org name and address under
                    // the keys lat, lng, data and data2.
                    Intent intent = new Intent(mContext, LocationPreviewActivity.class);
                    intent.putExtra("lat",org.latitude);
                    intent.putExtra("lng", org.longitude);
                    intent.putExtra("data",org.name );
                    intent.putExtra("data2",org.address);
                    startActivity(intent);

                }
            });
        }

        Logger.debug("messageList3"+messageList.size());
        headerFooterWrapper.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(SCROLL_MESSAGE_WHAT,300);

    }

    /**
     * Reads userList entries 0 and 1, so the list must hold at least two users; showIsSaler only
     * checks that it is non-null. Both avatars load at 40 by 40, with gender-based default image
     * settings applied first.
     */
    public void addComHeader(MessageIsSalerModel.ChatTopInfo chat_topinfo){

        View headerView = View.inflate(getContext(), R.layout.listhead_com_chat,null);
        SimpleDraweeView head_comchat_avatar1Iv = (SimpleDraweeView) headerView.findViewById(R.id.head_comchat_avatar1Iv);
        SimpleDraweeView head_comchat_avatar2Iv = (SimpleDraweeView) headerView.findViewById(R.id.head_comchat_avatar2Iv);
        TextView head_comchat_introTv = (TextView) headerView.findViewById(R.id.head_comchat_introTv);
        TextView head_comchat_titleTv = (TextView) headerView.findViewById(R.id.head_comchat_titleTv);
        SeecarMessageModel.User user1 = chat_topinfo.userList.get(0);
        SeecarMessageModel.User user2 = chat_topinfo.userList.get(1);
        ViewUtil.setDefaultImgParamsByGender(head_comchat_avatar1Iv,user1.sex);
        ImageLoadUtil.loadResizedImage(head_comchat_avatar1Iv, user1.avatar,40,40);
        ViewUtil.setDefaultImgParamsByGender(head_comchat_avatar2Iv,user2.sex);
        ImageLoadUtil.loadResizedImage(head_comchat_avatar2Iv,user2.avatar,40,40);
        head_comchat_introTv.setText(chat_topinfo.intro);
        head_comchat_titleTv.setText(chat_topinfo.title);
        headerFooterWrapper.addHeaderView(headerView);
        Logger.debug("messageList4"+messageList.size());
        headerFooterWrapper.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(SCROLL_MESSAGE_WHAT,300);

    }

    @Override
    public void onDestroyView() {
        chatManager.removeMessageListener(messageListener);
        imMessagePresenter.detachView();
        salerPresenter.detachView();
        super.onDestroyView();
    }
}
