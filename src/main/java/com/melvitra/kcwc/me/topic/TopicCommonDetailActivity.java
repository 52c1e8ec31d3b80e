/*
 * Shows a topic page: a collapsing header with the topic's cover, counters, host, active friends
 * and sign-in state, above a paged list of posts that can be filtered by type and re-sorted. Every
 * load goes through loadTopicDetail, which asks TopicCommonDetailPresenter for one page of
 * mPageSize items; showTopicDetail then redraws the header, replaces or extends dynamicList, and
 * uses mPageIndex plus an end footer to track whether more pages remain. Several presenters report
 * back through the view interfaces this class implements or through anonymous view objects held in
 * fields. Most results either patch dynamicList in place and notify headerWrapper, or start a
 * fresh first-page load. selectedPosition links a tapped post to the popup, report, favorite and
 * share actions that follow.
 */
package com.melvitra.kcwc.me.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.util.PopupMenuUtil;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.commonWrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.home.AbsDynamicActivity;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailModel;
import com.melvitra.kcwc.mvp.model.TopicSignInModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicCommonDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicSignInPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.mvp.view.TopicCommonDetailView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.mvp.view.TopicSignInView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.AnimUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DoMorePopupWindow;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NavigationBarHelper;
import com.melvitra.kcwc.view.TopicDialog;
import com.melvitra.kcwc.view.design.AppBarStateChangeListener;
import com.melvitra.kcwc.view.dialog.TopicSignDialog;
import com.melvitra.kcwc.view.window.SortPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the radio-group listener and as the view for five presenter interfaces. Favorite
 * results for the topic itself go to the separate favoriteView field, so post favorites and topic
 * favorites use different callbacks.
 */
