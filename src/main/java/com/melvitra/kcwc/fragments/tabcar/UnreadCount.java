package com.melvitra.kcwc.fragments.tabcar;

/**
 * Reply of /carorder/order/myStoreCarUnread: how many offers on the user's store cars are unread.
 */
public class UnreadCount {
    public int count;
}
