/*
 * Holds the state of the list footer. It has an empty flag that starts true and is set through a
 * chained setter, a login check passed on to UserUtil, and the closing rights line, whose issuer
 * name falls back to a fixed default when none is set.
 */
package com.melvitra.kcwc.redpacknew.list.model;

import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kcwc.util.UserUtil;

public class RedPacketListFooterConfig {

    private boolean isEmpty = true;

    public boolean isEmpty() {
        return isEmpty;
    }

    public RedPacketListFooterConfig setEmpty(boolean empty) {
        isEmpty = empty;
        return this;
    }

    public boolean isLogin(Context context) {
        return UserUtil.isLogin(context);
    }

    private String interpretationProprietorship;

    public RedPacketListFooterConfig setInterpretationProprietorship(String interpretationProprietorship) {
        this.interpretationProprietorship = interpretationProprietorship;
        return this;
    }


    public String getInterpretationProprietorship() {

        String finalTxt;
        // TextUtils.isEmpty treats both null and "" as unset, so an issuer that was never set and
        // a blank one both give the default name.
        if (TextUtils.isEmpty(interpretationProprietorship)) {
            finalTxt = "样例集团";
        } else {
            finalTxt = interpretationProprietorship;
        }

        return "活动最终解释权归发行方“" + finalTxt + "”所有";
    }
}
