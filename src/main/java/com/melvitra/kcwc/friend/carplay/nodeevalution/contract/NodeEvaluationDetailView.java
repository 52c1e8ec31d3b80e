/*
 * Declares what an evaluation detail screen must show: the detail, its comments and likes, an
 * untyped action result, toasts, and loading, empty or error states.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.contract;

import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationDetailModel;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface NodeEvaluationDetailView extends WrapView {

    void showDetail(NodeEvaluationDetailModel nodeEvaluationDetailModel);

    void showComment(CommentModel commentModel);

    void showResult(Object realResult);

    void showToast(String toast);

    void showLikes(LikeListModel likeListModel);

    void setLoading(boolean isLoading);

    void showEmpty();

    void showError();
}
