/*
 * Loads, pages and sends the messages of one private conversation for PrivateMsgActivity. initView
 * reads the peer id and type from the arguments, loads page 1, installs itself as the message
 * filter and queries the saler presenter. reload restarts at page 1 with an empty list, and
 * onRefreshData fetches the next page. addExtraParams attaches to_id, cate and an optional
 * thread_id to every outgoing message.
 */
package com.melvitra.kcwc.imui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于详细页面的聊天
 */

public class PrivateMsgChatFrag extends BaseChatFrag implements BaseChatFrag.MessageFilter {

    private String salerId = "";
    BaseRVAdapter chatAdapter;

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            salerId = args.getString("mToSalerid");
            // The "type" argument is kept in chatNickName and sent as the "cate" parameter, both
            // for loading and for sending.
            chatNickName = args.getString("type");
        }
        // chatUserId holds the login token, which loadMessages sends as "token".
        chatUserId = UserUtil.getToken(getContext());
        loadMessages();
        setMessageFilter(this);

        salerPresenter.getIsSaler(UserUtil.getToken(getContext()), salerId);
    }

    // 获取消息
    private void loadMessages() {
        Map<String, Serializable> param = new HashMap<>();
        param.put("to_id", salerId);
        param.put("token", chatUserId);
        param.put("page", mPageIndex);
        param.put("cate", chatNickName);

        imMessagePresenter.getRedImMessage(param);
    }

    /**
     * 重新加载信息
     */
    public void reload() {
        // The page is reset before the request is built, so it asks for page 1, and the old list
        // is cleared first so the reloaded page does not duplicate it.
        mPageIndex = 1;
        messageList.clear();
        loadMessages();
        firstLoad = true;
    }


    /**
     * 加载更多
     */
    @Override
    public void onRefreshData() {
        // Each pull fetches the next page: after the first load, mPageIndex goes from 1 to 2.
        mPageIndex += 1;
        loadMessages();
    }

    // 创建EMMessage的时候添加的参数
    @Override
    protected void addExtraParams(Map<String, String> params) {
        String threadId = getArguments().getString("thread_id");
        params.put("to_id", salerId);
        params.put("cate", chatNickName);

        if (!HtmlFontUtil.isEmpty(threadId)) {
            params.put("thread_id", threadId);
        }
    }

    @Override
    public void onMessageSent(EMMessage message) {

    }

    @Override
    public boolean shouldShow(EMMessage message) {
        // Every message passes this filter.
        return true;
    }

    @Override
    public BaseRVAdapter createAdapter() {
        chatAdapter = new ChatBaseRVAdapter() {
            @Override
            protected BaseRVAdapter.CommonHolder createCustomHolder(ViewGroup parent, int type) {
                return null;
            }

            @Override
            protected int resolveViewType(NewMsgBean bean) {
                return -1;
            }

            @Override
            protected Activity getHostActivity() {
                return PrivateMsgChatFrag.this.getActivity();
            }
        };

        chatAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... args) {
                // 点击头像
                if (type == 1) {
                    // args[0] is 1 for my own avatar, which opens my profile by user id; any other
                    // value opens the peer's profile through Integer.parseInt(salerId).
                    int isOwner = (Integer) args[0];
                    CarFriendDetailActivity.launch(mContext, isOwner == 1 ? UserUtil.getUserId(mContext) :
                            Integer.parseInt(salerId), PrivateMsgActivity.class.getSimpleName());
                }
            }
        });

        return chatAdapter;
    }
}
