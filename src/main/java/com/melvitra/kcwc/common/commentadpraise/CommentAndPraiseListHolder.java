/*
 * Fragment that shows a comment list and a like list in one frame, switched by two radio buttons.
 * initView binds the layout, tags the root view with this holder under R.id.view_holder so callers
 * can find it, and attaches a presenter whose results feed showLikeList. setConfig must come after
 * initView because it uses the presenter and binding: it installs the refresh callbacks, loads the
 * like list, shows or hides the like tab and opens the comment list. Both child fragments are
 * created once and reused, with later data pushed into them.
 */
package com.melvitra.kcwc.common.commentadpraise;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.databinding.CommonCommentAndPraiseListBinding;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 评论、赞Frame
 */
public class CommentAndPraiseListHolder extends BaseFragment {
    CommonCommentAndPraiseListBinding binding;
    CommentAndPraiseConfig config;
    /**
     * Overwritten by every fragment swap; each swap begins and commits its own transaction.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private CommentFrag commentFrag;
    private DianzanFrag praiseFrag;
    private CommentListPresenter presenter;
    int layoutId = R.layout.common_comment_and_praise_list;

    /**
     * Every call replaces both refresh callbacks and triggers a new like-list load and comment
     * refresh.
     */
    public CommentAndPraiseListHolder setConfig(CommentAndPraiseConfig config) {
        this.config = config;
        // Refreshing comments does nothing until showCommentList has created commentFrag.
        this.config.commentRefresh = new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                if (commentFrag != null) {
                    commentFrag.refresh();
                }
            }
        };
        this.config.likeRefresh = new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                // Reads objectId and model from the config field at call time, so it uses the
                // config most recently passed in.
                presenter.loadLikeList("" + CommentAndPraiseListHolder.this.config.objectId, CommentAndPraiseListHolder.this.config.model, UserUtil.getToken(mContext));
            }
        };
        // The result comes back through the view attached in initView, whose showDatas hands it to
        // showLikeList.
        presenter.loadLikeList("" + config.objectId, config.model, UserUtil.getToken(mContext));

        ViewUtil.setVisible(config.visible, binding.likeRb);

        showCommentList();


        return this;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        binding = (CommonCommentAndPraiseListBinding) DataBindingUtil.bind(convertView);
        // The tag is how CommentPraiseBuilder gets this holder back from its view.
        convertView.setTag(R.id.view_holder, this);

        fragmentManager = getFragmentManager();
        binding.commentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs only swaps in fragments that already exist; the like tab shows
                // nothing until a like list has arrived and created praiseFrag.
                switch (i) {
                    case R.id.commentRb:
                        binding.commentRb.setChecked(true);
                        if (commentFrag != null) {
                            transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.frameLayout, commentFrag);
                            transaction.commit();
                        }
                        break;
                    case R.id.likeRb:
                        binding.likeRb.setChecked(true);
                        if (praiseFrag != null) {
                            transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.frameLayout, praiseFrag);
                            transaction.commit();
                        }

                        break;
                }
            }
        });


        presenter = new CommentListPresenter();
        presenter.attachView(new CommentListView() {
            @Override
            public void showDatas(Object o) {
                // Whatever is delivered here is cast to LikeListModel, so this view only serves
                // like-list loads.
                showLikeList((LikeListModel) o);
            }

            private void showLikeList(LikeListModel model) {
                CommentAndPraiseListHolder.this.showLikeList(model);
            }

            @Override
            public void setLoadingIndicator(boolean isActive) {

            }

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public Context getContext() {
                return mContext;
            }
        });


    }

    private void showLikeList(LikeListModel model) {
        // Example: a pagination count of 12 gives the label 点赞 (12).
        binding.likeRb.setText("点赞 (" + model.pagination.count + ")");

        // The first result creates the fragment; later ones reuse it and only replace its list.
        if (praiseFrag == null) {
            praiseFrag = new DianzanFrag(model.list);
        } else {
            praiseFrag.setList(model.list);
        }
    }

    private void showCommentList() {
        // Checking the button also fires the group listener, which skips the swap while
        // commentFrag is still null, so the replace below is what shows the list the first time.
        binding.commentRb.setChecked(true);
        if (commentFrag == null) {
            commentFrag = new CommentFrag(null, config.objectId, config.model, config.categoryId);
            commentFrag.setCommentListener(new CommentFrag.CommentListener() {
                @Override
                public void onCommentCount(CommentModel model) {
                    // Example: countAll 7 labels the tab 评论 (7) and passes 7 to countListener when
                    // one is set.
                    ViewUtil.setTextShow(binding.commentRb, "评论 (" + model.countAll + ")");
                    if (config.countListener != null) {
                        config.countListener.accept(model.countAll);
                    }
                }
            });
        }
        // Refreshed even when reused, so each setConfig reloads the comments.
        commentFrag.refresh();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, commentFrag);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null when initView never ran.
        if (presenter != null) {
            presenter.detachView();
        }

    }

    /**
     * Settings for one commented object; setters return this so calls can be chained.
     */
    public static class CommentAndPraiseConfig {
        public int categoryId;
        public int objectId;
        public String model;
        public ValueCallback2<Integer> countListener;
        /**
         * Private and filled in only by setConfig; until then the notify methods find them null
         * and do nothing.
         */
        private ValueCallback2<Boolean> commentRefresh, likeRefresh;
        /**
         * Defaults to true, which keeps the like tab visible.
         */
        public boolean visible = true;

        public CommentAndPraiseConfig setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public CommentAndPraiseConfig setObjectId(int objectId) {
            this.objectId = objectId;
            return this;
        }

        public CommentAndPraiseConfig setModel(String model) {
            this.model = model;
            return this;
        }

        public CommentAndPraiseConfig setCountListener(ValueCallback2<Integer> countListener) {
            this.countListener = countListener;
            return this;
        }

        public CommentAndPraiseConfig notifyCommentRefresh() {
            if (likeRefresh != null) {
                likeRefresh.accept(true);
            }
            return this;
        }

        public CommentAndPraiseConfig notifyLikeRefresh() {
            if (commentRefresh != null) {
                commentRefresh.accept(true);
            }
            return this;
        }


        public CommentAndPraiseConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }

}
