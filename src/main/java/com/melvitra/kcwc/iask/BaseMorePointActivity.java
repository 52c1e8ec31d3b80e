/*
 * Base activity for the "more" menu of a thread: it holds the thread's id, title, text, images,
 * share link and favourite state, and turns share-board actions into favourite, report, delete,
 * edit and forward calls. Subclasses fill the thread fields through setMorePointdata and implement
 * deleteAction and initMorePointActiondata. setUpViews creates the two presenters, so it must run
 * before favorite, operatorReport or setmTopicOperatorView are used. Favourite results come back
 * through the FavoriteView callbacks on this activity. Report checks come back through
 * mTopicOperatorView, which then either opens the report screen or shows a toast.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 更多功能实现基类
 */

public abstract class BaseMorePointActivity extends BaseActivity implements FavoriteView {

    /**
     * Labels of the share-board targets; the favourite callbacks rewrite the "收藏" and "取消收藏"
     * entries in place, so the next board shows the opposite action.
     */
    protected String[] actions;

    private String nickName;

    private int threadId;

    protected ArrayList<String> threadImges;

    /**
     * Sent as "model" when favouriting and as "resource_type" when reporting; it stays "thread"
     * unless setMorePointdata receives a non-null module.
     */
    private String threadModule = "thread";

    private FavorPresenter mFavorPresenter;

    protected String desc;

    protected String threadTitle;

    protected String shareUrl;

    /**
     * 1 means already favourited, and that makes favorite() cancel instead of add; only the two
     * favourite callbacks change it, and setMorePointdata does not set it.
     */
    protected int isFavor;

    private TopicOperatorPresenter mOperatorPresenter;

    @Override
    protected void setUpViews() {
        // Attaches the field mTopicOperatorView rather than this activity, so report-check results
        // reach that anonymous view; the field initializer has already run by the time this
        // executes.
        mOperatorPresenter = new TopicOperatorPresenter();
        mOperatorPresenter.attachView(this.mTopicOperatorView);

        mFavorPresenter = new FavorPresenter();
        mFavorPresenter.attachView(this);

    }

    @Override
    protected void titleBarCallback(ImageButton backIBtn, FunctionView functionView,
            TextView tvTitle) {

    }

    @NonNull
    protected void setMorePointdata(MorePointModel data) {
        // Copies every thread field from the model, except a null threadModule, which keeps the
        // current value.
        actions = data.actions;
        nickName = data.nickName;
        threadId = data.threadId;
        threadImges = data.threadImgeList;
        desc = data.desc;
        threadTitle = data.threadTitle;
        shareUrl = data.shareUrl;

        if (data.threadModule != null) {
            threadModule = data.threadModule;
        }

    }

    /**
     * Default receiver for the report-existence check started by operatorReport; showData receives
     * the presenter's answer.
     */
    protected TopicOperatorView<DataItem> mTopicOperatorView = new TopicOperatorView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showData(DataItem result) {
            reportThread(result);
        }

