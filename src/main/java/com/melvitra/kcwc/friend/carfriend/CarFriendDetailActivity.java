/*
 * Shows one car-club member's profile and lets the viewer dislike, like, unfollow or message that
 * member. The profile comes either as a serialized DetailData in the launch intent or from
 * CarFriendDetailPresenter, and both routes end in bindDetailData, which fills every section and
 * hides the ones with no data. A like first sends a greeting chat message through EMClient and
 * posts the like to the server only after that send succeeds. Like, dislike and the not-logged-in
 * prompts all return to MainActivity at index 1 and post a list position on RxBus under
 * CarFriend4Fragment.TAG. The caller's "type" extra, kept in fromType, picks the navigation branch
 * for every button.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.carplay.activity.PersonalEventActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BrowserUserPresenter;
import com.melvitra.kcwc.mvp.presenter.CarFriendDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BrowserUserView;
import com.melvitra.kcwc.mvp.view.CarFriendDetailView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.TipView;
import com.melvitra.kcwc.view.swipecard.SwipeCardAnimUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for two presenters: the detail presenter and the like/dislike presenter. The
 * attention and browse presenters are attached to separate anonymous view objects declared further
 * down, so their results never reach this class's own overrides of showSuccess, showFail or
 * setLoadingIndicator.
 */
public class CarFriendDetailActivity extends BaseActivity implements CarFriendDetailView, FriendLikeOrNotView {

    /**
     * Its vertical scroll offset drives the title bar's background alpha through scrollListener.
     */
    private ObservableScrollView scrollView;
    /**
     * Left is the dislike button and right is the like button, going by the analytics events their
     * clicks send. The animation helpers also slide both of them horizontally.
     */
    private ImageView leftIv, rightIv;
    /**
     * dynamicLl and activityLl are section containers that double as click targets in onClick.
     * contentLl is the block the enter and exit animation helpers move vertically.
     */
    private LinearLayout dynamicLl, activityLl, contentLl;
    private CarFriendDetailPresenter detailPresenter;
    /**
     * Starts as the intent's "id" extra, or -1 when that extra is missing. bindDetailData then
     * overwrites it with bean.id. It is used for the browse record, unfollowing, private chat, the
     * feed links and the own-profile check in updateBottomBar.
     */
    private int friendId;
    /**
     * Null until a profile is bound, whether from the intent or from the presenter. The activityLl
     * click compares its id with the current user's id to choose where to go.
     */
    private CarFriendModel.DetailData detailData;
    private FriendLikeOrNotPresenter likePresenter;
    /**
     * targetUserId, nickname and avatar are filled only by bindDetailData and feed the greeting
     * message. msgId keeps the id of the last greeting sent, so the send callback can report it
     * with the like.
     */
    private String targetUserId, reservedText, nickname, avatar, msgId;
    /**
     * Set to true only by the enter animation's end listener.
     */
    private boolean enterAnimEnded;
    /**
     * Tag naming the screen that opened this one, taken from the "type" extra. Every navigation
     * decision compares it against fixed class-name strings.
     */
    private String fromType;
    /**
     * bottomPlusLl is shown when the viewer already follows this member and bottomLl when they do
     * not. updateBottomBar hides both on the viewer's own profile.
     */
    private LinearLayout bottomPlusLl, bottomLl;
    private AttentionDataPresenter attentionPresenter;
    private BrowserUserPresenter browserPresenter;


