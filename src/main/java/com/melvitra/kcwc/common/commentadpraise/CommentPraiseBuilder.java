/*
 * Collects the settings for an object's comment bar and its comment and like lists, then wires the
 * two views together in bind. bind reads the holders stored under R.id.view_holder on commentView
 * and praiseView, so both views must be set and already tagged. Actions on the bar reach the lists
 * through the list config, and comment totals reported by the list flow back into the bar data.
 */
package com.melvitra.kcwc.common.commentadpraise;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.BottomCommentViewHolder;
import com.melvitra.kcwc.common.ValueCallback2;

/**
 * 评论、赞、分享view
 */
public class CommentPraiseBuilder {
    public String model;
    public int objectId;
    public boolean enabled;//我是否赞过了
    public int count;
    public int categoryId;
    public boolean visible = true;
    CommentAndPraiseListHolder.CommentAndPraiseConfig listBuilder;
    BottomCommentViewHolder.CommentBarData bottomBuilder;
    View commentView, praiseView;

    public CommentPraiseBuilder setModel(String model) {
        this.model = model;
        return this;
    }

    public CommentPraiseBuilder setObjectId(int objectId) {
        this.objectId = objectId;
        return this;
    }

    public CommentPraiseBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public CommentPraiseBuilder setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CommentPraiseBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public CommentPraiseBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CommentPraiseBuilder setCommentView(View commentView) {
        this.commentView = commentView;
        return this;
    }

    public CommentPraiseBuilder setPraiseView(View praiseView) {
        this.praiseView = praiseView;
        return this;
    }

    /**
     * The callback fires with true only when the share button is clicked.
     */
    public void bind(final ValueCallback2<Boolean> callback) {
        BottomCommentViewHolder bottomCommentViewHolder = (BottomCommentViewHolder) commentView.getTag(R.id.view_holder);
        // count is used both as the comment count and, as text, as the bar title; for example
        // count 5 gives the title "5".
        bottomBuilder = new BottomCommentViewHolder.CommentBarData().
                setType(model).setId("" + objectId)
                .setCommentCount(count)
                .setTitle("" + count).setPraised(enabled).setShowComments(visible)
                .setPraiseCallback(new ValueCallback2<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        // listBuilder is assigned only after the bar is bound, so a praise before
                        // that point is ignored; afterwards this ends in the config's likeRefresh,
                        // which reloads the like list.
                        if (listBuilder == null)
                            return;
                        listBuilder.notifyCommentRefresh();
                    }
                })
                .setCommentCallback(new ValueCallback2<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        // This ends in the config's commentRefresh, which refreshes the comment
                        // fragment.
                        if (listBuilder == null)
                            return;
                        listBuilder.notifyLikeRefresh();
                    }
                })
                .setShareListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.accept(true);
                    }
                });
        bottomCommentViewHolder.bind(bottomBuilder);

        CommentAndPraiseListHolder praiseListHolder = (CommentAndPraiseListHolder) praiseView.getTag(R.id.view_holder);
        // Each bind builds a fresh config, and setConfig on the holder starts loading at once.
        listBuilder = new CommentAndPraiseListHolder.CommentAndPraiseConfig()
                .setObjectId(objectId)
                .setCountListener(new ValueCallback2<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // New comment totals from the list are pushed into the bar data built
                        // above.
                        if (bottomBuilder == null)
                            return;
                        bottomBuilder.setCommentCount(integer);
                    }
                }).setVisible(visible)
                .setModel(model)
                .setCategoryId(categoryId);
        praiseListHolder.setConfig(listBuilder);
    }

}
