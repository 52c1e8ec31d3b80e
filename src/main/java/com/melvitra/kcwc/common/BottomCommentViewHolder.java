/*
 * Drives a bottom bar for commenting, praising and sharing, laid out from bottom_comment through
 * data binding. A caller passes a CommentBarData to bind, which stores it and installs a refresh
 * listener, so each later setter on that data redraws the bar through updateViews. Each click
 * handler ignores clicks while no data is bound. The comment, comment list and praise handlers
 * also log an analytics event and stop when UserUtil.checkLogin fails. Outcomes reach the caller
 * through the callbacks held in CommentBarData.
 */
package com.melvitra.kcwc.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.databinding.BottomCommentBinding;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public class BottomCommentViewHolder extends BaseFragment {


    BottomCommentBinding binding;
    int layoutId = R.layout.bottom_comment;
    CommentBarData commentData;
    PraisedParamBuilder praiseParams;
    PraiseOverlay praiseHelper;

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        // binding is first set here and is read by updateViews, so bind must not run before
        // initView.
        binding = DataBindingUtil.bind(convertView);
        binding.setViewHolder(this);
        this.convertView.setTag(R.id.view_holder, this);
    }

    @Override
    protected void updateData() {

    }

    public void onClickComment() {
        ToastUtil.log("onClickComment");
        if (commentData == null) return;
        AnalyticsEvents.trackEvent(getActivity(), "TGF_TrendDetailCommentClick");
        if (!UserUtil.checkLogin(mContext)) return;
        // The bound id and type go, with the editor class and request code 2300, to
        // ToastUtil.startForResult; the reply comes back through onActivityResult.
        Map statMap = new HashMap();
        statMap.put("id", "" + commentData.id);
        statMap.put("type", commentData.type);
        ToastUtil.startForResult(this, statMap, CommentEditorActivity.class, 2300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ToastUtil.log("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Result parsing is left to CommentMoreActivity.handleResult. Its callback hands true to
        // commentCallback whatever Boolean it reports, and does nothing if no commentCallback was
        // set.
        CommentMoreActivity.handleResult(requestCode, resultCode, data, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean isCommented) {
                if (commentData.commentCallback == null) return;
                commentData.commentCallback.accept(true);
            }
        });
    }

    public void onClickCommentList() {
        ToastUtil.log("onClickCommentList");
        if (commentData == null) return;
        AnalyticsEvents.trackEvent(getActivity(), "TGF_TrendDetailCommentListClick");
        if (!UserUtil.checkLogin(mContext)) return;
        // Type is passed as is, while id and title are each converted to int through
        // ToastUtil.toInt.
        CommentMoreActivity.launch(this, commentData.type, ToastUtil.toInt(commentData.id), ToastUtil.toInt(commentData.title));
    }

    public void onClickPraise() {
        ToastUtil.log("onClickPraise");
        if (commentData == null) return;
        AnalyticsEvents.trackEvent(getActivity(), "TGF_TrendDetailLikeClick");
        if (!UserUtil.checkLogin(mContext)) return;
        // The builder is created once and given the current type and id on every click.
        if (praiseParams == null) {
            praiseParams = new PraisedParamBuilder(this);
        }
        praiseParams.setType(commentData.type).setId(commentData.id);
        // Created before the request starts so that handlePraiseResult can animate with it.
        if (praiseHelper == null) {
            praiseHelper = new PraiseOverlay();
        }
        // Only onValue acts, so a reply through onText or onFailure leaves the bar unchanged.
        praiseParams.executePraise(new ResultListener<LikeBean>() {
            @Override
            public void onText(String s) {
            }

            @Override
            public void onValue(LikeBean likeBean) {
                handlePraiseResult(likeBean);
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * isPraise equal to 1 means praised, and any other value means not praised. With 1, the data
     * is marked praised, the overlay animates on replyButton, the success toast shows and the
     * button is selected. With 0, there is no animation, the cancel toast shows and the button is
     * deselected. A null bean changes nothing.
     */
    private void handlePraiseResult(LikeBean bean) {
        if (bean == null) return;
        commentData.praised = bean.isPraise == 1;
        if (commentData.praised) {
            praiseHelper.attach(binding.replyButton);
            praiseHelper.start();
        }
        ToastUtil.showToast(getActivity(), commentData.praised ? "点赞成功" : "取消点赞");
        binding.replyButton.setSelected(commentData.praised);
        // The callback receives true both after praising and after unpraising.
        if (commentData.praiseCallback != null) commentData.praiseCallback.accept(true);
    }

    public void onClickShare() {
        ToastUtil.log("onClickShare");
        if (commentData == null) return;
        // The caller's listener gets shareButton as the clicked view; without a listener the click
        // does nothing.
        if (commentData.shareListener != null) {
            commentData.shareListener.onClick(binding.shareButton);
        }
    }

    /**
     * Takes over the data's refresh listener, so its setters redraw only the bar it was last bound
     * to, and then draws the bar once.
     */
    public void bind(CommentBarData data) {
        commentData = data;
        commentData.refreshListener = new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                updateViews();
            }
        };
        updateViews();
    }

    /**
     * The count text is hidden when the count is 0 or less; showComments toggles replyButton,
     * while praised sets its selected state.
     */
    private void updateViews() {
        binding.replyButton.setSelected(commentData.praised);
        ViewUtil.setTextShow(binding.commentCount, "" + commentData.commentCount);
        ViewUtil.setVisible(commentData.commentCount > 0, binding.commentCount);
        ViewUtil.setVisible(commentData.showComments, binding.replyButton);
    }


    /**
     * Holds state shared by the caller and the bar. Each setter except setShowComments calls
     * notifyChanged, which redraws the bar only after bind has installed refreshListener; before
     * that, setters just store values.
     */
    public static class CommentBarData {
        public String type;
        public String id;
        public int commentCount;
        public String title;
        public ValueCallback2<Boolean> commentCallback;
        public boolean praised;
        public ValueCallback2<Boolean> praiseCallback;
        public View.OnClickListener shareListener;
        private ValueCallback2<Boolean> refreshListener;

        public boolean showComments = true;

        public CommentBarData setType(String type) {
            this.type = type;
            notifyChanged();
            return this;
        }

        public CommentBarData setId(String id) {
            this.id = id;
            notifyChanged();
            return this;
        }

        public CommentBarData setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            notifyChanged();
            return this;
        }

        public CommentBarData setTitle(String title) {
            this.title = title;
            notifyChanged();
            return this;
        }

        public CommentBarData setCommentCallback(ValueCallback2<Boolean> callback) {
            this.commentCallback = callback;
            notifyChanged();
            return this;
        }

        public CommentBarData setPraised(boolean praised) {
            this.praised = praised;
            notifyChanged();
            return this;
        }

        public CommentBarData setPraiseCallback(ValueCallback2<Boolean> callback) {
            this.praiseCallback = callback;
            notifyChanged();
            return this;
        }

        public CommentBarData setShareListener(View.OnClickListener listener) {
            this.shareListener = listener;
            notifyChanged();
            return this;
        }

        private void notifyChanged() {
            if (refreshListener == null) return;
            refreshListener.accept(true);
        }

        /**
         * Sends no notification, so the change shows at the next refresh caused by another setter
         * or by bind.
         */
        public CommentBarData setShowComments(boolean showComments) {
            this.showComments = showComments;
            return this;
        }
    }
}
