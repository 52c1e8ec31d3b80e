package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.app.CommentEditActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.callback.ValueConsumer;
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
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.channel.ForwardFactory;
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
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;
import com.melvitra.kcwc.view.richeditor.MixedTextImageLayout;
import com.melvitra.kcwc.view.richeditor.SEditorData;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters itself (detail, IM message write, middle call), while the
 * other presenters report to the anonymous view objects held in fields below, so each callback can
 * tell which request finished by which object it arrives on.
 */
public class SaleDetailFragment extends BaseFragment implements CommonImMessageView, MiddleCallView, OwnerSaleDataView {
    private static final int defaultTab = 2;

    protected KPlayCarApp app;
    private SaleDetailActivity activity;
    private MixedTextImageLayout richContentLayout;

    private OwnerSalePresenter salePresenter;
    private TextView titleTv, createTimeTv, viewCountTv, priceTv, callBtn, sendMsgBtn, moreParamBtn;
    private ObservableScrollView scrollView;
    private RelativeLayout sendMsgLayout, callLayout, addressLayout, tagLayout;
    private LinearLayout moreParamLayout;
    private ImageView pictureImg, bigHeaderImg;
    private TextView addressInfoTv, addressDetailTv;
    private GridView paramGridView, playGridView;
    private CommonListAdapter<DataItem> saleAdapter;
    private NestListAdapter<Comment> commentAdapter;
    private NestListAdapter<Comment> replyAdapter;
    private RegeocodeResult regeocodeResult;
    /**
     * threadId is the post id taken from the "temp_key" argument in onResume and sent with every
     * detail, comment, report, delete and message request; applyId is copied from the detail model
     * in bindDetail.
     */
    private int threadId, applyId;
    /**
     * One entry per label in the config_params array, rebuilt on every bindDetail; the first three
     * slots get mileage, purchase date and area, and geocodeListener may later overwrite slot 2.
     */
    private List<DataItem> dataItems = new ArrayList<>();
    /**
     * Last model passed to bindDetail; null until the first load, which is why share, the call and
     * message buttons and the privacy row check it before use.
     */
    private SaleDetailModel saleDetail;
    private LinearLayout applyLayout;
    private RelativeLayout middleLayout, homeLayout;
    private ImageView homeRightIv;
    private TextView exhibitionNameTv, exhibitionHallTv, exhibitionHallHintTv, exhibitionIntervalHintTv,
            exhibitionIntervalTv, exhibitionStartTv, exhibitionEnterTv, exhibitionLeaveTv, exhibitionStopTv;
    private RelativeLayout bottomLayout;
    private CommentListPresenter commentListPresenter;
    private TextView moneyTagTv;
    private MySeekBar progressBar;
    private ArrayList<String> stepValues = new ArrayList<>();
    private StepView stepView;
    private TextView showTimeTv;
    private TextView showLocTv;
    /**
     * Sent as the "title" extra when opening CommentMoreActivity from the ask and comment areas.
     */
    private String threadType = "thread";
    private RelativeLayout commentLayout;
    private RelativeLayout privacyLayout;
    private TextView privacyTypeTv;
    /**
     * Menu labels handed to the share sheet; stays null until bindDetail runs with a non-zero
     * threadStatus and calls updateFavoriteMenu.
     */
    private String[] shareTypes = null;
    TextView commentCountTv;
    private TextView commentBtnTv;
    private RelativeLayout emptyLayout;
    /**
     * Labels read from R.array.privacy_types in initView and indexed by visible - 1 in
     * bindVisibility.
     */
    private String[] privacyTypes;
    /**
     * Left icons for the privacy row, indexed the same way as privacyTypes, so the four entries
     * line up with visible values 1 to 4.
     */
    private int[] visibleIcons = new int[] {R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan,
            R.drawable.icon_simi};

    @Override
    protected void updateData() {
    }

    protected RelativeLayout playerLayout;
    protected AvatarBadgeView avatarView;
    protected ImageView expertImg;
    protected ImageView modelImg;
    protected TextView tagInfoTv;
    protected TextView nicknameTv;
    protected SimpleDraweeView headerImg;
    protected SimpleDraweeView genderImg;
    protected TextView commentBtn;

    protected NestFullListView commentList;
    TextView praisedBtn, shareBtn;
    private TopicDataPresenter topicPresenter;
    private CommentListPresenter commentPresenter, likePresenter;
    private TopicDataPresenter deletePresenter;
    private FavorPresenter favorPresenter;
    private TopicOperatorPresenter operatorPresenter;
    CommonImMessagePresenter imPresenter;
    MiddleCallPresenter middleCallPresenter;
    /**
     * Optional listener set through setCallback; bindDetail hands it every model it binds, before
     * any view is updated.
     */
    public ValueConsumer<SaleDetailModel> dataCallback;

