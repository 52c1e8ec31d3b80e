// Stand-in for the IM SDK's message (the in-memory IM of EMClient): a text from one IM user to another
// user or to a group, with its extension attributes, send status and unread flag.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(IDS.incrementAndGet());
    private final Map<String, Object> ext = new HashMap<>();
    private final EMMessageBody body;
    private final boolean sent;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack callback;

    private EMMessage(EMMessageBody body, boolean sent) {
        this.body = body;
        this.sent = sent;
    }

    /** A text to send from this device's user to a user (the to name is the peer's IM user name). */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage(new EMTextMessageBody(content), true);
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        return m;
    }

    /** A text that reached an IM user (what the IM server hands a receiving device); it starts unread. */
    public static EMMessage createReceiveMessage(String from, String to, ChatType chatType, String content) {
        EMMessage m = new EMMessage(new EMTextMessageBody(content), false);
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.status = Status.SUCCESS;
        m.unread = true;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    /** The peer of a private chat as the side that holds the message sees it, or the group. */
    public String conversationId() {
        return chatType == ChatType.Chat && !sent ? from : to;
    }

    boolean isSent() {
        return sent;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String name, String value) {
        ext.put(name, value);
    }

    public void setAttribute(String name, int value) {
        ext.put(name, value);
    }

    public void setAttribute(String name, JSONObject value) {
        ext.put(name, value);
    }

    private Object attribute(String name) throws HyphenateException {
        Object v = ext.get(name);
        if (v == null) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return v;
    }

    public int getIntAttribute(String name) throws HyphenateException {
        Object v = attribute(name);
        try {
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            throw new HyphenateException("attribute " + name + " is not an int");
        }
    }

    public String getStringAttribute(String name) throws HyphenateException {
        return String.valueOf(attribute(name));
    }

    public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
        Object v = attribute(name);
        try {
            return v instanceof JSONObject ? (JSONObject) v : new JSONObject(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + name + " is not a JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String name) throws HyphenateException {
        Object v = attribute(name);
        try {
            return v instanceof JSONArray ? (JSONArray) v : new JSONArray(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + name + " is not a JSON array");
        }
    }

    public boolean isUnread() {
        return unread;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** Told when a send ends; set before or after sendMessage (a send ends on the main looper). */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    EMCallBack getCallback() {
        return callback;
    }
}
