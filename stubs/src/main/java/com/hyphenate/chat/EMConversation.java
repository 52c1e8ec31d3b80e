// Stand-in for the IM SDK's conversation (the in-memory IM of EMClient): the messages one IM user holds
// with one peer or in one group, oldest first, and how many of them are unread.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) {
                n++;
            }
        }
        return n;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