public class TopicCommonDetailActivity extends AbsDynamicActivity implements
        RadioGroup.OnCheckedChangeListener, AttentionView,
        FavoriteView, PraisePresenterView, TopicCommonDetailView, TopicSignInView {

    /**
     * Module type sent with praise and report requests that target a single post.
     */
    private static final String TWITTER_MODULE = "twitter";
    /**
     * Its signIn result comes back through signInSuccess or signFail.
     */
    TopicSignInPresenter signInPresenter;
    private CoordinatorLayout mainLayout;
    private ImageButton rightButton;
    private ImageButton backButton;
    private View titleLineView;
    private Toolbar toolbar;
    private RelativeLayout coverLayout;
    private ImageView superMarkImage;
    private ImageView coverImage;
    private SimpleDraweeView coverDraweeView;
    private TextView titleText;
    private TextView titlePlusText;
    private TextView rankText;
    private TextView rankPlusText;
    private TextView hostNameText;
    private TextView signNumText;
    private TextView readNumText;
    private TextView postingNumText;
    private TextView attentionNumText;
    private TextView signText;
    private LinearLayout superTopicLayout;
    private TextView introductionText;
    private RelativeLayout carFriendRootLayout;
    private TextView carFriendNumText;
    private RelativeLayout carFriendLayout;
    private RelativeLayout avatarLayout1;
    private RelativeLayout avatarLayout2;
    private RelativeLayout avatarLayout3;
    private SimpleDraweeView avatarImage1;
    private SimpleDraweeView avatarImage2;
    private SimpleDraweeView avatarImage3;
    private ImageView vipImage1;
    private ImageView vipImage2;
    private ImageView vipImage3;
    private TextView sortHintText;
    private TextView sortTypeText;
    private LinearLayout stickLayout;

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private RecyclerView dynamicListView;
    /**
     * Refilled on every detail load; showActiveFriendAvatars draws at most the last three entries.
     */
    private List<TopicCommonDetailModel.ActiveFriendModel.ListModel> activeFriends = new ArrayList<>();
    /**
     * Backing list for the post adapter. Positions passed by adapter events and presenter
     * callbacks index into this list, so they must refer to the same order. A first-page load
     * clears it before the new feed is appended.
     */
    private ArrayList<HomeListItem> dynamicList = new ArrayList<>();
    /**
     * Holds the three sort options built by initSortOptions. An option's index in this list is
     * also the position passed to sortItemListener.
     */
    private List<MorePopupwindowBean> sortItems = new ArrayList<>();
    private RelativeLayout hostLayout;
    private View dividerView;
    private RadioGroup typeGroup;
    private int currentUserId;
    /**
     * Most recent detail response, null until the first load returns. The attention, sign-in,
     * share and favorite handlers read its topic flags.
     */
    private TopicCommonDetailModel topicDetail;
    private TopicDialog topicDialog;
    private View emptyView;
    private HeaderAndFooterWrapper headerWrapper;
    private RadioButton allRadio;
    private RadioButton activityRadio;
    private RadioButton roadBookRadio;
    private RadioButton askRadio;
    private RadioButton bestRadio;
    private LinearLayout buttonLayout;
    private TextView attentionText;
    private TextView postingText;
    private TextView groupText;
    /**
     * Created in initDynamicList; its dismiss listener carries out whichever action was picked for
     * the post at selectedPosition.
     */
    private DoMorePopupWindow morePopupWindow;
    private SortPopupWindow sortPopupWindow;
    /**
     * Starts as the first option; the sort listener replaces it, and its title is shown in
     * sortHintText.
     */
    private MorePopupwindowBean selectedSort;

    private TopicOperatorPresenter reportPresenter;
    private AttentionDataPresenter attentionPresenter;
    private PraisePresenter praisePresenter;
    private FavorPresenter favorPresenter;


    private TopicOperatorPresenter reportStatusPresenter;
    private FavorPresenter topicFavorPresenter;
    private TopicCommonDetailPresenter detailPresenter;
    private String topicName;
    private int topicId;
    private String topicTitle;
    private Activity activity;
    /**
     * Index into dynamicList of the post the user last acted on. It is set when an item event
     * arrives and read later by the popup's dismiss handler, by handleReport, toggleFavorite and
     * showShareDialog, so those actions apply to that post.
     */
    private int selectedPosition;
    private String userToken;

    /**
     * Filter value sent with every detail request. showTopicDetail also uses it to choose the
     * empty-list message, so the values set in onCheckedChanged must match the cases there.
     */
    private String filterType = "all";
    private boolean needRefresh = true;
    ShareBuilder shareDialog;
    /**
     * Sort value sent with every detail request. "reply" matches the first sort option, which
     * initSortOptions marks as selected.
     */
    private String sortType = "reply";

    /**
     * Guards against overlapping load-more requests. Only a load-more call sets it to true. A
     * first-page load sets it back to false, and so do showTopicDetail and showLoadingTasksError.
     */
    private boolean pendingRequest = false;

    /**
     * Handles taps inside a post row. The first param is the row position, which is saved in
     * selectedPosition so the actions that follow refer to the same post.
     */
    public BaseRVAdapter.EventCallback itemEventListener = new BaseRVAdapter.EventCallback() {

        @Override
        public void onEvent(int id, Object... params) {
            int pos = (int) params[0];
            selectedPosition = pos;
            HomeListItem homeListItem = dynamicList.get(pos);
            int homeUserId = dynamicList.get(pos).user_id;
            Logger.print("pos ===" + pos);
            switch (id) {
                case R.id.com_moreIv:
                    // The author's own menu is shown only when the logged-in id matches the post's
                    // user_id. The non-zero check keeps a user id of 0 from matching posts whose
                    // user_id is also 0.
                    if (currentUserId==homeUserId&&currentUserId!=0) {
                        morePopupWindow.showMeActions();
                        morePopupWindow.showAtBottom(activity);
                    } else {
                        // The popup gets the current follow relation and favorite flag, so it can
                        // offer follow or unfollow and favorite or unfavorite.
                        morePopupWindow.loadMoreActions("not_concern".equals(homeListItem.relation));
                        morePopupWindow.showMoreActions(homeListItem.is_favor);
                        morePopupWindow.showAtBottom(activity);
                    }
                    break;
                case R.id.com_addfellowTv:
                    // The position passed here comes back in showAddAttention, which uses it to
                    // look up the author.
                    attentionPresenter.execAttention("" + homeListItem.user_id, userToken, pos);
                    break;
                case R.id.homecom_liketv:
                    // The position comes back in doPraseSuccess, which flips the like state of
                    // that row.
                    praisePresenter.executePraise("" + homeListItem.id, TWITTER_MODULE, userToken, pos);
                    break;
                case R.id.homecom_shareNumTv:
                    DynamicForwardActivity.start(activity,homeListItem);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the answer to "has this post already been reported" for the post at
     * selectedPosition; the request is sent from the more-popup dismiss handler.
     */
    private TopicOperatorView<DataItem> reportOperatorView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem data) {
            handleReport(data);
        }

        public void handleReport(DataItem data) {
            HomeListItem homeListItem = dynamicList.get(selectedPosition);
            // A count of 0 means no earlier report exists, so the report screen opens with the
            // post id, an "@nickname: " prefix and the module type. Any other count only shows a
            // toast.
            if (data.count == 0) {
                Map map = new HashMap<>();
                map.put("id", "" + homeListItem.id);
                map.put("title", "@" + homeListItem.user_info.nickname+ ": ");
                map.put("module_type", TWITTER_MODULE);
                ToastUtil.startActivity(
                        mContext,
                        map,
                        TopicReportActivity.class);
            } else {
                ToastUtil.show(mContext, "您已举报过该帖!");
            }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate, so the id is already set for any base-class work done during
        // that call. It defaults to -1 when the intent carries no "id" extra.
        topicId = getIntent().getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_common_detail);
        // On devices with a navigation bar the content view is adjusted by NavigationBarHelper.
        if (NavigationBarHelper.hasNavigationBar(this)) {
            NavigationBarHelper.assistView(findViewById(android.R.id.content));
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void setUpViews() {
        // The title from the intent is sent with detail requests and used for posting until a
        // loaded detail supplies one.
        topicTitle = getIntent().getStringExtra("title");
        activity = this;
        userToken = UserUtil.getToken(mContext);
        currentUserId = UserUtil.getUserId(mContext);
        // Must run before initSortOptions, which writes to sortHintText, a view that
        // bindHeaderViews looks up.
        bindHeaderViews();
        // activity is assigned just above because SortPopupWindow is constructed with it inside
        // initSortOptions.
        initSortOptions();

        emptyView = findViewById(R.id.emptyLayout);
        emptyView.setOnClickListener(this);
        // Two TopicOperatorPresenter instances and two FavorPresenter instances exist. One of each
        // serves single posts and the other serves the topic itself, each attached to a different
        // view, so their results never reach the wrong handler.
        reportPresenter = new TopicOperatorPresenter();
        reportPresenter.attachView(reportOperatorView);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);
        reportStatusPresenter = new TopicOperatorPresenter();
        reportStatusPresenter.attachView(reportStatusView);
        topicFavorPresenter = new FavorPresenter();
        topicFavorPresenter.attachView(favoriteView);
        detailPresenter = new TopicCommonDetailPresenter();
        detailPresenter.attachView(this);
        signInPresenter = new TopicSignInPresenter();
        signInPresenter.attachView(this);
        initMorePopWindow();
    }

    /**
     * Looks up the header, toolbar and list views and wires their click listeners to onClick. It
     * also installs two app-bar listeners, which fade the toolbar and switch the title, and a
     * scroll listener that loads more posts.
     */
    private void bindHeaderViews() {
        dynamicListView = (RecyclerView) findViewById(R.id.dynamicListView);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.layout_collapsing);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mainLayout = (CoordinatorLayout) findViewById(R.id.main_content);

        rightButton = (ImageButton) findViewById(R.id.rightIb);
        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        buttonLayout = (LinearLayout) findViewById(R.id.btnLl);
        attentionText = (TextView) findViewById(R.id.attentionTv);
        postingText = (TextView) findViewById(R.id.postingTv);
        groupText = (TextView) findViewById(R.id.groupTv);
        attentionText.setOnClickListener(this);
        postingText.setOnClickListener(this);
        groupText.setOnClickListener(this);
        coverLayout = (RelativeLayout) findViewById(R.id.coverLayout);
        coverImage = (ImageView) findViewById(R.id.cover_iv);
        // The plain cover image is dimmed to 30% opacity.
        coverImage.setAlpha(0.3f);
        titleLineView = findViewById(R.id.title_line_view);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        superMarkImage = (ImageView) findViewById(R.id.superMarkIv);
        coverDraweeView = (SimpleDraweeView) findViewById(R.id.coverSdv);
        titleText = (TextView) findViewById(R.id.titleTv);
        titlePlusText = (TextView) findViewById(R.id.titlePlusTv);
        superTopicLayout = (LinearLayout) findViewById(R.id.superTopicLl);
        rankText = (TextView) findViewById(R.id.rankTv);
        rankPlusText = (TextView) findViewById(R.id.rankPlusTv);
        hostNameText = (TextView) findViewById(R.id.hostNameTv);
        signNumText = (TextView) findViewById(R.id.signNumTv);
        readNumText = (TextView) findViewById(R.id.readNumTv);
        postingNumText = (TextView) findViewById(R.id.postingNumTv);
        attentionNumText = (TextView) findViewById(R.id.attentionNumTv);
        signText = (TextView) findViewById(R.id.signTv);
        introductionText = (TextView) findViewById(R.id.introductionTv);
        carFriendRootLayout = (RelativeLayout) findViewById(R.id.carFriendRl);
        carFriendNumText = (TextView) findViewById(R.id.carFriendNumTv);
        carFriendLayout = (RelativeLayout) findViewById(R.id.carFriendLayout);
        avatarLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        avatarLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
        avatarLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout3);
        avatarLayout1.setOnClickListener(this);
        avatarLayout2.setOnClickListener(this);
        avatarLayout3.setOnClickListener(this);
        avatarImage1 = (SimpleDraweeView) findViewById(R.id.avatarSdv1);
        avatarImage2 = (SimpleDraweeView) findViewById(R.id.avatarSdv2);
        avatarImage3 = (SimpleDraweeView) findViewById(R.id.avatarSdv3);
        vipImage1 = (ImageView) findViewById(R.id.vipIv1);
        vipImage2 = (ImageView) findViewById(R.id.vipIv2);
        vipImage3 = (ImageView) findViewById(R.id.vipIv3);
        sortHintText = (TextView) findViewById(R.id.sort_hint_tv);
        sortTypeText = (TextView) findViewById(R.id.sort_type_tv);
        stickLayout = (LinearLayout) findViewById(R.id.stick_ll);
        // Runs before the radio group and host views are looked up; it only needs dynamicListView,
        // which is found at the top of this method.
        initDynamicList();
        hostLayout = (RelativeLayout) findViewById(R.id.hostRl);
        dividerView = findViewById(R.id.divider_view);
        typeGroup = (RadioGroup) findViewById(R.id.typeRg);
        allRadio = (RadioButton) findViewById(R.id.allRb);
        activityRadio = (RadioButton) findViewById(R.id.activityRb);
        roadBookRadio = (RadioButton) findViewById(R.id.roadBookRb);
        askRadio = (RadioButton) findViewById(R.id.askRb);
        bestRadio = (RadioButton) findViewById(R.id.bestRb);
        typeGroup.setOnCheckedChangeListener(this);
        hostLayout.setOnClickListener(this);
        sortTypeText.setOnClickListener(this);
        carFriendRootLayout.setOnClickListener(this);
        signText.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Scales only the alpha channel of color by alpha and keeps red, green and blue.
            public int withAlpha(int color, float alpha) {
                int alpha1 = (int) (Color.alpha(color) * alpha);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                return Color.argb(alpha1, red, green, blue);
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // Fraction of the header that has scrolled away. i is zero or negative, so for i =
                // -150 and a total range of 300 the offset is 0.5. The white toolbar background
                // then gets alpha 255 * 0.5 = 127 after the int cast.
                float offset = Math.abs(i * 1.0f)
                        / appBarLayout.getTotalScrollRange();

                toolbar.setBackgroundColor(withAlpha(getResources().getColor(R.color.white), offset));

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When fully collapsed, a small black title and a divider line appear and the back
                // and share icons animate over 500 ms. Fully expanded reverses this. In between,
                // only the divider is hidden.
                if (state == State.COLLAPSED) {
                    titlePlusText.setTextColor(mRes.getColor(R.color.black));
                    titlePlusText.setVisibility(View.VISIBLE);
                    titleLineView.setVisibility(View.VISIBLE);
                    AnimUtil.animateCollapsed(backButton.getDrawable(), 500);
                    AnimUtil.animateCollapsed(rightButton.getDrawable(), 500);
                    //展开状态
                } else if (state == State.EXPANDED) {
                    titlePlusText.setTextColor(mRes.getColor(R.color.white));
                    titlePlusText.setVisibility(View.GONE);
                    titleLineView.setVisibility(View.GONE);
                    AnimUtil.animateExpanded(backButton.getDrawable(), 500);
                    AnimUtil.animateExpanded(rightButton.getDrawable(), 500);
                    //中间状态
                } else if (state == State.IDLE) {
                    titleLineView.setVisibility(View.GONE);
                }
            }
        });

        dynamicListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adapter position of the last visible row minus one, updated in onScrolled and read
            // when scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.log("-------lastVisiblePosition---" + lastVisiblePosition);
                    Logger.log("-------dynamicList.size()---" + dynamicList.size());
                    Logger.log("-------dynamicAdapter---" + dynamicAdapter.getItemCount());
                    // A further page is considered only when the list has more than 3 posts and
                    // the user has stopped within the last 3. For example, with 10 posts, a
                    // lastVisiblePosition of 7 or more qualifies.
                    if (dynamicList.size() > 3 && lastVisiblePosition >= dynamicList.size() - 3) {

                        // pagination.count is compared with the number of rows in the inner
                        // adapter. For a count of 25 with 20 rows shown, another page loads. With
                        // 20 of 20 shown, the end footer is added instead.
                        if (topicDetail == null ||
                                topicDetail.pagination.count > dynamicAdapter.getItemCount()) {
                            loadTopicDetail(true);

                        } else if (topicDetail.pagination.count <= dynamicAdapter.getItemCount()) {
                            addEndFooter();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The same minus-one adjustment applies for each layout manager type. For a
                    // staggered grid, the last entry of the per-span array is used.
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() - 1;
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() - 1;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                    lastVisiblePosition = into[into.length - 1] - 1;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the header and list are refreshed after returning
        // from posting, reporting or other screens.
        mPageIndex = 1;
        loadTopicDetail(false);
    }

    private void initDynamicList() {

        // The post adapter is wrapped so footers can be added. Notifications in this class go to
        // headerWrapper, while setList goes to dynamicAdapter.
        headerWrapper = new HeaderAndFooterWrapper(dynamicAdapter);
        // A one-column GridLayoutManager, so the GridLayoutManager branch of the scroll listener
        // is the one that computes lastVisiblePosition here.
        dynamicListView.setLayoutManager(new GridLayoutManager(mContext, 1,
                GridLayoutManager.VERTICAL, false));
        dynamicListView.setAdapter(headerWrapper);
        dynamicAdapter.setEventCallback(new DynamicActivityEventListener());

        // Posts are separated by 12 dp bands of style_bg8, with no line before the first row or
        // after the last.
        dynamicListView.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(mContext)
                        .color(mRes.getColor(R.color.style_bg8))
                        .thickness(DensityUtil2.dip2px(mContext, 12.0F))
                        .lastLineVisible(false)
                        .firstLineVisible(false).create());

        morePopupWindow = new DoMorePopupWindow(mContext);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // getSelectedItem returns null when the popup is closed without a choice, and then
                // nothing happens.
                DataItem dataItem = morePopupWindow.getSelectedItem();
                if (null == dataItem) {
                    return;
                }

                // Ids below 10 are handled as actions: 4 checks the report status, 1 toggles
                // favorite, 2 opens sharing and 3 unfollows the author. Ids of 10 or more only
                // show their name as a toast.
                if (dataItem.id < 10) {
                    if (dataItem.id == 4) {//举报
                        Map map = new HashMap<>();
                        map.put("resource_id",
                                ""
                                        + dynamicList
                                        .get(selectedPosition)
                                        .id);
                        map.put("resource_type", TWITTER_MODULE);
                        map.put("vehicle_type", "car");
                        map.put("token", userToken);
                        // The answer goes to reportOperatorView, which either opens the report
                        // screen or says the post was already reported.
                        reportPresenter.isExistReport(map);

                    } else if (dataItem.id == 1) {
                        toggleFavorite();
                    } else if (dataItem.id == 2) {
                        showShareDialog();
                    } else if (dataItem.id == 3) {
                        // The position comes back in showCancelAttention, which clears the follow
                        // state on every post by that author.
                        attentionPresenter.cancelAttention(""
                                        + dynamicList.get(selectedPosition).user_id,
                                userToken, selectedPosition);

                    }
                } else {
                    if (dataItem.id != 0) {
                        ToastUtil.show(mContext, dataItem.name);
                    }
                }
            }
        });
    }

    /**
     * Fills the three avatar slots from the end of activeFriends: the last friend goes in slot 1,
     * the second to last in slot 2 and the third to last in slot 3. With 5 friends, indexes 4, 3
     * and 2 are drawn and 0 and 1 are skipped. This method only makes slots visible and does not
     * hide any.
     */
    private void showActiveFriendAvatars() {
        int size = activeFriends.size();

        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                avatarLayout1.setVisibility(View.VISIBLE);
                ViewUtil.setDefaultImgParamsByGender(avatarImage1, activeFriends.get(i).sex);
                avatarImage1.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(activeFriends.get(i).avatar)));
                // A vip badge is shown only when isVip equals 1; any other value hides it.
                if (activeFriends.get(i).isVip == 1) {
                    vipImage1.setVisibility(View.VISIBLE);
                } else {
                    vipImage1.setVisibility(View.GONE);
                }
            } else if (i == size - 2) {
                avatarLayout2.setVisibility(View.VISIBLE);
                ViewUtil.setDefaultImgParamsByGender(avatarImage2, activeFriends.get(i).sex);
                avatarImage2.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(activeFriends.get(i).avatar)));
                if (activeFriends.get(i).isVip == 1) {
                    vipImage2.setVisibility(View.VISIBLE);
                } else {
                    vipImage2.setVisibility(View.GONE);
                }
            } else if (i == size - 3) {
                avatarLayout3.setVisibility(View.VISIBLE);
                ViewUtil.setDefaultImgParamsByGender(avatarImage3, activeFriends.get(i).sex);
                avatarImage3.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(activeFriends.get(i).avatar)));
                if (activeFriends.get(i).isVip == 1) {
                    vipImage3.setVisibility(View.VISIBLE);
                } else {
                    vipImage3.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView rightFv, TextView titleTv) {
        backEvent(backButton);
    }

    @Override
    public void onClick(View v) {

        // The base class handles the click first, and then the ids below are checked.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.title_bar_back:
                finish();
                break;

            case R.id.emptyLayout:
                // Tapping the empty view retries from page 1.
                mPageIndex = 1;
                loadTopicDetail(false);
                break;


            case R.id.attentionTv:  // toolbar 关注、 取消关注话题
                // Follow and unfollow need a login; without one the login screen opens instead.
                if (UserUtil.isLogin(mContext)) {
                    toggleAttention();
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.postingTv:  //发帖
                // Uses the loaded title once the detail is there, otherwise the title from the intent.
                if (topicDetail != null) {
                    topicTitle = topicDetail.topic.title;
                }
                if (UserUtil.isLogin(mContext)) {
                    PopupMenuUtil.getInstance().setTopic(topicId, topicTitle).show(mContext, mainLayout);


                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rightIb:   //分享
                shareTopic();

                break;

            case R.id.carFriendRl:  //关注车友
                Map map = new HashMap<>();
                map.put("id", "" + topicId);
                ToastUtil.startActivity(mContext, map, CarFriendListActivity.class);
                break;

            // The three avatar slots fall through to one case, so tapping any of them opens the
            // same friend list as the friend row.
            case R.id.relativeLayout1:


            case R.id.relativeLayout2:

            case R.id.relativeLayout3:  //关注车友
                Map map2 = new HashMap<>();
                map2.put("id", "" + topicId);
                ToastUtil.startActivity(mContext, map2, CarFriendListActivity.class);
                break;


            case R.id.hostRl:  //申请主持人
                // Applying to host needs a login and an isVip value of 1 on the stored user; other
                // users only get a toast.
                if (UserUtil.checkLogin(mContext)) {
                    if (UserUtil.getUserAuth(mContext).userInfo.isVip == 1) {
                        detailPresenter.getApplyHost(UserUtil.getToken(mContext), "" + topicId);
                    } else {
                        ToastUtil.show(mContext, "种子用户才有权限申请主持人");
                    }
                }
                break;

            case R.id.signTv:  //签到
                // Signing in is allowed only for followers (isAttention == 1) who have not signed
                // in today (isCheckIn != 1). This reads topicDetail, so it relies on a detail
                // having loaded.
                if (topicDetail.topic.isAttention == 1) {
                    if (topicDetail.topic.isCheckIn == 1) {
                        ToastUtil.show(mContext, "您今天已签到");
                    } else {
                        signInPresenter.signIn("" + topicId);
                    }
                } else {
                    ToastUtil.show(mContext, "请先关注该话题");
                }

                break;

            case R.id.sort_type_tv:
                // The sort popup is built in initSortOptions; the null check covers clicks that
                // arrive before it exists.
                if (sortPopupWindow != null) {
                    sortPopupWindow.toggleDropDown(sortTypeText);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void signInSuccess(TopicSignInModel model) {
        // Marks the cached topic as signed in, so a second tap gets the "already signed in" toast
        // without a reload.
        if (topicDetail != null && topicDetail.topic != null) {
            topicDetail.topic.isCheckIn = 1;
        }

        signText.setText("已签到");
        ViewUtil.canvasTextDrawLeft(mContext, R.drawable.icon_ht_yqd, signText);
        new TopicSignDialog(mContext, model).show();


    }

    @Override
    public void signFail(String msg) {
        ToastUtil.show(mContext, msg);

    }


    /**
     * Adds or removes a favorite for the post at selectedPosition, choosing by its current
     * is_favor value. The position is passed along so addFavoriteSuccess or cancelFavorite can
     * update that row.
     */
    private void toggleFavorite() {
        HomeListItem homeListItem = dynamicList.get(selectedPosition);
        HashMap map = new HashMap<>();
        map.put("model", "words");
        map.put("source_id", "" + homeListItem.id);
        map.put("title", homeListItem.content);
        map.put("type", "twitter");
        map.put("token", UserUtil.getToken(mContext));
        if (homeListItem.is_favor == 1) {
            favorPresenter.cancelFavoriteData(map, selectedPosition);
        } else {
            favorPresenter.addFavoriteData(map, selectedPosition);
        }
    }

    @Override
    public void showAddAttention(Object data) {

        // data is the position handed to execAttention. Every post by the same author is marked as
        // followed, since the follow applies to the person and not to one post.
        Integer position = (Integer) data;
        int userId = dynamicList.get(position).user_id;
        for (HomeListItem homeListItem : dynamicList) {
            if (userId == homeListItem.user_id) {
                homeListItem.relation = "already_concern";
            }
        }
        headerWrapper.notifyDataSetChanged();
    }

    @Override
    public void showCancelAttention(Object data) {

        // Same position lookup as showAddAttention; every post by that author is reset to not
        // followed.
        Integer position = (Integer) data;
        int userId = dynamicList.get(position).user_id;
        for (HomeListItem homeListItem : dynamicList) {
            if (userId == homeListItem.user_id) {
                homeListItem.relation = "not_concern";
            }
        }
        headerWrapper.notifyDataSetChanged();
    }

    @Override
    public void doPraseSuccess(LikeBean data, int position) {

        // Flips the like state using the local flag. A liked post (1) becomes 0 and its count
        // drops by one; otherwise the count rises by one and the flag becomes 1.
        if (dynamicList.get(position).is_praise == 1) {  //取消点赞
            dynamicList.get(position).is_praise = 0;
            dynamicList.get(position).digg_count -= 1;
        } else {  //点赞
            dynamicList.get(position).digg_count += 1;
            dynamicList.get(position).is_praise = 1;
        }

        headerWrapper.notifyDataSetChanged();
    }

    @Override
    public void addFavoriteSuccess(Object obj) {
        // Only the flag changes, with no redraw. The more popup reads is_favor the next time it
        // opens for this post.
        Integer position = (Integer) obj;
        dynamicList.get(position).is_favor = 1;
    }

    @Override
    public void cancelFavorite(Object obj) {
        Integer position = (Integer) obj;
        dynamicList.get(position).is_favor = 0;
    }

    /**
     * Builds share data for the post at selectedPosition. For reposts, the title and summary come
     * from the referenced post. A summary is the first 10 characters at most, so a 25-character
     * content gives 10 and a 3-character content stays whole.
     */
    public void showShareDialog() {
        HomeListItem currentItem = dynamicList.get(selectedPosition);
        if (currentItem == null) return;

        String title;
        String summary;

        if (currentItem.isReference()) {
            title = "来自 @" + currentItem.media.reference_info.nickname + "的分享";
            // A non-twitter source uses its attachment title as the summary; a twitter source uses
            // the start of the referenced content.
            summary = !"twitter".equals(currentItem.getSourceType()) ?
                    currentItem.getAttache().source_info.title :
                    currentItem.media.reference_info.content.substring(0, Math.min(currentItem.media.reference_info.content.length(), 10));
        } else {
            title = "来自 @" + currentItem.user_info.nickname + "的分享";
            summary = currentItem.content.substring(0, Math.min(currentItem.content.length(), 10));
        }

        String imgUrl;
        // The share image is the post's first image. Without images it falls back to the
        // attachment cover, then to the avatar of the referenced or posting user.
        if (ListUtils.isListEmpty(currentItem.getImages())) {
            imgUrl = currentItem.getAttache().source_info.cover;
            if (TextUtils.isEmpty(imgUrl)) {
                if (currentItem.isReference()) {
                    imgUrl = currentItem.media.reference_info.user_avatar;
                } else {
                    imgUrl = currentItem.user_info.avatar;
                }
            }
        } else {
            imgUrl = currentItem.getImages().get(0).url;
        }
        String image = ImageUrlUtil.getImageUrl(imgUrl);
        String tags[] = mRes.getStringArray(R.array.global_navother_values_honer);

        shareDialog = new ShareBuilder()
                .setItems(tags)
                .setImageUrl(image)
                .setLinkUrl(ShareUrls.playDetailUrl(mContext, "" + currentItem.id))
                .setTitle(title)
                .setContent(summary);
        shareDialog.show(this);
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load clears the load-more guard so scrolling can request the page again.
        pendingRequest = false;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Receives the report status for the whole topic, requested by reportTopic. A count of 0 opens
     * the report screen with an empty extras map; otherwise a toast says it was already reported.
     */
    private TopicOperatorView<DataItem> reportStatusView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem data) {
            handleReport(data);
        }

        public void handleReport(DataItem data) {

            if (data.count == 0) {
                HashMap<String, Serializable> map = new HashMap<>();
                ToastUtil.startActivity(
                        mContext,
                        map,
                        TopicReportActivity.class);

            } else {
                ToastUtil.show(mContext, "您已举报过该帖!");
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

    /**
     * Callbacks for favoriting the topic itself. Both outcomes show a toast and reload page 1 of
     * the detail, so the header reflects the new state.
     */
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public void addFavoriteSuccess(Object data) {
            ToastUtil.show(getContext(), "收藏成功");
            loadTopicDetail(false);
        }

        @Override
        public void cancelFavorite(Object data) {
            ToastUtil.show(getContext(), "取消收藏");
            loadTopicDetail(false);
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

    /**
     * Pull-to-refresh restarts from page 1. Load-more requests the next page and returns true; the
     * actual paging is done by loadTopicDetail and showTopicDetail.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            mPageIndex = 1;
            loadTopicDetail(false);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            loadTopicDetail(true);
            return true;
        }
    };

    /**
     * Labels for the extra share-sheet entries, rebuilt by fillShareMenu on every detail load and
     * turned into an array in shareTopic.
     */
    List<String> shareMenuItems = new ArrayList<>();

    private SortPopupWindow.ItemSelectListener sortItemListener = new SortPopupWindow.ItemSelectListener() {
        @Override
        public void onItemSelected(int position, MorePopupwindowBean item) {
            // All options are deselected before the chosen one is marked, so exactly one option
            // stays selected in the popup.
            Iterator<MorePopupwindowBean> iter = sortItems.iterator();
            while (iter.hasNext()) {
                iter.next().isSelect = false;
            }
            sortItems.get(position).isSelect = true;
            sortPopupWindow.setData(sortItems);
            selectedSort = item;
            sortHintText.setText(selectedSort.title);
            // A new sort order restarts paging from the first page.
            mPageIndex=1;

            // Positions 0, 1 and 2 map to "reply", "time" and "hot", in the same order as the
            // labels built in initSortOptions. Any other position keeps the previous sortType.
            if (position == 0) {
                sortType = "reply";

            } else if (position == 1) {
                sortType = "time";

            } else if (position == 2) {
                sortType = "hot";

            }
            loadTopicDetail(false);
        }
    };


    /**
     * Rebuilds the share-sheet extras. A management entry is inserted before the last item only
     * when compereId is 1 or 2, giving 5 entries instead of 4.
     */
    private void fillShareMenu(int isCollected, int compereId) {
        shareMenuItems.clear();
        shareMenuItems.add("复制链接");
        shareMenuItems.add("首页");
        shareMenuItems.add("消息");
        if (compereId == 1 || compereId == 2) {
            shareMenuItems.add("话题管理");
        }
        shareMenuItems.add("扫一扫");

    }

    /**
     * Builds the three sort options with ids 0 to 2 and only the first selected, then creates the
     * popup and shows the first label as the hint.
     */
    private void initSortOptions() {

        List<String> data = new ArrayList<>();
        data.clear();
        data.add("回复时间排序");
        data.add("发帖时间排序");
        data.add("热门排序");


        int size = data.size();
        sortItems.clear();
        for (int i = 0; i < size; i++) {
            MorePopupwindowBean morePopupwindowBean = new MorePopupwindowBean();
            if (i == 0) {
                morePopupwindowBean.isSelect = true;
            } else {
                morePopupwindowBean.isSelect = false;
            }

            morePopupwindowBean.title = data.get(i);
            morePopupwindowBean.id = i;
            sortItems.add(morePopupwindowBean);
        }

        sortPopupWindow = new SortPopupWindow(activity, 60, sortItems, sortItemListener);
        selectedSort = sortItems.get(0);
        sortHintText.setText(selectedSort.title);
    }

    /**
     * Shares the topic once a detail has loaded; before that it only shows a loading toast. The
     * summary starts empty, so the topic intro is used and cut to 50 characters. An 80-character
     * intro shares its first 50, and a null intro leaves textNum at 0.
     */
    private void shareTopic() {
        if (topicDetail == null) {
            ToastUtil.show(mContext, "数据正在加载中...");
            return;
        }
        String title = topicDetail.topic.title;
        String summary = new StringBuilder().toString();
        int textNum = summary.length();
        if (textNum == 0) {
            summary = topicDetail.topic.intro;
            textNum = summary == null ? 0 : summary.length();
        }

        if (textNum >= 50) {
            summary = summary.substring(0, 50);
        }

        String url = getAwardForwardUrl();
        String imagePath = ImageUrlUtil.getImageUrl(topicDetail.topic.cover);
        // The current shareMenuItems are copied into an array so the share sheet gets the extra
        // entries from the last load.
        String[] names=new String[shareMenuItems.size()];
        shareMenuItems.toArray(names);
        ShareFactory.createDefaultShare().setExtraItems(names).share(
                this, url, title, summary, imagePath, shareListener);
    }

    @Override
    public String defaultShareUrl() {
        // Topic-detail share link built from topicId.
        return ShareUrls.topicDetailUrl(mContext, "" + topicId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    /**
     * Handles the extra share-sheet entries for this topic.
     */
    private NoOpActionListener shareListener = new NoOpActionListener() {

        @Override
        public void manageTopics() {
            Map<String, Serializable> map = new HashMap<>();
            // The id is put in as an Integer here, whereas edit puts it in as a String.
            map.put("id", topicId);
            map.put("title", topicTitle);
            ToastUtil.startActivity(
                    mContext,
                    map,
                    TopicManageActivity.class);
        }

        @Override
        public void edit() {
            Map map = new HashMap<>();
            map.put("id", "" + topicId);
            ToastUtil.startActivity(mContext, map, CreateTopicActivity.class);
        }

        @Override
        public void sendToFriends() {
            ImRecordSender sender = new ImRecordSender();
            sender.setIgnoredParam(getAwardForwardUrl())
                    .setDetailIdInt(topicId).setDetailLinkType("topic")
                    .start(mContext);

        }

        @Override
        public void cancelActivity() {
            // Builds a confirmation dialog in which the close icon and both buttons only dismiss
            // it.
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            View confrimdialogView = LayoutInflater.from(mContext).
                    inflate(R.layout.activity_drivapply_dialog, null);
            dialogBuilder.setView(confrimdialogView);
            final AlertDialog dialog = dialogBuilder.create();

            TextView contentTv = (TextView) confrimdialogView.findViewById(R.id.contentTv);
            contentTv.setText("确定取消活动吗？");

            final ImageView imgDel = (ImageView) confrimdialogView.findViewById(R.id.img);
            final TextView endDiary = (TextView) confrimdialogView.findViewById(R.id.appltlist_item_enddiary);
            final TextView endGroup = (TextView) confrimdialogView.findViewById(R.id.appltlist_item_endgroup);

            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            endDiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            endGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // The size is set after show(), at 300 by 300 dp converted to pixels.
            dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300.0F),
                    BitmapUtils.dip2px(mContext, 300.0F));
        }

        @Override
        public void report() {
            reportTopic();
        }

        @Override
        public void collect() {
            handleFavoriteAction("收藏");
        }

        @Override
        public void uncollect() {
            handleFavoriteAction("取消收藏");
        }

    };

    /**
     * Asks whether the current user has already reported this topic, sending resource type
     * "cycle". The answer goes to reportStatusView.
     */
    private void reportTopic() {
        Map map = new HashMap<>();
        map.put("resource_id", "" + topicId);
        map.put("resource_type", "cycle");
        map.put("vehicle_type", "car");
        map.put("token", UserUtil.getToken(mContext));
        reportStatusPresenter.isExistReport(map);
    }

    /**
     * Maps the action label to add or cancel; any other label sends nothing. The request reads
     * topicDetail.topic.title, so a detail must be loaded, and the result reaches favoriteView.
     */
    private void handleFavoriteAction(String action) {
        HashMap map = new HashMap<>();
        map.put("model", "cycle");
        map.put("source_id", "" + topicId);
        map.put("title", topicDetail.topic.title);
        map.put("type", "car");
        map.put("token", UserUtil.getToken(mContext));

        if (action.equals("收藏")) {
            topicFavorPresenter.addFavoriteData(map);
        } else if (action.equals("取消收藏")) {
            topicFavorPresenter.cancelFavoriteData(map);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取变更后的选中项的ID
        switch (checkedId) {
            case R.id.allRb:
                filterType = "all";
                allRadio.setChecked(true);
                break;

            case R.id.activityRb:
                filterType = "activity";
                activityRadio.setChecked(true);
                break;

            case R.id.roadBookRb:
                filterType = "loadbook";
                roadBookRadio.setChecked(true);
                break;

            case R.id.askRb:
                filterType = "ask";
                askRadio.setChecked(true);
                break;

            case R.id.bestRb:
                filterType = "essence";
                bestRadio.setChecked(true);
                break;

            default:
                break;
        }
        needRefresh = true;
        // Changing the filter restarts from page 1 and reloads.
        mPageIndex=1;

        loadTopicDetail(false);

    }

    /**
     * Follows or unfollows the topic based on the cached isAttention: 1 unfollows, 0 follows, and
     * any other value, or no loaded detail, does nothing. Both success callbacks reload page 1.
     */
    private void toggleAttention() {
        if (topicDetail == null) {
            return;
        }
        if (topicDetail.topic.isAttention == 1) {  // 取消关注
            detailPresenter.postTopicCancelAttention(UserUtil.getToken(mContext), "" + topicId);

        } else if (topicDetail.topic.isAttention == 0) {  //关注
            detailPresenter.postTopicAttention(UserUtil.getToken(mContext), "" + topicId);
        }
    }

    /**
     * Applies one page of results. On page 1 the list is cleared and the empty view is shown or
     * hidden. On later pages the feed is appended. A page shorter than mPageSize adds the end
     * footer; a full page advances mPageIndex. The header is redrawn on every call.
     */
    @Override
    public void showTopicDetail(TopicCommonDetailModel topicDetail) {
        this.topicDetail = topicDetail;
        pendingRequest = false;
        // mPageIndex is still 1 here only for a first-page load, because it is increased only
        // after a full page arrives.
        if (mPageIndex == 1) {
            if (topicDetail.feed.size() <= 0) {
                TextView emptyText = (TextView) emptyView.findViewById(R.id.emptyTv);
                String emptyStr = "";
                // The empty message depends on the active filter; an unknown filter leaves it
                // empty.
                switch (filterType) {
                    case "all":
                        emptyStr = "暂无数据";
                        break;
                    case "essence":
                        emptyStr = "暂无精华";
                        break;
                    case "loadbook":
                        emptyStr = "暂无路书";
                        break;
                    case "ask":
                        emptyStr = "暂无问答";
                        break;
                    case "activity":
                        emptyStr = "暂无活动";
                        break;
                    default:
                        break;
                }

                emptyText.setText(emptyStr);
                emptyView.setVisibility(View.VISIBLE);

            } else {
                // With mPageSize 10, a first page of 7 posts adds the end footer. A page of 10
                // moves mPageIndex to 2 and removes any footer left from an earlier filter or
                // sort.
                if (topicDetail.feed.size() < mPageSize) {
                    addEndFooter();
                } else {
                    mPageIndex += 1;
                    if (headerWrapper.getFootersCount() > 0) {
                        headerWrapper.clearFooters();
                    }
                }

                emptyView.setVisibility(View.GONE);
            }
            // The clear happens after the size checks and before the new feed is added at the end
            // of this method, so a first-page load replaces the list.
            dynamicList.clear();
        } else {
            emptyView.setVisibility(View.GONE);
            // For a later page, 4 results add the footer, and 10 results advance to the next page.
            if (topicDetail.feed.size() < mPageSize) {
                addEndFooter();
            } else {
                mPageIndex += 1;
            }
        }

        // The management entry in the share sheet depends on topic.isCompere.
        fillShareMenu(0, topicDetail.topic.isCompere);

        coverDraweeView.setImageURI(ImageUrlUtil.getImageUrl(topicDetail.topic.cover));

        titleText.setText("#" + topicDetail.topic.title + "#");
        titlePlusText.setText("#" + topicDetail.topic.title + "#");

        readNumText.setText("阅读 " + topicDetail.topic.readNum);
        postingNumText.setText("发帖 " + topicDetail.topic.threadNum);
        attentionNumText.setText("关注 " + topicDetail.topic.fansNum);
        if (TextUtil.isValidText(topicDetail.topic.intro)) {
            introductionText.setVisibility(View.VISIBLE);
            // The intro is indented with four non-breaking spaces, inserted into the guide string
            // resource and parsed as HTML.
            String content = String.format(mRes.getString(R.string.guide), "&nbsp;&nbsp;&nbsp;&nbsp;" + topicDetail.topic.intro);
            Spanned sp = Html.fromHtml(content);
            introductionText.setText(sp);
        } else {
            introductionText.setVisibility(View.GONE);
        }
        carFriendNumText.setText("共" + topicDetail.activeFriend.num + "车友");
        activeFriends.clear();
        activeFriends.addAll(topicDetail.activeFriend.list);
        showActiveFriendAvatars();

        int size = topicDetail.top == null ? 0 : topicDetail.top.size();
        // Super topics show the mark, level and sign-in button. A host name, when present,
        // replaces the level and sign-in streak lines. Other topics hide the super layout, the
        // type filter and the sign-in button.
        if (topicDetail.topic.isSuper == 1) {
            superMarkImage.setVisibility(View.VISIBLE);
            superTopicLayout.setVisibility(View.VISIBLE);
            if (topicDetail.topic.compereInfo != null) {
                if (TextUtil.isValidText(topicDetail.topic.compereInfo.name)) {
                    hostNameText.setVisibility(View.VISIBLE);
                    hostNameText.setText("主持人：" + topicDetail.topic.compereInfo.name);

                    signNumText.setVisibility(View.GONE);
                    rankPlusText.setVisibility(View.GONE);
                } else {
                    hostNameText.setVisibility(View.GONE);

                    rankPlusText.setText("等级LV." + topicDetail.topic.level);
                    rankPlusText.setVisibility(View.VISIBLE);
                    // The streak line is shown only for a positive count; otherwise it keeps its
                    // previous visibility.
                    if (topicDetail.topic.continuousCheckIn > 0) {
                        signNumText.setText("连续签到" + topicDetail.topic.continuousCheckIn + "天");
                        signNumText.setVisibility(View.VISIBLE);
                    }


                }
            } else {
                hostNameText.setVisibility(View.GONE);
                rankPlusText.setText("等级LV." + topicDetail.topic.level);
                rankPlusText.setVisibility(View.VISIBLE);
                if (topicDetail.topic.continuousCheckIn > 0) {
                    signNumText.setText("连续签到" + topicDetail.topic.continuousCheckIn + "天");
                    signNumText.setVisibility(View.VISIBLE);
                }
            }

            // For followers the button reads followed and the sign-in button appears, showing the
            // already signed in state when isCheckIn is 1.
            if (topicDetail.topic.isAttention == 1) {
                attentionText.setText("已关注");
                setLeftDrawable(mContext, R.drawable.icon_hasfellwow, attentionText, 10);
                if (topicDetail.topic.isCheckIn == 1) {
                    signText.setText("已签到");
                    ViewUtil.canvasTextDrawLeft(mContext, R.drawable.icon_ht_yqd, signText);
                    signText.setVisibility(View.VISIBLE);
                } else {
                    signText.setText("签到");
                    signText.setVisibility(View.VISIBLE);
                }
            } else {
                signText.setVisibility(View.GONE);
                attentionText.setText("关注");
                setLeftDrawable(mContext, R.drawable.icon_attention2, attentionText, 10);
            }

            typeGroup.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

        } else {
            superMarkImage.setVisibility(View.GONE);
            superTopicLayout.setVisibility(View.GONE);
            hostNameText.setVisibility(View.VISIBLE);
            if (topicDetail.topic.compereInfo != null) {
                if (TextUtil.isValidText(topicDetail.topic.compereInfo.name)) {
                    hostNameText.setVisibility(View.VISIBLE);
                    hostNameText.setText("主持人：" + topicDetail.topic.compereInfo.name);

                } else {
                    hostNameText.setVisibility(View.GONE);
                }
            } else {
                hostNameText.setVisibility(View.GONE);
            }

            if (topicDetail.topic.isAttention == 1) {
                attentionText.setText("已关注");
                setLeftDrawable(mContext, R.drawable.icon_hasfellwow, attentionText, 10);
                if (topicDetail.topic.isCheckIn == 1) {
                    signText.setText("已签到");
                    ViewUtil.canvasTextDrawLeft(mContext, R.drawable.icon_ht_yqd, signText);
                    // On non-super topics the sign-in button stays hidden, even though its text
                    // and icon are still updated.
                    signText.setVisibility(View.GONE);
                } else {
                    signText.setText("签到");
                    signText.setVisibility(View.GONE);
                }
            } else {
                signText.setVisibility(View.GONE);
                attentionText.setText("关注");
                setLeftDrawable(mContext, R.drawable.icon_attention2, attentionText, 10);
            }

            typeGroup.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // The apply-as-host row appears only when applying is allowed and the topic has no host,
        // meaning compereInfo is null or its id is 0 or less.
        if (topicDetail.topic.isAbleApply == 0) {
            hostLayout.setVisibility(View.GONE);
        } else {
            if (topicDetail.topic.compereInfo == null || topicDetail.topic.compereInfo.id <= 0) {
                hostLayout.setVisibility(View.VISIBLE);
            } else {
                hostLayout.setVisibility(View.GONE);
            }
        }

        // Each pinned id marks the first matching post in this page's feed with is_top = 1; pinned
        // ids not in this page are skipped.
        if (topicDetail.top != null && !topicDetail.top.isEmpty()) {
            for (TopicCommonDetailModel.TopModel top : topicDetail.top) {
                for (HomeListItem homeListItem : topicDetail.feed) {
                    if (homeListItem.id == top.id) {
                        homeListItem.is_top = 1;
                        break;
                    }
                }
            }
        }
        dynamicList.addAll(topicDetail.feed);
        // The adapter is given the shared dynamicList, and the change is announced through the
        // wrapper.
        dynamicAdapter.setList(dynamicList);
        headerWrapper.notifyDataSetChanged();
        Logger.log("-----mWrapperAdapter------" + headerWrapper.getFootersCount());
    }

    /**
     * Clears the footers before adding the hint, so repeated calls leave a single end footer.
     */
    private void addEndFooter() {
        headerWrapper.clearFooters();
        View views = getLayoutInflater().inflate(R.layout.footer_listview_hint, null);
        views.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerWrapper.addFootView(views);
        headerWrapper.notifyDataSetChanged();
        Logger.log("-----addFooter------" + headerWrapper.getFootersCount());
    }

    /**
     * Places the drawable at the left of the text at its intrinsic size, with a gap of marginDp
     * converted to pixels.
     */
    public void setLeftDrawable(Context mContext, int redirectId, TextView actionText, int marginDp) {

        Drawable shoppingBagDrawable = mContext.getResources().getDrawable(redirectId);


        actionText.setCompoundDrawablesWithIntrinsicBounds(shoppingBagDrawable, null, null, null);

        actionText.setCompoundDrawablePadding(BitmapUtils.dip2px(mContext, marginDp));
    }

    @Override
    public void applyHostSuccess() {
        ToastUtil.show(mContext, "申请成功");
        // After a successful application the host status screen opens.
        startActivity(new Intent(mContext, TopicApplyHostStatusActivity.class));


    }

    @Override
    public void applyHostFail(String msg) {
        ToastUtil.show(mContext, msg);

    }

    @Override
    public void attentionSuccess() {
        ToastUtil.show(mContext, "关注成功");
        loadTopicDetail(false);

    }

    @Override
    public void cancelAttentionSuccess() {
        ToastUtil.show(mContext, "取消关注成功");
        loadTopicDetail(false);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(mContext, msg);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topicDialog != null) {
            topicDialog.dismiss();
        }
    }

    @Override
    protected BaseRVAdapter getAdapter() {
        return dynamicAdapter;
    }

    private void loadTopicDetail(boolean isLoadMore) {
        // Extra load-more calls are dropped while one is still pending. A first-page load always
        // goes ahead and clears the guard.
        if (isLoadMore && pendingRequest) {
            return;
        }
        pendingRequest = isLoadMore;
        // Page size is fixed at 10 before every request; showTopicDetail compares result sizes
        // against it.
        mPageSize = 10;
        // Sends the token, title, id, page, page size, filter and sort. The 0 argument is passed
        // as is.
        detailPresenter.getTopicDetail(UserUtil.getToken(mContext),
                topicTitle, "" + topicId, mPageIndex, mPageSize, filterType, 0, sortType);
    }

    /**
     * Adapter for the posts. A post with a positive org_id uses the organization row; other posts
     * use the user row.
     */
    private BaseRVAdapter dynamicAdapter = new BaseRVAdapter() {

        public static final int TYPE_DYNAMIC = 0;

        public static final int TYPE_ORG_DYNAMIC = 1;

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_DYNAMIC) {
                UserDynamicItem userDynamicItem = new UserDynamicItem(TopicCommonDetailActivity.this.getContext());
                return new CommonHolder(userDynamicItem);
            } else if (viewType == TYPE_ORG_DYNAMIC) {
                UserOrgDynamicItem userOrgDynamicItem = new UserOrgDynamicItem(TopicCommonDetailActivity.this.getContext());
                return new CommonHolder(userOrgDynamicItem);
            }
            return null;

        }

        @Override
        public int getItemViewType(int position) {
            Object Objentity = getItem(position);
            if (Objentity instanceof HomeListItem) {
                if (((HomeListItem) Objentity).org_id > 0) {
                    return TYPE_ORG_DYNAMIC;
                }
                return TYPE_DYNAMIC;
            }
            // Items that are not HomeListItem get type -1, which onCreateViewHolder does not build
            // a holder for.
            return -1;
        }
    };

    /**
     * Opens the page for a topic id. FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity
     * context.
     */
    public static void launch(Context context, int topicId, ModuleNavigator.ExtraArg...extras) {
        Intent intent = new Intent(context, TopicCommonDetailActivity.class);
        intent.putExtra("id", topicId);
        ModuleNavigator.applyExtras(intent, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs only when context is an Activity, because the shared-element transition named "img"
     * needs one; for any other context nothing is started.
     */
    public static void launchWithTransition(Context context, int topicId, View sharedView, ModuleNavigator.ExtraArg...extras) {
        if (context instanceof Activity) {
            ActivityOptionsCompat oc2 = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, sharedView, "img");
            Bundle options = oc2.toBundle();
            Intent intent = new Intent(context, TopicCommonDetailActivity.class);
            intent.putExtra("id", topicId);
            ModuleNavigator.applyExtras(intent, extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, options);
        }
    }
}
