/*
 * Shows a swipeable stack of car-series cards for one vehicle type and records how the user reacts
 * to each card. initView binds the views and wires the fling view's drag, undo, fling, click and
 * top-card callbacks, then calls requestData; its results go through showData2 into dataList,
 * which the adapter shares. setLoadingStatus drives the loading, empty and error panel, the
 * rotating indicator and the loadingInProgress flag, and reports each change to the registered
 * status listeners. Swipes, the bottom buttons and results from the detail screen all end in calls
 * on the top card listener, usually alongside a like or dislike post. Subclasses supply the
 * adapter, the vehicle type, refresh and filter behaviour.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.cardiscovery.DisCarParamBuilder;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.BaseCarDiscoveryBinding;
import com.melvitra.kcwc.fragments.dialog.CarBuyDialogFragment;
import com.melvitra.kcwc.friend.carfriend.CarFriendFragment;
import com.melvitra.kcwc.mvp.model.CarDiscoveryModel;
import com.melvitra.kcwc.mvp.model.CarLikeResultModel;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.presenter.CarDiscoveryPresenter;
import com.melvitra.kcwc.mvp.presenter.CarLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.CarDiscoveryView;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthRelativeLayout;
import com.melvitra.kcwc.view.swipecard.CardDragTracker;
import com.melvitra.kcwc.view.swipecard.SwipeCardListeners;
import com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * Generic over the card model so subclasses get a typed adapter, while the swipe callbacks here
 * still cast their items to CarSeriesDetailModel.
 */
