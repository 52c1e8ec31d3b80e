/*
 * Shows a stack of swipeable discovery cards (users, activities, road books and ads) fetched
 * through CarFriendPresenter, plus a daily guide panel loaded straight from the API service for
 * logged-in users. Swipes come from finger drags via the touch-helper callback, from the like and
 * dislike buttons, from RxBus direction events and from activity results, and all end in the same
 * onSwiped handler. A right swipe likes, follows, praises, favorites or opens an ad depending on
 * card type; a left swipe posts a dislike and records the card for a single undo. When the user is
 * logged out or has no avatar, the swiped card goes back to index 0 with a pending position, so
 * the card manager animates it back in, and a login or complete-info dialog is shown.
 * setEmptyState switches the overlay between loading, content, empty and error, and the filter
 * fields set in onActivityResult become request parameters in buildCardListParams.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.DiscoverFriendAdapter;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.model.DiscoverFriendGuideModel;
import com.melvitra.kcwc.mvp.model.FriendFilterModel;
import com.melvitra.kcwc.mvp.model.FriendSayHelloPresenter;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SendRedpackModel;
import com.melvitra.kcwc.mvp.presenter.CarFriendPresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.presenter.SendRedpackPresenter;
import com.melvitra.kcwc.mvp.presenter.SignUpSelfDrivePresenter;
import com.melvitra.kcwc.mvp.view.CarFriendView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.mvp.view.FriendSayHelloView;
import com.melvitra.kcwc.mvp.view.SendRedpackView;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.redpack.user.RedpackItemgotoUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.RedPacketDialog;
import com.melvitra.kcwc.view.dialog.CarfriendZanDialog;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;
import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;
import com.melvitra.kcwc.view.window.SignUpPopupWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车友页面
 */
public class CarFriend4Fragment extends BaseFragment implements CarFriendView,CommentListView,FavoriteView,FriendLikeOrNotView,FriendSayHelloView {


    /**
     * Also used as the RxBus channel key: initView observes it for swipe directions and
     * onDestroyView unregisters it.
     */
    public static final String TAG = CarFriend4Fragment.class.getSimpleName();

    /**
     * loading
     */
    private static final int STATE_LOADING = 0;
    /**
     * 内容显示
     */
    private static final int STATE_CONTENT = 1;
    /**
     * 列表空
     */
    private static final int STATE_EMPTY = 2;
    /**
     * 网络等错误
     */
    private static final int STATE_ERROR = 3;

    private ImageView resetIv;
    /**
     * Secondary action button; updateActionButtons sets its icon and visibility from the type of
     * the card at index 0.
     */
    private ImageView actionIv;
    private ImageView dislikeIv;
    private ImageView likeIv;
    private RelativeLayout bottomLayout;
    private RelativeLayout emptyLayout;

    /**
     * Id of the card last restored by undoSwipe. A new left swipe resets it to 0, and undoSwipe
     * refuses a card whose id matches it, so each left-swiped card can be brought back only once.
     */
    private int lastRemovedId;
    /**
     * Set from the swiped card on a like (and currentFriendId also on a dislike or reset);
     * sendFollowMessage reads these as the chat recipient and the message attributes.
     */
    private String currentFriendId;
    private String currentImId;
    private String currentNickname;
    private String currentAvatar;
    /**
     * Id of the chat message sent by sendFollowMessage, forwarded to postFriendLike so the like
     * refers to that message.
     */
    private String currentMessageId;

    private CarFriendPresenter carFriendPresenter;
    private FriendLikeOrNotPresenter friendLikeOrNotPresenter; // 点赞、忽略

    /**
     * Each show method builds a new dialog into these fields; onResume dismisses them once login
     * or an avatar is present, and onDestroyView dismisses them with the view.
     */
    private Dialog loginDialog;
    private Dialog completeInfoDialog;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Drives both finger swipes and the programmatic autoSwipe calls from swipeCard; it shares
     * cardList with the adapter and this fragment.
     */
    private DiscoverFriendTouchHelperCallback<CarFriendModel.ListData> touchHelperCallback;
    DiscoverFriendAdapter adapter;

    private RedPacketDialog redPacketDialog;

    /**
     * Layout manager for the card stack. setPendingPosition(true, direction) is called right after
     * a card is put back at index 0, and onCardShown then slides it in from that side.
     */
    private DiscoverFriendCardManager cardManager;

    // 过滤参数
    private String locationLatitude; // 纬度
    /**
     * Latitude and longitude from the filter screen; buildCardListParams uses them only when they
     * are valid text and otherwise falls back to the app-wide location.
     */
    private String locationLongitude; // 经度
    private String locationCity; // 城市
    private int destinationType; // 目的地类型
    // 距离
    private float distance = 3.0f;
    // 左边年龄
    private float ageLeft = 18f;
    // 右边年龄
    private float ageRight = 60f;
    /**
     * -1 means no gender filter; buildCardListParams sends "sex" only when the value is above 0,
     * so 0 is left out as well.
     */
    private int genderIndex = -1; // 性别
    private String professionStr; // 职业
    private String star; // 星座
    /**
     * Filter flags copied from FriendFilterModel; each is sent as a request parameter only when
     * above 0.
     */
    private int isModel;
    private int isVip;
    private int isDoyen;
    private int isSale;

    /**
     * Copied from each card response in showCarFriend.
     */
    private int infoStep;
    /**
     * Gate for loadCardList: when false, no request is made. RxBus swipes, card taps and a
     * logged-out recall set it false; the begin button, the refresh button, a filter result and
     * onSwipeClear set it true.
     */
    private boolean needRefresh = true; // 是否需要刷新列表
    /**
     * True only when the stored account has a valid avatar, as decided in onResume. A like or a
     * left swipe goes through only when it is true; otherwise the card is put back and the
     * complete-info dialog shown.
     */
    private boolean isInfoComplete = false; // 信息是否完善
    /**
     * Becomes true once the guide has been loaded for the current login and false on any resume
     * while logged out, so a log-out then log-in cycle clears the cards and reloads the guide
     * exactly once.
     */
    private boolean wasLoggedOut = false;

    /**
     * Category passed, together with the receiver id, to RedpackItemgotoUtil after a red packet
     * opens successfully.
     */
    private int redPacketCategory = 1; // 红包类型
    /**
     * Set from the red packet of the last liked card, or 0 when it had none. While above 0,
     * showSuccess returns before notifying messageCountListener.
     */
    private int redPacketId = 0;

    /**
     * Card last swiped or tapped. The say-hello dialog reads its id and message_id, and
     * showSuccess writes the returned message_id into it.
     */
    private CarFriendModel.ListData clickedCard;

    private FriendSayHelloPresenter sayHelloPresenter;

