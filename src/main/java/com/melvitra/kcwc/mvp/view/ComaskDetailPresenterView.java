/*
 * Callbacks for a question detail page: the head from ExpertAskDetailModel, an adopted AnswerItem,
 * the full answer list, and two empty states, showNoAnswer and showAskEmpty.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;

import java.util.ArrayList;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ComaskDetailPresenterView.java
 */

public interface ComaskDetailPresenterView extends WrapView {
    void showComAskHead(ExpertAskDetailModel askDetailModel);

    void adoptAnswer(ExpertAskDetailModel.AnswerItem answerItem);
    /**********暂无回答状态**********/
    void showNoAnswer();

    /**********回答列表**********/
    void showAllAnser(ArrayList<ExpertAskDetailModel.AnswerItem> itemArrayList);

    void showAskEmpty();
}
