/*
 * Wraps the Hyphenate chat SDK (EMClient and EaseChatUi) in a lazily created singleton. init2
 * starts the UI kit with options that make friend invitations need confirmation. When that start
 * succeeds, it registers a connection listener and a message listener with EMClient. The
 * connection listener turns certain disconnect codes into exception strings for onUserException,
 * which uses the context stored by init2, so init2 must run before any such callback can be
 * handled. logout2 passes EMClient's logout result on to an optional caller callback.
 */
package com.melvitra.kcwc.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.utils.EaseChatUi;
import com.hyphenate.util.EMLog;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.PrefUtils;

import java.util.List;

public class EaseChatHelper {

    private static final String TAG = "GlobalNewHelper";

    /**
     * Created on first call to getInstance and kept for the life of the process.
     */
    private static EaseChatHelper instance;

    /**
     * Null until init2's init call returns true; onUserException and the message listener read it.
     */
    private Context context;

    private boolean initialized=false;

    /**
     * Registered with the chat manager in registerListeners; apart from onMessageReceived, every
     * callback only writes a log line.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                String username = null;
                // Single chats and chat rooms take the recipient id (getTo); every other chat type
                // takes the sender id.
                if (message.getChatType() == EMMessage.ChatType.Chat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    username = message.getFrom();
                }
                PrefUtils.getChatUserName(context).equals(message.getFrom());

            }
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
        public void onMessageDelivered(List<EMMessage> messages) {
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

    EMConnectionListener connectionListener;

    /**
     * Synchronized so two threads calling at once cannot each create a separate instance.
     */
    public synchronized static EaseChatHelper getInstance() {
        if (instance == null) {
            instance = new EaseChatHelper();
        }
        return instance;
    }

    /**
     * init helper
     *
     * @param context context
     */

    public void init2(Context context) {
        EMOptions options = new EMOptions();
        //默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // Listeners are registered only when the UI kit reports a successful start; on failure no
        // disconnect or message events reach this class.
        if (EaseChatUi.getInstance().init(context, options)) {
            registerListeners();
        }

        if(EaseChatUi.getInstance().init(context, options)) {
            this.context=context;
            EMClient.getInstance().setDebugMode(false);
        }
    }


    protected void registerListeners(){
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                Logger.log("easechat connect 连接失败code=="+error);
                // Only removal, restriction, password-change and other-device kicks go to
                // onUserException; USER_LOGIN_ANOTHER_DEVICE is logged only, and any other code is
                // logged with its number.
                if(error == EMError.USER_REMOVED){
                // 显示帐号已经被移除
                    onUserException("account_removed");
                    Logger.log("easechat  EMError.USER_REMOVED");
                }else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    //环信帐号已在其他设备登录
                    Logger.log("easechat login 环信帐号已在其他设备登录");
                } else if (error == EMError.SERVER_SERVICE_RESTRICTED) {
                    //用户账号被禁用
                    onUserException("user_forbidden");
                    Logger.log("easechat  SERVER_SERVICE_RESTRICTED");
                } else if (error == EMError.USER_KICKED_BY_CHANGE_PASSWORD) {
                    //用户密码已被修改
                    onUserException("kicked_by_change_password");
                    Logger.log("easechat  USER_KICKED_BY_CHANGE_PASSWORD");
                } else if (error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                    //登录被挤掉了
                    Logger.log("easechat  USER_KICKED_BY_OTHER_DEVICE");
                    onUserException("kicked_by_another_device");
                }
            }

            @Override
            public void onConnected() {
                Logger.log("easechat connect 连接成功");
            }
        };
        // Adding the same instance twice would register it again, because registerListeners builds
        // a fresh connection listener on each call.
        EMClient.getInstance().addConnectionListener(connectionListener);
        //注册消息事件监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }
    protected void onUserException(String exception){
        EMLog.e(TAG, "onUserException: " + exception);
        // The context is whatever init2 stored; the account handler receives it and the exception
        // string is only logged.
        GotoModuleUtils.handleAccountException(context);
    }

    public boolean isLoggedIn(){
        // Reflects whether the SDK still holds a previous login, not whether the connection is
        // live.
        return EMClient.getInstance().isLoggedInBefore();
    }
    /**
     * logout
     * 登出
     * @param unbindDeviceToken
     * @param callback
     */
    public void logout2(boolean unbindDeviceToken, final EMCallBack callback) {
        // A null callback is allowed; each forwarding method checks for null before calling it.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onSuccess();
                }
            }
            @Override
            public void onProgress(int progress, String status) {
                if(callback != null){
                    callback.onProgress(progress, status);
                }
            }
            @Override
            public void onError(int code, String error) {
                if(callback != null){
                    callback.onError(code, error);
                }
            }
        });
    }
}
