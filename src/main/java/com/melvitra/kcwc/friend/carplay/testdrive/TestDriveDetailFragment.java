/*
 * Shows the detail page of one test-drive gathering and handles the actions taken on it.
 * reloadDetail asks TestDriveDetailPresenter for the record named by the "id" argument.
 * showTestDriveDetail then fills the header, the status and sign-up bars, the car list, the
 * publisher card, the applicant grid, the honor list and the privacy line, rebuilds the more-menu,
 * and starts the comment and like-list requests. Each other presenter reports to its own anonymous
 * view object. Most success paths show a toast and call reloadDetail, so the page is redrawn from
 * fresh server data. The host must be a TestDriveDetailActivity, which supplies the function
 * button and the title bar.
 */
package com.melvitra.kcwc.friend.carplay.testdrive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.FoundListBean;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TestDriveDetailModel;
import com.melvitra.kcwc.mvp.model.TestDriveDetailModel.ApplyList;
import com.melvitra.kcwc.mvp.model.TestDriveDetailModel.HonorInfo;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.CancelSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.FoundListPresenter;
import com.melvitra.kcwc.mvp.presenter.SignUpSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.TestDriveDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.CancelSelfDriveView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.FoundListView;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.mvp.view.TestDriveDetailView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.FriendsVisibleListActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardEssayActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.IconMapUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.richeditor.MixedTextImageLayout;
import com.melvitra.kcwc.view.window.SignUpPlusPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Serves as its own TestDriveDetailView and as the RadioGroup listener that swaps the comment and
 * like tabs. Views registered with setOnClickListener(this) are routed to onClick below.
 */
public class TestDriveDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,TestDriveDetailView {

    private RelativeLayout testDriveRl;
    private LinearLayout   testDriveLl;
    private FlowLayout     topicTagFl;
    private TextView       addressTv  ;
    private TextView       distanceTv ;
    private LinearLayout   publishLl;
    private SimpleDraweeView       publishPeopleSdv  ;
    private SimpleDraweeView       vipSdv            ;
    private ImageView              sexIv             ;
    private TextView               ageTv             ;
    private TextView               publishNumTv      ;
    private LinearLayout           joinLl            ;
    private TextView               joinNumTv         ;
    private RecyclerView           joinRv       ;         
    private LinearLayout           honorLl     ;
    private RecyclerView           honorRv                ;
    private RadioGroup             commentRg    ;
    private RadioButton commentRb;
    private RadioButton likeRb;
    private RelativeLayout reservedLayout;
    private SimpleDraweeView       reservedSdv   ;
    private RelativeLayout         signUpRl      ;
    private RelativeLayout         askRl         ;
    private ImageView              signUpIv      ;
    private TextView               signUpTv      ;
    private RelativeLayout         commentLayout ;
    protected KPlayCarApp          carApp;

    /**
     * Record id read once from the arguments and sent with every detail request. testDriveId is
     * instead copied from each loaded model and used by the comment, like, sign-up, cancel and
     * edit requests.
     */
    private int                    argId ;


    /**
     * Server status code of the gathering. showTestDriveDetail maps 0 to 4 onto cancelled, signing
     * up, sign-up closed, in progress and ended, and buildMoreMenu uses the same codes to decide
     * whether cancel and edit are offered.
     */
    private int activityStatus;
    private TestDriveDetailActivity testDriveActivity;
    /**
     * Copied from each loaded model. When the sign-up bar reads 我要报名, 0 opens the sign-up popup
     * and 1 only shows a cannot-join toast.
     */
    private int isActivity;

    private ImageView commentIv;
    private ImageView likeIv;
    private ImageView shareIv;
    private TextView commentNumTv;
    /**
     * Request code for the address picker started from the sign-up popup. onActivityResult acts
     * only on results that carry this code.
     */
    private static int selectAddressRequestCode = 123;
    private static final int SPAN_COUNT = 2;
    /**
     * Both adapters are bound to applyList and honorList. showTestDriveDetail clears and refills
     * those same list objects in place, so the adapters never need to be replaced.
     */
    private CommonAdapter<ApplyList> applyAdapter;
    private CommonAdapter<TestDriveDetailModel.HonorInfo> honorAdapter;
    /**
     * Stays null until the first comment list arrives, and is rebuilt on every later arrival.
     * Until then, checking the comment tab does nothing.
     */
    private CommentFrag commentFrag;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Created on the first like-list response and afterwards only handed the new list. It reaches
     * the screen only when the like tab is checked.
     */
    private DianzanFrag likeFrag;
    /**
     * Three separate CommentListPresenter instances, each attached to a different view object: the
     * comment list, the like list, and the like/unlike action.
     */
    private CommentListPresenter commentPresenter;
    private CommentListPresenter likeListPresenter;
    private CommentListPresenter praisePresenter;
    private TopicOperatorPresenter topicOperatorPresenter;
    private FavorPresenter      favorPresenter;
    private CancelSelfDrivePresenter cancelSelfDrivePresenter;
    private SignUpSelfDrivePresenter signUpSelfDrivePresenter;
    private FoundListPresenter foundListPresenter;
    private  TestDriveDetailPresenter testDrivePresenter;
    /**
     * Built lazily on the first sign-up tap and reused afterwards, so the phone and address typed
     * earlier stay in it.
     */
    private SignUpPlusPopupWindow signUpPopup;
    private TestDriveDetailModel testDriveDetail;
    private int testDriveId;
    /**
     * Receives every loaded model, before any view on this page is filled from it.
     */
    public ValueConsumer<TestDriveDetailModel> detailCallback;


    private RelativeLayout privacyLayout;
    private RelativeLayout extraLayout;

    private LinearLayout privacyLl;
    private TextView     privacyTypeTv;
    /**
     * Labels from R.array.privacy_types, indexed by visible minus one in showPrivacy.
     */
    private String[]     privacyTypes;
    private ObservableScrollView scrollView   ;
    private SimpleDraweeView     coverSdv     ;
    private ImageView            digestIv     ;
    private FlowLayout           tagLl        ;
    private TextView             dayTv        ;
    private TextView             titleTv      ;
    private TextView             timeTv       ;
    private TextView             readNumTv    ;
    private TextView             statusTv     ;
    private TextView             dateRangeTv  ;
    private TextView             priceTv      ;
    private TextView             companyTv    ;
    private RelativeLayout       companyRl    ;
    private NestedWebView        webView      ;
    private MixedTextImageLayout richContentLayout;

