/*
 * Shows one topic's header above a paged ListView feed of its posts: cover, title, counters,
 * intro, host strip and super-topic state. Both the header and the feed are filled from a single
 * detail request. loadTopicDetail sends the current mPageIndex, and showTopicDetail rewrites the
 * whole header each time, then either replaces the feed (page 1) or appends to it. Each other
 * presenter reports to its own anonymous callback field; these handle reports, favorites, cover
 * upload, topic updates and pinning, and most successes reset to page 1 and reload. A cover change
 * runs picker, then onActivityResult, then upload, then updateTopic with isCover true, while
 * scrolling fades the title bar between alpha 0 and 0.3.
 */
package com.melvitra.kcwc.me.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.GenericListAdapter;
import com.melvitra.kcwc.base.ItemViewFactory;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.home.HomeEventComRow;
import com.melvitra.kcwc.home.HomeEventRow;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailModel;
import com.melvitra.kcwc.mvp.presenter.ApplySupperTopicPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicCommonDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicTopPresenter;
import com.melvitra.kcwc.mvp.presenter.UpdateTopicPresenter;
import com.melvitra.kcwc.mvp.view.CommonView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicCommonDetailView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.mvp.view.TopicTopView;
import com.melvitra.kcwc.mvp.view.UpdateTopicView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.share.ShareHelper;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.window.IntroPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :话题主页面
 */
