/*
 * Shows a swipeable stack of nearby-user cards, loads them page by page through
 * CarFriendPresenter, and turns swipes, button taps, detail-screen results and RxBus events into
 * dislike, like and reset requests. The top card is removed from both `cards` and the adapter on
 * each swipe. If the user is logged out or has no avatar, a like-side swipe puts the card back at
 * index 0 and shows a login or profile-completion dialog instead. A full like sends a chat
 * message, posts the follow with that message id and may show a red-packet dialog; the follow
 * response then opens the like dialog unless a red packet is pending. Filter values live in
 * fields: getFilterBundle exports them, onActivityResult reads them back, and loadCarFriends
 * copies them into the request.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.FriendDiscoverAdapter;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.databinding.FriendDiscoverBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.model.FriendFilterModel;
import com.melvitra.kcwc.mvp.model.FriendSayHelloPresenter;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SendRedpackModel;
import com.melvitra.kcwc.mvp.presenter.CarFriendPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.presenter.SendRedpackPresenter;
import com.melvitra.kcwc.mvp.view.CarFriendView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.mvp.view.FriendSayHelloView;
import com.melvitra.kcwc.mvp.view.SendRedpackView;
import com.melvitra.kcwc.redpack.user.RedpackItemgotoUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.RedPacketDialog;
import com.melvitra.kcwc.view.dialog.CarfriendZanDialog;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;
import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendDiscoverFragment extends DbBaseFragment<FriendDiscoverBinding> implements CarFriendView, View.OnClickListener, FriendLikeOrNotView, FriendSayHelloView {

    /**
     * Handed to the adapter so its item layouts can bind images; built with this fragment as its
     * owner.
     */
    DataBindingComponent bindingHandler = new ImageBindingComponent(this);

    FriendDiscoverAdapter adapter = null;
    /**
     * Backing list for the stack. onSwiped removes by adapter position from both this list and the
     * adapter, and every restore inserts at index 0 in both this list and adapter.getItems2(), so
     * the two must stay index-aligned.
     */
    List<CarFriendModel.ListData> cards = new ArrayList<>();
    /**
     * Holds at most one card. Each dislike-side swipe by a user with an avatar clears it and adds
     * the removed card. rewindLastCard, resetCard and updateResetButton act only on that single
     * entry.
     */
    List<CarFriendModel.ListData> swipedCards = new ArrayList<>();
    /**
     * Set only when a swipe empties the stack. onSwipedClear puts it back at the top when the user
     * may not continue, then nulls it.
     */
    CarFriendModel.ListData lastRemovedCard;
    /**
     * The card last removed by a swipe or opened by a tap. showSuccess stores the returned
     * message_id on it, and the like dialog's callbacks read its id when they are clicked.
     */
    CarFriendModel.ListData clickedCard;
    CardFriendCardItemTouchHelperCallback touchHelperCallback;
    CarFriendCardManager cardManager;
    ItemTouchHelper itemTouchHelper;
    /**
     * Gates loadCarFriends. RxBus events, card taps and a rewind tap while logged out set it false
     * so the next load call skips the fetch; explicit reloads set it true first.
     */
    boolean needRefresh = true;
    /**
     * True only when onResume finds an account whose userInfo.avatar is non-empty, so a logged-in
     * user without an avatar counts as false here. showCarFriend also uses it to enable swiping.
     */
    boolean loggedIn = false;
    String messageId;
    String nickname;
    String avatar;
    private int destinationFlag;
    String targetUserId;
    String imId;
    /**
     * Id of the card last put back by rewindLastCard; a card with this id is refused a second
     * rewind. A new dislike swipe sets it back to 0.
     */
    int lastRewindId;
    /**
     * RxBus channel for this fragment. It is also sent as the "type" extra to the detail screen
     * and unregistered in onDestroyView.
     */
    final String simpleTag = CarFriend2Fragment.class.getSimpleName();
    /**
     * True from setLoadingState(0) until any other state is set. onSwipedClear does nothing while
     * it is true, so emptying the stack during a fetch starts no second request.
     */
    private boolean loading = false;
    RotateAnimator loadingAnimator;
    /**
     * Receives the hasMessage state after each non-empty load, and (true, 0) after a like whose
     * status is 1.
     */
    public interface MessageStateListener {
        void onMessageState(boolean requestIsSuccess, int putStatus);
    }

    Dialog loginDialog;
    Dialog completeDialog;
    FilterClickListener filterClickListener;
    public MessageStateListener messageStateListener;
    int infoStep;
    /**
     * Built once in initViews with the token and "10"; each load overwrites every filter setter
     * before build(), so stale values are not carried over.
     */
    private CarFriendPresenter.ParmsBuild parmsBuild;
    private CarFriendPresenter carFriendPresenter;

    /////////////////////////////////////////////////////////////////////////////
    private FriendLikeOrNotPresenter likeOrNotPresenter;
    // 发送红包数据
    int category = 1;
    /**
     * 0 means no red packet is pending. showRedPacket resets it for every liked card before
     * copying the new id, and showSuccess skips the like dialog while it is positive.
     */
    int redPacketId = 0;
    int redPacketType;
    RedPacketDialog redPacketDialog;
    private CarfriendZanDialog zanDialog;
    private FriendSayHelloPresenter sayHelloPresenter;
    /////////////////////////////////////////////////////////////////////////////
    private static final int SWIPE_LEFT_FLAG = 0;

    private static final int SWIPE_RIGHT_FLAG = 1;

    private static final int SWIPE_UP_FLAG = 2;

    private static final int SWIPE_DOWN_FLAG = 3;
    private String latitude;
    private String longitude;
    /**
     * Default filters are 3 for distance and 18 to 60 for age. loadCarFriends truncates them to
     * int, so the first request sends distance 3 and age "18,60".
     */
    private float distance = 3;
    private float ageLeft = 18;
    private float ageRight = 60;
    /**
     * -1 is the default gender index, passed unchanged to setSex.
     */
    private int genderIndex = -1;
    private String professionStr;
    private String starStr;
    private int isModel;
    private int isVip;
    private int isDoyen;
    private int isSale;
    /**
     * Starts at 1. showCarFriend clears `cards` only when it is 1 and increments it after every
     * response, empty ones included.
     */
    protected int pageNo = 1;
    protected int pageSize = 6;
    private String locationCity;
    /**
     * After a filter result this is replaced with the list stored under "tag_data".
     */
    List<CommonData> tagList = new ArrayList<>();

    public FriendDiscoverFragment() {
        super();
    }

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static FriendDiscoverFragment newInstance() {
        FriendDiscoverFragment fragment = new FriendDiscoverFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads R.anim.water_drop and starts it on the given view. The Animation is returned so a
     * caller could attach listeners.
     */
    public static Animation playWaterDrop(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.water_drop);
        view.startAnimation(animation);
        return animation;
    }

    /**
     * Keeps a single filter listener, replacing any earlier one. The filter button does nothing
     * while it is null.
     */
    public void addDisposable(FilterClickListener listener) {
        filterClickListener = listener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored for the rest of the fragment. It must exist before initViews
        // touches binding views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_discover, container, false);
        return binding.getRoot();
    }

    /**
     * The setup order matters. loadingAnimator and parmsBuild must exist before loadCarFriends
     * runs at the end, because it calls setLoadingState (which attaches the animator) and fills
     * parmsBuild.
     */
    @Override
    protected void initViews() {
        loadingAnimator = new RotateAnimator();
        parmsBuild = new CarFriendPresenter.ParmsBuild(UserUtil.getToken(context), "10");
        // RxBus payloads are cast to int. 0 swipes the top card with flag 4 and 1 with flag 8;
        // other values are ignored. needRefresh is cleared first, so a later load call will not
        // refetch.
        RxBus.getInstance().observe(simpleTag).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                needRefresh = false;
                int orientation = (int) o;
                Logger.debug("-----------orientation-----------" + orientation);
                if (orientation == 0) {
                    swipeCard(binding.commonLeftIv, 4);
                } else if (orientation == 1) {
                    swipeCard(binding.commonRightIv, 8);
                }
            }
        });
        // The adapter, touch helper and card manager must be built before the first response
        // reaches showCarFriend.
        setupCardView(binding.cardRecyclerView);
        binding.cardFriendDiscoverFiltor.setOnClickListener(this);
        binding.commonResetIv.setOnClickListener(this);
        binding.commonLeftIv.setOnClickListener(this);
        binding.commonRightIv.setOnClickListener(this);
        carFriendPresenter = new CarFriendPresenter();
        carFriendPresenter.attachView(this);

        // The user's avatar is shown in the empty layout only when a token exists, resized to 128
        // by 128.
        if (TextUtil.isNotEmpty(UserUtil.getToken(context))) {
            SimpleDraweeView avatarSdv = (SimpleDraweeView) binding.emptyLayout.findViewById(R.id.avatarSdv);
            avatarSdv.setImageURI(ImageUrlUtil.getResizedUrl(UserUtil.getAccount(context).userInfo.avatar, 128, 128));
        }

        // 打招呼（点击喜欢）
        sayHelloPresenter = new FriendSayHelloPresenter();
        sayHelloPresenter.attachView(this);

        likeOrNotPresenter = new FriendLikeOrNotPresenter();
        likeOrNotPresenter.attachView(this);

        // 红包
        redpackPresenter = new SendRedpackPresenter();
        redpackPresenter.attachView(redpackView);
        // Starting at page 1 makes the first response clear `cards` before appending.
        pageNo = 1;
        loadCarFriends();
    }

    /**
     * The buttons reuse swipeCard with the same flags as the RxBus events and the detail-screen
     * result: 4 for dislike, 8 for like.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonLeftIv:// 不喜欢
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageDisLikeClick");
                // The reset button is shown here only for users with an avatar; the dislike branch
                // of onSwiped shows it as well.
                swipeCard(binding.commonLeftIv, 4);
                if (loggedIn) {
                    binding.commonResetIv.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.commonResetIv:// 重置键
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageRecallClick");
                // The button is hidden after either branch, so one rewind is possible until the
                // next dislike swipe shows it again.
                if (UserUtil.checkLogin(context)) {
                    rewindLastCard(binding.commonResetIv);

                } else {
                    needRefresh = false;
                }
                binding.commonResetIv.setVisibility(View.INVISIBLE);

                break;
            case R.id.commonRightIv:// 喜欢
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageLikeClick");
                swipeCard(binding.commonRightIv, 8);
                break;
            case R.id.card_friend_discover_filtor:// 筛选
                if (filterClickListener != null)
                    filterClickListener.onFilterClick();
                break;

        }
    }

    /**
     * Recomputes loggedIn on every resume, so returning from LoginActivity or EditMyinfoActivity
     * takes effect here. It also dismisses the login dialog once logged in and the completion
     * dialog once an avatar is present.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (UserUtil.isLogin(context) && loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        Account account = UserUtil.getAccount(context);
        if (account != null && account.userInfo != null) {
            Log.e("TAG", "onResume: " + account.userInfo.avatar);
            if (TextUtil.isNotEmpty(account.userInfo.avatar)) {

                loggedIn = true;
                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                    completeDialog = null;
                }

            } else {
                loggedIn = false;
            }
        } else {
            loggedIn = false;
        }

    }

    /**
     * Unregisters the RxBus channel and dismisses the two guidance dialogs before the view is torn
     * down, nulling them so onResume ignores them.
     */
    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister(simpleTag);
        if (completeDialog != null) {
            completeDialog.dismiss();
            completeDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Releases the rotate animator and closes the red-packet and like dialogs if they were ever
     * created.
     */
    @Override
    public void onDestroy() {
        if (loadingAnimator != null) {
            loadingAnimator.release();
        }
        super.onDestroy();
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }

        if (zanDialog != null) {
            zanDialog.dismiss();
        }

    }

    private void setupCardView(CardRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setClickable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // For viewId -1 the card's activity detail is opened. For -2, position indexes the card's
        // carList rather than the card stack, and that car's type and name open the tag filter
        // list.
        adapter = new FriendDiscoverAdapter(bindingHandler, new FriendDiscoverAdapter.OnDiscoverClickListener() {
            @Override
            public void onDiscoverClick(CarFriendModel.ListData item, int position, int viewId) {
                if (viewId == -1) {
                    GotoModuleUtils.openCarDiscoveryDetail(getContext(), item.activity.type, String.valueOf(item.activity.id));
                } else if (viewId == -2) {// 点击热门车系
                    TagFilterListActivity.start(context, item.carList.get(position).type, item.carList.get(position).name);
                }
            }
        });

        // The callback shares the `cards` list and the adapter with this fragment, so its swipe
        // handling and the code below see the same data.
        touchHelperCallback = new CardFriendCardItemTouchHelperCallback<>(recyclerView, adapter, cards, new SwipeCardListener<CarFriendModel.ListData>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float direction, int position) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageSlide");
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, CarFriendModel.ListData item, int dir) {
                // Removes the card at the holder's adapter position from both lists, keeping them
                // aligned. The swipe direction is kept on the item for later rewinds and
                // restacking.
                int pos = holder.getAdapterPosition();
                CarFriendModel.ListData removedItem = cards.remove(pos);
                removedItem.dirention = dir;
                adapter.removeItem(pos);

                clickedCard = removedItem;

                // When this swipe emptied the stack, the card is remembered so onSwipedClear can
                // restore it if the user may not go on.
                if (cards.isEmpty() && cards.size() == 0) {
                    Logger.info("-----mLastRemoveCard-------");
                    lastRemovedCard = removedItem;
                }
                // Flags 4 and 1 take the dislike path. Only a logged-in user with an avatar posts
                // the dislike and records the card for rewind; other users lose the card without a
                // request.
                if (dir == 4 || dir == 1) {
                    playWaterDrop(context, binding.commonLeftIv);
                    if (UserUtil.isLogin(context)) {
                        if (loggedIn) {
                            targetUserId = "" + removedItem.id;
                            // The third argument to the dislike request is always empty here.
                            likeOrNotPresenter.postFriendDislike(UserUtil.getToken(context), targetUserId, "");
                            swipedCards.clear();
                            // 做重置用
                            removedItem.dirention = dir;
                            swipedCards.add(removedItem);
                            // Clears the rewind guard so the card just recorded can be rewound
                            // once.
                            lastRewindId = 0;
                            binding.commonResetIv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (cards.isEmpty() && cards.size() == 0) {
                            return;
                        }


                    }
                } else if (dir == 8 || dir == 2) {
                    // 打招呼动画
                    playWaterDrop(context, binding.commonRightIv);
                    // There are three outcomes. With no saved account or when logged out, the
                    // login dialog shows and the card goes back on top. When logged in without an
                    // avatar, the card goes back and the completion dialog shows. Otherwise the
                    // like flow runs.
                    if (UserUtil.hasData(context, "account")) {
                        if (UserUtil.isLogin(context)) {
                            if (!loggedIn) {
                                // A restore mirrors the removal: insert at index 0 in both lists,
                                // notify the insert, then have the card manager restack using the
                                // card's stored direction.
                                cards.add(0, removedItem);
                                adapter.getItems2().add(0, removedItem);
                                adapter.notifyItemInserted(0);
                                cardManager.configureStack(true, removedItem.dirention);
                                showCompleteDialog(false);

                            } else {
                                // sendFollowMessage reads targetUserId, nickname and avatar, so
                                // these must be set first.
                                targetUserId = "" + removedItem.id;
                                imId = removedItem.imId;
                                nickname = removedItem.nickname;
                                avatar = removedItem.avatar;
                                // The red packet is handled before the like request is sent, so
                                // redPacketId already holds this card's value when showSuccess
                                // checks it.
                                showRedPacket(removedItem.redpack, removedItem.id);
                                sendFollowMessage();
                            }
                        } else {
                            showLoginDialog(false, true);
                            cards.add(0, removedItem);
                            adapter.getItems2().add(0, removedItem);
                            adapter.notifyItemInserted(0);
                            cardManager.configureStack(true, removedItem.dirention);
                        }
                    } else {
                        showLoginDialog(false, true);
                        cards.add(0, removedItem);
                        adapter.getItems2().add(0, removedItem);
                        adapter.notifyItemInserted(0);
                        cardManager.configureStack(true, removedItem.dirention);
                    }
                }
            }

            @Override
            public void onSwipedClear() {
                // Runs when the stack has been emptied. A logged-in user with an avatar gets the
                // next page, because pageNo is not reset here. Otherwise the matching dialog shows
                // and the last removed card is put back, so the stack is not left empty.
                if (!loading) {
                    if (UserUtil.isLogin(context)) {
                        needRefresh = true;
                        if (!loggedIn) {
                            showCompleteDialog(false);
                            if (lastRemovedCard != null) {
                                cards.add(0, lastRemovedCard);
                                adapter.getItems2().add(0, lastRemovedCard);
                                adapter.notifyItemInserted(0);
                                cardManager.configureStack(true, lastRemovedCard.dirention);
                                lastRemovedCard = null;
                            }
                        } else {
                            loadCarFriends();
                        }
                    } else {
                        Logger.info("---onSwipedClear---");
                        showLoginDialog(false, true);
                        if (lastRemovedCard != null) {
                            cards.add(0, lastRemovedCard);
                            adapter.getItems2().add(0, lastRemovedCard);
                            adapter.notifyItemInserted(0);
                            cardManager.configureStack(true, lastRemovedCard.dirention);
                            lastRemovedCard = null;
                        }
                    }
                }
            }


        }

        );

        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        // The int passed to onCardShown is handed to animateSwipe as its direction flag. resetCard
        // then posts a reset if a disliked card is recorded.
        cardManager = new CarFriendCardManager(context, recyclerView, itemTouchHelper, new CarFriendCardManager.CardEventListener() {
            @Override
            public void onCardShown(View v, int pos) {
                animateSwipe(v, pos);
                resetCard();
            }

            @Override
            public void onCardClick(int pos) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageCardClick");
                // The tap disables refetching and starts the detail screen with request 2401.
                // onActivityResult turns its from_type result into a dislike or like swipe of the
                // top card.
                needRefresh = false;
                clickedCard = cards.get(pos);
                Intent intent = new Intent(context, CarFriendDetailActivity.class);
                // If the detail data has no hobby tags, it borrows the card's own list before
                // being sent.
                if ((cards.get(pos).detailData.hobbytTag == null) || (cards.get(pos).detailData.hobbytTag.isEmpty()) || cards.get(pos).detailData.hobbytTag.size() < 1) {
                    cards.get(pos).detailData.hobbytTag = cards.get(pos).hobbytTag;
                }
                intent.putExtra("data", cards.get(pos).detailData);
                intent.putExtra("type", simpleTag);
                intent.putExtra("id", cards.get(pos).id);
                startActivityForResult(intent, 2401);

                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        }, null

        );
        // The layout manager and adapter are set before the touch helper is attached to the
        // recycler.
        recyclerView.setLayoutManager(cardManager);
        recyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    // 发送红包逻辑start---------------------------------------------------------------
    private SendRedpackPresenter redpackPresenter;

    /**
     * The chat message goes to targetUserId and carries the sender's name, picture and user id as
     * attributes. Its id, read after sending, links the follow request to the chat message.
     */
    private void sendFollowMessage() {
        EMMessage txtMessage = EMMessage.createTxtSendMessage("你好，我关注了你！！！", targetUserId);
        txtMessage.setAttribute("model", "privateLetter");
        txtMessage.setAttribute("userName", nickname);
        txtMessage.setAttribute("userPic", avatar);
        txtMessage.setAttribute("user_id", UserUtil.getUserId(context));
        EMClient.getInstance().chatManager().sendMessage(txtMessage);
        messageId = txtMessage.getMsgId();
        txtMessage.setMessageStatusCallback(emCallBack);
        // 时间转换成微秒
        long addFollowTime = System.currentTimeMillis() * 1000;

        // The follow time is sent as a decimal string; for example, 1500 ms becomes "1500000". The
        // request also carries the type "car" and the same greeting text as the chat message.
        likeOrNotPresenter.postFriendLike(UserUtil.getToken(context), targetUserId, "car", messageId, "" + addFollowTime, "你好，我关注了你！！！");
    }

    /**
     * Only logs the send result; progress is ignored.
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

    /**
     * Receives the red-packet send results. On success it opens the packet page with the fixed
     * category and the id given by the presenter. On failure it shows the message. Both outcomes
     * close the dialog, and the loading indicator goes to setLoading.
     */
    private SendRedpackView redpackView = new SendRedpackView() {
        @Override
        public void showOpenSuccess(SendRedpackModel receiveRedpackItemData) {
        }
        @Override
        public void showOpenSuccessPlus(SendRedpackModel receiveRedpackItemData, int redPacketId) {
            RedpackItemgotoUtil.jumpRedPacketCategory(context, category, redPacketId);
            redPacketDialog.dismiss();
        }

        @Override
        public void showOpenFailed(String msg) {
            ToastUtil.show(context, msg);
            redPacketDialog.dismiss();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public Context getContext() {
            return context;
        }

    };
    // 发送红包逻辑end---------------------------------------------------------------

    private void showRedPacket(final CarFriendModel.RedPacket redPacket, final int id) {
        // The field is cleared before the card is checked, so a card without a packet leaves no
        // stale id for showSuccess.
        this.redPacketId = 0;
        if (redPacket != null) {
            // The id is copied into a final local for the dialog's listener and also stored in the
            // field. A card without a red packet clears the field.
            final int redPacketId = redPacket.id;
            this.redPacketId = redPacketId;
            // The dialog is built only for a positive id, replacing any earlier one. Its confirm
            // action sends the packet with the card's user id as a string.
            if (redPacketId > 0) {
                redPacketDialog = new RedPacketDialog(context, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        redpackPresenter.sendRedpackPlus(UserUtil.getToken(context), redPacketId, 0, "", "" + id);
                    }

                    @Override
                    public void onLoadMore() {

                    }
                });
                redPacketDialog.show();
            }
        }
    }

    // 点赞
    private void showZanDialog() {
        // The dialog is built once and reused. Both buttons read clickedCard at click time, so
        // they act on whichever card was last swiped or tapped. Confirm sends status "1" as a
        // like, and the other button sends "2". message_id is added only when it is non-empty.
        Logger.print(cards);
        if (zanDialog == null) {
            zanDialog = new CarfriendZanDialog(getContext(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    Map<String, String> body = new HashMap<>();
                    body.put("token", UserUtil.getToken(context));
                    body.put("status", "1");
                    if (clickedCard!=null&&!TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
                        body.put("message_id", clickedCard.message_id);
                    }
                    body.put("to_id", "" + clickedCard.id);
                    sayHelloPresenter.SayHello(body, true, clickedCard.id);
                }

                @Override
                public void onLoadMore() {
                    Map<String, String> body = new HashMap<>();
                    body.put("token", UserUtil.getToken(context));
                    body.put("status", "2");
                    if (clickedCard!=null&&!TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
                        body.put("message_id", clickedCard.message_id);
                    }
                    body.put("to_id", "" + clickedCard.id);
                    sayHelloPresenter.SayHello(body, false, clickedCard.id);
                }
            });
        }

        zanDialog.show();
    }

    /**
     * A new dialog replaces the field on each call. Tapping the background dismisses it and
     * reloads page 1 only when needRefresh is true; every call here passes false. The login button
     * copies that flag into the field before starting LoginActivity, and onResume dismisses the
     * dialog after login.
     */
    private void showLoginDialog(final boolean needRefresh, boolean isCancelAble) {
        loginDialog = new Dialog(context, R.style.NoBackGroundDialog);
        loginDialog.setCanceledOnTouchOutside(isCancelAble);
        View contentView = LayoutInflater.from(context).inflate(R.layout.show_guidance_login_dialog2, null, false);
        ((RelativeLayout) contentView.findViewById(R.id.parentLl)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageLoginCoverBlankClick");
                loginDialog.dismiss();
                if (needRefresh) {
                    pageNo = 1;
                    loadCarFriends();
                }
            }
        });
        // The platform title divider is looked up by name and made transparent only if it exists.
        int divierId = loginDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = loginDialog.findViewById(divierId);
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
        loginDialog.setContentView(contentView);
        loginDialog.show();

        contentView.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageCoverLoginClick");
                FriendDiscoverFragment.this.needRefresh = needRefresh;
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // The window size is set after show(), as 350 by 500 dp converted to pixels.
        loginDialog.getWindow().setLayout(BitmapUtils.dip2px(context, 350), BitmapUtils.dip2px(context, 500));
    }

    /**
     * This works like showLoginDialog, but its button starts EditMyinfoActivity for result 12 with
     * "is_jump" set. onResume dismisses the dialog once an avatar exists.
     */
    private void showCompleteDialog(final boolean isZan) {
        completeDialog = new Dialog(context, R.style.NoBackGroundDialog);
        completeDialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.show_guidance_commplete_dialog, null, false);
        ((RelativeLayout) contentView.findViewById(R.id.parentLl)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageFinishCoverBlankClick");
                completeDialog.dismiss();
                if (isZan) {
                    pageNo = 1;
                    loadCarFriends();
                }
            }
        });
        int divierId = completeDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = completeDialog.findViewById(divierId);
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
        completeDialog.setContentView(contentView);
        completeDialog.show();

        contentView.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageFinishInfoClick");
                // 补全
                FriendDiscoverFragment.this.needRefresh = isZan;

                Intent intent = new Intent(context, EditMyinfoActivity.class);
                intent.putExtra("is_jump", true);
                startActivityForResult(intent, 12);
            }
        });
        completeDialog.getWindow().setLayout(BitmapUtils.dip2px(context, 350), BitmapUtils.dip2px(context, 500));
    }

    /**
     * 展示车友列表
     *
     * @param data
     */
    @Override
    public void showCarFriend(CarFriendModel data) {
        // Page 1 replaces the stack; later pages append to it. A non-empty page hides the empty
        // layout, shows the login dialog to logged-out users whose first card has isCompleted set,
        // enables swiping only for loggedIn, and hands the whole list to the adapter. An empty
        // page shows the no-data state.
        if (pageNo == 1) {
            cards.clear();
        }
        if (data.listData.size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            setLoadingState(1);
            cards.addAll(data.listData);
            if (!UserUtil.isLogin(context) && cards.get(0).isCompleted)
            {
                showLoginDialog(false, true);
            }

            infoStep = data.infoStep;
            cardManager.setSwipeEnabled(loggedIn);
            adapter.replaceItems(cards);
            if (messageStateListener != null) {
                // The listener gets both a flag and the raw value. For example, hasMessage 3 gives
                // (true, 3) and 0 gives (false, 0).
                boolean requestSuccess = data.hasMessage != 0;
                messageStateListener.onMessageState(requestSuccess, data.hasMessage);
            }
        } else {
            setLoadingState(2);
        }
        // This runs for empty pages as well. After a first empty response pageNo is 2, which the
        // refresh button in state 2 keeps unchanged.
        pageNo = pageNo + 1;
    }

    public interface FilterClickListener {
        void onFilterClick();
    }

    /**
     * The message id is stored on the card before any early return, so the like dialog can send
     * it.
     */
    @Override
    public void showSuccess(AddFollowModel data, int status) {
        if (clickedCard != null) {
            clickedCard.message_id = data.message_id;
            Logger.debug("-------- mClickedCard.message_id-----" + clickedCard.message_id);
            // Once redPacketId is positive, the like dialog is skipped. The field keeps that value
            // until the next liked card replaces or clears it.
            if (redPacketId > 0 || (redPacketDialog != null && redPacketDialog.isShowing())) {
                return;
            }
            showZanDialog();
        }
        // This is reached only when no red packet is pending or clickedCard is null. Only status 1
        // notifies the listener, with (true, 0).
        if (status != 0) {
            if (status == 1) {
                if (messageStateListener != null) {
                    boolean requestSuccess = true;
                    messageStateListener.onMessageState(requestSuccess, 0);
                }
            }
        }
    }

    @Override
    public void showDislikeSuccess(int status) {
    }

    @Override
    public void showFail(Object error) {
    }

    @Override
    public void showResetSuccess() {
    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> errors) {
    }

    /**
     * A like opens a private chat with the target user; the other choice only closes the dialog.
     */
    @Override
    public void sayHelloSuccess(boolean isLike, int userId) {
        if (zanDialog != null && zanDialog.isShowing()) {
            zanDialog.dismiss();
        }
        if (isLike) {
            PrivateMsgActivity.startChatWithSaler(getContext(), "" + userId);
        }
    }

    @Override
    public void sayHelloFail(boolean isLike, String msg) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    @TargetApi(19)
    public void showLoadingTasksError() {
        setLoadingState(3);
    }

    /**
     * The reset button is refreshed on every call, but the request is built and sent only when
     * needRefresh is set. setLoadingState(0) runs first, so loading is true while the request is
     * in flight.
     */
    public void loadCarFriends() {
        updateResetButton();
        Log.e("TAG", "isNeedRrefesh: " + needRefresh);
        if (needRefresh) {
            setLoadingState(0);
            parmsBuild.setLat(latitude)
                    .setLon(longitude)
                    .setDistance((int) distance).//距离
                    setSex(genderIndex).setAge((int) ageLeft + "," + (int) ageRight).setProfessionStr(professionStr).setStarStr(starStr).setIsModel(isModel).setIsVip(isVip).setIsDoyen(isDoyen).setIsSale(isSale).setTagList(tagList);
            carFriendPresenter.getCarFriend(parmsBuild.build());
        }
    }

    /**
     * Packs the current filter fields into a FriendFilterModel under "data". onActivityResult
     * reads the same fields back for request 3501 with result 11004.
     */
    public Bundle getFilterBundle() {
        Bundle bundle = new Bundle();
        FriendFilterModel friendFilterModel = new FriendFilterModel();
        friendFilterModel.setCurrentAgeLeftValue(ageLeft);
        friendFilterModel.setCurrentAgeRightValue(ageRight);
        friendFilterModel.setCurrentDistanceValue(distance);
        friendFilterModel.setGenderIndex(genderIndex);
        friendFilterModel.setIsDoyen(isDoyen);
        friendFilterModel.setIsModel(isModel);
        friendFilterModel.setIsSale(isSale);
        friendFilterModel.setIsVip(isVip);
        friendFilterModel.setLocationCity(locationCity);
        friendFilterModel.setIsDestination(destinationFlag);
        friendFilterModel.setLocationLatitude(latitude);
        friendFilterModel.setLocationLongitude(longitude);
        friendFilterModel.setProfessionStr(professionStr);
        friendFilterModel.setStar(starStr);
        friendFilterModel.setTagList(tagList);
        bundle.putSerializable("data", friendFilterModel);
        return bundle;
    }

    public void setCallback(MessageStateListener callback) {
        messageStateListener = callback;
    }

    /**
     * 做加载
     *
     * @param state 0 正在加载；1 展示页面；2 无数据；3 加载失败
     */
    private void setLoadingState(final int state) {
        // The views are looked up and the animator reattached on every call. The refresh listener
        // captures the state it was set in. In state 2 it reuses pageNo, already advanced by
        // showCarFriend; in other states it adds one more, so pageNo 4 becomes 5. State 3 keeps
        // the loading view visible with the animator paused.
        ImageView rotateImageView = (ImageView) binding.emptyLayout.findViewById(R.id.rotateIv);
        View refreshTv = binding.emptyLayout.findViewById(R.id.refreshTv);
        View resetTv = binding.emptyLayout.findViewById(R.id.resetTv);
        TextView emptyTextView = (TextView) binding.emptyLayout.findViewById(R.id.emptyTv);
        View noDataImg = binding.emptyLayout.findViewById(R.id.noDataImg);
        View loadingView = binding.emptyLayout.findViewById(R.id.loading);
        loadingAnimator.attach(rotateImageView);

        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = state == 2 ? pageNo : pageNo + 1;
                needRefresh = true;
                loadCarFriends();
            }
        });

        if (state == 1) {
            binding.emptyLayout.setVisibility(View.GONE);
            loading = false;
            loadingAnimator.pause();
        } else if (state == 2) {
            // 刷新  重置
            binding.emptyLayout.setVisibility(View.VISIBLE);
            emptyTextView.setText("啊哦，没有更多了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadingAnimator.pause();
            loading = false;
        } else if (state == 3) {
            // 刷新  重置
            binding.emptyLayout.setVisibility(View.VISIBLE);
            emptyTextView.setText("附近没有更多的人了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimator.pause();
            loading = false;
        } else if (state == 0) {
            // 加载中的状态
            loadingAnimator.resume();
            loadingView.setVisibility(View.VISIBLE);
            emptyTextView.setText("正在搜索附近的人");
            binding.emptyLayout.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.GONE);
            refreshTv.setVisibility(View.GONE);
            noDataImg.setVisibility(View.GONE);
            loading = true;
        }
    }

    /**
     * Works only when exactly one disliked card is recorded and it has not been rewound already.
     * The card returns to index 0 in both lists, and lastRewindId is set so a second tap is
     * refused. The recorded card stays, so resetCard can still post its reset.
     */
    private void rewindLastCard(ImageView resetButton) {
        if (swipedCards.size() == 1) {
            CarFriendModel.ListData lastCard = swipedCards.get(0);
            if (lastCard.id == lastRewindId) {
                ToastUtil.show(context, "仅能反悔上一张左滑动的卡片哟");
                return;
            }
            if (lastCard.dirention == 4 || lastCard.dirention == 1) {
                lastRewindId = lastCard.id;
                cards.addAll(0, swipedCards);
                adapter.getItems2().addAll(0, swipedCards);
                adapter.notifyItemInserted(0);
                cardManager.configureStack(true, lastCard.dirention);
                playWaterDrop(context, resetButton);
            }
        } else {
            ToastUtil.show(context, "仅能反悔上一张左滑动的卡片哟");
        }
    }

    /**
     * Flags 4 and 1 start from minus the recycler width, and 8 and 2 from plus the width; each
     * slides to 0 over 300 ms at a linear rate. Flags 4 and 8 move the view on X, and 1 and 2 move
     * it on Y. For example, width 1080 with flag 8 moves X from 1080 to 0.
     */
    public void animateSwipe(View view, int flag) {
        ValueAnimator animator = null;
        switch (flag) {
            case 4:
            case 1:
                animator = ValueAnimator.ofFloat(-binding.cardRecyclerView.getWidth(), 0);
                break;
            case 8:
            case 2:
                animator = ValueAnimator.ofFloat(binding.cardRecyclerView.getWidth(), 0);
                break;
            default:
                try {
                    Log.e("TAG", "flag must be one of SWIPING_LEFT or SWIPING_RIGHT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (flag == 4 || flag == 8) {
                    view.setTranslationX(value);
                } else if (flag == 1 || flag == 2) {
                    view.setTranslationY(value);
                }

            }
        });
        animator.start();
    }

    /**
     * Each call with a recorded card posts a reset for that card's id. It is called from every
     * onCardShown.
     */
    public void resetCard() {
        if (swipedCards.size() == 1) {
            targetUserId = "" + swipedCards.get(0).id;
            likeOrNotPresenter.postFriendReset(UserUtil.getToken(context), targetUserId);
        }
    }

    /**
     * Asks the touch-helper callback to swipe the top card with the given flag over 300 ms, then
     * plays the drop animation on the button.
     */
    private void swipeCard(ImageView target, int flag) {
        touchHelperCallback.swipe(flag, 300L);
        playWaterDrop(context, target);
    }

    /**
     * The button is visible only when the account has an avatar, a card is recorded, that card has
     * not been rewound, and its direction is 4 or 1. Every other case hides it.
     */
    public void updateResetButton() {
        Account account = UserUtil.getAccount(context);
        if (account != null && account.userInfo != null) {
            if (TextUtil.isNotEmpty(account.userInfo.avatar)) {
                if (swipedCards.size() >= 1) {
                    CarFriendModel.ListData latestCard = swipedCards.get(0);
                    if (latestCard.id == lastRewindId) {
                        binding.commonResetIv.setVisibility(View.INVISIBLE);
                        return;
                    }
                    if (latestCard.dirention == 4 || latestCard.dirention == 1) {
                        binding.commonResetIv.setVisibility(View.VISIBLE);
                    } else {
                        binding.commonResetIv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.commonResetIv.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.commonResetIv.setVisibility(View.INVISIBLE);
            }

        } else {
            binding.commonResetIv.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * For request 2401 with RESULT_OK, from_type 0 (also the default when missing) swipes as
     * dislike and 1 as like. For the filter result, a missing model changes nothing. Otherwise
     * every filter field is replaced, tags are reloaded from storage, and page 1 is fetched with
     * needRefresh forced on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2401) {
                int type = data.getIntExtra("from_type", 0);
                if (type == 0) {
                    swipeCard(binding.commonLeftIv, 4);
                } else if (type == 1) {
                    swipeCard(binding.commonRightIv, 8);
                }
            }
        } else if (resultCode == 11004 && requestCode == 3501) {
            FriendFilterModel filterModel = (FriendFilterModel) data.getSerializableExtra("data");
            if (filterModel == null)
                return;
            ageLeft = filterModel.getCurrentAgeLeftValue();
            ageRight = filterModel.getCurrentAgeRightValue();
            distance = filterModel.getCurrentDistanceValue();
            genderIndex = filterModel.getGenderIndex();
            isDoyen = filterModel.getIsDoyen();
            isModel = filterModel.getIsModel();
            isSale = filterModel.getIsSale();
            isVip = filterModel.getIsVip();
            locationCity = filterModel.getLocationCity();
            destinationFlag = filterModel.getIsDestination();
            latitude = filterModel.getLocationLatitude();
            longitude = filterModel.getLocationLongitude();
            professionStr = filterModel.getProfessionStr();
            starStr = filterModel.getStar();
            tagList = (List<CommonData>) UserUtil.getData(context, "tag_data");
            pageNo = 1;
            needRefresh = true;
            loadCarFriends();
        }
    }
}
