/*
 * Shows one road book's detail page and routes the user's actions on it to presenters. updateData
 * requests the road book and its comments. The detail result reaches showRoadBookDetail, which
 * stores roadBookModel, fills each section and rebuilds menuItems. That list drives the jump menu
 * and the scroll listener's section highlighting. Separate presenters handle likes, praise,
 * follow, deletion, punches and point pop-ups, reporting back through the view interfaces this
 * class implements or its anonymous CommentListView fields. Results of the comment, forward and
 * send-to-friends screens come back in onActivityResult and trigger point requests by action
 * number. The map view and web view receive the fragment's lifecycle calls.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseMorePointFrag;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.common.jifenpop.builder.LotteryBuilder;
import com.melvitra.kcwc.common.jifenpop.mvp.RoadPopPresenter;
import com.melvitra.kcwc.common.jifenpop.mvp.RoadPopView;
import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetaiNearBookItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetaiNodeItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailArouseItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailJinliItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailLotteryItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailMenuItem;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailNearActivityView;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadbookLotteryPresenter;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadbookLotteryView;
import com.melvitra.kcwc.friend.carplay.roadbook.promise.RoadPromisebookActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.friend.lottery.JInliMonthInfoActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.MapNodesModel;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.model.MyRoadBookModel;
import com.melvitra.kcwc.mvp.model.NodesModel;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.model.RoadbookLotteryNewModel;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.model.UserInfoModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.MyRoadBookPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.MyRoadBookView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.mvp.view.RoadBookDetailView;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.RoadbookForwardShare;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.posts.RoadbookInsertBridge;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :  路书详情
 */
