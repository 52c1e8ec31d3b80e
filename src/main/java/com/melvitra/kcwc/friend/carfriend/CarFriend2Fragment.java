/*
 * Shows a swipeable stack of nearby user cards: a left or up swipe records a dislike, and a right
 * or down swipe sends a greeting, a like and possibly a red packet offer. initView finds the views
 * and builds the card stack, subscribes to RxBus swipe commands, attaches the presenters and
 * requests page 1. buildQueryParams turns the filter fields into the request, and showCarFriend
 * fills the cards list. The adapter, the touch callback and the card manager all share that cards
 * list. The swipe callbacks remove cards, call the presenters and show login or profile-completion
 * dialogs, putting the card back when the user may not act yet. needRefresh gates every load,
 * mPageIndex tracks paging, hasAvatar is recomputed in onResume, and swipedCards keeps the one
 * card a VIP user may rewind.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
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
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.RedPacketDialog;
import com.melvitra.kcwc.view.dialog.CarfriendZanDialog;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;
import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汽友fragment
 */
public class CarFriend2Fragment extends BaseFragment implements CarFriendView, FriendLikeOrNotView,FriendSayHelloView {

    /**
     * Serves as the RxBus registration key in initView and onDestroyView; the card-detail intent
     * in onCardClick builds the same simple name again as its "type" extra.
     */
    public static final String TAG = CarFriend2Fragment.class.getSimpleName();
    private CardRecyclerView cardRecyclerView;
    private CommonAdapter<CarFriendModel.ListData> adapter;
    private ItemTouchHelper touchHelper;
    /**
     * Receives the same cards list instance as the adapter, so removals in onSwiped are seen by
     * both; swipeCardOut also drives programmatic swipes through it.
     */
    private CardFriendCardItemTouchHelperCallback<CarFriendModel.ListData> cardCallback;
    /**
     * Installed as the RecyclerView's layout manager. After a card is put back at index 0,
     * configureStack(true, direction) is called on it, and showCarFriend turns swiping on or off
     * with setSwipeEnabled(hasAvatar).
     */
    private CarFriendCardManager cardManager;

    
    private RelativeLayout emptyLayout;
    private RedPacketDialog redPacketDialog;
    /**
     * Passed to RedpackItemgotoUtil.jumpRedPacketCategory with the category returned by the
     * presenter; nothing in this class changes it from 1.
     */
    private int redpackCategory = 1;
    /**
     * Reset to 0 on every right swipe in showRedPacketDialog and set to the card's packet id when
     * one exists. A value above 0 makes showSuccess skip the greeting dialog.
     */
    private int redpackId = 0;

    private CardsClearedListener listener;

    public void setListener(CardsClearedListener listener) {
        this.listener = listener;
    }

    public interface CardsClearedListener {
        void onSwipedClear();
    }

    

    private LinearLayout bottomLayout;
    private CarFriendPresenter carFriendPresenter;
    private FriendLikeOrNotPresenter likeOrNotPresenter;
    private SendRedpackPresenter redpackPresenter;
    
    
    // 筛选参数
    private String locationLatitude;
    private String locationLongitude;
    private String locationCity;

    private int isDestination;

    /**
     * Filter defaults sent by buildQueryParams until a filter result arrives: a distance of 3 and
     * an age range of 18 to 60, sent as whole numbers.
     */
    private float distanceValue = 3.0F;
    private float ageLeftValue = 18.0F;
    private float ageRightValue = 60.0F;
    /**
     * buildQueryParams adds "sex" only when this is above 0, so the default -1 (and 0) means no
     * gender filter.
     */
    private int genderIndex = -1;
    private String professionStr;
    private String star;
    private int isModel;
    private int isVip;
    private int isDoyen;
    private int isSale;
    private CarfriendZanDialog zanDialog;
   

    /**
     * 是否完成资料 2.完成
     */
    private int infoStep;

    /**
     * Set only when a swipe leaves the stack empty, so onSwipedClear can put that card back if the
     * user must log in or complete the profile first.
     */
    private CarFriendModel.ListData lastRemovedCard;
    /**
     * The card most recently swiped out or opened. showSuccess stores the server's message_id on
     * it, and the greeting dialog reads its id and message_id when tapped.
     */
    private CarFriendModel.ListData clickedCard;

    /**
     * These target fields are filled from the right-swiped card before sendGreetingMessage reads
     * them; a dislike and resetLastCard overwrite targetUserId.
     */
    private String targetUserId;
    private String targetImId;
    private String targetNickname;
    private String targetAvatar;
    /**
     * Id of the last IM message sent by sendGreetingMessage, forwarded to postFriendLike.
     */
    private String messageId;

