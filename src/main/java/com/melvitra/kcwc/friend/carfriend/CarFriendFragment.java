/*
 * Runs a swipeable card stack of user profiles backed by cardList. showCarFriend appends each page
 * of results to cardList, and removeFirstCard drops cards from the front as they leave. A left
 * exit or left button posts a dislike for the card's id. A right exit or right button sends an
 * instant-message greeting through EMClient, and sendCallback posts a like with that message's id
 * once the send succeeds. The handlers write targetId, peerImId and messageId, which sendCallback
 * reads later. An overlay panel shows loading, empty or error states, and both an RxBus channel
 * and the detail screen's result can animate the top card.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.CarFriendPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.CarFriendView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 找朋友页面
 */

public class CarFriendFragment extends BaseFragment implements CarFriendView, FriendLikeOrNotView {

    /**
     * loading 状态
     */
    private static final int STATE_LOADING = 0;
    /**
     * 请求成功.
     */
    private static final int STATE_SUCCESS = 1;
    /***
     * 成功但无数据.
     */
    private static final int STATE_EMPTY = 2;
    /***
     * 网络连接错误
     */
    private static final int STATE_ERROR = 3;
    /**
     * Created in onCreate and released in onDestroy. updateEmptyState attaches it to the spinner,
     * so that method must run only after onCreate has run.
     */
    RotateAnimator animHelper;
    /**
     * Receives onHasMore from showCarFriend and from showSuccess. It may be null, and each caller
     * checks for null before using it.
     */
    public OnLoadMoreListener loadMoreListener;
    private SwipeFlingAdapterView cardStack;
    private CommonListAdapter cardAdapter;
    private ImageView leftIv;
    private ImageView rightIv;
    private LinearLayout bottomLayout;
    private RelativeLayout emptyLayout;
    private CarFriendPresenter carFriendPresenter;
    private FriendLikeOrNotPresenter likeOrNotPresenter;
    /**
     * Id of the card last acted on. The click and swipe handlers write it, and sendCallback reads
     * it when the send finishes, not when the send starts.
     */
    private String targetId;
    private String peerImId;
    private String myUserId;
    private String myAvatar;
    /**
     * Set by sendGreetingMessage and read by sendCallback.onSuccess. A second greeting sent before
     * the first one finishes replaces it.
     */
    private String messageId;
    private boolean liked;
    private Dialog loginDialog;

    /**
     * Reassigned on every convert call, so it holds only the avatar view of the card bound most
     * recently.
     */
    private OvalImageView avatarView;
    /**
     * Backing list shared with cardAdapter. Index 0 is the top card: the buttons,
     * sendGreetingMessage and removeFirstCard all read or remove index 0.
     */
    private List<CarFriendModel.ListData> cardList = new ArrayList<>();

    /**
     * Key of the RxBus channel observed in initView and unregistered in onDestroyView.
     */
    private final String tag = "CarFriendFragment";
    /**
     * True only while the overlay is in the loading state. onAdapterAboutToEmpty advances the page
     * index only when this is false.
     */
    private boolean isLoading;

    public CarFriendFragment() {

    }

    @Override
    protected void updateData() {

    }

    /**
     * showCarFriend calls onHasMore with hasMessage != 0. showSuccess calls it with true when its
     * int argument is 1.
     */
    public interface OnLoadMoreListener {
        void onHasMore(boolean hasMore);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog is built only when the user was logged out during initView. If the user has
        // since logged in, for example through LoginActivity, it is dismissed on return.
        if (loginDialog != null) {
            if (UserUtil.isLogin(mContext)) {
                loginDialog.dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_friend;
    }

    @Override
    protected void initView() {
        // Messages on this channel are cast to int. A 0 animates the top card away, a 1 animates
        // it back, and any other value is ignored. A message that is not an Integer fails the cast
        // inside the consumer.
        RxBus.getInstance().observe(tag).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int type = (int) o;
                if (type == 0) {
                    animateTopCardAway();
                } else if (type == 1) {
                    animateTopCardBack();
                }
            }
        });
        leftIv = (ImageView) findView(R.id.commonLeftIv);
        rightIv = (ImageView) findView(R.id.commonRightIv);
        bottomLayout = (LinearLayout) findView(R.id.bottomLl);
        emptyLayout = (RelativeLayout) findView(R.id.emptyRl);
        cardStack = (SwipeFlingAdapterView) findView(R.id.frame);


