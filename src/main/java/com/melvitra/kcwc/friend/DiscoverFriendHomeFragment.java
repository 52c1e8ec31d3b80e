/*
 * Shows a deck of nearby car-owner cards that the user swipes left to pass or right to follow,
 * under a header loaded from a daily guide request. initViews binds the header, builds the card
 * RecyclerView with its touch-helper callback and card manager, subscribes to RxBus swipe
 * commands, creates the presenters and then requests the first page. The cards list is shared with
 * the touch-helper callback. Swipes remove a card from it and then either post a dislike, send a
 * greeting and red packet, or put the card back and show a login or profile guide. The
 * needRefresh, pageNo, isLoading and swipedCards fields carry state between these callbacks and
 * the paging requests.
 */
package com.melvitra.kcwc.friend;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.adapter.DiscoverFriendAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.databinding.DiscoverFriendHomeBinding;
import com.melvitra.kcwc.friend.carfriend.CarFriend4Fragment;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.friend.carfriend.DayShareActivity;
import com.melvitra.kcwc.friend.carfriend.DiscoverFriendCardManager;
import com.melvitra.kcwc.friend.carfriend.DiscoverFriendTouchHelperCallback;
import com.melvitra.kcwc.friend.carfriend.FriendDiscoverFragment;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.CarFriendModel.ListData;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.model.DiscoverFriendGuideModel;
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
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.RedPacketDialog;
import com.melvitra.kcwc.view.dialog.CarfriendZanDialog;
import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverFriendHomeFragment extends DbBaseFragment<DiscoverFriendHomeBinding>
        implements View.OnClickListener, CarFriendView, FriendLikeOrNotView, FriendSayHelloView {
    /**
     * Loading-state codes passed to updateLoadingState; each code decides which parts of
     * emptyLayout are visible and whether the rotating icon runs.
     */
    private static final int STATE_SEARCHING = 0; // 搜索中
    private static final int STATE_HIDDEN = 1; // 隐藏
    private static final int STATE_NO_MORE = 2; // 没有更多
    private static final int STATE_NO_NEARBY = 3; // 没有附近
    /**
     * RxBus key this fragment listens on, and the "type" extra sent to the detail screen; it is
     * CarFriend4Fragment's simple name, not this class's.
     */
    public static final String typeName = CarFriend4Fragment.class.getSimpleName();
    /**
     * Created in onCreate and attached to the rotate icon on every updateLoadingState call; it
     * only runs while in the searching state.
     */
    RotateAnimator loadingAnim;
    private int pendingIndex;
    private String pendingToken;
    private RedPacketDialog redPacketDialog;

    /**
     * Filter location; each coordinate goes into the card request only when it is valid text, and
     * both go into the filter bundle. The guide request uses the app-wide KPlayCarApp coordinates
     * instead.
     */
    private String userLat;
    private String userLon;

    private String locationCity;
    private int destinationFlag;
    /**
     * Filter values that buildRequestParams sends only when set. The strings are skipped when they
     * equal the literal no-limit option, and the int flags only when greater than 0.
     */
    private String professionFilter;
    private String starFilter;
    private int modelFilter;
    private int vipFilter;
    private int doyenFilter;
    private int saleFilter;
    private int infoStep;
    private FriendDiscoverFragment.FilterClickListener cardListener;

    /**
     * Inflates through DataBinding and keeps the result in binding, which initViews and every
     * other view access depend on.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_discover_friend_home, container, false);
        return binding.getRoot();
    }


    /**
     * The animator is created here, before the views exist, so it is ready when initViews triggers
     * the first updateLoadingState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingAnim = new RotateAnimator();
    }

    /**
     * The order of steps matters. requestCarFriends runs last because it needs carFriendPresenter
     * and the recycler set up by initRecyclerView.
     */
    @Override
    protected void initViews() {

        binding.discoverShare.setOnClickListener(this);
        binding.discoverBegin.setOnClickListener(this);

        loadGuideData();

        initRecyclerView();

        // Posts must carry an Integer: 0 swipes the top card left and 1 swipes it right. Any other
        // value is ignored after the cast.
        addDisposable(RxBus.getInstance().observe(typeName).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object orientation) throws Exception {
                // Clearing needRefresh stops later requestCarFriends calls from fetching. Fetching
                // resumes once onSwipedClear (when logged in), the refresh text or the login
                // button sets it true again.
                needRefresh = false;
                Logger.debug("-----------orientation-----------" + (int) orientation);
                if ((int) orientation == 0) {
                    swipeCard(binding.commonLeftIcon, ItemTouchHelper.LEFT);
                } else if ((int) orientation == 1) {
                    swipeCard(binding.commonRightIcon, ItemTouchHelper.RIGHT);
                }
            }
        }));
        carFriendPresenter = new CarFriendPresenter();
        carFriendPresenter.attachView(this);

        // The avatar is only loaded when a token exists; in that case the stored account and its
        // userInfo are expected to be present.
        if (TextUtil.isValidText(UserUtil.getToken(context))){
            SimpleDraweeView imageView
                    = ((SimpleDraweeView) binding.emptyLayout.findViewById(R.id.avatarSdv));
            imageView.setImageURI(ImageUrlUtil.getSizedUrl(UserUtil.getAccount(context).userInfo.avatar,128,128));
        }


        sayHelloPresenter = new FriendSayHelloPresenter();
        sayHelloPresenter.attachView(this);

        likeOrNotPresenter = new FriendLikeOrNotPresenter();
        likeOrNotPresenter.attachView(this);

        sendRedpackPresenter = new SendRedpackPresenter();
        sendRedpackPresenter.attachView(redpackView);

        // Starting at page 1 makes showCarFriend clear any old cards before adding the first
        // response.
        pageNo = 1;

        requestCarFriends();

    }
    /**
     * Null until a guide response with statusCode 0 arrives; the share button passes it on as it
     * is, even before then.
     */
    DiscoverFriendGuideModel guideModel;

    /**
     * Fetches the header content with the user's token and the app-wide coordinates. Its
     * disposable is registered through doOnSubscribe so it is tracked with the fragment's other
     * subscriptions, and loading dialog 2 is shown and hidden by BaseObserver.
     */
    public void loadGuideData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("lat", KPlayCarApp.latitude);
        params.put("lon", KPlayCarApp.longitude);

        ServiceFactory.getApiService()
                .discoverFriendGuide(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object disposable) throws Exception {
                        addDisposable((Disposable) disposable);
                    }
                })
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object value) {
                        bindGuide((ResponseMessage<DiscoverFriendGuideModel>) value);
                    }

                    @Override
                    protected void hideDialog() {
                        dismissLoadingDialog2();
                    }

                    @Override
                    protected void showDialog() {
                        showLoadingDialog2();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        responeThrowable.printStackTrace();
                        dismissLoadingDialog2();
                    }

                    public void bindGuide(ResponseMessage<DiscoverFriendGuideModel> responseMessage) {
                        // Only statusCode 0 fills the header; any other status leaves the previous
                        // texts and guideModel untouched.
                        if (responseMessage.statusCode == 0) {

                            guideModel = responseMessage.data;
                            // Year, month and week are joined with two spaces each, including a
                            // trailing separator.
                            binding.discoverDate.setText(responseMessage.data.year + "  " + responseMessage.data.month + "  " + responseMessage.data.week + "  ");
                            binding.discoverDay.setText(responseMessage.data.day);
                            binding.discoverSuggest.setText(responseMessage.data.zhishu);
                            binding.discoverSayHello.setText(responseMessage.data.hello);
                            binding.discoverInfo.setText(responseMessage.data.desc);
                            binding.discoverLogo.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(responseMessage.data.avatar, 80, 80)));
                            // Both quote fields are blanked when there is no quote, so no text is
                            // left over from an earlier response.
                            if (responseMessage.data.chicken != null) {
                                binding.discoverChicken.setText(responseMessage.data.chicken.content);
                                binding.discoverAuthor.setText(responseMessage.data.chicken.author);
                            } else {
                                binding.discoverChicken.setText("");
                                binding.discoverAuthor.setText("");
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The begin button only hides the guide overlay. The share button opens the share screen
        // with whatever guideModel currently holds.
        switch (v.getId()) {
            case R.id.discover_begin:
                binding.discoverGuideFrame.setVisibility(View.GONE);
                break;
            case R.id.discover_share:
                DayShareActivity.start(getContext(),guideModel);
                break;
        }

    }

    DiscoverFriendAdapter cardAdapter;
    ItemTouchHelper itemTouchHelper;
    DiscoverFriendTouchHelperCallback<ListData> touchHelperCallback;
    DiscoverFriendCardManager cardManager;
    /**
     * Remembers a card only when its swipe emptied the deck; onSwipedClear puts it back on top in
     * the guide flows and then clears it.
     */
    ListData lastRemovedCard;
    /**
     * The card last swiped or tapped. showSuccess stores the server message_id on it, and the
     * say-hello dialog reads its id at click time.
     */
    ListData clickedCard;
    /**
     * Id of the card most recently rewound. Comparing against it allows each left-swiped card to
     * be rewound once; a new left swipe resets it to 0.
     */
    int lastRewindId;
    List<ListData> cards = new ArrayList<>();
    /**
     * Holds at most one card, because it is cleared before each add: the last card swiped left or
     * up while red packets are enabled. Rewind and reset read only index 0.
     */
    List<ListData> swipedCards = new ArrayList<>();
    /**
     * Gate checked by requestCarFriends; when false, the call only refreshes the rewind button.
     */
    boolean needRefresh = true;

    /**
     * Chooses between the real follow flow (dislike, greeting, red packet, next page when the deck
     * empties) and the flow that puts the card back and shows a guide. It is also passed to
     * cardManager.setSwiping.
     */
    boolean redPackEnabled = false;

    /**
     * 红包分类
     */
    private int redPackCategoryId = 1;

    /**
     * Reset by showRedPacket for every right swipe. A value above 0 stops showSuccess from opening
     * the say-hello dialog.
     */
    private int redPackId = 0;

    /**
     * Default filters: with these values the request carries distance=3 and age="18,60". A gender
     * of -1 sends no sex parameter, because only values above 0 are sent.
     */
    private float distanceFilter = 3;
    private float ageLeftFilter = 18;
    private float ageRightFilter = 60;
    private int genderFilter = -1;

    /**
     * Only entries with isSelect set are sent, joined by commas into the tags parameter.
     */
    List<CommonData> tagList = new ArrayList<>();

    /**
     * True only while in the searching state; onSwipedClear does nothing while a fetch is in
     * progress.
     */
    private boolean isLoading = false;
    /**
     * 页码
     */
    protected int pageNo = 1;
    protected int pageSize = 6;

    /**
     * Logs the delivery result of the greeting IM message; it is attached after the message has
     * already been handed to sendMessage.
     */
    private EMCallBack messageCallback = new EMCallBack() {
        public void onSuccess() {
            Log.e("TAG", "onSuccess: ");
        }

        public void onError(int error, String msg) {
            Log.e("TAG", "onError: " + msg);
        }

        public void onProgress(int process, String progress) {
        }
    };
    /**
     * Separate view for the red-packet presenter. Success opens the red-packet category page with
     * the returned amount. Both success and failure dismiss redPacketDialog, which showRedPacket
     * must have created.
     */
    private SendRedpackView redpackView = new SendRedpackView() {

        @Override
        public void showOpenSuccess(SendRedpackModel data) {

        }

        @Override
        public void showOpenSuccessPlus(SendRedpackModel data, int moneyRedAmount) {
            RedpackItemgotoUtil.jumpRedPacketCategory(context, redPackCategoryId, moneyRedAmount);
            redPacketDialog.dismiss();
        }

        @Override
        public void showOpenFailed(String e) {
            ToastUtil.show(context, e);
            redPacketDialog.dismiss();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Forwards loading feedback to the fragment's own setLoading.
            DiscoverFriendHomeFragment.this.setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }
    };
    private SendRedpackPresenter sendRedpackPresenter;

    /**
     * Construction order matters. The callback needs cards and the adapter, the ItemTouchHelper
     * wraps the callback, and the card manager receives the helper. The layout manager is set
     * before the adapter, and the helper is attached last.
     */
    private void initRecyclerView() {
        cardAdapter = new DiscoverFriendAdapter(context);

        binding.cardRecyclerView.setHasFixedSize(true);
        binding.cardRecyclerView.setClickable(false);
        binding.cardRecyclerView.setItemAnimator(new DefaultItemAnimator());
        touchHelperCallback = new DiscoverFriendTouchHelperCallback<>(binding.cardRecyclerView, cardAdapter, cards, new SwipeCardListener<ListData>() {


            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageSlide");
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, ListData model, int direction) {

                // The adapter position is read before the card is removed from cards, because
                // removing it shifts the positions.
                int position = viewHolder.getAdapterPosition();
                Logger.debug("-----onSwiped-------");
                ListData cardItem = cards.remove(position);
                // The stored direction later decides which side the card re-enters from, through
                // setPendingPosition and animateSwipe.
                cardItem.dirention=direction;
                cardAdapter.notifyDataSetChanged();
                clickedCard = cardItem;

                if (cards.isEmpty() && cards.size() == 0) {
                    Logger.info("-----mLastRemoveCard-------");
                    lastRemovedCard = cardItem;
                }
                // Left or up means pass. Only a logged-in user with red packets enabled posts the
                // dislike and gets the one-card rewind slot and the visible rewind button.
                if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.UP) {
                    playWaterDropAnimation(context, binding.commonLeftIcon);
                    if (UserUtil.isLogin(context)) {
                        if (redPackEnabled) {
                            currentUserId = "" + cardItem.id;
                            likeOrNotPresenter.postFriendDislike(UserUtil.getToken(context), currentUserId, "");
                            swipedCards.clear();
                            cardItem.dirention=direction;
                            swipedCards.add(cardItem);
                            lastRewindId = 0;
                            binding.commonResetIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (cards.isEmpty() && cards.size() == 0) {
                            return;
                        }
                    }
                } else if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.DOWN) {
                    playWaterDropAnimation(context, binding.commonRightIcon);
                    if (UserUtil.hasValue(context, "account")) {
                        if (UserUtil.isLogin(context)) {

                            if (!redPackEnabled) {
                                cards.add(0, cardItem);
                                cardManager.setPendingPosition(true, cardItem.dirention);
                                showCompleteGuide(false);
                            } else {
                                // The target's fields are stored before sendGreeting, which reads
                                // currentUserId, currentNickname and currentAvatar.
                                currentUserId = "" + cardItem.id;
                                currentImId = cardItem.imId;
                                currentNickname = cardItem.nickname;
                                currentAvatar = cardItem.avatar;
                                showRedPacket(cardItem.redpack, cardItem.id);

                                sendGreeting();
                            }
                        } else {
                            showLoginGuide(false, true);
                            cards.add(0, cardItem);
                            cardManager.setPendingPosition(true, cardItem.dirention);
                        }
                    } else {
                        showLoginGuide(false, true);
                        cards.add(0, cardItem);
                        cardManager.setPendingPosition(true, cardItem.dirention);
                    }
                }
            }

            // Runs when the deck is emptied; ignored while a fetch is in progress. Logged-in users
            // with red packets fetch the next page. The other cases show a guide and put the last
            // removed card back so the deck is not left empty.
            @Override
            public void onSwipedClear() {
                if (!isLoading) {

                    if (UserUtil.isLogin(context)) {
                        needRefresh = true;
                        if (redPackEnabled) {
                            requestCarFriends();
                        } else {
                            showCompleteGuide(false);

                            if (lastRemovedCard != null) {
                                cards.add(0, lastRemovedCard);
                                cardManager.setPendingPosition(true, lastRemovedCard.dirention);
                                lastRemovedCard = null;
                            }

                        }
                    } else {
                        Logger.info("---onSwipedClear---");
                        showLoginGuide(false, true);
                        if (lastRemovedCard != null) {
                            cards.add(0, lastRemovedCard);
                            cardManager.setPendingPosition(true, lastRemovedCard.dirention);
                            lastRemovedCard = null;
                        }
                    }

                }
            }
        });
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        // Each card the manager reports as shown slides in; its position value is used as the
        // direction flag for animateSwipe. Any pending rewind reset is then posted.
        cardManager = new DiscoverFriendCardManager(context, binding.cardRecyclerView, itemTouchHelper, new DiscoverFriendCardManager.SwipeCardListener() {
            @Override
            public void onCardShown(View view, int position) {
                animateSwipe(view,position);
                sendFriendReset();
            }

            @Override
            public void onCardClick(int pos) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageCardClick");
                // Clearing needRefresh prevents a refetch when the user returns from the detail
                // screen.
                needRefresh=false;
                clickedCard = cards.get(pos);
                Intent intent = new Intent(context, CarFriendDetailActivity.class);
                // When the detail data has no hobby tags, the card-level list is copied into it
                // before it is sent as an extra.
                if (cards.get(pos).detailData.hobbytTag == null || cards.get(pos).detailData.hobbytTag.isEmpty() || cards.get(pos).detailData.hobbytTag.size() < 1) {
                    cards.get(pos).detailData.hobbytTag = cards.get(pos).hobbytTag;
                }
                intent.putExtra("data", cards.get(pos).detailData);
                intent.putExtra("type", CarFriend4Fragment.class.getSimpleName());
                intent.putExtra("id", cards.get(pos).id);
                startActivityForResult(intent, 2401);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, null);

        binding.cardRecyclerView.setLayoutManager(cardManager);
        binding.cardRecyclerView.setAdapter(cardAdapter);

        itemTouchHelper.attachToRecyclerView(binding.cardRecyclerView);

        binding.commonResetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageRecallClick");
                // Rewinding needs a login; either way the button is hidden afterwards, so one
                // click uses it up.
                if (UserUtil.checkLogin(context)) {
                    rewindLastCard(binding.commonResetIcon);
                } else {

                    needRefresh=false;
                }
                binding.commonResetIcon.setVisibility(View.INVISIBLE);
            }
        });

        binding.commonLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageDisLikeClick");
                swipeCard(binding.commonLeftIcon, ItemTouchHelper.LEFT);

                // The rewind button only shows when red packets are enabled, matching the
                // condition under which onSwiped fills swipedCards.
                if (redPackEnabled) {
                    binding.commonResetIcon.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.commonRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageLikeClick");
                swipeCard(binding.commonRightIcon, ItemTouchHelper.RIGHT);

            }
        });
    }

    /**
     * The rewind button is updated on every call, even when needRefresh blocks the fetch.
     */
    public void requestCarFriends() {
        updateRewindButton();
        Log.e("TAG", "isNeedRrefesh: " + needRefresh);
        if (needRefresh) {
            updateLoadingState(STATE_SEARCHING); // 正在搜索
            carFriendPresenter.getCarFriend(buildRequestParams());
        }
    }

    /**
     * Builds the card query. Fixed values are pageSize 10 and vehicle_type "car"; filters are
     * added only when set. For example, tags A (selected), B (not selected) and C (selected) build
     * ",A,C", and substring(1) sends "A,C".
     */
    private Map<String, Serializable> buildRequestParams() {
        Map<String, Serializable> requestParams = new HashMap<>();
        requestParams.put("token", UserUtil.getToken(context));
        requestParams.put("pageSize", 10);
        requestParams.put("vehicle_type", "car");

        if (TextUtil.isValidText(userLat)) {
            requestParams.put("lat", userLat);
        }
        if (TextUtil.isValidText(userLon)) {
            requestParams.put("lon", userLon);
        }

        // 距離
        requestParams.put("distance", (int) distanceFilter);
        if (genderFilter > 0) {
            requestParams.put("sex", genderFilter);
        }
        // 年龄
        requestParams.put("age", (int) ageLeftFilter + "," + (int) ageRightFilter);

        if (TextUtil.isValidText(professionFilter) && !professionFilter.equals("不限")) {
            requestParams.put("work", professionFilter);
        }
        if (TextUtil.isValidText(starFilter) && !starFilter.equals("不限")) {
            requestParams.put("signs", starFilter);
        }
        if (modelFilter > 0) {
            // 是否模特
            requestParams.put("is_model", modelFilter);
        }
        if (vipFilter > 0) {
            // 是否会员
            requestParams.put("is_vip", vipFilter);
        }
        if (doyenFilter > 0) {
            requestParams.put("is_doyen", doyenFilter);
        }
        if (saleFilter > 0) {
            requestParams.put("is_sale", saleFilter);
        }

        if (tagList != null && tagList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (CommonData data : tagList) {
                if (data.isSelect) {
                    sb.append(",").append(data.name);
                }
            }
            if (sb.length() > 0) {
                String tagStr = sb.substring(1, sb.length());
                Log.e("TAG", "tagStr: " + tagStr);
                requestParams.put("tags", tagStr);
            }
        }

        return requestParams;
    }

    /**
     * Looks up the empty-state views on every call and replaces the refresh listener, which
     * captures the state passed in. For example, after an empty response moves pageNo to 3 in the
     * no-more state, refresh asks for page 3 again, while in other states it asks for page 4.
     */
    private void updateLoadingState(final int state) {
        ImageView rotateIv = (ImageView) binding.emptyLayout.findViewById(R.id.rotateIv);
        View refreshTv = binding.emptyLayout.findViewById(R.id.refreshTv);
        View resetTv = binding.emptyLayout.findViewById(R.id.resetTv);
        TextView emptyTv = (TextView) binding.emptyLayout.findViewById(R.id.emptyTv);
        View noDataImg = binding.emptyLayout.findViewById(R.id.noDataImg);
        View loadingView = binding.emptyLayout.findViewById(R.id.loading);

        loadingAnim.attach(rotateIv);
        refreshTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pageNo = (state == STATE_NO_MORE) ? pageNo : (pageNo + 1);
                needRefresh = true;
                requestCarFriends();
            }
        });
        // Hiding the layout and stopping the animator also clears isLoading, so a later empty deck
        // can trigger onSwipedClear again.
        if (state == STATE_HIDDEN) {
            binding.emptyLayout.setVisibility(View.GONE);
            isLoading = false;
            loadingAnim.pause();
        } else if (state == STATE_NO_MORE) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("啊哦，没有更多了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadingAnim.pause();
            isLoading = false;
        } else if (state == STATE_NO_NEARBY) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("附近没有更多的人了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingAnim.pause();
            isLoading = false;
        } else if (state == STATE_SEARCHING) {

            loadingAnim.resume();
            loadingView.setVisibility(View.VISIBLE);
            emptyTv.setText("正在搜索附近的人");
            binding.emptyLayout.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.GONE);
            refreshTv.setVisibility(View.GONE);
            noDataImg.setVisibility(View.GONE);
            isLoading = true;
        }
    }

    /**
     * Drives a programmatic swipe through the callback over 300 ms and plays the drop animation on
     * the pressed button.
     */
    private void swipeCard(ImageView imageView, int direction) {
        touchHelperCallback.swipe(direction, 300L);
        playWaterDropAnimation(context, imageView);
    }

    /**
     * Rewinds only when exactly one card was swiped, that card has not already been rewound, and
     * it went left or up. For example, after passing on card 7, a rewind puts it back and sets
     * lastRewindId to 7, so a second rewind shows the toast instead.
     */
    private void rewindLastCard(ImageView imageView) {
        if (swipedCards.size() == 1) {
            ListData listData = swipedCards.get(0);
            if (listData.id == lastRewindId) {
                ToastUtil.show(context, "仅能反悔上一张左滑动的卡片哟");
                return;
            } else if (listData.dirention == ItemTouchHelper.LEFT || listData.dirention == ItemTouchHelper.UP) {
                lastRewindId = listData.id;
                // swipedCards is not cleared here; lastRewindId is what blocks repeating the
                // rewind.
                cards.addAll(0, swipedCards);
                cardManager.setPendingPosition(true, listData.dirention);
                playWaterDropAnimation(context, imageView);
            } else {
                return;
            }
        } else {
            ToastUtil.show(context, "仅能反悔上一张左滑动的卡片哟");
        }
    }

    /**
     * Slides the card in from outside the recycler to offset 0 over 300 ms. Left or up starts at
     * minus the recycler width (-1080 for a width of 1080), and right or down at plus the width.
     * Left and right move X, while up and down move Y by the same width-based value.
     */
    public void animateSwipe(final View view, final int flag) {
        ValueAnimator translationAnimator = null;
        if (flag == ItemTouchHelper.LEFT || flag == ItemTouchHelper.UP) {
            translationAnimator = ValueAnimator.ofFloat(-binding.cardRecyclerView.getWidth(), 0.0F);
        } else if (flag == ItemTouchHelper.RIGHT || flag == ItemTouchHelper.DOWN) {
            translationAnimator = ValueAnimator.ofFloat(binding.cardRecyclerView.getWidth(), 0.0F);
        } else {
            try {
                Log.e("TAG", "flag must be one of SWIPING_LEFT or SWIPING_RIGHT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        translationAnimator.setDuration(300);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (flag == ItemTouchHelper.LEFT || flag == ItemTouchHelper.RIGHT) {
                    view.setTranslationX(value);
                } else if (flag == ItemTouchHelper.UP || flag == ItemTouchHelper.DOWN) {
                    view.setTranslationY(value);
                }
            }
        });
        translationAnimator.start();
    }

    /**
     * Posts a reset for the card in the rewind slot whenever one is there; otherwise it does
     * nothing.
     */
    public void sendFriendReset() {
        if (swipedCards.size() == 1) {
            currentUserId = "" + swipedCards.get(0).id;
            likeOrNotPresenter.postFriendReset(UserUtil.getToken(context), currentUserId);
        }
    }

    /**
     * The rewind button is visible only for an account with an avatar whose slot card was swiped
     * left or up and has not yet been rewound; every other path hides it.
     */
    public void updateRewindButton() {
        Account account = UserUtil.getAccount(context);
        if (account != null && account.userInfo != null) {
            if (TextUtil.isValidText(account.userInfo.avatar)) {
                if (swipedCards.size() >= 1) {
                    ListData listData = swipedCards.get(0);
                    if (listData.id == lastRewindId) {
                        binding.commonResetIcon.setVisibility(View.INVISIBLE);
                    } else if (listData.dirention == ItemTouchHelper.LEFT || listData.dirention == ItemTouchHelper.UP) {
                        binding.commonResetIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.commonResetIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.commonResetIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.commonResetIcon.setVisibility(View.INVISIBLE);
            }

        } else {
            binding.commonResetIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCarFriend(CarFriendModel data) {
        // Page 1 replaces the deck; later pages append to it.
        if (pageNo == 1) {
            cards.clear();
        }

        if (data.listData.size() > 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            this.updateLoadingState(STATE_HIDDEN);
            cards.addAll(data.listData);
            // A logged-out user is shown the login guide when the first card is marked completed.
            if (!UserUtil.isLogin(context) && cards.get(0).isCompleted){
                showLoginGuide(false, true);
            }
            infoStep = data.infoStep;
            cardManager.setSwiping(redPackEnabled);

            cardAdapter.notifyDataSetChanged();
        } else {
            cardAdapter.notifyDataSetChanged();
            updateLoadingState(STATE_NO_MORE);
        }
        // pageNo advances even for an empty response, so the next request asks for the following
        // page.
        pageNo++;
    }

    @Override
    public void showSuccess(AddFollowModel data, int action) {
        // Keeps the server message_id for the say-hello request. The dialog is skipped while a red
        // packet is pending or its dialog is open, so the two dialogs never stack.
        if (clickedCard != null) {
            clickedCard.message_id = data.message_id;
            Logger.debug("-------- mClickedCard.message_id-----" + clickedCard.message_id);

            if (redPackId > 0 || (redPacketDialog != null&&redPacketDialog.isShowing()) ) {
                return;
            }
            showSayHelloDialog();
        }

    }

    @Override
    public void showDislikeSuccess(int action) {

    }

    @Override
    public void showFail(Object errors) {

    }

    @Override
    public void showResetSuccess() {

    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> errors) {

    }

    @Override
    public void sayHelloSuccess(boolean isSendAll, int userId) {
        // When isSendAll is true the chat with that user opens right away.
        if (zanDialog != null && zanDialog.isShowing()) {
            zanDialog.dismiss();
        }
        if (isSendAll) {
            PrivateMsgActivity.startChatWithSaler(getContext(), "" + userId);
        }
    }

    @Override
    public void sayHelloFail(boolean isSendAll, String msg) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Packs every filter field into one serializable FriendFilterModel under "data". These are the
     * same fields that buildRequestParams reads.
     */
    public Bundle buildFilterArguments() {
        Bundle args = new Bundle();
        FriendFilterModel data = new FriendFilterModel();
        data.setCurrentAgeLeftValue(ageLeftFilter);
        data.setCurrentAgeRightValue(ageRightFilter);
        data.setCurrentDistanceValue(distanceFilter);
        data.setGenderIndex(genderFilter);
        data.setIsDoyen(doyenFilter);
        data.setIsModel(modelFilter);
        data.setIsSale(saleFilter);
        data.setIsVip(vipFilter);
        data.setLocationCity(locationCity);
        data.setIsDestination(destinationFlag);
        data.setLocationLatitude(userLat);
        data.setLocationLongitude(userLon);
        data.setProfessionStr(professionFilter);
        data.setStar(starFilter);
        data.setTagList(tagList);

        args.putSerializable("data", data);
        return args;
    }

    private CarfriendZanDialog zanDialog;
    private FriendSayHelloPresenter sayHelloPresenter; // 打招呼
    private CarFriendPresenter carFriendPresenter; // 获取车友
    private FriendLikeOrNotPresenter likeOrNotPresenter; // 关注或不关注



    /**
     * The dialog is created once and reused. Its callbacks read clickedCard at click time, so they
     * act on whichever card was set most recently. onRefresh sends status "1" with isSendAll true,
     * and onLoadMore sends status "2" with false; message_id is included only when it is not
     * empty.
     */
    private void showSayHelloDialog() {
        Logger.log(cards);


        if (zanDialog == null) {
            zanDialog = new CarfriendZanDialog(getContext(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserUtil.getToken(context));
                    map.put("status", "1");
                    if (clickedCard != null && !TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
                        map.put("message_id", clickedCard.message_id);
                    }
                    map.put("to_id", clickedCard.id + "");
                    sayHelloPresenter.SayHello(map, true, clickedCard.id);
                }

                @Override
                public void onLoadMore() {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserUtil.getToken(context));
                    map.put("status", "2");
                    if (clickedCard != null && !TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
                        map.put("message_id", clickedCard.message_id);
                    }
                    map.put("to_id", clickedCard.id + "");
                    sayHelloPresenter.SayHello(map, false, clickedCard.id);

                }
            });
        }
        zanDialog.show();
    }

    /**
     * Sends the IM text to currentUserId, with attributes naming the sender's profile. It then
     * posts the like with the new message id and a timestamp equal to the current milliseconds
     * multiplied by 1000.
     */
    private void sendGreeting() {
        EMMessage message
                = EMMessage.createTxtSendMessage("你好，我关注了你！！！", currentUserId);
        message.setAttribute("model", "privateLetter");
        message.setAttribute("userName", currentNickname);
        message.setAttribute("userPic", currentAvatar);
        message.setAttribute("user_id", UserUtil.getUserId(context));
        EMClient.getInstance().chatManager().sendMessage(message);
        currentMsgId = message.getMsgId();
        message.setMessageStatusCallback(messageCallback);
        long nowTime = System.currentTimeMillis() * 1000;
        likeOrNotPresenter.postFriendLike(UserUtil.getToken(context), currentUserId, "car", currentMsgId,
                nowTime + "", "你好，我关注了你！！！");
    }

    private String currentUserId;
    private String currentImId;
    private String currentNickname;
    private String currentAvatar;
    private String currentMsgId;

    private Dialog loginGuideDialog;
    private Dialog completeGuideDialog;
    /**
     * redPackId is reset first so that a card without a red packet clears the previous value. The
     * dialog is only built for an id above 0, and the id and user id are captured as finals for
     * its callback.
     */
    private void showRedPacket(CarFriendModel.RedPacket model, final int userId) {
        redPackId = 0;
        if (model != null) {
            redPackId = model.id;
            final int id = redPackId;
            if (redPackId > 0) {
                redPacketDialog = new RedPacketDialog(context, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        sendRedpackPresenter.sendRedpackPlus(UserUtil.getToken(context), id, 0, "", "" + userId);
                    }

                    @Override
                    public void onLoadMore() {

                    }
                });
                redPacketDialog.show();
            }
        }
    }

    /**
     * Builds a new dialog on each call. Tapping the blank area dismisses it and, when refresh is
     * set, reloads from page 1. The login button copies refresh into needRefresh before opening
     * the login screen.
     */
    private void showLoginGuide(final boolean refresh, boolean cancel) {
        loginGuideDialog = new Dialog(context, R.style.NoBackGroundDialog);
        loginGuideDialog.setCanceledOnTouchOutside(cancel);
        View view = LayoutInflater.from(context).inflate(R.layout.show_guidance_login_dialog2, null, false);
        RelativeLayout parentView = (RelativeLayout) view.findViewById(R.id.parentLl);

        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageLoginCoverBlankClick");
                loginGuideDialog.dismiss();
                if (refresh) {
                    pageNo = 1;
                    requestCarFriends();
                }
            }
        });

        // Finds the framework's title divider by name and makes it transparent when that view
        // exists.
        int titleDividerId = loginGuideDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = loginGuideDialog.findViewById(titleDividerId);
        if (titleDivider != null) titleDivider.setBackgroundColor(0);
        loginGuideDialog.setContentView(view);
        loginGuideDialog.show();
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageCoverLoginClick");
                needRefresh = refresh;
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // The size is set after show, as 350 by 500 dp converted to pixels.
        Window dialogWindow = loginGuideDialog.getWindow();
        dialogWindow.setLayout(BitmapUtils.dip2px(context, 350),
                BitmapUtils.dip2px(context, 500));
    }

    /**
     * Same structure as showLoginGuide, but its button opens the profile editor with is_jump set,
     * using request code 12.
     */
    private void showCompleteGuide(final boolean refresh) {
        completeGuideDialog = new Dialog(context, R.style.NoBackGroundDialog);
        completeGuideDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.show_guidance_commplete_dialog, null, false);
        RelativeLayout parentView = (RelativeLayout) view.findViewById(R.id.parentLl);

        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageFinishCoverBlankClick");
                completeGuideDialog.dismiss();
                if (refresh) {
                    pageNo = 1;
                    requestCarFriends();
                }
            }
        });

        int titleDividerId = completeGuideDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = completeGuideDialog.findViewById(titleDividerId);
        if (titleDivider != null) titleDivider.setBackgroundColor(0);
        completeGuideDialog.setContentView(view);
        completeGuideDialog.show();
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(context, "TGF_CarFriendPageFinishInfoClick");
                needRefresh = refresh;
                Intent intent = new Intent(context, EditMyinfoActivity.class);
                intent.putExtra("is_jump",true);
                startActivityForResult(intent, 12);
            }
        });
        Window dialogWindow = completeGuideDialog.getWindow();
        dialogWindow.setLayout(BitmapUtils.dip2px(context, 350),
                BitmapUtils.dip2px(context, 500));
    }

    /**
     * Loads the water_drop animation fresh on each call, starts it on the view and returns it to
     * the caller.
     */
    public static Animation playWaterDropAnimation(final Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.water_drop);
        view.startAnimation(animation);
        return animation;
    }
}