    private FriendSayHelloPresenter sayHelloPresenter;
    /**
     * Attached to the greeting message only to log the send result; progress is ignored.
     */
    private EMCallBack messageCallback = new EMCallBack() {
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
     * A separate view object for SendRedpackPresenter. Both the success path and the failure path
     * dismiss the red packet dialog.
     */
    private SendRedpackView redpackView = new SendRedpackView() {
        @Override
        public void showOpenSuccess(SendRedpackModel sendRedpackModel) {
            
        }

        @Override
        public void showOpenSuccessPlus(SendRedpackModel sendRedpackModel, int category) {
            RedpackItemgotoUtil.jumpRedPacketCategory(mContext, redpackCategory, category);

            redPacketDialog.dismiss();

        }

        @Override
        public void showOpenFailed(String code) {
            ToastUtil.show(mContext, code);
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
     * 当前卡片数据源
     */
    private List<CarFriendModel.ListData> cards = new ArrayList<>();

    /**
     * 滑过的卡片
     */

    List<CarFriendModel.ListData> swipedCards = new ArrayList<>();

    /**
     * True only while the loading state is shown; onSwipedClear ignores an empty stack during a
     * load so that a second request is not started.
     */
    private boolean isLoading = false;

    /**
     * Modes of the empty/loading overlay handled by updateEmptyState.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_HAS_DATA = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_ERROR = 3;

    /**
     * Id of the card already rewound. A new left swipe resets it to 0, which allows exactly one
     * rewind per recorded dislike.
     */
    private int lastCardId;


    private ImageView resetIv;
    private ImageView dislikeIv;
    private ImageView likeIv;

    List<CommonData> tagList = new ArrayList<>();
    /**
     * loadCarFriends sends no request while this is false. It is set false by RxBus swipes, card
     * clicks and the non-VIP reset tap. It is set true by the filter result, the refresh button
     * and onSwipedClear when logged in.
     */
    private boolean needRefresh = true;

    /**
     * Recomputed in onResume from the stored account avatar. It decides whether dislikes are
     * posted, whether a like goes ahead or the card is returned, and whether swiping is enabled
     * after a load.
     */
    private boolean hasAvatar = false;

    /**
     * Created in onCreate, attached to the rotating icon in each updateEmptyState call, and
     * released in onDestroy.
     */
    com.melvitra.kcwc.animation.RotateAnimator loadingHelper;

    /**
     * Notified with the message state from showCarFriend and showSuccess; calls are skipped while
     * it is null.
     */
    public MessageListener pageListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new RotateAnimator();
    }

    
    
    
    
    /**
     * Kept as fields so onResume can close them once the user has logged in or added an avatar,
     * and onDestroyView dismisses whichever is still open.
     */
    private Dialog loginDialog;
    private Dialog completeDialog;

    @Override
    public void onResume() {
        super.onResume();
        
        // Closes the login prompt only after returning logged in; a prompt that is open while the
        // user is still logged out stays up.
        if (UserUtil.isLogin(mContext) && loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }

        // An account with a non-empty avatar sets hasAvatar and closes the completion prompt. A
        // missing account, missing user info or empty avatar sets hasAvatar false, which later
        // blocks likes and dislikes.
        Account account = UserUtil.getAccount(mContext);
        
        if (account != null && account.userInfo!=null) {
            Log.e("TAG", "onResume: " + account.userInfo.avatar);
            if (TextUtil.isValidText(account.userInfo.avatar)) {
                hasAvatar = true;
                if (completeDialog!=null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                    completeDialog = null;
                }
            } else {
                hasAvatar = false;
            }
        } else {
            hasAvatar = false;
        }

    }
    
    
    @Override
    public void onDestroyView() {
        
        // Ends the RxBus subscription registered under TAG in initView before the view goes away,
        // so queued swipe commands no longer reach the destroyed card views.
        RxBus.getInstance().unregister(TAG);
        
        if (completeDialog!=null) {
            completeDialog.dismiss();
            completeDialog = null;
        }
        
        if (loginDialog!=null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Stops the rotation helper before the fragment is torn down; the dialogs are dismissed
        // afterwards so none stays attached to the finished context.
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
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_friend2;
    }

    @Override
    protected void initView() {
        
        // The buttons must be found before setupCardStack, because the listeners and swipe
        // callbacks it installs use resetIv, dislikeIv and likeIv directly.
        resetIv = findView(R.id.commonResetIv);
        dislikeIv = findView(R.id.commonLeftIv);
        likeIv = findView(R.id.commonRightIv);
        bottomLayout = findView(R.id.bottomLl);
        
        emptyLayout = findView(R.id.emptyRl);
        
        cardRecyclerView = findView(R.id.frame);

        setupCardStack();
        
        // External swipe commands: the payload must be an Integer, where 0 swipes the top card
        // left and 1 swipes it right; other values are ignored. needRefresh is cleared first, so
        // the swipe itself does not trigger a reload.
        RxBus.getInstance().register(TAG)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        
                        needRefresh = false;
                        
                        int orientation =(int) o;
                        Logger.debug("-----------orientation-----------" + orientation);
                        if (orientation == 0) {
                            swipeCardOut(dislikeIv,  ItemTouchHelper.LEFT);
                        } else if (orientation == 1) {
                            swipeCardOut(likeIv, ItemTouchHelper.RIGHT);
                        }
                    }
                });

        carFriendPresenter = new CarFriendPresenter();
        carFriendPresenter.attachView(this);

        
         // The empty-state avatar is filled only when a token exists, using a 128 by 128 sized URL
         // of the stored account's avatar.
         if (TextUtil.isValidText(UserUtil.getToken(mContext))) {
             SimpleDraweeView avatarSdv = emptyLayout.findViewById(R.id.avatarSdv);
             avatarSdv.setImageURI(ImageUrlUtil.getSizedUrl(UserUtil.getAccount(mContext).userInfo.avatar, 128,128));
         }

        sayHelloPresenter = new FriendSayHelloPresenter();
        sayHelloPresenter.attachView(this);

        likeOrNotPresenter = new FriendLikeOrNotPresenter();
        likeOrNotPresenter.attachView(this);

        redpackPresenter = new SendRedpackPresenter();
        redpackPresenter.attachView(redpackView);

        // Page 1 makes showCarFriend clear any old cards before appending.
        mPageIndex = 1;
        loadCarFriends();
    }
    
