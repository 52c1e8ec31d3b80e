/*
 * Base fragment for a thread detail screen's "more" menu. A subclass hands a MorePointModel to
 * applyModel, which fills the fields that the share, report and favorite actions read. Menu taps
 * come in through moreClickListener, which switches on the item's title, or through shareListener,
 * and both reach the same edit, report, favorite, delete and share methods. initView creates and
 * attaches both presenters, so it must run before any report or favorite action, and onDestroyView
 * detaches them. Favorite results update favoriteState and rename the matching item in
 * morePopupWindow.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MorePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMorePointFrag extends BaseFragment implements FavoriteView {
    protected MorePopupWindow morePopupWindow = null;

    /**
     * Sent as "model" when favoriting and as "resource_type" when reporting; it stays "thread"
     * unless the model supplies a non-null value.
     */
    private String threadModule = "thread";
    /**
     * The value 1 means favorited; any other value makes toggleFavorite add rather than cancel.
     */
    protected int favoriteState;
    protected String threadTitle;  // 帖子标题
    protected String desc;
    protected String shareUrl;
    private String nickName;
    private TopicOperatorPresenter topicOperatorPresenter;
    private FavorPresenter favorPresenter;
    private int threadId;
    protected ArrayList<String> imageList;
    /**
     * Receives results from topicOperatorPresenter; showData carries the answer to the "already
     * reported?" check into handleReport.
     */
    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(DataItem data) {
            handleReport(data);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    protected String[] actions;

    @Override
    protected void initView() {
        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicOperatorView);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
    }

    /**
     * 绑定数据
     * 
     * @param model
     */
    @NonNull
    protected void applyModel(MorePointModel model) {
        // 赋值
        nickName = model.nickName;
        // References are copied as-is, so imageList is the model's own list until share() swaps in
        // a fallback list.
        threadId = model.threadId;
        imageList = model.threadImgeList;
        desc = model.desc;
        threadTitle = model.threadTitle;
        shareUrl = model.shareUrl;
        actions = model.actions;
        // The null check keeps the "thread" default when the model gives no module.
        if (model.threadModule != null) {
            threadModule = model.threadModule;
        }
    }

    protected abstract void loadData();

    /**
     * collect and uncollect both call toggleFavorite, so the direction comes from favoriteState,
     * not from which action fired.
     */
    protected NoOpActionListener shareListener = new NoOpActionListener() {

        @Override
        public void edit() {
            onEdit();
        }

        @Override
        public void report() {
            reportTopic();
        }

        @Override
        public void collect() {
            toggleFavorite();
        }

        @Override
        public void uncollect() {
            toggleFavorite();
        }

        @Override
        public void delete() {
            deleteThread(threadId);
        }

        @Override
        public void sendToFriends() {
            onReply();
        }
    };

    protected MorePopupWindow.MoreClickListener moreClickListener = new MorePopupWindow.MoreClickListener() {

        @Override
        public void moreOnClickListener(int position, MorePopupwindowBean itemBean) {
            // Dispatch is by display title. "收藏" and "取消收藏" must both reach toggleFavorite because
            // the favorite callbacks rename items between those two titles. Any unlisted title
            // falls to default and does nothing.
            switch (itemBean.title) {
                case "编辑":
                    onEdit();
                    break;

                case "举报":
                    reportTopic();
                    break;

                case "收藏":
                    toggleFavorite();
                    break;

                case "取消收藏":
                    toggleFavorite();
                    break;

                case "删除":
                    deleteThread(threadId);
                    break;

                case "反馈":
                    // Feedback and the scanner open only when UserUtil.isLogin returns true;
                    // otherwise this branch does nothing further.
                    if (UserUtil.isLogin(mContext)) {
                        ToastUtil.startActivity(mContext, FanKuiActivity.class);
                    }

                    break;

                case "扫一扫":
                    if (UserUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, ScannerCodeActivity.class));
                    }
                    break;

                case "分享":
                    share();

                    break;

                case "首页":
                    ToastUtil.openMainTab(mContext, 0);
                    break;
                case "消息":
                    MainActivity.launchWithAction(mContext, "action_to_main_msg");
                    break;
                default:
                    break;
            }
        }
    };

    protected void onReply() {

    }

    /**
     * 编辑
     */
    protected void onEdit() {

    }

    protected abstract void deleteThread(int threadId);

    protected void toggleFavorite() {
        Map<String, String> param = new HashMap<>();
        param.put("model", threadModule);
        // Concatenation turns the int id into a string, e.g. 123 becomes "123".
        param.put("source_id", "" + threadId);
        // The title is included only when HtmlFontUtil.isBlankText reports it is not blank.
        if (!HtmlFontUtil.isBlankText(threadTitle)) {
            param.put("title", threadTitle);
        }
        param.put("type", "car"); // 默认车结
        param.put("token", UserUtil.getToken(mContext));
        // For example, a favoriteState of 1 sends a cancel request, while 0 or any other value
        // sends an add request with the same parameters.
        if (favoriteState == 1) {
            favorPresenter.cancelFavoriteData(param);
        } else {
            favorPresenter.addFavoriteData(param);
        }

    }

    /**
     * 分享
     */
    protected void share() {
        String title = threadTitle;

        // With no images, a one-entry list holding AppConfig.DefaultImage.url is used, so get(0)
        // below has an element.
        if (imageList == null || imageList.size() == 0) {
            imageList = new ArrayList<>();
            imageList.add(AppConfig.DefaultImage.url);
        }

        String imgUrl = imageList.get(0);
        String descCutter=desc;
        // Caps the description at 50 characters; an 80-character desc is cut to its first 50, and
        // one of exactly 50 is kept whole.
        if(desc.length()>=50){
            descCutter=desc.substring(0,50);
        }
        // The link passed is getAwardForwardUrl(), not the shareUrl field.
        ShareFactory.createDefaultShare().share(getActivity(), getAwardForwardUrl(), title,
                descCutter, imgUrl);

    }

    /**
     * 举报
     */
    private void reportTopic() {
        Map<String, String> param = new HashMap<>();
        param.put("resource_id", "" + threadId);
        param.put("resource_type", threadModule);
        param.put("vehicle_type", "car");
        param.put("token", UserUtil.getToken(mContext));

        // The report screen is not opened here; the presenter first checks for an existing report,
        // and the answer returns through topicOperatorView.showData.
        topicOperatorPresenter.isExistReport(param);
    }

    /**
     * 接受举报状态变化
     * 
     * @param data
     */
    private void handleReport(DataItem data) {
        // A count of 0 means no earlier report, so the report screen opens with the thread id and
        // a title such as "@abc: " followed by desc. Any other count shows the "already reported"
        // toast instead.
        if (data.count == 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("id", "" + threadId);
            param.put("title", "@" + nickName + ": " + desc);
            ToastUtil.startActivityWithParams(mContext, param, TopicReportActivity.class);
        } else {
            ToastUtil.showToast(mContext, "您已举报过该帖!");
        }
    }

    @Override
    public void addFavoriteSuccess(Object o) {
        // State is set before the menu is relabelled, so the next toggleFavorite call sends a
        // cancel.
        favoriteState = 1;
        ToastUtil.showToast(getContext(), "收藏成功");
        // Every item titled "收藏" is renamed in the list from getItems, and setItems then hands the
        // list back to the popup.
        List<MorePopupwindowBean> items = morePopupWindow.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals("收藏")) {
                items.get(i).title = "取消收藏";
            }
        }
        morePopupWindow.setItems(items);
    }

    @Override
    public void cancelFavorite(Object o) {
        // Mirrors addFavoriteSuccess: the state goes back to 0 and "取消收藏" items return to "收藏".
        favoriteState = 0;
        List<MorePopupwindowBean> items = morePopupWindow.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals("取消收藏")) {
                items.get(i).title = "收藏";
            }
        }
        morePopupWindow.setItems(items);

        ToastUtil.showToast(getContext(), "取消收藏");
    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Favorite callbacks resolve their context to the host activity, while topicOperatorView
     * answers with mContext.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // The null checks let onDestroyView run even if initView never created the presenters.
        if (favorPresenter != null) {
            favorPresenter.detachView();
        }
        if (topicOperatorPresenter != null) {
            topicOperatorPresenter.detachView();
        }
        super.onDestroyView();
    }
}
