// Stand-in for the IM SDK's chat manager (the in-memory IM of EMClient). It keeps each IM user's
// conversations (per peer for a private chat, per group) in memory. A message sent from this device is
// stored in the sender's conversation and, for a private chat, as an unread message in the peer's; a
// message that the IM server side hands in (the backend stand-in relays what the app posts to its chat
// paths) is stored for its receiver and, when the receiver is this device's user and not blocked, told
// to the registered listeners. Sends end, and listeners are told, on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> mailboxes = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private Handler main;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** This device's user's conversation with a peer or group, made empty when there is none yet. */
    public EMConversation getConversation(String id) {
        String me = client.getCurrentUser();
        return me == null ? null : conversation(me, id);
    }

    private synchronized EMConversation conversation(String user, String id) {
        Map<String, EMConversation> box = mailboxes.get(user);
        if (box == null) {
            box = new HashMap<>();
            mailboxes.put(user, box);
        }
        EMConversation c = box.get(id);
        if (c == null) {
            c = new EMConversation();
            box.put(id, c);
        }
        return c;
    }

    public void sendMessage(final EMMessage message) {
        final String me = client.getCurrentUser();
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (me != null) {
            conversation(me, message.conversationId()).add(message);
            if (message.getChatType() == EMMessage.ChatType.Chat && message.getTo() != null) {
                EMMessage copy = EMMessage.createReceiveMessage(me, message.getTo(), EMMessage.ChatType.Chat,
                        ((EMTextMessageBody) message.getBody()).getMessage());
                copy.ext().putAll(message.ext());
                conversation(message.getTo(), me).add(copy);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(me == null ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS);
                EMCallBack callback = message.getCallback();
                if (callback == null) {
                    return;
                }
                if (me == null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The IM server side hands a message to one receiver (for a group message, to each member). */
    public void receive(String receiver, final EMMessage message) {
        String peer = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        conversation(receiver, peer).add(message);
        if (receiver.equals(client.getCurrentUser()) && !client.contactManager().isBlocked(message.getFrom())) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (EMMessageListener l : listeners) {
                        l.onMessageReceived(Collections.singletonList(message));
                    }
                }
            });
        }
    }

    private synchronized void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }
}
