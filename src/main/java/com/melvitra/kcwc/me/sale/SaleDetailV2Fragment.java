/*
 * Shows the detail page of a used-car sale post inside SaleDetailActivity. A presenter load
 * delivers the post to showData and then to bindSaleDetail, which caches it in saleDetail and
 * fills the cover banner, price, event progress, location, seller info, configuration grid and
 * privacy line. initView creates ten presenters, each attached to its own view callback, for
 * comments, likes, favourites, reports, deletion, instant messages and masked calls; several of
 * those callbacks reload the detail or the comment list when they finish. onResume reads the post
 * id from the fragment arguments and starts the loads, so initView must have run first, and
 * onDestroyView detaches the same ten presenters. Taps go through onClick, and share-sheet actions
 * go through shareCallback.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.app.CommentEditActivity;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.ReplyMoreActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.SaleDetailModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.CommonImMessagePresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.MiddleCallPresenter;
import com.melvitra.kcwc.mvp.presenter.OwnerSalePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.CommonImMessageView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.mvp.view.OwnerSaleDataView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.FriendsVisibleListActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.see.OwnerContrastGoListActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.MultiImageView;
import com.melvitra.kcwc.view.MySeekBar;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.Stepview.StepView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.SaleInfoGlideLoader;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.richeditor.MixedTextImageLayout;
import com.melvitra.kcwc.view.richeditor.SEditorData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the view for three presenters: OwnerSalePresenter delivers the detail
 * through showData, CommonImMessagePresenter calls showWriteSuccess after a message is posted, and
 * MiddleCallPresenter reports masked-number results. Every other presenter reports to a separate
 * anonymous view field, so each request's result is routed by which presenter made it.
 */
public class SaleDetailV2Fragment extends BaseFragment implements CommonImMessageView, MiddleCallView, OwnerSaleDataView {
    /**
     * Passed as the second argument to ViewUtil.setListViewHeightBasedOnChildren when the
     * configuration grid is sized in bindSaleDetail.
     */
    private static final int VALUE_TWO = 0x02;
    protected KPlayCarApp app;
    /**
     * 联系用户中间层
     */
    MiddleCallPresenter middleCallPresenter;
    /**
     * 统一即时通讯接口
     */
    CommonImMessagePresenter imPresenter;
    /**
     * Cast from getActivity() in initView, so this fragment can only be hosted by
     * SaleDetailActivity; any other host throws ClassCastException there. It supplies the title
     * bar used by the scroll fade and the function button that opens sharing, and it is finished
     * after a delete or a tap on a related topic.
     */
    private SaleDetailActivity activity;
    private TextView moreParamBtn;
    private RelativeLayout addressLayout;
    private RelativeLayout callLayout;
    private RelativeLayout sendMsgLayout;
    private ImageView homeRightIv;
    private LinearLayout moreParamLayout;
    private OwnerSalePresenter ownerSalePresenter;
    private TopicDataPresenter topicDataPresenter;
    /**
     * A second TopicDataPresenter instance, attached to deleteView rather than topicView, so a
     * delete result is kept apart from the player-topic list result.
     */
    private TopicDataPresenter deleteTopicPresenter;
    private TextView callBtn;
    private TextView sendMsgBtn;
    private TextView titleTv;
    private TextView createTimeTv, viewCountTv;
    private TextView priceTv;
    private TextView moneyTagTv;
    /**
     * Rebuilt on every bindSaleDetail call from the config_params string array. Only entries 0, 1
     * and 2 receive content. The geocode listener may fill entry 2 later, and only when the list
     * has exactly three entries.
     */
    private List<DataItem> configItems = new ArrayList<>();
    private CommonListAdapter ownerSaleAdapter;
    protected RelativeLayout playerLayout;
    protected AvatarBadgeView avatarView;
    protected TextView nicknameTv;
    protected ImageView tagImg1, tagImg2;
    protected TextView tagInfoTv;
    private RelativeLayout tagLayout;
    private GridView gridView, playList;
    private TopicOperatorPresenter topicOperatorPresenter;
    private RelativeLayout commentLayout;
    private TextView commentBtn;
    TextView commentCountTv;
    TextView praisedBtn;
    TextView shareBtn;
    /**
     * Attached to commentListView, so its loadCommentList results are rendered by showComments.
     */
    private CommentListPresenter commentListPresenter;
    /**
     * 点赞
     */
    private CommentListPresenter likePresenter;
    /**
     * Both add and cancel requests report to favoriteView, and either result reloads the whole
     * detail.
     */
    private FavorPresenter favorPresenter;
    private TextView addressInfo1, addressInfo2;
    /**
     * Attached to commentRefreshView, so any result it delivers, whether a comment praise or the
     * like-list load started from praiseView, reloads the comment list.
     */
    private CommentListPresenter praisePresenter;
    protected NestFullListView commentList;
    /**
     * Written only by the geocode listener. bindSaleDetail reads it when the post has no area, so
     * the province shown there comes from a reverse geocode that finished before that bind, if
     * there was one.
     */
    private RegeocodeResult regeocodeResult;
    /**
     * Refilled from the steps_values array whenever a bound post has an event, and passed to
     * showStep with the current step number.
     */
    private ArrayList<String> stepValues = new ArrayList<>();
    private StepView showStep;
    private TextView showTimeTv, showLocTv;
    private MySeekBar progressBar;
    private TextView exhibitionNameTv;
    private TextView exhibitionHallTv;
    private TextView exhibitionHallHintTv;
    private TextView exhibitionIntervalHintTv;
    private TextView exhibitionIntervalTv;
    private TextView exhibitionStartTv;
    private TextView exhibitionEnterTv;
    private TextView exhibitionLeaveTv;
    private TextView exhibitionStopTv;
    private RelativeLayout bottomLayout, emptyLayout;
    private RelativeLayout privacyLayout, askLayout;
    private TextView privacyTypeTv;
    /**
     * Loaded in initView and indexed by visible - 1 in bindVisibleFriends, so its order has to
     * match privacyIcons.
     */
    private String[] privacyTypes;
    /**
     * saleId starts at 0 and is set in onResume from the "temp_key" argument. It is the post id
     * sent in almost every request, and it is compared in onResume to skip reloading the same
     * post.
     */
    private int applyId, saleId;
    /**
     * Null until the first detail arrives. Click handlers and showShare check it before use,
     * because the page can be tapped while loading.
     */
    private SaleDetailModel saleDetail;
    private ObservableScrollView scrollView;
    private NestedWebView richContentLayoutV2;
    private MixedTextImageLayout richContentLayoutV1;
    private WebView topicWebView;
    private LinearLayout applyLayout;
    private Banner topCoverBanner;
    /**
     * Sent as the resource type in report checks and as the "title" parameter when opening the
     * comment list.
     */
    private String threadType = "thread";
    /**
     * Four icons indexed by visible - 1 in bindVisibleFriends, so a visible value outside 1 to 4
     * would index past this array.
     */
    private int[] privacyIcons = {R.drawable.icon_gongkai, R.drawable.icon_bufen,
            R.drawable.icon_bukan, R.drawable.icon_simi};
    private NestListAdapter commentAdapter, replyAdapter;
    /**
     * Null until updateFavoriteMenu runs during a bind with a non-zero thread status; then it
     * holds the menu labels handed to ShareFactory.
     */
    private String[] shareTypes = null;
    private RelativeLayout homeLayout, middleLayout;
    /**
     * Written from goods.phone just before a direct call in onClick.
     */
    private String phone = "";
    protected SimpleDraweeView currentTagHeaderImg, currentGenderImg;
    protected TextView commentBtnTv;

