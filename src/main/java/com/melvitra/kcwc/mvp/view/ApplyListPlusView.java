/*
 * Callbacks for loading an application list and for per-row check, follow and relation changes;
 * each row callback identifies its row by list position.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ApplyListModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ApplyListPlusView.java
 */
public interface ApplyListPlusView extends WrapView {
    void applyListSuccess(ApplyListModel model);

    void applyListFail(String error);

    void dataCheckSucceed(int pos, int active) ;

    void dataFollowSucceed(int pos, String followed, String code) ;

    void dataFollowRelationSucceed(int pos, String relation);
}