        public void reportThread(DataItem item) {
            // count 0 means no earlier report, so it opens the report screen with the thread id
            // and a title such as "@abc: some text" built from nickName "abc" and desc "some
            // text"; any other count only shows a toast.
            if (item.count == 0) { // 如果已经举报过则不能重复举报
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", threadId + "");
                params.put("title", "@" + nickName + ": " + desc);
                ToastUtil.startActivity(mContext, params, TopicReportActivity.class);
            } else {

                ToastUtil.show(mContext, "您已举报过该帖!");
            }

        }
    };

    /**
     * Replaces the report-result view and reattaches it; mOperatorPresenter is created in
     * setUpViews, so that must have run first.
     */
    protected void setmTopicOperatorView(TopicOperatorView<DataItem> mTopicOperatorView) {
        this.mTopicOperatorView = mTopicOperatorView;
        mOperatorPresenter.attachView(this.mTopicOperatorView);
    }

    /**
     * Maps share-board actions to this activity's methods; collect and uncollect both call
     * favorite(), which itself chooses add or cancel from isFavor.
     */
    protected NoOpActionListener simpleActionCallback = new NoOpActionListener() {
        @Override
        public void edit() {
            operatorEdit();
        }

        @Override
        public void report() {
            operatorReport();
        }

        @Override
        public void collect() {
            favorite();
        }

        @Override
        public void uncollect() {
            favorite();
        }

        @Override
        public void delete() {
            // deleteAction receives the thread id stored by setMorePointdata.
            deleteAction(threadId);
        }

        @Override
        public void sendToFriends() {
            BaseMorePointActivity.this.sendToFriends();
        }
    };

    /**
     * 发送给朋友
     */
    protected void sendToFriends() {
    }

    protected void operatorEdit() {
    }

    protected void favorite() {
        // The title is added only when it is not blank; type is always "car", and the user token
        // goes with every request.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model", threadModule);
        params.put("source_id", threadId + "");
        if (!HtmlFontUtil.isBlankText(threadTitle)) {

            params.put("title", threadTitle);
        }
        params.put("type", "car");
        params.put("token", UserUtil.getToken(mContext));

        // The result returns through addFavoriteSuccess or cancelFavorite, and these flip isFavor
        // and the action labels.
        if (isFavor == 1) { // 已经被收藏
            mFavorPresenter.cancelFavoriteData(params);
        } else {
            mFavorPresenter.addFavoriteData(params);
        }
    }

    protected void share() {
        String title = threadTitle;
        // Uses the first image when there is one, otherwise null.
        String imgUrl = (threadImges == null || threadImges.size() == 0) ? null : threadImges.get(0);
        String content = desc;
        // Keeps only the first 50 characters, so an 80-character desc is shared as characters 0 to
        // 49; desc must not be null here.
        if (desc.length() >= 50) {
            content = desc.substring(0, 50);
        }
        // The link comes from getAwardForwardUrl, and the board reports taps back through
        // simpleActionCallback.
        ShareFactory.createDefaultShare().setShareTargets(actions)
                .shareLinkWithImageUrl(this, getAwardForwardUrl(), title, content, imgUrl,
                        simpleActionCallback);
    }

    /**
     * 分享
     */
    protected void shareShareIncludeForward() {
        String title = threadTitle;
        String imgUrl = (threadImges == null || threadImges.size() == 0) ? null : threadImges.get(0);
        String content = desc;
        if (desc.length() >= 50) {
            content = desc.substring(0, 50);
        }
        // Same content as share(), but shown on the CommonBoardShare2 board instead of the default
        // one.
        ShareFactory.createShare(CommonBoardShare2.class).setShareTargets(actions)
                .shareLinkWithImageUrl(this, getAwardForwardUrl(), title, content, imgUrl,
                        simpleActionCallback);
    }

    protected abstract void deleteAction(int tid);

    /**
     * Asks the server whether this user already reported the thread; the answer goes to
     * mTopicOperatorView.showData, not straight to the report screen.
     */
    protected void operatorReport() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("resource_id", threadId + "");
        params.put("resource_type", threadModule);
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        mOperatorPresenter.isExistReport(params);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters before super.onDestroy so late results are not delivered to a
        // destroyed activity.
        if (mFavorPresenter != null) {
            mFavorPresenter.detachView();
        }
        if (mOperatorPresenter != null) {
            mOperatorPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initMorePointActiondata();

    @Override
    public void addFavoriteSuccess(Object result) {
        // Marks the thread as favourited and relabels every "收藏" action to "取消收藏", so the next
        // board offers the cancel action.
        isFavor = 1;
        ToastUtil.show(getContext(), "收藏成功");
        if (!ArrayUtils.isEmpty(actions)) {

            for (int i = 0; i < actions.length; i++) {
                if ("收藏".equals(actions[i])) {

                    actions[i] = "取消收藏";
                }
            }

        }

    }

    @Override
    public void cancelFavorite(Object result) {
        // The reverse of addFavoriteSuccess: isFavor becomes 0 and "取消收藏" turns back into "收藏".
        isFavor = 0;
        ToastUtil.show(getContext(), "取消收藏");
        if (!ArrayUtils.isEmpty(actions)) {
            for (int i = 0; i < actions.length; i++) {
                if ("取消收藏".equals(actions[i])) {
                    actions[i] = "收藏";
                }
            }

        }

    }

    @Override
    public String defaultShareUrl() {
        // Returns the link stored by setMorePointdata, which is null before that call.
        return shareUrl;
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
