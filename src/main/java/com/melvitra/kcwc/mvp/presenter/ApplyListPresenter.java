package com.melvitra.kcwc.mvp.presenter;

import android.content.Context;

import com.melvitra.kcwc.mvp.model.ApplyListModel;
import com.melvitra.kcwc.mvp.view.ApplyListPlusView;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.util.UserUtil;

/**
 * Follow, unfollow and follow-relation requests of an activity's or sale's author, and the review
 * of an application, for views that take ApplyView callbacks: ApplyListPlusPresenter's requests,
 * whose failures reach the view's dataListDefeated.
 */
public class ApplyListPresenter extends ApplyListPlusPresenter {

    private ApplyView mView;

    public void attachView(final ApplyView v) {
        mView = v;
        attachView(new ApplyListPlusView() {
            @Override
            public void applyListSuccess(ApplyListModel model) {
            }

            @Override
            public void applyListFail(String error) {
                v.dataListDefeated(error);
            }

            @Override
            public void dataCheckSucceed(int pos, int active) {
                v.dataCheckSucceed(pos, active);
            }

            @Override
            public void dataFollowSucceed(int pos, String followed, String code) {
                v.dataFollowSucceed(pos, followed, code);
            }

            @Override
            public void dataFollowRelationSucceed(int pos, String relation) {
                v.dataFollowRelationSucceed(pos, relation);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                v.setLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                v.showLoadingTasksError();
            }

            @Override
            public Context getContext() {
                return v.getContext();
            }
        });
    }

    /**
     * The reviewer is the signed-in user; the request carries that user's token.
     */
    public void getCheck(int userId, String apply_id, int status, int num) {
        getCheck(UserUtil.getToken(mView.getContext()), apply_id, status, num);
    }
}
