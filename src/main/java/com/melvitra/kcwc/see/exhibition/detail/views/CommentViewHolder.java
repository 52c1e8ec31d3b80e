/*
 * Shows the comment section for one exhibition id. setData stores the id and asks
 * CommentListPresenter to load comments. The presenter answers through the attached view's
 * showDatas, which either hides the section or shows the count and swaps a new CommentFrag into
 * the comment container.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.ExhibitCommentBinding;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * desc   : 评论
 */
public class CommentViewHolder extends AbstractBindingHolder<ExhibitCommentBinding, Integer> {
    private FragmentTransaction       transaction;
    FragmentManager           fragmentManager;
    private CommentFrag               commentFrag;
    private CommentListPresenter      presenter;
    /**
     * Optional callback that receives the comment count on every successful load.
     */
    SuccessCallback<Integer> listener;
    /**
     * The same tag is used both to request comments and to build the CommentFrag, so the two stay
     * on the same comment source.
     */
    private String eventTag = "event_detail";

    public CommentViewHolder(ExhibitCommentBinding t, FragmentManager fragmentManager) {
        super(t);
        this.fragmentManager = fragmentManager;
        presenter = new CommentListPresenter();
        // The view is attached once in the constructor, so every later loadCommentList result is
        // delivered to showComments.
        presenter.attachView(new CommentListView() {
            @Override
            public void showDatas(Object object) {
                showComments(object);
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public Context getContext() {
                return binding.rootLayout.getContext();
            }

        });
    }

    public CommentViewHolder setListener(SuccessCallback<Integer> listener) {
        this.listener = listener;
        return this;
    }

    private void showComments(Object object) {
        // Any result that is not a CommentModel, including null, hides the whole comment section.
        if (!(object instanceof CommentModel)) {
            ViewUtil.setGone(binding.rootLayout);
            return;
        }
        ViewUtil.setVisible(binding.rootLayout);
        CommentModel model = (CommentModel) object;
        if (listener != null) {
            listener.onSuccess(model.count);
        }
        // A count of 12 is shown as "(12)".
        ViewUtil.setTextShow(binding.contentText, "(" + model.count + ")");
        // data is the Integer id stored by super.setData, so the fragment is built for the
        // exhibition that was loaded.
        commentFrag = new CommentFrag(model, data, eventTag);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.comment_fragfl, commentFrag);
        // commitAllowingStateLoss lets the replacement go through even after the host has saved
        // its state; in that case the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setData(Integer data) {
        super.setData(data);
        // The id is sent as a string, for example 42 becomes "42".
        presenter.loadCommentList(eventTag, data + "", "car");
    }

}
