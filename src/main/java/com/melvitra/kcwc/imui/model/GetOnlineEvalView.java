/*
 * Contract through which the evaluation presenter delivers one discussion detail record.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.Discussiondetail;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GetOnlineEvalView extends WrapView {
    void showEvaluate(Discussiondetail bean);
}