    /**
     * Only inflates the layout. View lookups and presenter setup live in setUpViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_friend_detail);
    }

    @Override
    protected void setUpViews() {
        // The -1 default marks a missing id. When no "data" extra is present, the else branch
        // below finishes the activity unless the id is positive.
        friendId = getIntent().getIntExtra("id" , -1);
        fromType = getIntent().getStringExtra("type");
        // A "data" extra lets the caller skip the network fetch. launch() never sets it, so
        // screens opened through launch() always load the profile through the presenter.
        detailData = (CarFriendModel.DetailData) getIntent().getSerializableExtra("data");

        bottomPlusLl = (LinearLayout) findViewById(R.id.bottom_plus_ll);
        RelativeLayout attentionLayout = (RelativeLayout) findViewById(R.id.attention_ll);
        RelativeLayout privateMsgLayout = (RelativeLayout) findViewById(R.id.private_msg_ll);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        // The title bar's transparency follows the scroll position from the first scroll onward.
        scrollView.setScrollViewListener(scrollListener);
        contentLl = (LinearLayout) findViewById(R.id.contentLl);
        leftIv = (ImageView) findViewById(R.id.commonLeftIv);
        rightIv = (ImageView) findViewById(R.id.commonRightIv);
        dynamicLl = (LinearLayout) findViewById(R.id.dynamicLl);
        activityLl = (LinearLayout) findViewById(R.id.activityLl);
        // All six click targets route to onClick, which dispatches on view id.
        dynamicLl.setOnClickListener(this);
        leftIv.setOnClickListener(this);
        rightIv.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        privateMsgLayout.setOnClickListener(this);
        activityLl.setOnClickListener(this);

        browserPresenter = new BrowserUserPresenter();
        browserPresenter.attachView(browserUserView);
        // Sends the browse record before the profile is loaded, using the intent id as text; for
        // example, 42 is sent as "42". The result only reaches browserUserView.
        browserPresenter.browserUser(UserUtil.getToken(mContext) , "" + friendId);

        if (detailData != null) {
            bindDetailData(detailData);
        } else { // 没有传入详情数据，那么重新获取详情数据
            // A missing or non-positive id with no bound data closes the screen at once. For
            // example, a default of -1 leads to finish().
            if (friendId > 0) {
                detailPresenter = new CarFriendDetailPresenter();
                detailPresenter.attachView(this);
                // The current user id is clamped so that any non-positive value is sent as 0; for
                // example, -1 becomes 0. The "car" literal is the same one postFriendLike later
                // sends.
                detailPresenter.getCarFriendDetail(UserUtil.getToken(mContext) , friendId ,
                                UserUtil.getUserId(mContext) > 0 ? UserUtil.getUserId(mContext) : 0 , "car");

            } else {
                finish();
            }
        }

        // Both presenters are created on every path, including when data came from the intent,
        // because onClick calls likePresenter and attentionPresenter without null checks.
        likePresenter = new FriendLikeOrNotPresenter();
        likePresenter.attachView(this);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

    }

    @Override
    protected void onDestroy() {
        // Detaches each presenter that exists and clears its field. detailPresenter stays null
        // when the profile came from the intent, which is why every field is null-checked here.
        super.onDestroy();
        if (detailPresenter != null) {
            detailPresenter.detachView();
            detailPresenter = null;
        }
        if (attentionPresenter != null) {
            attentionPresenter.detachView();
            attentionPresenter = null;
        }
        if (likePresenter != null) {
            likePresenter.detachView();
            likePresenter = null;
        }

        if (browserPresenter != null) {
            browserPresenter.detachView();
            browserPresenter = null;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView functionView, TextView titleTexttView) {
        // Besides the title bar background, replaces the back button's handler, so its behaviour
        // depends on fromType as shown below.
        setTitleBarDrawable(R.drawable.shape_titlebar_bg2);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailBtnBackClick");
                // The three list-style sources simply finish, returning to whatever opened this
                // screen. The two fragment sources relaunch MainActivity at index 1 with a fade.
                // Any other fromType value leaves this button doing nothing beyond the analytics
                // event.
                if (fromType.equals("PrivateMsgActivity") || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
                    finish();
                } else if (fromType.equals("CarFriend2Fragment") || fromType.equals("CarFriend4Fragment")) {
                    Map<String, Serializable> params2 = new HashMap<String, Serializable>();
                    params2.put("index" , 1);
                    ToastUtil.launchActivity(mContext , params2 , MainActivity.class);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.attention_ll:
                // This row only cancels a follow; no call in this activity adds one. The result
                // arrives in attentionView.showCancelAttention, which shows a toast and switches
                // the bottom bar back to the not-following layout.
                attentionPresenter.cancelAttention("" + friendId , UserUtil.getToken(mContext));
                break;
            case R.id.commonLeftIv:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailDisLikeClick");
                // When logged in, the dislike is posted only for the five known sources, and its
                // result comes back through showDislikeSuccess. When not logged in, the app
                // returns to MainActivity at index 1 and posts 0 on RxBus before closing.
                if (UserUtil.isLoggedIn(mContext)) {
                    if (fromType.equals("PrivateMsgActivity") || fromType.equals("CarFriend2Fragment") || fromType.equals("CarFriend4Fragment")
                                    || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
                        likePresenter.postFriendDislike(UserUtil.getToken(mContext) , "" + friendId , "");
                    }
                } else {
                    Map<String, Serializable> params2 = new HashMap<String, Serializable>();
                    params2.put("index" , 1);
                    ToastUtil.launchActivity(mContext , params2 , MainActivity.class);
                    RxBus.getInstance().dispatchEvent(CarFriend4Fragment.TAG , 0);

                    // Tab 切换
                    finish();
                    overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
                }
                break;
            case R.id.commonRightIv:
                // Writes the click and its fromType to the log both before the login check and
                // again inside the logged-out branch.
                ToastUtil.printLog(new Object[]{"TGF_CARFRIENDPAGEFRIENDDETAILLIKECLICK" , fromType});
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailLikeClick");
                if (UserUtil.isLoggedIn(mContext)) {
                    if (fromType.equals("PrivateMsgActivity") || fromType.equals("CarFriend2Fragment") || fromType.equals("CarFriend4Fragment")
                                    || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
                        // A like does not go straight to the presenter. It sends the greeting chat
                        // message first, and the like is posted from messageCallback.onSuccess.
                        sendGreetingMessage();
                    }
                } else {
                    ToastUtil.printLog(new Object[]{"TGF_CARFRIENDPAGEFRIENDDETAILLIKECLICK" , fromType});
                    Map<String, Serializable> params2 = new HashMap<String, Serializable>();
                    params2.put("index" , 1);
                    ToastUtil.launchActivity(mContext , params2 , MainActivity.class);
                    // The logged-out like prompt posts 1, while the logged-out dislike prompt
                    // posts 0, on the same RxBus tag.
                    RxBus.getInstance().dispatchEvent(CarFriend4Fragment.TAG , 1);
                    // Tab 切换
                    finish();
                    overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
                }
                break;
            case R.id.dynamicLl:
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailTagClick");
                // Opens the member's own page using friendId, which after binding equals bean.id.
                UserPageActivity.start(mContext , friendId);
                break;
            case R.id.activityLl: // 活动
                // Viewing your own profile opens your personal event list. Anyone else's, or a
                // screen that has not bound data yet, sends the main screen the action string for
                // the play-car tab.
                if (detailData != null && detailData.id == UserUtil.getUserId(mContext)) {
                    PersonalEventActivity.launch(mContext);
                } else {
                    // 跳到车聚
                    MainActivity.startWithAction(mContext , "kcwc_action_to_main_friend_playcar");
                }
                break;
            case R.id.private_msg_ll:
                // Starts a private chat with the member's id as text and the fixed type string
                // "4".
                PrivateMsgActivity.startChatWithType(mContext , "" + friendId , "4");
                break;
            default:
                break;

        }
    }

    /**
     * Needs bindDetailData to have run first, because the recipient, nickname and avatar come from
     * the bound profile. The userName and userPic attributes carry the viewed member's nickname
     * and avatar, and user_id carries the current user's chat id. The greeting text must match the
     * literal sent again in onSuccess.
     */
    private void sendGreetingMessage() {
        String greeting = "你好，我关注了你！！！";
        EMMessage message = EMMessage.createTxtSendMessage(greeting , targetUserId);
        message.setAttribute("model" , "privateLetter");
        message.setAttribute("userName" , nickname);
        message.setAttribute("userPic" , avatar);
        message.setAttribute("user_id" , UserUtil.getChatUserId(mContext));

        // The id is read before sending so that the asynchronous success callback can pass the
        // same id to postFriendLike.
        this.msgId = message.getMsgId();
        message.setMessageStatusCallback(messageCallback);
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    /**
     * The like is recorded only when the chat send succeeds. onError only logs, so a failed send
     * leaves no like on the server, and progress updates are ignored.
     */
    private EMCallBack messageCallback = new EMCallBack() {

        @Override
        public void onSuccess() {
            // Multiplies the current epoch milliseconds by 1000 before sending it as text; for
            // example, 1500 ms becomes 1500000.
            long time = System.currentTimeMillis() * 1000;
            likePresenter.postFriendLike(UserUtil.getToken(mContext) , targetUserId , "car" , msgId , time + "" , "你好，我关注了你！！！");

        }

        @Override
        public void onProgress(int progress, String status) {

        }

        @Override
        public void onError(int code, String message) {
            Log.e("TAG", "onError: " + message);
        }
    };

    @Override
    public void showCarFriendDetail(CarFriendModel.DetailData bean) {
        // A null result is ignored and leaves the screen as it is. A non-null bean is stored so
        // that the activityLl click can compare its id with the current user's id.
        if (bean == null) return;
        detailData = bean;
        bindDetailData(bean);
    }

    /**
     * Only a successful browse is logged. Failures and loading states for this request are
     * dropped, so the user never sees a spinner or an error for it.
     */
    BrowserUserView browserUserView = new BrowserUserView() {
        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void browserSuccess() {
            Logger.logMessage("------------browserSuccess-------");
        }

        @Override
        public void browserFail(String msg) {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Caches the member's identity, then fills each profile section and sets its visibility on
     * every call, so binding again with less data hides sections that were shown before. Only
     * userDefined, pug, hobby.pug and activityList are null-checked; every other nested object and
     * list is read directly and must be present. The method ends by choosing the bottom bar from
     * isFollow and sending the load analytics event.
     */
    public void bindDetailData(CarFriendModel.DetailData bean) {
        // Replaces the intent id with the bound one. targetUserId is the same id as text and
        // becomes the chat recipient for the greeting.
        friendId = bean.id;
        nickname = bean.nickname;
        avatar = bean.avatar;
        targetUserId = "" + bean.id;
        SimpleDraweeView avatarSdv = (SimpleDraweeView) findViewById(R.id.avatarSdv);
        TextView nameTv = (TextView) findViewById(R.id.nameTv);
        TextView onlineTv = (TextView) findViewById(R.id.onlineTv);
        TextView offlineTv = (TextView) findViewById(R.id.offlineTv);
        ImageView sexIv = (ImageView) findViewById(R.id.sexIv);
        TextView ageTv = (TextView) findViewById(R.id.ageTv);

        LinearLayout positionTagLl = (LinearLayout) findViewById(R.id.positionTagLl);
        LinearLayout sexLl = (LinearLayout) findViewById(R.id.sexLl);
        TextView addressTv = (TextView) findViewById(R.id.addressTv);
        TextView distanceTv = (TextView) findViewById(R.id.distanceTv);
        TextView activeTimeTv = (TextView) findViewById(R.id.activeTimeTv);
        // Divider line
        View lineView = findViewById(R.id.lineView);

        // Behaves like the title bar back button, except that every fromType outside the three
        // list sources, not just the two fragments, goes back to MainActivity at index 1.
        avatarSdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailPicBackClick");
                if (fromType.equals("PrivateMsgActivity") || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
                    finish();
                } else {
                    Map<String, Serializable> params = new HashMap<String, Serializable>();
                    params.put("index" , 1);
                    ToastUtil.launchActivity(mContext , params , MainActivity.class);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
                }
            }
        });

        // A usable avatar URL is requested at 375x375. Otherwise the view gets a placeholder
        // chosen by the member's sex.
        if (TextUtil.isValidText(bean.avatar)) {
            avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(bean.avatar , 375 , 375)));
        } else {
            ViewUtil.setImgParamsByGender(avatarSdv , bean.sex);
        }

        // A null or empty nickname is set unchanged. Any other nickname has its line breaks and
        // plain spaces removed; for example, "a b\n" is shown as "ab".
        nameTv.setText(TextUtils.isEmpty(bean.nickname) ? bean.nickname
                        : bean.nickname.replace("\n" , "").replace(" " , ""));
        if (bean.online == 1) { // 1 在线 0 离线
            offlineTv.setVisibility(View.GONE);
            onlineTv.setVisibility(View.VISIBLE);
        } else {
            onlineTv.setVisibility(View.GONE);
            offlineTv.setVisibility(View.VISIBLE);
        }

        if (bean.sex == 1) { // 1 男，其他按女显示
            sexIv.setImageResource(R.drawable.icon_friend_man);
            sexLl.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            sexIv.setImageResource(R.drawable.icon_friend_woman);
            sexLl.setBackgroundResource(R.drawable.shape_bg10);
        }

        // An age of zero or less hides the age text instead of showing "0".
        if (bean.age > 0) {
            ageTv.setVisibility(View.VISIBLE);
            ageTv.setText("" + bean.age);
        } else {
            ageTv.setVisibility(View.GONE);
        }
        // All position tag LinearLayout parent view
        showPositionTags(positionTagLl , bean);

        if (TextUtil.isValidText(bean.location)) {
            addressTv.setVisibility(View.VISIBLE);
            addressTv.setText(bean.location);
        } else {
            addressTv.setVisibility(View.GONE);
        }

        if (TextUtil.isValidText(bean.distance)) {
            distanceTv.setVisibility(View.VISIBLE);
            // The trailing full-width comma separates the distance from the active-time text shown
            // after it.
            distanceTv.setText(DistanceUtils.formatDistanceString(bean.distance) + "，");
        } else {
            distanceTv.setVisibility(View.GONE);
        }

        if (TextUtil.isValidText(bean.activteTime)) {
            activeTimeTv.setVisibility(View.VISIBLE);
            // Appends the "活跃" suffix to the server's active-time text.
            activeTimeTv.setText(bean.activteTime + "活跃");
        } else {
            activeTimeTv.setVisibility(View.GONE);
        }

        // all expert views
        TextView authInfoTv = (TextView) findViewById(R.id.authInfoTv);
        LinearLayout authLl = (LinearLayout) findViewById(R.id.authLl);
        if (TextUtil.isValidText(bean.expert.authenticate)) {
            authLl.setVisibility(View.VISIBLE);
            authInfoTv.setText(bean.expert.authenticate);
        } else {
            authLl.setVisibility(View.GONE);
        }
        // 个性签名
        LinearLayout signatureLl = (LinearLayout) findViewById(R.id.signatureLl);
        TextView signatureInfoTv = (TextView) findViewById(R.id.signatureInfoTv);
        if (TextUtil.isValidText(bean.signText)) {
            signatureLl.setVisibility(View.VISIBLE);
            signatureInfoTv.setText(bean.signText);

        } else {
            signatureLl.setVisibility(View.GONE);
        }
        TextView dynamicNumTv = (TextView) findViewById(R.id.dynamicNumTv); // 动态个数
        RecyclerView dynamicRv = (RecyclerView) findViewById(R.id.dynamicRv);
        // 隐藏没有数据的动态view
        if (bean.feed.data.size() > 0) {
            dynamicLl.setVisibility(View.VISIBLE);
            String dynamicStr = String.format(mRes.getString(R.string.dynamic_num) , bean.feed.num);
            ToastUtil.setColorText(mRes , dynamicStr , dynamicNumTv , R.color.style_bg11);
            // The grid sits inside the outer scroll view. Turning off nested scrolling lets the
            // page scroll as one, and the layout manager gives five cells per row.
            dynamicRv.setHasFixedSize(true);
            dynamicRv.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext , 5 , GridLayoutManager.VERTICAL ,
                            false);
            dynamicRv.setLayoutManager(layoutManager);
            CommonAdapter<CarFriendModel.Data> adapter = new CommonAdapter<CarFriendModel.Data>(mContext , R.layout
                            .activity_item2 , bean.feed.data) {
                @Override
                public void convert(ViewHolder holder, CarFriendModel.Data t) {
                    SimpleDraweeView iv = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                    TextView convokeTv = (TextView) holder.findView(R.id.convokeTv);
                    TextView contentTv = (TextView) holder.findView(R.id.contentTv);

                    if (t.is_zj == 1) { // is_zj 1 火热召集中 0隐藏
                        convokeTv.setVisibility(View.VISIBLE);
                    } else {
                        convokeTv.setVisibility(View.GONE);
                    }

                    if (t.isDefaultCover == 1) { // 是否是默认封面，决定封面是否以文字形式展示 0否 1是
                        contentTv.setBackgroundResource(R.drawable.shape_bg76);
                        contentTv.setVisibility(View.VISIBLE);
                        contentTv.setText(t.content);
                        iv.setVisibility(View.GONE);
                    } else {
                        contentTv.setVisibility(View.GONE);
                        iv.setVisibility(View.VISIBLE);
                        // A non-default cover is loaded as a 60x60 image, the same size the
                        // activity grid uses.
                        iv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(t.cover , 60 , 60)));

                    }
                }
            };
            dynamicRv.setAdapter(adapter);
            adapter.setItemListener(new ItemEventListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object data, int position) { // 块状封面跳转
                    AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailTrendClick");
                    CarFriendModel.Data type = (CarFriendModel.Data) data;
                    // Opens the tapped feed item through GotoModuleUtils, passing the member's id
                    // along with the item.
                    GotoModuleUtils.openFriendFeedItem(mContext , type , friendId);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                    return false;
                }
            });
        } else {
            dynamicLl.setVisibility(View.GONE);
        }

        // 这个专业领域View
        LinearLayout skillLl = (LinearLayout) findViewById(R.id.skillLl);
        FlowLayout skillFl = (FlowLayout) findViewById(R.id.skillFl);
        // Shown whenever skill.names has entries; showSkillTags rebuilds the tags from scratch.
        if (bean.skill.names.size() > 0) {
            skillLl.setVisibility(View.VISIBLE);
            showSkillTags(skillFl , bean.skill);
        } else {
            skillLl.setVisibility(View.GONE);
        }

        // 个性标签
        LinearLayout selfMarkerLl = (LinearLayout) findViewById(R.id.selfMarkerLl);
        FlowLayout selfMarkerFl = (FlowLayout) findViewById(R.id.selfMarkerFl);
        // The isEmpty and size checks test the same thing. Either way, a null object, a null list
        // or an empty list hides the personal-tag row.
        if (bean.userDefined == null || bean.userDefined.names == null || bean.userDefined.names.isEmpty()
                        || bean.userDefined.names.size() <= 0) {
            selfMarkerLl.setVisibility(View.GONE);
        } else {
            selfMarkerLl.setVisibility(View.VISIBLE);
            showSelfMarkerTags(selfMarkerFl , bean.userDefined);
        }

        // 爱车
        LinearLayout loveCarAllLl = (LinearLayout) findViewById(R.id.loveCarAllLl);

        LinearLayout loveCarLl = (LinearLayout) findViewById(R.id.loveCarLl);
        FlowLayout loveCarFl = (FlowLayout) findViewById(R.id.loveCarFl);
        // 爱车这个View
        if (bean.carList.size() > 0) {
            loveCarLl.setVisibility(View.VISIBLE);
            showLoveCarTags(loveCarLl , loveCarFl , bean.carList , false);
        } else {
            loveCarLl.setVisibility(View.GONE);
        }
        // 爱车类型这个View
        LinearLayout carTypeLl = (LinearLayout) findViewById(R.id.carTypeLl);
        FlowLayout carTypeFl = (FlowLayout) findViewById(R.id.carTypeFl);
        // For example, a list of one "brand" entry and one "series" entry puts the series entry
        // here under love cars and the brand entry in this car-type row.
        if (bean.carList.size() > 0) {
            carTypeLl.setVisibility(View.VISIBLE);
            showLoveCarTags(carTypeLl , carTypeFl , bean.carList , true);
        } else {
            carTypeLl.setVisibility(View.GONE);
        }

        // 爱车类型和爱车都没有数据的时候，隐藏该view
        if (bean.carList.size() <= 0 && bean.carType.names.size() <= 0) {
            loveCarAllLl.setVisibility(View.GONE);
        } else {
            loveCarAllLl.setVisibility(View.VISIBLE);
        }

        // 自驾游View
        LinearLayout selfDriveLl = (LinearLayout) findViewById(R.id.selfDriveLl);
        FlowLayout selfDriveFl = (FlowLayout) findViewById(R.id.selfDriveFl);
        if (bean.roadTrip.names.size() > 0) {
            selfDriveLl.setVisibility(View.VISIBLE);
            showRoadTripTags(selfDriveFl , bean.roadTrip);
        } else {
            selfDriveLl.setVisibility(View.GONE);
        }

        // check all hobby
        LinearLayout hobbyLl = (LinearLayout) findViewById(R.id.hobbyLl);
        // 如果所有的爱好都没有数据 ,那么隐藏爱好云view
        if (bean.hobby.sport.names.size() == 0 && bean.hobby.music.names.size() == 0
                        && bean.hobby.food.names.size() == 0 && bean.hobby.movie.names.size() == 0
                        && bean.hobby.life.names.size() == 0 && bean.hobby.read.names.size() == 0
                        && (bean.hobby.pug == null || bean.hobby.pug.names == null || bean.hobby.pug.names.size() == 0)) {
            hobbyLl.setVisibility(View.GONE);
        } else {
            // Reached when at least one of the seven lists checked above has entries: sport,
            // music, food, movie, life, read or hobby.pug. bean.pug is not part of that test, so
            // pets stored only in bean.pug stay hidden along with the whole hobby block.
            hobbyLl.setVisibility(View.VISIBLE);

            // 运动
            LinearLayout hobbySportLl = (LinearLayout) findViewById(R.id.hobbySportLl);
            FlowLayout hobbySportFl = (FlowLayout) findViewById(R.id.hobbySportFl);
            if (bean.hobby.sport.names.size() > 0) {
                hobbySportLl.setVisibility(View.VISIBLE);
                showSportTags(hobbySportFl , bean.hobby.sport);
            } else {
                hobbySportLl.setVisibility(View.GONE);
            }

            // 音乐
            LinearLayout hobbyMusicLl = (LinearLayout) findViewById(R.id.hobbyMusicLl);
            FlowLayout hobbyMusicFl = (FlowLayout) findViewById(R.id.hobbyMusicFl);
            if (bean.hobby.music.names.size() > 0) {
                hobbyMusicLl.setVisibility(View.VISIBLE);
                showMusicTags(hobbyMusicFl , bean.hobby.music);
            } else {
                hobbyMusicLl.setVisibility(View.GONE);
            }

            // 美食
            LinearLayout hobbyFoodLl = (LinearLayout) findViewById(R.id.hobbyFoodLl);
            FlowLayout hobbyFoodFl = (FlowLayout) findViewById(R.id.hobbyFoodFl);
            if (bean.hobby.food.names.size() > 0) {
                hobbyFoodLl.setVisibility(View.VISIBLE);
                showFoodTags(hobbyFoodFl , bean.hobby.food);
            } else {
                hobbyFoodLl.setVisibility(View.GONE);
            }

            // 电影
            LinearLayout hobbyMovieLl = (LinearLayout) findViewById(R.id.hobbyMovieLl);
            FlowLayout hobbyMovieFl = (FlowLayout) findViewById(R.id.hobbyMovieFl);
            if (bean.hobby.movie.names.size() > 0) {
                hobbyMovieLl.setVisibility(View.VISIBLE);
                showMovieTags(hobbyMovieFl , bean.hobby.movie);
            } else {
                hobbyMovieLl.setVisibility(View.GONE);
            }

            // 生活
            LinearLayout hobbyLifeLl = (LinearLayout) findViewById(R.id.hobbyLifeLl);
            FlowLayout hobbyLifeFl = (FlowLayout) findViewById(R.id.hobbyLifeFl);
            if (bean.hobby.life.names.size() > 0) {
                hobbyLifeLl.setVisibility(View.VISIBLE);
                showLifeTags(hobbyLifeFl , bean.hobby.life);
            } else {
                hobbyLifeLl.setVisibility(View.GONE);
            }

            // 宠物
            LinearLayout hobbyPetLl = (LinearLayout) findViewById(R.id.hobbyPetLl);
            FlowLayout hobbyPetFl = (FlowLayout) findViewById(R.id.hobbyPetFl);
            // First pet pass, which reads bean.pug.
            if (bean.pug == null || bean.pug.names == null || bean.pug.names.isEmpty()
                            || bean.pug.names.size() <= 0) {
                hobbyPetLl.setVisibility(View.GONE);
            } else {
                hobbyPetLl.setVisibility(View.VISIBLE);
                showPetTags(hobbyPetFl , bean.pug);
            }

            // Second pet pass on the same row. It runs later, so its result decides the final
            // visibility. Because showPetTags clears the flow layout before adding tags, hobby.pug
            // tags replace any bean.pug tags placed just above. For example, bean.pug with one
            // name and an empty hobby.pug ends with the row hidden.
            if (bean.hobby.pug == null || bean.hobby.pug.names == null || bean.hobby.pug.names.isEmpty()
		            || bean.hobby.pug.names.size() <= 0) {
	            hobbyPetLl.setVisibility(View.GONE);
            } else {
	            hobbyPetLl.setVisibility(View.VISIBLE);
	            showPetTags(hobbyPetFl , bean.hobby.pug);
            }

            // 阅读
            LinearLayout hobbyReadLl = (LinearLayout) findViewById(R.id.hobbyReadLl);
            FlowLayout hobbyReadFl = (FlowLayout) findViewById(R.id.hobbyReadFl);
            if (bean.hobby.read.names.size() > 0) {
                hobbyReadLl.setVisibility(View.VISIBLE);
                showReadTags(hobbyReadFl , bean.hobby.read);
            } else {
                hobbyReadLl.setVisibility(View.GONE);
            }
        }


        LinearLayout footmarkAllLl = (LinearLayout) findViewById(R.id.footmarkAllLl);
        LinearLayout footmarkLl = (LinearLayout) findViewById(R.id.footmarkLl);
        FlowLayout footmarkFl = (FlowLayout) findViewById(R.id.footmarkFl);

        // The whole footprint block is hidden only when both the travel and local lists are empty;
        // otherwise each sub-row decides its own visibility.
        if (bean.track.travel.names.size() == 0 && bean.track.local.names.size() == 0) {
            footmarkAllLl.setVisibility(View.GONE);
        } else {
            footmarkAllLl.setVisibility(View.VISIBLE);
            if (bean.track.travel.names.size() > 0) {
                footmarkLl.setVisibility(View.VISIBLE);
                showTrackTravelTags(footmarkFl , bean.track.travel);
            } else {
                footmarkLl.setVisibility(View.GONE);
            }

            // 足迹 -本地
            LinearLayout footmarkPlusLl = (LinearLayout) findViewById(R.id.footmarkPlusLl);
            FlowLayout footmarkPlusFl = (FlowLayout) findViewById(R.id.footmarkPlusFl);
            if (bean.track.local.names.size() > 0) {
                footmarkPlusLl.setVisibility(View.VISIBLE);
                showTrackLocalTags(footmarkPlusFl , bean.track.local);
            } else {
                footmarkPlusLl.setVisibility(View.GONE);
            }
        }

        // 关注这个View
        LinearLayout attentionLl = (LinearLayout) findViewById(R.id.attentionLl);
        FlowLayout attentionFl = (FlowLayout) findViewById(R.id.attentionFl);
        // Followed topics are rendered as tags, and each one opens its topic detail page.
        if (bean.follow.size() > 0) {
            attentionLl.setVisibility(View.VISIBLE);
            showFollowTags(attentionFl , bean.follow);
        } else {
            attentionLl.setVisibility(View.GONE);
        }

        // 活动
        activityLl = (LinearLayout) findViewById(R.id.activityLl);
        RecyclerView activityRv = (RecyclerView) findViewById(R.id.activityRv);
        // A null or empty activity list hides the section. Otherwise the covers are shown five per
        // row at 60x60, with no text.
        if (bean.activityList == null || bean.activityList.size() <= 0) {
            activityLl.setVisibility(View.GONE);
        } else {
            activityLl.setVisibility(View.VISIBLE);
            activityRv.setHasFixedSize(true);
            activityRv.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext , 5 , GridLayoutManager.VERTICAL , false);
            activityRv.setLayoutManager(layoutManager);
            CommonAdapter<CarFriendModel.Activity> mAdapter = new CommonAdapter<CarFriendModel.Activity>(mContext ,
                            R.layout.activity_item2 , bean.activityList) {
                @Override
                public void convert(ViewHolder holder, CarFriendModel.Activity t) {
                    SimpleDraweeView vt = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                    vt.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(t.cover , 60 , 60)));
                }
            };
            activityRv.setAdapter(mAdapter);
            mAdapter.setItemListener(new ItemEventListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                    CarFriendModel.Activity rDate = (CarFriendModel.Activity) data;
                    Map<String, Serializable> params3 = new HashMap<String, Serializable>();
                    params3.put("id" , rDate.id);
                    // A "roadbook" entry opens the road book page by id. Any other type opens
                    // SelfDriveDetailActivity with the id passed through params3; params3 is built
                    // in both branches but used only in this second one.
                    if (rDate.type.equals("roadbook")) {
                        RoadBookDetailActivity.start(mContext , rDate.id);
                    } else {
                        ToastUtil.launchActivity(mContext , params3 , SelfDriveDetailActivity.class);
                    }
                    AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailActivityClick");
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                    return false;
                }
            });
        }

        TextView positionTv = (TextView) findViewById(R.id.positionTv);

        LinearLayout positionLl = (LinearLayout) findViewById(R.id.positionLl);
        // Position, work area and home town each show their own row only when the server sent
        // usable text.
        if (TextUtil.isValidText(bean.detail.position)) {
            positionLl.setVisibility(View.VISIBLE);
            positionTv.setText(bean.detail.position);
        } else {
            positionLl.setVisibility(View.GONE);
        }

        LinearLayout workLl = (LinearLayout) findViewById(R.id.workLl);
        TextView workTv = (TextView) findViewById(R.id.workTv);
        if (TextUtil.isValidText(bean.detail.workArea)) {
            workLl.setVisibility(View.VISIBLE);
            workTv.setText(bean.detail.workArea);
        } else {
            workLl.setVisibility(View.GONE);
        }

        LinearLayout infoAddressLl = (LinearLayout) findViewById(R.id.infoAddressLl);
        TextView infoAddressTv = (TextView) findViewById(R.id.infoAddressTv);
        if (TextUtil.isValidText(bean.detail.homeTown)) {
            infoAddressLl.setVisibility(View.VISIBLE);
            infoAddressTv.setText(bean.detail.homeTown);
        } else {
            infoAddressLl.setVisibility(View.GONE);
        }

        // 基本信息的View 有任何一个有显示那么就显示分割线
        if (!(TextUtil.isValidText(bean.detail.position) || TextUtil
                        .isValidText(bean.detail.workArea) || TextUtil.isValidText(bean.detail.homeTown))) {
            // The divider is hidden only when all three of position, work area and home town are
            // unusable; any single one keeps it visible.
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        TextView registerTimeTv = (TextView) findViewById(R.id.registerTimeTv);
        if (TextUtil.isValidText(bean.detail.register)) {
            // A zero date is shown as a fixed truncated string without going through DateUtil. An
            // unusable register value leaves the view's text untouched.
            if (bean.detail.register.contains("0000-00-00 00:00:00")) {
                registerTimeTv.setText("0000-00-00");
            } else {
                registerTimeTv.setText(DateUtil.formatDate(bean.detail.register));
            }
        }

        // An isFollow value of 1 means the viewer already follows this member; any other value
        // shows the not-following bar.
        updateBottomBar(bean.isFollow == 1);

        AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFriendDetailLoad");

    }

    public void updateBottomBar(boolean hasAttention) {
        // On the viewer's own profile neither bar is shown, whatever hasAttention says. Otherwise
        // a follower sees the plus bar relabelled "取消关注" with its red-point count reset to 0, and
        // a non-follower sees the plain bar.
        if (friendId == UserUtil.getUserId(mContext)) {
            bottomPlusLl.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        } else {
            if (hasAttention) {
                bottomPlusLl.setVisibility(View.VISIBLE);
                bottomLl.setVisibility(View.GONE);
                CustomTextView ctv = (CustomTextView) findViewById(R.id.attention_ctv);
                ctv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hasfellwow , 0 , 0 , 0);
                ctv.setText("取消关注");
                final TipView tv_other_num_tip = (TipView) findViewById(R.id.red_point_tv);
                tv_other_num_tip.setText(0);
            } else {
                bottomPlusLl.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the flow layout first so binding again does not duplicate tags. Each tag keeps its
     * own final id, so a tap opens the topic for that entry and not the last one in the list.
     */
    private void showFollowTags(FlowLayout skillFl, List<CarFriendModel.Follow> listData) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = listData.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            String name = listData.get(i).title;
            final int id = listData.get(i).id;

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg25);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.text_more));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicCommonDetailActivity.launch(mContext , id);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Shared pattern of the list-tag helpers below: clear the flow layout, set 8 spacing, inflate
     * one common_tag per name with a category colour, and make each tag open
     * TagFilterListActivity. This one is for local footprints on the shape_bg23 background.
     */
    private void showTrackLocalTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg23);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.text_more));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    // from_type comes from the list's own type field rather than a fixed value, so
                    // the filter screen learns which category the tapped name belongs to.
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Travel footprints use the same shape_bg23 background and text colour as local ones.
     */
    private void showTrackTravelTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg23);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.text_more));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Food tags use the food background with orange marker text; tapping filters by the food
     * list's type.
     */
    private void showFoodTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.bg_shape_friend_food);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_ff7f2c));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Pet tags use the pet background and teal marker text. Both pet passes in bindDetailData call
     * this helper on the same layout, and each call clears what the previous one added.
     */
    private void showPetTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.bg_shape_friend_pet);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_41a0a8));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Movie tags use the movie background and purple marker text.
     */
    private void showMovieTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.bg_shape_friend_moive);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_7976df));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Reading tags use the read background and gold marker text.
     */
    private void showReadTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);
            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.bg_shape_friend_read);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_ba9016));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Life tags use the life background and pink marker text.
     */
    private void showLifeTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.bg_shape_friend_life);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_f5478d));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Music tags use shape_bg22 with text_color71.
     */
    private void showMusicTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);
        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg22);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.text_color71));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    private void showSportTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        // Show sport tags
        skillFl.removeAllViews();
        // Sport tags use shape_bg21 with text_color69, the same text colour as skill tags.
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);

        int length = skill.names.size();
        for (int i = 0; i < length; i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = skill.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg21);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.text_color69));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    private void showRoadTripTags(FlowLayout skillFl, final CarFriendModel.Skill listData) {
        // Show road trip tags
        skillFl.removeAllViews();
        // Road trip tags use shape_bg20 with the bg_13 text colour.
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);

        int length = listData.names.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv = (TextView) view.findViewById(R.id.contentTagTv);
            final String name = listData.names.get(i);

            tagTv.setText(name);
            tagTv.setBackgroundResource(R.drawable.shape_bg20);
            tagTv.setTextSize(15);
            tagTv.setTextColor(mRes.getColor(R.color.bg_13));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , listData.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view);
        }
    }

    /**
     * Personal tags share the food tags' orange text but use their own background.
     */
    private void showSelfMarkerTags(FlowLayout skillFl, final CarFriendModel.Skill skill) {
        skillFl.removeAllViews();
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);

        int length = skill.names.size();
        for (int i = 0; i < length; i++) {
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            final TextView tagTv2 = (TextView) view2.findViewById(R.id.contentTagTv);

            tagTv2.setTextSize(15);
            tagTv2.setTextColor(mRes.getColor(R.color.tv_car_friend_marker_ff7f2c));
            tagTv2.setBackgroundResource(R.drawable.bg_shape_friend_self_marker);
            tagTv2.setText(skill.names.get(i));

            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , skill.type);
                    // Reads the name back from the tag's text at click time; this equals the list
                    // entry set when the tag was built.
                    intent.putExtra("name" , tagTv2.getText().toString());
                    startActivity(intent);
                }
            });
            skillFl.addView(view2);
        }
    }

    /**
     * 方法名称: showLoveCarTags 功能描述: 显示爱车标签，车型标签 输入参数: 返回类型:void
     */
    private void showLoveCarTags(LinearLayout loveCarLl, FlowLayout lovecarFl, List<CarFriendModel.CarList> listData,
                    boolean isCarTypeTag) {
        // Rebuilds the given flow layout with only the entries that match the requested kind. Each
        // card shows an owner badge when isMaster is 1, and a tap filters by that entry's own type
        // and name.
        lovecarFl.removeAllViews();
        lovecarFl.setHorizontalSpacing(8);
        lovecarFl.setVerticalSpacing(8);
        int length = listData.size();
        for (int i = 0; i < length; i++) {

            // With isCarTypeTag true, only "brand" entries pass; with false, every other type
            // passes, including a null type, because TextUtils.equals handles null.
            if (isCarTypeTag ? TextUtils.equals(listData.get(i).type , "brand")
                            : !TextUtils.equals(listData.get(i).type , "brand")) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.love_car_tag , null , false);
                TextView carOwnerTv = (TextView) view2.findViewById(R.id.carOwnerTv);
                TextView carNameTv = (TextView) view2.findViewById(R.id.carNameTv);

                final String name = listData.get(i).name;
                final String type = listData.get(i).type;
                final int isMaster = listData.get(i).isMaster; // 是否是车主 1 是 0否

                if (isMaster == 1) {
                    carOwnerTv.setVisibility(View.VISIBLE);
                } else {
                    carOwnerTv.setVisibility(View.GONE);
                }

                carNameTv.setText(name);
                view2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext , TagFilterListActivity.class);
                        intent.putExtra("from_type" , type);
                        intent.putExtra("name" , name);
                        startActivity(intent);
                    }
                });
                lovecarFl.addView(view2);
            }
        }

        // 一个都没显示的时候，隐藏整个LoveCar LinearLayout
        if (lovecarFl.getChildCount() < 1) {
            loveCarLl.setVisibility(View.GONE);
        } else {
            loveCarLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 方法名称: showSkillTags 功能描述: 专业技能标签 输入参数: 返回类型:void
     */
    public void showSkillTags(FlowLayout skillFl, final CarFriendModel.Skill listData) {
        // Show skill tags
        skillFl.removeAllViews();
        // Skill tags use shape_bg18 and text_color69. A tap filters by the skill list's type and
        // the tapped name.
        skillFl.setHorizontalSpacing(8);
        skillFl.setVerticalSpacing(8);

        int length = listData.names.size();

        for (int i = 0; i < length; i++) {
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.common_tag , null , false);
            TextView tagTv2 = (TextView) view2.findViewById(R.id.contentTagTv);
            tagTv2.setTextSize(15);

            final String name = listData.names.get(i);

            tagTv2.setText(name);
            tagTv2.setBackgroundResource(R.drawable.shape_bg18);
            tagTv2.setTextColor(mRes.getColor(R.color.text_color69));

            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext , TagFilterListActivity.class);
                    intent.putExtra("from_type" , listData.type);
                    intent.putExtra("name" , name);
                    startActivity(intent);
                }
            });
            skillFl.addView(view2);
        }
    }

    /**
     * 方法名称: showPositionTags 功能描述: 个人信息显示各种各样显示标签 输入参数: 返回类型:void
     */
    private void showPositionTags(LinearLayout positionTagLl, CarFriendModel.DetailData bean) {

        // Unlike the flow-layout helpers, this one appends without first clearing positionTagLl,
        // so each call adds its labels after whatever the row already holds.
        int length = bean.positionTag.size();
        for (int i = 0; i < length; i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.position_tag , null , false);
            TextView positionTagTv = (TextView) view.findViewById(R.id.positionTagTv);
            positionTagTv.setText(bean.positionTag.get(i).name);

            // 按标签类型设置背景
            String type = bean.positionTag.get(i).type;
            // Types other than work, signs, vip, is_doyen and model keep the background defined in
            // the position_tag layout.
            if (type.equals("work")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg13);
            } else if (type.equals("signs")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg11);
            } else if (type.equals("vip") || type.equals("is_doyen") || type.equals("model")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg12);
            }
            positionTagLl.addView(view);

        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Forwards the detail presenter's loading state to showLoadingIndicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 方法名称: showSuccess 功能描述: 回到主页，并把位置通知给车友列表（来自私信、附近的人、标签筛选时为 -1）
     */

    @Override
    public void showSuccess(AddFollowModel data, int position) {
        // The returned follow data is not used. The screen always goes back to MainActivity at
        // index 1, and the position is replaced by -1 for the three list sources; for example, a
        // like of position 3 from a fragment posts 3, while the same like from the nearby list
        // posts -1.
        Map<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("index" , 1);
        ToastUtil.launchActivity(mContext , params , MainActivity.class);

        if (fromType.equals("PrivateMsgActivity") || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
            position = -1;
        }

        RxBus.getInstance().dispatchEvent(CarFriend4Fragment.TAG , position);

        finish();
        overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
    }

    /**
     * 方法名称: showDislikeSuccess 功能描述: 回到主页，并把位置通知给车友列表 输入参数: @param position 返回类型:void
     */
    @Override
    public void showDislikeSuccess(final int position) {
        // Follows the same rule as showSuccess: return to MainActivity at index 1, and post -1
        // instead of the position for the three list sources.
        Map<String, Serializable> params2 = new HashMap<String, Serializable>();
        params2.put("index" , 1);
        ToastUtil.launchActivity(mContext , params2 , MainActivity.class);

        int pos = position;

        if (fromType.equals("PrivateMsgActivity") || fromType.equals("NearbyFriendListActivity") || fromType.equals("TagFilterListActivity")) {
            pos = -1;
        }

        RxBus.getInstance().dispatchEvent(CarFriend4Fragment.TAG , pos);

        finish();
        overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);

    }

    @Override
    public void showFail(Object msg) {
        // The presenter must pass a String here, because any other type fails the cast with
        // ClassCastException.
        ToastUtil.showToast(mContext , (String) msg);
    }

    @Override
    public void showResetSuccess() {

    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> dismissData) {

    }

    private void setInitialPositions() {
        // Starts the content 600 px below its place and the buttons 200 px off each side, then
        // animates all three back to zero over animDuring.
        contentLl.setTranslationY(600);
        contentLl.animate().setDuration(animDuring).translationY(0);
        leftIv.setTranslationX(-200);
        leftIv.animate().setDuration(animDuring).translationX(0);
        rightIv.setTranslationX(200);
        rightIv.animate().setDuration(animDuring).translationX(0);
    }

    private void playEnterAnimation(Bundle savedInstanceState) {
        // Because animDuring is a field, setting it to zero also makes every later call to
        // setInitialPositions and playExitAnimation instant for this activity instance.
        if (savedInstanceState != null) { // 页面重建时不播放动画
            animDuring = 0;
        }
        SwipeCardAnimUtil.startEnterAnim(this , animDuring , new DecelerateInterpolator() , new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag only changes when the shared enter animation finishes, never when it is
                // started.
                enterAnimEnded = true;
            }
        });

    }

    private void playExitAnimation() {
        // Moves the content 1600 px down and the buttons 400 px outward, and resets their
        // rotation, while SwipeCardAnimUtil plays its exit effect over the same duration.
        contentLl.animate().setDuration(animDuring).translationY(1600);
        leftIv.animate().setDuration(animDuring).translationX(-400).rotation(0);
        rightIv.animate().setDuration(animDuring).translationX(400).rotation(0);
        SwipeCardAnimUtil.startExitAnim(this , animDuring , new DecelerateInterpolator());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must run after super.onBackPressed so the fade replaces the default close transition.
        overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
    }

    public static void launch(Context context, int friendId, String type) {
        // Puts only "id" and "type" in the intent; with no "data" extra, setUpViews fetches the
        // profile through the presenter.
        Intent intent = new Intent(context , CarFriendDetailActivity.class);
        intent.putExtra("id" , friendId);
        intent.putExtra("type" , type);
        context.startActivity(intent);
    }

    /**
     * Duration in milliseconds for the ViewPropertyAnimator calls and SwipeCardAnimUtil.
     * playEnterAnimation sets it to 0 when the activity is being recreated.
     */
    long animDuring = 300;

    private ObservableScrollView.ScrollListener scrollListener = new ObservableScrollView.ScrollListener() {

        @Override
        public void onScrollChanged(ObservableScrollView v, int x, int y, int oldx, int oldy) {
            // The fade threshold is 1000 dp in pixels, so on a 3x screen it is 3000 px.
            int the = BitmapUtils.dip2px(mContext , 1000);
            if (y <= 0) {
                findViewById(R.id.titleBar).setBackgroundColor(Color.argb(0 , 0xDA , 0xE2 , 0xE5));

            } else if (y > 0 && y <= the) { // 滑动距离在阈值内时，按比例设置背景透明度

                // The alpha grows linearly with scroll distance. With a 3000 px threshold, a
                // scroll of 1500 gives scale 0.5 and alpha 127.5, which is truncated to 127.
                float scale = (float) y / the;
                float alpha = (255 * scale);

                findViewById(R.id.titleBar).setBackgroundColor(Color.argb((int) alpha , 0xDA , 0xE2 , 0xE5));
            } else { // 超过阈值时设置不透明背景

                findViewById(R.id.titleBar).setBackgroundColor(Color.argb(0xFF , 0xDA , 0xE2 , 0xE5));
            }
            // Logs every scroll event with its old and new offsets.
            Logger.logObject("x:" + x + ",y:" + y + ",oldX:" + oldx + "oldy:" + oldy);
        }

    };

    /**
     * Declared with a raw AttentionView, so the data arrives as Object and is cast to String. Only
     * the cancel path does visible work: onAttentionAdded is empty, and onAttentionCancelled shows
     * a toast and switches the bottom bar to the not-following layout.
     */
    AttentionView<String> attentionView = new AttentionView() {
        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showAddAttention(Object data) {
            onAttentionAdded((String) data);
        }

        @Override
        public void showCancelAttention(Object data) {
            onAttentionCancelled((String) data);
        }

        public void onAttentionAdded(String data) {
        }

        public void onAttentionCancelled(String data) {
            ToastUtil.showToast(mContext , "您已取消关注");
            updateBottomBar(false);
        }
    };
}
