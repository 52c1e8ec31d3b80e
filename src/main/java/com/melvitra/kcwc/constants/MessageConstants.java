/*
 * Holds string keys for contact list items, broadcast actions and account-exception reasons.
 * accountRemoved, userForbidden, kickedByChangePassword and kickedByAnotherDevice have the same
 * values that EaseChatHelper passes as literals to onUserException.
 */
package com.melvitra.kcwc.constants;

public class MessageConstants {

    public static final String itemGroups = "item_groups";
    public static final String actionGroupChanged = "action_group_changed";
    public static final String actionContactChanged = "action_contact_changed";
    public static final String itemNewFriends = "item_new_friends";
    public static final String itemChatroom = "item_chatroom";
    public static final String itemRobots = "item_robots";
    public static final String conflict = "conflict";
    public static final String accountRemoved = "account_removed";
    public static final String userForbidden = "user_forbidden";
    public static final String kickedByChangePassword = "kicked_by_change_password";
    public static final String kickedByAnotherDevice = "kicked_by_another_device";
    public final static String msgType = "msgtype";
}
