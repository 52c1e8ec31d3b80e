/*
 * Builds the two network requests of the winning-record screen: one for the user's own prizes in a
 * single shake event, and one for a page of the ranking. Callers set the public fields as request
 * state, and the token is filled in from the logged-in user only when it is needed.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.app.Activity;
import android.support.annotation.Keep;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.yaoyiyao.YaoyiyaoApi;
import com.melvitra.kcwc.util.UserUtil;

@Keep
public class NetModel extends BaseModel {

    public String pageSize = "10";
    public String wheelsnum = "";
    public String shakeid;
    public String token;
    public int page;

    public NetModel(final Activity activity) {
        super(activity);
    }

    /**
     * A token that is already set is kept, and UserUtil is asked only while it is null, so once
     * filled it stays for the life of this instance.
     */
    @Override
    public void preBuildParamsMap() {
        super.preBuildParamsMap();
        if (token != null) {
            return;
        }
        token = UserUtil.getToken(mActivity);
    }

    /**
     * Calls preBuildParamsMap first so the token is present; the error lambda routes the exception
     * message to onText.
     */
    public void getWinerByPhone(final ResultListener<WinnerModel> l) {
        preBuildParamsMap();
        getDataIgnoreDataNull(YaoyiyaoApi.getService().getWinnerByUser(token, shakeid), l::onValue, l::onText,
                e -> l.onText(e.getMessage()), null, null);
    }

    public void getWiner(final ResultListener<RankModel> l) {
        getDataIgnoreDataNull(YaoyiyaoApi.getService().getWinner(buildParamsMap()), l::onValue, l::onText,
                e -> l.onText(e.getMessage()), null, null);
    }

}