    /**
     * redpackId is cleared on every call, so a card without a packet leaves it at 0. The dialog
     * appears only for a packet id above 0. Confirming it (onRefresh) calls sendRedpackPlus with
     * the token, the packet id, 0, an empty string and the card id as text. packetId is a final
     * copy so the listener can capture it.
     */
    private void showRedPacketDialog(CarFriendModel.RedPacket mExtra, int cardId) {
        redpackId = 0;
        if (mExtra != null) {
            redpackId = mExtra.id;
            final int packetId = redpackId;

            if (redpackId > 0) {

                redPacketDialog = new RedPacketDialog(mContext, new RefreshListener() {
                    @Override
                    public void onRefresh() {

                        redpackPresenter.sendRedpackPlus(UserUtil.getToken(mContext), packetId, 0, "", cardId + "");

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
     * needRefresh here is the caller's choice, not the field. Tapping the blank area dismisses the
     * dialog and reloads from page 1 only if it was true. The login button copies it into the
     * field before opening LoginActivity. cancelable controls dismissal by an outside touch.
     */
    private void showLoginDialog(final boolean needRefresh, boolean cancelable) {
        loginDialog = new Dialog(mContext, R.style.NoBackGroundDialog);
        loginDialog.setCanceledOnTouchOutside(cancelable);
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_guidance_login_dialog2, null, false);
        RelativeLayout parentRl = view.findViewById(R.id.parentLl);
        
        parentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageLoginCoverBlankClick");
                loginDialog.dismiss();
                if (needRefresh) {
                    mPageIndex = 1;
                    loadCarFriends();
                }
                
            }
        });
        //去除标题分割线
        int dividerID = loginDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = loginDialog.findViewById(dividerID);

        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);


        loginDialog.setContentView(view);
        loginDialog.show();


        View contentView = view.findViewById(R.id.loginBtn);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageCoverLoginClick");
                CarFriend2Fragment.this.needRefresh = needRefresh;
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));

            }
        });

        // The 350 by 500 dp window size is applied after show() and is converted to pixels for the
        // device density.
        loginDialog.getWindow().setLayout(BitmapUtils.dp2px(mContext, 350.0F), BitmapUtils.dp2px(mContext, 500.0F));

    }
    
    
    /**
     * Follows the same pattern as showLoginDialog, but the button opens EditMyinfoActivity with
     * "is_jump" set and request code 12. The dialog then closes in onResume once the account has
     * an avatar.
     */
    private void showCompleteDialog(final boolean needRefresh) {
        completeDialog = new Dialog(mContext, R.style.NoBackGroundDialog);
        completeDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_guidance_commplete_dialog, null, false);
        RelativeLayout parentRl = view.findViewById(R.id.parentLl);

        parentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFinishCoverBlankClick");
                completeDialog.dismiss();
                if (needRefresh) {
                    mPageIndex = 1;
                    loadCarFriends();
                }
            }
        });
        //去除标题分割线
        int dividerID = completeDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = completeDialog.findViewById(dividerID);
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);


        completeDialog.setContentView(view);
        completeDialog.show();


        View contentView = view.findViewById(R.id.loginBtn);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageFinishInfoClick");
                CarFriend2Fragment.this.needRefresh = needRefresh;
                Intent intent = new Intent(mContext, EditMyinfoActivity.class);
                intent.putExtra("is_jump", true);
                startActivityForResult(intent, 12);
            }
        });

        completeDialog.getWindow().setLayout(BitmapUtils.dp2px(mContext, 350.0F), BitmapUtils.dp2px(mContext, 500.0F));

    }
    
    
    /**
     * Build order matters. The adapter and callback share cards, the ItemTouchHelper wraps the
     * callback, the manager receives that helper, and only then are the manager and adapter set
     * and the helper attached to the RecyclerView.
     */
    private void setupCardStack() {
        
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setClickable(false);
        cardRecyclerView.setItemAnimator(new DefaultItemAnimator());
        
        adapter = new CommonAdapter<CarFriendModel.ListData>(mContext, R.layout.item_car_friend_new, cards) {
            @Override
            public void convert(ViewHolder holder, final CarFriendModel.ListData data) {
                OvalImageView avatarOiv = holder.findView(R.id.avatarSdv_oval);
                // Rounds only the top two corners of the avatar by 10.
                avatarOiv.setRadius(10f, 10f, 0, 0);
                LinearLayout carLayout = holder.findView(R.id.carLl);
                LinearLayout carLayout1 = holder.findView(R.id.carListLL);

                // Loads a 690 by 690 sized avatar with a placeholder; a card without an avatar
                // gets the gender default image instead.
                if (TextUtil.isValidText(data.avatar)) {
                    Glide.with(this.context)
                            .load(ImageUrlUtil.getSizedUrl(data.avatar, 690,690))
                            .dontAnimate()
                            .placeholder(R.drawable.cover_default)
                            .into(avatarOiv);
                } else {
                    ViewUtil.setImgByGender(avatarOiv, data.sex);
                }
                TextView cycleTv = holder.findView(R.id.friendCycleTv);
                if (data.friendCircle > 0) {
                    cycleTv.setVisibility(View.VISIBLE);
                    cycleTv.setText(data.friendCircle + "");
                } else {
                    cycleTv.setVisibility(View.GONE);
                }
                
                LinearLayout activityLayout = holder.findView(R.id.activityLl);
                // The car section shows only for a non-empty car list; showCarTags rebuilds its
                // rows each bind.
                if (data.carList!=null && !data.carList.isEmpty() && data.carList.size() > 0) {
                    carLayout.setVisibility(View.VISIBLE);
                    showCarTags(carLayout1, data);
                } else {
                    carLayout.setVisibility(View.GONE);
                }
                
                // An activity with id 0 counts as absent. Tapping opens the module by the
                // activity's type and id.
                if (data.activity!=null && data.activity.id!=0) {
                    activityLayout.setVisibility(View.VISIBLE);
                    holder.setText2(R.id.activityNameTv, data.activity.title);
                    activityLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GotoModuleUtils.openGeneralModule(getContext(), data.activity.type, data.activity.id);
                        }
                    });
                    
                } else {
                    activityLayout.setVisibility(View.GONE);
                }
                
                TextView onlineTv = holder.findView(R.id.onlineTv);
                TextView offlineTv = holder.findView(R.id.offlineTv);
                ImageView sexIv = holder.findView(R.id.sexIv);
                LinearLayout sexLayout = holder.findView(R.id.sexLl);
                LinearLayout positionTagLayout = holder.findView(R.id.positionTagLl);
                
                holder.setText2(R.id.nameTv, data.nickname);
                
                // Only online == 1 shows the online label; any other value shows offline.
                if (data.online == 1) {
                    offlineTv.setVisibility(View.GONE);
                    onlineTv.setVisibility(View.VISIBLE);
                } else {
                    onlineTv.setVisibility(View.GONE);
                    offlineTv.setVisibility(View.VISIBLE);
                }

                // sex == 1 selects the male icon and background; every other value, including 0,
                // gets the female ones.
                if (data.sex == 1) {
                    sexIv.setImageResource(R.drawable.icon_friend_man);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIv.setImageResource(R.drawable.icon_friend_woman);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg10);
                }

                TextView ageTv = holder.findView(R.id.ageTv);
                if (data.age > 0) {
                    ageTv.setVisibility(View.VISIBLE);
                    ageTv.setText(data.age+"");
                } else {
                    ageTv.setVisibility(View.GONE);
                }

                showPositionTags(positionTagLayout, data);

                FlowLayout tagLayout = holder.findView(R.id.tagFl);
                // Limits hobby tags to one line of the flow layout before showHobbyTags adds them.
                tagLayout.setMaxLine(1);
                showHobbyTags(tagLayout, data);
                
                
                TextView addressTv = holder.findView(R.id.addressTv);
                if (TextUtil.isValidText(data.local)) {
                    addressTv.setVisibility(View.VISIBLE);
                    addressTv.setText(data.local);
                } else {
                    addressTv.setVisibility(View.GONE);
                }
                
                
                TextView distanceTv = holder.findView(R.id.distanceTv);
                if (TextUtil.isValidText(data.distance)) {
                    distanceTv.setVisibility(View.VISIBLE);
                    distanceTv.setText(data.distance);
                } else {
                    distanceTv.setVisibility(View.GONE);
                }
                
                
            }
        };

        // Swipe handling for the shared cards list. onSwiping only logs an analytics event;
        // onSwiped and onSwipedClear hold the logic.
        cardCallback = new CardFriendCardItemTouchHelperCallback<>(cardRecyclerView, adapter, cards, new SwipeCardListener<CarFriendModel.ListData>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageSlide");
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, CarFriendModel.ListData listData, int direction) {

                // The card is removed from the shared list at its adapter position, and the swipe
                // direction is stored on it so a later re-insert or rewind can replay the stack in
                // that direction.
                int position = viewHolder.getAdapterPosition();

                CarFriendModel.ListData removedCard = cards.remove(position);
                removedCard.dirention = direction;

                adapter.notifyDataSetChanged();
                clickedCard = removedCard;

                // Remembers the final card only when this swipe emptied the stack, for
                // onSwipedClear to restore.
                if (cards.isEmpty() && cards.size() == 0) {
                    Logger.info("-----mLastRemoveCard-------");
                    lastRemovedCard = removedCard;
                }
                
                // Dislike. A dislike is posted only when logged in with an avatar. swipedCards is
                // then replaced by this single card, lastCardId returns to 0 so it can be rewound,
                // and the reset button appears. Without login or avatar the card just leaves the
                // stack.
                if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.UP) {

                    // 不喜欢
                    startWaterDropAnimation(mContext, dislikeIv);
                    
                    if (UserUtil.isLogin(mContext)) {
                        
                        if (hasAvatar) {
                            targetUserId = removedCard.id+"";
                            likeOrNotPresenter.postFriendDislike(UserUtil.getToken(mContext), targetUserId, "");
                            
                            // 记录一次向左滑动的卡片
                            swipedCards.clear();
                            removedCard.dirention = direction;
                            swipedCards.add(removedCard);
                            lastCardId = 0;
                            resetIv.setVisibility(View.VISIBLE);
                            
                        }
                        
                    } else {
                        
                        if (cards.isEmpty() && cards.size() == 0) {
                            return;
                        }
                    }
                    

                    
                } else if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.DOWN) {

                    // 打喜招呼
                    startWaterDropAnimation(mContext, likeIv);
                    
                    // Like. It needs a stored "account" entry, a login and an avatar. If any is
                    // missing, the card goes back on top with its direction replayed and a login
                    // or completion prompt is shown. Otherwise the target fields are filled, a red
                    // packet is offered when present, and the greeting is sent.
                    if (UserUtil.contains(mContext, "account")) {
                        if (UserUtil.isLogin(mContext)) {
                            if (!hasAvatar) {
                                cards.add(0, removedCard);
                                cardManager.configureStack(true,removedCard.dirention);
                                showCompleteDialog(false);
                            } else {
                                targetUserId = removedCard.id+"";
                                targetImId = removedCard.imId;
                                targetNickname = removedCard.nickname;
                                targetAvatar = removedCard.avatar;
                                showRedPacketDialog(removedCard.redpack, removedCard.id);
                                sendGreetingMessage();
                         
                            }
                        } else {
                            showLoginDialog(false, true);
                            cards.add(0, removedCard);
                            cardManager.configureStack(true,removedCard.dirention);
                        
                        }
                    } else {
                        showLoginDialog(false, true);
                        cards.add(0, removedCard);
                        cardManager.configureStack(true, removedCard.dirention);
                        
                    }
                }
            }

            @Override
            public void onSwipedClear() {

               if (!isLoading) {
                   
                   if (UserUtil.isLogin(mContext)) {
                       needRefresh = true;
                       if (!hasAvatar) {
                           showCompleteDialog(false);
                           if (lastRemovedCard!=null) {
                               cards.add(0, lastRemovedCard);
                               cardManager.configureStack(true, lastRemovedCard.dirention);
                               lastRemovedCard = null;
                           }
                           
                           return;
                       }
                       loadCarFriends();
                   } else {
                       Logger.info("---onSwipedClear---" );
                       showLoginDialog(false, true); 
                       if (lastRemovedCard!=null) {
                           cards.add(0, lastRemovedCard);
                           cardManager.configureStack(true, lastRemovedCard.dirention);
                           lastRemovedCard = null;
                       }
                   }
               }

            }
        });
        touchHelper = new ItemTouchHelper(cardCallback);
        // onCardShown passes its absolutePosition value to animateCardSwipe, which treats it as a
        // swipe direction. It then calls resetLastCard, which posts a reset whenever one swiped
        // card is recorded.
        cardManager = new CarFriendCardManager(mContext, cardRecyclerView, touchHelper, new CarFriendCardManager.CardEventListener() {
            @Override
            public void onCardShown(View view, int absolutePosition) {
                animateCardSwipe(view, absolutePosition);
                resetLastCard();
            }

            // Opens the detail screen for the tapped card with request 2401. needRefresh is
            // cleared first so that returning does not reload, and the detail's result can swipe
            // this card in onActivityResult.
            @Override
            public void onCardClick(final int index) {
                AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageCardClick");
                needRefresh = false;
                clickedCard = cards.get(index);
                Intent intent = new Intent(mContext, CarFriendDetailActivity.class);
                
                // If the detail data has no hobby tags, the list-level tags are copied in so the
                // detail screen has some to show.
                if (cards.get(index).detailData.hobbytTag == null || cards.get(index).detailData.hobbytTag.isEmpty() || cards.get(index).detailData.hobbytTag.size() < 1) {
                    cards.get(index).detailData.hobbytTag = cards.get(index).hobbytTag;        
                }
                
                intent.putExtra("data",cards.get(index).detailData);
                intent.putExtra("type", CarFriend2Fragment.class.getSimpleName());
                intent.putExtra("id", cards.get(index).id);
                startActivityForResult(intent, 2401);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        }, null);
        cardRecyclerView.setLayoutManager(cardManager);
        cardRecyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(cardRecyclerView);

        // 重置按钮
        resetIv.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 // 如果是VIP，可以通过点击撤销按钮来撤销左滑动
                 AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageRecallClick");
                 if (UserUtil.isVip(mContext)) {
                     rewindCard(resetIv);
                 } else {
                     needRefresh = false;
                 }

                 resetIv.setVisibility(View.INVISIBLE);

             }
         }
        );

        // 左侧dislike按钮
        dislikeIv.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             
                                             AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageDisLikeClick");
                                             swipeCardOut(dislikeIv, ItemTouchHelper.LEFT);
                                           // The reset button is shown only with an avatar,
                                           // matching onSwiped, where only those users record a
                                           // dislike that can be rewound.
                                           if (hasAvatar) {
                                               resetIv.setVisibility(View.VISIBLE);   
                                           }

                                         }

                                     }
        );

        // 右侧like按钮
        likeIv.setOnClickListener(new View.OnClickListener() {

                                      @Override
                                      public void onClick(View view) {

                                          AnalyticsEvents.trackEvent(mContext, "TGF_CarFriendPageLikeClick");
                                          swipeCardOut(likeIv, ItemTouchHelper.RIGHT);

                                      }
                                  }
        );

    }
    
    
    /**
     * Rebuilds the activity rows from scratch, skipping entries with a null or empty title. Each
     * row opens its activity's module by type and id.
     */
    public void showActivityTags(LinearLayout layout, final List<CarFriendModel.Activity> list) {
        
        layout.removeAllViews();

        for (final CarFriendModel.Activity activity : list) {
            if (activity.title != null && !TextUtils.isEmpty(activity.title)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tag_friend_activity, null, false);
                TextView titleTv = view.findViewById(R.id.activityNameTv);
                titleTv.setText(activity.title);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GotoModuleUtils.openGeneralModule(getContext(), activity.type, activity.id);
                    }
                });
                
                layout.addView(view);
                
            }
        }
        
    }

    
    /**
     * Closes the greeting dialog; a success opens a private chat with the given id.
     */
    @Override
    public void sayHelloSuccess(boolean success, int id) {

        if (zanDialog != null && zanDialog.isShowing()) {
            zanDialog.dismiss();
        }

        if (success) {
            PrivateMsgActivity.startChatWithSaler(getContext(), "" + id);

        }
        
    }

    @Override
    public void sayHelloFail(boolean success, String error) {

    }

    /**
     * 显示招呼弹窗
     */
    private void showZanDialog() {
        Logger.print(cards);
        if (zanDialog == null) {
            zanDialog = new CarfriendZanDialog(getContext(), new RefreshListener() {
                @Override
                public void onRefresh() {

                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserUtil.getToken(mContext));
                    map.put("status", "1");
                    if (clickedCard!=null && !TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
                        map.put("message_id", clickedCard.message_id);
                    }

                    map.put("to_id", clickedCard.id + "");
                    
                    sayHelloPresenter.SayHello(map, true, clickedCard.id);
                    
                }

                @Override
                public void onLoadMore() {

                    Map<String, String> map = new HashMap<>();
                    map.put("token", UserUtil.getToken(mContext));
                    map.put("status", "2");
                    if (clickedCard!=null && !TextUtils.isEmpty(clickedCard.message_id) && clickedCard.message_id.length() > 0) {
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
     * The reset button state is refreshed on every call. A request (and the loading overlay) is
     * made only while needRefresh is true.
     */
    public void loadCarFriends() {

        updateResetButton();
        
        Log.e("TAG", "isNeedRrefesh: " + needRefresh);
        if (needRefresh) {
            updateEmptyState(STATE_LOADING);
            carFriendPresenter.getCarFriend(buildQueryParams());
        } 
        
    }
    
    /**
     * True only when the server's last reported infoStep equals 2.
     */
    private boolean isInfoStepComplete() {
        return infoStep == 2;
    }
    
    
    /**
     * Two result paths. RESULT_OK from the detail screen (2401) swipes the current card: from_type
     * 0 or a missing extra swipes left, 1 swipes right. Result code 11004 from request 3501
     * carries the filter model, which is copied into the fields; tags are reloaded from storage,
     * and paging restarts from page 1 with needRefresh forced on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (resultCode == Activity.RESULT_OK) {
            
            if (requestCode == 2401) {
                int type = data.getIntExtra("from_type", 0);
                if (type == 0) {
                    swipeCardOut(dislikeIv, ItemTouchHelper.LEFT);

                } else if (type == 1) {
                    swipeCardOut(likeIv, ItemTouchHelper.RIGHT);

                } 
            }
        } else if (resultCode == 11004) {
            if (requestCode == 3501) {
                
                FriendFilterModel filterModel = (FriendFilterModel) data.getSerializableExtra("data");
                // A result with no filter model changes nothing and triggers no reload.
                if (filterModel == null) {
                    return;
                }
                ageLeftValue = filterModel.getCurrentAgeLeftValue();
                ageRightValue = filterModel.getCurrentAgeRightValue();
                distanceValue = filterModel.getCurrentDistanceValue();
                genderIndex = filterModel.getGenderIndex();
                isDoyen = filterModel.getIsDoyen();
                isModel = filterModel.getIsModel();
                isSale = filterModel.getIsSale();
                isVip = filterModel.getIsVip();
                locationCity = filterModel.getLocationCity();
                isDestination = filterModel.getIsDestination();
                locationLatitude = filterModel.getLocationLatitude();
                locationLongitude = filterModel.getLocationLongitude();
                professionStr = filterModel.getProfessionStr();
                star = filterModel.getStar();
                tagList = (List<CommonData>) UserUtil.getObject(mContext, "tag_data");
                mPageIndex = 1;
                needRefresh = true;
                
                loadCarFriends();
                
            }
        }
        
        
    }


    /**
     * Example with the defaults: pageSize 10, vehicle_type "car", distance 3 and age "18,60", with
     * no sex, work, signs or flag keys. Floats are truncated, so an age range of 20.9 to 35.2
     * becomes "20,35". Latitude and longitude are sent only when non-empty, and the placeholder
     * "不限" is never sent for work or signs.
     */
    private Map<String, Serializable> buildQueryParams() {
        Map<String, Serializable> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("pageSize", 10);
        map.put("vehicle_type", "car");
        if (TextUtil.isValidText(locationLatitude)) {
            map.put( "lat", locationLatitude);
        }

        if (TextUtil.isValidText(locationLongitude)) {
            map.put( "lon", locationLongitude);
        }

        map.put( "distance", (int)distanceValue);
        if (genderIndex > 0) {
            map.put("sex", genderIndex);
        }
        map.put("age", (int)ageLeftValue + "," + (int)ageRightValue );

        if (TextUtil.isValidText(professionStr) && !professionStr.equals("不限")) {
            map.put("work", professionStr);
        }
        if (TextUtil.isValidText(star) && !star.equals("不限")) {
            map.put("signs", star);
        }
        
        if (isModel > 0) {
            map.put("is_model", isModel);
        }

        if (isVip > 0) {
            map.put("is_vip", isVip);
        }

        if (isDoyen > 0) {
            map.put("is_doyen", isDoyen);
        }

        if (isSale > 0) {
            map.put("is_sale", isSale);
        }
        
        // Only selected tags are joined. Each name is prefixed with a comma and the leading comma
        // is then dropped, so selecting A and C gives ",A,C" and then "A,C". If nothing is
        // selected, no "tags" key is added.
        if (tagList!=null && tagList.size() > 0) {
            
            StringBuffer tagStr = new StringBuffer();

            for (CommonData tag : tagList) {
                if (tag.isSelect == true) {
                    tagStr.append(",");
                    tagStr.append(tag.name);

                }

            }
            
            if (tagStr.length() > 0) {
                String tags = tagStr.substring(1, tagStr.length());
                Log.e("TAG", "tagStr: " + tags);
                map.put("tags", tags);
            }
        }


        return map;
    }

    
    /**
     * Builds an IM text message addressed to targetUserId, carrying the sender's id and the target
     * nickname and avatar as attributes. It sends the message, keeps its id and then reports the
     * like with the same text. The status callback is attached only after sendMessage has been
     * called.
     */
    private void sendGreetingMessage() {

        EMMessage message = EMMessage.createTxtSendMessage("你好，我关注了你！！！",targetUserId);
        message.setAttribute("model", "privateLetter");
        message.setAttribute("userName",targetNickname);
        message.setAttribute("userPic",targetAvatar);
        message.setAttribute("user_id",UserUtil.getUserId(mContext));
        
        EMClient.getInstance().chatManager().sendMessage(message);
        messageId = message.getMsgId();
        message.setMessageStatusCallback(messageCallback);

        // The millisecond clock multiplied by 1000, so 1500 ms becomes 1500000; this string is
        // passed as the like's time.
        long time = System.currentTimeMillis() * 1000L;

        likeOrNotPresenter.postFriendLike(UserUtil.getToken(mContext),targetUserId, "car", messageId, time + "", "你好，我关注了你！！！");
    }

    /**
     * Rebuilds one row per car. The owner badge appears only when isMaster == 1. Each row's
     * TaggedClickListener carries its index i, so a tap opens the tag filter list for that car's
     * type and name.
     */
    private void showCarTags(LinearLayout layout, final CarFriendModel.ListData data) {

        layout.removeAllViews();
        
        if (data.carList == null || data.carList.isEmpty()) {
            return;
        }

        int size = data.carList.size();

        for (int i=0;i<size;i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.car_tag, null, false);
            TextView carNameTv = (TextView) view.findViewById(R.id.carNameTv);
            TextView carOwnerTv = view.findViewById(R.id.carOwnerTv);

            carNameTv.setText(data.carList.get(i).name);
            if (data.carList.get(i).isMaster == 1) {
                carOwnerTv.setVisibility(View.VISIBLE);
            } else {
                carOwnerTv.setVisibility(View.GONE);
            }

            view.setOnClickListener(new TaggedClickListener(i) {
                @Override
                protected void onTaggedClick(View v, int taggedId) {
                    TagFilterListActivity.start(getContext(), data.carList.get(taggedId).type, data.carList.get(taggedId).name);
                }
            });
            layout.addView(view);

        }
        
        
    }
    
    /**
     * Rebuilds the position tags and picks a background by type: "work", "signs", or one shared
     * style for "vip", "is_doyen" and "model". Other types keep the layout's default background.
     */
    private void showPositionTags(LinearLayout layout, CarFriendModel.ListData data) {
        layout.removeAllViews();

        if (data.positionTag == null || data.positionTag.isEmpty()) {
            return;
        }

        int size = data.positionTag.size();

        for (int i=0;i<size;i++) {
            
            View view = LayoutInflater.from(mContext).inflate(R.layout.position_tag2, null, false);
            TextView positionTagTv = (TextView) view.findViewById(R.id.positionTagTv);
            positionTagTv.setText(data.positionTag.get(i).name);
            String type = data.positionTag.get(i).type;

            if (type.equals("work")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg13);
                
            } else if (type.equals("signs")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg11);
            } else if (type.equals("vip") || type.equals("is_doyen") || type.equals("model")) {
                positionTagTv.setBackgroundResource(R.drawable.shape_bg12);

            }
            
            layout.addView(view);   
        }
    }

    
    /**
     * The spacing is set before the empty check, so even a card with no hobby tags leaves the
     * layout cleared and configured.
     */
    public void showHobbyTags(FlowLayout layout, CarFriendModel.ListData data) {
        layout.removeAllViews();
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);
        
        if (data.hobbytTag == null || data.hobbytTag.isEmpty()) {
            return;
        }

        int size = data.hobbytTag.size();

        for (int i=0;i<size;i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.position_tag3, null, false);
            TextView positionTagTv = (TextView) view.findViewById(R.id.positionTagTv);
            positionTagTv.setText(data.hobbytTag.get(i));

            positionTagTv.setBackgroundResource(R.drawable.shape_bg14);
            positionTagTv.setTextColor(mRes.getColor(R.color.text_more));
            layout.addView(view);
        }
       
    }

    
    
    /**
     * On page 1 the cards are cleared first. A non-empty page is appended; a logged-out user sees
     * a login prompt when the first card is marked completed; infoStep is stored; swiping follows
     * hasAvatar; and the listener gets hasMessage, where 0 maps to false. An empty page shows the
     * no-more state. mPageIndex advances either way, so page 1 leads to 2.
     */
    @Override
    public void showCarFriend(CarFriendModel searchModel) {
        
        if (mPageIndex== 1) {
            cards.clear();
        }

        if (searchModel.listData.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            updateEmptyState(STATE_HAS_DATA);
            cards.addAll(searchModel.listData);
           if (!UserUtil.isLogin(mContext) && cards.get(0).isCompleted) {
                showLoginDialog(false, true);
           }
            infoStep = searchModel.infoStep;
            cardManager.setSwipeEnabled(hasAvatar);
            adapter.notifyDataSetChanged();
            if (pageListener!=null) {
                pageListener.onMessageState(searchModel.hasMessage==0?false:true, searchModel.hasMessage);
            }
            
        } else {
            adapter.notifyDataSetChanged();
            updateEmptyState(STATE_NO_MORE);
        }

        mPageIndex ++;
        
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showLoadingTasksError() {

        // A failed load shows the error overlay and clears isLoading, so a later empty stack can
        // start a new request.
        updateEmptyState(STATE_ERROR);

    }


    /**
     * Called after a like is posted. The returned message_id is stored on clickedCard for the
     * greeting dialog. The dialog is skipped while a red packet is in play, meaning a packet id
     * above 0 or an open packet dialog. A count of 1 tells the listener (true, 0).
     */
    @Override
    public void showSuccess(AddFollowModel model, int count) {

        if (clickedCard!=null) {
            clickedCard.message_id = model.message_id;
            Logger.debug("-------- mClickedCard.message_id-----" + clickedCard.message_id);

            if (redpackId > 0 || (redPacketDialog != null && redPacketDialog.isShowing())) {
                return;
            }
            showZanDialog();   
            
        }

        if (count == 0) {
        } else if (count == 1) {
            if (pageListener!=null) {
                pageListener.onMessageState(true, 0);
            }

        }

    }

    @Override
    public void showDislikeSuccess(int id) {

    }

    @Override
    public void showFail(Object ret) {

    }

    @Override
    public void showResetSuccess() {

    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> ret) {

    }

    
    /**
     * Packs the current filter fields, including the tag list, into a FriendFilterModel under
     * "data". These are the same fields that onActivityResult reads back from the filter result.
     */
    public Bundle buildFilterBundle() {
        
        Bundle bundle = new Bundle();
        FriendFilterModel data = new FriendFilterModel();
        data.setCurrentAgeLeftValue(ageLeftValue);
        data.setCurrentAgeRightValue(ageRightValue);;
        data.setCurrentDistanceValue(distanceValue);
        data.setGenderIndex(genderIndex);
        data.setIsDoyen(isDoyen);
        data.setIsModel(isModel);
        data.setIsSale(isSale);
        data.setIsVip(isVip);
        data.setLocationCity(locationCity);
        data.setIsDestination(isDestination);
        data.setLocationLatitude(locationLatitude);
        data.setLocationLongitude(locationLongitude);
        data.setProfessionStr(professionStr);
        data.setStar(star);
        data.setTagList(tagList);
        bundle.putSerializable("data", data);
        
        return bundle;
    }
    
    
    public interface MessageListener {
        void onMessageState(boolean isRead, int count);
    }
    
    public void setPageListener(MessageListener listener) {
        this.pageListener = listener;
    } 
    
    
    /**
     * Looks up the overlay views on every call and attaches the rotation helper. The refresh
     * listener captures this call's state. Example: if an error occurs while mPageIndex is 2,
     * refresh requests page 3, but in the no-more state it retries page 2. Refresh always forces
     * needRefresh on.
     */
    private void updateEmptyState(int state) {
        
        ImageView rotateIv = emptyLayout.findViewById(R.id.rotateIv);
        View refreshTv = emptyLayout.findViewById(R.id.refreshTv);
        View resetTv = emptyLayout.findViewById(R.id.resetTv);
        TextView emptyTv = emptyLayout.findViewById(R.id.emptyTv);
        View noDataImg = emptyLayout.findViewById(R.id.noDataImg);
        View loading = emptyLayout.findViewById(R.id.loading);
        loadingHelper.attach(rotateIv);
        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageIndex = state == STATE_NO_MORE ? mPageIndex : mPageIndex + 1;
                needRefresh = true;
                loadCarFriends();
            }
        });
        
        // Data hides the overlay. No-more and error both show the refresh and reset buttons but
        // differ in the text and in whether the no-data image or the loading view is visible.
        // Loading shows the spinner text, starts the rotation and sets isLoading.
        if (state == STATE_HAS_DATA) {
            
            emptyLayout.setVisibility(View.GONE);
            isLoading = false;
            loadingHelper.pause();
            
        } else if (state == STATE_NO_MORE) {
            
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("啊哦，没有更多了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            loadingHelper.pause();
            isLoading = false;
            
        } else if (state == STATE_ERROR) {
            
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("附近没有更多的人了");
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            loadingHelper.pause();
            isLoading = false;
            
        } else if (state == STATE_LOADING) {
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



    /**
     * Loads the water_drop animation, starts it on the given view and returns it.
     */
    public static Animation startWaterDropAnimation(Context context,View view){  
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.water_drop);
        view.startAnimation(animation);
       return animation;
    }

    /**
     * 根据方向执行卡片滑动动画
     * @param targetView
     * @param direction 向左或向右
     */
    private void swipeCardOut(ImageView targetView, int direction) {

        // Asks the touch callback to swipe the top card in the given direction over 300 ms, then
        // plays the drop animation on the pressed button.
        cardCallback.swipeCard(direction, 300L);
        startWaterDropAnimation(mContext, targetView);

    }



    /**
     * 撤销上一次滑动，仅限不喜欢
     *
     */
    private void rewindCard(ImageView targetView) {

        // Works only when exactly one swiped card is recorded and it has not been rewound yet; a
        // second attempt shows the toast. Only a left or up swipe is restored: the card goes back
        // on top and the stack is replayed in that direction. swipedCards keeps the card, so
        // updateResetButton hides the button afterwards.
        int size = swipedCards.size();

        if (size == 1) {
            
            CarFriendModel.ListData lastCard = swipedCards.get(0);
            if (lastCard.id == lastCardId) {
                ToastUtil.show(mContext, "仅能反悔上一张左滑动的卡片哟");
                return;
            }


            if (lastCard.dirention == ItemTouchHelper.LEFT || lastCard.dirention == ItemTouchHelper.UP) {

                lastCardId = lastCard.id;
                
                cards.addAll(0, swipedCards);
                cardManager.configureStack(true, lastCard.dirention);
                startWaterDropAnimation(mContext, targetView);

            }
        } else {
            ToastUtil.show(mContext, "仅能反悔上一张左滑动的卡片哟");
            
        }

    }

    /**
     * Slides a card back into place in 300 ms with linear timing. Left or up starts at minus the
     * list width and right or down at plus the width: with a width of 1080, a left card moves from
     * -1080 to 0 on X. Up and down animate Y with the same width-based values.
     */
    public void animateCardSwipe(final View targetView, final int direction) {

        ValueAnimator valueAnimator = null;

        if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.UP) {
            valueAnimator = ValueAnimator.ofFloat(-cardRecyclerView.getWidth(), 0f);

        } else if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.DOWN) {
            valueAnimator = ValueAnimator.ofFloat(cardRecyclerView.getWidth(), 0f);

        } else {
            try {
                Log.e("TAG", "flag must be one of SWIPING_LEFT or SWIPING_RIGHT");
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();

                if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
                    targetView.setTranslationX(currentValue);
                } else if (direction == ItemTouchHelper.UP || direction == ItemTouchHelper.DOWN) {
                    targetView.setTranslationY(currentValue);
                } 
            }
        });
        valueAnimator.start();
    }


    /**
     * Posts a reset for the one recorded swiped card, using its id as the target. Nothing is
     * posted when no swipe is recorded.
     */
    public void resetLastCard() {

        if (swipedCards.size() == 1) {
            targetUserId = swipedCards.get(0).id + "";
            likeOrNotPresenter.postFriendReset(UserUtil.getToken(mContext), targetUserId);

        }

    }

    /**
     * The button stays hidden without an account or avatar. With one recorded card it is visible
     * only for a left or up swipe that has not been rewound, which matches the checks in
     * rewindCard.
     */
    public void updateResetButton() {

        Account account = UserUtil.getAccount(mContext);

        if (account != null && account.userInfo != null) {
            if (!TextUtil.isValidText(account.userInfo.avatar)) {
                resetIv.setVisibility(View.INVISIBLE);
                return;
            }
        } else {
            resetIv.setVisibility(View.INVISIBLE);
            return;

        }


        if (swipedCards.size() >= 1) {
            CarFriendModel.ListData lastCard = swipedCards.get(0);
            if (lastCard.id == lastCardId) {
                resetIv.setVisibility(View.INVISIBLE);
            } else {
                if (lastCard.dirention == ItemTouchHelper.LEFT || lastCard.dirention == ItemTouchHelper.UP) {

                    resetIv.setVisibility(View.VISIBLE);
                } else {
                    resetIv.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            resetIv.setVisibility(View.INVISIBLE);
        }

    }
}
