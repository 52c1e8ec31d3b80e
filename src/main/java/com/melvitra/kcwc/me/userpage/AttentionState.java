/*
 * Turns a follow-relationship string into one of five listener callbacks. The matching ignores
 * case, and any other value, null included, goes to onUnknownState.
 */
package com.melvitra.kcwc.me.userpage;

public class AttentionState {

    public static final String MYSELF    = "myself";
    public static final String MUTUAL_CONCERN    = "mutual_concern";   // 相互关注
    public static final String ALREADY_CONCERN    = "already_concern";      // 已关注
    public static final String NOT_CONCERN    = "not_concern";    // 未关注

    public static void dispatch(String attentionState, AttentionStateListener lsn) {
        // A null listener makes the call do nothing, so callers need not check it first.
        if (lsn == null) return;
        if (MYSELF.equalsIgnoreCase(attentionState)) lsn.onMyself();
        else if (MUTUAL_CONCERN.equalsIgnoreCase(attentionState)) lsn.onMutualConcern();
        else if (ALREADY_CONCERN.equalsIgnoreCase(attentionState)) lsn.onAlreadyConcern();
        else if (NOT_CONCERN.equalsIgnoreCase(attentionState)) lsn.onNotConcern();
        else lsn.onUnknownState();
    }

    public interface AttentionStateListener {
        void onMyself();
        void onNotConcern();
        void onAlreadyConcern();
        void onMutualConcern();
        void onUnknownState();
    }

    /**
     * This is the same case-insensitive test that dispatch uses to choose onMyself, so a null
     * state returns false.
     */
    public static boolean isMyself(String attentionState) {
        return MYSELF.equalsIgnoreCase(attentionState);
    }
}