    /**
     * The order follows the model's visible values 1 to 4. showPrivacy indexes this array with
     * visible minus one, so a new privacy type needs an entry here and in privacyTypes.
     */
    private int[] privacyIcons = new int[]{
            R.drawable.icon_gongkai, // 公开
            R.drawable.icon_bufen, // 部分可见
            R.drawable.icon_bukan, // 不可见
            R.drawable.icon_simi}; // 私密

    private List<ApplyList> applyList = new ArrayList<>();
    private List<TestDriveDetailModel.HonorInfo> honorList = new ArrayList<>();
    /**
     * Null until the first detail load, so the function button does nothing before then. It is
     * rebuilt on every load because its entries depend on status, ownership and favorite state.
     */
    private MorePopupWindow morePopup = null;
    private List<MorePopupwindowBean> morePopupItems = new ArrayList<>();

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_drive_detail;
    }

    @Override
    protected void initView() {
        // Throws if the fragment was created without arguments. A missing "id" key yields 0.
        argId = getArguments().getInt("id");
        // The child manager hosts the comment and like fragments inside R.id.frameLayout.
        fragmentManager = getChildFragmentManager();

        privacyTypes=mRes.getStringArray(R.array.privacy_types);
        privacyLayout = (RelativeLayout) findView(R.id.privacyLayout) ;
        privacyLl  = (LinearLayout) findView(R.id.privacyLl);
        privacyTypeTv  = (TextView) findView(R.id.privacyTypeTv);
        privacyLayout.setOnClickListener(this);

        // The cast fails unless the host is a TestDriveDetailActivity. The host's function button
        // and title bar are used later in this method and in scrollListener.
        testDriveActivity = (TestDriveDetailActivity) getActivity();
        carApp = (KPlayCarApp) getActivity().getApplication();
        /*
        以下是初始化界面的控件
         */
        scrollView =(ObservableScrollView) findView(R.id.scrollView) ;
        digestIv =(ImageView) findView(R.id.digestIv) ;
        coverSdv=  (SimpleDraweeView) findView(R.id.coverSdv)    ;
        tagLl=  (FlowLayout) findView(R.id.tagLl)             ;
        dayTv=  (TextView  ) findView(R.id.dayTv)                ;
        titleTv=  (TextView) findView(R.id.titleTv)              ;
        timeTv=  (TextView ) findView(R.id.timeTv)               ;
        readNumTv=  (TextView) findView(R.id.readNumTv)          ;
        statusTv=  (TextView ) findView(R.id.statusTv)           ;
        dateRangeTv=  (TextView ) findView(R.id.dateRangeTv)     ;
        priceTv=  (TextView ) findView(R.id.priceTv)             ;
        companyTv=  (TextView) findView(R.id.companyTv)          ;
        companyRl=  (RelativeLayout) findView(R.id.companyRl)    ;
        webView=  (NestedWebView) findView(R.id.webView)         ;
        richContentLayout =(MixedTextImageLayout) findView(R.id.richContentLayout) ;


        testDriveLl=  (LinearLayout ) findView(R.id.testDriveLl);
        testDriveRl=  (RelativeLayout   ) findView(R.id.testDriveRl)         ;
        topicTagFl=  (FlowLayout     ) findView(R.id.topicTagFl)             ;
        addressTv=     (TextView     ) findView(R.id.addressTv2)                ;
        distanceTv=    (TextView     ) findView(R.id.distanceTv)                ;
        publishLl=   (LinearLayout   ) findView(R.id.publishLl)        ;
        publishPeopleSdv=    (SimpleDraweeView     ) findView(R.id.publishPeopleSdv)          ;
        vipSdv=      (SimpleDraweeView     ) findView(R.id.vipSdv)              ;
        sexIv=         (ImageView      ) findView(R.id.sexIv)                 ;
        ageTv=         (TextView     ) findView(R.id.ageTv)                     ;
        publishNumTv=  (TextView     ) findView(R.id.publishNumTv)              ;
        joinLl=   (LinearLayout       ) findView(R.id.joinLl)                   ;
        joinNumTv=     (TextView     ) findView(R.id.joinNumTv)                 ;
        joinRv=       (RecyclerView        ) findView(R.id.joinRv)              ;
        honorLl=   (LinearLayout    ) findView(R.id.honorLl)                    ;
        honorRv=       (RecyclerView        ) findView(R.id.honorRv)             ;
        commentRg=        (RadioGroup        ) findView(R.id.commentRg)         ;
        commentRb=  (RadioButton  ) findView(R.id.commentRb);
        likeRb=  (RadioButton  ) findView(R.id.likeRb);
        signUpRl=  (RelativeLayout  ) findView(R.id.signUpRl)                 ;
        askRl=      (RelativeLayout   ) findView(R.id.askRl)                  ;
        signUpIv=   (ImageView     ) findView(R.id.signUpIv)                   ;
        signUpTv=   (TextView   ) findView(R.id.signUpTv)                      ;
        commentLayout=               (RelativeLayout     ) findView(R.id.commentLayout);
        commentIv=    (ImageView         ) findView(R.id.commentIv)             ;
        commentNumTv=     (TextView      ) findView(R.id.commentNumTv)         ;
        likeIv=  (ImageView          ) findView(R.id.likeIv);
        shareIv=    (ImageView         ) findView(R.id.shareIv);


        // The grids are set up empty here and filled by showTestDriveDetail.
        initJoinList();
        initHonorList();

        addressTv.setOnClickListener(this);
        joinLl.setOnClickListener(this);
        companyRl.setOnClickListener(this);

        /*
         * 用户资料页的面
         *
         */
        publishLl.setOnClickListener(this);


        signUpRl.setOnClickListener(this);
        askRl.setOnClickListener(this);
        commentRg.setOnCheckedChangeListener(this);
        commentLayout.setOnClickListener(this);
        likeIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);

        // The button lives in the host's title bar, and the menu drops down anchored to it.
        final FunctionView functionButton = testDriveActivity.getFunctionButton();
        functionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePopup != null)
                {
                    morePopup.toggleDropDown(functionButton);
                }
            }
        });

        // Each presenter attached below is detached in onDestroyView.
        testDrivePresenter = new TestDriveDetailPresenter();
        testDrivePresenter.attachView(this);
        //2.初始化评论列表
        commentPresenter = new CommentListPresenter();
        // The view objects passed here are instance-field initializers declared further down. Java
        // runs these during construction, so they are already non-null when initView attaches
        // them.
        commentPresenter.attachView(commentView);
        //3.初始化点赞列表
        likeListPresenter = new CommentListPresenter();
        likeListPresenter.attachView(likeListView);
        //点赞
        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(likeView);

        //4.初始化举报数据
        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicReportView);
        //收藏
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);
        //5.初始化取消活动的presenter
        foundListPresenter = new FoundListPresenter();
        foundListPresenter.attachView(foundListView);


        //取消报名
        cancelSelfDrivePresenter = new CancelSelfDrivePresenter();
        cancelSelfDrivePresenter.attachView(cancelSignUpView);

        //create the signUpSelfDrivePresenter and inject view
        signUpSelfDrivePresenter = new SignUpSelfDrivePresenter();
        signUpSelfDrivePresenter.attachView(signUpView);

    }

    private void initHonorList() {
        honorRv.setHasFixedSize(true);
        honorRv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));

        // Icon code 1 shows the prize image and 2 the like image.
        honorAdapter = new CommonAdapter<HonorInfo>(mContext, R.layout.honor_item, honorList) {
            @Override
            public void convert(ViewHolder holder, HonorInfo item) {
                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                TextView bonusPointTv = (TextView) holder.findView(R.id.bonusPointTv);
                if (item.icon == 1) {
                    holder.setImageResource2(R.id.icon, R.drawable.icon_prize4);
                } else if (item.icon == 2) {
                    holder.setImageResource2(R.id.icon, R.drawable.icon_like4);
                }

                titleTv.setText(item.text);
                // When a tag is present, the substr part of the text is styled as a link in
                // text_color73 by ViewUtil.link.
                if (!TextUtils.isEmpty(item.tag)) {
                    ViewUtil.link(item.substr, titleTv, new TextLinkUtil.LinkClickListener() {
                        @Override
                        public void onLinkClick(Object item, String url) {

                        }
                    }, TestDriveDetailFragment.this.mRes.getColor(R.color.text_color73), true);
                }

                // Points carry the suffix 分, so an integral of 20 shows as "20分".
                bonusPointTv.setText(item.integral + "分");
            }
        };
        honorRv.setAdapter(honorAdapter);
    }

    private void initJoinList() {
        joinRv.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls together with the page instead of on its
        // own.
        joinRv.setNestedScrollingEnabled(false);

        // Five columns, so 12 applicants fill three rows of 5, 5 and 2.
        joinRv.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));

        applyAdapter = new CommonAdapter<ApplyList>(mContext, R.layout.activity_item3, applyList) {
            @Override
            public void convert(ViewHolder holder, ApplyList item) {

                SimpleDraweeView avatarSdv = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(item.avatar)));

            }
        };
        joinRv.setAdapter(applyAdapter);

        // Tapping any avatar opens the full applicant list, not that user's page, just like the
        // joinLl click. The id goes as a string and is left out if no detail has loaded yet.
        // UserUtil.checkLogin gates the navigation.
        applyAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                Map<String, Serializable> map = new HashMap<String, Serializable>();

                if (testDriveDetail != null) {
                    map.put("id", "" + testDriveDetail.id);
                }
                if (UserUtil.checkLogin(mContext)) {
                    ToastUtil.startActivityWithExtras(mContext, map, ApplyListActivity.class);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    @Override
    public void showTestDriveDetail(TestDriveDetailModel testDriveDetail) {
        // Stored first because the click handlers, sharing, reporting and favorites all read this
        // field.
        this.testDriveDetail=testDriveDetail;
        // A comment fragment kept from an earlier load receives the publisher id of the new model.
        if (commentFrag != null) {
            commentFrag.setThreadOwnerId(this.testDriveDetail.userInfo.id);
        }
        isActivity = testDriveDetail.isActivity;
        testDriveId=testDriveDetail.id;
        if (detailCallback!=null){
            detailCallback.accept(testDriveDetail);
        }

        if (testDriveDetail.isDigest == 1) {
            digestIv.setVisibility(View.VISIBLE);
        } else {
            digestIv.setVisibility(View.GONE);
        }

        coverSdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(testDriveDetail.cover,750,750)));

        // 显示标签
        if (testDriveDetail.tag.size() >0 ) {
            tagLl.setVisibility(View.VISIBLE);
            fillStyledTags(tagLl, testDriveDetail.tag);
        }else {
            tagLl.setVisibility(View.GONE);
        }

        dayTv.setText(testDriveDetail.duration);
        titleTv.setText(testDriveDetail.title);
        timeTv.setText(testDriveDetail.createTime);
        // The read_num format string is filled with viewCount, then colored with style_bg11 by
        // setColorText.
        String postNum = String.format(mRes.getString(R.string.read_num), testDriveDetail.viewCount);
        ToastUtil.setColorText(mRes,postNum, readNumTv,R.color.style_bg11);

        String status= "";
        activityStatus= testDriveDetail.activityStatus;
        // Every status except 1 hides the sign-up bar and shows the ask bar, which opens the
        // comment screen.
        if (activityStatus == 0) {
            status="活动取消";
            signUpRl.setVisibility(View.GONE);
            askRl.setVisibility(View.VISIBLE);
        } else if (activityStatus == 1) {
            status="报名中";
            // When userInfo.id equals the model's userId, the ask bar is shown instead of the
            // sign-up bar.
            if (testDriveDetail.userInfo.id == testDriveDetail.userId) {
                signUpRl.setVisibility(View.GONE);
                askRl.setVisibility(View.VISIBLE);
            }else{
                signUpRl.setVisibility(View.VISIBLE);
                askRl.setVisibility(View.GONE);
                int bgRes=-1,imgRes=-1;
                String txt= "";
                // userStatus 1, 2 and 3 choose the background, icon and label. The label text is
                // what onClick reads back to decide whether to sign up or cancel.
                if (testDriveDetail.userStatus == 1) {
                    bgRes= R.color.bg_11;
                    imgRes= R.drawable.icon_sign_up;
                    txt= "我要报名";
                } else if (testDriveDetail.userStatus == 2) {
                    bgRes= R.color.bg_11;
                    imgRes= R.drawable.icon_cancel_sign_up;
                    txt= "取消报名";
                } else if (testDriveDetail.userStatus == 3) {
                    bgRes= R.color.text_color33;
                    imgRes= R.drawable.icon_review;
                    txt= "报名审核中";
                }
                signUpRl.setBackgroundColor(mRes.getColor(bgRes));
                signUpIv.setImageResource(imgRes);
                signUpTv.setText(txt);
            }
        } else if (activityStatus == 2) {
            status="报名截止";
            signUpRl.setVisibility(View.GONE);
            askRl.setVisibility(View.VISIBLE);
        } else if (activityStatus == 3) {
            status="活动中";
            signUpRl.setVisibility(View.GONE);
            askRl.setVisibility(View.VISIBLE);
        } else if (activityStatus == 4) {
            status="活动结束";
            signUpRl.setVisibility(View.GONE);
            askRl.setVisibility(View.VISIBLE);
        }
        statusTv.setText(status);

        // isMine is 1 when the publisher is the logged-in user. It gates the cancel and edit menu
        // entries, and the same comparison at the privacy block decides whether the privacy line
        // shows.
        int isMine=(testDriveDetail.userInfo.id == UserUtil.getUserId(mContext))?1:0 ;
        buildMoreMenu(activityStatus, testDriveDetail.isLike, isMine);
        // Both city and address must be valid. For example, "CityA" and "Road 1" show as "CityA |
        // Road 1"; otherwise the row is hidden.
        if (TextUtil.isValidText(testDriveDetail.rendCity) && TextUtil.isValidText(testDriveDetail.rendAdds)) {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(testDriveDetail.rendCity + " | " + testDriveDetail.rendAdds);
        } else {
            priceTv.setVisibility(View.GONE);
        }
        dateRangeTv.setText(testDriveDetail.beginTime + " 至 " + testDriveDetail.endTime);
        if (TextUtil.isValidText(testDriveDetail.sponsor)) {
            companyRl.setVisibility(View.VISIBLE);
            companyTv.setText(testDriveDetail.sponsor);
        } else {
            companyRl.setVisibility(View.GONE);
        }
        if (TextUtil.isValidText(testDriveDetail.intro)) {
            webView.setVisibility(View.VISIBLE);
            // HTML entities in intro are turned back into markup before loading, so &lt;b&gt;
            // becomes <b>.
            webView.loadHtmlContent(StringEscapeUtils.unescapeHtml(testDriveDetail.intro));
        } else {
            webView.setVisibility(View.GONE);
        }



        int carLen=testDriveDetail.carId.size() ;
        if (carLen > 0) {
            testDriveRl.setVisibility(View.VISIBLE);
            // Keeps the list's first child, its 试驾车型 label.
            testDriveLl.removeViews(1, testDriveLl.getChildCount() - 1);
            // One row per car: a 144 by 144 logo and the name.
            for (int i = 0; i<carLen; i++) {
                TestDriveDetailModel.CarId item= testDriveDetail.carId.get(i);
                // testDriveRl is passed only so the row gets layout params (attachToRoot is
                // false). The row is then added to testDriveLl.
                View testDriveLayout = LayoutInflater.from(mContext).inflate(R.layout.test_drive_layout, testDriveRl, false);
                SimpleDraweeView pictureSdv = (SimpleDraweeView) testDriveLayout.findViewById(R.id.pictureSdv);
                TextView nameTv = (TextView) testDriveLayout.findViewById(R.id.nameTv);
                TextView priceTv = (TextView) testDriveLayout.findViewById(R.id.priceTv);

                pictureSdv.setImageURI(ImageUrlUtil.getResizedUrl(item.logo,144,144));
                nameTv.setText(item.name);

                final int carId = item.carId;
                priceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                testDriveLl.addView(testDriveLayout);
            }
        } else {
            testDriveRl.setVisibility(View.GONE);
        }
        // Only the publisher sees the privacy line.
        if ( testDriveDetail.userInfo.id == UserUtil.getUserId(mContext) ) {
            privacyLl.setVisibility(View.VISIBLE);
            showPrivacy(testDriveDetail);
        }else{
            privacyLl.setVisibility(View.GONE);
        }
        
        if (  testDriveDetail.tag.size() >0  ) {
            topicTagFl.setVisibility(View.VISIBLE);
            fillPlainTags(topicTagFl, testDriveDetail.tag);
        }else {
            topicTagFl.setVisibility(View.GONE);
        }

        fillPlainTags(topicTagFl, testDriveDetail.tag);
        addressTv.setText(testDriveDetail.localAddress);

        // The distance text is replaced only when the value is valid; otherwise the view keeps
        // whatever it already held.
        if (TextUtil.isValidText(testDriveDetail.distance)) {
            distanceTv.setText(testDriveDetail.distance);
        }
        publishPeopleSdv.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(testDriveDetail.userInfo.avatar)));
        // The VIP badge is set only for isVip 1 and is not cleared for other values.
        if (testDriveDetail.userInfo.isVip == 1) {
            vipSdv.setBackgroundResource(R.drawable.icon_vip);
        }
        if (testDriveDetail.userInfo.sex == 1) {
            sexIv.setBackgroundResource(R.drawable.icon_friend_man);
        } else {
            sexIv.setBackgroundResource(R.drawable.icon_friend_woman);
        }
        if (testDriveDetail.userInfo.age > 0) {
            ageTv.setText(testDriveDetail.userInfo.age + "");
        }
        publishNumTv.setText("共发布" + testDriveDetail.convokeNum + "次召集");


        // The list is cleared before the count check, so a reload with zero applicants drops the
        // old avatars from the backing list.
        applyList.clear();
        if (testDriveDetail.applyCount >0) {
            joinLl.setVisibility(View.VISIBLE);
            applyList.addAll(testDriveDetail.applyList);
            applyAdapter.notifyDataSetChanged();
        }else{
            joinLl.setVisibility(View.GONE);
        }
        // For example, an applyCount of 3 shows "报名人员 (3人)".
        joinNumTv.setText("报名人员 (" + testDriveDetail.applyCount + "人)");

        honorList.clear();
        if (testDriveDetail.honorInfo.size() >0) {
            honorLl.setVisibility(View.VISIBLE);
            honorList.addAll(testDriveDetail.honorInfo);
            honorAdapter.notifyDataSetChanged();
        }else{
            honorLl.setVisibility(View.GONE);
        }
        //点赞
        if (this.testDriveDetail.isDigg == 1) {
            likeIv.setImageResource(R.drawable.icon_like2);
        } else {
            likeIv.setImageResource(R.drawable.icon_dislike5);
        }

        // The comment and like lists are requested again after every detail load, keyed by the id
        // the server returned.
        commentPresenter.loadCommentList("thread", testDriveId + "", "moto");
        //点赞列表
        likeListPresenter.loadLikeList(testDriveId + "", UserUtil.getToken(mContext));
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    /**
     * Used for the header tag row: small 10sp text on shape_bg14 with spacing of 8. removeAllViews
     * stops repeated loads from stacking duplicate tags.
     */
    public void fillStyledTags(final FlowLayout parentLayout, List<TestDriveDetailModel.Tags> tagLists)
    {
        parentLayout.removeAllViews();
        parentLayout.setHorizontalSpacing(8);
        parentLayout.setVerticalSpacing(8);
        for (int index = 0; index < tagLists.size(); index++)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag, null, false);
            TextView contentTagTv = (TextView) view.findViewById(R.id.contentTagTv);
            String tagTxt = tagLists.get(index).name;
            final int id = tagLists.get(index).id;

            contentTagTv.setTextSize(10);
            contentTagTv.setText(tagTxt);
            contentTagTv.setBackgroundResource(R.drawable.shape_bg14);
            contentTagTv.setTextColor(mContext.getResources().getColor(R.color.style_bg11));
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                }
            });

            parentLayout.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // super runs first, and only the ids matched below are handled here.
        super.onClick(v);
        Map<String,Serializable> map=new HashMap<String, Serializable>();
        switch (v.getId()) {
            case  R.id.addressTv2://跳转到地图
                // The map preview opens only when both coordinates are valid. lat, lng and data2
                // (the address) are sent, and data is sent as an empty string.
                if (TextUtil.isValidText(testDriveDetail.latitude) && TextUtil.isValidText(testDriveDetail.longitude)) {
                    Map<String, Serializable> map2 = new HashMap<String, Serializable>();
                    map2.put("lat", testDriveDetail.latitude);
                    map2.put("lng", testDriveDetail.longitude);
                    map2.put("data", "");
                    map2.put("data2", testDriveDetail.localAddress);
                    ToastUtil.startActivityWithExtras(mContext, map2, LocationPreviewActivity.class);
                }
                break;
            // askRl and commentLayout open the same comment screen, passing the thread id and the
            // publisher id.
            case R.id.askRl:
                map.put("title", "thread");
                map.put("id", testDriveId);
                map.put("thread_owner_id", testDriveDetail.userInfo.id);
                ToastUtil.startActivityWithExtras(mContext, map, CommentMoreActivity.class);
                break;
            case R.id.commentLayout:
                map.put("title", "thread");
                map.put("id", testDriveId);
                map.put("thread_owner_id", testDriveDetail.userInfo.id);
                ToastUtil.startActivityWithExtras(mContext, map, CommentMoreActivity.class);
                break;
            //跳转页面，参加记录
            case R.id.joinLl:
                Map<String,Serializable> map3 = new HashMap<String, Serializable>();
                if (testDriveDetail != null) {
                    map3.put("id", "" + testDriveDetail.id);
                }
                // Logged-out users go through checkLogin and are not navigated.
                if (UserUtil.checkLogin(mContext)) {
                    ToastUtil.startActivityWithExtras(mContext, map3, ApplyListActivity.class);
                }
                break;
            case R.id.likeIv:
                //点赞
                if (UserUtil.checkLogin(mContext)) {
                    // The server reply comes back through likeView to onLikeClicked, which flips
                    // the icon.
                    praisePresenter.executePraise(testDriveId + "", "thread", UserUtil.getToken(mContext));
                }
                break;
            case R.id.privacyLayout:
                // Only this branch guards against a detail that has not loaded yet. The other
                // branches read testDriveDetail directly.
                if(testDriveDetail==null) return;
                // Visibility types 2 and 3 carry a friend list, which is passed as a parcelable
                // list together with the type.
                if( (testDriveDetail.visible==2) || (testDriveDetail.visible==3) ) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("friends_data", testDriveDetail.visibleFriends);
                    intent.putExtra("privacy_type", testDriveDetail.visible);
                    intent.setClass(mContext, FriendsVisibleListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.publishLl: //用户头像
                Map<String,Serializable> map5=new HashMap<String,Serializable>();
                map5.put("id", testDriveDetail.userInfo.id);
                ToastUtil.startActivityWithExtras(mContext, map5, UserPageActivity.class);
                break;

            case R.id.shareIv:
                //判断是否公开了，只有公开才可以转发
                if (testDriveDetail.visible == 1) {
                      DynamicForwardEssayActivity.start(mContext, testDriveDetail.id, "play");//动态转发
                }
                break;
            case R.id.signUpRl:
                // The action depends on the label that showTestDriveDetail wrote. Changing a label
                // there needs the matching string changed here.
                String signUpTvTxt = signUpTv.getText().toString();
                if (signUpTvTxt.equals("我要报名")) {
                    if (isActivity == 0) {
                        showSignUpPopup();
                    } else if (isActivity == 1) {
                        ToastUtil.show(mContext, "不能参加该活动");
                    }
                } else if (signUpTvTxt.equals("取消报名")) {
                    // Cancelling uses the model's applyId, not the gathering id.
                    cancelSelfDrivePresenter.cancelSelfDrive(UserUtil.getToken(mContext), testDriveDetail.applyId + "");
                } else if (signUpTvTxt.equals("报名待审核")) {
                }
                break;
        }
    }

    /**
     * Used for the topic tag row: common_tag4 items with spacing of 15. Old views are cleared
     * first.
     */
    public void fillPlainTags(final FlowLayout parentLayout, List<TestDriveDetailModel.Tags> tagLists)
{
    parentLayout.removeAllViews();
    parentLayout.setHorizontalSpacing(15);
    parentLayout.setVerticalSpacing(15);
    for (int index = 0; index < tagLists.size(); index++)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag4, null, false);
        TextView contentTagTv = (TextView) view.findViewById(R.id.contentTagTv);
        String tagTxt = tagLists.get(index).name;
        contentTagTv.setText(tagTxt);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
            }
        });

        parentLayout.addView(view);
    }
}

    private void showLikeList(LikeListModel listModel) {
        // The tab label shows the total from pagination, for example "点赞 (7)".
        likeRb.setText("点赞 (" + listModel.pagination.count + ")");
        if (likeFrag == null) {
            likeFrag = new DianzanFrag(listModel.list);
        } else {
            likeFrag.setLikeList(listModel.list);
        }
    }

    /**
     * Receives comment-list results from commentPresenter and forwards them to showCommentList.
     */
    private CommentListView<CommentModel> commentView = new CommentListView<CommentModel>() {

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public void showDatas(CommentModel result) {
           showCommentList(result);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private void showCommentList(CommentModel commentModel) {
        // A count of 0 hides the badge on the comment button, and 12 shows "12". The tab label
        // always carries the count.
        commentRb.setText("评论 (" + commentModel.count + ")");
        if (commentModel.count > 0) {
            commentNumTv.setVisibility(View.VISIBLE);
            commentNumTv.setText("" + commentModel.count);
        }else{
            commentNumTv.setVisibility(View.GONE);
        }
        // Each new comment list checks the comment tab and replaces the frame content, so every
        // reload returns the page to comments.
        commentRb.setChecked(true);
        // This reads testDriveDetail, which is set because the comment request is only sent from
        // showTestDriveDetail.
        commentFrag = new CommentFrag(commentModel, testDriveId, "thread", testDriveDetail.userInfo.id);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.melvitra.kcwc.R.id.frameLayout, commentFrag);
        fragmentTransaction.commit();
    }


    /**
     * Receives like-list results from likeListPresenter and passes them to showLikeList.
     */
    private CommentListView<LikeListModel> likeListView = new CommentListView<LikeListModel>() {

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public void showDatas(LikeListModel result) {
            showLikeList(result);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Swaps the frame between the comment and like fragments. A tab whose fragment is still
        // null leaves the frame unchanged.
        switch (checkedId) {
            case R.id.commentRb:
                commentRb.setChecked(true);
                if (commentFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(com.melvitra.kcwc.R.id.frameLayout, commentFrag);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.likeRb:
                likeRb.setChecked(true);
                if (likeFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(com.melvitra.kcwc.R.id.frameLayout, likeFrag);
                    fragmentTransaction.commit();
                }
                break;
        }
    }


    /**
     * Receives the result of a like or unlike request from praisePresenter and passes it to
     * onLikeClicked.
     */
    private CommentListView<LikeBean> likeView = new CommentListView<LikeBean>() {

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public void showDatas(LikeBean result) {
            onLikeClicked(result);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

    };

    /**
     * 执行点赞,取消点赞操作
     */
    private void onLikeClicked(LikeBean result) {
        // The response body is not read. The icon and isDigg flip from the cached value, so one
        // tap on an unliked item gives icon_like2, isDigg 1 and a thanks toast.
        if (testDriveDetail != null) {
            if (testDriveDetail.isDigg == 1) {
                likeIv.setImageResource(R.drawable.icon_dislike5);
                testDriveDetail.isDigg = 0;
            } else {
                ToastUtil.show(mContext, "谢谢您的支持");
                likeIv.setImageResource(R.drawable.icon_like2);
                testDriveDetail.isDigg = 1;
            }
            // The like list is reloaded so the like tab count and list follow the change.
            likeListPresenter.loadLikeList(testDriveId + "", UserUtil.getToken(mContext));
        }
    }


    public void  reloadDetail(){
        // Sends the token, argId and the app's current position, with longitude passed before
        // latitude.
        testDrivePresenter.getTestDriveDetail(UserUtil.getToken(mContext),argId,carApp.getLongitude(),carApp.getLatitude());
    }

    /**
     * 构建弹出菜单
     */
    private void buildMoreMenu(int activityStatus, int isLiked, int isMine) {
        //更多菜单
        List<String> morePopupTitles = new ArrayList<>();
        morePopupTitles.clear();
        morePopupTitles.add("首页");
        morePopupTitles.add("消息");
        morePopupTitles.add("分享");
        if (isMine == 1) {
            if ((activityStatus != 3) && (activityStatus != 4) && (activityStatus != 0)) {
                morePopupTitles.add("取消活动");
            }
            if ((activityStatus != 2) && (activityStatus != 3) && (activityStatus != 4) && (activityStatus != 0)) {
                morePopupTitles.add("编辑");
            }
        }
        if (isLiked == 1) {
            morePopupTitles.add("取消收藏");
        } else {
            morePopupTitles.add("收藏");
        }
        morePopupTitles.add("扫一扫");
        morePopupTitles.add("反馈");

        // Icons are looked up by title, so each title added above needs an entry in this map.
        Map<String, Integer> morePopupIcons = IconMapUtil.getMoreMenuIcons();
        int size = morePopupTitles.size();
        morePopupItems.clear();
        for (int i = 0; i < size; i++) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = morePopupTitles.get(i);
            bean.icon = morePopupIcons.get(morePopupTitles.get(i));
            // The id is just the position, which changes with status and ownership. The listener
            // therefore switches on the title.
            bean.id = i;
            morePopupItems.add(bean);
        }
        // A new window replaces the previous one on every load.
        morePopup = new MorePopupWindow(getActivity(), morePopupItems, morePopupListener);
    }



    /**
     * Fades the title bar in as the page scrolls. If headerHeight comes to 264 px, y = 66 gives
     * scale 0.25 and alpha 63. At or past the header height the bar is fully opaque, and at 0 it
     * returns to its drawable background.
     */
    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {
        @Override public void onScrollChanged(ObservableScrollView obs, int x, int y, int oldX, int oldy) {
            //x 右侧位移 ; y:底部位移
            int headerHeight = BitmapUtils.dip2px(mContext,132);
            if (y<=0) {
                testDriveActivity.getTitleLinearLayout().setBackgroundResource(R.drawable.shape_titlebar_bg);
            }else if (y > 0 && y <= headerHeight) {
                //按滑动距离计算标题栏背景的透明度
                float  scale = (float) y / headerHeight;
                float alpha = (255 * scale);
                //设置背景
                testDriveActivity.getTitleLinearLayout().setBackgroundColor(Color.argb((int) alpha, 54, 169, 92));

            } else {
                testDriveActivity.getTitleLinearLayout().setBackgroundColor(Color.argb(255, 54, 169, 92));
            }

            Logger.log( "x:" + x + ",y:" + y + ",oldX:" + oldX + "oldy:" + oldy);
        }
    };

    private MorePopupWindow.MoreClickListener morePopupListener = new MorePopupWindow.MoreClickListener() {

        @Override
        public void moreOnClickListener(int pos, MorePopupwindowBean item) {
            // Dispatch is on the visible title, so these strings must match those added in
            // buildMoreMenu.
            switch (item.title) {
                case "首页":
                    ToastUtil.openMainTab(mContext,0);
                    break;
                case "消息":
                    GotoModuleUtils.openMainMessage(mContext);
                    break;
                case "扫一扫":
                    if(UserUtil.checkLogin(mContext))
                        startActivity(new Intent(mContext, ScannerCodeActivity.class));
                    break;
                case "反馈":
                    ToastUtil.startActivity(mContext, FanKuiActivity.class);
                    break;
                case "分享":
                    shareDetail();
                    break;
                case "删除":

                    break;
                case "举报":
                    reportTopic();
                    break;
                case "收藏":
                    toggleFavorite("收藏");
                    break;
                case "取消收藏":
                    toggleFavorite("取消收藏");
                    break;

                case "取消活动":
                    // Asks for confirmation before cancelling. The close image and the cancel
                    // button only dismiss the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.activity_drivapply_dialog, null);
                    builder.setView(mView);
                    final AlertDialog   dialog = builder.create();
                    TextView contentTv = (TextView) mView.findViewById(R.id.contentTv);
                    contentTv.setText("确定取消活动吗？");
                    ImageView img = (ImageView) mView.findViewById(R.id.img);
                    TextView btnCancel = (TextView) mView.findViewById(R.id.appltlist_item_enddiary);
                    TextView btnConfirm = (TextView) mView.findViewById(R.id.appltlist_item_endgroup);

                    img.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // On success, foundListView finishes the host activity.
                            foundListPresenter.getNewActivityCancel(UserUtil.getToken(mContext),
                                    testDriveId+"");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // The dialog's window is sized to 300 by 300 dp after show is called.
                    dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300), BitmapUtils.dip2px(mContext, 300));

                    break;

                case "编辑":
                    Map<String,Serializable> map = new HashMap<String, Serializable>();
                    // The edit screen receives the id as a string.
                    map.put("id", testDriveId+"");
                    ToastUtil.startActivityWithExtras(mContext, map, PublishTestDriveOneActivity.class);
                    break;

            }
        }
    };
    /**
     * Without a loaded detail, only a loading toast is shown.
     */
    private void shareDetail() {
        if (testDriveDetail == null) {
            ToastUtil.show(mContext, "数据正在加载中...");
            return;
        }

        String title = testDriveDetail.title  ;
        StringBuilder contentBuilder = new StringBuilder();
        // The builder is left empty, so the share text comes from rendAdds.
        String txt = contentBuilder.toString();
        int length = txt.length();
        if (length == 0) {
            txt = testDriveDetail.rendAdds;
            length = txt == null ? 0 : txt.length();
        }
        // Text is cut to its first 50 characters: an 80-character address keeps 50, and a null
        // address gives null with length 0.
        String shareText = length >= 50 ? txt.substring(0, 50) : txt; //只取前50个字

        AppConfig.ShareImage shareImage = null;
        // With shareImage null, the image is the cover resized to 750 by 750.
        String imgUrl = shareImage != null ? shareImage.url : ImageUrlUtil.getResizedUrl(testDriveDetail.cover, 750, 750);

        ShareFactory.createDefaultShare().share(getActivity(), AppConfig.UrlConfig.SHARE_URL, title, shareText, imgUrl);
    }

    /**
     * 举报话题
     */
    private void reportTopic() {
        // Asks the server whether this user already reported the post; onReportClicked decides
        // what to do from the answer.
        Map<String, String> params = new HashMap<String, String>();
        params.put("resource_id", testDriveDetail.id + "");
        params.put("resource_type", "play");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));
        topicOperatorPresenter.isExistReport(params);
    }

    private TopicOperatorView<DataItem> topicReportView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem result) {
            onReportClicked(result);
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
     * 举报按钮对应的事件响应函数
     */
    private void onReportClicked(DataItem result) {
        // A count of 0 opens the report form with the publisher id and a title like "@name:
        // title". Any other count only shows an already-reported toast.
        if (result.count == 0) {
            Map<String, Serializable> map = new HashMap<String, Serializable>();
            map.put("id", testDriveDetail.userInfo.id + "");
            map.put("title", "@" + testDriveDetail.userInfo.username + ": " + testDriveDetail.title);
            ToastUtil.startActivityWithExtras(mContext, map, TopicReportActivity.class);
        } else {
            ToastUtil.show(mContext, "您已举报过该帖!");
        }
    }

    /**
     * 添加或取消收藏请求
     */
    private void toggleFavorite(String op) {
        // op must be exactly 收藏 or 取消收藏; any other value sends nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "play");
        params.put("source_id", testDriveDetail.id + "");
        params.put("title", testDriveDetail.title);
        params.put("type", "car");
        params.put("token", UserUtil.getToken(mContext));
        if (op.equals("收藏")) {
            favorPresenter.addFavoriteData(params);
        } else if (op.equals("取消收藏")) {
            favorPresenter.cancelFavoriteData(params);
        }
    }

    private FavoriteView favoriteView = new FavoriteView() {

        @Override
        public void addFavoriteSuccess(Object result) {
            ToastUtil.show(getContext(), "收藏成功");
            // The reload rebuilds the menu from the new isLike value, so the entry flips between
            // 收藏 and 取消收藏.
            reloadDetail();
        }

        @Override
        public void cancelFavorite(Object result) {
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
     * Receives the result of the cancel-gathering request sent from the confirmation dialog.
     */
    FoundListView foundListView = new FoundListView() {

        @Override
        public void dataListSucceed(FoundListBean result) {
        }

        @Override
        public void dataSucceed(BaseBean result) {
            ToastUtil.show(mContext, "取消活动成功");
            // A cancelled gathering closes the whole detail screen.
            testDriveActivity.finish();

        }

        @Override
        public void dataListDefeated(String errorMsg) {
            ToastUtil.show(mContext, errorMsg);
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
     * 显示报名输入框
     */
    private void showSignUpPopup() {
        // The popup and its callbacks are built once and reused on later sign-up taps.
        if (signUpPopup == null) {
            signUpPopup = new SignUpPlusPopupWindow(mContext, new SignUpPlusPopupWindow.Callback() {
                @Override
                public void onConfirm(String phone, String addressText) {
                    // Sends the token, the gathering id, the picked address text, the app's
                    // current city and the phone number.
                    signUpSelfDrivePresenter.signUp(UserUtil.getToken(mContext), testDriveId + "",
                            addressText, carApp.getCurrentCity(), phone);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onContentClick() {
                    // Started from this fragment, so the picked place comes back to onActivityResult.
                    ToastUtil.startActivityForResult(TestDriveDetailFragment.this, null, SelectAddressActivity.class, selectAddressRequestCode);
                }
            });
            signUpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup also hides the soft keyboard that its fields may have
                    // opened.
                    ToastUtil.hideSoftInput(mContext);
                }
            });
        }
        signUpPopup.showAtBottom(testDriveActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked place (a Tip in "data") fills the popup's address line.
        if (requestCode == selectAddressRequestCode && resultCode == Activity.RESULT_OK && signUpPopup != null) {
            // Assumes the result intent carries a Tip under "data". Its name goes into the popup's
            // edtext field.
            Tip tip = data.getParcelableExtra("data");
            ((TextView) signUpPopup.getContentView().findViewById(R.id.edtext)).setText(tip.getName());
        }
    }

    private SignUpSelfDriveView signUpView = new SignUpSelfDriveView() {
        @Override
        public void signUpSuccess(int carid) {
            ToastUtil.show(mContext, "报名成功");
            // The reload redraws the sign-up bar from the new userStatus.
            reloadDetail();
        }

        @Override
        public void signUpFail(ResponseMessage<Object> message) {
            // The server's status message is shown as is.
            ToastUtil.show(mContext, message.statusMessage);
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

    private CancelSelfDriveView cancelSignUpView = new CancelSelfDriveView() {
        @Override
        public void cancelSuccess() {

            ToastUtil.show(mContext, "取消报名成功");
            // The reload switches the bar back to the sign-up state from fresh data.
            reloadDetail();
        }

        @Override
        public void cancelFail(ResponseMessage<Object> message) {
            ToastUtil.show(mContext, message.statusMessage);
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
    public void onPause() {
        super.onPause();
        // The web view is paused together with the fragment and resumed in onResume.
        pauseWebView(webView);
    }
    @Override
    public void onDestroy() {
        // The web view is torn down before super.onDestroy.
        destoryWebView(webView);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()  {
        // Each presenter drops its view object here. The null checks cover presenters that were
        // never created.
        super.onDestroyView();
        if (likeListPresenter != null) {
            likeListPresenter.detachView();
        }
        if (commentPresenter != null) {
            commentPresenter.detachView();
        }
        if (praisePresenter != null) {
            praisePresenter.detachView();
        }
        if (testDrivePresenter != null) {
            testDrivePresenter.detachView();
        }
        if (foundListPresenter != null) {
            foundListPresenter.detachView();
        }
        if (cancelSelfDrivePresenter != null) {
            cancelSelfDrivePresenter.detachView();
        }
        if (favorPresenter != null) {
            favorPresenter.detachView();
        }
        if (topicOperatorPresenter != null) {
            topicOperatorPresenter.detachView();
        }
        if (signUpSelfDrivePresenter != null) {
            signUpSelfDrivePresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page fetches the detail again, which also refreshes the comment and
        // like lists.
        reloadDetail();
        resumeWebView(webView);
    }

    public void setDetailCallback(ValueConsumer<TestDriveDetailModel> detailCallback) {
        this.detailCallback = detailCallback;
    }

    /**
     * 设置隐私
     */
    private void showPrivacy(TestDriveDetailModel model) {
        // visible must be 1 to 4. For visible 2 or 3, friends A, B and C give "A、B...". The loop
        // stops after two names, trims the last 、, and adds "..." whenever two names were taken.
        // One friend gives just "A". Other types use the privacyTypes label, and the icon comes
        // from privacyIcons at the same index.
        int curIndx=model.visible-1;
        List<User> dataList=model.visibleFriends;
        String privacyTxt="";

        if(curIndx==1 || curIndx==2) {
            StringBuilder nickBuilder = new StringBuilder();
            int index = 0;
            for (User u : dataList) {
                if (index == 2) break;
                nickBuilder.append(u.nickname).append("、");
                index ++;
            }
            String nickStr=nickBuilder.toString();
            if(nickStr.length()>0)
                nickStr= nickStr.substring(0, nickStr.length()-1);
            if(index==2)
                nickStr=nickStr+"...";
            privacyTxt=nickStr;
        }else{
            privacyTxt=privacyTypes[curIndx];
        }
        privacyTypeTv.setText(privacyTxt);
        ViewUtil.canvasTextDrawLeft(mContext,privacyIcons[curIndx],privacyTypeTv );
    }
}