        // For a logged-out user, builds a full-screen guidance dialog. Tapping its background
        // dismisses it, and its login button opens LoginActivity.
        if (!UserUtil.isLogin(mContext)) {
            loginDialog = new Dialog(mContext, R.style.NoBackGroundDialog);
            loginDialog.setCanceledOnTouchOutside(true);
            View parentView = LayoutInflater.from(mContext).inflate(R.layout.show_guidance_login_dialog2, null, false);
            RelativeLayout parentLl = (RelativeLayout) parentView.findViewById(R.id.parentLl);
            parentLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                }
            });

            // Looks up the platform's title divider id by name. If the dialog has such a view, its
            // line is made transparent; otherwise nothing changes.
            int loginDividerId = loginDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View loginDivider = loginDialog.findViewById(loginDividerId);
            if (loginDivider != null) loginDivider.setBackgroundColor(Color.TRANSPARENT);

            loginDialog.setContentView(parentView);
            loginDialog.show();

            View loginBtn = parentView.findViewById(R.id.loginBtn);

            loginBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });

            // The window size is set after show(), with both sides converted from dp through
            // dip2px.
            loginDialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 350), BitmapUtils.dip2px(mContext, 500));

        }
        setupCardStack();
        carFriendPresenter = new CarFriendPresenter();
        carFriendPresenter.attachView(this);
        // The overlay starts in the loading state. This sets isLoading to true and resumes the
        // spinner until a result arrives.
        updateEmptyState(STATE_LOADING);

        // The overlay's avatar is filled only when a valid token exists, using the avatar of the
        // stored account.
        if (TextUtil.isValidText(UserUtil.getToken(mContext))) {
            SimpleDraweeView avatarSdv = (SimpleDraweeView) emptyLayout.findViewById(R.id.avatarSdv);
            avatarSdv.setImageURI(ImageUrlUtil.getImageUrl(UserUtil.getAccount(mContext).userInfo.avatar));
        }


        likeOrNotPresenter = new FriendLikeOrNotPresenter();
        likeOrNotPresenter.attachView(this);

    }

    private void setupCardStack() {
        // Binds one card from a CarFriendModel.ListData. Each optional field hides its view when
        // absent, so a recycled view does not keep values from another user.
        cardAdapter = new CommonListAdapter(mContext, R.layout.item_car_friend, cardList) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 viewHolder, Object o) {
                final CarFriendModel.ListData data = (CarFriendModel.ListData) o;

                avatarView = (OvalImageView) viewHolder.findView(R.id.avatarIv);
                LinearLayout carLayout = (LinearLayout) viewHolder.findView(R.id.carLl);
                LinearLayout carListLayout = (LinearLayout) viewHolder.findView(R.id.carListLL);
                // The avatar is a square whose side is the screen width minus dip2px(30). For
                // example, on a 1080 px screen where dip2px returns 90, each side is 990 px.
                int size = BitmapUtils.getScreenWidth(context) - BitmapUtils.dip2px(context, 30);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                avatarView.setLayoutParams(params);



                Glide.with(context).load(ImageUrlUtil.getImageUrl(data.avatar)).into(avatarView);
                TextView cycleNumberTv = (TextView) viewHolder.findView(R.id.friendCycleTv);
                // A zero or negative circle count hides the badge; otherwise the number is shown
                // as text.
                if (data.friendCircle > 0) {
                    cycleNumberTv.setVisibility(View.VISIBLE);
                    cycleNumberTv.setText(data.friendCircle + "");
                } else {
                    cycleNumberTv.setVisibility(View.GONE);
                }

                LinearLayout activityLayout = (LinearLayout) viewHolder.findView(R.id.activityLl);
                // The car row appears only when carList has at least one entry, and bindCarTags
                // rebuilds its tags.
                if (data.carList.size() > 0) {
                    carLayout.setVisibility(View.VISIBLE);
                    bindCarTags(carListLayout, data);
                } else {
                    carLayout.setVisibility(View.GONE);
                }

                if (TextUtil.isValidText(data.activityStr)) {

                    activityLayout.setVisibility(View.VISIBLE);
                    viewHolder.setText3(R.id.activityNameTv, data.activityStr);
                    // The row shows activityStr when it is valid text, and its click listener
                    // takes no action.
                    activityLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    activityLayout.setVisibility(View.GONE);
                }

                TextView onlineTv = (TextView) viewHolder.findView(R.id.onlineTv);
                ImageView sexIv = (ImageView) viewHolder.findView(R.id.sexIv);
                LinearLayout sexLayout = (LinearLayout) viewHolder.findView(R.id.sexLl);

                FlowLayout positionTagLayout = (FlowLayout) viewHolder.findView(R.id.positionTagFl);
                viewHolder.setText3(R.id.nameTv, data.nickname);

                if (data.online == 1) {
                    onlineTv.setVisibility(View.VISIBLE);
                } else {
                    onlineTv.setVisibility(View.GONE);
                }

                // Only sex == 1 selects the man icon and background. Every other value, including
                // 0, gets the woman icon and background.
                if (data.sex == 1) {
                    sexIv.setBackgroundResource(R.drawable.icon_friend_man);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIv.setBackgroundResource(R.drawable.icon_friend_woman);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg10);
                }
                TextView ageTv = (TextView) viewHolder.findView(R.id.ageTv);
                // An age of 0 or less hides the age label.
                if (data.age > 0) {
                    ageTv.setVisibility(View.VISIBLE);
                    ageTv.setText(data.age + "");
                } else {
                    ageTv.setVisibility(View.GONE);
                }


                // The position and hobby tag containers are cleared and refilled on each bind, so
                // tags never pile up on reused views.
                bindPositionTags(positionTagLayout, data);
                LinearLayout tagLayout = (LinearLayout) viewHolder.findView(R.id.tagLl);
                bindHobbyTags(tagLayout, data);

                TextView addressTv = (TextView) viewHolder.findView(R.id.addressTv);
                if (TextUtil.isValidText(data.local)) {
                    addressTv.setVisibility(View.VISIBLE);
                    addressTv.setText(data.local);
                } else {
                    addressTv.setVisibility(View.GONE);
                }
                TextView distanceTv = (TextView) viewHolder.findView(R.id.distanceTv);
                if (TextUtil.isValidText(data.distance)) {
                    distanceTv.setVisibility(View.VISIBLE);
                    distanceTv.setText(data.distance);
                } else {
                    distanceTv.setVisibility(View.GONE);
                }
            }
        };

        cardStack.setAdapter(cardAdapter);
        SwipeFlingAdapterView.FlingListener flingListener = new SwipeFlingAdapterView.FlingListener() {
            @Override
            public void removeFirstCard() {
                // Always takes the first element, which assumes at least one card is still in the
                // list when the stack reports an exit.
                cardList.remove(0);
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object o) {
                // Animation and the water-drop effect run before the login check. When the user is
                // not logged in, reset() is called on the top card listener and no dislike is
                // posted.
                animateTopCardAway();
                playWaterDrop(mContext, leftIv);
                if (UserUtil.checkLogin(mContext)) {
                    liked = true;
                    CarFriendModel.ListData modelData = (CarFriendModel.ListData) o;


                    targetId = modelData.id + "";
                    // The card's id comes from the object the stack passed in, and the third
                    // argument is an empty string.
                    likeOrNotPresenter.postFriendDislike(UserUtil.getToken(mContext), targetId, "");

                } else
                    cardStack.getTopCardListener().reset();


            }

            @Override
            public void onRightCardExit(Object o) {
                // Mirrors the left exit. When the user is logged in, it starts a greeting send
                // instead of a dislike. sendGreetingMessage reads the peer IM id from
                // cardList.get(0), not from the card passed in.
                animateTopCardBack();
                playWaterDrop(mContext, rightIv);
                if (UserUtil.checkLogin(mContext)) {


                    liked = true;
                    CarFriendModel.ListData modelData = (CarFriendModel.ListData) o;
                    targetId = modelData.id + "";


                    sendGreetingMessage();
                } else
                    cardStack.getTopCardListener().reset();
            }

            @Override
            public void onAdapterAboutToEmpty(int i) {
                // Advances the page index only when no load is in progress. updateEmptyState
                // clears isLoading in the success, empty and error states.
                if (!isLoading) {
                    mPageIndex++;
                }
            }

            @Override
            public void onScroll(float v) {

            }

        };
        cardStack.setFlingListener(flingListener);


        cardStack.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos, Object o) {
                // Opens the detail screen with no transition, passing the card's detailData under
                // "data". Request code 2401 is matched in onActivityResult.
                if (UserUtil.checkLogin(mContext)) {
                    CarFriendModel.ListData list = (CarFriendModel.ListData) o;

                    Intent intent = new Intent(mContext, CarFriendDetailActivity.class);
                    intent.putExtra("data", list.detailData);
                    startActivityForResult(intent, 2401);
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });

        leftIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtil.checkLogin(mContext)) {
                    swipeTopCardLeft();
                    playWaterDrop(mContext, leftIv);

                    liked = false;
                    // The button path reads the target id from cardList.get(0), while the
                    // swipe-exit path takes it from the exiting card object.
                    targetId = cardList.get(0).id + "";
                    likeOrNotPresenter.postFriendDislike(UserUtil.getToken(mContext), targetId, "");
                }
            }
        });

        rightIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtil.checkLogin(mContext)) {
                    swipeTopCardRight();
                    playWaterDrop(mContext, rightIv);
                    liked = false;
                    targetId = cardList.get(0).id + "";
                    sendGreetingMessage();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 2401 is handled. from_type defaults to 0, so a missing
        // extra animates the card away, 1 animates it back, and other values do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2401) {
                int type = data.getIntExtra("from_type", 0);
                if (type == 0) {
                    animateTopCardAway();
                } else if (type == 1) {
                    animateTopCardBack();
                }
            }

        }


    }

    /**
     * Message status callback attached in sendGreetingMessage. Only onSuccess acts: it posts a
     * like for the current targetId and messageId with type "car".
     */
    private EMCallBack sendCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            // Milliseconds times 1000; for example, 1,000 ms gives 1,000,000. The result is sent
            // as a decimal string.
            long followTime = System.currentTimeMillis() * 1000;

            likeOrNotPresenter.postFriendLike(UserUtil.getToken(mContext), targetId, "car", messageId, followTime + "", "你好，我关注了你！！！");
            //消息发送成功
        }

        @Override
        public void onError(int code, String error) {
//消息发送失败
            Log.e("TAG", "onError: " + error);
        }

        @Override
        public void onProgress(int progress, String status) {
            //消息发送进度
        }
    };


    private void sendGreetingMessage() {
        // Reads the peer IM id and the local account, then attaches the model, name, picture and
        // user id attributes to the text message before sending it.
        peerImId = cardList.get(0).imId;
        Account account = UserUtil.getAccount(getActivity());
        myUserId = account.userInfo.userId + "";
        myAvatar = account.userInfo.avatar;
        EMMessage message = EMMessage.createTxtSendMessage("你好，我关注了你！！！", peerImId);
        message.setAttribute("model", "car");
        message.setAttribute("userName", myUserId);
        message.setAttribute("userPic", myAvatar);
        message.setAttribute("user_id", UserUtil.getUserId(mContext));

        // The message id is stored for the like request posted from sendCallback, which is set
        // before sending so that it cannot miss the send's end.
        messageId = message.getMsgId();
        message.setMessageStatusCallback(sendCallback);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void bindCarTags(LinearLayout carLayout, CarFriendModel.ListData listData) {
        // Clears old tags before inflating one car_tag view per car. The owner label shows only
        // when isMaster is 1.
        carLayout.removeAllViews();
        int carNumber = listData.carList.size();
        for (int i = 0; i < carNumber; i++) {
            View carTag = LayoutInflater.from(mContext).inflate(R.layout.car_tag, null, false);
            TextView carTagTv = (TextView) carTag.findViewById(R.id.carNameTv);
            TextView carOwnerTv = (TextView) carTag.findViewById(R.id.carOwnerTv);
            carTagTv.setText(listData.carList.get(i).name);
            if (listData.carList.get(i).isMaster == 1) {
                carOwnerTv.setVisibility(View.VISIBLE);
            } else {
                carOwnerTv.setVisibility(View.GONE);
            }

            carLayout.addView(carTag);

        }

    }

    /**
     * Tag spacing is fixed at 8 on both axes.
     */
    private void bindPositionTags(FlowLayout flowLayout, CarFriendModel.ListData listData) {
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int carNumber = listData.positionTag.size();
        for (int i = 0; i < carNumber; i++) {
            View positionTag = LayoutInflater.from(mContext).inflate(R.layout.position_tag2, null, false);
            TextView positionTagTv = (TextView) positionTag.findViewById(R.id.positionTagTv);
            positionTagTv.setText(listData.positionTag.get(i).name);
            String type = listData.positionTag.get(i).type;
            // The background is chosen by tag type: "work", "signs", and "vip"/"is_doyen"/"model"
            // each get their own shape. Any other type keeps the layout's default background.
            if (type.equals("work")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg13);
            } else if (type.equals("signs")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg11);
            } else if (type.equals("vip") || type.equals("is_doyen") || type.equals("model")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg12);
            }

            flowLayout.addView(positionTag);

        }

    }

    public void swipeTopCardLeft() {
        cardStack.getTopCardListener().swipeLeft();

    }

    public void swipeTopCardRight() {
        cardStack.getTopCardListener().swipeRight();

    }

    public void animateTopCardBack() {
        cardStack.getTopCardListener().animateBack();

    }

    public void animateTopCardAway() {
        cardStack.getTopCardListener().animateAway();

    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;

    }

    /**
     * Fills the LinearLayout with one position_tag view per hobby string, each with the same
     * background and text color, after clearing earlier tags.
     */
    public void bindHobbyTags(LinearLayout hobbyTagFl, CarFriendModel.ListData listData) {
        hobbyTagFl.removeAllViews();
        int carNumber = listData.hobbytTag.size();
        for (int i = 0; i < carNumber; i++) {
            View positionTag = LayoutInflater.from(mContext).inflate(R.layout.position_tag, null, false);
            TextView positionTagTv = (TextView) positionTag.findViewById(R.id.positionTagTv);
            positionTagTv.setText(listData.hobbytTag.get(i));
            positionTagTv.setBackgroundResource(R.drawable.shape_bg14);
            positionTagTv.setTextColor(mRes.getColor(R.color.text_more));

            hobbyTagFl.addView(positionTag);

        }

    }

    @Override
    @TargetApi(19)
    public void showCarFriend(CarFriendModel mCarFriendModel) {
        // A non-empty page switches to the success state, shows the bottom buttons, appends the
        // cards after the existing ones and reports whether more pages exist.
        if (mCarFriendModel.listData.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            updateEmptyState(STATE_SUCCESS);
            cardList.addAll(mCarFriendModel.listData);
            cardAdapter.notifyDataSetChanged();

            if (loadMoreListener != null) {
                loadMoreListener.onHasMore(mCarFriendModel.hasMessage != 0);
            }
        }
        // The empty state appears only when no cards remain at all. An empty page that arrives
        // while cards are still stacked leaves the current state unchanged.
        if (cardList.size() == 0) {
            updateEmptyState(STATE_EMPTY);
        }

    }

    @Override
    @TargetApi(19)
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    @TargetApi(19)
    public void showLoadingTasksError() {
        updateEmptyState(STATE_ERROR);
    }

    @Override
    public void showSuccess(AddFollowModel model, int i) {
        // Only when the int argument is 1 does it report that more data is available.
        if (i == 1) {
            if (loadMoreListener != null) {
                loadMoreListener.onHasMore(true);
            }
        }
    }

    @Override
    public void showDislikeSuccess(int i) {
    }


    @Override
    public void onDestroyView() {
        // Unregisters the RxBus channel before the view is torn down, so later messages cannot
        // animate a stack that no longer exists.
        RxBus.getInstance().unregister(tag);

        super.onDestroyView();
    }

    @Override
    public void showFail(Object o) {

    }

    @Override
    public void showResetSuccess() {

    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> listResponseMessage) {
    }

    /**
     * 播放水滴动画
     */
    public static Animation playWaterDrop(Context context, View view) {
        // Returns null without animating when the context or the view is null. Otherwise it starts
        // the water_drop animation on the view and returns it.
        if (context == null || view == null) {
            return null;
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.water_drop);
        view.startAnimation(animation);

        return animation;
    }


    /**
     * Looks up the overlay's child views on every call and attaches the spinner to animHelper
     * again. Each state sets the visibility of the overlay's views and the isLoading flag.
     */
    private void updateEmptyState(int state) {
        ImageView progressBar = (ImageView) emptyLayout.findViewById(R.id.rotateIv);
        View tryAgainView = emptyLayout.findViewById(R.id.refreshTv);
        View resetTv = emptyLayout.findViewById(R.id.resetTv);
        TextView emptyTv = (TextView) emptyLayout.findViewById(R.id.emptyTv);
        View emptyImg = emptyLayout.findViewById(R.id.noDataImg);
        View loading = emptyLayout.findViewById(R.id.loading);

        animHelper.attach(progressBar);

        // The retry view only switches the overlay back to the loading state, which shows the
        // spinner and sets isLoading to true.
        tryAgainView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEmptyState(STATE_LOADING);
            }
        });

        // Success hides the whole overlay and pauses the spinner.
        if (state == STATE_SUCCESS) {
            emptyLayout.setVisibility(View.GONE);
            isLoading = false;
            animHelper.pause();
        } else if (state == STATE_EMPTY) { // 库存上没有更多车友
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("啊哦，没有更多了");
            resetTv.setVisibility(View.VISIBLE);
            tryAgainView.setVisibility(View.VISIBLE);
            emptyImg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            animHelper.pause();
            isLoading = false;
        } else if (state == STATE_ERROR) { // 请求有更多遇见的车友,但是请求发生错误
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("附近没有更多的人了");
            resetTv.setVisibility(View.VISIBLE);
            tryAgainView.setVisibility(View.VISIBLE);
            emptyImg.setVisibility(View.GONE);
             loading.setVisibility(View.VISIBLE);
            animHelper.pause();
            isLoading = false;
        } else if (state == STATE_LOADING) {
            animHelper.resume();//启动旋转动画
            loading.setVisibility(View.VISIBLE);
            emptyTv.setText("正在搜索附近的人");
            emptyLayout.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.GONE);
            tryAgainView.setVisibility(View.GONE);
            emptyImg.setVisibility(View.GONE);
            isLoading = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before initView calls updateEmptyState, and released in
        // onDestroy.
        animHelper = new RotateAnimator();
    }

    @Override
    public void onDestroy() {
        animHelper.release();
        super.onDestroy();
    }
}
