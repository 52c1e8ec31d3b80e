/*
 * Delivers the joined and the winning member lists, both as LotteryJoinMembersModel, and has one
 * shared failure callback with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;

public interface LotteryJoinMemberView extends WrapView {
    void getLotteryJoinMembers(LotteryJoinMembersModel model);

    void getLotteryJoinMembersFail(String msg);

    void getLotteryWinMembers(LotteryJoinMembersModel model);
}