public class TopicManageActivity extends BaseActivity implements TopicCommonDetailView {
    /**
     * Holds the post feed; the topic header is added to it as a header view, and emptyView as its
     * only footer.
     */
    private ListView             listView;
    private TopicOperatorPresenter topicOperatorPresenter;
    private FavorPresenter       favorPresenter;
    private UpdateTopicPresenter updateTopicPresenter;
    private TopicTopPresenter topTopicPresenter;
    private FileUploadPresenter          fileUploadPresenter;
    private ImagePicker                    imagePicker;
    /**
     * Renders hostList in place, so hostList must be refilled rather than replaced for the adapter
     * to see new hosts.
     */
    private CommonAdapter<TopicCommonDetailModel.CompereUsrinfo> hostAdapter;
    private ImageView            superMarkIv;
    private ImageView            cameraIv;
    private ImageView            introductionEditIv;
    private SimpleDraweeView     coverSdv;
    private TextView             titleTv;
    private RelativeLayout       coverLayout;
    private LinearLayout         superTopicLayout;
    private TextView             rankTv;
    private TextView             rankPlusTv;
    private TextView             hostNameTv;
    private TextView             signNumTv;
    private TextView             readNumTv;
    private TextView             postingNumTv;
    private TextView             attentionNumTv;
    private TextView             introductionTv;
    private RelativeLayout       superTopicRl;
    private RelativeLayout       hostRl;
    private TextView             hostNumTv;
    private RecyclerView         hostRecyclerView;
    private ImageView            coverIv;
    private Activity             activity;
    /**
     * Read from the launching intent's "id" extra, -1 when absent, and sent as a String in every
     * request.
     */
    private int                  topicId;
    /**
     * Null until the first detail response arrives, then replaced on every response;
     * showShareDialog checks it before use.
     */
    private TopicCommonDetailModel topicDetail;
    private TopicCommonDetailPresenter topicDetailPresenter;
    /**
     * Backing list shared with hostAdapter; showTopicDetail clears and refills it in place.
     */
    private List<TopicCommonDetailModel.CompereUsrinfo> hostList                  = new ArrayList<>();
    /**
     * Matched in onActivityResult so only results from the image picker trigger a cover upload.
     */
    private static final int     pickImageRequestCode = 1001;
    private IntroPopupWindow     guideDialog;
    private String introText;
    private String topicTitle;
    private RelativeLayout       titleLayout;
    private ImageButton          rightImageButton;
    /**
     * Footer shown only when page 1 comes back with no posts; showTopicDetail adds and removes it.
     */
    private View                 emptyView;
    private GenericListAdapter feedAdapter;
    /**
     * Backing list of feedAdapter; row callbacks and the pin callback index it by adapter
     * position.
     */
    private ArrayList<HomeListItem> feedItems = new ArrayList<>();
    /**
     * True while the list is at rest (scroll state 0); onScroll skips title-bar fading in that
     * state.
     */
    private boolean              isScrollIdle;
    /**
     * Sort order sent with every detail request.
     */
    private String               sortType     = "all";
    private int                  headerHeight = 190;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before any findViewById calls in setUpViews can succeed.
        setContentView(R.layout.activity_topic_manage);
    }

    @Override
    protected void setUpViews() {
        // Page size sent with mPageIndex in every detail request; loading more asks for the next
        // 10 posts.
        mPageSize = 10;
        topicId = getIntent().getIntExtra("id", -1);
        topicTitle = getIntent().getStringExtra("title");
        activity = this;
        // Must be found before initHeaderViews, which sets this layout's starting alpha.
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        rightImageButton = (ImageButton) findViewById(R.id.rightIb);

        // Pull-to-refresh resets to page 1, and load-more advances the page; both go through
        // refreshListener.
        initRefreshLayout(refreshListener);
        initHeaderViews();

        // Inflated with listView as parent only for layout params, and not attached;
        // showTopicDetail adds it as a footer when needed.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_empty2, listView, false);

        // Each presenter is attached to its own callback field; the detail presenter reports to
        // this activity through TopicCommonDetailView.
        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(reportCallback);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteCallback);
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(fileUploadCallback);
        updateTopicPresenter = new UpdateTopicPresenter();
        updateTopicPresenter.attachView(updateTopicCallback);
        topTopicPresenter = new TopicTopPresenter();
        topTopicPresenter.attachView(topTopicCallback);
        topicDetailPresenter = new TopicCommonDetailPresenter();
        topicDetailPresenter.attachView(this);
    }

    /**
     * Finds the header's views, sets up the host strip and the feed adapter, and only then adds
     * the header to the list.
     */
    private void initHeaderViews() {
        listView = (ListView) findViewById(R.id.dynamicListView);
        listView.setHeaderDividersEnabled(false);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.topic_manage_head, listView, false);
        superMarkIv = (ImageView) headView.findViewById(R.id.superMarkIv);
        cameraIv = (ImageView) headView.findViewById(R.id.cameraIv);
        introductionEditIv = (ImageView) headView.findViewById(R.id.introductionEditIv);
        coverSdv = (SimpleDraweeView) headView.findViewById(R.id.coverSdv);
        titleTv = (TextView) headView.findViewById(R.id.titleTv);
        coverLayout = (RelativeLayout) headView.findViewById(R.id.coverLayout);
        coverIv = (ImageView) headView.findViewById(R.id.cover_iv);
        // Both start almost transparent; the scroll listener later drives the title bar's alpha
        // from the scroll offset.
        titleLayout.setAlpha(0.1f);
        coverIv.setAlpha(0.1f);
        superTopicLayout = (LinearLayout) headView.findViewById(R.id.superTopicLl);
        rankTv = (TextView) headView.findViewById(R.id.rankTv);
        rankPlusTv = (TextView) headView.findViewById(R.id.rankPlusTv);
        hostNameTv = (TextView) headView.findViewById(R.id.hostNameTv);
        signNumTv = (TextView) headView.findViewById(R.id.signNumTv);
        readNumTv = (TextView) headView.findViewById(R.id.readNumTv);
        postingNumTv = (TextView) headView.findViewById(R.id.postingNumTv);
        attentionNumTv = (TextView) headView.findViewById(R.id.attentionNumTv);
        introductionTv = (TextView) headView.findViewById(R.id.introductionTv);
        superTopicRl = (RelativeLayout) headView.findViewById(R.id.superTopicRl);
        hostRl = (RelativeLayout) headView.findViewById(R.id.hostRl);
        hostNumTv = (TextView) headView.findViewById(R.id.hostNumTv);
        hostRecyclerView = (RecyclerView) headView.findViewById(R.id.hostRv);
        initHostList();

        // These clicks go to onClick below, which switches on the view id.
        superTopicRl.setOnClickListener(this);
        cameraIv.setOnClickListener(this);
        introductionEditIv.setOnClickListener(this);
        hostRl.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);

        // Builds the feed adapter and scroll listener on listView before the header is attached.
        initFeedList();
        listView.addHeaderView(headView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, so edits made in HostManageActivity or
        // CreateTopicActivity appear on return.
        mPageIndex = 1;
        loadTopicDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cameraIv:
                // ImagePicker is a shared singleton, so single mode and crop type 3 set here stay
                // in force until onDestroy resets the crop type.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                imagePicker.setCropType(3);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, pickImageRequestCode);
                break;
            case R.id.introductionEditIv:
                // Takes the intro from the displayed text and strips the placeholder that
                // showTopicDetail shows when there is no intro, so an empty intro opens empty in
                // the editor.
                introText = introductionTv.getText().toString();
                introText = introText.replace("[导语]","");
                guideDialog = new IntroPopupWindow(mContext, introText, new IntroPopupWindow.IntroCallback() {
                    @Override
                    public void onConfirm(String content) {
                        // Resends the current coverUrl with the new intro and isCover false, so
                        // updateTopicCallback re-renders only the intro.
                        updateTopicPresenter.updateTopic(UserUtil.getToken(mContext), coverUrl, topicId + "", content, false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                guideDialog.show(this);
                break;
            case R.id.hostRl:
                // The host screen gets the topic id as a String.
                Map<String, Serializable> params = new HashMap<>();
                params.put("id", topicId + "");
                ToastUtil.openActivity(mContext, params, HostManageActivity.class);
                break;
            case R.id.rightIb:
                showShareDialog();
                break;
            case R.id.superTopicRl:
                // A new presenter is made on each tap; its result goes to superApplyCallback,
                // which hides this row on success.
                ApplySupperTopicPresenter applySuperPresenter = new ApplySupperTopicPresenter();
                applySuperPresenter.attachView(superApplyCallback);
                applySuperPresenter.postApplySupperTopic(UserUtil.getToken(mContext), topicId + "");
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftView, FunctionView rightView, TextView middleView) {
        // The left title button performs the back action; the other title views are not used.
        backEvent(leftView);
    }

    private void initHostList(){
        // Horizontal strip inside the ListView header; nested scrolling is turned off so it does
        // not take the list's vertical scroll.
        hostRecyclerView.setHasFixedSize(true);
        hostRecyclerView.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false);
        hostRecyclerView.setLayoutManager(layoutManager);
        hostAdapter = new CommonAdapter<TopicCommonDetailModel.CompereUsrinfo>(mContext, R.layout.item_car_friend2, hostList) {
            @Override
            public void convert(ViewHolder holder, TopicCommonDetailModel.CompereUsrinfo item) {
                SimpleDraweeView avatarSdv = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                ImageView vipIv = (ImageView) holder.findView(R.id.vipIv);
                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(item.avatar)));
                // The VIP badge shows only when isVip is exactly 1; any other value hides it.
                if (item.isVip == 1) {
                    vipIv.setVisibility(View.VISIBLE);
                } else {
                    vipIv.setVisibility(View.GONE);
                }
            }
        };
        hostRecyclerView.setAdapter(hostAdapter);
        // Tapping any host opens the host management screen for the whole topic, whatever the
        // tapped position.
        hostAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                Map<String, Serializable> params = new HashMap<>();
                params.put("id", topicId + "");
                ToastUtil.openActivity(mContext, params, HostManageActivity.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    /**
     * Receives the actions picked in the share dialog opened by showShareDialog.
     */
    private NoOpActionListener shareCallback = new NoOpActionListener() {
        @Override
        public void edit() {
            Map<String, Serializable> params = new HashMap<>();
            params.put("id", topicId + "");
            ToastUtil.openActivity(mContext, params, CreateTopicActivity.class);
        }

        @Override
        public void manageTopics() {
            Map<String, Serializable> params = new HashMap<>();
            // Here the id is put as an int rather than a String, which matches the getIntExtra
            // read in setUpViews.
            params.put("id", topicId);
            params.put("title", topicTitle);
            ToastUtil.openActivity(mContext, params, TopicManageActivity.class);
        }

        @Override
        public void uncollect() {
            toggleFavorite("取消收藏");
        }

        @Override
        public void collect() {
            toggleFavorite("收藏");
        }

        @Override
        public void report() {
            checkReportStatus();
        }

        // Shows a confirmation dialog whose close image and both buttons only dismiss it.
        @Override
        public void cancelActivity() {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drivapply_dialog, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
            contentTv.setText("确定取消活动吗？");
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            TextView appltlist_item_enddiary = (TextView) view.findViewById(R.id.appltlist_item_enddiary);
            TextView appltlist_item_endgroup = (TextView) view.findViewById(R.id.appltlist_item_endgroup);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            appltlist_item_enddiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            appltlist_item_endgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The window size is set after show, since the dialog's window only takes a layout
            // once shown; 300 dp by 300 dp is converted to pixels.
            dialog.show();
            dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300f), BitmapUtils.dip2px(mContext, 300f));
        }
    };
    /**
     * Tabs handed to the share dialog; rebuilt by initShareTabs on each detail response.
     */
    List<String> shareTabs = new ArrayList<String>();

    /**
     * Always fills the same three tabs, whatever start and end are passed.
     */
    private void initShareTabs(int start, int end) {
        shareTabs.clear();
        shareTabs.add("首页");
        shareTabs.add("消息");
        shareTabs.add("扫一扫");
    }

    private void showShareDialog() {
        // Before the first response there is nothing to share, so a loading toast is shown
        // instead.
        if (topicDetail == null) {
            ToastUtil.showToast(mContext, "数据正在加载中...");
            return;
        }
        String shareTitle = topicDetail.topic.title;
        StringBuilder descBuilder = new StringBuilder();
        List<String> paths = new ArrayList<>();
        String shareUrl = ((AppConfig.ShareInfo) null).url;
        String shareDesc = descBuilder.toString();
        int length = shareDesc.length();

        // An empty built description falls back to the topic intro; a null intro gives length 0
        // and passes through as null.
        if (length == 0) {
            shareDesc = topicDetail.topic.intro;
            length = shareDesc == null ? 0 : shareDesc.length();
        }

        // Descriptions are cut to 50 characters: an 80-character intro shares its first 50, and a
        // 30-character one is kept whole.
        String desc = length >= 50 ? shareDesc.substring(0, 50) : shareDesc;
        // ShareHelper.setTabs takes an array, so the list is copied into one of the same size.
        String[] tabs = new String[(shareTabs.size())];
        shareTabs.toArray(tabs);
        ShareHelper.getInstance().setTabs(tabs).show(this, AppConfig.ShareImage.defaultUrl, shareTitle, desc, shareUrl, shareCallback);

    }

    /**
     * Asks whether the current user has already reported this topic; reportCallback.showData acts
     * on the answer.
     */
    private void checkReportStatus() {
        Map<String,String> params = new HashMap<>();
        params.put("resource_id", topicId + "");
        params.put("resource_type", "cycle");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        topicOperatorPresenter.isExistReport(params);
    }

    /**
     * Builds the favorite request for this topic; it reads topicDetail's title, so it needs a
     * loaded detail.
     */
    private void toggleFavorite(String actionName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("model", "cycle");
        param.put("source_id", topicId + "");
        param.put("title", topicDetail.topic.title);
        param.put("type", "car");
        param.put("token", UserUtil.getToken(mContext));

        // Only the two exact labels from shareCallback send a request; any other string sends
        // nothing.
        if (actionName.equals("收藏")) {
            favorPresenter.addFavoriteData(param);
        } else if (actionName.equals("取消收藏")) {
            favorPresenter.cancelFavoriteData(param);
        }
    }

    private void toggleAttention() {
        // An isAttention of 1 unfollows and 0 follows; any other value sends nothing. Results come
        // back through attentionSuccess and cancelAttentionSuccess.
        if (topicDetail.topic.isAttention == 1) {
            topicDetailPresenter.postTopicCancelAttention(UserUtil.getToken(mContext), topicId + "");
        } else if (topicDetail.topic.isAttention == 0) {
            topicDetailPresenter.postTopicAttention(UserUtil.getToken(mContext), topicId + "");
        }
    }

    @Override
    public void showTopicDetail(TopicCommonDetailModel topicCommonDetailModel) {
        // Ends both the refresh and the load-more spinners before the view is updated.
        stopRefreshAll();
        topicDetail = topicCommonDetailModel;
        // On page 1 the empty footer is added or removed to match the result, and feedItems is
        // cleared so this page replaces the old feed. emptyView is the only footer, so the footer
        // count tells whether it is attached.
        if (mPageIndex == 1) {
            if (topicCommonDetailModel.feed.size() <= 0 && listView.getFooterViewsCount() <= 0) {
                TextView emptyTv = ((TextView) emptyView.findViewById(R.id.emptyTv));
                emptyTv.setText("暂无数据");
                listView.addFooterView(emptyView);
            } else if (topicCommonDetailModel.feed.size() > 0 && listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(emptyView);
            }
            feedItems.clear();
        } else {
            // On a later page with no posts, a no-more toast is shown and the existing items stay
            // as they were.
            if (topicCommonDetailModel.feed.size() <= 0) {
                ToastUtil.showToast(mContext, "没有更多了");
            } else {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(emptyView);
                }
            }
        }
        initShareTabs(0, topicCommonDetailModel.topic.isCompere);
        // Kept so that an intro-only update resends the cover currently on the server.
        coverUrl = topicCommonDetailModel.topic.cover;
        coverSdv.setImageURI(ImageUrlUtil.buildImageUrl(coverUrl));
        titleTv.setText("#" + topicCommonDetailModel.topic.title + "#");
        readNumTv.setText("阅读 " + topicCommonDetailModel.topic.readNum);
        postingNumTv.setText("发帖 " + topicCommonDetailModel.topic.threadNum);
        attentionNumTv.setText("关注 " + topicCommonDetailModel.topic.fansNum);
        if (TextUtil.isValidText(topicCommonDetailModel.topic.intro)) {
            // The guide string is a format template that wraps the intro as HTML before display.
            Spanned result = Html.fromHtml(String.format(mRes.getString(R.string.guide), topicCommonDetailModel.topic.intro));
            introductionTv.setText(result);
        } else {
            introductionTv.setText("[导语]");
        }
        // The host bar shows only for isCompere 1 or 2 with at least one host slot; for example, 2
        // approved of 5 total reads "(2/5)".
        if (topicCommonDetailModel.topic.isCompere == 1 || topicCommonDetailModel.topic.isCompere == 2) {
            // 主持人总数为0时隐藏主持人栏
            if (topicCommonDetailModel.topic.compereUser.totalCompere > 0) {
                hostRl.setVisibility(View.VISIBLE);
                hostNumTv.setText("(" + topicCommonDetailModel.topic.compereUser.passedCompere + "/" +
                        topicCommonDetailModel.topic.compereUser.totalCompere + ")");
                hostList.clear();
                hostList.addAll(topicCommonDetailModel.topic.compereUser.compereUsrinfo);
                hostAdapter.notifyDataSetChanged();
            } else {
                hostRl.setVisibility(View.GONE);
            }
        } else {
            hostRl.setVisibility(View.GONE);
        }
        // A super topic shows its mark and hides the apply row. Otherwise the apply row follows
        // isAbleSuperApply. In both cases the host name shows only when compereInfo has a
        // non-empty name.
        if (topicCommonDetailModel.topic.isSuper == 1) { //超话
            superMarkIv.setVisibility(View.VISIBLE);
            superTopicRl.setVisibility(View.GONE);
            hostNameTv.setVisibility(View.VISIBLE);
            if (topicCommonDetailModel.topic.compereInfo != null) {
                if (TextUtil.isValidText(topicCommonDetailModel.topic.compereInfo.name)) {
                    hostNameTv.setVisibility(View.VISIBLE);
                    hostNameTv.setText("主持人：" + topicCommonDetailModel.topic.compereInfo.name);
                } else {
                    hostNameTv.setVisibility(View.GONE);
                }
            } else {
                hostNameTv.setVisibility(View.GONE);
            }
        } else {
            superMarkIv.setVisibility(View.GONE);
            if (topicCommonDetailModel.topic.isAbleSuperApply == 1) {
                superTopicRl.setVisibility(View.VISIBLE);
            } else {
                superTopicRl.setVisibility(View.GONE);
            }
            hostNameTv.setVisibility(View.VISIBLE);
            if (topicCommonDetailModel.topic.compereInfo != null) {
                if (TextUtil.isValidText(topicCommonDetailModel.topic.compereInfo.name)) {
                    hostNameTv.setVisibility(View.VISIBLE);
                    hostNameTv.setText("主持人：" + topicCommonDetailModel.topic.compereInfo.name);
                } else {
                    hostNameTv.setVisibility(View.GONE);
                }
            } else {
                hostNameTv.setVisibility(View.GONE);
            }
        }
        // For each pinned id, the first post on this page with the same id is marked pinned.
        // Pinned ids not on this page are ignored, and no item is ever unmarked here.
        if(topicCommonDetailModel.top!=null && !topicCommonDetailModel.top.isEmpty()){
            for (TopicCommonDetailModel.TopModel model : topicCommonDetailModel.top) {
                for (HomeListItem homeListItem : topicCommonDetailModel.feed) {
                    if (homeListItem.id == model.id) {
                        homeListItem.is_top = 1;
                        break;
                    }
                }
            }
        }
        // Appends to whatever feedItems holds: an empty list after the page-1 clear, or the
        // earlier pages otherwise.
        feedItems.addAll(topicCommonDetailModel.feed);
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Topic rows report events with their adapter position as args[0], which indexes feedItems
     * directly because createRow receives positions without the header offset.
     */
    public BaseRVAdapter.EventCallback itemEventListener = new BaseRVAdapter.EventCallback() {

        @Override
        public void onEvent(int type, Object... args) {
            final int pos = (int) args[0];
            HomeListItem item = feedItems.get(pos);
            int userId = feedItems.get(pos).user_id;

            // Only the pin button is handled, and pos is passed on so topTopicCallback can flip
            // that same item.
            if(type == R.id.top_iv){
                Logger.d(("pos ===" + pos));
                topTopicPresenter.topicTop(UserUtil.getToken(mContext), item.id + "",
                        topicId + "", pos);
            }
        }
    };
    private TopicOperatorView<DataItem> reportCallback = new TopicOperatorView<DataItem>() {

        @Override
        public void showData(DataItem response) {
            checkReportResult(response);
        }

        private void checkReportResult(DataItem response) {
            // A count of 0 means no earlier report, so the report screen opens with no parameters;
            // otherwise the user is told it was already reported.
            if (response.count == 0) {
                HashMap<String, Serializable> param = new HashMap<String, Serializable>();
                ToastUtil.openActivity(mContext, param, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(mContext, "您已举报过该帖!");
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private FavoriteView favoriteCallback = new FavoriteView() {
        @Override
        public void addFavoriteSuccess(Object response) {
            ToastUtil.showToast(getContext(), "收藏成功");
            // Reloads page 1 so the header and the favorite state match the server.
            mPageIndex = 1;
            loadTopicDetail();
        }

        @Override
        public void cancelFavorite(Object response) {
            ToastUtil.showToast(getContext(), "取消收藏");
            mPageIndex = 1;
            loadTopicDetail();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void applyHostSuccess() {
        ToastUtil.showToast(mContext, "申请成功");
        // Hides the host bar once the host application is accepted.
        hostRl.setVisibility(View.GONE);
    }

    @Override
    public void applyHostFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Reloads page 1 so the follower count reflects the change.
     */
    @Override
    public void attentionSuccess() {
        ToastUtil.showToast(mContext, "关注成功");
        mPageIndex = 1;
        loadTopicDetail();
    }

    @Override
    public void cancelAttentionSuccess() {
        ToastUtil.showToast(mContext, "取消关注成功");
        mPageIndex = 1;
        loadTopicDetail();
    }

    @Override
    public void showFail(String message) {
        ToastUtil.showToast(mContext, message);
    }

    private FileUploadView<DataItem> fileUploadCallback = new FileUploadView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public void resultData(DataItem response) {
            handleUploadResult(response);
        }

        // The uploaded path becomes the new cover. The displayed intro is resent with the
        // placeholder stripped, and isCover true makes the success callback refresh only the
        // image.
        public void handleUploadResult(DataItem item) {
            PathItem data = item.resp.data;

            coverUrl = data.path;
            introText = introductionTv.getText().toString();
            introText = introText.replace("[导语]","");
            updateTopicPresenter.updateTopic(UserUtil.getToken(mContext), coverUrl, topicId + "", introText, true);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private CommonView superApplyCallback = new CommonView() {
        @Override
        public void operateSuccess() {
            // Hides the apply row so the same request cannot be sent twice from this screen.
            superTopicRl.setVisibility(View.GONE);
            ToastUtil.showToast(mContext,"申请超话成功");
        }

        @Override
        public void operateFail(String message) {
            ToastUtil.showToast(mContext,message);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Shared by showTopicDetail, the cover upload and the intro editor, so each updateTopic call
     * sends the latest known cover.
     */
    private String coverUrl;
    private UpdateTopicView updateTopicCallback = new UpdateTopicView() {
        @Override
        public void updateTopicSuccess(BaseArryBean response, String url, String intro, boolean isCover) {
            ToastUtil.showToast(mContext, "更新数据成功");
            if (isCover) {
                coverUrl = url;
                Glide.with(mContext).load(ImageUrlUtil.buildImageUrl(coverUrl)).into(coverSdv);
            } else {
                introductionTv.setVisibility(View.VISIBLE);
                Spanned result = Html.fromHtml(String.format(mRes.getString(R.string.guide), intro));
                introductionTv.setText(result);
            }
        }

        @Override
        public void updateTopicFail(String response, String url, String intro, boolean cover) {
            ToastUtil.showToast(mContext, response);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private TopicTopView topTopicCallback = new TopicTopView() {
        @Override
        public void topicTopSuccess(BaseArryBean response,int pos) {
            // Flips the pin flag locally for immediate feedback, then reloads page 1, which
            // reapplies the server's pinned list.
            if (feedItems.get(pos).is_top == 1) {
                feedItems.get(pos).is_top = 0;
                ToastUtil.showToast(mContext, "取消置顶成功");
            } else {
                feedItems.get(pos).is_top = 1;
                ToastUtil.showToast(mContext, "置顶成功");
            }
            feedAdapter.notifyDataSetChanged();
            mPageIndex = 1;
            loadTopicDetail();
        }

        @Override
        public void topicTopFail(String response) {
            ToastUtil.showToast(mContext, response);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        //返回上下文
        public Context getContext() {
            return mContext;
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004：图片选择页返回已选图片
        if ((resultCode == RESULT_OK || resultCode == ImagePicker.RESULT_CODE_ITEMS) && requestCode == pickImageRequestCode) {
            // Each selected image is uploaded in turn; multi mode is off, so there is normally
            // one.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem r : images) {
                Logger.i("item:" + r.path);
                uploadImage(r.path,r,fileUploadPresenter);
            }
        }
    }

    /**
     * Compresses then uploads the picked image under the "thread" category; the result arrives in
     * fileUploadCallback.
     */
    private void uploadImage(String path,ImageItem item, FileUploadPresenter fileUploadPresenter) {
        fileUploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Part of TopicCommonDetailView: the detail presenter toggles the shared loading indicator
     * through it.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared picker's crop type so later screens do not inherit crop type 3.
        if (null != imagePicker) imagePicker.setCropType(-1);
        // Dismisses the intro popup so its window does not outlive the activity.
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        // Detaching stops late responses from reaching views of a destroyed activity.
        if (topicOperatorPresenter != null) {
            topicOperatorPresenter.detachView();
        }
        if (fileUploadPresenter != null) {
            fileUploadPresenter.detachView();
        }
        if (favorPresenter != null) {
            favorPresenter.detachView();
        }
        if (updateTopicPresenter != null) {
            updateTopicPresenter.detachView();
        }
        if (topTopicPresenter != null) {
            topTopicPresenter.detachView();
        }
        if (topicDetailPresenter != null) {
            topicDetailPresenter.detachView();
        }
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex = 1;
            loadTopicDetail();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The page advances before the request, so showTopicDetail appends instead of
            // replacing; returning true tells the layout that loading has started.
            mPageIndex += 1;
            loadTopicDetail();
            return true;
        }
    };

    private void initFeedList() {
        // Two view types: 0 for ordinary posts and 1 for organization or event posts.
        ItemViewFactory viewFactory = new ItemViewFactory<HomeListItem>() {

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(HomeListItem item) {
                if (item.isOrgOrEvent()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public ListViewBaseRow createRow(HomeListItem item, int i, BaseAdapter adapter) {
                if (getItemViewType(item) == 0) {
                    // Only ordinary post rows get itemEventListener, so only they can send pin
                    // events.
                    TopicComRow row = new TopicComRow(mContext, feedItems.get(i), adapter, i);
                    row.setOnEventCallback(itemEventListener);
                    return row;
                } else if (getItemViewType(item) == 1) {
                    return new HomeEventRow(mContext, feedItems.get(i), adapter, i);
                } else {
                    return new HomeEventComRow(mContext, feedItems.get(i), adapter, i);
                }
            }
        };

        // The adapter reads feedItems directly, so later changes need only notifyDataSetChanged.
        feedAdapter = new GenericListAdapter<HomeListItem>(mContext, feedItems, viewFactory);
        listView.setAdapter(feedAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(listView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Scroll state 0 is idle; fading is skipped at rest.
                isScrollIdle = scrollState == 0;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) return;
                Log.e("TAG", "firstVisibleItem: " + firstVisibleItem);
                // While the header is the first visible item, its negative top gives the scroll
                // offset. For example, at a density of 2 the 190 dp threshold is 380 px: an offset
                // of 190 px gives alpha 0.15, and 380 px or more gives 0.3.
                if (firstVisibleItem == 0) {
                    //获取Y轴滚动距离
                    View firstVisibleItemView = listView.getChildAt(0);
                    int scrollY = 0;
                    if (firstVisibleItemView != null) {
                        scrollY = 0 - firstVisibleItemView.getTop();
                    }

                    int scrollDistanceThreshold = BitmapUtils.dip2px(mContext, 190f);
                    Log.e("TAG", "onScroll: " + scrollY);
                    if (scrollY >= scrollDistanceThreshold) {
                        titleLayout.setAlpha(0.3f);
                    } else {
                        //未超过阈值时按滚动距离设置标题栏透明度
                        float alpha = scrollY * 0.3f / scrollDistanceThreshold;
                        titleLayout.setAlpha(alpha);
                    }
                } else {
                    int scrollDistanceThreshold = headerHeight;
                    // Once the header has scrolled out of view, the title bar stays at its full
                    // 0.3 alpha.
                    titleLayout.setAlpha(0.3f);
                }
            }
        });
    }

    /**
     * One request serves both header and feed: token, title, id as String, page, page size and
     * sort type, plus two fixed trailing arguments.
     */
    private void loadTopicDetail() {
        topicDetailPresenter.getTopicDetail(UserUtil.getToken(mContext), topicTitle, topicId + "", mPageIndex, mPageSize, sortType, 1, "time");
    }

}