    @Override
    public void showData(Object data) {
        // OwnerSalePresenter is expected to deliver a SaleDetailModel here; any other type throws
        // ClassCastException at this cast.
        SaleDetailModel detailModel = (SaleDetailModel) data;
        bindSaleDetail(detailModel);
    }

    @Override
    public void setLoadingIndicator(boolean b) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Returns the mContext field held by BaseFragment, which all the presenters and anonymous
        // views in this class also use.
        return mContext;
    }

    /**
     * Receives menu choices from the share sheet opened in showShare. Both collect and uncollect
     * call addOrCancelFavor, which chooses add or cancel from favoriteState rather than from which
     * action was picked.
     */
    private NoOpActionListener shareCallback = new NoOpActionListener() {

        @Override
        public void edit() {
            Map<String, Serializable> params = new HashMap<>();
            // The post id goes in as a boxed Integer under "id", so the release screen opens on
            // this post for editing.
            params.put("id", saleId);
            ToastUtil.startActivity(mContext, params, ReleaseSaleActivity.class);
        }

        @Override
        public void delete() {
            editDelete();
        }

        @Override
        public void report() {
            showReportPage();
        }

        @Override
        public void collect() {
            addOrCancelFavor();
        }

        @Override
        public void uncollect() {
            addOrCancelFavor();
        }
    };

    @Override
    protected void updateData() {

    }

    /**
     * Asks the server whether this user has already reported the post. The answer arrives in
     * topicOperatorView.showData, which opens the report form or shows a toast.
     */
    private void showReportPage() {
        // 检查用户是否已举报
        Map params = new HashMap<>();
        params.put("resource_id", "" + saleId);
        params.put("resource_type", threadType);
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        topicOperatorPresenter.isExistReport(params);
    }

    /**
     * Only showData does work here; loading and error callbacks are ignored for report checks.
     */
    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView<DataItem>() {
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
        public void showData(DataItem object) {

            // A count of 0 means no earlier report, so the report form opens with the post id and
            // an "@nickname: title" heading. Any other count only shows a toast. Reading
            // saleDetail is reachable because the report action comes from the share sheet, which
            // showShare opens only after saleDetail is set.
            if (object.count == 0) {
                Map params = new HashMap<>();
                params.put("id", "" + saleId);
                params.put("title", "@" + saleDetail.user.nick + ": " + saleDetail.title);
                ToastUtil.startActivity(mContext, params, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(mContext, "您已举报过该帖!");
            }
        }
    };

    /**
     * 1 means favourited and 0 means not. It is copied from isCollect during bindSaleDetail and
     * set by the favourite callbacks. addOrCancelFavor reads it to choose the request, and
     * updateFavoriteMenu reads it to choose the menu label.
     */
    private int favoriteState = 0;
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public void addFavoriteSuccess(Object data) {
            // Set before the reload so the next toggle cancels even before the new detail arrives;
            // the reload's bindSaleDetail then overwrites it with the server's isCollect value.
            favoriteState = 1;
            ToastUtil.showToast(getContext(), "收藏成功");
            ownerSalePresenter.loadOwnerSalesDetailV2("" + saleId, UserUtil.getToken(mContext));// 重新请求
        }

        @Override
        public void cancelFavorite(Object data) {
            favoriteState = 0;
            ToastUtil.showToast(getContext(), "取消收藏");
            ownerSalePresenter.loadOwnerSalesDetailV2("" + saleId, UserUtil.getToken(mContext));// 重新请求
        }

        @Override
        public void setLoadingIndicator(boolean b) {
            showLoadingIndicator(b);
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
     * Receives the result of editDelete: shows a success toast and finishes the host activity, so
     * nothing on this page is used after a delete.
     */
    private TopicDataView<Object> deleteView = new TopicDataView<Object>() {
        @Override
        public void showData(Object object) {
            ToastUtil.showToast(mContext, "删除成功!");
            activity.finish();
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
     * Receives the related player topics requested in onResume and hands them to bindTopicPlayers.
     */
    private TopicDataView<List<Topic>> topicView = new TopicDataView<List<Topic>>() {

        @Override
        public void showData(List<Topic> object) {
            bindTopicPlayers(object);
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
     * Receives the comment list loaded in onResume or after a refresh and renders it through
     * showComments.
     */
    private CommentListView<CommentModel> commentListView = new CommentListView<CommentModel>() {
        @Override
        public void showDatas(CommentModel obj) {
            showComments(obj);
        }

        @Override
        public void setLoadingIndicator(boolean b) {
            showLoadingIndicator(b);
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
     * 存储地理位置,lat,lng
     */
    private double[] location = new double[2];
    /**
     * 接收线程消息后按经纬度查询地址
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads location when the message is handled, so it uses the coordinates
            // bindSaleDetail stored before starting the thread.
            GeocodeUtil.searchAddrByLatLon(mContext, location, geocodeListener);
        }
    };

    @Override
    protected void initView() {
        // Resolves every view, registers this fragment as the click listener for the entries
        // onClick handles, and creates each presenter with its own attached view. onResume calls
        // these presenters, so initView must have run before the first resume.
        activity = (SaleDetailActivity) getActivity();
        app = (KPlayCarApp) activity.getApplication();
        privacyTypes = mRes.getStringArray(R.array.privacy_types);
        askLayout = (RelativeLayout) findView(R.id.askRl);
        askLayout.setOnClickListener(this);
        scrollView = (ObservableScrollView) findView(R.id.scrollView);
        scrollView.setScrollViewListener(scrollListener);
        titleTv = (TextView) findView(R.id.title);
        createTimeTv = (TextView) findView(R.id.createTime);
        viewCountTv = (TextView) findView(R.id.pViews);
        priceTv = (TextView) findView(R.id.price);
        moneyTagTv = (TextView) findView(R.id.moneyTag);
        callBtn = (TextView) findView(R.id.callBtn);
        sendMsgBtn = (TextView) findView(R.id.sendMsgBtn);
        sendMsgLayout = (RelativeLayout) findView(R.id.sendMsgLayout);
        callLayout = (RelativeLayout) findView(R.id.callLayout);
        moreParamBtn = (TextView) findView(R.id.moreParamBtn);
        moreParamLayout = (LinearLayout) findView(R.id.moreParamBtnL1);
        addressLayout = (RelativeLayout) findView(R.id.addressLayout);
        addressLayout.setOnClickListener(this);
        addressInfo1 = (TextView) findView(R.id.addressInfo1);
        addressInfo2 = (TextView) findView(R.id.addressInfo2);
        topicWebView = (WebView) findView(R.id.topicWebView);
        sendMsgBtn.setOnClickListener(this);
        callBtn.setOnClickListener(this);
        richContentLayoutV2 = (NestedWebView) findView(R.id.richContentLayout_v2);
        richContentLayoutV1 = (MixedTextImageLayout) findView(R.id.richContentLayout_v1);
        playerLayout = (RelativeLayout) findView(R.id.playerLayout);
        avatarView = (AvatarBadgeView) findView(R.id.com_avatarIv);
        nicknameTv = (TextView) findView(R.id.nickname);
        tagImg1 = (ImageView) findView(R.id.tagImg1);
        tagImg2 = (ImageView) findView(R.id.tagImg2);
        tagInfoTv = (TextView) findView(R.id.tagInfo);
        tagLayout = (RelativeLayout) findView(R.id.tagLayout);
        tagLayout.setOnClickListener(this);
        commentList = (NestFullListView) findView(R.id.commentList);
        currentTagHeaderImg = (SimpleDraweeView) findView(R.id.currentTagHeaderImg);
        currentGenderImg = (SimpleDraweeView) findView(R.id.currentGenderImg);
        commentBtnTv = (TextView) findView(R.id.commentBtn);
        topCoverBanner = (Banner) findView(R.id.topCoverRl);
        gridView = (GridView) findView(R.id.gridView);
        playList = (GridView) findView(R.id.playList);
        applyLayout = (LinearLayout) findView(R.id.applyLl);
        middleLayout = (RelativeLayout) findView(R.id.middleLayout);
        homeLayout = (RelativeLayout) findView(R.id.homeRl);
        homeRightIv = (ImageView) findView(R.id.homeRightIv);
        exhibitionNameTv = (TextView) findView(R.id.exhibitionNameTv);
        exhibitionIntervalHintTv = (TextView) findView(R.id.exhibitionIntervalHintTv);
        exhibitionHallTv = (TextView) findView(R.id.exhibitionHallTv);
        exhibitionHallHintTv = (TextView) findView(R.id.exhibitionHallHintTv);
        exhibitionIntervalTv = (TextView) findView(R.id.exhibitionIntervalTv);
        progressBar = (MySeekBar) findView(R.id.progressBar);
        commentLayout = (RelativeLayout) findView(R.id.layout_comment);
        commentBtn = (TextView) findView(R.id.btn_comment);
        commentCountTv = (TextView) findView(R.id.tv_comment_count);
        praisedBtn = (TextView) findView(R.id.btn_praised);
        shareBtn = (TextView) findView(R.id.btn_share);
        exhibitionStartTv = (TextView) findView(R.id.exhibitionStartTv);
        exhibitionEnterTv = (TextView) findView(R.id.exhibitionEnterTv);
        exhibitionLeaveTv = (TextView) findView(R.id.exhibitionLeaveTv);
        exhibitionStopTv = (TextView) findView(R.id.exhibitionStopTv);
        playList.setOnItemClickListener(gridItemClickListener);
        praisedBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        privacyLayout = (RelativeLayout) findView(R.id.privacyLayout);
        bottomLayout = (RelativeLayout) findView(R.id.bottomRl);
        privacyTypeTv = (TextView) findView(R.id.privacyTypeTv);
        privacyLayout.setOnClickListener(this);
        findView(R.id.list_all).setOnClickListener(this);

        findView(R.id.commentHeaderLayout).setOnClickListener(this);
        findView(R.id.playerHeaderLayout).setOnClickListener(this);
        // Runs after currentTagHeaderImg and currentGenderImg are resolved above, because it
        // writes straight into them.
        bindCurrentUser();
        showStep = (StepView) findView(R.id.show_step);
        showTimeTv = (TextView) findView(R.id.show_time);
        showLocTv = (TextView) findView(R.id.show_loc);

        emptyLayout = (RelativeLayout) findView(R.id.emptyLayout);

        // The host's function button opens the share sheet; showShare refuses with a loading toast
        // until a detail has been bound.
        activity.getFunctionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        ownerSalePresenter = new OwnerSalePresenter();
        ownerSalePresenter.attachView(this);
        topicDataPresenter = new TopicDataPresenter();
        topicDataPresenter.attachView(topicView);
        commentListPresenter = new CommentListPresenter();
        praisePresenter = new CommentListPresenter();
        // Note the pairing: praisePresenter reports to commentRefreshView and likePresenter
        // reports to praiseView, so a result's handling depends on which instance made the
        // request.
        praisePresenter.attachView(commentRefreshView);
        likePresenter = new CommentListPresenter();
        likePresenter.attachView(praiseView);
        commentListPresenter.attachView(commentListView);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);
        deleteTopicPresenter = new TopicDataPresenter();
        deleteTopicPresenter.attachView(deleteView);
        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicOperatorView);

        imPresenter = new CommonImMessagePresenter();
        imPresenter.attachView(this);

        middleCallPresenter = new MiddleCallPresenter();
        middleCallPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_detail_plus_v2;
    }

    /**
     * Builds the goods-favourite request from saleDetail, so it assumes a detail has been bound.
     * favoriteState 1 sends a cancel and any other value sends an add; either result lands in
     * favoriteView, which flips the state and reloads the detail.
     */
    private void addOrCancelFavor() {
        HashMap params = new HashMap<>();
        params.put("model", "goods");
        params.put("source_id", "" + saleDetail.id);
        params.put("title", saleDetail.title);
        params.put("type", "car");
        params.put("token", UserUtil.getToken(mContext));
        if (favoriteState == 1) {
            favorPresenter.cancelFavoriteData(params);
        } else {
            favorPresenter.addFavoriteData(params);
        }
    }

    /**
     * Sends the delete for this post id; on success deleteView shows a toast and finishes the
     * activity.
     */
    private void editDelete() {
        // 删除该条帖子
        HashMap params = new HashMap<>();
        params.put("thread_id", "" + saleId);
        params.put("token", UserUtil.getToken(mContext));
        deleteTopicPresenter.deleteTopic(params);
    }

    /**
     * Builds the share summary by joining every text block of the rich description in order, uses
     * the first cover's original URL as the share image or an empty string if there are no covers,
     * and passes the current menu labels in shareTypes.
     */
    private void showShare() {
        if (saleDetail == null) {
            ToastUtil.showToast(mContext, "数据正在加载中...");
            return;
        }
        String title = saleDetail.title;
        StringBuilder summaryBuilder = new StringBuilder();
        ArrayList<String> coverList = new ArrayList<>();
        if (saleDetail.goods.describe != null && saleDetail.goods.describe.mEditorDatas != null && !saleDetail.goods.describe.mEditorDatas.isEmpty()) {
            for (SEditorData sEditorData : saleDetail.goods.describe.mEditorDatas) {
                String url = sEditorData.getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    coverList.add(ImageUrlUtil.getThumbUrl(url, 360, 360));
                }

                // 获取总文字
                String inputStr = sEditorData.getInputStr();
                if (!TextUtils.isEmpty(inputStr)) {
                    summaryBuilder.append(inputStr);
                }
            }
        }

        String cover = ListUtils.isListEmpty(saleDetail.covers) ? "" : ImageUrlUtil.getOriginalUrl(saleDetail.covers.get(0));
        String content = summaryBuilder.toString();

        // len is measured before the address fallback, so the 50-character cut applies only to
        // joined description text. For example, 120 characters of text are shared as the first 50,
        // while an empty description shares the whole address uncut.
        int len = content.length();

        if (len == 0) {
            content = saleDetail.address;
        }

        if (len >= 50) {
            content = content.substring(0, 50);
        }

        // Menu actions picked in the share sheet come back through shareCallback.
        ShareFactory.getInstance().setShareTypes(shareTypes).share(getActivity(), getAwardForwardUrl(), title, content, cover, shareCallback);
    }

    /**
     * Reads the post id from the "temp_key" argument; a missing key gives -1 and nothing loads.
     * The detail and player topics reload only when the id differs from saleId, so coming back to
     * the same post refetches only the comments. For example, the first resume with id 57 and
     * saleId 0 loads all three, and a later resume with 57 loads just the comment list.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();

        if (null != args) {

            int mId = args.getInt("temp_key", -1);
            Logger.info("-------IntentId----" + mId);
            if (mId != -1 && mId != saleId) {

                saleId = mId;
                Logger.info("-------mId----" + saleId);
                ownerSalePresenter.loadOwnerSalesDetailV2("" + saleId, UserUtil.getToken(mContext));
                topicDataPresenter.loadPlayerTopics("" + saleId, "2");
            }
            commentListPresenter.loadCommentList("thread", "" + saleId, "car");
        }
    }

    /**
     * Reloads the detail, flips the like icon and isPraise locally without waiting for that
     * reload, then asks praisePresenter for the like list; that result goes to commentRefreshView
     * and reloads the comments.
     */
    private CommentListView<Object> praiseView = new CommentListView<Object>() {
        @Override
        public void showDatas(Object obj) {

            ownerSalePresenter.loadOwnerSalesDetailV2("" + saleId, UserUtil.getToken(mContext));

            if (saleDetail != null) {
                // Toggle: a stored 1 switches to the dislike icon and 0, and anything else
                // switches to the like icon and 1.
                if (saleDetail.isPraise == 1) {
                    praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike2, 0,
                            0);
                    saleDetail.isPraise = 0;
                } else {
                    praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0,
                            0);
                    saleDetail.isPraise = 1;
                }
                praisePresenter.loadLikeList("" + saleId, UserUtil.getToken(mContext));
            }
        }

        @Override
        public void setLoadingIndicator(boolean b) {
            showLoadingIndicator(b);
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

    // 回复刷新数据
    private CommentListView<View> commentRefreshView = new CommentListView<View>() {
        @Override
        public void showDatas(View obj) {
            commentListPresenter.loadCommentList("thread", "" + saleId, "car");
        }

        @Override
        public void setLoadingIndicator(boolean b) {
            showLoadingIndicator(b);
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

    // 创建评论列表
    private void showComments(CommentModel cList) {
        ((TextView) findView(R.id.content)).setText("(" + cList.countAll + ")");
        // 底部计数数目更新
        if (cList.count == 0) {
            commentCountTv.setVisibility(View.GONE);
        } else {
            commentCountTv.setVisibility(View.VISIBLE);
            commentCountTv.setText("" + cList.count);
        }
        if (cList.count != 0 && cList.comments != null && !cList.comments.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Binds one comment row: sender name, avatar, brand logo, gender and tag badges, praise
        // and reply counts, images and a nested reply list.
        commentAdapter = new NestListAdapter<Comment>(R.layout.listview_item_comment,
                cList.comments) {
            @Override
            public void onBind(int position, final Comment comment, NestViewHolder holder) {

                holder.setText(R.id.nametv, comment.senderInfo.nickName);

                holder.setText(R.id.comment_time, DateUtil.formatTime(comment.createTime));

                final TextView dashView = (TextView) holder.getView(R.id.dashTv);
                final TextView goodView = (TextView) holder.getView(R.id.commnt_good);

                // 点击举报
                holder.getView(R.id.comment_jubaoTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map params = new HashMap<>();
                        params.put("id", "" + comment.id);
                        params.put("title", "@" + comment.senderInfo.nickName + ": ");
                        params.put("module_type", "comment");
                        ToastUtil.startActivity(mContext, params, TopicReportActivity.class);
                    }
                });
                // A praise count of zero or below is shown as "0".
                if (comment.fabNum > 0) {
                    goodView.setText("" + comment.fabNum);
                } else {
                    goodView.setText("0");
                }
                // Only 1 and 0 set an icon; any other isFab value leaves the icon as it was.
                if (comment.isFab == 1) {
                    setIconDrawable(mContext, R.drawable.icon_likes,
                            goodView);
                } else if (comment.isFab == 0) {
                    setIconDrawable(mContext, R.drawable.icon_home_dianzan,
                            goodView);
                }

                final TextView replyTv = (TextView) holder.getView(R.id.reply_comments_tv);

                if (comment.repliesCount > 0) {
                    replyTv.setText("" + comment.repliesCount);
                } else {
                    replyTv.setText("0");
                }

                // The praise request goes through praisePresenter, whose result lands in
                // commentRefreshView and reloads the whole comment list.
                goodView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点赞操作
                        praisePresenter.executePraise("" + comment.id, "comment", v,
                                UserUtil.getToken(mContext));
                    }
                });

                holder.setText(R.id.contentTv, comment.content);

                ImageView modelView = (ImageView) holder.getView(R.id.comment_model_tv);

                ImageView popmanView = (ImageView) holder.getView(R.id.comment_popman_tv);

                SimpleDraweeView brandLogo = (SimpleDraweeView) holder.getView(R.id.brandLogo);
                brandLogo.setImageURI(Uri.parse(ImageUrlUtil.getThumbUrl(comment.senderInfo.brandLogo, 144, 144)));

                // 性别
                ImageView sexIconView = (ImageView) holder.getView(R.id.comment_sexIv);

                LinearLayout sexBgLayout = (LinearLayout) holder.getView(R.id.comment_sexLayout);

                if (comment.senderInfo.sex == 1) {
                    // man
                    sexIconView.setImageResource(R.drawable.icon_friend_man);
                    sexBgLayout.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIconView.setImageResource(R.drawable.icon_friend_woman);
                    sexBgLayout.setBackgroundResource(R.drawable.shape_bg10);
                }

                if (comment.senderInfo.isDaren == 1) {
                    popmanView.setVisibility(View.VISIBLE);
                } else {
                    popmanView.setVisibility(View.GONE);
                }

                if (comment.senderInfo.is_model == 1) {
                    modelView.setVisibility(View.VISIBLE);
                } else {
                    modelView.setVisibility(View.GONE);
                }

                AvatarBadgeView avatarView1 = (AvatarBadgeView) holder.getView(R.id.motodetail_avatar_iv);
                avatarView1.setAvatarUrl(ImageUrlUtil.getThumbUrl(comment.senderInfo.avatar, 144, 144));
                MultiImageView multiImagView = (MultiImageView) holder.getView(R.id.multiImagView);

                List<String> imgs = comment.imgs;

                List<String> imageList = new ArrayList<>();
                List<String> originalImages = new ArrayList<>();
                ArrayList<Image> imageModels = new ArrayList<>();

                // A null image list is treated as empty. The loop fills parallel lists: 540x270
                // thumbnails for the grid and original URLs for the full-screen viewer.
                for (String image : imgs == null ? new ArrayList<String>() : imgs) {
                    imageList.add(ImageUrlUtil.getThumbUrl(image, 540, 270));
                    originalImages.add(ImageUrlUtil.getOriginalUrl(image));
                    Image iModel = new Image();
                    iModel.linkUrl = image;
                    imageModels.add(iModel);
                }

                // The array is final so the click listener below can open the viewer on the
                // original image at the tapped index.
                final String[] originalImageArray = new String[originalImages.size()];

                originalImages.toArray(originalImageArray);

                multiImagView.setList(imageList);
                multiImagView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PhotoViewerActivity.startViewerAt(mContext, originalImageArray, position);
                    }
                });

                if (imgs == null || imgs.isEmpty()) {
                    multiImagView.setVisibility(View.GONE);
                } else {
                    multiImagView.setVisibility(View.VISIBLE);
                }

                // Same view as replyTv above; tapping the reply count opens the comment editor
                // with this post id and the comment id as "id2".
                TextView last = (TextView) holder.getView(R.id.reply_comments_tv);

                last.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map params = new HashMap<>();
                        params.put("id", "" + saleId);
                        params.put("id2", "" + comment.id);
                        ToastUtil.startActivity(mContext, params, CommentEditorActivity.class);

                    }
                });

                // Each comment row gets a semi-transparent white background from the colour
                // resource.
                holder.getConvertView().setBackgroundColor(mRes.getColor(R.color.transparent90_white));

                final NestFullListView nestFullListView = (NestFullListView) holder.getView(R.id.listview_item_reply_lv);

                final List<Comment> replies = comment.replies;

                // replies must be non-null here. replySize is taken before the placeholder is
                // added, so the visibility check below counts only real replies. For example, with
                // 2 replies sent and repliesCount 5, the list grows to 3 with the placeholder at
                // index 2, while replySize stays 2.
                final int replySize = replies.size();

                // When the server reports more replies than it sent, a placeholder Comment is
                // added to the end of the list. It carries only the "查看全部N条回复" text and has no
                // senderInfo or receiverInfo. N is repliesCount.
                if (comment.repliesCount > replySize) {
                    Comment comment1 = new Comment();
                    comment1.content = "查看全部" + comment.repliesCount + "条回复";
                    replies.add(comment1);
                }

                if (replySize == 0) {
                    dashView.setVisibility(View.GONE);
                    nestFullListView.setVisibility(View.GONE);
                } else {
                    dashView.setVisibility(View.VISIBLE);
                    nestFullListView.setVisibility(View.VISIBLE);
                }
                replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply,
                        replies) {
                    @Override
                    public void onBind(int position, Comment listBeen, NestViewHolder holder) {
                        TextView replyView = (TextView) holder.getView(R.id.replytv);
                        // Row index 2 is treated as the placeholder row and shown as plain grey
                        // text, without reading sender or receiver. Every other row formats
                        // reply_msg with sender nickname, receiver nickname and content, so it
                        // needs both infos present.
                        if (position == 2) {
                            replyView.setText(listBeen.content);
                            replyView.setTextColor(mRes.getColor(R.color.tv_999999));
                        } else {
                            replyView.setText(Html.fromHtml(String.format(mRes.getString(R.string.reply_msg),
                                    listBeen.senderInfo.nickName, listBeen.receiverInfo.nickName, listBeen.content)));
                        }
                    }
                };

                nestFullListView.setAdapter(replyAdapter);
                nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        // Taps on index 2 and beyond open the full reply list for this comment id;
                        // earlier rows open CommentEditActivity with no parameters.
                        if (position >= 2) {
                            Map<String, Serializable> params = new HashMap<String, Serializable>();
                            params.put("id", comment.id);
                            ToastUtil.startActivity(mContext, params, ReplyMoreActivity.class);
                        } else {
                            ToastUtil.startActivity(mContext, CommentEditActivity.class);
                        }

                    }
                });
            }
        };

        commentList.setAdapter(commentAdapter);
    }

    /**
     * Sets drawableRes as the only compound drawable, on the left, with 8dp padding converted to
     * pixels by BitmapUtils.dip2px; any top, right or bottom drawable is cleared.
     */
    public void setIconDrawable(Context mContext, int drawableRes, TextView tv) {

        Drawable left = mContext.getResources().getDrawable(drawableRes);
        tv.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        tv.setCompoundDrawablePadding(BitmapUtils.dip2px(mContext, 8));

    }

    /**
     * The WebViewClient loads every followed link in the same view and returns true, so navigation
     * stays inside topicWebView instead of opening another app.
     */
    private void loadTopicWebPage() {
        topicWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    /*启用支持Javascript*/
        WebSettings settings = topicWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode scales the page to the view width.
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        topicWebView.loadUrl("http://www.2cto.com/kf/201508/431670.html");
    }

    /**
     * The post owner gets the listing menu when isGrounding is 1 and the unlisting menu when it is
     * 0, and any other value leaves the menu null. Everyone else gets the favourite menu. The
     * first label containing the favourite word is replaced by favourite or cancel-favourite from
     * favoriteState as it stands when called, and the result becomes shareTypes.
     */
    private void updateFavoriteMenu(int isGrounding) {
        String menuItems[] = null;
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            if (isGrounding == 1) {
                // 刷新上架菜单
                menuItems = mRes.getStringArray(R.array.global_navme_values3);
            } else if (isGrounding == 0) {
                // 刷新下架菜单
                menuItems = mRes.getStringArray(R.array.global_navme_values4);
            }
        } else {
            // 刷新收藏菜单
            menuItems = mRes.getStringArray(R.array.global_nav_values);
        }
        // 处理菜单内容

        for (int i = 0; menuItems != null && i < menuItems.length; i++) {
            String item = menuItems[i];
            if (item.contains("收藏")) {
                String menu = "收藏";
                if (favoriteState == 1) {
                    menu = "取消收藏";
                }
                menuItems[i] = menu;
                break;
            }
        }
        shareTypes = menuItems;
    }

    private void bindContent(SaleDetailModel detailModel) {

    }

    /**
     * Called on every detail load, including the reloads after favouriting or liking, so each step
     * overwrites what an earlier bind set. The order matters: saleDetail is stored before the
     * owner checks that read it, and the coordinates are stored before the geocode thread starts.
     */
    public void bindSaleDetail(final SaleDetailModel saleDetailModel) {
        // 默认配置参数
        String[] configParams = mRes.getStringArray(R.array.config_params);
        // Cleared and rebuilt so repeated binds do not append a second set of configuration rows.
        configItems.clear();
        for (String item : configParams) {
            // 添加默认描述
            DataItem sItem = new DataItem();
            sItem.title = item;

            configItems.add(sItem);
        }

        saleDetail = saleDetailModel;

        // Set by the host through setDetailCallback and called synchronously with each new model,
        // before any view is updated.
        if (detailCallback != null) {
            detailCallback.accept(saleDetailModel);
        }

        // A threadStatus of 0 hides the bottom bar. Otherwise the menu is rebuilt and the icon is
        // set from isCollect. updateFavoriteMenu runs before favoriteState is updated on the line
        // after, so it sees the value from before this bind.
        if (saleDetailModel.threadStatus != 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            updateFavoriteMenu(saleDetailModel.goods.isGrounding);
            int states = saleDetailModel.isCollect;

            if (states == 0) {
                praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike2, 0, 0);
            } else {
                praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
            }
            favoriteState = states;
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // Ownership is decided by comparing the post's user id, as a string, with the stored
        // current user id. The owner sees the ask entry, and other users see the message and call
        // entries.
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            askLayout.setVisibility(View.VISIBLE);
            sendMsgLayout.setVisibility(View.GONE);
            callLayout.setVisibility(View.GONE);
        } else {
            askLayout.setVisibility(View.GONE);
            sendMsgLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.VISIBLE);
        }

        // Kept in a field because the address-layout click and the geocode decision below both
        // read it.
        address = saleDetailModel.address;
        // 顶部封面轮播: 封面地址转换后显示
        io.reactivex.Flowable.fromArray(saleDetailModel.covers).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function<List<String>, org.reactivestreams.Publisher<String>>() {
            @Override
            public org.reactivestreams.Publisher<String> apply(List<String> strings) throws Exception {
                return io.reactivex.Flowable.fromIterable(strings);
            }
        }).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return ImageUrlUtil.getThumbUrl(s, 750, 422);
            }
        }).toList().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(final List<String> strings) throws Exception {
                topCoverBanner
                .setImages(strings)
                .setImageLoader(new SaleInfoGlideLoader())
                .setOnBannerClickListener(new BannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The viewer opens the same thumbnail URLs shown in the banner, at the
                        // tapped position.
                        PhotoViewerActivity.startViewerAt(mContext, strings, position);
                    }
                })
                .start();
            }
        });
        titleTv.setText(saleDetailModel.title);
        createTimeTv.setText(formatCreateTime(saleDetailModel.createTime));

        // goodsType "4" or "1" appends the ten-thousand-yuan unit and any other type appends plain
        // yuan. For example, price 12.5 with type "1" becomes "12.5万元". A price of exactly zero
        // replaces this with the negotiable label and drops the currency sign.
        String price = saleDetailModel.goods.price
                + (TextUtils.equals(saleDetailModel.goods.goodsType, "4") ||
                TextUtils.equals(saleDetailModel.goods.goodsType, "1") ? "万元"
                : "元");

        if (saleDetailModel.goods.price == 0.00) {
            price = "面议";
            moneyTagTv.setText("");
        } else {
            moneyTagTv.setText("\u00a5");
        }

        priceTv.setText(price);
        // Renders the number in dark grey and the views label in light grey through an HTML font
        // span.
        viewCountTv.setText(Html.fromHtml("<font color='#333333'>" + saleDetailModel.viewCount + "</font><font color='#999999'>浏览</font>"));
        bindContent(saleDetailModel);

        applyId = saleDetailModel.applyId;
        // Only applyStatus 2 shows the exhibition panel. eventStatus then maps to step 1 to 4 with
        // progress 0, 33, 66 or 100, and each reached stage turns its label to the highlight
        // colour. Status 0 and 4 switch back to the address panel. Every other applyStatus, and
        // posts without an event, show the address panel.
        if (saleDetailModel.hasEvent == 1) {
            stepValues.clear();
            String steps[] = mRes.getStringArray(R.array.steps_values);
            for (String item : steps) {
                stepValues.add(item);
            }
            if (saleDetailModel.event.applyStatus == 2) {
                homeRightIv.setVisibility(View.VISIBLE);
                applyLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);

                exhibitionNameTv.setText(saleDetailModel.event.name);
                if (saleDetailModel.event.parkIsChange == 1) {
                    exhibitionHallHintTv.setVisibility(View.VISIBLE);
                    exhibitionIntervalHintTv.setVisibility(View.VISIBLE);
                } else {
                    exhibitionHallHintTv.setVisibility(View.GONE);
                    exhibitionIntervalHintTv.setVisibility(View.GONE);
                }
                showLocTv.setText(saleDetailModel.event.hallName + "/" + saleDetailModel.event.parkName);
                exhibitionHallTv.setText(saleDetailModel.event.hallName + "/" + saleDetailModel.event.parkName);
                showTimeTv.setText(saleDetailModel.startTime + "-" + saleDetailModel.endTime);
                exhibitionIntervalTv.setText(saleDetailModel.startTime + "-" + saleDetailModel.endTime);
                switch (saleDetailModel.eventStatus) {
                    case 0:// 未进入
                        progressBar.setProgress(0);
                        addressLayout.setVisibility(View.VISIBLE);
                        applyLayout.setVisibility(View.GONE);
                        break;
                    case 1://开始

                        showStep.setSteps(stepValues, 1);
                        progressBar.setProgress(0);
                        exhibitionStartTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        break;
                    case 2://进入

                        showStep.setSteps(stepValues, 2);
                        exhibitionStartTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(33);
                        break;
                    case 3://离开

                        showStep.setSteps(stepValues, 3);
                        exhibitionStartTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionLeaveTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(66);
                        break;
                    case 4://停止

                        showStep.setSteps(stepValues, 4);
                        exhibitionStartTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionLeaveTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionStopTv
                                .setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(100);
                        addressLayout.setVisibility(View.VISIBLE);
                        applyLayout.setVisibility(View.GONE);
                        break;
                    default:
                        progressBar.setProgress(0);
                        break;
                }
                // Stores the tab index and event id as app-wide values and then opens tab 2 of the
                // main page.
                applyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KPlayCarApp.putValue("index", Integer.valueOf(1));
                        KPlayCarApp.putValue("event_id", "" + saleDetailModel.event.id);
                        ToastUtil.toMainPage(mContext, 2);
                    }
                });

            } else if (saleDetailModel.event.applyStatus == 11 || saleDetailModel.event.applyStatus == 9) {
                applyLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            } else {
                applyLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            applyLayout.setVisibility(View.GONE);
        }

        // 解析位置
        String lat = saleDetailModel.goods.latitude;
        String lng = saleDetailModel.goods.longitude;
        lat = TextUtils.isEmpty(lat) ? "29.001" : lat;
        lng = TextUtils.isEmpty(lng) ? "103.222" : lng;
        location[0] = Double.parseDouble(lat);
        location[1] = Double.parseDouble(lng);
        // When the post has no usable address, the line first shows only the area. The handler
        // then starts a reverse geocode, and the listener rewrites this line with the geocoded
        // address.
        addressInfo1.setText(saleDetailModel.goods.area + "  " + (TextUtil.isValidText(address) ? address : ""));
        if (!TextUtil.isValidText(address)) {
        // The thread does no work beyond sending the message; the geocode search is started by
        // locationHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                locationHandler.sendEmptyMessage(0);
            }
            }).start();
        }
        // 用户基本信息
        bindUserInfo(saleDetailModel.user);

        // 数据绑定
        CarBean carInfo = saleDetailModel.goods.car;
        // goods.series and goods.car must be present here, since their ids are read without a null
        // check.
        seriesId = saleDetailModel.goods.series.id;
        carId = carInfo.id;

        int carid = carId;

        String brand = TextUtils.isEmpty(saleDetailModel.goods.brand.name) ? ""
                : saleDetailModel.goods.brand.name;
        String series = TextUtils.isEmpty(saleDetailModel.goods.series.name) ? ""
                : saleDetailModel.goods.series.name;
        String car = TextUtils.isEmpty(saleDetailModel.goods.car.name) ? ""
                : saleDetailModel.goods.car.name;

        // Each empty name becomes an empty string, and the row is hidden when the joined text is
        // blank after trimming.
        moreParamBtn.setText(brand + "  " + series + "  " + car);
        if (TextUtils.isEmpty(moreParamBtn.getText().toString().trim()))
            moreParamLayout.setVisibility(View.GONE);
        int index = 0;
        // Maps configuration rows by position: 0 is mileage in ten-thousand kilometres (3.5
        // becomes "3.5万公里"), 1 is the purchase year, plus the month when it is non-zero, and 2 is
        // the region. For the region, an area "A|B" keeps only "A"; an empty area falls back to
        // the last geocoded province, or the unknown label.
        for (DataItem sItem : configItems) {
            switch (index) {
                case 0:
                    sItem.content = saleDetailModel.goods.roadHaul + "万公里";
                    break;
                case 1:
                    if (saleDetailModel.goods.buyMonth == 0) {
                        sItem.content = saleDetailModel.goods.buyYear + "年";
                    } else {
                        sItem.content = saleDetailModel.goods.buyYear + "年" + saleDetailModel.goods.buyMonth + "月";
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(saleDetailModel.goods.area)) {
                        sItem.content = !TextUtils.isEmpty(saleDetailModel.goods.area)
                                && saleDetailModel.goods.area.contains("|")
                                ? saleDetailModel.goods.area.split("\\|")[0] : saleDetailModel.goods.area;
                    } else {
                        if (regeocodeResult != null) {
                            sItem.content = regeocodeResult.getRegeocodeAddress().getProvince();
                        } else {
                            sItem.content = "未知";
                        }
                    }
                    break;
                default:
                    break;
            }
            index++;
        }

        // 显示属性配置参数
        moreParamBtn.setVisibility(View.VISIBLE);
        moreParamBtn.setOnClickListener(this);
        // A new adapter is built on every bind over the refilled configItems; the geocode listener
        // pushes later changes through setItems.
        ownerSaleAdapter = new CommonListAdapter<DataItem>(mContext, configItems,
                R.layout.item_onwer_sale_settings) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                holder.setText(R.id.item_owner_key, item.title);
                holder.setText(R.id.item_owner_value, item.content);
            }
        };

        gridView.setAdapter(ownerSaleAdapter);
        // Sizes the configuration grid from its children, passing VALUE_TWO as the second
        // argument.
        ViewUtil.setListViewHeightBasedOnChildren(gridView, VALUE_TWO);
        // Only the owner sees the privacy row, filled from the visibility setting and friend list.
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            privacyLayout.setVisibility(View.VISIBLE);
            bindVisibleFriends(saleDetail);
        } else {
            privacyLayout.setVisibility(View.GONE);
        }

        // Records one analytics event per completed bind, so the reloads after favouriting or
        // liking are counted too.
        AnalyticsEvents.trackEvent(mContext, "TGF_SecondCarDetailLoad");
    }

    /**
     * Takes the difference between now and the parsed "yyyy-MM-dd HH:mm:ss" time in whole seconds.
     * Zero or less shows "just now", under 60 shows seconds, under 3600 shows minutes, and under
     * 86400 shows hours, each cut down by integer division. For example, 150 seconds gives "2分钟前"
     * and 5400 seconds gives "1小时前". A day or more returns the input string unchanged.
     */
    public String formatCreateTime(String time) {
        Calendar c = Calendar.getInstance();
        int dayTagCurr = c.get(Calendar.DATE);

        long currTime = c.getTimeInMillis();// 当前时间毫秒

        // 转换给定时间，得到毫秒

        c.setTime(DateUtil.parseDate(time, "yyyy-MM-dd HH:mm:ss"));

        long giveTime = c.getTimeInMillis();// 给定时间毫秒

        StringBuffer cTime = new StringBuffer();

        long cha = (currTime - giveTime) / 1000;

        if (cha <= 0) {
            cTime.append("刚刚");
        } else if (cha > 0 && cha < 60) {
            cTime.append(cha + "秒前");
        } else if (cha >= 60 && cha < 3600) {
            cTime.append(cha / 60 + "分钟前");
        } else if (cha >= 3600 && cha < 86400) {
            cTime.append(cha / 3600 + "小时前");
        } else {
            cTime.append(time);
        }

        return cTime.toString();
    }

    /**
     * Shows the signed-in user's avatar, or a male or female default when it is missing, plus a
     * gender icon; with no account both views are left untouched.
     */
    private void bindCurrentUser() {

        Account account = UserUtil.getAccount(mContext);
        if (account != null) {
            if (TextUtil.isValidText(account.userInfo.avatar)) {
                currentTagHeaderImg.setImageURI(Uri.parse(ImageUrlUtil.getThumbUrl(account.userInfo.avatar, 144, 144)));
            } else {
                if (account.userInfo.sex == 1) {
                    currentTagHeaderImg.setImageResource(R.drawable.icon_default_man);
                } else {
                    currentTagHeaderImg.setImageResource(R.drawable.icon_default_woman);
                }
            }
            if (account.userInfo.sex == 1) {
                currentGenderImg.setImageResource(R.drawable.icon_men);
            } else {
                currentGenderImg.setImageResource(R.drawable.icon_women);
            }
        }
    }

    /**
     * -1 until bindUserInfo stores the post author's id; the tag-layout click passes it to
     * UserPageActivity.
     */
    private int userId = -1;

    /**
     * isVip 0 hides the badge and 1, 2 and 3 select the orange, blue and red badges; other values,
     * or a missing avatar, leave the avatar view as it was. The expert and model tags are hidden
     * with INVISIBLE, so their space stays in the layout.
     */
    private void bindUserInfo(Account.UserInfo userInfo) {
        userId = userInfo.userId;
        if (TextUtil.isValidText(userInfo.avatar)) {
            avatarView.setAvatarUrl(userInfo.avatar);
            if (userInfo.isVip == 0) {
                avatarView.hideGender();
            } else if (userInfo.isVip == 1) {
                avatarView.showVipOrange();
            } else if (userInfo.isVip == 2) {
                avatarView.showVipBlue();
            } else if (userInfo.isVip == 3) {
                avatarView.showVipRed();
            }
        } else {
            int userTag = userInfo.sex;
        }
        int gender = userInfo.sex;
        nicknameTv.setText(userInfo.nick);
        // 达人标签
        if (userInfo.isExpert == 1) {
            tagImg1.setVisibility(View.VISIBLE);
        } else {
            tagImg1.setVisibility(View.INVISIBLE);
        }
        // 模特标签
        if (userInfo.is_model == 1) {
            tagImg2.setVisibility(View.VISIBLE);
        } else {
            tagImg2.setVisibility(View.INVISIBLE);
        }
        String dayTagCountStr = String.format(mRes.getString(R.string.user_topic_tag),
                "" + userInfo.count);
        tagInfoTv.setText(dayTagCountStr);
    }

    /**
     * An empty list hides the section; otherwise the topics become cover-and-title cells and the
     * grid height is computed with 3 as the second argument.
     */
    private void bindTopicPlayers(List<Topic> players) {
        if (players.size() != 0) {
            playerLayout.setVisibility(View.VISIBLE);
            // 处理帖子信息
            CommonListAdapter<Topic> tAdapter = new CommonListAdapter<Topic>(mContext, players,
                    R.layout.player_grid_item) {
                @Override
                public void convert(ViewHolder2 holder, Topic topic) {
                    holder.loadImage(R.id.img, ImageUrlUtil.getThumbUrl(topic.cover, 360, 360));
                    holder.setText(R.id.title, topic.title);
                }
            };
            playList.setAdapter(tAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(playList, 3);
        } else {
            playerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Several branches return early when saleDetail is still null, so taps made during loading are
     * ignored rather than failing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 打开百度地图
            case R.id.baiduMap:
                // Opens an external map app at the stored coordinates; a URISyntaxException is
                // printed and the tap does nothing more.
                try {
                    ImageUrlUtil.openBaiduMap(activity,
                            String.valueOf(location[0]), String.valueOf(location[1]));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.aMap:
                try {
                    ImageUrlUtil.openAmap(activity,
                            String.valueOf(location[0]), String.valueOf(location[1]));
                } catch (URISyntaxException e1) {
                    e1.printStackTrace();
                }
                break;
            // Opens the in-app location preview with the coordinates as strings and the post
            // address under "data2".
            case R.id.addressLayout:
                HashMap params = new HashMap<>();
                params.put("lat", location[0] + "");
                params.put("lng", location[1] + "");
                params.put("data", "");
                params.put("data2", address);
                ToastUtil.startActivity(mContext, params, LocationPreviewActivity.class);
                break;
            case R.id.list_all:
                SaleDetailActivity detailActivity = (SaleDetailActivity) getActivity();
                detailActivity.showSalePage(1);
                break;
            case R.id.moreParamBtn:// "配置参数"
                // The parameter page needs a non-zero car id, so missing data shows an error toast
                // instead.
                if (saleDetail == null || saleDetail.goods == null || saleDetail.goods.car == null || saleDetail.goods.car.id == 0) {
                    ToastUtil.showToast(getContext(), "数据有误");
                    return;
                }
                HashMap<String, Serializable> pa = new HashMap<>();
                pa.put("ids", String.valueOf(saleDetail.goods.car.id));
                pa.put("title", "参数配置");
                ToastUtil.startActivity(mContext, pa, OwnerContrastGoListActivity.class);
                break;
            case R.id.sendMsgBtn:// "发消息"

                if (saleDetail == null) {
                    return;
                }
                if (!UserUtil.isLogin(mContext)) {
                    return;
                }

                // Builds a link message that points the seller at this post. postImMessage sends
                // it, and showWriteSuccess then opens the chat.
                ImRecordSender linkSend = new ImRecordSender()
                        // 内容类型
                        .setContentType("sell")
                        // 详情链接类型
                        .setDetailLinkType("goods")
                        .setCate("4")
                        // 消息
                        .setMsg("")
                        // 接收者ID
                        .setToId(saleDetail.user.userId + "")
                        //   资源ID
                        .setDetailId(saleId + "")
                        // 用户Token
                        .setToken(UserUtil.getToken(mContext))
                        // 发送时间
                        .setSendTime(System.currentTimeMillis() + "");

                imPresenter.postImMessage(linkSend.buildParams(), 0);
                break;
            case R.id.callBtn:
                if (saleDetail == null) {
                    return;
                }

                // Dials the seller's listed number directly; the masked-number path only runs when
                // MiddleCallPresenter reports back through getMiddleCallSuccess.
                phone = saleDetail.goods.phone;

                PhoneUtil2.callPhone(mContext, phone);

                break;
            case R.id.tagLayout:
                Intent intent = new Intent();
                intent.putExtra("id", this.userId);
                intent.setClass(mContext, UserPageActivity.class);
                startActivity(intent);
                break;
            case R.id.privacyLayout:

                if (saleDetail == null) {
                    return;
                }

                // Only visibility 2 or 3 has a friend list to show, and it goes to
                // FriendsVisibleListActivity together with the type; other values do nothing on
                // tap.
                int privacyType = saleDetail.visible;

                if (privacyType == 2 || privacyType == 3) {
                    // 查看可见好友

                    Intent vIntent = new Intent();

                    vIntent.putParcelableArrayListExtra("friends_data", saleDetail.visibleFriends);

                    vIntent.putExtra("privacy_type", saleDetail.visible);

                    vIntent.setClass(mContext, FriendsVisibleListActivity.class);

                    startActivity(vIntent);
                }

                break;
            case R.id.btn_praised:
                // Despite the button's id, this toggles the favourite, and only for signed-in
                // users.
                if (UserUtil.isLogin(mContext)) {
                    addOrCancelFavor();
                }

                break;
            case R.id.btn_share:
                showShare();
                break;
            case R.id.layout_comment:
            // Both the bottom comment bar and the owner's ask entry open the full comment list,
            // keyed by saleDetail.id and the owner's user id.
            case R.id.askRl:
                if (saleDetail == null) {
                    return;
                }
                if (UserUtil.isLogin(mContext)) {
                    Map<String, Serializable> params1 = new HashMap<>();

                    params1.put("title", threadType);
                    // 此处传递的 id 指 saleDetail.id 帖子id
                    params1.put("id", saleDetail.id);

                    params1.put("thread_owner_id", saleDetail.user.id);

                    ToastUtil.startActivity(mContext, params1, CommentMoreActivity.class);
                }
                break;
            case R.id.commentHeaderLayout:
                if (UserUtil.isLogin(mContext)) {
                    HashMap params3 = new HashMap<>();

                    params3.put("id", "" + saleId);

                    ToastUtil.startActivity(mContext, params3, CommentEditorActivity.class);
                }
                break;
            case R.id.playerHeaderLayout:
                // Stores tab index 3 as an app-wide value before starting the main activity with
                // the discovery action.
                KPlayCarApp.putValue("index", Integer.valueOf(3));
                MainActivity.startWithAction(getActivity(), "kcwc_action_to_main_car_discoveer");

                break;
            default:
                break;
        }
    }

    /**
     * seriesId and carId are written during bindSaleDetail from the post's series and car.
     */
    private int seriesId = 0;
    private int carId;
    private String address = "";

    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean model) {
        // Calls the masked number returned by the middle-call service rather than the seller's own
        // phone.
        PhoneUtil2.callPhone(mContext, model.SecretNo);
    }

    @Override
    public void getMiddleCallFail(String code, String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showReadMessageList(List<NewMsgBean> list) {

    }

    /**
     * The id argument is ignored. Once the link message is stored, a signed-in user is taken to
     * the chat with the seller, with type "1" and this post id.
     */
    @Override
    public void showWriteSuccess(WriteImRecordModel o, int id) {
        if (saleDetail == null) {
            return;
        }

        if (UserUtil.isLogin(mContext)) {
            PrivateMsgActivity.startChatWithThread(mContext, saleDetail.user.userId + "", "1", saleId + "");
        }
    }

    @Override
    public void showBlacking(String msg, int id) {

    }

    /**
     * privacyType is visible - 1. Types 1 and 2 list friend nicknames, and every other type shows
     * the privacyTypes label; both branches use privacyIcons[privacyType] for the icon.
     */
    private void bindVisibleFriends(SaleDetailModel detailModel) {

        int privacyType = detailModel.visible - 1;
        List<User> friends = detailModel.visibleFriends;
        String fString;
        if (privacyType == 1 || privacyType == 2) {
            StringBuilder fBuilder = new StringBuilder();
            int count = 0;
            // Stops after two nicknames and then removes the trailing separator. "..." is added
            // whenever two names were taken, even when there are exactly two friends. For example,
            // friends A, B and C give "A、B...", and A alone gives "A". friends must be non-null
            // for these two types.
            for (User user : friends) {
                if (count == 2) {
                    break;
                }
                fBuilder.append(user.nickname);
                fBuilder.append("、");
                count++;
            }
            fString = fBuilder.toString();
            if (fString.length() > 0) {
                fString = fString.substring(0, fString.length() - 1);
            }
            if (count == 2) {
                fString += "...";
            }
        } else {
            fString = privacyTypes[privacyType];
        }
        privacyTypeTv.setText(fString);
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeTv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ownerSalePresenter being non-null shows that initView ran, and initView creates all ten
        // presenters together, so the others are non-null too.
        if (ownerSalePresenter != null) {
            ownerSalePresenter.detachView();
            topicDataPresenter.detachView();
            commentListPresenter.detachView();
            praisePresenter.detachView();
            likePresenter.detachView();
            favorPresenter.detachView();
            deleteTopicPresenter.detachView();
            topicOperatorPresenter.detachView();
            imPresenter.detachView();
            middleCallPresenter.detachView();
        }
    }

    /**
     * Public so the host can also set it directly; bindSaleDetail passes each newly loaded model
     * to it.
     */
    public ValueConsumer<SaleDetailModel> detailCallback;

    public void setDetailCallback(ValueConsumer<SaleDetailModel> callback) {
        detailCallback = callback;
    }

    /**
     * Fades the host's title bar from transparent to white over the first 132dp of scroll. For
     * example, if 132dp is 396px, a scroll of 198px gives a scale of 0.5 and an alpha of 127. Any
     * scroll past that height keeps the bar fully opaque.
     */
    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            int height = BitmapUtils.dip2px(mContext, 132);
            if (y <= 0) {   //设置标题的背景颜色
                activity.getTitleLayout().setBackgroundColor(Color.argb(0, 144, 151, 166));
            } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，背景颜色透明度渐变
                float scale = (float) y / height;
                float alpha = (255 * scale);
                activity.getTitleLayout().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {    //滑动到banner下面设置普通颜色
                activity.getTitleLayout().setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            // Logs the coordinates on every scroll change.
            Logger.debug("x:" + x + ",y:" + y + ",oldX:" + oldx + "oldy:" + oldy);
        }
    };

    /**
     * Opens the tapped topic's detail by id and finishes this page, so pressing back from the
     * topic does not return here.
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Topic currTopic = (Topic) parent.getAdapter().getItem(position);
            Map<String, Serializable> params3 = new HashMap<String, Serializable>();

            params3.put("id", currTopic.id);

            ToastUtil.startActivity(mContext, params3, TopicCommonDetailActivity.class);

            activity.finish();
        }
    };

    // 经纬度转地址
    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int i) {
            if (result != null) {
                regeocodeResult = result;

                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();

                regeocodeAddress.getRoads();

                regeocodeAddress.getStreetNumber();

                regeocodeAddress.getCrossroads();

                String text = regeocodeAddress.getProvince() + " | " + regeocodeAddress.getDistrict();
                String text2 = result.getRegeocodeAddress().getTownship() + regeocodeAddress.getStreetNumber().getNumber();

                addressInfo1.setText(text + "  " + text2);

                if (configItems != null && !configItems.isEmpty() && configItems.size() == 3) {
                    if (TextUtils.isEmpty(configItems.get(2).content)) {
                        configItems.get(2).content = regeocodeAddress.getProvince();
                        if (ownerSaleAdapter != null) {
                            ownerSaleAdapter.setItems(configItems);
                        }
                    }

                }


            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int i) {
        }
    };

}