    // 报名view
    private SignUpSelfDriveView signUpView = new SignUpSelfDriveView() {
        @Override
        public void signUpSuccess(int categoryId) {
            ToastUtil.show(mContext, "报名成功");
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
        public void showLoadingTasksError() {}

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Attached as the status callback of the follow message in sendFollowMessage; it only logs the
     * outcome.
     */
    private EMCallBack emCallBack = new EMCallBack() {
        @Override
        public void onSuccess() {
            Log.e("TAG", "onSuccess: ");
        }

        @Override
        public void onError(int i, String s) {
            Log.e("TAG", "onError: " + s);
        }

        @Override
        public void onProgress(int i, String s) {

        }
    };

    private SendRedpackPresenter sendRedpackPresenter;
    /**
     * Result view for opening a red packet: success jumps to the packet category page for the
     * receiver, failure shows the message; both close the packet dialog.
     */
    private SendRedpackView sendRedpackView = new SendRedpackView() {

        @Override
        public void showOpenSuccess(SendRedpackModel model) {

        }

        @Override
        public void showOpenSuccessPlus(SendRedpackModel model, int toId) {
            RedpackItemgotoUtil.jumpRedPacketCategory(mContext, redPacketCategory, toId);
            redPacketDialog.dismiss();
        }

        @Override
        public void showOpenFailed(String failed) {
            ToastUtil.show(mContext, failed);
            redPacketDialog.dismiss();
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
     * True only while setEmptyState(STATE_LOADING) is in effect; onSwipeClear does nothing while
     * it is set, so emptying the stack does not start a second request.
     */
    private boolean isLoading = false;

    /**
     * Card whose removal left the list empty. onSwipeClear puts it back at index 0 when the user
     * still has to log in or add an avatar, then clears it.
     */
    private CarFriendModel.ListData lastRemovedCard;

    /**
     * 评论
     */
    CommentListPresenter commentPresenter;

    /**
     * The dialog is built once and reused. Its refresh action sends status "1" with firstPage
     * true, which makes sayHelloSuccess open a private chat; its load-more action sends status "2"
     * with firstPage false, which only closes the dialog.
     */
    private void showZanDialog() {
        Logger.dump(cardList);
        if (zanDialog == null) {
            zanDialog = new CarfriendZanDialog(getContext(), new RefreshListener() {

                @Override
                public void onRefresh() {
                    Map<String, String> parmaMap = new HashMap<String, String>();
                    parmaMap.put("token", UserUtil.getToken(mContext));
                    parmaMap.put("status", "1");
                    // message_id is added only when showSuccess stored a non-empty one on the
                    // card; TextUtils.isEmpty covers both null and "".
                    if (clickedCard != null && !TextUtils.isEmpty(clickedCard.message_id)
                            && clickedCard.message_id.length() > 0) {
                        parmaMap.put("message_id", clickedCard.message_id);
                    }
                    parmaMap.put("to_id", clickedCard.id + "");
                    sayHelloPresenter.SayHello(parmaMap, true, clickedCard.id);
                }

                @Override
                public void onLoadMore() {
                    Map<String, String> parmaMap = new HashMap<String, String>();
                    parmaMap.put("token", UserUtil.getToken(mContext));
                    parmaMap.put("status", "2");
                    if (clickedCard != null && !TextUtils.isEmpty(clickedCard.message_id)
                            && clickedCard.message_id.length() > 0) {
                        parmaMap.put("message_id", clickedCard.message_id);
                    }
                    parmaMap.put("to_id", clickedCard.id + "");
                    sayHelloPresenter.SayHello(parmaMap, false, clickedCard.id);
                }

            });
        }

        zanDialog.show();
    }

    // 弹出报名
    private void showSignUpPopup(final CarFriendModel.ListData data) {
        // The popup and its callbacks are created on the first call and reused afterwards.
        if (this.sharePopup == null) {
            this.sharePopup =
                    new SignUpPopupWindow(mContext, new SignUpPopupWindow.Callback() {
                        @Override
                        public void onConfirm(String name, String telephone) {
                            // The sign-up presenter is created lazily on the first confirm and
                            // attached to signUpView, so its results are shown as toasts here.
                            if (signUpPresenter == null) {
                                signUpPresenter = new SignUpSelfDrivePresenter();
                                signUpPresenter.attachView(signUpView);
                            }
                            // Sends the card id and scene id as strings together with the name and
                            // phone entered in the popup.
                            signUpPresenter
                                    .signUpNew(UserUtil.getToken(mContext), "" + data.id, "" + data.scene_id,
                                            telephone, "", name, getAwardActId(), -1);
                        }

                        @Override
                        public void onCancel() {}
                    });

            // Closing the popup also cancels any toast still on screen.
            this.sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.cancel(mContext);
                }
            });
        }

        this.sharePopup.showAtBottom(getActivity());


    }

    SignUpPopupWindow sharePopup;

    SignUpSelfDrivePresenter signUpPresenter;

    public void setCardActionListener(CardActionListener cardActionListener) {
        this.cardActionListener = cardActionListener;
    }

    /**
     * The rotate animator must exist before initView runs, because initView ends in loadCardList,
     * which calls setEmptyState and attaches the animator.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new RotateAnimator();
    }

    @Override
    protected void updateData() {}

    @Override
    public void onResume() {
        super.onResume();
        // When the user is logged in, a login dialog still on screen is closed. The first resume
        // after a logged-out resume also clears the cards, hides the buttons and reloads the
        // guide.
        if (UserUtil.isLogin(mContext)) { // 已经登录
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
                loginDialog = null;
            }
            Log.e("--onResume--", "" + wasLoggedOut);
            if (!wasLoggedOut) {
                cardList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                wasLoggedOut = true;
                bottomLayout.setVisibility(View.INVISIBLE);
                loadDiscoverGuide();
            }

        } else {
            wasLoggedOut = false;
        }

        // The avatar alone decides isInfoComplete; the complete-info dialog is dismissed only once
        // an avatar exists.
        Account account = UserUtil.getAccount(mContext);
        if (account != null && account.userInfo != null) {
            Log.e("TAG", "onResume: " + account.userInfo.avatar);
            if (TextUtil.isValidText(account.userInfo.avatar)) {
                isInfoComplete = true;
                if (completeInfoDialog != null && completeInfoDialog.isShowing()) {
                    completeInfoDialog.dismiss();
                    completeInfoDialog = null;
                }
            } else {
                isInfoComplete = false;
            }
        } else {
            isInfoComplete = false;
        }

    }

    @Override
    public void onDestroyView() {
        // Drops the RxBus channel observed in initView before the views this fragment drives are
        // released.
        RxBus.getInstance().unregister(TAG);

        if (completeInfoDialog != null) {
            completeInfoDialog.dismiss();
            completeInfoDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the rotate animation before the fragment goes away; the red packet and hello
        // dialogs are closed as well so they do not outlive it.
        if (loadingHelper != null) {
            loadingHelper.release();
        }
        super.onDestroy();
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        if (zanDialog != null) {
            zanDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_friend2;
    }

    /**
     * Order matters here: views are found, then the card stack is built, then the presenters are
     * attached, and only then are the guide and the first page requested, because loadCardList and
     * showCarFriend rely on the adapter, cardManager and carFriendPresenter.
     */
    @Override
    protected void initView() {
        resetIv = (ImageView) findView(R.id.commonResetIv);
        actionIv = (ImageView) findView(R.id.action_do);
        dislikeIv = (ImageView) findView(R.id.commonLeftIv);
        likeIv = (ImageView) findView(R.id.commonRightIv);
        bottomLayout = (RelativeLayout) findView(R.id.bottomLl);
        emptyLayout = (RelativeLayout) findView(R.id.emptyRl);

        logoSdv = (SimpleDraweeView) findView(R.id.discover_logo);
        infoTv = (TextView) findView(R.id.discover_info);
        sayHelloTv = (TextView) findView(R.id.discover_say_hello);
        authorHomeTv = (TextView) findView(R.id.discover_author_home);
        chickenHomeTv = (TextView) findView(R.id.discover_chicken_home);
        suggestTv = (TextView) findView(R.id.discover_suggest);
        dayTv = (TextView) findView(R.id.discover_day);
        dateTv = (TextView) findView(R.id.discover_date);
        beginIv = (ImageView) findView(R.id.discover_begin);
        guideFrame = (RelativeLayout) findView(R.id.discover_guide_frame);
        shareIv = (ImageView) findView(R.id.discover_share);

        shareIv.setOnClickListener(this);
        beginIv.setOnClickListener(this);
        logoSdv.setOnClickListener(this);

        cardRecyclerView = (CardRecyclerView) findView(R.id.frame);

        // 初始化多样式的卡片
        this.initCardViews();


        // 获取滑动方向
        RxBus.getInstance().observe(TAG).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The RxBus payload is an Integer direction: 0 swipes the top card left and 1
                // swipes it right. needRefresh is cleared first so an emptied stack does not
                // reload before the swipe is handled.
                needRefresh = false;

                int orientation = (int) o;
                Logger.debug("-----------orientation-----------" + orientation);

                if (orientation == 0) { // 左滑
                    swipeCard(dislikeIv, ItemTouchHelper.LEFT);
                } else if (orientation == 1) { // 右滑
                    swipeCard(likeIv, ItemTouchHelper.RIGHT);
                }
            }
        });

        carFriendPresenter = new CarFriendPresenter();
        carFriendPresenter.attachView(this);
        // With a token present, the user's avatar, at 256 by 256, is placed in the empty-state
        // overlay.
        if (TextUtil.isValidText(UserUtil.getToken(mContext))) {
            SimpleDraweeView sdv = (SimpleDraweeView) emptyLayout.findViewById(R.id.avatarSdv);
            sdv.setImageURI(ImageUrlUtil.getSizedUrl(UserUtil.getAccount(mContext).userInfo.avatar, 256, 256));
        }
        sayHelloPresenter = new FriendSayHelloPresenter();
        sayHelloPresenter.attachView(this);
        friendLikeOrNotPresenter = new FriendLikeOrNotPresenter();
        friendLikeOrNotPresenter.attachView(this);
        sendRedpackPresenter = new SendRedpackPresenter();
        sendRedpackPresenter.attachView(this.sendRedpackView);

        // 点赞
        this.commentPresenter = new CommentListPresenter();
        this.commentPresenter.attachView(this);
        this.favorPresenter = new FavorPresenter();
        this.favorPresenter.attachView(this);

        // Starts at page 1; showCarFriend clears the list for page 1 and advances the index after
        // every response.
        mPageIndex = 1;

        bottomLayout.setVisibility(View.INVISIBLE);

        // Marking the login as already handled stops the first onResume from clearing the list and
        // loading the guide a second time.
        if (UserUtil.isLogin(mContext)) {
            wasLoggedOut = true;
            loadDiscoverGuide();

        }


        loadCardList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The logo opens the guide author's page; guideModel.id is parsed as an int and the
            // tap is ignored until the guide has loaded.
            case R.id.discover_logo:
                if (guideModel != null) {
                    UserPageActivity.start(mContext, Integer.parseInt(guideModel.id));
                }

                break;
            case R.id.discover_share:
                DayShareActivity.start(getContext(), guideModel);
                break;
            // Begin hides the guide panel and forces a reload of the cards.
            case R.id.discover_begin:

                guideFrame.setVisibility(View.GONE);
                needRefresh = true;
                loadCardList();
                break;
            default:
                break;
        }
    }

    RelativeLayout guideFrame;
    DiscoverFriendGuideModel guideModel;

    /**
     * One list shared by the adapter, the touch-helper callback and this fragment; index 0 is the
     * current top card, and putting a card back at index 0 restores it to the top.
     */
    private List<CarFriendModel.ListData> cardList = new ArrayList<CarFriendModel.ListData>();

    ImageView shareIv;
    ImageView beginIv;
    TextView dateTv;
    TextView dayTv;
    TextView suggestTv;
    TextView chickenHomeTv;
    TextView authorHomeTv;
    TextView sayHelloTv;
    TextView infoTv;
    SimpleDraweeView logoSdv;

    /**
     * Holds at most one card, the last one swiped left while logged in with an avatar; undoSwipe
     * and resetCurrentCard act only when it holds exactly one.
     */
    List<CarFriendModel.ListData> swipedCards = new ArrayList<CarFriendModel.ListData>();
    /**
     * Filter tags; the names of the selected ones are joined into the "tags" parameter.
     */
    List<CommonData> tagList = new ArrayList<CommonData>(); // 标签
    private CarfriendZanDialog zanDialog;

    /**
     * Praise overlay played after a right swipe on a non-ad card without a red packet.
     */
    protected PraiseOverlay swipeHelper = new PraiseOverlay();

    // 初始化卡片View
    private void initCardViews() {
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setClickable(true);
        cardRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same list object, so every change made here needs a notify call to
        // show up.
        adapter = new DiscoverFriendAdapter(mContext);
        adapter.setList(cardList);

        touchHelperCallback = new DiscoverFriendTouchHelperCallback<CarFriendModel.ListData>(
                cardRecyclerView, adapter, cardList, new SwipeCardListener<CarFriendModel.ListData>() {
            // Only records an analytics event while a card is being dragged.
            @Override
            public void onSlide(RecyclerView.ViewHolder holder, float orientation, int direction) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageSlide");
            }

            // Single handler for every swipe, whether by finger, by button, by RxBus or by
            // activity result, because all of them end up in the touch-helper callback.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, final CarFriendModel.ListData data, int dirValue) {

                // The adapter position is read before the card is removed; it picks the card to
                // take out and is later passed to the road book favorite request.
                final int layoutPosition = viewHolder.getAdapterPosition();
                Logger.debug("-----onSwiped--layoutPosition-----" + layoutPosition);
                Log.e("-------dirValue-11----", dirValue==4?"左":"右");
                // The direction is stored on the card so that a later reinsertion or undo knows
                // which side to slide it in from.
                final CarFriendModel.ListData listData1 = cardList.remove(layoutPosition);
                listData1.dirention = dirValue;

                adapter.notifyDataSetChanged();

                clickedCard = listData1;
                // The removal just emptied the stack, so the card is kept for onSwipeClear to
                // restore if needed.
                if (cardList.isEmpty() && cardList.size() == 0) {
                    Logger.error("-----mLastRemoveCard-------");
                    lastRemovedCard = listData1;
                }
                updateActionButtons();

                // RIGHT or DOWN counts as a like, LEFT or UP as a dislike.
                if (dirValue == ItemTouchHelper.RIGHT || dirValue == ItemTouchHelper.DOWN) {
                    CarFriend4Fragment.createWaterDropAnimation(mContext, likeIv);
                    // A like needs a stored "account" key, a login and an avatar; if any is
                    // missing, the card is put back at index 0 with a pending position and the
                    // matching dialog is shown, so nothing is sent.
                    if (UserUtil.hasKey(mContext, "account")) {
                        if (UserUtil.isLogin(mContext)) {

                            if (!isInfoComplete) { // 没上传头像 ，弹出弹框
                                cardList.add(0, listData1);
                                cardManager.setPendingPosition(true, listData1.dirention);
                                showCompleteInfoDialog(false);
                            } else {

                                // Recipient details are saved for sendFollowMessage before any
                                // request starts.
                                currentFriendId = "" + listData1.id;
                                currentImId = listData1.imId;
                                currentNickname = listData1.nickname;
                                currentAvatar = listData1.avatar;

                                // A card with a red packet id above 0 opens the packet dialog,
                                // which also sets redPacketId; otherwise redPacketId is reset to 0
                                // so showSuccess goes on to show the hello dialog.
                                if (listData1.redpack != null && listData1.redpack.id > 0) {
                                    showRedPacket(listData1.redpack, listData1.id);
                                } else {
                                    redPacketId = 0;
                                    if (TextUtils.equals(clickedCard.type, "ad")) {
                                        // 是广告
                                    } else {
                                        swipeHelper.attach(convertView);
                                        swipeHelper.start();
                                    }

                                }

                                // The like action depends on card type: user sends a chat message
                                // and posts a like, activity praises the thread, roadbook adds a
                                // favorite, and ad runs the ad's click action.
                                if (TextUtils.equals(clickedCard.type, "user")) {
                                    // 发送关注消息
                                    sendFollowMessage();
                                } else {
                                    if (TextUtils.equals(clickedCard.type, "activity")) {
                                        if (UserUtil.checkLogin(mContext)) {
                                            commentPresenter.executePraise(currentFriendId, "thread",
                                                    UserUtil.getToken(mContext), -1, 0);
                                        }
                                    } else {
                                        // type = roadbook
                                        if (TextUtils.equals(clickedCard.type, "roadbook")) {
                                            // 收藏路书
                                            if (UserUtil.checkLogin(mContext)) {
                                                addRoadBookFavorite(currentFriendId, listData1.title,
                                                        layoutPosition, false);
                                            }
                                        } else if (TextUtils.equals(clickedCard.type, "ad") && listData1.ads != null) {
                                            listData1.ads.onClick(getContext());
                                        }
                                    }
                                }



                            }

                        } else {
                            showLoginDialog(false, true);
                            cardList.add(0, listData1);
                            cardManager.setPendingPosition(true, listData1.dirention);
                        }
                    } else {
                        showLoginDialog(false, true);
                        cardList.add(0, listData1);
                        cardManager.setPendingPosition(true, listData1.dirention);
                    }

                } else if (dirValue == ItemTouchHelper.LEFT || dirValue == ItemTouchHelper.UP) {
                    CarFriend4Fragment.createWaterDropAnimation(mContext, dislikeIv);
                    // A dislike is recorded only when logged in with an avatar. When logged out
                    // the card stays removed and nothing else happens.
                    if (UserUtil.isLogin(mContext)) {

                        if (isInfoComplete) {
                            currentFriendId = "" + listData1.id;
                            if (TextUtils.equals(clickedCard.type, "user")) {
                                // Only user cards post a dislike to the server; activity and road
                                // book cards are just recorded locally.
                                friendLikeOrNotPresenter.postFriendDislike(UserUtil.getToken(mContext),
                                        currentFriendId, "");
                            } else {
                                if (TextUtils.equals(clickedCard.type, "activity")) {
                                } else {
                                    if (TextUtils.equals(clickedCard.type, "roadbook")) {
                                    }
                                }
                            }

                            // The single undo slot is replaced by this card. lastRemovedId is
                            // reset to 0, so a card restored once before, say id 42, can be undone
                            // again after it is swiped left anew.
                            swipedCards.clear();
                            listData1.dirention = dirValue;
                            swipedCards.add(listData1);
                            lastRemovedId = 0;

                            Log.e("-AA-remove--", "" + listData1.id);
                            Log.e("-AA-resetId--", "" + lastRemovedId);

                            // 不允许反悔了
                            resetIv.setVisibility(View.GONE);
                        }

                    } else {
                        if (cardList.isEmpty() && cardList.size() == 0)
                        {
                            return;
                        }
                    }
                }

            }

            // Called when the last card leaves the stack; skipped while a request is running.
            @Override
            public void onSwipeClear() {
                if (!isLoading) {

                    if (UserUtil.isLogin(mContext)) {
                        needRefresh = true;
                        // Logged in without an avatar: the complete-info dialog is shown and the
                        // last card restored instead of loading more; with an avatar the next page
                        // is requested.
                        if (!isInfoComplete) {
                            showCompleteInfoDialog(false);
                            if (lastRemovedCard != null) {
                                cardList.add(0, lastRemovedCard);
                                cardManager.setPendingPosition(true, lastRemovedCard.dirention);
                                lastRemovedCard = null;
                            }
                        } else {
                            loadCardList();
                        }
                    } else {
                        Logger.error("---onSwipedClear---");
                        showLoginDialog(false, true);
                        if (lastRemovedCard != null) {
                            cardList.add(0, lastRemovedCard);
                            cardManager.setPendingPosition(true, lastRemovedCard.dirention);
                            lastRemovedCard = null;
                        }
                    }
                }
            }
        });

        // The touch helper is attached only after the layout manager and adapter are set on the
        // recycler view.
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);

        this.cardManager = new DiscoverFriendCardManager(mContext, cardRecyclerView, itemTouchHelper,
                new DiscoverFriendCardManager.SwipeCardListener() {
                    // A card reinserted with a pending position slides in from the side it left,
                    // then resetCurrentCard posts a reset for the card held in the undo slot.
                    @Override
                    public void onCardShown(View card, int dirValue) {
                        animateCard(card, dirValue);
                        resetCurrentCard();
                    }

                    // Opens the detail screen that matches the card type, and clears needRefresh
                    // so a later loadCardList call does not replace the stack.
                    @Override
                    public void onCardClick(int position) {
                        Log.e("---onClick---", position + "");

                        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageCardClick");

                        needRefresh = false;
                        clickedCard = cardList.get(position);

                        if (TextUtils.equals(clickedCard.type, "user")) {
                            UserPageActivity.start(mContext, cardList.get(position).id);
                        } else if (TextUtils.equals(clickedCard.type, "activity")) {
                            SelfDriveDetailActivity.startWithId(mContext, cardList.get(position).id);
                        } else if (TextUtils.equals(clickedCard.type, "roadbook")) {
                            RoadBookDetailActivity.start(mContext, cardList.get(position).id);
                        } else if (TextUtils.equals(clickedCard.type, "ad") && clickedCard.ads != null) {
                            clickedCard.ads.onClick(getContext());
                        }
                    }
                }, null);

        cardRecyclerView.setLayoutManager(cardManager);
        cardRecyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(cardRecyclerView);

        // 点击左下方按钮
        actionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Reads the card at index 0: activity cards open their detail page after a login
                // check, road books open the route map, and user cards do nothing.
                CarFriendModel.ListData data = cardList.get(0);
                if (TextUtils.equals(data.type, "user")) {

                } else {
                    if (TextUtils.equals(data.type, "activity")) {
                        if (UserUtil.checkLogin(mContext)) {
                            SelfDriveDetailActivity.startWithId(mContext, data.id);
                        }

                    } else {
                        // type = roadbook
                        if (TextUtils.equals(data.type, "roadbook")) {
                            RoadMapActivity.launch(mContext, data.id, 0);
                        }
                        
                    }
                }

            }
        });

        // 重置
        resetIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageRecallClick");
                // When logged in, the last left-swiped card is restored and the action button
                // updated for the new top card; the reset button is hidden in every case.
                if (UserUtil.checkLogin(mContext)) {
                    undoSwipe(resetIv);
                    updateActionButtons();

                } else {
                    needRefresh = false;
                }
                resetIv.setVisibility(View.GONE);
            }
        });

        // 不喜欢
        dislikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageDisLikeClick");

                // Triggers a programmatic left swipe, which then reaches onSwiped like a finger
                // swipe.
                swipeCard(dislikeIv, ItemTouchHelper.LEFT);

                if (isInfoComplete) {
                    resetIv.setVisibility(View.GONE);
                }

            }
        });

        // 喜欢
        likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageLikeClick");
                // Triggers a programmatic right swipe, handled by onSwiped like a finger swipe.
                swipeCard(likeIv, ItemTouchHelper.RIGHT);
            }
        });
    }

    // 更新按钮
    private void updateActionButtons() {
        // Hidden first, so an empty list or an unknown type leaves it hidden; user cards keep it
        // invisible, while activity and road book cards show it with their own icon.
        actionIv.setVisibility(View.INVISIBLE);
        if (cardList.size() > 0) {
            CarFriendModel.ListData firstItem = cardList.get(0);

            Log.e("--firstItem.type--", String.valueOf(firstItem.type));

            if (TextUtils.equals(firstItem.type, "user")) {
                actionIv.setImageResource(R.drawable.icon_yiqiwan);
                actionIv.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.equals(firstItem.type, "activity")) {
                    actionIv.setImageResource(R.drawable.icon_friend_baoming);
                    actionIv.setVisibility(View.VISIBLE);
                } else {
                    // type = roadbook
                    if (TextUtils.equals(firstItem.type, "roadbook")) {
                        actionIv.setImageResource(R.drawable.icon_friend_lsdt);
                        actionIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Requests the guide with the token and the app-wide location. The subscription goes through
     * addSubscription, the dialog hooks are empty so no loading indicator appears, and errors are
     * only printed.
     */
    public void loadDiscoverGuide() {
        Map<String, String> parmaMap = new HashMap<String, String>();
        parmaMap.put("token", UserUtil.getToken(mContext));
        parmaMap.put("lat", KPlayCarApp.latitude);
        parmaMap.put("lon", KPlayCarApp.longitude);

        ServiceFactory.getApiService().discoverFriendGuide(parmaMap)
                .compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object disposable) throws Exception {
                onSubscribe((Disposable) disposable);
            }

            public void onSubscribe(Disposable d) throws Exception {
                addSubscription(d);
            }
        }).subscribeWith(new BaseObserver() {
            @Override
            public void onNext(Object o) {
                handleGuideResponse((ResponseMessage<DiscoverFriendGuideModel>) o);
            }

            @Override
            protected void hideDialog() {

            }

            @Override
            protected void showDialog() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.printStackTrace();
            }

            /**
             * 接口回调
             * @param message
             */
            public void handleGuideResponse(
                    ResponseMessage<DiscoverFriendGuideModel> message) {
                // Only statusCode 0 updates the panel; any other code leaves the previous texts in
                // place.
                if (message.statusCode == 0) {
                    guideModel = message.data;

                    // The date line joins year, month and week, each followed by two spaces.
                    dateTv.setText(message.data.year + "  " + message.data.month + "  "
                            + message.data.week + "  ");
                    dayTv.setText(message.data.day);
                    suggestTv.setText(message.data.zhishu);
                    sayHelloTv.setText(message.data.hello);
                    infoTv.setText(message.data.desc);
                    logoSdv.setImageURI(Uri.parse(
                            ImageUrlUtil.getSizedUrl(message.data.avatar, 80, 80)));
                    // Without a chicken entry, both texts are cleared so an older quote does not
                    // remain.
                    if (message.data.chicken != null) {
                        chickenHomeTv.setText(message.data.chicken.content);
                        authorHomeTv.setText(message.data.chicken.author);
                    } else {
                        chickenHomeTv.setText("");
                        authorHomeTv.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void addFavoriteSuccess(Object o) {
        ToastUtil.show(mContext, "收藏成功");
    }

    @Override
    public void cancelFavorite(Object o) {
    }

    /**
     * Called after a like succeeds. The returned message_id is stored on the clicked card for the
     * hello dialog, and while a red packet is pending or its dialog is showing the method returns
     * early, so neither the hello dialog nor the message-count update happens.
     */
    @Override
    public void showSuccess(AddFollowModel entity, int position) {

        if (clickedCard != null) {
            clickedCard.message_id = entity.message_id;

            Logger.debug("-------- mClickedCard.message_id-----" + clickedCard.message_id);

            if (redPacketId > 0 || (redPacketDialog != null && redPacketDialog.isShowing())) {
                return;
            }
            showZanDialog();
        }

        // A position of 1 tells the listener that a message now exists, with a count of 0.
        if (position == 1) {
            if (messageCountListener != null) {
                messageCountListener.onMessageCount(true, 0);
            }
        }

    }

    /**
     * Closes the hello dialog; for the first-page action (status "1") it also opens a private chat
     * with the card id.
     */
    @Override
    public void sayHelloSuccess(boolean firstPage, int clickId) {
        if (zanDialog != null && zanDialog.isShowing()) {
            zanDialog.dismiss();
        }

        if (firstPage) {
            PrivateMsgActivity.startChatWithSaler(getContext(), clickId + "");
        }

    }

    @Override
    public void showDatas(Object dataObj) {
            // The like result is cast to LikeBean and passed to handleLikeResult.
            handleLikeResult((LikeBean)dataObj);
    }
    public void handleLikeResult(LikeBean bean)
    {
    }
    @Override
    public void sayHelloFail(boolean firstPage, String msg) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void showLoadingTasksError() {

        // A failed card request shows the error overlay with its refresh and reset controls.
        setEmptyState(STATE_ERROR);
    }

    @Override
    public void showResetSuccess() {

    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> responseMessage) {

    }

    @Override
    public void showDislikeSuccess(int flag) {
    }

    @Override
    public void showFail(Object o) {
    }

    /**
     * Same as the reset button's click handler, except that the button ends up INVISIBLE instead
     * of GONE.
     */
    public void recallCard() {
        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageRecallClick");
        if (UserUtil.checkLogin(mContext)) {
            undoSwipe(resetIv);
            updateActionButtons();

        } else {
            needRefresh = false;
        }
        resetIv.setVisibility(View.INVISIBLE);
    }

    private void showRedPacket(final CarFriendModel.RedPacket info, final int dataId) {
        if (info != null) {
            // redPacketId is taken from the packet even when it is 0 or below; the dialog appears
            // only above 0. For example, id 7 sets redPacketId to 7, and showSuccess returns early
            // until a later like without a packet sets it back to 0.
            redPacketId = info.id;
            // The id is copied into a final local so the dialog opens the packet it was shown for,
            // even if redPacketId changes later.
            final int packetId = redPacketId;
            if (redPacketId > 0) { // 首先判断redPacket是有数据

                redPacketDialog = new RedPacketDialog(mContext, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Opening the packet sends its id with the card id as receiver;
                        // sendRedpackView handles the result.
                        sendRedpackPresenter.sendRedpackPlus(UserUtil.getToken(mContext),
                                packetId, 0, "", dataId + "");
                    }

                    @Override
                    public void onLoadMore() {}
                });
                redPacketDialog.show();

            }
        }

    }

    private CardRecyclerView cardRecyclerView;

    /**
     * A new dialog is built on each call and stored in loginDialog. Tapping the background closes
     * it and, when refresh is set, reloads from page 1; the login button copies refresh into
     * needRefresh and starts LoginActivity.
     */
    private void showLoginDialog(final boolean refresh, final boolean cancelable) {

        loginDialog = new Dialog(mContext, R.style.NoBackGroundDialog);
        loginDialog.setCanceledOnTouchOutside(cancelable);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.show_guidance_login_dialog2, null, false);
        RelativeLayout topView = (RelativeLayout) view.findViewById(R.id.parentLl);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageLoginCoverBlankClick");
                loginDialog.dismiss();
                if (refresh) {
                    mPageIndex = 1;
                    loadCardList();
                }
            }
        });
        // Looks up the platform title divider by resource name and, when the dialog has one, gives
        // it a background color of 0.
        int dividerId =
                loginDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null,
                        null);
        View loginDivider = loginDialog.findViewById(dividerId);
        if (loginDivider != null) loginDivider.setBackgroundColor(0);
        loginDialog.setContentView(view);
        loginDialog.show();
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageCoverLoginClick");
                needRefresh = refresh;
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // The 350 by 500 dp window size is applied after show.
        loginDialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 350),
                BitmapUtils.dip2px(mContext, 500));
    }

    /**
     * Built like the login dialog, but its button opens EditMyinfoActivity with is_jump true and
     * request code 12 so the user can add the missing avatar.
     */
    private void showCompleteInfoDialog(final boolean refresh) {
        completeInfoDialog = new Dialog(mContext, R.style.NoBackGroundDialog);
        completeInfoDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.show_guidance_commplete_dialog, null, false);
        RelativeLayout topView = (RelativeLayout) view.findViewById(R.id.parentLl);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFinishCoverBlankClick");
                completeInfoDialog.dismiss();
                if (refresh) {
                    mPageIndex = 1;
                    loadCardList();
                }
            }
        });
        int dividerId =
                completeInfoDialog.getContext().getResources()
                        .getIdentifier("android:id/titleDivider", null, null);
        View completeDivider = completeInfoDialog.findViewById(dividerId);
        if (completeDivider != null) completeDivider.setBackgroundColor(0);
        completeInfoDialog.setContentView(view);
        completeInfoDialog.show();
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFinishInfoClick");
                needRefresh = refresh;

                Intent intent = new Intent(mContext, EditMyinfoActivity.class);
                intent.putExtra("is_jump", true);
                startActivityForResult(intent, 12);
            }
        });
        completeInfoDialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 350),
                BitmapUtils.dip2px(mContext, 500));
    }

    /**
     * 加载卡片
     */
    public void loadCardList() {
        // The reset button is updated first; a request is made, and the loading overlay shown,
        // only when needRefresh is set.
        updateRecallButton();

        Log.e("TAG", "isNeedRrefesh: " + this.needRefresh);


        if (this.needRefresh) {
            setEmptyState(STATE_LOADING);
            carFriendPresenter.getCarFriend(buildCardListParams());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 2401 with RESULT_OK carries a direction in from_type: 0 swipes the top card
            // left and 1 swipes it right.
            if (requestCode == 2401) {
                int directionKey = data.getIntExtra("from_type", 0);
                if (directionKey == 0) {
                    swipeCard(dislikeIv, ItemTouchHelper.LEFT);
                } else if (directionKey == 1) {
                    swipeCard(likeIv, ItemTouchHelper.RIGHT);
                }
            }
        } else if (resultCode == 11004) {
            // Result code 11004 for request 3501 carries a FriendFilterModel. Its values replace
            // the filter fields, tags are read from the stored "tag_data" object, and the list
            // reloads from page 1 with the guide hidden.
            if (requestCode == 3501) {
                FriendFilterModel model = (FriendFilterModel) data.getSerializableExtra("data");
                if (model == null) {
                    return;
                }
                ageLeft = model.getCurrentAgeLeftValue();
                ageRight = model.getCurrentAgeRightValue();
                distance = model.getCurrentDistanceValue();
                genderIndex = model.getGenderIndex();
                isDoyen = model.getIsDoyen();
                isModel = model.getIsModel();
                isSale = model.getIsSale();
                isVip = model.getIsVip();
                locationCity = model.getLocationCity();
                destinationType = model.getIsDestination();
                locationLatitude = model.getLocationLatitude();
                locationLongitude = model.getLocationLongitude();
                professionStr = model.getProfessionStr();
                star = model.getStar();
                tagList = (List<CommonData>) UserUtil.getObject(mContext, "tag_data");

                mPageIndex = 1;
                needRefresh = true;
                guideFrame.setVisibility(View.GONE);
                loadCardList();

            }
        }

    }

    /**
     * Turns the filter fields into request parameters. Distance and ages are cut to ints, so 3.0
     * becomes 3 and ages 18.0 and 60.0 become "18,60"; optional values are added only when set.
     */
    private Map<String, Serializable> buildCardListParams() {
        Map<String, Serializable> parmaMap = new HashMap<String, Serializable>();
        parmaMap.put("token", UserUtil.getToken(mContext));
        // Each page asks for 10 cards.
        parmaMap.put("pageSize", 10);
        parmaMap.put("vehicle_type", "car");

        if (TextUtil.isValidText(locationLatitude)) {
            parmaMap.put("lat", locationLatitude);
        } else {
            parmaMap.put("lat", KPlayCarApp.latitude);
        }
        if (TextUtil.isValidText(locationLongitude)) {
            parmaMap.put("lon", locationLongitude);
        } else {
            parmaMap.put("lon", KPlayCarApp.longitude);
        }

        parmaMap.put("distance", (int) distance);

        if (genderIndex > 0) {
            parmaMap.put("sex", genderIndex);
        }
        parmaMap.put("age", (int) ageLeft + "," + (int) ageRight);
        // The value "不限" is treated as no filter, so "work" and "signs" are left out for it.
        if (TextUtil.isValidText(professionStr) && !professionStr.equals("不限")) {
            parmaMap.put("work", professionStr);
        }

        if (TextUtil.isValidText(star) && !star.equals("不限")) {
            parmaMap.put("signs", star);
        }

        if (isModel > 0) {
            parmaMap.put("is_model", isModel);
        }

        if (isVip > 0) {
            parmaMap.put("is_vip", isVip);
        }

        if (isDoyen > 0) {
            parmaMap.put("is_doyen", isDoyen);
        }

        if (isSale > 0) {
            parmaMap.put("is_sale", isSale);
        }

        if (tagList != null && tagList.size() > 0) {
            StringBuffer tagBuilder = new StringBuffer();
            // Each selected tag is written with a leading comma and the first character is
            // dropped: selected names A and C give ",A,C", which becomes "A,C". With none
            // selected, no "tags" entry is added.
            for (CommonData data : tagList) {
                if (data.isSelect) {
                    tagBuilder.append(",");
                    tagBuilder.append(data.name);
                }
            }

            if (tagBuilder.length() > 0) {
                String tagStr = tagBuilder.substring(1, tagBuilder.length());
                Log.e("TAG", "tagStr: " + tagStr);
                parmaMap.put("tags", tagStr);
            }
        }
        return parmaMap;
    }

    /**
     * 发起聊天消息
     */
    private void sendFollowMessage() {
        // Sends a text chat message to currentFriendId, tagged as a private letter with the
        // sender's name, avatar and user id, then posts the like with the same text, the new
        // message id and a timestamp.
        EMMessage message =
                EMMessage.createTxtSendMessage("你好，我关注了你！！！", currentFriendId);
        message.setAttribute("model", "privateLetter");
        message.setAttribute("userName", currentNickname);
        message.setAttribute("userPic", currentAvatar);
        message.setAttribute("user_id", UserUtil.getUserId(mContext));
        EMClient.getInstance().chatManager().sendMessage(message);
        currentMessageId = message.getMsgId();
        message.setMessageStatusCallback(emCallBack);

        // Milliseconds times 1000 gives a microsecond-scale number: 1,500 ms becomes 1,500,000.
        long startTime = System.currentTimeMillis() * 1000L;
        friendLikeOrNotPresenter
                .postFriendLike(UserUtil.getToken(mContext), currentFriendId, "car",
                        currentMessageId,
                        startTime + "",
                        "你好，我关注了你！！！");
    }

    @Override
    public void showCarFriend(CarFriendModel carFriendModel) {
        // Page 1 replaces the list; later pages append to it.
        if (mPageIndex == 1) {
            cardList.clear();
        }
        if (carFriendModel.listData.size() > 0) {

            bottomLayout.setVisibility(View.VISIBLE);
            setEmptyState(STATE_CONTENT);

            for (CarFriendModel.ListData cardData : carFriendModel.listData) {
                // Ad cards take the ad's id as their own id when the ad is present, so clicks and
                // reinsertions use that id.
                if (TextUtils.equals(cardData.type, "ad")) {
                    if (cardData.ads != null) {
                        cardData.id = cardData.ads.id;
                    }
                }
            }

            cardList.addAll(carFriendModel.listData);
            // When logged out, the login dialog appears if the card at index 0, which after paging
            // may come from an earlier page, has isCompleted set.
            if(!UserUtil.isLogin(mContext) && cardList.get(0).isCompleted)
            {
                showLoginDialog(false, true);
            }

            infoStep = carFriendModel.infoStep;
            // Passes isInfoComplete to the card manager's setSwiping on every page that returns
            // cards.
            cardManager.setSwiping(isInfoComplete);


            adapter.notifyDataSetChanged();

            if (messageCountListener != null) {
                // The listener gets true with the count when hasMessage is non-zero, otherwise
                // false with 0.
                messageCountListener
                        .onMessageCount(carFriendModel.hasMessage != 0 ? true : false, carFriendModel.hasMessage);
            }

            updateActionButtons();


        } else {
            adapter.notifyDataSetChanged();
            setEmptyState(STATE_EMPTY);
        }

        // The page index advances after every response, empty or not: a page 1 response leaves it
        // at 2.
        mPageIndex++;


    }

    /**
     * Packs the current filter fields, including the tag list, into a FriendFilterModel under
     * "data", the same key onActivityResult reads back.
     */
    public Bundle getFilterBundle() {
        Bundle bundle = new Bundle();
        FriendFilterModel model = new FriendFilterModel();
        model.setCurrentAgeLeftValue(ageLeft);
        model.setCurrentAgeRightValue(ageRight);
        model.setCurrentDistanceValue(distance);
        model.setGenderIndex(genderIndex);
        model.setIsDoyen(isDoyen);
        model.setIsModel(isModel);
        model.setIsSale(isSale);
        model.setIsVip(isVip);
        model.setLocationCity(locationCity);
        model.setIsDestination(destinationType);
        model.setLocationLatitude(locationLatitude);
        model.setLocationLongitude(locationLongitude);
        model.setProfessionStr(professionStr);
        model.setStar(star);
        model.setTagList(tagList);
        bundle.putSerializable("data", model);
        return bundle;
    }

    /**
     * Looks up the overlay views and reattaches the rotate animator on every call, then shows the
     * parts that belong to the state; only STATE_LOADING leaves isLoading true.
     */
    private void setEmptyState(final int state) {
        ImageView icon = (ImageView) emptyLayout.findViewById(R.id.rotateIv);
        View refreshTv = emptyLayout.findViewById(R.id.refreshTv);
        View resetTv = emptyLayout.findViewById(R.id.resetTv);
        TextView emptyTv = (TextView) emptyLayout.findViewById(R.id.emptyTv);
        View noDataImg = emptyLayout.findViewById(R.id.noDataImg);
        View loading = emptyLayout.findViewById(R.id.loading);

        loadingHelper.attach(icon);

        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh listener is rebuilt on each call and keeps the state it was built
                // in: after an empty list it retries the same page, otherwise it moves on one, so
                // an error at page 2 retries with page 3.
                mPageIndex = state == STATE_EMPTY ? mPageIndex : mPageIndex + 1;
                needRefresh = true;
                loadCardList();
            }
        });

        if (state == STATE_CONTENT) { // 内容显示
            emptyLayout.setVisibility(View.GONE);
            isLoading = false;
            loadingHelper.pause();
        } else if (state == STATE_EMPTY) { // 列表空
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("啊哦，没有更多了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            loadingHelper.pause();
            isLoading = false;
        } else if (state == STATE_ERROR) { // 网络等错误
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("附近没有更多的人了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            loadingHelper.pause();
            isLoading = false;
        } else if (state == STATE_LOADING) { // loading
            loadingHelper.resume();
            loading.setVisibility(View.VISIBLE);
            emptyTv.setText("正在搜索附近的人");
            emptyLayout.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.GONE);
            refreshTv.setVisibility(View.GONE);
            noDataImg.setVisibility(View.GONE);
            isLoading = true;
        }
    }

    FavorPresenter favorPresenter;

    /**
     * Told about unread messages by showCarFriend after each non-empty page and by showSuccess
     * after a like.
     */
    public MessageCountListener messageCountListener;

    public void setMessageCountListener(MessageCountListener messageCountListener) {
        this.messageCountListener = messageCountListener;
    }

    /**
     * Builds the road book favorite request under model "roadbook" and type "thread"; the title is
     * sent only when it is not blank.
     */
    protected void addRoadBookFavorite(String resourceId, String title, int position, boolean isCancel) {
        HashMap<String, String> errors = new HashMap<>();
        errors.put("model", "roadbook");
        errors.put("resource_id", resourceId);
        if (!HtmlFontUtil.isBlankText(title)) {
            errors.put("title", title);
        }
        errors.put("type", "thread");
        errors.put("token", UserUtil.getToken(mContext));

        if (isCancel) {
            favorPresenter.addRoadBookHomeFavorite(errors, position);
        } else {
            favorPresenter.addRoadBookHomeFavorite(errors, position);
        }

    }

    /**
     * Receives whether messages exist together with their count.
     */
    public interface MessageCountListener {
        void onMessageCount(boolean flag, int count);
    }

    public interface  CardActionListener{
        void onCardEvent();
    }

    /**
     * Loads the water_drop animation, starts it on the given view and returns it to the caller.
     */
    public static Animation createWaterDropAnimation(Context context, View view) {
        Animation clickAnim = AnimationUtils.loadAnimation(context, R.anim.water_drop);
        view.startAnimation(clickAnim);
        return clickAnim;
    }

    public CardActionListener cardActionListener;

    /**
     * Asks the touch-helper callback to swipe the top card in direction dir over 300 ms; the
     * result arrives in onSwiped. The drop animation is played on the button that was pressed.
     */
    private void swipeCard(ImageView targetView, int dir) {
        touchHelperCallback.autoSwipe(dir, 300L);
        createWaterDropAnimation(mContext, targetView);
    }

    /**
     * Works only when the undo slot holds one card that has not been restored yet and was swiped
     * left or up. It records the id, puts the card back at index 0 and sets a pending position.
     * Example: card 42 is swiped left; undo restores it and sets lastRemovedId to 42, and a second
     * undo shows the toast.
     */
    private void undoSwipe(ImageView targetView) {
        if (swipedCards.size() == 1) {
            CarFriendModel.ListData listData = swipedCards.get(0);

            Log.e("-AA-listData.id--", "" + listData.id);
            Log.e("-AA-resetId--", "" + lastRemovedId);
            if (listData.id == lastRemovedId) {
                ToastUtil.show(mContext, "仅能反悔上一张左滑动的卡片哟");
            } else {
                if (listData.dirention == ItemTouchHelper.LEFT
                        || listData.dirention == ItemTouchHelper.UP) {
                    lastRemovedId = listData.id;
                    cardList.addAll(0, swipedCards);
                    cardManager.setPendingPosition(true, listData.dirention);

                    createWaterDropAnimation(mContext, targetView);
                }
            }
        } else {
            ToastUtil.show(mContext, "仅能反悔上一张左滑动的卡片哟");
        }

    }
    /**
     * Slides the card from one full recycler-view width off-screen back to 0 over 300 ms at
     * constant speed. For a width of 1080, LEFT moves from -1080 and RIGHT from 1080 on X; UP and
     * DOWN use the same width on Y.
     */
    public void animateCard(final View view, final int flag) {
        ValueAnimator animator = null;
        try {

            if (flag == ItemTouchHelper.LEFT || flag == ItemTouchHelper.UP) {
                animator = ValueAnimator.ofFloat(-cardRecyclerView.getWidth(), 0);
            } else if (flag == ItemTouchHelper.RIGHT
                    || flag == ItemTouchHelper.DOWN) {
                animator = ValueAnimator.ofFloat(cardRecyclerView.getWidth(), 0);
            } else {
                Log.e("TAG", "flag must be one of SWIPING_LEFT or SWIPING_RIGHT");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                if (flag == ItemTouchHelper.LEFT || flag == ItemTouchHelper.RIGHT) {
                    view.setTranslationX(value);
                } else if (flag == ItemTouchHelper.UP || flag == ItemTouchHelper.DOWN) {
                    view.setTranslationY(value);
                }
            }
        });

        animator.start();
    }

    /**
     * Posts a reset for the card held in the undo slot, using its id as the friend id; nothing is
     * sent when the slot is empty.
     */
    public void resetCurrentCard() {
        if (swipedCards.size() == 1) {
            CarFriendModel.ListData listData = swipedCards.get(0);

            currentFriendId = "" + listData.id;
            friendLikeOrNotPresenter.postFriendReset(UserUtil.getToken(mContext),
                    currentFriendId);
        }
    }

    /**
     * Every branch hides the reset button. It becomes GONE only when the account has an avatar and
     * the card in the undo slot was swiped left or up and not yet restored; otherwise it is
     * INVISIBLE.
     */
    public void updateRecallButton() {
        Account account = UserUtil.getAccount(mContext);
        if (account != null && account.userInfo != null) {
            if (TextUtil.isValidText(account.userInfo.avatar)) {
                if (swipedCards.size() >= 1) {
                    CarFriendModel.ListData listData = swipedCards.get(0);
                    if (listData.id == lastRemovedId) {
                        resetIv.setVisibility(View.INVISIBLE);
                    } else {
                        if (listData.dirention == ItemTouchHelper.LEFT
                                || listData.dirention == ItemTouchHelper.UP) {
                            resetIv.setVisibility(View.GONE);
                        } else {
                            resetIv.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    resetIv.setVisibility(View.INVISIBLE);
                }
            } else {
                resetIv.setVisibility(View.INVISIBLE);
            }
        } else {
            resetIv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Created in onCreate, attached to the overlay icon in setEmptyState, resumed for loading,
     * paused for the other states and released in onDestroy.
     */
    RotateAnimator loadingHelper;

}