public class RoadBookDetailFrag extends BaseMorePointFrag implements
        RadioGroup.OnCheckedChangeListener, RoadPopView,
        RoadbookLotteryView,AttentionView,MyRoadBookView,PunchView, RoadBookDetailView {

    /**
     * Root of the comment/like tab group; its top is the scroll position used for the comment menu
     * entry, both when jumping and when highlighting.
     */
    private View commentRgRoot;
    private ImageView praisedIv;
    private TextView commentCountTv;
    private TextView preseeBtn;
    private AMap aMap;// 地图对象

    private TextureMapView mapView;
    private TextView localAddressTv;// 地点名称
    private TextView privacyTypeTv;// 可见类型
    private RelativeLayout storyLayout;// 文字攻略布局

    private RoadBookDetailActivity detailActivity;
    private LinearLayout titleRl;// 点击布局

    private View arouseBtn;// 打赏按钮
    private TextView praisedCountTv;// 点赞数量
    /**
     * Half-height, in pixels, of the band around a section's scroll position in which the scroll
     * listener selects that section's menu entry; set to 15dp in initView.
     */
    private float sectionThreshold;
    /**
     * Status-bar height plus 60dp, computed at the end of initView. Each section's scroll position
     * is its top minus this value, in both the jump handler and the scroll listener, so the
     * section stops this far below the top edge.
     */
    private float titleOffset;
    /**
     * Menu row inside the page; it shares menuAdapter, and with it the same menuItems list, with
     * jumpTitleRv.
     */
    private RecyclerView jumpRv;
    /**
     * Copy of the menu row that the scroll listener shows only once the page has scrolled to the
     * route section's position.
     */
    private RecyclerView jumpTitleRv;
    private ObservableScrollView scrollView;
    private float statusBarHeight;
    private TextView titleTv;
    private AvatarBadgeView titleAvatar;
    private ImageView attentionIv;
    /**
     * One adapter instance set on both menu rows, so a single notifyDataSetChanged refreshes both.
     */
    private BaseRVAdapter menuAdapter;

    private DetaiNearBookItemView nearBookItemView;// 查看附近路书

    private DetailArouseItemView arouseItemView;
    private DetailLotteryItemView lotteryItemView;
    private DetailJinliItemView jinliItemView;
    private DetaiNodeItemView nodeItemView;
    public LinearLayout titleLayoutOne;
    private View lotteryLayout;
    private View koiLayout;
    private View commitmentLayout;
    private View nodesLayout;
    public RelativeLayout titleLayoutTwo;
    private CommentListPresenter commentPresenter;
    private CommentListPresenter likePresenter;
    private CommentListPresenter praisePresenter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private DianzanFrag dianzanFrag;// 点赞列表
    private DetailNearActivityView nearActivityView;
    private RoadBookDetailPresenter detailPresenter;
    private RoadPopPresenter roadPopPresenter;
    RoadbookInsertBridge webJsHelper;
    private SimpleDraweeView coverIv;
    private View gotoMapBtn;
    private NestedWebView webView;
    private RadioGroup commentRg;
    private RadioButton commentRb;
    private RadioButton likeRb;
    private CommentFrag commentFrag;
    /**
     * Overwritten in initView from the intent extra "id", which falls back to the same number when
     * the extra is missing.
     */
    private int roadBookId = 11368;
    /**
     * Module name sent with forwards and with IM records in reportTopic and onReply.
     */
    private String threadModule2 = "roadbook";
    /**
     * Thread type passed to the comment, like and praise requests and to the comment editor.
     */
    private String threadType = "thread";
    /**
     * One animation object reused for every praise tap; it is attached to the tapped view before
     * each start.
     */
    private PraiseOverlay praiseAnim = new PraiseOverlay();
    /**
     * Built in showRoadBookDetail (cleared first), extended later by bindLottery. The adapter is
     * handed this same list, so entries added later appear after initJumpMenu or
     * notifyDataSetChanged runs.
     */
    private ArrayList<DetailMenuItem.MenuItemData> menuItems = new ArrayList<>();

    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView,
                                    int x, int y, int oldX, int oldY) {
            // At a density of 3 this is 1080px: any y up to 1080, including zero and negative
            // overscroll, shows the first title layout, and anything beyond shows the second.
            int headerHeight = DensityUtil2.dp2px(mContext, 360);
            if (y <= 0) {
                showTitleLeft();
            } else if (y > 0 && y <= headerHeight) {
                showTitleLeft();
            } else {
                showTitleRight();
            }
            // The title-bar menu appears once y reaches the route section's scroll position and
            // hides again above it.
            if (jumpTitleRv != null) {
                if (y < nodesLayout.getTop() - titleOffset) {
                    jumpTitleRv.setVisibility(View.GONE);
                } else {
                    jumpTitleRv.setVisibility(View.VISIBLE);
                }
            }
            // 滚动到对应区域时选中菜单
            for (DetailMenuItem.MenuItemData item : menuItems) {
                switch (item.getTitle()) {
                    case "行程": {
                        float sectionTop = nodesLayout.getTop() - titleOffset;
                        if (sectionTop - sectionThreshold <= y && y <= sectionTop + sectionThreshold) {
                            selectMenuItem(item);
                        }
                        break;
                    }
                    case "攻略": {
                        float sectionTop = storyLayout.getTop() - titleOffset;
                        if (sectionTop - sectionThreshold <= y && y <= sectionTop + sectionThreshold) {
                            selectMenuItem(item);
                        }
                        break;
                    }
                    case "抽奖": {
                        float sectionTop = lotteryLayout.getTop() - titleOffset;
                        if (sectionTop - sectionThreshold <= y && y <= sectionTop + sectionThreshold) {
                            selectMenuItem(item);
                        }
                        break;
                    }
                    case "锦鲤": {
                        float sectionTop = koiLayout.getTop() - titleOffset;
                        if (sectionTop - sectionThreshold <= y && y <= sectionTop + sectionThreshold) {
                            selectMenuItem(item);
                        }
                        break;
                    }
                    case "评论": {
                        float sectionTop = commentRgRoot.getTop() - titleOffset;
                        if (sectionTop - sectionThreshold <= y && y <= sectionTop + sectionThreshold) {
                            selectMenuItem(item);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Sends the comment presenter's results to showCommentList and its loading state to the shared
     * indicator; errors are ignored.
     */
    private CommentListView<CommentModel> commentListView = new CommentListView<CommentModel>() {

        @Override
        public void showDatas(CommentModel datas) {
            showCommentList(datas);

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
     * Sends the like-list presenter's results to showLikeList; loading and error callbacks do
     * nothing.
     */
    private CommentListView<LikeListModel> likeListView = new CommentListView<LikeListModel>() {

        @Override
        public void showDatas(LikeListModel datas) {
            showLikeList(datas);
        }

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
    };

    /**
     * Receives the praise presenter's result and flips the local isDig flag instead of reloading
     * the detail. Only the switch to liked requests praise points (action 2). The icon and the
     * like list are then refreshed.
     */
    private CommentListView<Object> praiseListView = new CommentListView<Object>() {

        @Override
        public void showDatas(Object datas) {
            // 更新界面显示
            if (roadBookModel.getIsDig() == 1) {
                roadBookModel.setIsDig(0);
                ToastUtil.show(getContext(), "取消点赞");
            } else {
                roadBookModel.setIsDig(1);

                // 路书点赞加积分
                requestRoadPop(2);
                ToastUtil.show(getContext(), "点赞成功");
            }
            updatePraiseIcon();

            // Reloading the like list updates the like tab count and the DianzanFrag contents to
            // match the new praise state.
            likePresenter.loadLikeList("" + roadBookId, threadType,
                    UserUtil.getToken(mContext));
        }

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
    };
    /**
     * Null until showRoadBookDetail runs; the click branches that read it check for null first,
     * except the follow button, which is only reachable after bindUserInfo.
     */
    public RoadBookDetailModel roadBookModel;

    private FlowLayout tagFlow;
    private RoadbookLotteryPresenter roadBookPresenter;
    private AttentionDataPresenter attentionPresenter;
    public ImageView addFellowIv;
    private MyRoadBookPresenter myRoadBookPresenter;
    private NotitleContentDialog confirmDialog;
    private PunchPresenter punchPresenter;
    private FrameLayout mapLayout;// MapView
    private PunchDialog punchDialog;
    private ImageView arouseIv;// 酬金图标显示
    /**
     * Set to 100 and 101 in the constructor, the same request codes passed in reportTopic and
     * onReply and tested in onActivityResult.
     */
    private final int forwardRequestCode;
    private final int sendRequestCode;

    public RoadBookDetailFrag() {
        forwardRequestCode = 100;
        sendRequestCode = 101;
    }


    /**
     * Requests the road book with the user's token and the app's current latitude and longitude;
     * the answer arrives in showRoadBookDetail or showRoadBookDetailFailed. The comment request
     * runs in parallel and lands in commentListView.
     */
    @Override
    protected void updateData() {

        // 请求路书数据
        detailPresenter.getRoadBookDetail(roadBookId + "", UserUtil.getToken(getContext()), mApp.getLatitude(), mApp.getLongitude());

        commentPresenter.loadCommentList(threadType, roadBookId + "", "car");
    }

    /**
     * Looks up and wires every view, creates and attaches the presenters and starts the like-list
     * request. roadBookId must be read from the intent before anything that uses it, which the
     * order below keeps.
     */
    @Override
    protected void initView() {
        initTitleBar();
        super.initView();
        sectionThreshold = DensityUtil2.dp2px(getContext(), 15);
        // 查看附近路书
        View nearBookView = findView(R.id.roadbook_nearLayout);
        commentRgRoot = findView(R.id.commentRg_rootlayout);
        commitmentLayout = findView(R.id.roadbook_commitment);
        nodesLayout = findView(R.id.roadbook_nodesInclude);
        // Section helpers are created with their root views and first called with null; the real
        // data is passed later by the bind methods.
        nodeItemView = new DetaiNodeItemView(nodesLayout, getActivity());
        nodeItemView.showNodes(null);
        nearBookItemView = new DetaiNearBookItemView(nearBookView);
        nearBookItemView.showNearBooks(null);
        View nearActiviteTitleView = findView(R.id.roadbook_nearActivity);
        nearActivityView = new DetailNearActivityView(nearActiviteTitleView, getActivity());
        nearActivityView.updateNearActivities(null);
        View arouseView = findView(R.id.roadbook_arouse);
        arouseBtn = findView(R.id.roadbook_arouseBtn);
        arouseItemView = new DetailArouseItemView(arouseView, getActivity());
        arouseItemView.showArouse(null);
        arouseBtn.setVisibility(View.GONE);
        arouseBtn.setOnClickListener(this);
        lotteryLayout = findView(R.id.roadbook_nearLottery);
        lotteryItemView = new DetailLotteryItemView(lotteryLayout, getActivity());
        lotteryItemView.showLotteryInfo(null);
        koiLayout = findView(R.id.roadbook_nearkoi);
        jinliItemView = new DetailJinliItemView(koiLayout, getActivity());
        jinliItemView.showJinli(null);
        // The host must be RoadBookDetailActivity or this cast throws.
        detailActivity = (RoadBookDetailActivity) getActivity();

        mapView = (TextureMapView) findView(R.id.roadbook_kmmapTv);
        preseeBtn = (TextView) findView(R.id.commitment_preseeBtn);

        findView(R.id.commimentBtn).setOnClickListener(this);
        preseeBtn.setOnClickListener(this);

        // TextureMapView needs the fragment's lifecycle forwarded, starting with onCreate here;
        // onResume, onPause, onSaveInstanceState and onDestroyView forward the rest.
        mapView.onCreate(mSavedInstanceState);
        aMap = mapView.getMap();
        // All gestures and zoom buttons are turned off, so the embedded map does not react to
        // touch; the map screen is reached through gotoMapBtn or the go-to text instead.
        UiSettings uiSettings = aMap.getUiSettings();
        // 禁用所有手势
        uiSettings.setAllGesturesEnabled(false);
        // 隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);

        AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailLoad");

        Intent intent = getActivity().getIntent();
        fragmentManager = getChildFragmentManager();

        // From here on roadBookId holds the opened road book; the web helper, like list and every
        // later request use this value.
        roadBookId = intent.getIntExtra("id", 11368);
        detailPresenter = new RoadBookDetailPresenter();
        detailPresenter.attachView(this);
        myRoadBookPresenter = new MyRoadBookPresenter();
        myRoadBookPresenter.attachView(this);
        punchPresenter = new PunchPresenter();
        punchPresenter.attachView(this);

        coverIv = (SimpleDraweeView) findView(R.id.roadbook_coveriv);
        gotoMapBtn = findView(R.id.roadbook_gotomapBtn);
        mapLayout = (FrameLayout) findView(R.id.roadbook_kmmapLayout);
        webView = (NestedWebView) findView(R.id.roadbook_webView);
        // The bridge is given the road book id and bound to the web view before any content loads;
        // bindContent later feeds it element data once the page finishes.
        webJsHelper = new RoadbookInsertBridge(webView);
        webJsHelper.setNodeId(roadBookId);
        webView.setJsHelper(webJsHelper);
        commentRg = (RadioGroup) findView(R.id.commentRg);
        scrollView = (ObservableScrollView) findView(R.id.roadbookdetail_sv);
        // The scroll listener reads nodesLayout, storyLayout and the other section views, which
        // are all found above this line.
        scrollView.setScrollViewListener(scrollListener);

        localAddressTv = (TextView) findView(R.id.roadbook_localAddressTv);
        localAddressTv.setOnClickListener(this);

        commentRg.setOnCheckedChangeListener(this);
        gotoMapBtn.setOnClickListener(this);
        commentRb = (RadioButton) findView(R.id.commentRb);
        arouseIv = (ImageView) findView(R.id.roadbook_arouseIv);
        praisedCountTv = (TextView) findView(R.id.btn_praised_count);
        arouseIv.setOnClickListener(this);

        findView(R.id.layout_comment).setOnClickListener(this);

        findView(R.id.roadbook_gotoTv).setOnClickListener(this);
        storyLayout = (RelativeLayout) findView(R.id.roadbook_storyLayout);
        findView(R.id.roadbook_dakaBtn).setOnClickListener(this);

        likeRb = (RadioButton) findView(R.id.likeRb);
        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(commentListView);

        roadPopPresenter = new RoadPopPresenter();
        // Point pop-up presenter; requestRoadPop sets its thread and action before each load, and
        // results come back in showLottery(RoadPopLotterModel).
        roadPopPresenter.attach(getActivity(), this);

        // Three separate CommentListPresenter instances are used, each attached to its own view
        // object, so comment, like-list and praise results never reach the wrong handler.
        likePresenter = new CommentListPresenter();
        likePresenter.attachView(likeListView);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseListView);

        roadBookPresenter = new RoadbookLotteryPresenter();
        roadBookPresenter.bindView(this);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);


        // The like list is fetched right away, independent of the detail request, so the like tab
        // count can fill in before the road book arrives.
        likePresenter.loadLikeList("" + roadBookId, threadType,
                UserUtil.getToken(mContext));

        commentCountTv = (TextView) findView(R.id.tv_comment_count);
        praisedIv = (ImageView) findView(R.id.btn_praised);
        praisedIv.setOnClickListener(this);

        findView(R.id.layout_share).setOnClickListener(this);
        findView(R.id.roaddetail_back).setOnClickListener(this);
        findView(R.id.title_bar_back).setOnClickListener(this);
        statusBarHeight = DensityUtil2.getStatusBarHeight(getContext());
        // Example: a 72px status bar with 60dp at density 3 (180px) gives a titleOffset of 252px.
        titleOffset = statusBarHeight + DensityUtil2.dp2px(getContext(), 60);
    }

    /**
     * Prepares the "more" menu and share data for the base class. roadBookModel must be loaded;
     * bindAuthor calls this only after its null check.
     */
    @Override
    protected void loadData() {

        String[] actions;
        // Ownership is decided by comparing the author id, as a string, with the logged-in user's
        // id; the owner gets one action array and everyone else another.
        if (("" + roadBookModel.getUserInfoModel().getId())
                .equals(UserUtil.getUserIdString(getContext()))) {
            actions = mRes.getStringArray(R.array.global_navme_values13);
        } else {
            actions = mRes.getStringArray(R.array.global_navother_values);
            if (roadBookModel.getIsLike() == 1) {
                // favoriteState is only raised to 1 here, never reset to 0, and only for viewers
                // who are not the author.
                favoriteState = 1;
            }
        }
        // =====加载更多载体数据====
        MorePointModel moreModel = new MorePointModel();
        moreModel.threadId = roadBookModel.getId();// int 主题id
        moreModel.actions = actions;

        moreModel.threadModule = "roadbook";// String 所属模块
        // 分享用到的字段
        if (!HtmlFontUtil.isBlankText(roadBookModel.getTitle()))
            moreModel.threadTitle = roadBookModel.getTitle();
        else
            moreModel.threadTitle = "这是一篇路书";

        moreModel.desc = roadBookModel.forward_content;
        moreModel.shareUrl = getAwardForwardUrl();
        moreModel.nickName = roadBookModel.getUserInfoModel().getNickname();
        // The cover is the only image passed; with a blank cover threadImgeList is left untouched.
        if (!HtmlFontUtil.isBlankText(roadBookModel.cover)) {
            moreModel.threadImgeList = new ArrayList<>();
            moreModel.threadImgeList.add(roadBookModel.cover);
        }

        applyModel(moreModel);
    }

    /**
     * The dialog and its listener are built on the first call and reused afterwards, so the id
     * sent on OK is the one captured at that first call. The result arrives in deleteSuccess or
     * deleteFail.
     */
    @Override
    protected void deleteThread(final int threadId) {
        if (confirmDialog == null) {
            confirmDialog = new NotitleContentDialog(getContext());
            confirmDialog.setContent("确认删除该路书么");
            confirmDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override
                public void onOk() {
                    myRoadBookPresenter.deleteSaveBox(UserUtil.getToken(getContext()), "" + threadId, 0);
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
        }

        confirmDialog.show();
    }

    @Override
    protected void onEdit() {
        PublishRoadBookOneActivity.start(mContext, roadBookModel.getId() + "", 1);
    }

    @Override
    protected void share() {
        // Shares through the common board using the inherited threadTitle, imageList, desc and
        // actions fields. A blank desc ends the method without sharing.
        if (roadBookModel == null) return;

        String title = threadTitle;
        String imageUrl = null;
        if (imageList != null && imageList.size() != 0) imageUrl = imageList.get(0);
        String text = desc;

        if (HtmlFontUtil.isBlankText(text)) return;

        String cutText = text;
        // Text of 50 characters or more is cut to its first 50; for example, an 80-character
        // description becomes its first 50 characters, and a 49-character one is sent whole.
        if (text.length() >= 50)
            cutText = text.substring(0, 50);
        // The share listener records the forward for this road book id; choosing forward on the
        // board goes through reportTopic and its visibility check.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareListener(new RoadbookForwardShare(roadBookModel.getId(), getContext()))
                .setShareTargets(actions)
                .shareLinkWithImageUrl(getActivity(), getAwardForwardUrl(), title, cutText, imageUrl,
                        new CommonBoardShare2.OnForwardListener() {
                            @Override
                            public void onForward() {
                                reportTopic();
                            }
                        }, shareListener);
    }

    /**
     * Finds the two alternating title layouts and the author controls in the title bar, and sends
     * the two "more" buttons to onClick, which calls share().
     */
    private void initTitleBar() {
        titleLayoutOne = (LinearLayout) findView(R.id.left_titlelayoutOne);
        titleLayoutTwo = (RelativeLayout) findView(R.id.left_titlelayoutTwo);
        attentionIv = (ImageView) findView(R.id.roadbook_attentionIv);
        titleRl = (LinearLayout) findView(R.id.titleRl);
        titleAvatar = (AvatarBadgeView) findView(R.id.titleAvatarIv);
        titleTv = (TextView) findView(R.id.titleTv);
        findView(R.id.roaddetail_morebtn).setOnClickListener(this);
        findView(R.id.title_function_btn).setOnClickListener(this);
    }

    /**
     * Builds the jump menu from the current menuItems. It is called again whenever the list grows,
     * from bindLottery and showMessage, so each call replaces the layout managers and adapter.
     */
    private void initJumpMenu() {
        jumpRv = (RecyclerView) findView(R.id.roadbook_jumpRv);
        jumpTitleRv = (RecyclerView) findView(R.id.roadbook_jumptitleRv);

        // The span count equals the number of entries, so all entries share one row; for example,
        // route, guide, koi and comment give four equal columns.
        jumpRv.setLayoutManager(new GridLayoutManager(getActivity(),
                menuItems.size()));
        jumpTitleRv.setLayoutManager(new GridLayoutManager(getActivity(),
                menuItems.size()));

        menuAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
                DetailMenuItem menuItem = new DetailMenuItem(getActivity());
                menuItem.setOnEventCallback(new EventCallback() {
                    @Override
                    public void onEvent(int what, Object... args) {
                        // 获取对应的标签
                        String tag = (String) args[0];

                        // Only event code -1 with a non-empty title tag causes a jump; the tag is
                        // the entry's title.
                        if (what == -1) {
                            if (TextUtils.isEmpty(tag)) {
                                return;
                            }
                            switch (tag) {
                                case "行程":
                                    // 跳转到人员行程安排
                                    scrollView.scrollTo(0, (int) (nodesLayout.getTop() - titleOffset));
                                    break;
                                case "攻略":
                                    // 跳转到攻略
                                    scrollView.scrollTo(0, (int) (storyLayout.getTop() - titleOffset));
                                    break;
                                case "抽奖":
                                    scrollView.scrollTo(0, (int) (lotteryLayout.getTop() - titleOffset));
                                    break;
                                case "锦鲤":
                                    scrollView.scrollTo(0, (int) (koiLayout.getTop() - titleOffset));
                                    break;
                                case "评论":
                                    scrollView.scrollTo(0, (int) (commentRgRoot.getTop() - titleOffset));
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                });
                CommonHolder commonHolder = new CommonHolder(menuItem);

                return commonHolder;
            }
        };

        // The adapter gets the same list object, which selectMenuItem and bindLottery change in
        // place.
        menuAdapter.setList(menuItems);

        jumpRv.setAdapter(menuAdapter);
        jumpTitleRv.setAdapter(menuAdapter);
    }


    /**
     * Selects the entry whose title matches and clears every other, so at most one entry is
     * highlighted; titles are compared with equals, so duplicate titles would all be selected.
     */
    private void selectMenuItem(DetailMenuItem.MenuItemData menuItem) {
        for (DetailMenuItem.MenuItemData item : menuItems) {
            if (item.title.equals(menuItem.title)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Called with each comment presenter result. It writes the total into the tab label and the
     * bottom counter, hiding the counter at zero, then shows a new CommentFrag.
     */
    private void showCommentList(CommentModel datas) {

        // For example, countAll 12 gives the tab label "评论 (12)" and a visible bottom counter
        // "12".
        commentRb.setText("评论" + " (" + datas.countAll + ")");
        if (datas.countAll > 0) {
            commentCountTv.setVisibility(View.VISIBLE);
            commentCountTv.setText("" + datas.countAll);
        } else {
            commentCountTv.setVisibility(View.GONE);
        }
        commentRb.setChecked(true);
        // If the detail has not arrived yet the author id is 0; showRoadBookDetail corrects it
        // later through setAuthorId.
        commentFrag = new CommentFrag(datas, roadBookId, threadType,
                roadBookModel != null ? roadBookModel.getUserId() : 0);
        // The comment fragment receives the counter view and the tab button.
        commentFrag.setCountView(commentCountTv).setRadioButton(commentRb);
        // 替换为评论列表
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.commentLayout, commentFrag);
        fragmentTransaction.commit();
    }

    /**
     * Puts the total like count into the like tab label. The like fragment is created once and
     * afterwards only updated, and it is shown only when the like tab is checked.
     */
    private void showLikeList(LikeListModel datas) {
        likeRb.setText("点赞" + " (" + datas.pagination.count + ")");
        // 更新点赞列表
        if (dianzanFrag == null) {
            dianzanFrag = new DianzanFrag(datas.list);
        } else {
            dianzanFrag.updateList(datas.list);
        }
    }

    /**
     * Chooses the praise icon from isDig: 1 means the user has liked the road book, anything else
     * shows the normal icon.
     */
    private void updatePraiseIcon() {
        if (roadBookModel.getIsDig() == 1) {
            praisedIv.setImageResource(R.drawable.icon_like2);
        } else {
            praisedIv.setImageResource(R.drawable.btn_praise_normal);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_roadbookdetail;
    }

    /**
     * Forwards resume to the map and the web view after the base class has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        resumeWebView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        pauseWebView(webView);
    }

    /**
     * The web view is torn down before the base class's onDestroy.
     */
    @Override
    public void onDestroy() {
        destoryWebView(webView);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The map is destroyed with the fragment's view, paired with the onCreate call in initView.
     * The detail, pop-up, activity-list, punch and road-book presenters are detached so late
     * results do not reach a dead view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();

        detailPresenter.detachView();
        roadPopPresenter.detachView();
        if (nearActivityView != null) {
            nearActivityView.detachPresenter();
        }
        if (punchPresenter != null) {

            punchPresenter.detachView();
        }
        if (myRoadBookPresenter != null) {
            myRoadBookPresenter.detachView();
        }

    }

    /**
     * Stores the model and fills the page. The bind order matters: bindAuthor runs loadData, which
     * reads the model, and the menu is rebuilt from scratch in the order the bind steps append
     * entries.
     */
    @Override
    public void showRoadBookDetail(RoadBookDetailModel roadBookModel) {

        this.roadBookModel = roadBookModel;
        // A comment fragment created before the detail arrived was given author id 0, so it is
        // corrected here.
        if (commentFrag != null) {
            commentFrag.setAuthorId(this.roadBookModel.getUserId());
        }
        // 初始化菜单
        menuItems.clear();
        bindAuthor();
        bindHeader();
        bindUserInfo();
        bindImprint();
        bindRoute();
        bindHonors();
        bindActions();
        bindNearBooks();
        bindNearActivities();
        bindArouse();
        bindContent();


        // 添加评论菜单项
        menuItems.add(new DetailMenuItem.MenuItemData("评论", false));
        final TextView contentTv = (TextView) commitmentLayout.findViewById(R.id.contentTv);

        // The merchant count from node_count and the promise text are joined, and the result is
        // rendered as HTML.
        contentTv.setText(Html.fromHtml(String.format("本路书线上%s家商户一致承诺：", roadBookModel.node_count) + this.roadBookModel.promise.text));
    }

    /**
     * Handles the road book's lottery result. When coupons exist, remaining prizes are coupon_nums
     * minus the coupons listed; for example, 10 with 3 listed leaves 7. The koi section is shown,
     * the koi entry is inserted and the menu rebuilt.
     */
    private void bindLottery(RoadbookLotteryNewModel roadbookLotteryNewModel) {
        if (roadbookLotteryNewModel != null) {
            if (roadbookLotteryNewModel.detail != null) {
                if (!ListUtils.isListEmpty(roadbookLotteryNewModel.detail.coupon_lists)) {
                    jinliItemView.setRemainingPrizes(roadbookLotteryNewModel.detail.coupon_nums - roadbookLotteryNewModel.detail.coupon_lists.size());
                }
            }
        }

        // Called even with a null model, so the koi section is always given the latest result.
        jinliItemView.showJinli(roadbookLotteryNewModel);

        if (roadbookLotteryNewModel != null && roadbookLotteryNewModel.lottery_id != 0) {
            // 添加锦鲤菜单
            menuItems.add(menuItems.size() - 1, new DetailMenuItem.MenuItemData("锦鲤", false));
        }
        // The menu is rebuilt here because its span count depends on the entry count that just
        // changed.
        initJumpMenu();
    }

    private void showLotteryInfo(LotteryInfoModel lotteryInfoModel) {
        lotteryItemView.showLotteryInfo(lotteryInfoModel);
        if (lotteryInfoModel.id != 0) {
            // 添加抽奖菜单
            menuItems.add(new DetailMenuItem.MenuItemData("抽奖", false));

        }
    }


    private void bindNearBooks() {
        nearBookItemView.showNearBooks(roadBookModel.roadbookLists);
    }

    private void bindNearActivities() {
        nearActivityView.updateNearActivities(roadBookModel.mActivityList);
    }

    /**
     * The reward section gets the arouse info, and the reward button is shown for any non-zero
     * arouse id.
     */
    private void bindArouse() {
        arouseItemView.showArouse(roadBookModel.arouseInfo);
        // 打赏能显示就显示，否则就不显示
        if (roadBookModel.getArouseId() == 0) {
            arouseBtn.setVisibility(View.GONE);
        } else {
            arouseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole action section when the list is null or empty; otherwise each row shows the
     * action's styled span.
     */
    private void bindActions() {
        NestFullListView actionLv = (NestFullListView) findView(R.id.roadbook_actionLv);
        if (roadBookModel.getActionLists() == null || roadBookModel.getActionLists().size() == 0) {
            findView(R.id.roadbook_actionLayout).setVisibility(View.GONE);
            actionLv.setVisibility(View.GONE);
        } else {
            actionLv.setAdapter(new NestListAdapter<RoadBookDetailModel.Action>(R.layout.listitem_roadbook_action, roadBookModel.getActionLists()) {
                @Override
                public void onBind(int position, RoadBookDetailModel.Action item, NestViewHolder helper) {
                    TextView contentTv = (TextView) helper.getView(R.id.roadaction_contenttv);

                    contentTv.setText(item.getSpan(getContext()));
                }
            });

        }
    }

    /**
     * Fills the header: price, tags, title, budget, days, course, praise count, cover, address and
     * privacy label. It also starts the lottery request whose answer drives bindLottery.
     */
    private void bindHeader() {
        TextView jinliPriceTv = (TextView) findView(R.id.road_jinliPriceTv);
        // The price link opens the monthly koi info for this road book's id.
        jinliPriceTv.setText(ViewUtil.getStringMoneyWith2Dot(roadBookModel.price));

        findView(R.id.road_jinliPriceLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JInliMonthInfoActivity.startByThreadId(getActivity(), roadBookId);
            }
        });
        tagFlow = (FlowLayout) findView(R.id.roadbook_tagfl);// 路书标签

        TextView courseTv = (TextView) findView(R.id.roadbook_coursetv);
        TextView dayTv = (TextView) findView(R.id.roadbook_daystv);
        TextView titleTv = (TextView) findView(R.id.roadbook_titleTv);

        titleTv.setText(roadBookModel.getTitle());
        View diggestView = findView(R.id.roadbook_isconciseIv);

        TextView budgetTv = (TextView) findView(R.id.roadbook_budgettv);
        if (roadBookModel.getIsDiggest() == 0) {
            diggestView.setVisibility(View.GONE);
        } else {
            diggestView.setVisibility(View.VISIBLE);
        }

        // Budget must be a numeric string, since it is parsed before display; a value of 0, such
        // as "0" or "0.00", shows the free label, and anything else is shown as stored.
        double d = Double.parseDouble(roadBookModel.getBudget());
        if (d == 0) {
            budgetTv.setText("免费");
        } else {
            budgetTv.setText(roadBookModel.getBudget() + "");
        }

        dayTv.setText(roadBookModel.getDays());
        courseTv.setText(roadBookModel.course);


        // 赞美数量
        if (roadBookModel.getDigg_count() == 0) {
            praisedCountTv.setText(" ");
        } else {
            praisedCountTv.setText(roadBookModel.getDigg_count() + "");

        }
        String coverUrl = ImageUrlUtil.getImageUrl(roadBookModel.cover);
        coverIv.setImageURI(Uri.parse(coverUrl));
        // The distance is appended after the address unless it is exactly "--", which is replaced
        // by an empty string.
        localAddressTv.setText(roadBookModel.getLocalAddress() + " "
                + (!TextUtils.isEmpty(roadBookModel.getDistance()) &&
                TextUtils.equals(roadBookModel.getDistance(),"--") ? "" : roadBookModel.getDistance())
        );

        privacyTypeTv = (TextView) findView(R.id.roadbook__privacyTypeTv);

        // Visibility 1 hides the privacy label; any other value is passed to VisibleLabelUtil to
        // pick the label.
        if (roadBookModel.visible == 1) {
            privacyTypeTv.setVisibility(View.GONE);
        } else {
            VisibleLabelUtil.showVisibleLabel(getContext(), roadBookModel.visible,
                    privacyTypeTv);
        }

        // The reward icon appears only when the arouse id is exactly 1, while bindArouse shows the
        // reward button for any non-zero id.
        if (roadBookModel.getArouseId() == 1) {
            arouseIv.setVisibility(View.VISIBLE);
        } else {
            arouseIv.setVisibility(View.GONE);
        }

        bindTags(tagFlow, roadBookModel.getTags());

        updatePraiseIcon();

        // The answer comes back through RoadbookLotteryView.showLottery and then bindLottery,
        // which adds the koi menu entry.
        roadBookPresenter.loadThreadLottery(UserUtil.getToken(mContext), roadBookId + "");
    }

    /**
     * Rebuilds the tag flow from scratch each time. Each tag view carries its index through
     * TaggedClickListener, so a click opens the topic for that position.
     */
    private void bindTags(FlowLayout tagFlow, final List<CommonModel> tags) {
        tagFlow.removeAllViews();
        tagFlow.setHorizontalSpacing(8);
        tagFlow.setVerticalSpacing(8);

        int len = tags.size();
        for (int i = 0; i < len; i++) {
            View tagcontainer = LayoutInflater.from(mContext).inflate(
                    R.layout.common_tag, null, false);
            TextView tvTag = (TextView) tagcontainer
                    .findViewById(R.id.contentTagTv);
            tvTag.setText(tags.get(i).title);
            tvTag.setBackgroundResource(R.drawable.bg_roadbook_tags);
            tvTag.setTextSize(12);
            tvTag.setTextColor(mContext.getResources().getColor(
                    R.color.tv_666666));
            tagFlow.addView(tagcontainer);
            tagcontainer.setOnClickListener(new TaggedClickListener(i) {
                @Override
                protected void onTaggedClick(View v, int position) {
                    // Tags whose id is 0 are shown but do nothing when clicked.
                    if (tags.get(position).id != 0) {
                        TopicCommonDetailActivity.launch(mContext,
                                tags.get(position).id);
                        AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailTopicClick");

                    }
                }
            });
        }
    }

    /**
     * Fills both author avatars, the nickname, the follow button and the read count with creation
     * time.
     */
    private void bindUserInfo() {
        // 个人信息
        final UserInfoModel userInfo = (roadBookModel.getUserInfoModel());
        AvatarBadgeView avatarIv = (AvatarBadgeView) findView(R.id.roadbook_avtarIv);
        AvatarBadgeView avatarIv2 = (AvatarBadgeView) findView(R.id.roadbook_avtarIv2);
        TextView nickNameTv = (TextView) findView(R.id.roadbook_nickNameTv);
        TextView sexctv = (TextView) findView(R.id.roadbook_sexctv);
        addFellowIv = (ImageView) findView(R.id.roadbook_addfellowTv);
        TextView fellowNumTv = (TextView) findView(R.id.roadbook_fellowNumTv);
        avatarIv.setAvatarUrl(userInfo.getAvatar());
        avatarIv2.setAvatarUrl(userInfo.getAvatar());
        // VIP 标识
        if (userInfo.getIsVip() == 1) {
            avatarIv.showVipOrange();
            avatarIv2.showVipOrange();

        } else {
            avatarIv.hideGender();
            avatarIv2.hideGender();
        }

        // 自己就隐藏掉
        if (("" + userInfo.getId()).equals(UserUtil.getUserIdString(getContext()))) {
            addFellowIv.setVisibility(View.GONE);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(getContext(), userInfo.getId());
                AnalyticsEvents.trackEvent(getContext(),"TGF_RoadBookDetailTopToUserInfoClick");
            }
        };
        avatarIv.setOnClickListener(listener);
        avatarIv2.setOnClickListener(listener);
        nickNameTv.setText(userInfo.getNickname());

        sexctv.setText(userInfo.getNickname());


        addFellowIv.setOnClickListener(this);

        // 是否已经关注了该路书的作者
        if (roadBookModel.getIsFollow() == 1) {
            addFellowIv.setImageResource(R.drawable.btn_yguanzbu);
        } else {
            addFellowIv.setImageResource(R.drawable.btndetail_guanzbu);
        }
        // For example, viewCount 120 gives "120阅读  " followed by the creation time.
        fellowNumTv.setText(roadBookModel.viewCount + "阅读  "
                + roadBookModel.getCreateTime());
    }


    private void emptyStepOne() {
    }

    /**
     * A blank map list hides the map and its button; otherwise the route entry is added
     * pre-selected and the parsed nodes are drawn on the map.
     */
    private void bindRoute() {
        String maplist = roadBookModel.getMaplist();
        if (HtmlFontUtil.isBlankText(maplist)) {
            gotoMapBtn.setVisibility(View.GONE);
            mapLayout.setVisibility(View.GONE);
        } else {
            mapLayout.setVisibility(View.VISIBLE);
            gotoMapBtn.setVisibility(View.VISIBLE);
            menuItems.add(new DetailMenuItem.MenuItemData("行程", true));

            List<MapNodesModel> mapNodesData = parseMapNodes(maplist);
            drawRouteOnMap(mapNodesData);
        }
    }

    /**
     * Passes the nodes and road book id to the node section. When the punch count is non-zero it
     * also shows the count and up to five avatars of users who punched in.
     */
    private void bindImprint() {
        // 印记
        ArrayList<NodesModel> nodes = roadBookModel.getNodes();
        nodeItemView.showNodes(nodes);

        nodeItemView.setRoadbookId(roadBookId);

        View imprintLayout = findView(R.id.roadbook_imprintLayout);
        // With applyCount 0 the whole punch strip is hidden and no list is built.
        if (roadBookModel.applyCount == 0) imprintLayout.setVisibility(View.GONE);
        else {
            RecyclerView imprintRv = (RecyclerView) findView(R.id.roadbook_imprintRv);
            TextView imprintTv = (TextView) findView(R.id.roadbook_imprintTv);
            // For example, applyCount 8 shows "8人" and "打卡" on two lines.
            imprintTv.setText(roadBookModel.applyCount + "人\n打卡");
            imprintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DakaDialogFragment.showFromActivity(getActivity(), roadBookId + "");
                }
            });

            imprintRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            BaseRVAdapter adapter = new BaseRVAdapter() {
                @Override
                public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new CommonHolder(LayoutInflater.from(getContext()).inflate(R.layout.listitem_roadbook_imprint, parent, false));
                }


                @Override
                public void onBindViewHolder(CommonHolder holder, int position) {
                    final UserInfoModel data = (UserInfoModel) getItem(position);
                    final AvatarBadgeView avatarIv = (AvatarBadgeView) holder.itemView.findViewById(R.id.iv_avatar);
                    avatarIv.setAvatarUrl(data.getAvatar());
                    avatarIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DakaDialogFragment.showFromActivity(getActivity(), roadBookId + "");
                        }
                    });
                }
            };

            // At most five avatars are shown; with 8 entries subList(0, 5) gives the first five,
            // as a view onto the model's list.
            if (roadBookModel.applyList.size() > 5) {
                adapter.setList(roadBookModel.applyList.subList(0, 5));
            } else {
                adapter.setList(roadBookModel.applyList);
            }
            imprintRv.setAdapter(adapter);
        }
    }

    /**
     * Parses the JSON map list into MapNodesModel objects with Gson and keeps only entries whose
     * data list is non-null and non-empty; for example, three nodes where one has an empty data
     * list give two.
     */
    @NonNull
    private List<MapNodesModel> parseMapNodes(String maplist) {
        Type t = new TypeToken<List<MapNodesModel>>() {
        }.getType();
        List<MapNodesModel> mapNodesData = new Gson().fromJson(maplist, t);
        // 去掉mapdata为空 地图为空的
        List<MapNodesModel> newMapNodesData = new ArrayList<>();

        for (MapNodesModel item : mapNodesData) {
            if (item.getData() != null && item.getData().size() != 0) {
                newMapNodesData.add(item);
            }
        }
        return newMapNodesData;
    }

    private void emptyStepTwo() {
    }

    /**
     * Handles results only when the result is RESULT_OK. Each request code maps to a point action:
     * 2300 from the comment editor gives action 1, 100 from reportTopic gives 3, and 101 from
     * onReply gives 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2300) {
                // 发表评论成功，调用接口，添加积分
                requestRoadPop(1);
            }
            if (requestCode == 100) {
                // 转发成功
                requestRoadPop(3);
            }

            if (requestCode == 101) {
                // 转发成功
                requestRoadPop(4);
            }
        }
    }


    /**
     * Points the pop-up presenter at this road book and the given action, then loads; the reply
     * arrives in showLottery(RoadPopLotterModel). Action numbers used here are 1 comment, 2
     * praise, 3 forward, 4 send or share, and 5 punch.
     */
    private void requestRoadPop(int actionId) {
        roadPopPresenter.setThreadId(roadBookId + "");
        roadPopPresenter.setActType(actionId + "");
        roadPopPresenter.loadLottery();
    }

    /**
     * Hides the honor list and its title when there are no honors; otherwise it shows the divider
     * and one row per honor with its text, optional link and points.
     */
    private void bindHonors() {
        NestFullListView honorListLv = (NestFullListView) findView(R.id.roadbook_honorLv);
        View honorTitleTv = findView(R.id.roadbook_honortv);

        if (roadBookModel.getHonorInfo() == null
                || roadBookModel.getHonorInfo().size() == 0) {
            honorListLv.setVisibility(View.GONE);
            honorTitleTv.setVisibility(View.GONE);
        } else {
            View mDividLine = findView(R.id.locationg_divide);
            mDividLine.setVisibility(View.VISIBLE);
            honorListLv.setAdapter(new NestListAdapter<TopicDetailModel.Honour>(
                    R.layout.honor_item, roadBookModel.getHonorInfo()) {
                @Override
                public void onBind(int position, TopicDetailModel.Honour item,
                                   NestViewHolder helper) {
                    TextView titleTv = (TextView) helper.getView(R.id.titleTv);
                    TextView bonusPointTv = (TextView) helper.getView(R.id.bonusPointTv);

                    // Icon codes "1" to "3" get the prize icon and "5" or "6" the like icon; any
                    // other code keeps the row layout's default image.
                    if ("1".equals(item.icon) || "2".equals(item.icon)
                            || "3".equals(item.icon)) {
                        helper.setImageResource(R.id.icon, R.drawable.icon_prize4);
                    } else if ("5".equals(item.icon) || "6".equals(item.icon)) {

                        helper.setImageResource(R.id.icon, R.drawable.icon_like4);
                    }
                    titleTv.setText(item.text);
                    // When a tag is present, the substr part of the title is turned into a link in
                    // the given color.
                    if (!TextUtils.isEmpty(item.tag)) {
                        ViewUtil.link(item.substr, titleTv,
                                new TextLinkUtil.LinkClickListener() {
                                    @Override
                                    public void onLinkClick(Object obj, String tag) {
                                    }
                                }, mRes.getColor(R.color.text_color73), true);

                    }
                    // For example, integral 10 is shown as "+10分".
                    bonusPointTv.setText("+" + item.integral + "分");
                }
            });
        }
    }

    /**
     * Flattens the data points of every node into one list in node order, so two nodes with 3 and
     * 2 points give 5 markers. An overlay is built only when at least one point exists; it adds
     * the markers and zooms the map to fit them.
     */
    private void drawRouteOnMap(List<MapNodesModel> mapNodesData) {

        ArrayList<MapNodesModel.DataModel> list = new ArrayList<>();
        for (MapNodesModel mapNodesModel : mapNodesData) {

            List<MapNodesModel.DataModel> data = mapNodesModel.getData();

            for (MapNodesModel.DataModel dataModel : data) {

                list.add(dataModel);

            }
        }

        if (list.size() > 0) {
            RoadRouteOverlay roadRouteOverlay = new RoadRouteOverlay(getContext(), aMap, list);
            roadRouteOverlay.addMarkers();
            roadRouteOverlay.zoomToBounds();
        }
    }

    /**
     * Blank content hides the guide section and adds no menu entry; the web view is still set up
     * and loaded either way.
     */
    private void bindContent() {
        if (HtmlFontUtil.isBlankText(roadBookModel.getContent())) {

            storyLayout.setVisibility(View.GONE);
        } else {

            menuItems.add(new DetailMenuItem.MenuItemData("攻略", false));
        }

        // Element stats can only be pushed once the page has finished loading, so the spot list
        // and annex are sent from this callback.
        webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {
                // 发送注册元素状态
                webJsHelper.updateElementStats(
                        roadBookModel.spot_lists,
                        roadBookModel.getAnnex());
            }
        });
        webView.setImageClick(new NestedWebView.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                // A tapped image opens the image editor for this road book, passing false as its
                // last argument.
                ImageEditorActivity.startWithRoadBook(getContext(), url, roadBookId, false);
            }
        });

        webView.loadHtmlContent(roadBookModel.getContent());
    }

    @Override
    public void showRoadBookDetailFailed(String error) {
        ToastUtil.show(getContext(), error);
    }

    /**
     * Called when the road book was deleted; after the message the host activity is closed.
     */
    @Override
    public void showHasDel() {
        //移除页面
        ToastUtil.show(getContext(), "该路书已经删除");
        getActivity().finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Swaps the fragment in the comment container to match the checked tab. A tab whose fragment
     * has not been created yet (no results so far) leaves the container unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.commentRb:
                commentRb.setChecked(true);
                if (commentFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.commentLayout, commentFrag);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.likeRb:
                likeRb.setChecked(true);
                if (dianzanFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.commentLayout, dianzanFrag);
                    fragmentTransaction.commit();
                }
                break;

        }
    }

    /**
     * Handles clicks on views registered with this fragment. Branches that need the model return
     * early when it is still null, and actions that change data require login.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commimentBtn:
                if (UserUtil.checkLogin(getContext())) {
                    RoadPromisebookActivity.start(getContext(), roadBookId + "");
                }
                break;
            case R.id.commitment_preseeBtn:
                RoadPromisePreseeActivity.start(getContext(), roadBookId);
                break;
            case R.id.roaddetail_back:
            case R.id.title_bar_back:
                getActivity().finish();
                break;
            case R.id.btn_praised:
                AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailLikeClick");
                if (UserUtil.checkLogin(getContext())) {
                    // The praise request toggles on the server; the result returns to
                    // praiseListView.showDatas, which flips the local flag.
                    praisePresenter.executePraise(roadBookId + "", threadType, UserUtil.getToken(mContext));

                    // The animation plays only when the road book is not yet liked at tap time, so
                    // unliking is silent.
                    if (roadBookModel != null && roadBookModel.getIsDig() == 0) {
                        praiseAnim.attach(v);
                        praiseAnim.start();
                    }
                }

                break;
            case R.id.roadbook_gotomapBtn:

                if (roadBookModel == null)
                    return;

                AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailToMapClick");
                RoadMapActivity.launch(getContext(), roadBookModel.getId(), 0);
                break;
            case R.id.roadbook_localAddressTv:


                if (roadBookModel == null) {
                    return;
                }

                // The location screen gets latitude, longitude, destination and address from the
                // model under the keys it reads.
                Intent intent = new Intent(mContext, LocationPreviewActivity.class);
                intent.putExtra("lat", this.roadBookModel.getLatitude());
                intent.putExtra("lng", this.roadBookModel.getLongitude());
                intent.putExtra("data", this.roadBookModel.getDestination());
                intent.putExtra("data2", this.roadBookModel.getLocalAddress());
                startActivity(intent);
                break;
            case R.id.roadbook_gotoTv:
                if (roadBookModel == null)
                    return;

                AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailRoadLineBigClick");
                RoadMapActivity.launch(getContext(), roadBookModel.getId(), 0);
                break;
            case R.id.roadbook_dakaBtn:

                if (UserUtil.checkLogin(mContext)) {
                    GotoModuleUtils.openPunch(getActivity());
                }

                break;
            case R.id.layout_comment:
                if (UserUtil.checkLogin(getContext())) {
                    Map<String, String> intentDatas = new HashMap<String, String>();
                    intentDatas.put("id", roadBookId + "");
                    intentDatas.put("type", threadType);
                    AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailCommentClick");

                    // Opens the comment editor with id and type for a result; request code 2300 is
                    // matched in onActivityResult to award comment points.
                    ToastUtil.startActivityForResult(RoadBookDetailFrag.this, intentDatas,
                            CommentEditorActivity.class, 2300);
                }
                break;
            case R.id.layout_share:
                AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailTransmitClick");
                // The share layout forwards directly through reportTopic, without the share board.
                reportTopic();
                break;
            case R.id.roadbook_addfellowTv:
                if (UserUtil.checkLogin(getContext())) {
                    showLoadingIndicator(true);
                    AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailFocusOrCancel");
                    // Chooses cancel or follow from the current isFollow; the reply updates both
                    // follow icons in showAddAttention or showCancelAttention.
                    if (roadBookModel.getIsFollow() == 1) {
                        attentionPresenter.cancelAttention(roadBookModel.getUserInfoModel().getId() + "", UserUtil.getToken(getContext()));
                    } else {
                        attentionPresenter.execAttention(roadBookModel.getUserInfoModel().getId() + "", UserUtil.getToken(getContext()));
                    }
                }
                break;
            case R.id.roadbook_arouseBtn:
            case R.id.roadbook_arouseIv:
                // The reward share uses the model's title, forward text and cover. Blank forward
                // text ends the branch, and text of 50 or more characters is cut to 50, as in
                // share().
                if (roadBookModel == null)return;
                if (UserUtil.checkLogin(mContext)) {
                    String title = roadBookModel.getTitle();
                    String text = roadBookModel.forward_content;
                    String awardForwardUrl = getAwardForwardUrl();
                    if (HtmlFontUtil.isBlankText(text)) return;

                    String cutText = text;
                    if (text.length() >= 50) {
                        cutText = text.substring(0, 50);
                    }
                    ShareFactory.createShare(CommonBoardShare2.class)
                            .setShareListener(new RoadbookForwardShare(roadBookModel.getId(), getActivity()) {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Every share result reported to this listener also requests
                                    // points for action 4, after the base listener has run.
                                    super.onResult(share_media);
                                    //添加积分
                                    requestRoadPop(4);
                                }
                            })
                            .shareLinkWithImageUrl(getActivity()
                                    , awardForwardUrl, title, cutText, roadBookModel.cover, new CommonBoardShare2.OnForwardListener() {
                                        @Override
                                        public void onForward() {
                                            reportTopic();
                                        }
                                    }, new SendToFriendsListener() {
                                        @Override
                                        public void sendToFriends() {
                                            onReply();
                                        }
                                    });
                }
                break;
            case R.id.roaddetail_morebtn:
            case R.id.title_function_btn:
                share();
                break;

            default:
                break;
        }
    }

    /**
     * Starts the forward screen for result code 100 only for a logged-in user and a road book with
     * visibility 1; other visibility values show the friends-only message instead.
     */
    public void reportTopic() {
        if (UserUtil.checkLogin(getContext())) {

            if (roadBookModel == null)
                return;

            if (this.roadBookModel.visible == 1) {
                ForwardFactory.newEssayForward().setThread(
                        roadBookModel.getId(),
                        threadModule2).startForResult(this, 100);
            } else
                ToastUtil.show(mApp, "该路书仅朋友可见");
        }
    }

    /**
     * Sends the road book link as an IM record for result code 101, under the same login and
     * visibility rules as reportTopic.
     */
    @Override
    public void onReply() {
        if (UserUtil.checkLogin(getContext())) {
            if (roadBookModel == null)
                return;
            if (this.roadBookModel.visible == 1)
                new ImRecordSender().setUrl(getAwardForwardUrl()).setModule(threadModule2)
                        .setThreadId(roadBookModel.getId()).startForResult(this, 101);
            else
                ToastUtil.show(mApp, "该路书仅朋友可见");
        }
    }

    /**
     * Draws the followed state on both follow icons and records it in the model so the next tap
     * cancels.
     */
    @Override
    public void showAddAttention(Object obj) {

        addFellowIv.setImageResource(R.drawable.btn_yiguanzhu);
        attentionIv.setImageResource(R.drawable.btn_yiguanzhu);
        roadBookModel.setIsFollow(1);
    }

    /**
     * Draws the unfollowed state on both icons and clears the model flag so the next tap follows.
     */
    @Override
    public void showCancelAttention(Object obj) {
        addFellowIv.setImageResource(R.drawable.btndetail_guanzbu);
        attentionIv.setImageResource(R.drawable.btndetail_guanzbu);
        roadBookModel.setIsFollow(0);
    }

    /**
     * Shows the success toast and requests punch points (action 5). When the result carries
     * points, it opens a dialog with the first score and the group id.
     */
    @Override
    public void PunchSuccess(RoadBookSignModel model) {
        ToastUtil.show(getContext(), "打卡成功");
        requestRoadPop(5);

        int groupId = 0;
        try {
            // A group id that is not numeric is logged and left as 0.
            groupId = Integer.parseInt(model.groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (model != null && model.points != null && !model.points.isEmpty()) {

            // The dialog is built for each successful punch, unless one is open, with that punch's
            // score and group id. Points are requested when the punch succeeds and again each time
            // the dialog is dismissed.
            if (punchDialog == null || !punchDialog.isShowing()) {
                punchDialog = new PunchDialog.Builder()
                        .setAddress(mApp.address)
                        .setScore(model.points.get(0).points)
                        .setJoined(false)
                        .setGroupId(groupId)
                        .setListener(new PunchDialog.PunchDialogListener() {
                            @Override
                            public void onChatEntered() {

                            }

                            @Override
                            public void onTakePicClicked() {

                            }
                        })
                        .build(mContext);

                punchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestRoadPop(5);
                    }
                });
            }

            // The dialog is shown only when it is not already on screen, so a second punch while
            // it is open does nothing more here.
            if (!punchDialog.isShowing())
                punchDialog.show();
        }

    }

    /**
     * Error code "20001" shows the out-of-range popup; any other message is shown as a toast.
     */
    @Override
    public void PunchFail(String msg) {
        if (TextUtils.equals(msg, "20001")) {
            new TooFarPopup().setTipText("您的位置不在该路书的节点500m范围内")
                    .create(getActivity()).show();
        } else {
            ToastUtil.show(getContext(), msg);
        }
    }

    /**
     * Shows the points pop-up only when the reply has a non-empty title; the delay of
     * Integer.MAX_VALUE milliseconds, about 24.8 days, keeps it open until the user dismisses it.
     */
    @Override
    public void showLottery(RoadPopPresenter.RoadPopLotterModel roadPopLotterModel) {
        if (roadPopLotterModel != null && !TextUtils.isEmpty(roadPopLotterModel.mTitle)) {
            LotteryBuilder lotteryBuilder = new LotteryBuilder();
            lotteryBuilder.setDescription(roadPopLotterModel.mTitle)
                    .setAutoDismissDelay(Integer.MAX_VALUE)
                    .setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .create(getActivity()).show();
        }
    }

    /**
     * Result of the road book lottery request started in bindHeader.
     */
    @Override
    public void showLottery(RoadbookLotteryNewModel roadbookLotteryNewModel) {
        // 绑定锦鲤菜单
        bindLottery(roadbookLotteryNewModel);
    }

    /**
     * The jump menu is also built on this path, so the menu appears after a message as well as
     * after lottery data.
     */
    @Override
    public void showMessage(String msg) {
        // 初始化跳转菜单
        initJumpMenu();
        ToastUtil.show(getContext(), msg);
    }


    /**
     * Fills the title-bar author controls and runs loadData. It needs the model, so it returns at
     * once while roadBookModel is null.
     */
    public void bindAuthor() {
        if (roadBookModel == null) return;
        loadData();
        attentionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.checkLogin(getContext())) return;
                showLoadingIndicator(true);

                // Same follow toggle as the follow button in onClick, triggered from the title-bar
                // icon.
                if (roadBookModel.getIsFollow() == 1) {
                    attentionPresenter.cancelAttention(roadBookModel.getUserInfoModel().getId() + "", UserUtil.getToken(getContext()));
                } else {
                    attentionPresenter.execAttention(roadBookModel.getUserInfoModel().getId() + "", UserUtil.getToken(getContext()));
                }
            }
        });
        if (roadBookModel.getIsFollow() == 1)
            attentionIv.setImageResource(R.drawable.btn_yguanzbu);
        else
            attentionIv.setImageResource(R.drawable.btndetail_guanzbu);
        titleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailTopToUserInfoClick");
                UserPageActivity.start(getContext(), roadBookModel.getUserInfoModel().id);
            }
        });

        // The avatar falls back to a default chosen by the author's sex when no picture is
        // available.
        titleAvatar.setAvatarUrlWithDefault(roadBookModel.getUserInfoModel().getAvatar(), roadBookModel.getUserInfoModel().getSex());

        if (roadBookModel.getUserInfoModel().getIsVip() == 1) {

            titleAvatar.showVipOrange();
        }

        titleTv.setText(roadBookModel.getUserInfoModel().getNickname());
    }

    /**
     * Shows the first title layout and hides the second; the scroll listener calls this while y is
     * within the header height.
     */
    public void showTitleLeft() {
        titleLayoutOne.setVisibility(View.VISIBLE);
        titleLayoutTwo.setVisibility(View.GONE);
    }

    /**
     * Shows the second title layout and hides the first, once the page has scrolled past the
     * header height.
     */
    public void showTitleRight() {
        titleLayoutTwo.setVisibility(View.VISIBLE);
        titleLayoutOne.setVisibility(View.GONE);
    }

    @Override
    public void showMyRoadBook(MyRoadBookModel model) {

    }

    /**
     * A successful delete closes the detail screen after the toast.
     */
    @Override
    public void deleteSuccess(int threadId) {
        ToastUtil.show(getContext(), "删除成功");
        getActivity().finish();
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.show(getContext(), msg);
        getActivity().finish();
    }
}
