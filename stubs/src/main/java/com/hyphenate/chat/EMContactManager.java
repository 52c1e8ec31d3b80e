// Stand-in for the IM SDK's contact manager (the in-memory IM of EMClient): the users this device's
// user has blocked; the chat manager drops their messages.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

public class EMContactManager {
    private final Set<String> blackList = new HashSet<>();

    EMContactManager() {
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("no user name");
        }
        blackList.add(username);
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("no user name");
        }
        blackList.remove(username);
    }

    synchronized boolean isBlocked(String username) {
        return blackList.contains(username);
    }
}
