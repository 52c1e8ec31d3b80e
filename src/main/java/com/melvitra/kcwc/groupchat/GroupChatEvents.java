/*
 * Defines the string keys that name group-chat events, plus helpers that check which event an
 * Observable notification carries. The key is read from a GroupEventBus.KeyedObservable through
 * getKey(). Any other Observable yields null, so every is* helper returns false for it. A listener
 * can pass the Observable it was notified by straight to these checks.
 */
package com.melvitra.kcwc.groupchat;

import java.util.Observable;

public class GroupChatEvents {

    /**
     * Each value is what a KeyedObservable's key must equal for the matching is* check to return
     * true. Checks use equals rather than identity, so a sender only needs an equal string, not
     * this exact instance.
     */
    public final static String EVENT_LOAD_GROUP_DETAIL = "ob_load_group_detail";

    public final static String EVENT_MODIFY_GROUP_NAME = "ob_modify_group_name";

    public final static String EVENT_MODIFY_GROUP_NOTICE = "ob_modify_group_notice";

    public final static String EVENT_MODIFY_GROUP_NICKNAME = "ob_modify_group_nickname";

    public final static String EVENT_MODIFY_GROUP_INVITE_CONFIRM = "ob_modify_group_invite_confirm";

    public final static String EVENT_ADD_GROUP_MEMBERS = "ob_add_group_members";

    public final static String EVENT_LOAD_GROUP_NOTICE = "ob_load_group_notice";

    public final static String EVENT_DELETE_GROUP_MEMBERS = "ob_delete_group_members";

    public final static String EVENT_CLEAR_GROUP_MSG = "ob_clear_group_msg";

    public final static String EVENT_QUIT_GROUP = "ob_quit_group";


    public final static String EVENT_GROUP_OWNER_CHANGED = "ob_group_owner_changed";
    /** 确认是否群组邀请 */
    public final static String EVENT_CONFIRM_GROUP_INVITE = "ob_confirm_group_invite";
    /**群组成员数量变更*/
    public final static String EVENT_GROUP_MEMBERS_CHANGED ="ob_group_members_changed";

    /**成员详情页的刷新*/
    public final static String EVENT_LOAD_GROUP_MEMBERS_IN_MEMBER_PAGE = "ob_load_group_members_in_member_page";

    /**
     * The key is returned as it is, with no type check, so the comparisons below work only when
     * the key is a String equal to one of the constants.
     */
    public static Object getEventData(GroupEventBus.KeyedObservable o) {
        return o.getKey();
    }

    /** Key of a KeyedObservable, or null for any other observable. */
    public static Object getEventData(Observable o) {
        if (o instanceof GroupEventBus.KeyedObservable) {
            // The cast is what routes this call to the KeyedObservable overload. Without it,
            // overload resolution would pick this same Observable method again and it would
            // recurse until the stack overflows.
            return getEventData((GroupEventBus.KeyedObservable) o);
        }
        return null;
    }

    public static boolean isLoadGroupDetail(Observable o) {
        // The constant is the receiver of equals, so a null key from a non-keyed Observable gives
        // false instead of a NullPointerException. The helpers below follow the same pattern.
        return EVENT_LOAD_GROUP_DETAIL.equals(getEventData(o));
    }

    public static boolean isModifyGroupName(Observable o) {
        return EVENT_MODIFY_GROUP_NAME.equals(getEventData(o));
    }

    public static boolean isModifyGroupNotice(Observable o) {
        return EVENT_MODIFY_GROUP_NOTICE.equals(getEventData(o));
    }

    public static boolean isModifyGroupNickname(Observable o) {
        return EVENT_MODIFY_GROUP_NICKNAME.equals(getEventData(o));
    }

    public static boolean isModifyGroupInviteConfirm(Observable o) {
        return EVENT_MODIFY_GROUP_INVITE_CONFIRM.equals(getEventData(o));
    }

    public static boolean isAddGroupMembers(Observable o) {
        return EVENT_ADD_GROUP_MEMBERS.equals(getEventData(o));
    }

    public static boolean isLoadGroupNotice(Observable o) {
        return EVENT_LOAD_GROUP_NOTICE.equals(getEventData(o));
    }

    public static boolean isDeleteGroupMembers(Observable o) {
        return EVENT_DELETE_GROUP_MEMBERS.equals(getEventData(o));
    }

    public static boolean isClearGroupMsg(Observable o) {
        return EVENT_CLEAR_GROUP_MSG.equals(getEventData(o));
    }

    public static boolean isQuitGroup(Observable o) {
        return EVENT_QUIT_GROUP.equals(getEventData(o));
    }

    public static boolean isGroupOwnerChanged(Observable o) {
        return EVENT_GROUP_OWNER_CHANGED.equals(getEventData(o));
    }
}