public abstract class BaseCarDiscoveryFragment<T extends CarSeriesDetailModel> extends
        BaseFragment {
    private final static int LAYOUT_ID = R.layout.fragment_base_car_discovery;
    /**
     * Left empty; reloading goes through requestData and the subclass refreshData instead.
     */
    protected
    @Override
    void updateData() {
    }

    /** 正在加载 */
    public static final int STATE_LOADING = 0;
    /** 显示正常内容 */
    public static final int STATE_LOADED = 1;
    /** 显示空数据提示 */
    public static final int STATE_EMPTY = 2;
    /** 显示错误提示 */
    public static final int STATE_ERROR = 3;

    /**
     * Final, so every subclass inflates the same layout that the BindView fields and the data
     * binding below look up by id.
     */
    protected
    @Override
    final int getLayoutId() {
        return LAYOUT_ID;
    }

    /**
     * Card stack view; its adapter reads dataList, whose index 0 is the top card.
     */
    @BindView(R.id.frame) public SwipeFlingAdapterView frame;
    @BindView(R.id.layout_others) public LinearLayout layoutOthers;
    @BindView(R.id.emptyTv) public TextView emptyTv;
    @BindView(R.id.emptyRl) public RelativeLayout emptyRl;
    @BindView(R.id.refreshTv) public TextView refreshTv;
    @BindView(R.id.resetTv) public TextView resetTv;
    @BindView(R.id.noDataImg) public ImageView noDataImg;
    @BindView(R.id.loading) public AutoHeightByWidthRelativeLayout loading;
    @BindView(R.id.avatarSdv) public SimpleDraweeView avatarSdv;
    @BindView(R.id.filtrate_car) public View shaixuanIcon;
    @BindView(R.id.rotateIv) public ImageView rotateIv;
    /**
     * View that setupScaleAnimations shrinks and restores while a card is being dragged.
     */
    @BindView(R.id.filtrate)public View filtrate ;

    /**
     * Built at most once in showTip; once it is non-null, showTip stops before showing anything
     * new, so the tip appears at most once per fragment instance.
     */
    private EasyPopup tipPopup;
    /**
     * Created lazily by isLoggedIn and dismissed in onResume and onDestroy.
     */
    CarLoginDialogHolder loginDialogHolder;
    BaseCarDiscoveryBinding binding;
    RotateAnimator rotateAnimHelper;
    ObjectAnimator scaleOutAnimator;
    ObjectAnimator scaleInAnimator;
    PraiseOverlay likeAnimHelper = new PraiseOverlay();
    CarLikeOrNotPresenter likeOrNotPresenter;
    /** 当前卡片数据更新时的加载状态 */
    int loadingStatus;
    /**
     * True only while the status is STATE_LOADING; onAdapterAboutToEmpty checks it so that a
     * second page request does not start while one is in flight.
     */
    public boolean loadingInProgress = false;
    public CommonListAdapter<T> adapter;
    public String token;

    /**
     * Sets the pivot 11 dp from the target's left edge, then shrinks scaleX from 1 to 0 in 200 ms
     * when a drag starts and grows it back in 200 ms when the drag ends. Each handler cancels the
     * opposite animator first so the two never run on scaleX at the same time.
     */
    private void setupScaleAnimations(SwipeFlingAdapterView flingView, final View target) {
        target.setPivotX(ToastUtil.dp2px(getResources(),11));
        scaleOutAnimator = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1, 0});
        scaleOutAnimator.setDuration(200);
        scaleInAnimator = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0, 1});
        scaleInAnimator.setDuration(200);
        flingView.setCardDragListener(new CardDragTracker.OnCardDragListener() {
            @Override public void onDragStart() {
                scaleInAnimator.cancel();
                scaleOutAnimator.start();
            }

            @Override public void onDragEnd() {
                scaleOutAnimator.cancel();
                scaleInAnimator.start();
            }
        });
    }

    /**
     * Set by openSalerAfterDelay so the next onResume, after the seller screen, skips the tip;
     * every onResume clears it.
     */
    private boolean skipResume = false;

    /**
     * Shared with the adapter: removeFirstItem drops index 0, undo reinserts at index 0, and
     * showData2 clears or appends pages.
     */
    public ArrayList<Object> dataList = new ArrayList<>();

    protected abstract CommonListAdapter<T> createAdapter(ArrayList data);

    @Override
    protected
    @CallSuper
    void initView() {
        // Requires convertView to be inflated already; every binding.bottomIcons access later in
        // the class depends on this line.
        binding = DataBindingUtil.bind(convertView);

        // Ten cards per page; mPageIndex rises by one each time onAdapterAboutToEmpty starts a
        // load.
        mPageSize = 10;
        paramBuilder = new DisCarParamBuilder(this);
        hideOverlay(false);
        token = UserUtil.getToken(mContext);
        // The avatar in the empty panel is loaded only for a user with a token; otherwise it keeps
        // its layout default.
        if (TextUtil.isValidText(token)) {
            SimpleDraweeView sdvAvatar = (SimpleDraweeView) emptyRl.findViewById(R.id.avatarSdv);
            sdvAvatar.setImageURI(ImageUrlUtil.getAvatarUrl(UserUtil.getLoginInfo(mContext).userInfo.avatar));
        }
        setupScaleAnimations(frame, filtrate);
        // The adapter is handed dataList itself, so later changes to that list followed by
        // notifyDataSetChanged update the cards directly.
        adapter = createAdapter(dataList);
        frame.setAdapter(adapter);
        frame.setUndoListener(new SwipeCardListeners.UndoListener() {
            // A recalled card goes back to index 0 so it becomes the top card again, and undoLove
            // then tells the server.
            @Override public void onUndo(Object dataObject) {
                CarSeriesDetailModel item = (CarSeriesDetailModel) dataObject;
                dataList.add(0, item);
                undoLove(item);
            }

            @Override public void onUndoCountChanged(int selectedIndex) {
                // Any index other than 0 counts as undoing, and the bottom overlay stays hidden
                // for as long as that holds.
                undoing = (selectedIndex != 0);
                hideOverlay(undoing);
            }
        });
        frame.setUndoFilterListener(new SwipeCardListeners.UndoFilter() {
            @Override public boolean canUndo(View next, Object object) {
                // Undo is allowed only when the next card sits at x >= 0; for example, x = -5
                // blocks it, while x = 0 allows it.
                float x = next.getX();
                return !(x < 0);
            }

            @Override public void onUndoFiltered(View next, Object object) {

            }
        });
        SwipeFlingAdapterView.OnFlingListener flingListener = new SwipeFlingAdapterView.OnFlingListener() {
            @Override
            public void removeFirstItem() {
                // Keeps dataList in step with the card the view has just removed; without it, the
                // top of the list and the visible card would drift apart.
                dataList.remove(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object data) {
                AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageCardSlide");
                // When the user is not logged in, isLoggedIn brings up the login prompt and the
                // card springs back instead of leaving. When the user is logged in, the left exit
                // is completed and a dislike is posted.
                if (isLoggedIn()) {
                    notifyLikeDone();
                    postDislike((CarSeriesDetailModel) data);
                } else {
                    frame.getTopCardListener().resetCard();
                }
            }

            @Override
            public void onRightCardExit(Object data) {
                AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageCardSlide");
                // Mirrors the left case: a logged-in user completes the right exit, which also
                // resets the status listeners, and a like is posted.
                if (isLoggedIn()) {
                    notifyFavouriteDone();
                    BaseCarDiscoveryFragment.this.postLike((CarSeriesDetailModel) data);
                } else {
                    frame.getTopCardListener().resetCard();
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // Starts at most one load: the page index advances and the subclass refreshData
                // runs. The loading panel appears only if the stack is already empty. For example,
                // on page 1 with 2 cards left, the index becomes 2 and the cards stay visible.
                if (!loadingInProgress) {
                    if (itemsInAdapter == 0) {
                        setLoadingStatus(STATE_LOADING);
                    }
                    mPageIndex++;
                    refreshData();
                }
            }

            @Override
            public void onScroll(float progress) {

            }
        };
        frame.setFlingListener(flingListener);
        frame.setOnItemClickListener(createItemClickListener());
        // The first request uses the builder created above and the page index at its current
        // value.
        requestData(paramBuilder);
        frame.topCardChangeListener = new SwipeFlingAdapterView.OnTopCardChangeListener() {
            @Override
            public void onTopCardChanged() {
                checkTopCardAd();
            }
        };
        likeOrNotPresenter = new CarLikeOrNotPresenter();
    }

    /**
     * Visibility follows only the hide argument: true sets the bottom overlay to GONE, false to
     * VISIBLE.
     */
    private void hideOverlay(boolean hide) {
        if (!undoing) {
        }
        binding.bottomIcons.overlayLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns early on an empty adapter, so getItem(0) is read only when a card exists.
     */
    private void checkTopCardAd( ){
        T topItem = adapter.getCount() == 0 ? null : adapter.getItem(0);
        if (topItem == null){
            return;
        }
        topItem.isAD();
    }

    protected abstract String getVehicleType();

    public DisCarParamBuilder paramBuilder;
    @Nullable CarDiscoveryPresenter discoveryPresenter;
    OnTipListener tipListener;

    /**
     * Fills in vehicle type, page, page size and the current token on the shared builder, then
     * switches to STATE_LOADING before the call. onText moves to STATE_ERROR. onFailure changes
     * nothing, so the status stays at loading; onResume requests again in that case once the
     * builder's subscriptions are disposed.
     */
    public void requestData(DisCarParamBuilder param) {
        ToastUtil.log("BaseCarDiscoveryFragment getData", hashCode(), getClass().getName());

        param.vehicle_type(getVehicleType()).page(mPageIndex + "").pageSize(mPageSize + "").token(UserUtil.getToken(getActivity()));

        setLoadingStatus(STATE_LOADING);

        param.getCarDiscoveryData(new ResultListener<CarDiscoveryModel>() {
            @Override
            public void onText(String errorMsg) {
                setLoadingStatus(STATE_ERROR);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onValue(CarDiscoveryModel value) {
                showData2(value);
            }
        });
    }

    /**
     * Set by the first result; onResume shows the tip only after this.
     */
    private boolean hasLoaded = false;

    /**
     * Show provided data, even if it's null.
     * @param value data of current discovery, may be null.
     */
    private void showData2(CarDiscoveryModel value) {
        ToastUtil.log("BaseCarDiscoveryFragment doShowData", hashCode(), getClass().getName());
        showTip(false);
        hasLoaded = true;
        // Counts a null model, a null list and an empty list alike as no new cards.
        boolean showEmpty = (value == null || value.list == null || value.list.size() == 0);
        // Page 1 replaces the whole stack, and later pages append to it. The status is chosen from
        // the whole list rather than from this page: with 10 cards left, an empty page 2 still
        // ends in STATE_LOADED, while an empty page 1 ends in STATE_EMPTY.
        if (mPageIndex == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        if (!showEmpty) {
            dataList.addAll(value.list);
            adapter.notifyDataSetChanged();
        }
        if (dataList.size() == 0) {
            setLoadingStatus(STATE_EMPTY);
        } else {
            setLoadingStatus(STATE_LOADED);
        }
    }

    /**
     * Subclass hook for loading the next data; called when the stack runs low and from the refresh
     * button.
     */
    protected abstract void refreshData();

    protected abstract void openFilter();

    @Override
    protected final boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Same steps as recallLastCard: both analytics events are sent, then the fling view recalls
     * the last card.
     */
    @OnClick(R.id.recalDesTv) public void _onUndoClick() {
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageRecallClick");
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarFriendPageRecallClick");
        frame.undo();
    }
    public void recallLastCard(){
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageRecallClick");
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarFriendPageRecallClick");
        frame.undo();
    }
    /**
     * Posts the dislike for the top card before animating it off to the left. Does nothing without
     * a card or a logged-in user.
     */
    @OnClick(R.id.dislike) public void _onDislikeClick() {
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageDisLikeClick");
        if (!canOperate()) {
            return;
        }
        T item = adapter.getItem(0);
        postDislike(item);
        notifyDislikeDone();
    }

    /**
     * Posts the like first and plays the praise animation on the like icon. The card is swiped
     * right only after 500 ms, so the animation is seen before the card leaves.
     */
    @OnClick(R.id.like_button) public void _onLikeClick() {
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageLikeClick");
        if (!canOperate()) {
            return;
        }
        postLike(adapter.getItem(0));
        likeAnimHelper.attach(binding.bottomIcons.likeIv);
        likeAnimHelper.show();
        binding.bottomIcons.likeIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyLikeDoneDelayed();
            }
        }, 500);
    }

    /**
     * Opens the buy dialog with the top card and the vehicle type under the keys "value" and
     * "carType". The card itself stays in place.
     */
    @OnClick(R.id.favourite) public void _onFavouriteClick() {
        if (!canOperate()) {
            return;
        }
        CarSeriesDetailModel data = adapter.getItem(0);
        CarFriendFragment.playWaterDrop(getActivity(),binding.bottomIcons.loveIv);
        CarBuyDialogFragment buyDialogFragment = new CarBuyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("value", data);
        bundle.putString("carType", getVehicleType());
        buyDialogFragment.setArguments(bundle);
        buyDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.filtrateCarIv) public void _onFiltrateCarClick() {
        openFilter();
    }

    /**
     * Asks the subclass to reload and shows the loading panel straight away, without waiting for
     * the result.
     */
    @OnClick(R.id.refreshTv) public void _onFreshClick() {
        refreshData();
        setLoadingStatus(STATE_LOADING);
    }

    /**
     * Gates the bottom buttons: false when there is no adapter, no card, or no logged-in user.
     * Unlike isLoggedIn, it shows no login prompt.
     */
    public boolean canOperate() {
        if (adapter == null) {
            return false;
        }
        if (adapter.getCount() <= 0){
            return false;
        }
        boolean loggedIn = UserUtil.isLogin(getContext());
        if (loggedIn) {
            return true;
        }
        return false;
    }

    /**
     * Check for auth if not, dialog will shows up automatically
     */
    public boolean isLoggedIn() {
        if (loginDialogHolder == null) {
            loginDialogHolder = new CarLoginDialogHolder(getActivity());
        }
        return loginDialogHolder.requireLogin();
    }

    /**
     * Used by the dislike button and by the detail screen's left result: it animates the top card
     * out to the left, with a drop effect on the dislike icon.
     */
    public void notifyDislikeDone() {
        frame.getTopCardListener().swipeLeft();
        CarFriendFragment.playWaterDrop(getActivity(),binding.bottomIcons.dislikeIv);
    }

    /**
     * Called from onLeftCardExit once a drag has already carried the card out; it finishes the
     * left exit and plays the drop on the dislike icon.
     */
    public void notifyLikeDone() {
        frame.getTopCardListener().finishLeftExit();
        CarFriendFragment.playWaterDrop(getActivity(),binding.bottomIcons.dislikeIv);
    }
    /**
     * Used after the like delay and by the detail screen's right result: it swipes the top card
     * right, with the drop on the like icon.
     */
    public void notifyLikeDoneDelayed() {
        frame.getTopCardListener().swipeRight();
        CarFriendFragment.playWaterDrop(getActivity(),binding.bottomIcons.likeIv);
    }
    /**
     * Called from onRightCardExit; it finishes the right exit, plays the drop on the like icon and
     * fires onReset on every status listener.
     */
    public void notifyFavouriteDone() {
        frame.getTopCardListener().finishRightExit();
        CarFriendFragment.playWaterDrop(getActivity(),binding.bottomIcons.likeIv);
        notifyListenersReset();
    }

    /**
     * Set from onUndoCountChanged and read by hideOverlay.
     */
    private boolean undoing                            = false;
    @SuppressWarnings("RedundantFieldInitialization") private final int undoDelayMs = 200;
    private final int favoriteBackDelayMs = 500;

    /**
     * The indicator is attached on every call, so this relies on onCreate having created it.
     * LOADED hides the panel and tells listeners true. EMPTY and ERROR show the panel with the
     * reset and refresh controls and stop the spinner: EMPTY shows the no-data image and hides the
     * loading view, while ERROR does the reverse. LOADING starts the spinner and hides the
     * controls. Only LOADING leaves loadingInProgress true; an unknown value is just stored.
     */
    public void setLoadingStatus(int status) {
        ToastUtil.log("BaseCarDiscoveryFragment loadingStatusChanged", status, hashCode());
        this.loadingStatus = status;
        rotateAnimHelper.attach(rotateIv);
        if (status == STATE_LOADED) {
            emptyRl.setVisibility(View.GONE);
            notifyLoadingChanged(true);
            loadingInProgress = false;
            rotateAnimHelper.stop();
        } else if (status == STATE_EMPTY) {
            emptyRl.setVisibility(View.VISIBLE);
            emptyTv.setText("啊哦，没有更多了");
            notifyLoadingChanged(false);
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            rotateAnimHelper.stop();
            loadingInProgress = false;
        } else if (status == STATE_ERROR) {
            emptyRl.setVisibility(View.VISIBLE);
            emptyTv.setText("爱车推荐失败");
            notifyLoadingChanged(false);
            resetTv.setVisibility(View.VISIBLE);
            refreshTv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            rotateAnimHelper.stop();
            loadingInProgress = false;
        } else if (status == STATE_LOADING) {
            rotateAnimHelper.start();
            notifyLoadingChanged(false);
            loading.setVisibility(View.VISIBLE);
            emptyTv.setText("正在推荐爱车...");
            emptyRl.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.GONE);
            refreshTv.setVisibility(View.GONE);
            noDataImg.setVisibility(View.GONE);
            loadingInProgress = true;
        }
    }

    /**
     * Creates the rotate animator here, ahead of the view setup, because setLoadingStatus attaches
     * it on every call.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rotateAnimHelper = new RotateAnimator();
    }

    /**
     * Detaching likeOrNotPresenter assumes initView ran, since that is where the presenter is
     * created.
     */
    @Override public void onDestroy() {
        rotateAnimHelper.release();
        likeOrNotPresenter.detachView();
        if (loginDialogHolder != null) {
            loginDialogHolder.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The presenter is built once, on first use. Its view only supplies the context and ignores
     * every callback, so the undo request runs without any feedback on screen. The request sends
     * the token with the series and color ids of the recalled item.
     */
    protected void undoLove(CarSeriesDetailModel item) {
        if (discoveryPresenter == null) {
            discoveryPresenter = new CarDiscoveryPresenter();
            discoveryPresenter.attachView(new CarDiscoveryView<Object>() {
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

                @Override
                public void showData(Object value) {

                }
            });
        }
        discoveryPresenter.undoLoveSet(UserUtil.getToken(getActivity()), item.car_series_id, item.car_series_color_id);
    }

    /**
     * Sends the token, the ids from data and the vehicle type; all three result callbacks are
     * empty, so the outcome changes nothing on screen.
     */
    protected void postDislike(CarSeriesDetailModel data) {
        likeOrNotPresenter.postCarDislike(//
                UserUtil.getToken(mContext), data.car_series_id, data.carFIndId, data.car_series_color_id, getVehicleType(), new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onText(String errorMsg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onValue(CarLikeResultModel value) {

                    }
                });
    }

    /**
     * The ad check reads the adapter's top item rather than data. If that item is an ad, its own
     * click action runs and no like is posted; otherwise the like is posted with ids taken from
     * data, and the result is ignored.
     */
    protected void postLike(CarSeriesDetailModel data) {
        T item = adapter.getItem(0);
        boolean isAd = item.isAD();
        if (isAd){
            item.adData.onClick(getActivity());
            return;
        }
        likeOrNotPresenter.postCarLike(//
                UserUtil.getToken(mContext), data.car_series_id, data.carFIndId, data.car_series_color_id, getVehicleType(), new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onText(String errorMsg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onValue(CarLikeResultModel value) {

                    }
                });
    }

    /**
     * Protected, so a subclass may return its own click handling instead.
     */
    protected
    SwipeFlingAdapterView.OnItemClickListener createItemClickListener() {
        return new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                AnalyticsEvents.trackEvent(getActivity(),"TGF_CarPageCardClick");
                CarSeriesDetailModel itemData = (CarSeriesDetailModel) dataObject;
                openDetail(itemData);
            }
        };
    }

    /**
     * An ad card runs its ad action when adData is present and never opens the detail screen. Any
     * other card opens the detail screen for the adapter's top item with a fade transition; the
     * choice made there comes back through onActivityResult.
     */
    private void openDetail(CarSeriesDetailModel itemData) {
        // 检查是否是广告
        boolean isAd = itemData.isAD();
        if (isAd){
            if (itemData.adData != null) {
                itemData.adData.onClick(getActivity());
            }
            return;
        }
        CarDiscoveryDetailActivity.startForResult(BaseCarDiscoveryFragment.this, adapter.getItem(0), true);
        getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * When the root is visible, this checks the login and may bring up the prompt. It stops if
     * there is no token; otherwise it closes a prompt left open from before, shows the tip after a
     * first load unless skipResume is set, and reapplies the stored status to restore the panel.
     * If the status is still loading and the builder's subscriptions are disposed, the builder is
     * reset and the data requested again.
     */
    @Override
    public
    @CallSuper
    void onResume() {
        super.onResume();
        ToastUtil.log("BaseCarDiscoveryFragment onResume", hashCode());
        if (convertView.isShown()) {
            isLoggedIn();
        }
        if (TextUtils.isEmpty(UserUtil.getToken(getActivity()))) {
            ToastUtil.log("getToken null");
            return;
        }

        if (loginDialogHolder != null) { // Hide dialog if user just logged in.
            loginDialogHolder.dismiss();
        }

        if (hasLoaded && !skipResume) {
            showTip(true);
        }
        skipResume = false;
        setLoadingStatus(loadingStatus);
        if (loadingStatus == STATE_LOADING && paramBuilder.mSubscriptions.isDisposed()) {
            ToastUtil.log("BaseCarDiscoveryFragment onResume getData", hashCode());
            paramBuilder.reset();
            requestData(paramBuilder);
        }
    }

    @Override
    public @CallSuper void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen's left and right choices replay the matching swipe 100 ms later. The
        // middle choice goes on to the seller screen.
        CarDiscoveryDetailActivity.handleResult(requestCode, resultCode, data, new CarDiscoveryDetailActivity.ResultCallback() {
            @Override
            public void onLeftClick() {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDislikeDone();
                    }
                }, 100);
            }

            @Override
            public void onRightClick() {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyLikeDoneDelayed();
                    }
                }, 100);
            }

            @Override
            public void onMiddleClick(int opid, int handPrice, int noReservePrice) {
                ToastUtil.log("favorite back");
                openSalerAfterDelay(500, opid, handPrice, noReservePrice);
            }
        });
    }

    /**
     * With a delay of 500, the card swipes right at 500 ms and the seller screen opens at 1500 ms.
     * skipResume keeps the tip from appearing when the user returns.
     */
    private void openSalerAfterDelay(int delay, final int opid, final int handPrice, final int noReservePrice) {
        skipResume = true;
        frame.postDelayed(new Runnable() {
            @Override public void run() {
                frame.getTopCardListener().swipeRight();
            }
        }, delay);
        frame.postDelayed(new Runnable() {
            @Override public void run() {
                LovecarSalerActivity.start(getActivity(), opid, handPrice, noReservePrice);
            }
        }, delay + 1000);
    }

    /**
     * Returns at once only when the root is hidden and doShow is false. onTipShown fires before
     * the popup checks, so listeners may hear it even when no popup appears. The popup is built
     * only once: it needs the love icon to be visible and the "Discovery" first-show flag, is
     * anchored to that icon, and closes itself after 5 s; closing it calls onTipDismissed.
     */
    private void showTip(boolean doShow) {
        if (!convertView.isShown() && !doShow) {
            return;
        }
        if (tipListener != null) {
            tipListener.onTipShown();
        }
        if (tipPopup != null) {
            return;
        }
        if (!binding.bottomIcons.loveIv.isShown()) {
            return;
        }
        if (!UserUtil.isFirstShow(getActivity(), "Discovery")) {
            return;
        }
        if (tipPopup == null) {
            tipPopup = EasyPopup.create().setContentView(getActivity(), R.layout.car_discovery_bottom_icons_tip).setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).apply();
        }
        tipPopup.showAtAnchorView(binding.bottomIcons.loveIv, 1, 1, binding.bottomIcons.loveIv.getWidth(), 0);
        binding.bottomIcons.loveIv.postDelayed(new Runnable() {
            @Override public void run() {
                if (tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        }, 5000);
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                if (tipListener != null) {
                    tipListener.onTipDismissed();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained with addStatusListener.
     */
    public BaseCarDiscoveryFragment setTipListener(OnTipListener tipListener) {
        this.tipListener = tipListener;
        return this;
    }

    public interface OnTipListener {
        void onTipShown();

        void onTipDismissed();
    }

    final ArrayList<OnStatusChangeListener> statusListeners = new ArrayList<>();

    /**
     * Ignores null and any listener already present, as judged by contains, so each one is
     * notified once per event; returns this for chaining.
     */
    public BaseCarDiscoveryFragment addStatusListener(@Nullable OnStatusChangeListener listener) {
        if (listener == null) {
            return this;
        }
        if (statusListeners.contains(listener)) {
            return this;// avoid duplication.
        }
        statusListeners.add(listener);
        return this;
    }

    /**
     * Runs in registration order; only notifyFavouriteDone triggers it.
     */
    private void notifyListenersReset() {
        for (OnStatusChangeListener statusListener : statusListeners) {
            statusListener.onReset();
        }
    }

    /**
     * Called from every branch of setLoadingStatus, with true only for STATE_LOADED.
     */
    private void notifyLoadingChanged(boolean loaded) {
        for (OnStatusChangeListener statusListener : statusListeners) {
            statusListener.onLoadingChanged(loaded);
        }
    }

    public interface OnStatusChangeListener {
        void onReset();

        void onLoadingChanged(boolean loaded);
    }
}
