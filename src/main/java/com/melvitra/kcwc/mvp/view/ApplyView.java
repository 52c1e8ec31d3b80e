/*
 * Has the same row callbacks as ApplyListPlusView, but the list arrives as an ApplyListBean and
 * failure is reported through dataListDefeated.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ApplyListBean;

public interface ApplyView extends WrapView {
    void dataListSucceed(ApplyListBean b);

    void dataListDefeated(String errorMessage);

    void dataCheckSucceed(int pos, int active) ;

    void dataFollowSucceed(int pos, String followed, String code) ;

    void dataFollowRelationSucceed(int pos, String relation);

}