    private TopicOperatorView<DataItem> operatorView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem data) {
            handleReport(data);
        }

        public void handleReport(DataItem data) {
            // count == 0 means the thread has not been reported by this user yet
            if (data.count == 0) {
                Map<String, Serializable> map = new HashMap<>();
                map.put("id", "" + threadId);
                // Reads saleDetail.user, so this path expects the detail to have been bound before
                // a report is requested from the share sheet.
                map.put("title", "@" + saleDetail.user.nick + ": " + saleDetail.title);
                ToastUtil.startActivityWithParams(mContext, map, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(mContext, "您已举报过该帖!");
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
     * Starts the report flow by asking the server whether this user already reported the post; the
     * result arrives in operatorView.handleReport, which decides whether the report screen opens.
     */
    private void checkReport() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", "" + threadId);
        params.put("resource_type", "thread");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        operatorPresenter.isExistReport(params);
    }

    /**
     * 1 when the current user has favorited the post, 0 otherwise; toggleFavorite reads it to
     * choose add or cancel, and updateFavoriteMenu reads it to label the menu entry.
     */
    private int favoriteState = 0;

    /**
     * Favorite results update favoriteState first and then reload the detail, so bindDetail
     * re-runs and redraws the bottom button and menu from the server's isCollect value.
     */
    private FavoriteView favoriteView = new FavoriteView() {

        @Override
        public void addFavoriteSuccess(Object data) {
            favoriteState = 1;
            ToastUtil.showToast(getContext(), "收藏成功");
            salePresenter.loadOwnerSalesDetail("" + threadId, UserUtil.getToken(mContext));
        }

        @Override
        public void cancelFavorite(Object data) {
            favoriteState = 0;
            ToastUtil.showToast(getContext(), "取消收藏");
            salePresenter.loadOwnerSalesDetail("" + threadId, UserUtil.getToken(mContext));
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
     * Called once the delete request succeeds; finishing the host activity closes the detail,
     * since the post it shows no longer exists.
     */
    private TopicDataView<Object> deleteView = new TopicDataView<Object>() {
        @Override
        public void showData(Object data) {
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
     * Sends the same parameter set for both directions and lets favoriteState pick the call; with
     * favoriteState 1 it cancels, with 0 it adds. Reads saleDetail.id and title, so it expects a
     * bound detail.
     */
    private void toggleFavorite() {
        HashMap<String, String> params = new HashMap<>();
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
     * Result lands in deleteView.showData, which toasts and finishes the activity.
     */
    private void deleteThread() {
        HashMap<String, String> params = new HashMap<>();
        params.put("thread_id", "" + threadId);
        params.put("token", UserUtil.getToken(mContext));
        deletePresenter.deleteTopic(params);
    }

    /**
     * Looks up every view, wires click listeners and creates and attaches all presenters; onResume
     * and the click handlers call these presenters, so this setup has to have run before them.
     */
    @Override
    protected void initView() {
        // Casts the host to SaleDetailActivity; the fragment relies on that activity for its title
        // bar, function button and sale page switch.
        activity = ((SaleDetailActivity) getActivity());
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
        addressInfoTv = (TextView) findView(R.id.addressInfo1);
        addressDetailTv = (TextView) findView(R.id.addressInfo2);
        webView = (WebView) findView(R.id.topicWebView);
        sendMsgBtn.setOnClickListener(this);
        callBtn.setOnClickListener(this);
        richContentLayout = (MixedTextImageLayout) findView(R.id.richContentLayout);
        playerLayout = (RelativeLayout) findView(R.id.playerLayout);
        avatarView = (AvatarBadgeView) findView(R.id.com_avatarIv);
        nicknameTv = (TextView) findView(R.id.nickname);
        expertImg = (ImageView) findView(R.id.tagImg1);
        modelImg = (ImageView) findView(R.id.tagImg2);
        tagInfoTv = (TextView) findView(R.id.tagInfo);
        tagLayout = (RelativeLayout) findView(R.id.tagLayout);
        tagLayout.setOnClickListener(this);
        commentList = (NestFullListView) findView(R.id.commentList);

        headerImg = (SimpleDraweeView) findView(R.id.currentTagHeaderImg);
        genderImg = (SimpleDraweeView) findView(R.id.currentGenderImg);
        commentBtn = (TextView) findView(R.id.commentBtn);

        bigHeaderImg = (ImageView) findView(R.id.bigHeaderImg);
        // parameter views
        paramGridView = (GridView) findView(R.id.gridView);
        playGridView = (GridView) findView(R.id.playList);

        // exhibition views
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
        commentBtnTv = (TextView) findView(R.id.btn_comment);
        commentCountTv = (TextView) findView(R.id.tv_comment_count);
        praisedBtn = (TextView) findView(R.id.btn_praised);
        shareBtn = (TextView) findView(R.id.btn_share);
        exhibitionStartTv = (TextView) findView(R.id.exhibitionStartTv);
        exhibitionEnterTv = (TextView) findView(R.id.exhibitionEnterTv);
        exhibitionLeaveTv = (TextView) findView(R.id.exhibitionLeaveTv);
        exhibitionStopTv = (TextView) findView(R.id.exhibitionStopTv);

        playGridView.setOnItemClickListener(itemClickListener);
        praisedBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        privacyLayout = (RelativeLayout) findView(R.id.privacyLayout); // privacy
        bottomLayout = (RelativeLayout) findView(R.id.bottomRl);
        privacyTypeTv = (TextView) findView(R.id.privacyTypeTv); // privacy
        privacyLayout.setOnClickListener(this);

        findView(R.id.list_all).setOnClickListener(this);
        findView(R.id.commentHeaderLayout).setOnClickListener(this);
        findView(R.id.playerHeaderLayout).setOnClickListener(this);

        // Shows the logged-in account's avatar and gender icon, not the poster's; the poster's
        // data is bound later in bindUserInfo.
        loadHeaderImages();
        stepView = (StepView) findView(R.id.show_step);
        showTimeTv = (TextView) findView(R.id.show_time);
        showLocTv = (TextView) findView(R.id.show_loc);

        emptyLayout = (RelativeLayout) findView(R.id.emptyLayout);
        // The host's title-bar function button opens the same share sheet as the bottom share
        // button.
        activity.getFunctionBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share();
            }
        });

        salePresenter = new OwnerSalePresenter();
        salePresenter.attachView(this);

        topicPresenter = new TopicDataPresenter();
        topicPresenter.attachView(topicView);

        // commentListPresenter loads the list for display, commentPresenter handles per-comment
        // praise and likePresenter the post praise; each one reports to a different view object.
        commentListPresenter = new CommentListPresenter();

        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(commentViewListener);
        likePresenter = new CommentListPresenter();
        likePresenter.attachView(praiseViewListener);

        commentListPresenter.attachView(commentView);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        deletePresenter = new TopicDataPresenter();
        deletePresenter.attachView(deleteView);
        operatorPresenter = new TopicOperatorPresenter();
        operatorPresenter.attachView(operatorView);
        imPresenter = new CommonImMessagePresenter();
        imPresenter.attachView(this);
        middleCallPresenter = new MiddleCallPresenter();
        middleCallPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_detail_plus;
    }

    /**
     * Detail responses from OwnerSalePresenter arrive here and are cast to SaleDetailModel before
     * binding.
     */
    @Override
    public void showData(Object data) {
        SaleDetailModel tempData = (SaleDetailModel) data;
        bindDetail(tempData);
    }

    /**
     * Builds the share text from the description: text blocks are joined, and image blocks are
     * collected as 360x360 resized URLs, though only the first cover goes to the share call.
     */
    private void share() {
        if (saleDetail == null) {
            ToastUtil.showToast(mContext, "数据正在加载中...");
            return;
        }

        String title = saleDetail.title;
        StringBuilder stringBuilder = new StringBuilder();
        List<String> images = new ArrayList<>();
        if (saleDetail.goods != null && saleDetail.goods.describe != null && saleDetail.goods.describe.mEditorDatas != null) {
            for (SEditorData editorData : saleDetail.goods.describe.mEditorDatas) {
                String tmpImgPath = editorData.getImageUrl();

                if (!TextUtils.isEmpty(tmpImgPath)) {
                    images.add(ImageUrlUtil.getResizedUrl(tmpImgPath, 360, 360));
                }
                String tmpContent = editorData.getInputStr();
                if (!TextUtils.isEmpty(tmpContent)) {
                    stringBuilder.append(tmpContent);
                }
            }
        }
        // Empty covers give an empty image path rather than null.
        String firstImagePath = ListUtils.isEmpty(saleDetail.covers) ? "" : ImageUrlUtil.getOriginalUrl(saleDetail.covers.get(0));

        String content = stringBuilder.toString();
        // The length is taken before the address fallback, so an empty description shares the
        // whole address untruncated; for example, description "" and address "X Road" gives
        // shareContent "X Road", while a 120-character description is cut to its first 50
        // characters.
        int shareContentLength = content.length();
        if (shareContentLength == 0) {
            content = saleDetail.address;
        }
        String shareContent;
        if (shareContentLength >= 50) {
            shareContent = content.substring(0, 50);
        } else {
            shareContent = content;
        }
        // The board action starts a forward of this post as goods, and shareListener handles the
        // edit, delete, report and favorite entries that shareTypes puts on the sheet.
        ShareFactory.createDefaultShare().setSubShareTargets(getResources().getStringArray(R.array.open_share_type_dynamic2)).setShareTargets(shareTypes)
                .shareLinkWithImageUrl(getActivity(), getAwardForwardUrl(), title, shareContent, firstImagePath,
                        new Object[] {new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                ForwardFactory.newEssayForward().setSource(saleDetail.id, "goods").forward(getActivity());
                            }
                        }, shareListener});
    }

    /**
     * Maps share-sheet menu choices to this fragment's actions; collect and uncollect both call
     * toggleFavorite, which reads favoriteState to pick the request.
     */
    private NoOpActionListener shareListener = new NoOpActionListener() {
        @Override
        public void edit() {
            Map<String, Serializable> map = new HashMap<>();
            map.put("id", threadId);
            ToastUtil.startActivityWithParams(mContext, map, ReleaseSaleActivity.class);
        }

        @Override
        public void delete() {
            deleteThread();
        }

        @Override
        public void report() {
            checkReport();
        }

        @Override
        public void collect() {
            toggleFavorite();
        }

        @Override
        public void uncollect() {
            toggleFavorite();
        }
    };

    /**
     * Runs on every return to the fragment, so comments added in other screens appear when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle extra = getArguments();
        if (extra != null) {
            int id = extra.getInt("temp_key", -1);
            Logger.print("-------IntentId----" + id);
            // The detail and related topics are reloaded only when the argument id differs from
            // the one already loaded; -1 means the argument is missing and nothing is loaded.
            if (id != -1 && id != threadId) {
                this.threadId = id;

                Logger.print("-------mId----" + this.threadId);
                salePresenter.loadOwnerSalesDetail("" + threadId, UserUtil.getToken(mContext));// load detail by id

                topicPresenter.loadPlayerTopics("" + threadId, "2");
            }
            // The comment list reloads on each resume whenever arguments exist, even if the id did
            // not change.
            commentListPresenter.loadCommentList("thread", "" + threadId, "car");
        }
    }

    /**
     * Fills the comment header count, hides or shows the empty view and builds a nested adapter
     * per comment with its praise, report, reply, image and reply-list controls.
     */
    private void bindComments(CommentModel tempData) {
        TextView tv = (TextView) findView(R.id.content);
        tv.setText("(" + tempData.countAll + ")");

        // count drives the badge and the empty state, while countAll is shown in the section
        // header, so the two numbers can differ.
        if (tempData.count == 0) {
            commentCountTv.setVisibility(View.GONE);
        } else {
            commentCountTv.setVisibility(View.VISIBLE);
            commentCountTv.setText("" + tempData.count);
        }
        // Returns before building the adapter, so with no comments the list keeps whatever adapter
        // it had from a previous load.
        if (tempData.count == 0 || tempData.comments == null || tempData.comments.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        commentAdapter = new NestListAdapter<Comment>(R.layout.listview_item_comment, tempData.comments) {

            @Override
            public void bindView(int position, final Comment item, NestViewHolder holder) {
                holder.setText(R.id.nametv, item.senderInfo.nickName);
                holder.setText(R.id.comment_time, DateUtil.formatCommentTime(item.createTime));
                TextView dashTv = (TextView) holder.getView(R.id.dashTv);
                final TextView praiseTv = (TextView) holder.getView(R.id.commnt_good);
                holder.getView(R.id.comment_jubaoTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("id", "" + item.id);
                        map.put("title", "@" + item.senderInfo.nickName + ": ");
                        map.put("module_type", "comment");
                        ToastUtil.startActivityWithParams(mContext, map, TopicReportActivity.class);
                    }
                });
                // Negative or zero praise counts both display as "0"; the same rule is used for
                // the reply count below.
                if (item.fabNum > 0) {
                    praiseTv.setText("" + item.fabNum);
                } else {
                    praiseTv.setText("0");
                }

                // Only values 1 and 0 change the icon; any other isFab leaves the icon the row
                // already had.
                if (item.isFab == 1) {
                    setIconDrawable(mContext, R.drawable.icon_likes, praiseTv);
                } else if (item.isFab == 0) {
                    setIconDrawable(mContext, R.drawable.icon_home_dianzan, praiseTv);
                }

                final TextView replyCountTv = (TextView) holder.getView(R.id.reply_comments_tv);
                if (item.repliesCount > 0) {
                    replyCountTv.setText("" + item.repliesCount);
                } else {
                    replyCountTv.setText("0");
                }
                // A praise goes through commentPresenter; its success callback reloads the whole
                // comment list rather than updating this row in place.
                praiseTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        commentPresenter.executePraise("" + item.id, "comment", v, UserUtil.getToken(mContext));
                    }
                });
                holder.setText(R.id.contentTv, item.content);

                ImageView modelTagImg = (ImageView) holder.getView(R.id.comment_model_tv);
                ImageView darenImg = (ImageView) holder.getView(R.id.comment_popman_tv);

                SimpleDraweeView brandLogo = (SimpleDraweeView) holder.getView(R.id.brandLogo);
                brandLogo.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.senderInfo.brandLogo, 144, 144)));

                ImageView sexIcon = (ImageView) holder.getView(R.id.comment_sexIv);
                LinearLayout sexLayout = (LinearLayout) holder.getView(R.id.comment_sexLayout);
                // Any sex other than 1 gets the female icon and background.
                if (item.senderInfo.sex == 1) {
                    sexIcon.setImageResource(R.drawable.icon_friend_man);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIcon.setImageResource(R.drawable.icon_friend_woman);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg10);
                }

                if (item.senderInfo.isDaren == 1) {
                    darenImg.setVisibility(View.VISIBLE);
                } else {
                    darenImg.setVisibility(View.GONE);
                }
                if (item.senderInfo.is_model == 1) {
                    modelTagImg.setVisibility(View.VISIBLE);
                } else {
                    modelTagImg.setVisibility(View.GONE);
                }

                AvatarBadgeView avatarView = (AvatarBadgeView) holder.getView(R.id.motodetail_avatar_iv);
                avatarView.setAvatarUrl(ImageUrlUtil.getResizedUrl(item.senderInfo.avatar, 144, 144));
                MultiImageView multiImagView = (MultiImageView) holder.getView(R.id.multiImagView);
                List<String> srcImages = item.imgs;
                List<String> bigImages = new ArrayList<>();
                List<String> originalImages = new ArrayList<>();
                List<Image> images = new ArrayList<>();
                // A null image list is treated as empty; each image gets a 540x270 thumbnail for
                // the grid and an original URL for the full-screen viewer, opened at the tapped
                // index.
                for (String temp : srcImages != null ? srcImages : new ArrayList<String>()) {
                    bigImages.add(ImageUrlUtil.getResizedUrl(temp, 540, 270));
                    originalImages.add(ImageUrlUtil.getOriginalUrl(temp));
                    Image image = new Image();
                    image.linkUrl = temp;
                    images.add(image);
                }
                final String[] imgUrls = new String[originalImages.size()];
                originalImages.toArray(imgUrls);

                multiImagView.setList(bigImages);
                multiImagView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int index) {
                        PhotoViewerActivity.startViewerAt(mContext, imgUrls, index);
                    }
                });
                if (srcImages != null && !srcImages.isEmpty()) {
                    multiImagView.setVisibility(View.VISIBLE);
                } else {
                    multiImagView.setVisibility(View.GONE);
                }
                // Tapping the reply count opens the comment editor with the post id and this
                // comment's id as the reply target.
                holder.getView(R.id.reply_comments_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("id", "" + threadId);
                        map.put("id2", "" + item.id);
                        ToastUtil.startActivityWithParams(mContext, map, CommentEditorActivity.class);
                    }
                });
                // Rows are recycled by the nested list, so the background is set on every bind.
                holder.getConvertView().setBackgroundColor(mRes.getColor(R.color.transparent90_white));

                final NestFullListView replyList = (NestFullListView) holder.getView(R.id.listview_item_reply_lv);
                List<Comment> replyComments = item.replies;
                // size is read before the "view all" entry is appended, so the visibility check
                // below ignores that entry; with repliesCount 5 and two replies shown, the list
                // gets a third entry reading view all 5 replies at index 2, while with zero
                // replies it stays hidden even if repliesCount is above zero.
                int size = replyComments.size();
                // append a "view all replies" entry when not all replies are included
                if (item.repliesCount > size) {
                    Comment temp = new Comment();
                    temp.content = "查看全部" + item.repliesCount + "条回复";
                    replyComments.add(temp);
                }
                if (size == 0) {
                    dashTv.setVisibility(View.GONE);
                    replyList.setVisibility(View.GONE);
                } else {
                    dashTv.setVisibility(View.VISIBLE);
                    replyList.setVisibility(View.VISIBLE);
                }
                replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply, replyComments) {
                    @Override
                    public void bindView(int replyPosition, Comment reply, NestViewHolder replyHolder) {
                        TextView contentItem = (TextView) replyHolder.getView(R.id.replytv);
                        // Index 2 is rendered as plain grey text and not through the reply
                        // template; with two real replies this is the appended "view all" entry,
                        // which has no sender or receiver.
                        if (replyPosition == 2) {
                            contentItem.setText(reply.content);
                            contentItem.setTextColor(mRes.getColor(R.color.tv_999999));
                        } else {
                            String temp = mRes.getString(R.string.reply_msg);

                            // Names and content are HTML-escaped before being placed into the
                            // reply_msg template, so characters like < in a reply are shown as
                            // text rather than parsed as markup by Html.fromHtml.
                            String htmlString = String.format(temp, htmlEncode(reply.senderInfo.nickName),
                                    htmlEncode(reply.receiverInfo.nickName), htmlEncode(reply.content));
                            contentItem.setText(Html.fromHtml(htmlString));
                        }
                    }
                };
                replyList.setAdapter(replyAdapter);
                replyList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int index) {
                        // Index 2 and above opens the full reply list for this comment; the first
                        // two rows open the comment editor.
                        if (index >= 2) {
                            Map<String, Serializable> map = new HashMap<>();
                            map.put("id", item.id);
                            ToastUtil.startActivityWithParams(mContext, map, ReplyMoreActivity.class);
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
     * Receives the loaded comment list from commentListPresenter and binds it.
     */
    private CommentListView<CommentModel> commentView = new CommentListView<CommentModel>() {

        @Override
        public void showDatas(CommentModel data) {
            onCommentLoaded(data);
        }

        public void onCommentLoaded(CommentModel data) {
            bindComments(data);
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
     * Keeps null as null so String.format receives it unchanged; otherwise delegates to
     * TextUtils.htmlEncode.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Puts the icon on the left with an 8dp gap to the text; used to switch the comment praise
     * icon.
     */
    public void setIconDrawable(Context context, int res, TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(res), // left icon
                null,
                null,
                null);
        tv.setCompoundDrawablePadding(BitmapUtils.dp2px(context, 8.0F));
    }

    /**
     * Called after a comment praise succeeds; it ignores the returned view and reloads the whole
     * comment list for the post.
     */
    private CommentListView<View> commentViewListener = new CommentListView<View>() {

        @Override
        public void showDatas(View data) {
            reloadComments(data);
        }

        public void reloadComments(View data) {
            commentListPresenter.loadCommentList("thread", "" + threadId, "car");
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
     * After a post praise succeeds, reloads the detail and flips the local isPraise flag and
     * bottom icon; with isPraise 1 the icon switches to the not-praised drawable and the flag
     * becomes 0. The detail reload then runs bindDetail, which sets the same button's icon from
     * isCollect.
     */
    private CommentListView<Object> praiseViewListener = new CommentListView<Object>() {

        @Override
        public void showDatas(Object data) {
            salePresenter.loadOwnerSalesDetail("" + threadId, UserUtil.getToken(mContext));
            if (saleDetail != null) {
                if (saleDetail.isPraise == 1) {
                    praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike2, 0, 0);
                    saleDetail.isPraise = 0;
                } else {
                    praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
                    saleDetail.isPraise = 1;
                }
                // Guarded by the null check above, so the like list only reloads once a detail has
                // been bound.
                commentPresenter.loadLikeList("" + threadId, UserUtil.getToken(mContext));
            }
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
     * Returning true after loadUrl keeps every link click inside this WebView instead of handing
     * it to another app.
     */
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl("http://www.2cto.com/kf/201508/431670.html");
    }

    /**
     * Picks the share-sheet labels: the poster gets one of two owner menus chosen by isGrounding 1
     * or 0, everyone else the general menu; any other isGrounding leaves items null for the owner.
     */
    private void updateFavoriteMenu(int isGrounding) {
        // Non-authors get the general menu; authors get a menu depending on whether the item is on sale.
        String[] items = null;
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            if (isGrounding == 1) {
                items = mRes.getStringArray(R.array.global_navme_values3);
            } else if (isGrounding == 0) {
                items = mRes.getStringArray(R.array.global_navme_values4);
            }
        } else {
            items = mRes.getStringArray(R.array.global_nav_values);
        }

        // Only the first label containing the favorite word is replaced, and the new text follows
        // favoriteState at the moment of the call.
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].contains("收藏")) {
                items[i] = favoriteState == 1 ? "取消收藏" : "收藏";
                break;
            }
        }
        // Stored for share(); a null array is passed through to setShareTargets as is.
        shareTypes = items;
    }

    /**
     * Clears and rebuilds the description area in model order, text before image within each
     * block; images use the original URL. Reads tempdata.goods directly, so goods is expected to
     * be present.
     */
    private void showRichContent(SaleDetailModel tempdata) {
        richContentLayout.removeAllViews();
        if (tempdata.goods.describe == null || tempdata.goods.describe.mEditorDatas == null) {
            return;
        }

        for (SEditorData data : tempdata.goods.describe.mEditorDatas) {
            String textContent = data.getInputStr();
            String imgUrl = data.getImageUrl();

            if (!TextUtils.isEmpty(textContent)) {
                richContentLayout.appendTextView(textContent);
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                richContentLayout.appendImageView(activity, ImageUrlUtil.getOriginalUrl(imgUrl));
            }
        }
    }

    /**
     * Binds a full detail model; runs on the first load and again after each favorite or praise
     * reload, so every step resets views it might have changed before.
     */
    public void bindDetail(final SaleDetailModel tempdata) {
        String[] paramsKeys = mRes.getStringArray(R.array.config_params);
        // Parameter rows are rebuilt from the label array each time, and the contents are filled
        // further down once the model is known.
        dataItems.clear();
        DataItem item = null;
        for (String key : paramsKeys) {
            item = new DataItem();
            item.title = key;
            dataItems.add(item);
        }
        // Stored before any other step so click handlers and later callbacks see the newest model.
        saleDetail = tempdata;
        if (dataCallback != null)
            dataCallback.accept(tempdata);
        // A threadStatus of 0 hides the bottom action bar and skips the menu and favorite icon
        // update, leaving shareTypes and favoriteState from any earlier bind.
        if (tempdata.threadStatus != 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            updateFavoriteMenu(tempdata.goods.isGrounding);

            // isCollect 0 shows the not-favorited icon and any other value the favorited one;
            // favoriteState copies that value so the next toggle sends the matching request.
            int favState = tempdata.isCollect;
            if (favState == 0) {
                praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike2, 0, 0);
            } else {
                praisedBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
            }
            favoriteState = favState;
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // The poster sees the ask area instead of the call and message buttons; the same user-id
        // string comparison is repeated for the menu and the privacy row.
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            askLayout.setVisibility(View.VISIBLE);
            sendMsgLayout.setVisibility(View.GONE);
            callLayout.setVisibility(View.GONE);
        } else {
            askLayout.setVisibility(View.GONE);
            sendMsgLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.VISIBLE);
        }
        address = tempdata.address;

        // Takes the first cover resized to 750x422, or null when there are no covers.
        final String coverUrl = ListUtils.isEmpty(tempdata.covers) ? null : ImageUrlUtil.getResizedUrl(tempdata.covers.get(0), 750, 422);
        Glide.with(this).load(coverUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                int w = resource.getWidth();
                int h = resource.getHeight();
                Log.e("TAG", "width: " + w + "height:" + h);
                // The frame height is fixed at 180dp and only the width varies: a 750x422 cover
                // has w >= h and fills the parent width, while a 300x600 cover satisfies w < 2h
                // and gets a 160dp-wide frame centred in the parent.
                int height = BitmapUtils.dp2px(mContext, 180.0F);

                // landscape covers fill the width, portrait covers get a fixed width
                if (w >= h) {
                    w = RelativeLayout.LayoutParams.MATCH_PARENT;
                } else if (w < h * 2) {
                    w = BitmapUtils.dp2px(mContext, 160.0F);
                    Log.e("TAG", "onResourceReady: " + w);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                bigHeaderImg.setLayoutParams(params);
                // The view is sized from the first bitmap load, and then the same URL is loaded
                // again straight into bigHeaderImg with full disk caching.
                Glide.with(mContext).load(coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(bigHeaderImg);
            }
        });
        titleTv.setText(tempdata.title);
        // Shows a relative time for recent posts and the raw timestamp for older ones; see
        // formatTimeAgo.
        createTimeTv.setText(formatTimeAgo(tempdata.createTime));

        String price = "";

        // goodsType "1" or "4" appends the larger unit, any other type the plain one; for example
        // price 12 with type "1" shows 12 followed by the larger unit.
        if (!TextUtils.equals(tempdata.goods.goodsType, "4") && !TextUtils.equals(tempdata.goods.goodsType, "1")) {
            price = tempdata.goods.price + "元";
        } else {
            price = tempdata.goods.price + "万元";
        }
        // A price of 0 overrides the text above with the negotiable label and clears the currency
        // sign.
        if (tempdata.goods.price == 0) {
            price = "面议";
            moneyTagTv.setText("");
        } else {
            moneyTagTv.setText("¥");
        }
        priceTv.setText(price);
        viewCountTv.setText(
                Html.fromHtml("<font color='#333333'>" + tempdata.viewCount + "</font><font color='#999999'>浏览</font>"));

        showRichContent(tempdata);

        applyId = tempdata.applyId;
        // hasEvent 1 with applyStatus 2 shows the event block with hall, park, time and progress
        // in place of the address row; every other case shows the address row.
        if (tempdata.hasEvent == 1) {
            stepValues.clear();
            String[] step2Texts = mRes.getStringArray(R.array.steps_values);
            for (String temp : step2Texts) {
                stepValues.add(temp);
            }
            // applyStatus 11 and 9 go through the same two visibility settings as the final else
            // branch.
            if (tempdata.event.applyStatus == 2) {
                homeRightIv.setVisibility(View.VISIBLE);
                applyLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);

                exhibitionNameTv.setText(tempdata.event.name);
                // parkIsChange 1 shows both change hints next to the hall and interval values.
                if (tempdata.event.parkIsChange == 1) {
                    exhibitionHallHintTv.setVisibility(View.VISIBLE);
                    exhibitionIntervalHintTv.setVisibility(View.VISIBLE);
                } else {
                    exhibitionHallHintTv.setVisibility(View.GONE);
                    exhibitionIntervalHintTv.setVisibility(View.GONE);
                }
                showLocTv.setText(tempdata.event.hallName + "/" + tempdata.event.parkName);

                exhibitionHallTv.setText(tempdata.event.hallName + "/" + tempdata.event.parkName);
                showTimeTv.setText(tempdata.startTime + "-" + tempdata.endTime);
                exhibitionIntervalTv.setText(tempdata.startTime + "-" + tempdata.endTime);

                // eventStatus selects the step and progress bar; 0 and 1 both show step 1 at 0
                // percent, 2 shows step 2 at 33, 3 shows step 3 at 66, and 4 shows step 4 at 100
                // and swaps the event block back for the address row. Text colours only ever get
                // set to the highlight colour here, so a status that goes backwards on a reload
                // keeps earlier highlights.
                switch (tempdata.eventStatus) {
                    case 0:
                        stepView.setSteps(stepValues, 1);
                        progressBar.setProgress(0);
                        break;
                    case 1:
                        stepView.setSteps(stepValues, 1);
                        progressBar.setProgress(0);
                        exhibitionStartTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        break;
                    case 2:
                        stepView.setSteps(stepValues, 2);
                        exhibitionStartTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(33);
                        break;
                    case 3:
                        stepView.setSteps(stepValues, 3);
                        exhibitionStartTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionLeaveTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(66);
                        break;
                    case 4:
                        stepView.setSteps(stepValues, 4);
                        exhibitionStartTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionEnterTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionLeaveTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        exhibitionStopTv.setTextColor(mRes.getColor(R.color.btn_color1));
                        progressBar.setProgress(100);
                        addressLayout.setVisibility(View.VISIBLE);
                        applyLayout.setVisibility(View.GONE);
                        break;
                    default:
                        progressBar.setProgress(0);
                        break;
                }

                // The listener captures this call's model, so a later bind replaces it with one
                // pointing at the new event id.
                applyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExhibitDetailActivity.start(mContext, tempdata.event.id);
                    }
                });
            } else if (tempdata.event.applyStatus == 11 || tempdata.event.applyStatus == 9) {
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

        // The coordinates stay as strings in the model and are parsed into location for the map
        // preview, navigation and reverse geocoding.
        String lat = tempdata.goods.latitude;
        String lng = tempdata.goods.longitude;
        // fall back to a default position when the item has no coordinates
        if (TextUtils.isEmpty(lat)) {
            lat = "29.001";
        }
        if (TextUtils.isEmpty(lng)) {
            lng = "103.222";
        }
        // Double.parseDouble throws NumberFormatException for non-numeric text, so only empty
        // values are covered by the defaults above.
        location[0] = Double.parseDouble(lat);
        location[1] = Double.parseDouble(lng);

        // The address line starts as area plus address text; with no address, the geocode callback
        // replaces it later.
        addressInfoTv.setText(tempdata.goods.area + "  " + (TextUtil.isNotEmpty(address) ? address : ""));
        // The thread only posts message 0 to locationHandler, so the geocode request itself is
        // started from that handler's thread, which is the one the fragment fields were created
        // on.
        if (!TextUtil.isNotEmpty(address)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    locationHandler.sendEmptyMessage(0);
                }
            }).start();
        }

        // Binds the poster's avatar, badges, tags and post count, and stores the id used by the
        // profile click.
        bindUserInfo(tempdata.user);

        // carBean may be null; seriesId and carId are recorded here, and the label joins brand,
        // series and car names with two spaces, hiding the row when all three are empty.
        final CarBean carBean = tempdata.goods.car;
        seriesId = tempdata.goods.series.id;
        carId = carBean == null ? 0 : carBean.id;
        moreParamBtn.setText(
                (TextUtils.isEmpty(tempdata.goods.brand.name) ? "" : tempdata.goods.brand.name) + "  "
                        + (TextUtils.isEmpty(tempdata.goods.series.name) ? "" : tempdata.goods.series.name) + "  "
                        + (carBean == null || TextUtils.isEmpty(carBean.name) ? "" : carBean.name)
        );
        if (TextUtils.isEmpty(moreParamBtn.getText().toString().trim())) {
            moreParamLayout.setVisibility(View.GONE);
        }
        // index matches the position in dataItems, which follows the config_params order; slots
        // beyond 2 keep a null content.
        int index = 0;
        for (DataItem entity : dataItems) {
            switch (index) {
                case 0:
                    // Mileage is shown with the ten-thousand-kilometre unit, and buyMonth 0 shows
                    // only the year; for example buyYear 2015 with buyMonth 3 shows 2015 years 3
                    // months in the local units.
                    entity.content = tempdata.goods.roadHaul + "万公里";
                    break;
                case 1:
                    if (tempdata.goods.buyMonth == 0) {
                        entity.content = tempdata.goods.buyYear + "年";
                    } else {
                        entity.content = tempdata.goods.buyYear + "年" + tempdata.goods.buyMonth + "月";
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(tempdata.goods.area)) {
                        // Area text containing "|" is cut at its first bar, so "A|B" shows "A".
                        entity.content = (!TextUtils.isEmpty(tempdata.goods.area) && tempdata.goods.area.contains("|")) ? tempdata.goods.area.split("\\|")[0] : tempdata.goods.area;
                    } else {
                        // regeocodeResult is set only by geocodeListener, so it exists on a rebind
                        // after a reverse geocode has finished; on the first bind without area the
                        // slot shows the unknown label until the callback fills it.
                        if (regeocodeResult != null) {
                            entity.content = regeocodeResult.getRegeocodeAddress().getProvince();
                        } else {
                            entity.content = "未知";
                        }
                    }
                    break;
                default:
                    break;
            }
            index++;
        }
        moreParamBtn.setVisibility(View.VISIBLE);
        moreParamBtn.setOnClickListener(this);
        // A new adapter is created on every bind over the same dataItems list, which
        // geocodeListener later updates through setItems.
        saleAdapter = new CommonListAdapter<DataItem>(mContext, dataItems,
                R.layout.item_onwer_sale_settings) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, DataItem item) {
                holder.setText(R.id.item_owner_key, item.title);
                holder.setText(R.id.item_owner_value, item.content);
            }
        };
        paramGridView.setAdapter(saleAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(paramGridView, 2);
        // Only the poster sees the privacy row, and bindVisibility is called for that case alone.
        if (("" + saleDetail.user.userId).equals(UserUtil.getUserIdString(getContext()))) {
            privacyLayout.setVisibility(View.VISIBLE);
            bindVisibility(saleDetail);
        } else {
            privacyLayout.setVisibility(View.GONE);
        }

        AnalyticsEvents.trackEvent(mContext, "TGF_SecondCarDetailLoad");
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label from the whole-second
     * difference to now: zero or negative (a future time) gives "just now", under 60 seconds gives
     * seconds, under an hour minutes, under a day hours, and anything older returns the input
     * unchanged. For example a 90-second gap gives "1 minute ago" and a 7200-second gap "2 hours
     * ago", in the local wording.
     */
    public String formatTimeAgo(String msg) {
        Calendar now = Calendar.getInstance();

        now.get(Calendar.DATE);

        // Now is read before the same Calendar is reset to the parsed time, so both values come
        // from one instance.
        long timenow = now.getTimeInMillis();

        now.setTime(DateUtil.parseDate(msg, "yyyy-MM-dd HH:mm:ss"));

        long time = now.getTimeInMillis();

        // elapsed time in seconds
        long result = (timenow - time) / 1000;

        StringBuffer stringBuffer = new StringBuffer();
        if (result <= 0)
            stringBuffer.append("刚刚");
        else if ((result > 0) && (result < 60)) {
            stringBuffer.append(result);
            stringBuffer.append("秒前");
        } else if ((result >= 60) && (result < 3600)) {
            // Integer division truncates, so 119 seconds still reads as 1 minute.
            stringBuffer.append(result / 60);
            stringBuffer.append("分钟前");
        } else if ((result >= 3600) && (result < 24 * 3600)) {
            stringBuffer.append(result / 3600);
            stringBuffer.append("小时前");
        } else
            stringBuffer = stringBuffer.append(msg);

        return stringBuffer.toString();
    }

    /**
     * Receives related topics from topicPresenter; loading and error hooks do nothing.
     */
    private TopicDataView<List<Topic>> topicView = new TopicDataView<List<Topic>>() {

        @Override
        public void showData(List<Topic> data) {
            onTopicsLoaded(data);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        public void onTopicsLoaded(List<Topic> data) {
            bindTopics(data);
        }
    };

    /**
     * Maps the scroll offset to the title bar opacity over the first 132dp; with 132dp equal to
     * 396 px, a scroll of 198 px gives s = 0.5 and alpha 127 on a white background.
     */
    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {

        @Override
        public void onScrollChanged(ObservableScrollView v, int l, int t, int oldl, int oldt) {
            // fade in the title bar background while scrolling down
            int maxAlphaHeight = BitmapUtils.dp2px(mContext, 132.0F);
            if (t <= 0) {
                // At the top the colour is fully transparent, so its RGB part has no visible
                // effect.
                activity.getTitleLayout().setBackgroundColor(Color.argb(0, 144, 151, 166));
            } else if (t > 0 && t <= maxAlphaHeight) {
                float s = (float) t / maxAlphaHeight;
                activity.getTitleLayout().setBackgroundColor(Color.argb((int) (s * 255), 255, 255, 255));
            } else {
                activity.getTitleLayout().setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            Logger.debug("x:" + l + ",y:" + t + ",oldX:" + oldl + "oldy:" + oldt);
        }
    };

    /**
     * The fragment's own view hooks ignore loading and error states, so detail, message and
     * middle-call requests show no indicator from here.
     */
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

    /**
     * Uses the locally stored account; with no account, neither image is set. An empty avatar
     * falls back to the default picture matching the stored sex, and sex 1 picks the male images.
     */
    private void loadHeaderImages() {
        Account account = UserUtil.getAccount(mContext);
        if (account != null) {

            if (TextUtil.isNotEmpty(account.userInfo.avatar)) {
                headerImg.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(account.userInfo.avatar, 144, 144)));
            } else {
                if (account.userInfo.sex == 1) {
                    headerImg.setImageResource(R.drawable.icon_default_man);
                } else {
                    headerImg.setImageResource(R.drawable.icon_default_woman);
                }
            }
            if (account.userInfo.sex == 1) {
                genderImg.setImageResource(R.drawable.icon_men);
            } else {
                genderImg.setImageResource(R.drawable.icon_women);
            }
        }
    }

    /**
     * Poster id stored by bindUserInfo for the profile click; -1 until a detail has been bound.
     */
    private int userId = -1;

    /**
     * VIP badges are applied only when the avatar URL is not empty; isVip 0 hides the badge, 1 to
     * 3 pick a colour, and other values leave the badge as it was.
     */
    private void bindUserInfo(Account.UserInfo user) {
        userId = user.userId;
        if (TextUtil.isNotEmpty(user.avatar)) {
            avatarView.setAvatarUrl(user.avatar);
            if (user.isVip == 0) {
                avatarView.hideGender();
            } else if (user.isVip == 1) {
                avatarView.showVipOrange();
            } else if (user.isVip == 2) {
                avatarView.showVipBlue();
            } else if (user.isVip == 3) {
                avatarView.showVipRed();
            }
        }
        nicknameTv.setText(user.nick);
        // INVISIBLE keeps the tag space reserved, so the nickname row does not shift between
        // posters.
        if (user.isExpert == 1) {
            expertImg.setVisibility(View.VISIBLE);
        } else {
            expertImg.setVisibility(View.INVISIBLE);
        }
        if (user.is_model == 1) {
            modelImg.setVisibility(View.VISIBLE);
        } else {
            modelImg.setVisibility(View.INVISIBLE);
        }
        // counter info
        String tagInfo = mRes.getString(R.string.user_topic_tag);
        // The post count is inserted as a string into the user_topic_tag template.
        String tagInfoEffect = String.format(tagInfo, "" + user.count);
        tagInfoTv.setText(tagInfoEffect);
    }

    /**
     * A non-empty list replaces the grid adapter and sizes the grid to its rows; an empty one
     * hides the section. data must not be null.
     */
    private void bindTopics(List<Topic> data) {
        if (data.size() != 0) {
            playerLayout.setVisibility(View.VISIBLE);
            CommonListAdapter<Topic> topicAdapter = new CommonListAdapter<Topic>(mContext, data,
                    R.layout.player_grid_item) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, Topic item) {
                    holder.setImageUrl(R.id.img, ImageUrlUtil.getResizedUrl(item.cover, 360, 360));
                    holder.setText(R.id.title, item.title);
                }
            };
            playGridView.setAdapter(topicAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(playGridView, 3);
            return;
        }
        playerLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the tapped topic's detail and finishes this activity, so the back key does not return
     * to this post.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Topic item = (Topic) parent.getAdapter().getItem(position);
            Map<String, Serializable> map = new HashMap<>();
            map.put("id", item.id);
            ToastUtil.startActivityWithParams(mContext, map, TopicCommonDetailActivity.class);

            activity.finish();
        }
    };

    /**
     * Central click handler for every view registered with this fragment; several branches read
     * saleDetail and location, so they expect a bound detail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tagLayout:
                Intent intent = new Intent();
                intent.putExtra("id", userId);
                intent.setClass(mContext, UserPageActivity.class);
                startActivity(intent);
                break;
            // Ask area and comment bar open the same screen with the post type, id and owner id;
            // they do nothing when the user is not logged in.
            case R.id.askRl:
                if (UserUtil.isLogin(mContext)) {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("title", threadType);
                    map.put("id", saleDetail.id);
                    map.put("thread_owner_id", saleDetail.user.id);
                    ToastUtil.startActivityWithParams(mContext, map, CommentMoreActivity.class);
                }
                break;
            case R.id.playerHeaderLayout:
                // Stores index 3 in app-wide storage before the main screen starts, for that
                // screen to read along with the action.
                KPlayCarApp.putValue("index", 3);
                MainActivity.startWithAction(getActivity(), "kcwc_action_to_main_car_discoveer");
                break;

            case R.id.commentHeaderLayout:
                if (UserUtil.isLogin(mContext)) {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("id", "" + threadId);
                    ToastUtil.startActivityWithParams(mContext, map, CommentEditorActivity.class);
                }
                break;
            case R.id.layout_comment:
                if (UserUtil.isLogin(mContext)) {
                    Map<String, Serializable> map = new HashMap<>();
                    map.put("title", threadType);
                    map.put("id", saleDetail.id);
                    map.put("thread_owner_id", saleDetail.user.id);
                    ToastUtil.startActivityWithParams(mContext, map, CommentMoreActivity.class);
                }
                break;
            // The bottom praised button toggles the favorite rather than calling the praise
            // presenter.
            case R.id.btn_praised:
                if (UserUtil.isLogin(mContext)) {
                    toggleFavorite();
                }
                break;
            case R.id.btn_share:
                share();
                break;
            // Sends the parsed or default coordinates as strings plus the raw address to the
            // preview screen.
            case R.id.addressLayout:
                Map<String, Serializable> map = new HashMap<>();
                map.put("lat", "" + location[0]);
                map.put("lng", "" + location[1]);
                map.put("data", "");
                map.put("data2", address);
                ToastUtil.startActivityWithParams(mContext, map, LocationPreviewActivity.class);
                break;

            // Both navigation branches pass the same coordinate strings; a URISyntaxException is
            // only printed.
            case R.id.aMap:
                try {
                    ImageUrlUtil.openAMapNavigation(activity, ("" + location[0]), ("" + location[1]));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.baiduMap:
                try {
                    ImageUrlUtil.openBaiduMapNavigation(activity, ("" + location[0]), ("" + location[1]));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            // Dials the phone number stored on the goods directly; nothing happens until the
            // detail is loaded.
            case R.id.callBtn:
                if (saleDetail == null) {
                    return;
                }
                phone = saleDetail.goods.phone;
                PhoneUtil2.callPhone(mContext, phone);
                break;
            case R.id.sendMsgBtn:
                if (saleDetail == null) {
                    return;
                }
                if (!UserUtil.isLogin(mContext)) {
                    return;
                }
                // Writes an IM record for this post first; showWriteSuccess opens the chat after
                // the server accepts it.
                ImRecordSender imRecordSender = new ImRecordSender().setScene("sell")
                        .setModel("goods")
                        .setType("4")
                        .setContent("")
                        .setReceiverId("" + saleDetail.user.userId)
                        .setSourceId("" + threadId)
                        .setToken(UserUtil.getToken(mContext))
                        .setTime("" + System.currentTimeMillis());
                imPresenter.postImMessage(imRecordSender.build(), 0);
                break;
            case R.id.moreParamBtn:
                // Opens the configuration comparison only for a known car; a missing car or car id
                // 0 shows an error toast instead.
                if (saleDetail != null && saleDetail.goods != null && saleDetail.goods.car != null && saleDetail.goods.car.id != 0) {
                    HashMap<String, Serializable> params = new HashMap<>();
                    params.put("ids", String.valueOf(saleDetail.goods.car.id));
                    params.put("title", "参数配置");
                    ToastUtil.startActivityWithParams(mContext, params, OwnerContrastGoListActivity.class);
                } else {
                    ToastUtil.showToast(getContext(), "数据有误");
                    return;
                }
                break;
            // Asks the host activity to switch to its sale page 1.
            case R.id.list_all:
                ((SaleDetailActivity) getActivity()).showSalePage(1);
                break;
            case R.id.privacyLayout:
                if (saleDetail == null)
                    return;
                // Only visible values 2 and 3, the friend-based modes, have a list of friends to
                // show.
                if (saleDetail.visible == 2 || saleDetail.visible == 3) {
                    Intent intent2 = new Intent();
                    intent2.putParcelableArrayListExtra("friends_data", saleDetail.visibleFriends);
                    intent2.putExtra("privacy_type", saleDetail.visible);
                    intent2.setClass(mContext, FriendsVisibleListActivity.class);
                    startActivity(intent2);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Dials the number returned by the middle-call binding.
     */
    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean data) {
        PhoneUtil2.callPhone(mContext, data.SecretNo);
    }

    @Override
    public void getMiddleCallFail(String code, String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showReadMessageList(List<NewMsgBean> list) {

    }

    /**
     * Success of the message write from sendMsgBtn; rechecks the detail and login before opening
     * the chat with the poster and this post's id.
     */
    @Override
    public void showWriteSuccess(WriteImRecordModel data, int action) {
        if (saleDetail == null) {
            return;
        }
        if (!UserUtil.isLogin(mContext)) {
            return;
        }
        PrivateMsgActivity.startChatWithThread(mContext, "" + saleDetail.user.userId, "1", "" + threadId);
    }

    @Override
    public void showBlacking(String data, int action) {

    }

    /**
     * Runs the reverse geocode for the current location; bindDetail triggers it through message 0
     * when the post has no address.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GeocodeUtil.regeocode(mContext, location, geocodeListener);
        }
    };

    /**
     * Results of the reverse geocode; a null result changes nothing, and forward geocode results
     * are ignored.
     */
    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            if (result != null) {
                regeocodeResult = result;
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                regeocodeAddress.getRoads();
                regeocodeAddress.getStreetNumber();
                regeocodeAddress.getCrossroads();
                // The address line becomes "province | district" followed by township and street
                // number.
                String area = regeocodeAddress.getProvince() + " | " + regeocodeAddress.getDistrict();
                String address2 = result.getRegeocodeAddress().getTownship()
                        + regeocodeAddress.getStreetNumber().getNumber();
                addressInfoTv.setText(area + "  " + address2);
                // fill in the missing area parameter with the resolved province
                if (dataItems != null && !dataItems.isEmpty()) {
                    // Writes the resolved province into the third parameter slot only when there
                    // are exactly three items and that slot is still empty or "未知".
                    if (dataItems.size() == 3 && (TextUtils.isEmpty(dataItems.get(2).content) || "未知".equals(dataItems.get(2).content))) {
                        // Updating the adapter's items redraws the grid with the province in the
                        // area slot.
                        dataItems.get(2).content = regeocodeAddress.getProvince();
                        if (saleAdapter != null) {
                            saleAdapter.setItems(dataItems);
                        }
                    }
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geoCodeResult, int rCode) {
        }
    };

    /**
     * Coordinates in the order latitude, longitude, filled by bindDetail and read by the map and
     * geocode paths.
     */
    private double[] location = new double[2];

    /**
     * Last number dialled from the call button; overwritten on each tap.
     */
    private String phone = "";

    private int seriesId = 0;
    private int carId;
    private WebView webView;
    /**
     * Address text from the last bound model; also passed to the location preview.
     */
    private String address = "";
    private RelativeLayout askLayout;

    /**
     * Fills the privacy row for the poster: visible 2 or 3 list up to two friend names, other
     * values show the matching label, and the icon comes from the same index. visible must be 1 to
     * 4, since both array lookups use visible - 1.
     */
    private void bindVisibility(SaleDetailModel order) {

        int privacyType = order.visible - 1;
        List<User> visibleFriends = order.visibleFriends;

        String tempContent = null;
        if (privacyType == 1 || privacyType == 2) {
            // show up to two friend names
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (User user : visibleFriends) {
                // The loop stops after two names, so with friends A, B and C the text becomes
                // "A、B..." and with only A it is "A".
                if (count == 2) {
                    break;
                }
                builder.append(user.nickname);
                builder.append("、");
                count++;
            }
            tempContent = builder.toString();
            // Strips the separator appended after the last name.
            if (tempContent.length() > 0) {
                tempContent = tempContent.substring(0, tempContent.length() - 1);
            }
            // The ellipsis is added whenever two names were taken, including when the list has
            // exactly two.
            if (count == 2) {
                tempContent = tempContent + "...";
            }
        } else {
            tempContent = privacyTypes[privacyType];
        }

        privacyTypeTv.setText(tempContent);

        ViewUtil.canvasTextDrawLeft(mContext, visibleIcons[privacyType], privacyTypeTv);
    }

    /**
     * Detaches the detail presenter when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (salePresenter != null) {
            salePresenter.detachView();
        }
    }

    /**
     * Same as assigning dataCallback directly; the listener is called from bindDetail with each
     * new model.
     */
    public void setCallback(ValueConsumer<SaleDetailModel> listener) {
        dataCallback = listener;
    }

}
