/*
 * Shows one self-drive trip, chosen by the "id" fragment argument, and lets the viewer sign up or
 * cancel, like, comment, collect, report and forward it, while the publisher can also cancel or
 * edit it. initView binds the views and attaches one presenter per remote operation, each to its
 * own anonymous view callback. onResume then calls reloadDetail, and the response reaches
 * showSelfDriveDetail, which fills every section, rebuilds the share-board options and starts the
 * comment and like list loads. Sign-up, cancel and favorite results call reloadDetail again, so
 * the page is redrawn from fresh server state. The like toggle instead flips detailModel.isDigg in
 * place and reloads only the like list.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.ImageEditorActivity;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.FoundListBean;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SelfDriveDetailModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.CancelSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.FoundListPresenter;
import com.melvitra.kcwc.mvp.presenter.SelfDriveDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.SignUpSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.CancelSelfDriveView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.FoundListView;
import com.melvitra.kcwc.mvp.view.SelfDriveDetailView;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.FriendsVisibleListActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardEssayActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.richeditor.MixedTextImageLayout;
import com.melvitra.kcwc.view.window.SignUpPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 自驾游详情
 */
public class SelfDriveDetailFragment extends BaseFragment
        implements RadioGroup.OnCheckedChangeListener, SelfDriveDetailView {

    /**
     * Application object, read only by reloadDetail for the device longitude and latitude sent
     * with the detail request.
     */
    protected KPlayCarApp app;

    private ObservableScrollView scrollView;
    private ImageView digestIcon;
    private SimpleDraweeView coverImage;
    private FlowLayout tagLayout;
    private TextView dayText;
    private TextView titleText;
    private TextView timeText;
    private TextView readCountText;
    private TextView statusText;
    private TextView startAddressText;
    private TextView endAddressText;
    private TextView dateRangeText;
    private TextView priceText;
    private TextView sponsorText;
    private RelativeLayout sponsorLayout;
    private NestedWebView contentWebView;
    private MixedTextImageLayout richContentLayout;
    private RelativeLayout planLineLayout;
    private SimpleDraweeView planLineImage;
    private FlowLayout topicTagLayout;
    private TextView localAddressText;
    private TextView distanceText;
    private LinearLayout publisherLayout;
    private SimpleDraweeView publisherAvatar;
    private SimpleDraweeView vipBadge;
    private TextView nicknameText;
    private ImageView sexIcon;
    private LinearLayout sexLayout;
    private TextView ageText;
    private TextView publishCountText;
    private LinearLayout joinLayout;
    private TextView joinCountText;
    private RecyclerView joinRecycler;
    private LinearLayout honorLayout;
    private RecyclerView honorRecycler;
    private RadioGroup tabGroup;
    private RadioButton commentTab;
    private RadioButton likeTab;
    private RelativeLayout reserveLayout;
    private RelativeLayout privacyLayout;
    private SimpleDraweeView reserveImage;
    private RelativeLayout signUpLayout;
    private SignUpPopupWindow signUpPopup;
    private TextView commentIcon;
    private TextView commentCountText;
    private TextView likeIcon;
    private ImageView signUpIcon;
    private TextView signUpText;
    private TextView shareIcon;
    private RelativeLayout askLayout;
    private RelativeLayout commentContainer;
    private LinearLayout privacyContainer;
    private TextView privacyTypeText;
    private RelativeLayout headerLayout;
    /**
     * Filled from R.array.privacy_types in initView and indexed by visible - 1 in
     * showVisibleFriends, so its order must match privacyIcons.
     */
    private String[] privacyTypeNames;
    /**
     * Four icons indexed by visible - 1, so showVisibleFriends only works for visible values 1 to
     * 4, and the order must match privacyTypeNames.
     */
    private int[] privacyIcons =
            {R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan,
                    R.drawable.icon_simi};

    /**
     * Both adapters keep references to applyList and honorList, so showSelfDriveDetail clears and
     * refills those same list objects and then notifies the adapter, instead of assigning new
     * lists.
     */
    private CommonAdapter<SelfDriveDetailModel.ApplyList> applyAdapter;
    private CommonAdapter<SelfDriveDetailModel.HonorInfo> honorAdapter;
    private List<SelfDriveDetailModel.ApplyList> applyList = new ArrayList<>();
    private List<SelfDriveDetailModel.HonorInfo> honorList = new ArrayList<>();

    /**
     * Highest number of friend nicknames written into the privacy label before "..." is appended.
     */
    private static final int maxPreviewCount = 2;

    /**
     * Taken from the "id" argument and used for the detail request, sign-up, the applicant list
     * and the IM forward. Comments, likes, editing and cancelling use threadId instead.
     */
    private int activityId;
    /**
     * Server status code, mapped in showSelfDriveDetail: 0 cancelled, 1 sign-up open, 2 sign-up
     * closed, 3 in progress, 4 ended. buildShareOptions decides the owner's cancel and edit
     * entries from it.
     */
    private int activityStatus;
    // 活动类型 0：可报名 1：不能参加
    private int activityType;
    /**
     * Copied from detail.id on each detail load. It stays 0 until the first response arrives.
     */
    private int threadId;
    /**
     * Null until the first detail response. The comment, ask and privacy click branches and
     * showShareDialog check for null, while other click branches read it directly and so need a
     * loaded detail.
     */
    private SelfDriveDetailModel detailModel;

    /**
     * Cast from getActivity(), so this fragment must be hosted by SelfDriveDetailActivity. It
     * supplies the function button and title container and is finished after an activity cancel.
     */
    private SelfDriveDetailActivity hostActivity;

    private FragmentManager fragmentManager;

    /**
     * Replaced by a new CommentFrag on every comment load. likeFragment is created on the first
     * like load and only updated after that.
     */
    private CommentFrag commentFragment;
    private DianzanFrag likeFragment;

    private FragmentTransaction fragmentTransaction;

    private TopicOperatorPresenter topicPresenter;

    private FavorPresenter favorPresenter;

    private CancelSelfDrivePresenter cancelPresenter;
    private SignUpSelfDrivePresenter signUpPresenter;

    private FoundListPresenter foundListPresenter;
    /**
     * Three separate CommentListPresenter instances, each attached to a different callback, so
     * comment lists, like lists and praise results reach commentView, likeListView and diggView
     * respectively.
     */
    private CommentListPresenter commentPresenter;
    private CommentListPresenter likePresenter;
    private CommentListPresenter praisePresenter;

    private SelfDriveDetailPresenter detailPresenter;

    private FunctionView functionView;

    /**
     * If set, it receives every loaded detail before the page is filled.
     */
    public ValueConsumer<SelfDriveDetailModel> detailCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_drive_detail;
    }

    @Override
    protected void initView() {
        // Bundle.getInt returns 0 when "id" is absent, and that 0 would then be sent as the
        // activity id.
        activityId = getArguments().getInt("id");

        fragmentManager = getChildFragmentManager();
        privacyTypeNames = mRes.getStringArray(R.array.privacy_types);

        privacyContainer = (LinearLayout) findView(R.id.privacyLl);
        privacyLayout = (RelativeLayout) findView(R.id.privacyLayout);
        privacyTypeText = (TextView) findView(R.id.privacyTypeTv);
        // Routed to this fragment's onClick, which also receives the other click listeners
        // registered below.
        privacyLayout.setOnClickListener(this);

        hostActivity = (SelfDriveDetailActivity) getActivity();
        app = (KPlayCarApp) getActivity().getApplication();
        scrollView = (ObservableScrollView) findView(R.id.scrollView);

        digestIcon = (ImageView) findView(R.id.digestIv);
        coverImage = (SimpleDraweeView) findView(R.id.coverSdv);
        tagLayout = (FlowLayout) findView(R.id.tagLl);
        dayText = (TextView) findView(R.id.dayTv);
        titleText = (TextView) findView(R.id.titleTv);
        timeText = (TextView) findView(R.id.timeTv);
        readCountText = (TextView) findView(R.id.readNumTv);
        statusText = (TextView) findView(R.id.statusTv);
        startAddressText = (TextView) findView(R.id.startAddressTv);
        endAddressText = (TextView) findView(R.id.endAddressTv);
        dateRangeText = (TextView) findView(R.id.dateRangeTv);
        priceText = (TextView) findView(R.id.priceTv);
        sponsorText = (TextView) findView(R.id.companyTv);
        sponsorLayout = (RelativeLayout) findView(R.id.companyRl);
        contentWebView = (NestedWebView) findView(R.id.webView);
        richContentLayout = (MixedTextImageLayout) findView(R.id.richContentLayout);
        planLineLayout = (RelativeLayout) findView(R.id.planLineRl);
        planLineImage = (SimpleDraweeView) findView(R.id.planLineSdv);
        topicTagLayout = (FlowLayout) findView(R.id.topicTagFl);
        localAddressText = (TextView) findView(R.id.addressTv2);
        distanceText = (TextView) findView(R.id.distanceTv);
        publisherLayout = (LinearLayout) findView(R.id.publishLl);
        publisherAvatar = (SimpleDraweeView) findView(R.id.publishPeopleSdv);
        nicknameText = (TextView) findView(R.id.nameTv);
        vipBadge = (SimpleDraweeView) findView(R.id.vipSdv);
        sexIcon = (ImageView) findView(R.id.sexIv);
        sexLayout = (LinearLayout) findView(R.id.comment_sexLayout);
        ageText = (TextView) findView(R.id.ageTv);
        publishCountText = (TextView) findView(R.id.publishNumTv);

        joinLayout = (LinearLayout) findView(R.id.joinLl);
        joinCountText = (TextView) findView(R.id.joinNumTv);
        joinRecycler = (RecyclerView) findView(R.id.joinRv);
        honorLayout = (LinearLayout) findView(R.id.honorLl);
        honorRecycler = (RecyclerView) findView(R.id.honorRv);
        tabGroup = (RadioGroup) findView(R.id.commentRg);
        commentTab = (RadioButton) findView(R.id.commentRb);
        likeTab = (RadioButton) findView(R.id.likeRb);

        signUpLayout = (RelativeLayout) findView(R.id.signUpRl);
        askLayout = (RelativeLayout) findView(R.id.askRl);
        signUpIcon = (ImageView) findView(R.id.signUpIv);
        signUpText = (TextView) findView(R.id.signUpTv);

        commentContainer = (RelativeLayout) findView(R.id.commentLayout);
        commentIcon = (TextView) findView(R.id.commentIv);
        commentCountText = (TextView) findView(R.id.commentNumTv);
        likeIcon = (TextView) findView(R.id.likeIv);
        shareIcon = (TextView) findView(R.id.shareIv);

        // The adapters must exist before the first detail response, because showSelfDriveDetail
        // notifies them directly.
        initJoinList();
        initHonorList();

        joinLayout.setOnClickListener(this);
        localAddressText.setOnClickListener(this);
        sponsorLayout.setOnClickListener(this);
        publisherLayout.setOnClickListener(this);
        signUpLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        commentContainer.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        // The host's title-bar button opens the share board. showShareDialog only shows a loading
        // toast until detailModel arrives.
        hostActivity.getFunctionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailMoreClick");
                showShareDialog();
            }
        });

        // Tapping an image inside the HTML intro hands its src to ImageEditorActivity.start.
        contentWebView.setImageClick(new NestedWebView.ImageClickListener() {
            @Override
            public void onImageClick(String src) {
                ImageEditorActivity.start(getContext(), src, false);
            }
        });

        // Only the attach happens here. The detail fetch itself is started by onResume through
        // reloadDetail, and onDestroyView detaches each presenter set up below.
        detailPresenter = new SelfDriveDetailPresenter();
        detailPresenter.attachView(this);

        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(commentView);

        likePresenter = new CommentListPresenter();
        likePresenter.attachView(likeListView);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(diggView);

        topicPresenter = new TopicOperatorPresenter();
        topicPresenter.attachView(topicOperatorView);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        foundListPresenter = new FoundListPresenter();
        foundListPresenter.attachView(foundListView);

        cancelPresenter = new CancelSelfDrivePresenter();
        cancelPresenter.attachView(cancelView);

        signUpPresenter = new SignUpSelfDrivePresenter();
        signUpPresenter.attachView(signUpView);
    }



    /**
     * Vertical list of honor rows. Icon codes 1 and 2 choose the prize or like image, the row
     * shows honorInfo.text, and the points are shown with a "分" suffix.
     */
    private void initHonorList() {
        honorRecycler.setHasFixedSize(true);
        honorRecycler.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        honorAdapter = new CommonAdapter<SelfDriveDetailModel.HonorInfo>(mContext,
                R.layout.honor_item, honorList) {
            @Override
            public void convert(ViewHolder holder, SelfDriveDetailModel.HonorInfo honorInfo) {
                TextView titleText = (TextView) holder.findView(R.id.titleTv);
                TextView bonusPointText = (TextView) holder.findView(R.id.bonusPointTv);
                if (honorInfo.icon == 1) {
                    holder.setImageResource(R.id.icon, R.drawable.icon_prize4);
                } else if (honorInfo.icon == 2) {
                    holder.setImageResource(R.id.icon, R.drawable.icon_like4);
                }

                titleText.setText(honorInfo.text);

                if (!TextUtils.isEmpty(honorInfo.tag)) {
                    ViewUtil.link(honorInfo.substr, titleText,
                            new TextLinkUtil.LinkClickListener() {
                                @Override
                                public void onLinkClick(Object o, String s) {

                                }
                            }, mRes.getColor(R.color.text_color73), true);
                }

                // For example, integral 20 is shown as "20分".
                bonusPointText.setText(honorInfo.integral + "分");
            }
        };
        honorRecycler.setAdapter(honorAdapter);
    }

    /**
     * Five-column avatar grid of applicants. Each avatar requests a 52x52 sized image URL, and
     * when there is no valid avatar URL a gender-based default image is used.
     */
    private void initJoinList() {
        joinRecycler.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll by itself and moves with the outer
        // ObservableScrollView.
        joinRecycler.setNestedScrollingEnabled(false);
        joinRecycler.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        applyAdapter = new CommonAdapter<SelfDriveDetailModel.ApplyList>(mContext,
                R.layout.activity_item3, applyList) {
            @Override
            public void convert(ViewHolder holder, SelfDriveDetailModel.ApplyList applyList) {
                SimpleDraweeView avatarImage = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                if (TextUtil.isValidText(applyList.avatar)) {
                    avatarImage.setImageURI(Uri.parse(
                            ImageUrlUtil.getSizedImageUrl(applyList.avatar, 52, 52)));
                } else {
                    ViewUtil.setDefaultImgParamsByGender(avatarImage, applyList.sex);
                }
            }
        };

        joinRecycler.setAdapter(applyAdapter);
        // A finger lift anywhere on the grid is forwarded as a click on joinLayout, which opens
        // the full applicant list. Returning false leaves the event to the RecyclerView's own
        // handling.
        joinRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    joinLayout.performClick();
                    return false;
                }
                return false;
            }
        });
        //报名列表的点击事件
        applyAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View v, Object o, int i) {
                // Opens the tapped applicant's user page, passing that applicant's id under "id".
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailApplySingleClick");
                Map<String, Serializable> data = new HashMap<>();
                data.put("id", ((SelfDriveDetailModel.ApplyList) o).id);
                ToastUtil.openActivity(mContext, data, UserPageActivity.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View v, Object o, int i) {
                return false;
            }
        });
    }

    /**
     * Called with each detail response. It stores the model, pushes the owner id to an existing
     * comment fragment, fills every section, rebuilds the share options and then starts the
     * comment and like loads. It reads recruit, tag, honorInfo, applyList and userInfo without
     * null checks, so the response must contain them.
     */
    @Override
    public void showSelfDriveDetail(SelfDriveDetailModel detail) {
        detailModel = detail;
        // A comment fragment only exists after an earlier comment load. Here it is given the
        // publisher id from the newly loaded detail.
        if (commentFragment != null) {
            commentFragment.setOwnerId(detailModel.userId);
        }

        activityType = detail.isActivity;
        threadId = detail.id;
        // The callback runs before any view is filled from this detail.
        if (detailCallback != null) {
            detailCallback.accept(detail);
        }

        if (detail.isDigest == 1) {
            digestIcon.setVisibility(View.VISIBLE);
        } else {
            digestIcon.setVisibility(View.GONE);
        }

        // Requests a 750x750 sized cover image.
        coverImage.setImageURI(Uri.parse(ImageUrlUtil.getSizedImageUrl(detail.cover, 750, 750)));

        if (detail.recruit.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            addRecruitTags(tagLayout, detail.recruit);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        dayText.setText(detail.duration);
        titleText.setText(detail.title);
        timeText.setText(detail.createTime);
        // The read_num format string receives viewCount, and the result is drawn in the style_bg11
        // color.
        String content = String.format(mRes.getString(R.string.read_num), detail.viewCount);
        ToastUtil.setColoredText(mRes, content, readCountText, R.color.style_bg11);


        // Only status 1 shows the sign-up button, which is styled by userStatus. Statuses 0, 2, 3
        // and 4 hide it and show the ask button instead. Any other code leaves both buttons as
        // they were, with an empty status label.
        activityStatus = detail.activityStatus;
        String statusStringResult = "";
        if (activityStatus == 0) {
            statusStringResult = "活动取消";
            signUpLayout.setVisibility(View.GONE);
            askLayout.setVisibility(View.VISIBLE);
        } else if (activityStatus == 1) {
            statusStringResult = "报名中";
            askLayout.setVisibility(View.GONE);
            // 报名状态 未报名:1 已报名:2 审核中:3
            int userStatus = detail.userStatus;

            String signUpStatusString = "";
            int iconRes = -1;
            // These label strings drive the click logic: onClick compares signUpText with "我要报名"
            // and "取消报名", so the labels here and the branches there must change together.
            if (userStatus == 1) {
                signUpStatusString = "我要报名";
                iconRes = R.drawable.icon_sign_up;
                signUpLayout.setBackgroundResource(R.drawable.bg_activity_sign_in);
            } else if (userStatus == 2) {
                signUpStatusString = "取消报名";
                iconRes = R.drawable.icon_cancel_sign_up;
                signUpLayout.setBackgroundResource(R.drawable.bg_activity_sign_quit);
            } else if (userStatus == 3) {
                signUpStatusString = "报名审核中";
                iconRes = R.drawable.icon_review;
                signUpLayout.setBackgroundResource(R.drawable.bg_activity_sign_checking);
            }

            signUpIcon.setImageResource(iconRes);
            signUpText.setText(signUpStatusString);
            signUpLayout.setVisibility(View.VISIBLE);
        } else if (activityStatus == 2) {
            statusStringResult = "报名截止";
            signUpLayout.setVisibility(View.GONE);
            askLayout.setVisibility(View.VISIBLE);
        } else if (activityStatus == 3) {
            statusStringResult = "活动中";
            signUpLayout.setVisibility(View.GONE);
            askLayout.setVisibility(View.VISIBLE);
        } else if (activityStatus == 4) {
            statusStringResult = "活动结束";
            signUpLayout.setVisibility(View.GONE);
            askLayout.setVisibility(View.VISIBLE);
        }
        statusText.setText(statusStringResult);

        // The publisher owns the trip when its user id equals the logged-in user's int id. This
        // sets the owner-only share entries.
        boolean isOwner = detail.userInfo.id == UserUtil.getUserIntId(mContext);
        // Must run after detailModel is assigned, because buildShareOptions reads
        // detailModel.userInfo for the copy-link and report entries.
        buildShareOptions(activityStatus, detail.isLike, isOwner ? 1 : 0);
        // 地址
        if (TextUtil.isValidText(detail.startCity) && TextUtil.isValidText(detail.startAdds)) {
            // The start line appears only when both city and address are valid, and is shown as
            // "city | address".
            startAddressText.setVisibility(View.VISIBLE);
            startAddressText.setText(detail.startCity + " | " + detail.startAdds);
        } else {
            startAddressText.setVisibility(View.GONE);
        }

        // Unlike the start line, the end line is always shown and joined as "endCity | endAdds"
        // with no check.
        String endCity = detail.endCity + " | " + detail.endAdds;
        endAddressText.setText(endCity);

        String dateContent = detail.beginTime + " 至 " + detail.endTime;
        dateRangeText.setText(dateContent);
        // The budget string must parse as a number. Any value equal to zero, such as "0" or
        // "0.00", shows "免费". Otherwise the original string is shown, for example "￥300 起/人".
        double budgetValue = Double.parseDouble(detail.budget);
        if (budgetValue == 0) {
            priceText.setText("免费");
        } else {
            priceText.setText("￥" + detail.budget + " 起/人");
        }

        // 主办方
        if (TextUtil.isValidText(detail.sponsor)) {
            // The sponsor row is visible only with a valid sponsor name. Tapping it opens the
            // organizer's shop when orgId is positive.
            sponsorLayout.setVisibility(View.VISIBLE);
            sponsorText.setText("主办方：" + detail.sponsor);
        } else {
            sponsorLayout.setVisibility(View.GONE);
        }
        // 正文
        if (TextUtil.isValidText(detail.intro)) {
            // The intro is HTML-unescaped before loading, so entity-encoded markup such as
            // &lt;p&gt; renders as real tags.
            contentWebView.setVisibility(View.VISIBLE);
            contentWebView.loadHtmlContent(StringEscapeUtils.unescapeHtml(detail.intro));
        } else {
            contentWebView.setVisibility(View.GONE);
        }
        // 路书
        if (detail.roadBook != null && TextUtil.isValidText(detail.roadBook.cover)) {
            // The road book row appears only when a road book with a valid cover exists, and the
            // cover is requested at 315x163.
            planLineLayout.setVisibility(View.VISIBLE);
            planLineImage.setImageURI(
                    Uri.parse(ImageUrlUtil.getSizedImageUrl(detail.roadBook.cover, 315, 163)));
        } else {
            planLineLayout.setVisibility(View.GONE);
        }

        // The privacy row is shown only to the publisher.
        if (detail.userInfo.id == UserUtil.getUserIntId(mContext)) {
            // 隐私逻辑
            privacyContainer.setVisibility(View.VISIBLE);
            showVisibleFriends(detail);
        } else {
            privacyContainer.setVisibility(View.GONE);
        }


        // Topic tags are rebuilt from detail.tag on each load. An empty list hides the row.
        if (detail.tag.size() > 0) {
            topicTagLayout.setVisibility(View.VISIBLE);
            addTopicTags(topicTagLayout, detail.tag);
        } else {
            topicTagLayout.setVisibility(View.GONE);
        }

        localAddressText.setText(detail.localAddress);

        // Distance is written only when valid, so an invalid value leaves whatever text the view
        // already had.
        if (TextUtil.isValidText(detail.distance)) {
            distanceText.setText(detail.distance);
        }

        //发布人信息
        publisherAvatar.setImageURI(Uri.parse(ImageUrlUtil.getSizedImageUrl(detail.userInfo.avatar,
                38, 38)));
        // The VIP badge drawable is set only when isVip is 1.
        if (detail.userInfo.isVip == 1) {
            vipBadge.setBackgroundResource(R.drawable.icon_vip);
        }
        nicknameText.setText(detail.userInfo.nickname);
        // Sex 1 selects the male icon and background. Every other value, including 0, selects the
        // female ones.
        if (detail.userInfo.sex == 1) {
            sexIcon.setBackgroundResource(R.drawable.icon_friend_man);
            sexLayout.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            sexIcon.setBackgroundResource(R.drawable.icon_friend_woman);
            sexLayout.setBackgroundResource(R.drawable.shape_bg10);
        }
        //年龄
        if (detail.userInfo.age > 0) {
            // Age is written only when positive.
            ageText.setText(detail.userInfo.age + "");
        }
        //发布次数
        publishCountText.setText("共发布" + detail.convokeNum + "次召集");
        //报名人员
        applyList.clear();
        // The applicant grid is shown when applyCount is positive and filled from
        // detail.applyList. The count label is updated either way, for example "报名人员 (3人)".
        if (detail.applyCount > 0) {
            joinLayout.setVisibility(View.VISIBLE);
            applyList.addAll(detail.applyList);
            applyAdapter.notifyDataSetChanged();
        } else {
            joinLayout.setVisibility(View.GONE);
        }
        joinCountText.setText("报名人员 (" + detail.applyCount + "人)");

        // Honor rows are shown only when honorInfo is non-empty. The list is cleared first, so an
        // empty response empties the adapter.
        honorList.clear();
        if (detail.honorInfo.size() > 0) {
            honorLayout.setVisibility(View.VISIBLE);
            honorList.addAll(detail.honorInfo);
            honorAdapter.notifyDataSetChanged();
        } else {
            honorLayout.setVisibility(View.GONE);
        }

        // 点赞初始化状态
        if (detailModel.isDigg == 1) {
            // The like icon follows isDigg, the same field that diggView flips after each praise.
            likeIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
        } else {
            likeIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0, 0);
        }

        // Both lists reload on every detail load, which includes every resume. The comment result
        // replaces the comment fragment through showCommentList.
        commentPresenter.loadCommentList("thread", threadId + "", "moto");
        likePresenter.loadLikeList(threadId + "", UserUtil.getToken(mContext));
        AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailLoad");
    }

    /**
     * Loading state from the detail request goes to the base fragment's indicator.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Clears the layout and adds one tag per recruit entry with a non-empty job. Entries with a
     * null or empty job are skipped. Each tag reads "job num", so job "driver" with num 2 shows
     * "driver 2".
     */
    public void addRecruitTags(FlowLayout flowLayout, List<SelfDriveDetailModel.Recruit> recruit) {
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int size = recruit.size();
        for (int i = 0; i < size; i++) {
            if (recruit.get(i).job != null && !TextUtils.isEmpty(recruit.get(i).job)) {
                View tag = LayoutInflater.from(mContext).inflate(R.layout.common_tag, null, false);
                TextView content = (TextView) tag.findViewById(R.id.contentTagTv);
                String keyName = recruit.get(i).job + " " + recruit.get(i).num;
                content.setTextSize(10);
                content.setText(keyName);
                content.setBackgroundResource(R.drawable.shape_bg74);
                content.setTextColor(mContext.getResources().getColor(R.color.style_bg11));
                flowLayout.addView(tag);
            }
        }
    }

    /**
     * Clears the layout and adds one clickable tag per topic, with no filtering. The values are
     * copied into final locals each iteration, so every listener opens TopicCommonDetailActivity
     * with its own title and id.
     */
    public void addTopicTags(FlowLayout flowLayout, List<SelfDriveDetailModel.Tags> topics) {
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(15);
        flowLayout.setVerticalSpacing(15);
        int size = topics.size();
        for (int i = 0; i < size; i++) {
            View tag = LayoutInflater.from(mContext).inflate(R.layout.common_tag4, null, false);
            TextView content = (TextView) tag.findViewById(R.id.contentTagTv);
            final String title = topics.get(i).title;
            final String type = topics.get(i).type;
            final int topicId = topics.get(i).id;
            content.setText(title);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailTopicClick");
                    Map<String, Serializable> data = new HashMap<>();
                    data.put("title", title);
                    data.put("id", topicId);
                    ToastUtil.openActivity(mContext, data, TopicCommonDetailActivity.class);
                }
            });
            flowLayout.addView(tag);
        }
    }

    /**
     * super.onClick runs first for any base handling. The data map is created fresh for each click
     * and filled only by the branch that needs it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Map<String, Serializable> data = new HashMap<>();
        switch (v.getId()) {
            case R.id.commentLayout:
                if (detailModel == null) {
                    return;
                }
                // Opens the full comment list for this thread and passes the publisher id as
                // thread_owner_id.
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailCommentListClick");
                data.put("title", "thread");
                data.put("id", threadId);
                data.put("thread_owner_id", detailModel.userInfo.id);
                ToastUtil.openActivity(mContext, data, CommentMoreActivity.class);
                break;
            case R.id.likeIv:
                // Logged-out users are sent to LoginActivity. Logged-in users trigger a praise
                // toggle on the thread, and its result arrives in diggView.
                if (UserUtil.isLogin(mContext)) {
                    AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailLikeClick");
                    if (UserUtil.checkLogin(mContext)) {
                        praisePresenter.executePraise(threadId + "", "thread",
                                UserUtil.getToken(mContext));
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.publishLl:
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailCreaterInfoClick");
                // Opens the publisher's user page. This branch reads detailModel without a null
                // check.
                data.put("id", detailModel.userInfo.id);
                ToastUtil.openActivity(mContext, data, UserPageActivity.class);
                break;
            case R.id.addressTv2:
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailAdressClick");
                // The map preview opens only when both coordinates are valid. It passes them with
                // the local address as "data2".
                if (TextUtil.isValidText(detailModel.latitude) && TextUtil.isValidText(
                        detailModel.longitude)) {
                    data.clear();
                    data.put("lat", detailModel.latitude);
                    data.put("lng", detailModel.longitude);
                    data.put("data", "");
                    data.put("data2", detailModel.localAddress);
                    ToastUtil.openActivity(mContext, data, LocationPreviewActivity.class);
                }
                break;
            case R.id.companyRl:
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailOrganizerClick");
                // Only a positive orgId opens the organizer's shop.
                if (detailModel.orgId > 0) {
                    GotoModuleUtils.openShop(mContext, detailModel.orgId);
                }
                break;
            case R.id.signUpRl:
                if (UserUtil.isLogin(mContext)) {
                    // The action is chosen from the button label set in showSelfDriveDetail. With
                    // "我要报名", activityType 0 opens the sign-up popup and 1 shows a cannot-join
                    // toast.
                    String linkText = signUpText.getText().toString();
                    if (linkText.equals("我要报名")) {
                        AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailApplyOrCancelClick");
                        if (activityType == 0) {
                            showSignUpPopup();
                        } else if (activityType == 1) {
                            ToastUtil.show(mContext, "不能参加该活动");
                        }
                    } else if (linkText.equals("取消报名")) {
                        AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailApplyOrCancelClick");
                        // Cancels this user's sign-up by applyId. cancelView handles the result
                        // and reloads the page.
                        cancelPresenter.cancelSelfDrive(UserUtil.getToken(mContext),
                                detailModel.applyId + "");
                    } else if (linkText.equals("报名待审核")) {

                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.shareIv:
                if (UserUtil.isLogin(mContext)) {
                    AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailShareClick");
                    // Forwarding opens only when visible is 1. Other values do nothing after the
                    // analytics event.
                    if (detailModel.visible == 1) {
                        DynamicForwardEssayActivity.start(mContext, detailModel.id, "cycle");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.joinLl:
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailApplyListClick");
                // The applicant list is keyed by activityId, not threadId. The id is only put in
                // once a detail has loaded, and UserUtil.checkLogin gates the navigation.
                Map<String, String> otherData = new HashMap<>();
                if (detailModel != null) {
                    otherData.put("id", activityId + "");
                }
                if (UserUtil.checkLogin(mContext)) {
                    ToastUtil.openActivity(mContext, otherData, ApplyListActivity.class);
                }
                break;
            case R.id.askRl:
                // Same navigation as the comment row. The ask button is shown when sign-up is
                // unavailable.
                if (detailModel == null) {
                    return;
                }
                AnalyticsEvents.trackEvent(mContext, "TGF_ActivityDetailCommentClick");
                data.put("title", "thread");
                data.put("id", threadId);
                data.put("thread_owner_id", detailModel.userInfo.id);
                ToastUtil.openActivity(mContext, data, CommentMoreActivity.class);
                break;
            case R.id.privacyLayout:
                if (detailModel == null) {
                    return;
                }
                // 如果是指定好友和部分好友可见，需要显示能看到的好友列表
                if (detailModel.visible == 2 || detailModel.visible == 3) {
                    // For visible 2 or 3, passes the visibleFriends list and the privacy type to
                    // FriendsVisibleListActivity.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("friends_data",
                            detailModel.visibleFriends);
                    intent.putExtra("privacy_type", detailModel.visible);
                    intent.setClass(mContext, FriendsVisibleListActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives comment lists from commentPresenter, passes them to showCommentList and shows the
     * loading indicator.
     */
    private CommentListView<CommentModel> commentView = new CommentListView<CommentModel>() {


        @Override
        public void showDatas(CommentModel commentModel) {
            showCommentList(commentModel);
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
     * Receives like lists from likePresenter. It is used for both the first load and the refresh
     * after each praise.
     */
    private CommentListView<LikeListModel> likeListView = new CommentListView<LikeListModel>() {


        @Override
        public void showDatas(LikeListModel likeListModel) {
            showLikeList(likeListModel);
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
     * Handles each successful praise by flipping detailModel.isDigg and its icon locally, with a
     * thank-you toast only when liking. It then reloads the like list so the tab count follows.
     * Nothing happens if the detail is not loaded yet.
     */
    private CommentListView<LikeBean> diggView = new CommentListView<LikeBean>() {
        @Override
        public void showDatas(LikeBean likeBean) {
            if (detailModel != null) {
                if (detailModel.isDigg == 1) {
                    likeIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0,
                            0);
                    detailModel.isDigg = 0;
                } else {
                    ToastUtil.show(mContext, "谢谢您的支持");
                    likeIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0,
                            0);
                    detailModel.isDigg = 1;
                }
                likePresenter.loadLikeList(threadId + "", UserUtil.getToken(mContext));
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

    /**
     * Updates the like tab count, for example "点赞 (5)". The fragment is created once and later
     * given the new list, and it is shown only when the like tab is selected.
     */
    private void showLikeList(LikeListModel model) {
        likeTab.setText("点赞 (" + model.pagination.count + ")");
        if (likeFragment == null) {
            likeFragment = new DianzanFrag(model.list);
        } else {
            likeFragment.setLikeList(model.list);
        }
    }

    /**
     * Updates the tab count and the bottom comment badge, which is hidden at zero. It checks the
     * comment tab, builds a new CommentFrag with the current owner id, and replaces the container
     * with it.
     */
    private void showCommentList(CommentModel commentModel) {
        commentTab.setText("评论 (" + commentModel.count + ")");
        if (commentModel.count > 0) {
            commentCountText.setVisibility(View.VISIBLE);
            commentCountText.setText("" + commentModel.count);
        } else {
            commentCountText.setVisibility(View.GONE);
        }
        commentTab.setChecked(true);
        // The owner id stays 0 when the comment list arrives before any detail has loaded.
        int ownerId = 0;
        if (detailModel != null) {
            if (detailModel != null) {
                ownerId = detailModel.userInfo.id;
            }
        }
        commentFragment = new CommentFrag(commentModel, threadId, "thread",
                ownerId);

        // A new transaction is started each time, because a committed FragmentTransaction cannot
        // be reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, commentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Swaps the container to the chosen fragment. Before that fragment's first load the selection
     * changes only the tab and the container keeps its content.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.commentRb:
                commentTab.setChecked(true);
                if (commentFragment != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout, commentFragment);
                    fragmentTransaction.commit();
                }

                break;
            case R.id.likeRb:
                likeTab.setChecked(true);
                if (likeFragment != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout, likeFragment);
                    fragmentTransaction.commit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the detail with the token, activityId and the app's current coordinates. The
     * response arrives in showSelfDriveDetail. It runs on every resume and after sign-up, cancel
     * and favorite results.
     */
    public void reloadDetail() {
        detailPresenter.getSelfDriveDetail(UserUtil.getToken(mContext), activityId, app.getLongitude(),
                app.getLatitude());
    }

    /**
     * Rebuilt on every detail load and passed to the share board as target labels in
     * showShareDialog.
     */
    List<String> shareOptions = new ArrayList<>();

    /**
     * Every user gets home, messages, a collect or uncollect entry that follows isLike, and scan.
     * Only non-owners get copy link first and report last. An owner gets cancel activity for
     * status 1 or 2 and edit only for status 1. For example, an owner with status 2 and no
     * favorite gets [首页, 消息, 取消活动, 收藏, 扫一扫].
     */
    private void buildShareOptions(int activityStatus, int isLike, int isOwner) {
        shareOptions.clear();
        if (detailModel != null && detailModel.userInfo != null && !TextUtils.equals(
                detailModel.userInfo.id + "", UserUtil.getUserIdString(getContext()))) {
            shareOptions.add("复制链接");
        }
        shareOptions.add("首页");
        shareOptions.add("消息");

        if (isOwner == 1) {
            if (activityStatus != 3 && activityStatus != 4) {
                if (activityStatus != 0) {
                    shareOptions.add("取消活动");
                }
            }

            if (activityStatus != 0 && activityStatus != 2 && activityStatus != 3 && activityStatus
                    != 4) {
                shareOptions.add("编辑");
            }
        }

        if (isLike == 1) {
            shareOptions.add("取消收藏");
        } else {
            shareOptions.add("收藏");
        }

        shareOptions.add("扫一扫");

        if (detailModel != null && detailModel.userInfo != null && !TextUtils.equals(
                detailModel.userInfo.id + "", UserUtil.getUserIdString(getContext()))) {
            shareOptions.add("举报");
        }
    }

    /**
     * Builds the share link, title, a short description and a 144x144 cover, then opens the share
     * board with shareOptions as targets.
     */
    private void showShareDialog() {
        if (detailModel == null) {
            ToastUtil.show(mContext, "数据正在加载中...");
            return;
        }

        final String title = detailModel.title;
        // The description is the intro with HTML tags stripped, cut to 15 characters plus "..."
        // when longer. A 20-character intro gives its first 15 characters followed by "...", and a
        // 10-character intro is used whole.
        String temp = Html.fromHtml(detailModel.intro).toString();
        final String desc = temp.substring(0, Math.min(temp.length(), 15)) + (temp.length() > 15
                ? "..."
                : "");
        String imageUrl = ImageUrlUtil.getSizedImageUrl(detailModel.cover, 144, 144);


        // Logged-in users get "?spm=0_0_0_0_0_0_0_" plus their user id appended to the detail URL.
        // Logged-out users share the bare URL.
        final String url = ShareUrls.activityDetailUrl(mContext, "" + detailModel.id) + (UserUtil
                .isLogin(mContext) ? "?spm=0_0_0_0_0_0_0_" + UserUtil.getUserId(mContext) : "");

        // configure share type
        String[] shareTypes = new String[shareOptions.size()];
        shareOptions.toArray(shareTypes);

        // BoardAction forwards the trip when visible is 1, as the share icon does. The
        // NoOpActionListener overrides handle the board's edit, send, report, collect and cancel
        // entries.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(shareTypes)
                .shareLinkWithImageUrl(getActivity(),url, title, desc, imageUrl, new
                        CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                if (detailModel.visible == 1) {
                                    DynamicForwardEssayActivity.start(mContext, detailModel.id, "cycle");
                                }
                            }
                        }, new NoOpActionListener() {

                            @Override
                            public void edit() {
                                Map<String, Serializable> data = new HashMap<>();
                                // Editing opens PublishSelfDriveOneActivity with threadId as a
                                // string under "id".
                                data.put("id", threadId + "");
                                ToastUtil.openActivity(mContext, data, PublishSelfDriveOneActivity.class);
                            }

                            @Override
                            public void sendToFriends() {
                                // Sends an IM record of link type "cycle" for activityId to
                                // friends.
                                ImRecordSender imRecordSender = new ImRecordSender();
                                imRecordSender.setIgnoredParam(getAwardForwardUrl())
                                        .setDetailLinkType("cycle").setDetailIdInt(activityId)
                                        .start(mContext);
                            }

                            @Override
                            public void report() {
                                reportTopic();
                            }

                            @Override
                            public void collect() {
                                // Collect and uncollect share updateFavorite, which picks the
                                // request from this exact label.
                                updateFavorite("收藏");
                            }

                            @Override
                            public void uncollect() {
                                updateFavorite("取消收藏");
                            }

                            @Override
                            public void cancelActivity() {
                                // Confirmation dialog for cancelling the whole activity. The close
                                // image and one text only dismiss it, while the other text calls
                                // getNewActivityCancel with threadId and dismisses. The 300dp
                                // square size is set after show().
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                View view = LayoutInflater.from(
                                        mContext).inflate(R.layout.activity_drivapply_dialog,
                                        null);
                                builder.setView(view);
                                final AlertDialog dialog = builder.create();

                                final TextView doExit = (TextView) view.findViewById(
                                        R.id.contentTv);
                                doExit.setText("确定取消活动吗？");
                                ImageView imgCancel = (ImageView) view.findViewById(R.id.img);
                                TextView tvCancel1 = (TextView) view.findViewById(
                                        R.id.appltlist_item_enddiary);
                                TextView tvCancel2 = (TextView) view.findViewById(
                                        R.id.appltlist_item_endgroup);

                                imgCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                tvCancel1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                tvCancel2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        foundListPresenter.getNewActivityCancel(
                                                UserUtil.getToken(mContext),
                                                threadId + "");
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                dialog.getWindow().setLayout(BitmapUtils
                                                .dip2px(mContext, 300),
                                        BitmapUtils.dip2px(mContext, 300));
                            }
                        });
    }


    /**
     * Only the cancel-activity result is handled here. On success it shows a toast and finishes
     * the host activity, and on failure the server message is shown.
     */
    FoundListView foundListView = new FoundListView() {
        @Override
        public void dataListSucceed(FoundListBean foundListBean) {

        }

        @Override
        public void dataSucceed(BaseBean baseBean) {
            ToastUtil.show(mContext, "取消活动成功");
            hostActivity.finish();
        }

        @Override
        public void dataListDefeated(String defeatedInfo) {
            ToastUtil.show(mContext, defeatedInfo);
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
     * Asks first whether this user has already reported the trip. topicOperatorView opens the
     * report screen only when none exists.
     */
    private void reportTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", detailModel.id + "");
        params.put("resource_type", "cycle");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        topicPresenter.isExistReport(params);
    }

    /**
     * Both results reload the detail, so isLike and the collect or uncollect share entry match the
     * server.
     */
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public void addFavoriteSuccess(Object o) {
            ToastUtil.show(getContext(), "收藏成功");
            reloadDetail();
        }

        @Override
        public void cancelFavorite(Object o) {
            ToastUtil.show(getContext(), "取消收藏");
            reloadDetail();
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
     * The label must equal "收藏" or "取消收藏" exactly, and any other string sends nothing. Only adding
     * includes the cover as img_path.
     */
    private void updateFavorite(String favoriteType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "cycle");
        params.put("source_id", "" + detailModel.id);
        params.put("title", detailModel.title);
        params.put("type", "car");
        params.put("token", UserUtil.getToken(mContext));
        if (favoriteType.equals("收藏")) {
            params.put("img_path", detailModel.cover);
            favorPresenter.addFavoriteData(params);
        } else if (favoriteType.equals("取消收藏")) {
            favorPresenter.cancelFavoriteData(params);
        }
    }


    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView<DataItem>() {

        @Override
        public void showData(DataItem dataItem) {
            if (dataItem.count == 0) {
                Map<String, Serializable> data = new HashMap<>();
                data.put("id", detailModel.userInfo.id + "");
                data.put("title",
                        "@" + detailModel.userInfo.username + ": " + detailModel.title);
                ToastUtil.openActivity(mContext, data, TopicReportActivity.class);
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
     * The popup is built once on first use and reused. Its confirm sends token, activityId, alias,
     * an empty string and phone to signUpPresenter, and dismissing it calls
     * ToastUtil.onPopupDismiss.
     */
    private void showSignUpPopup() {
        if (signUpPopup == null) {
            signUpPopup = new SignUpPopupWindow(mContext,
                    new SignUpPopupWindow.Callback() {
                        @Override
                        public void onConfirm(String phone, String alias) {
                            // Confirmation is refused when detailModel.userInfo.id equals
                            // the current user's id.
                            if (detailModel != null && detailModel.userInfo.id
                                    == UserUtil.getUserIntId(mContext)) {
                                ToastUtil.show(getActivity(), "不能报名自己发起的活动!");
                                return;
                            }
                            signUpPresenter.signUp(UserUtil.getToken(mContext),
                                    activityId + "",
                                    alias, "", phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            signUpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.onPopupDismiss(mContext);
                }
            });
        }

        signUpPopup.showAtBottom(hostActivity);
    }

    /**
     * Success reloads the detail, so the button shows the new userStatus. Failure shows the
     * server's statusMessage.
     */
    private SignUpSelfDriveView signUpView = new SignUpSelfDriveView() {
        @Override
        public void signUpSuccess(int status) {
            ToastUtil.show(mContext, "报名成功");
            reloadDetail();
        }

        @Override
        public void signUpFail(ResponseMessage<Object> responseMessage) {
            ToastUtil.show(mContext, responseMessage.statusMessage);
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
     * Success reloads the detail, so the button returns to the sign-up state the server reports.
     * Failure shows the server's statusMessage.
     */
    private CancelSelfDriveView cancelView = new CancelSelfDriveView() {
        @Override
        public void cancelSuccess() {
            ToastUtil.show(mContext, "取消报名成功");
            reloadDetail();
        }

        @Override
        public void cancelFail(ResponseMessage<Object> responseMessage) {
            ToastUtil.show(mContext, responseMessage.statusMessage);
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

    @Override
    protected void updateData() {

    }

    /**
     * Detaches all nine presenters attached in initView. The null checks cover a view destroyed
     * before initView ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (likePresenter != null) {
            likePresenter.detachView();
        }
        if (commentPresenter != null) {
            commentPresenter.detachView();
        }
        if (praisePresenter != null) {
            praisePresenter.detachView();
        }

        if (detailPresenter != null) {
            detailPresenter.detachView();
        }

        if (foundListPresenter != null) {
            foundListPresenter.detachView();
        }

        if (cancelPresenter != null) {
            cancelPresenter.detachView();
        }

        if (signUpPresenter != null) {
            signUpPresenter.detachView();
        }

        if (favorPresenter != null) {
            favorPresenter.detachView();
        }

        if (topicPresenter != null) {
            topicPresenter.detachView();
        }
    }

    /**
     * The web view is paused here and resumed in onResume after the detail reload is requested.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(contentWebView);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        destoryWebView(contentWebView);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page reloads on every resume, so it refreshes after returning from sign-up, edit,
        // report or login screens.
        reloadDetail();
        resumeWebView(contentWebView);
    }

    /**
     * Sets the consumer that showSelfDriveDetail calls with each loaded detail.
     */
    public void setDetailCallback(ValueConsumer<SelfDriveDetailModel> detailCallback) {
        this.detailCallback = detailCallback;
    }

    /**
     * 显示隐私逻辑
     */
    private void showVisibleFriends(SelfDriveDetailModel detail) {
        // visible 值减 1 作为数组下标
        int type = detail.visible - 1;
        // The label either names the privacy type or, for the friend-list types, previews friend
        // nicknames.
        String displayText;
        List<User> users = detail.visibleFriends;
        // Types 1 and 2 (visible 2 or 3) join up to two nicknames with "、" and drop the trailing
        // separator. "..." is added whenever the cap is reached, so friends A, B, C and friends A,
        // B both give "A、B...", and a single friend A gives "A".
        if (type == 1 || type == 2) {
            StringBuilder nicknameBuilder = new StringBuilder();
            int count = 0;
            for (User user : users) {
                if (count == maxPreviewCount) {
                    break;
                }
                nicknameBuilder.append(user.nickname);
                nicknameBuilder.append("、");
                count++;
            }

            displayText = nicknameBuilder.toString();
            if (displayText.length() > 0) {
                displayText = displayText.substring(0, displayText.length() - 1);
            }
            if (count == maxPreviewCount) {
                displayText += "...";
            }
        } else {
            displayText = privacyTypeNames[type];
        }
        privacyTypeText.setText(displayText);
        // Draws the matching privacy icon to the left of the label text.
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[type], privacyTypeText);
    }

    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            int threshold = BitmapUtils.dip2px(mContext, 132);

            if (y <= 0) {   //设置标题的背景颜色
                hostActivity.getTitleContainer().setBackgroundResource(R.drawable.shape_titlebar_bg);
            } else if (y > 0 && y <= threshold) {
                float f = y / (float) threshold * 255;
                hostActivity.getTitleContainer().setBackgroundColor(Color.argb((int) f, 54, 169, 92));
            } else if (y > threshold) {
                hostActivity.getTitleContainer().setBackgroundColor(Color.argb(255, 54, 169, 92));
            }

            Logger.d("x:" + x + ",y:" + y + ",oldX:" + oldx + "oldy:" + oldy);
        }
    };

}
