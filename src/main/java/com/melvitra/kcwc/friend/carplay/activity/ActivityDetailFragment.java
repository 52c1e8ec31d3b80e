/*
 * Renders the detail screen for one activity inside a SelfDriveDetailActivity host and handles the
 * user actions on it. The activity id arrives through the fragment arguments. onResume calls
 * refreshActivityInfo, and the result lands in getActivityInfoSuccess, which stores the model in
 * activityInfo and rebinds the header, the status bar, the lists, the map camera and the comment
 * and like tabs. Each presenter is given a small anonymous view object, and those callbacks write
 * back into the binding, the adapters' items and activityInfo, often by calling
 * refreshActivityInfo again. Most click handlers read activityInfo, threadId or activityId, so
 * they work on whatever model was loaded last. The map view and the web view are driven through
 * the fragment's lifecycle callbacks.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ActivityInfoLimitCarAcdapter;
import com.melvitra.kcwc.adapter.ActivityInfoRecommendActivityAdapter;
import com.melvitra.kcwc.adapter.ActivityWonderfulAdapter;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HostActivityAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.NearByCouponAdapter;
import com.melvitra.kcwc.adapter.NearByRoadBookAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.BaseResponse;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.databinding.FragmentActivityDetailBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.RoadBookSearchActivity;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.ImageEditorActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.LoveCarAuthenticationActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityInfoL3ApplyList;
import com.melvitra.kcwc.mvp.model.ActivityInfoL3HonerInfo;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4CouponList;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4Feed;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4RoadbookList;
import com.melvitra.kcwc.mvp.model.ActivityInfoL6Attache;
import com.melvitra.kcwc.mvp.model.ActivityInfoModel;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.FoundListBean;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.ActivityInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.CancelSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.FoundListPresenter;
import com.melvitra.kcwc.mvp.presenter.SignUpSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.ActivityInfoView;
import com.melvitra.kcwc.mvp.view.CancelSelfDriveView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.FoundListView;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.FriendsVisibleListActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardEssayActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.dialog.MsgTwoButtonDialog;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.swipelistview.SwipeMenuManager;
import com.melvitra.kcwc.view.window.SignUpPopupWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Acts as its own ActivityInfoView, so activityPresenter reports loaded details straight to
 * getActivityInfoSuccess and getActivityInfoFail. It also receives the shared click and
 * radio-group events registered in initViews. Results from the other presenters go to the
 * anonymous view fields declared further down.
 */
public class ActivityDetailFragment extends DbBaseFragment<FragmentActivityDetailBinding> implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, ActivityInfoView {

    /**
     * Optional hook that the host can set through setDetailCallback. It is handed each freshly
     * loaded model right after the publisher header is bound, and before the rest of the screen is
     * filled.
     */
    public ValueConsumer<ActivityInfoModel> detailCallback;
    private static final int         DEFAULT_TYPE      = 2;

    /**
     * Privacy labels loaded from R.array.privacy_types in initViews. bindVisibleFriends indexes
     * them with visible minus one, for the two types that do not list friend names.
     */
    private String[]                 privacyTypes;

    /**
     * Icons in the same index order as privacyTypes, also indexed by visible minus one. For
     * example, visible 1 gives index 0, which is the first drawable.
     */
    private int[]                    privacyIcons      = { R.drawable.icon_gongkai, R.drawable.icon_bufen,
            R.drawable.icon_bukan, R.drawable.icon_simi };

    /**
     * Both adapters wrap the applyList and honorList fields directly. getActivityInfoSuccess
     * refills those lists in place and then calls notifyDataSetChanged, rather than building new
     * adapters.
     */
    private CommonAdapter<ActivityInfoL3ApplyList>  applyAdapter;
    private CommonAdapter<ActivityInfoL3HonerInfo>  honorAdapter;

    /**
     * Child fragment manager that swaps commentFrag and dianzanFrag into R.id.frameLayout.
     * fragmentTransaction is reassigned on every swap and is not reused across commits.
     */
    private FragmentManager          fragmentManager;
    private FragmentTransaction      fragmentTransaction;
    /**
     * dianzanFrag is created once, on the first like list, and then only refreshed with setData.
     * commentFrag is replaced with a new instance on every comment load.
     */
    private DianzanFrag              dianzanFrag;
    private CommentFrag              commentFrag;

    /**
     * Three separate instances of the same presenter class, each attached to a different view
     * object. commentPresenter feeds commentView, likeListPresenter feeds likeView, and
     * praisePresenter feeds praiseView. Keeping them separate lets a like toggle and a like-list
     * reload report to different handlers.
     */
    private CommentListPresenter     commentPresenter;
    private CommentListPresenter     likeListPresenter;
    private CommentListPresenter     praisePresenter;
    private TopicOperatorPresenter   topicOperatorPresenter;
    private FavorPresenter           favorPresenter;

    /**
     * The cancel-signup, signup and activity-cancel presenters. Each one reports to its own
     * anonymous view, and those views show a toast and then refresh the screen or close the host.
     */
    private CancelSelfDrivePresenter cancelSelfDrivePresenter;
    private SignUpSelfDrivePresenter signUpSelfDrivePresenter;
    private FoundListPresenter       foundListPresenter;

    private FunctionView             functionView;
    /**
     * Signup popup. It is built lazily on the first showSignUpPopup call and reused after that, so
     * its Callback keeps whatever it captured on that first call.
     */
    private SignUpPopupWindow        sharePopup;
    /**
     * activityId comes from the fragment arguments and is used for reloads, signup checks and IM
     * sharing. threadId is copied from the loaded model's id and is used for comments, likes,
     * editing and cancellation.
     */
    private int                      activityId;
    private int                      threadId;
    /**
     * Status code of the loaded activity, written by bindActivityStatus. getActivityInfoSuccess
     * reads it in initShareItems, so the status has to be bound before the share menu is built.
     */
    private int                      activityStatus;
    /**
     * The host activity, cast in initViews. It supplies the title container, the function button
     * and the anchor for the signup popup, and it is finished once a cancel succeeds.
     */
    private SelfDriveDetailActivity  detailActivity;
    private int                      isActivity;
    /** 报名按钮点击标识 */
    String                           signUpTag;
    /** 报名按钮点击选项 */
    int                              signUpOption;
    /** 报名按钮来源 */
    int                              signUpSource;
    /** 活动承办方ID **/
    int                              organizerId;

    /**
     * Application instance. It is used only to fetch the current location data sent along with a
     * signup.
     */
    protected KPlayCarApp            app2;

    /**
     * Last model delivered by getActivityInfoSuccess, or null before the first load. Many onClick
     * branches and presenter callbacks dereference it, and handlePraise flips its is_digg field
     * locally.
     */
    ActivityInfoModel                activityInfo;
    /** 主办方举办的更多活动 */
    HostActivityAdapter              sponsorActivityAdapter;
    /** 当前活动地点的更多活动 */
    HostActivityAdapter              placeActivityAdapter;

    ActivityInfoPresenter            activityPresenter;

    ActivityWonderfulAdapter         wonderfulAdapter;

    ActivityInfoRecommendActivityAdapter recommendAdapter;

    NearByRoadBookAdapter            roadBookAdapter;
    NearByCouponAdapter              couponAdapter;

    ActivityInfoLimitCarAcdapter      limitCarAdapter;

    /**
     * Map view taken from the binding in onCreateContentView. Its lifecycle calls are forwarded
     * from onCreateContentView, onResume, onPause, onSaveInstanceState and onDestroyView.
     */
    TextureMapView                   mapView;

    /**
     * Map controller obtained in initViews. It has gestures and zoom controls disabled, and
     * getActivityInfoSuccess only moves its camera to the venue.
     */
    AMap                             aMap2;

    /**
     * Host-supplied listeners. followListener receives follow and unfollow requests from the
     * attention button. scrollStateListener receives the codes 2, 3 and 4 from the scroll view
     * listener set up in initViews.
     */
    FollowListener               followListener;
    ScrollStateListener          scrollStateListener;

    /**
     * Image binding component shared by all the RecyclerView adapters built in the init methods.
     * It is constructed with this fragment.
     */
    DataBindingComponent      loadingObservable = new ImageBindingComponent(this);
    /**
     * First entry of share_lists. It is shown as the large image, and the onClick branch for
     * activity_wonderful_big reads it to decide which module to open.
     */
    ActivityInfoL4Feed               firstShareItem;

    /**
     * Holds the most recently built authentication prompt. showAuthDialog overwrites it each time
     * it runs.
     */
    MsgTwoButtonDialog               authDialog;

    /**
     * Vertical list of honor entries backed by honorList. For each row, icon 1 or 2 selects a
     * drawable, the text goes into the title, and the integral value is shown followed by a points
     * suffix.
     */
    private void initHonorList() {
        binding.honorRv.setHasFixedSize(true);
        binding.honorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        honorAdapter = new CommonAdapter<ActivityInfoL3HonerInfo>(context, R.layout.honor_item, honorList) {
            @Override
            public void convert(ViewHolder holder, ActivityInfoL3HonerInfo model) {
                TextView titleTv = holder.findView(R.id.titleTv);
                TextView bonusPointTv = holder.findView(R.id.bonusPointTv);

                // Any icon value other than 1 or 2 leaves the row's icon untouched, so a recycled
                // row may keep the previous row's image.
                if ( model.icon == 1 ) {
                    holder.setImageResource2(R.id.icon,R.drawable.icon_prize4);
                } else if(model.icon == 2){
                    holder.setImageResource2(R.id.icon,R.drawable.icon_like4);
                }

                titleTv.setText(model.text);

                // Only rows with a non-empty tag get their substr styled as a link in the title
                // text. The link click listener is empty, so the styling has no action behind it.
                if ( !TextUtils.isEmpty(model.tag) ) {
                    ViewUtil.link(model.substr, titleTv, new TextLinkUtil.LinkClickListener() {
                        @Override
                        public void onLinkClick(Object data, String url) {

                        }
                    }, resources.getColor(R.color.text_color73),true);
                }

                bonusPointTv.setText(model.integral + "分");

            }
        };
        binding.honorRv.setAdapter(honorAdapter);
    }

    /** 报名人员 **/
    private void initApplyList() {
        // Applicants are shown as a five-column avatar grid. Nested scrolling is off, so the grid
        // scrolls with the enclosing scroll view instead of on its own.
        binding.joinList.setHasFixedSize(true);
        binding.joinList.setNestedScrollingEnabled(false);
        binding.joinList.setLayoutManager(new GridLayoutManager(context,5, LinearLayoutManager.VERTICAL, false));

        applyAdapter = new CommonAdapter<ActivityInfoL3ApplyList>(context,R.layout.activity_item3,applyList) {
            @Override
            public void convert(ViewHolder holder, ActivityInfoL3ApplyList info) {
                SimpleDraweeView avatarSdv = holder.findView(R.id.avatarSdv);

                // Avatars are requested at 52 by 52 through ImageUrlUtil.sizedUrl. When the avatar
                // text is not valid, a gender-based default image is set instead.
                if ( TextUtil.isValidText(info.avatar)) {
                    avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(info.avatar,52,52)));
                } else {
                    ViewUtil.setDefaultImgParamsByGender(avatarSdv,info.sex);
                }
            }
        };

        binding.joinList.setAdapter(applyAdapter);
        // 抬起手指时等同于点击报名人员区域
        binding.joinList.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false keeps the event unconsumed, so the RecyclerView still delivers
                // scrolling and the per-item clicks set below. Each finger lift still fires the
                // joinLl click as well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.joinLl.performClick();
                }

                return false;
            }
        });

        // Tapping a single avatar opens that applicant's user page, passing the applicant id under
        // the key "id". A long press is not consumed.
        applyAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup,View view, Object model,int index) {
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplySingleClick");
                Map<String, Serializable> data = new HashMap<String, Serializable>();
                data.put("id", ((ActivityInfoL3ApplyList) model).id);
                ToastUtil.startActivityWithParams(context, data, UserPageActivity.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup,View view, Object data,int index) {
                return false;
            }
        });
    }

    /**
     * Road book cards open RoadBookDetailActivity with the card's id. The decoration draws 10dp
     * white dividers between items only, with the first and last lines hidden.
     */
    private void initRoadBookList(){
        roadBookAdapter = new NearByRoadBookAdapter(loadingObservable, new NearByRoadBookAdapter.OnRoadBookClickListener() {
            @Override
            public void onRoadBookClick(ActivityInfoL4RoadbookList model, int index) {
                RoadBookDetailActivity.start(context ,model.id);
            }
        });
        binding.nearbyRoadBookList.setAdapter(roadBookAdapter);
        binding.nearbyRoadBookList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,10)).setFirstLineVisible(false).setLastLineVisible(false).build());
    }

    /**
     * Sponsor's other activities. A tap on the like action needs a logged-in user and then a
     * verified one. Any other tap opens that activity's detail screen.
     */
    private void initHostActivityList(){
        sponsorActivityAdapter = new HostActivityAdapter(loadingObservable, new HostActivityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ActivityInfoL4ActivityLlist model, int index, View view) {
                if ( view.getId() == R.id.item_action_like){
                    if (!UserUtil.isLogin(context)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailLikeClick");
                    if (UserUtil.isVerified(context)) {
                        // The trailing 2 tags this praise as coming from sponsorActivityAdapter.
                        // praiseView.handlePraise switches on that tag, together with the returned
                        // position, to update the right row.
                        praisePresenter.executePraise(model.id + "", "thread", UserUtil.getToken(context), index,2);
                    }

                } else {
                    SelfDriveDetailActivity.startWithId(context,model.id);
                }
            }
        });
        binding.activityHostList.setAdapter(sponsorActivityAdapter);
        binding.activityHostList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,15)).setFirstLineVisible(false).setLastLineVisible(false).build());
    }

    /**
     * Same layout and behaviour as the sponsor list, but backed by placeActivityAdapter, for other
     * activities held at the same venue.
     */
    private void initPlaceActivityList(){
        placeActivityAdapter = new HostActivityAdapter(loadingObservable, new HostActivityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ActivityInfoL4ActivityLlist model, int index, View view) {
                if ( view.getId() == R.id.item_action_like){
                    if (!UserUtil.isLogin(context)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }

                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailLikeClick");
                    if (UserUtil.isVerified(context)) {
                        // Tag 3 routes the praise result to placeActivityAdapter in handlePraise.
                        praisePresenter.executePraise(model.id + "", "thread", UserUtil.getToken(context), index,3);
                    }

                } else {
                    SelfDriveDetailActivity.startWithId(context,model.id);
                }
            }
        });

        binding.nearbyActivityList.setAdapter(placeActivityAdapter);
        binding.nearbyActivityList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,15)).setFirstLineVisible(false).setLastLineVisible(false).build());
    }

    /**
     * Nearby coupons open CouponDetailActivity with the coupon id. Unlike most lists here, the
     * decoration also draws the first and last divider lines.
     */
    private void initCouponList(){
        couponAdapter = new NearByCouponAdapter(loadingObservable, new NearByCouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(ActivityInfoL4CouponList couponModel, int index) {
                CouponDetailActivity.start(context,couponModel.id);
            }
        });

        binding.nearbyCouponList.setAdapter(couponAdapter);
        binding.nearbyCouponList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,10)).setFirstLineVisible(true).setLastLineVisible(true).build());
    }

    /**
     * Recommended activities have three tap targets: the interested button, the like icon and the
     * row itself. The button and the row both need a login before anything happens. What the
     * interested button does depends on the text it currently shows.
     */
    private void initRecommendList(){
        recommendAdapter = new ActivityInfoRecommendActivityAdapter(loadingObservable, new ActivityInfoRecommendActivityAdapter.OnRecommendClickListener() {
            @Override
            public void onItemClick(ActivityInfoL4ActivityLlist model, int index, View view) {
                if ( view.getId() == R.id.item_action_interested){
                    if (!UserUtil.isLogin(context)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    } else {
                        // The button's label picks the action. The free-ticket label opens
                        // pre-registration with the id, title and cover. The purchase label opens
                        // ticket purchase. The free check-in label opens check-in through
                        // GotoModuleUtils. Any other label falls back to opening the item's detail
                        // page.
                        if ( view instanceof  TextView) {
                            TextView tv = (TextView)view;
                            String text = tv.getText().toString();
                            Map<String,Serializable> params = new HashMap<String, Serializable>();
                            if ( TextUtils.equals("免费抢票", text)) {
                                params.put("id", model.source_id);
                                params.put("data", model.title);
                                params.put("data2", model.cover);
                                ToastUtil.startActivityWithParams(getContext(), params, PreRegistrationActivity.class);
                            } else if  ( TextUtils.equals("购票", text) ) {
                                params.put("id", model.source_id);
                                ToastUtil.startActivityWithParams(getContext(), params, PurchaseTicketActivity.class);
                            } else if ( TextUtils.equals("免费领证", text)){
                                GotoModuleUtils.openCheckin(getContext(),model.source_id);
                            } else {
                                // An item counts as an exhibition when its scene text matches the
                                // exhibition label or its scene_id is 1. Exhibitions open
                                // ExhibitDetailActivity with source_id, and everything else opens
                                // the self-drive detail page with id.
                                if ( TextUtils.equals("车展", model.scene) || model.scene_id == 1  ) {
                                    //车展详情
                                    ExhibitDetailActivity.start(context,model.source_id);
                                } else {
                                    SelfDriveDetailActivity.startWithId(context,model.id);
                                }
                            }
                        } else {
                            // Used when the clicked view is not a TextView. The
                            // exhibition-or-activity choice is the same as in the label fallback
                            // above.
                            if ( TextUtils.equals("车展", model.scene) || model.scene_id == 1  ) {
                                //车展详情
                                ExhibitDetailActivity.start(context,model.source_id);
                            } else {
                                SelfDriveDetailActivity.startWithId(context,model.id);
                            }
                        }
                    }

                } else if (view.getId() == R.id.item_show_like) {
                    // The like icon on a recommended item needs a login before the praise request,
                    // like the other like entry points.
                    if (!UserUtil.isLogin(context)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }

                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailLikeClick");
                    if (UserUtil.isVerified(context)) {
                        // Tag 1 routes the result to recommendAdapter in handlePraise.
                        praisePresenter.executePraise(model.id + "", "thread", UserUtil.getToken(context), index,1);
                    }
                } else {
                    // A tap anywhere else on the row opens the detail page, with no login check.
                    if ( TextUtils.equals("车展", model.scene) || model.scene_id == 1) {
                        //车展详情
                        ExhibitDetailActivity.start(context,model.source_id);
                    } else {
                        SelfDriveDetailActivity.startWithId(context,model.id);
                    }
                }
            }
        });

        binding.activityRecommendList.setAdapter(recommendAdapter);
        binding.activityRecommendList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,10)).setFirstLineVisible(false).setLastLineVisible(false).build());
    }

    /**
     * Cars are shown from master_car, with first and last divider lines drawn. The item click
     * listener is empty, so tapping a car does nothing.
     */
    private void initLimitCarList(){
        limitCarAdapter = new ActivityInfoLimitCarAcdapter(loadingObservable, new ActivityInfoLimitCarAcdapter.OnLimitCarClickListener() {
            @Override
            public void onItemClick(CarBean model, int index) {

            }
        });
        binding.limitCarList.setAdapter(limitCarAdapter);
        binding.limitCarList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,10)).setFirstLineVisible(true).setLastLineVisible(true).build());
    }

    /**
     * Lists the share posts after the first one. The first post is shown separately as the large
     * image.
     */
    private void initWonderfulList(){
        wonderfulAdapter = new ActivityWonderfulAdapter(loadingObservable, new ActivityWonderfulAdapter.OnFeedClickListener() {
            @Override
            public void onItemClick(ActivityInfoL4Feed model, int index) {
                // Reads media.attache before checking the id. A feed whose media is null would
                // therefore throw here, even when its id is 0.
                ActivityInfoL6Attache feedAttache = model.media.attache;
                // Posts with id 0 are ignored.
                if ( model.id == 0) {
                    return;
                }

                // The target id depends on the attachment. Items from the "twitter" source_model
                // use the feed id. Other items use a non-zero source_id. If source_id is 0, they
                // use source_info.source_id when source_info exists, and otherwise the feed id.
                // For example, source_id 0 with source_info.source_id 42 opens 42.
                if (feedAttache != null) {
                    if ( TextUtils.equals(feedAttache.source_model,"twitter")) {
                        GotoModuleUtils.openGeneralModule(context, feedAttache.source_model, model.id);
                    } else {
                        GotoModuleUtils.openGeneralModule(context, feedAttache.source_model,
                                feedAttache.source_id == 0 ?
                                        (feedAttache.source_info == null ? model.id : feedAttache.source_info.source_id)
                                        : feedAttache.source_id);
                    }
                }

            }
        }, screenWidth);

        binding.activityWonderfulList.setAdapter(wonderfulAdapter);
        binding.activityWonderfulList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,10)).setFirstLineVisible(false).setLastLineVisible(false).build());
    }

    /** 显示报名人员列表 */
    private List<ActivityInfoL3ApplyList>  applyList = new ArrayList<>();
    /**
     * Backing lists owned by this fragment and shared with applyAdapter and honorAdapter. They are
     * cleared and refilled in place on each load, so the adapters see the same list objects
     * throughout.
     */
    private List<ActivityInfoL3HonerInfo>         honorList = new ArrayList<>();

    /**
     * Receives comment results from commentPresenter and passes them to showCommentList, which
     * rebuilds the comment tab. Errors are ignored.
     */
    private CommentListView<CommentModel> commentView = new CommentListView<CommentModel>() {

        @Override
        public void showDatas(CommentModel data) {
            showComments(data);
        }

        public void showComments(CommentModel data) {

            showCommentList(data);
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

    /**
     * Receives like-list results and passes them to showLikeList. Loading and error states are
     * ignored.
     */
    private CommentListView<LikeListModel> likeView = new CommentListView<LikeListModel>() {

        @Override
        public void showDatas(LikeListModel data) {
            showLikes(data);
        }

        public void showLikes(LikeListModel data) {

            showLikeList(data);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }

    };

    /**
     * Receives praise-toggle results. A position of -1 with userType 0 is the main activity's like
     * button. userType 1, 2 and 3 address rows in the recommended, sponsor and place adapters.
     * Those codes match the last argument passed to executePraise at each call site.
     */
    private CommentListView<LikeBean> praiseView = new CommentListView<LikeBean>() {

        @Override
        public void showDatas(LikeBean data) {
            handlePraise(data);
        }

        public void handlePraise(LikeBean data) {
            // Main-thread like. The local is_digg flag is flipped rather than reloading the whole
            // model, and then the like list is reloaded so its count and avatars follow.
            if (data.position == -1 && data.userType == 0) {
                if (activityInfo != null) {
                    // An is_digg of 1 means the user had already liked, so this result is read as
                    // an unlike. The icon and the flag go back to the unliked state.
                    if (1 == activityInfo.is_digg) {
                        binding.likeIv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0, 0);
                        ToastUtil.showToast(context, "操作成功");
                        activityInfo.is_digg = 0;
                    } else {
                        // The praise overlay animation is attached to the root view and played
                        // only when a like is added, never on an unlike.
                        actionRecorder.attach(rootView);
                        actionRecorder.start();
                        ToastUtil.showToast(context, "谢谢您的支持");
                        binding.likeIv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
                        activityInfo.is_digg = 1;
                    }
                    likeListPresenter.loadLikeList(threadId + "", UserUtil.getToken(context));
                }
            } else {
                // Per-list toggle. The row at data.position flips between 1 and 0, and only that
                // row is redrawn with notifyItemChanged. Values other than 0 and 1 are left as
                // they are, but the row is still redrawn.
                switch (data.userType) {
                    case 1:
                        if ( recommendAdapter.getItems2().get(data.position).is_digg == 1) {
                            ToastUtil.showToast(context, "操作成功");
                            recommendAdapter.getItems2().get(data.position).is_digg = 0;
                        } else if ( recommendAdapter.getItems2().get(data.position).is_digg == 0){
                            actionRecorder.attach(rootView);
                            actionRecorder.start();
                            ToastUtil.showToast(context, "谢谢您的支持");
                            recommendAdapter.getItems2().get(data.position).is_digg = 1;
                        }

                        recommendAdapter.notifyItemChanged(data.position);
                        break;
                    case 2:
                        if ( sponsorActivityAdapter.getItems2().get(data.position).is_digg == 1) {
                            ToastUtil.showToast(context, "操作成功");
                            sponsorActivityAdapter.getItems2().get(data.position).is_digg = 0;
                        } else if ( sponsorActivityAdapter.getItems2().get(data.position).is_digg == 0){
                            actionRecorder.attach(rootView);
                            actionRecorder.start();
                            ToastUtil.showToast(context, "谢谢您的支持");
                            sponsorActivityAdapter.getItems2().get(data.position).is_digg = 1;
                        }

                        sponsorActivityAdapter.notifyItemChanged(data.position);
                        break;
                    case 3:
                        if ( placeActivityAdapter.getItems2().get(data.position).is_digg == 1) {
                            ToastUtil.showToast(context, "操作成功");
                            placeActivityAdapter.getItems2().get(data.position).is_digg = 0;
                        } else if ( placeActivityAdapter.getItems2().get(data.position).is_digg == 0){
                            actionRecorder.attach(rootView);
                            actionRecorder.start();
                            ToastUtil.showToast(context, "谢谢您的支持");
                            placeActivityAdapter.getItems2().get(data.position).is_digg = 1;
                        }

                        placeActivityAdapter.notifyItemChanged(data.position);
                        break;
                    default:
                        break;
                }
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
            return context;
        }
    };

    /**
     * Report flow. showReport asks the presenter whether a report already exists, and handleReport
     * receives the existing count.
     */
    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView<DataItem>() {

        @Override
        public void showData(DataItem data) {
            handleReport(data);
        }

        public void handleReport(DataItem data) {
            // A count of 0 opens TopicReportActivity with the activity id, the module type
            // "activity" and a title made of "@", the publisher's username, a colon and the
            // activity title. Any other count only shows an already-reported toast.
            if (data.count == 0) {
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                map.put("id", activityInfo.id + "");
                map.put("title", "@" + activityInfo.user_info.username + ": " + activityInfo.title);
                map.put("module_type", "activity");
                ToastUtil.startActivityWithParams(context, map, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(context, "您已举报过该帖!");
            }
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

    /**
     * Both favorite outcomes reload the activity, so the rebuilt share menu and the screen reflect
     * the server's new state. A loading error only dismisses the loading dialog.
     */
    private FavoriteView favoriteView = new FavoriteView() {

        @Override
        public void addFavoriteSuccess(Object obj) {
            ToastUtil.showToast(getContext(), "收藏成功");
            refreshActivityInfo();
        }

        @Override
        public void cancelFavorite(Object obj) {
            ToastUtil.showToast(getContext(), "取消收藏");
            refreshActivityInfo();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog2();
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Used only for cancelling the whole activity. On success the host activity is finished, and
     * on failure the returned message is shown as a toast.
     */
    FoundListView foundListView = new FoundListView() {
        @Override
        public void dataListSucceed(FoundListBean foundListBean) {

        }

        @Override
        public void dataSucceed(BaseBean data) {
            ToastUtil.showToast(context, "取消活动成功");
            detailActivity.finish();
        }

        @Override
        public void dataListDefeated(String str) {
            ToastUtil.showToast(context, str);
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

    /** 标题栏透明度处理 */
    private ObservableScrollView.ScrollListener scrollViewListener = new ObservableScrollView.ScrollListener() {

        // Fades the host title bar from the drawable background to the opaque colour (54, 169, 92)
        // over the first 132dp of scroll. For example, if 132dp comes to 396px, then y = 198 gives
        // alpha (198 / 396) * 255 = 127.5, which the int cast makes 127. Any y past 396 is fully
        // opaque.
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            int trigger = BitmapUtils.dip2px(context, 132);
            if (y <= 0) {
                detailActivity.getTitleContainer().setBackgroundResource(R.drawable.shape_titlebar_bg);
            }else if( y > 0 && y <= trigger){
                detailActivity.getTitleContainer().setBackgroundColor(Color.argb((int) (((float) y / trigger ) * 255), 54, 169, 92));
            } else {
                detailActivity.getTitleContainer().setBackgroundColor(Color.argb(255, 54, 169, 92));
            }
            Logger.debug("x:" + x + ",y:" + y + ",oldX:" + oldx + "oldy:" + oldy);
        }
    };

    /**
     * Praise overlay animation, attached to rootView and started by handlePraise whenever a like
     * is added.
     */
    PraiseOverlay                    actionRecorder = new PraiseOverlay();
    /** 分享菜单项 */
    List<String>                     shareItems          = new ArrayList<String>();

    /**
     * Set by the host before the user taps follow. Without it, the attention button click does
     * nothing.
     */
    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    /**
     * Stores the activity id under the key "id". initViews reads it back into activityId, and
     * every reload requests that id.
     */
    public static ActivityDetailFragment newInstance(int nav){
        ActivityDetailFragment fragment = new ActivityDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id", nav);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated here so mapView can be captured and given savedInstanceState
        // before anything uses the map.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, container,
                false);

        mapView = binding.spaceMapview;
        mapView.onCreate(savedInstanceState);

        return binding.getRoot();
    }

    /**
     * One-time setup. It reads the id argument, caches the host activity and the map, builds every
     * list adapter, registers the click listeners and attaches each presenter to its view.
     * refreshActivityInfo depends on activityPresenter created at the end of this method.
     */
    @Override
    protected void initViews() {
        activityId = this.getArguments().getInt("id");

        fragmentManager = getChildFragmentManager();

        privacyTypes = resources.getStringArray(R.array.privacy_types);

        binding.privacyLayout.setOnClickListener(this);

        // The host must be a SelfDriveDetailActivity. Any other host makes this cast throw a
        // ClassCastException.
        detailActivity = (SelfDriveDetailActivity)getActivity();
        app2 = (KPlayCarApp) getActivity().getApplication();
        // UI Initialization
        this.aMap2 = mapView.getMap();
        UiSettings uiSettings = aMap2.getUiSettings();
        // The map is a static preview: gestures and zoom controls are disabled. Taps on the
        // related views open full map screens instead.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // The adapters must exist before the first getActivityInfoSuccess call, because that
        // method fills them without null checks.
        initApplyList();

        initHonorList();

        initRoadBookList();

        initCouponList();

        initHostActivityList();

        initPlaceActivityList();

        initRecommendList();

        initWonderfulList();

        initLimitCarList();

        // OnClick Event callback
        binding.typeTv.setOnClickListener(this);
        binding.moreWonderfulShare.setOnClickListener(this);
        binding.spaceMapviewGotoTv.setOnClickListener(this);
        binding.createTitleL1.setOnClickListener(this);
        binding.imgLayout.setOnClickListener(this);
        binding.activityInfoHostRl.setOnClickListener(this);
        binding.activityWonderfulBig.setOnClickListener(this);
        binding.activityHostMore.setOnClickListener(this);
        binding.nearbyActivityMore.setOnClickListener(this);
        binding.activityRecommendMore.setOnClickListener(this);
        binding.nearbyRoadBookMore.setOnClickListener(this);
        binding.activityCashMore.setOnClickListener(this);
        binding.joinLl.setOnClickListener(this);

        binding.lineLayout.setOnClickListener(this);
        binding.activitySpaceNav.setOnClickListener(this);
        binding.activitySpaceMore.setOnClickListener(this);
        binding.addressTv2.setOnClickListener(this);
        binding.companyRl.setOnClickListener(this);
        binding.activityCompanyRl.setOnClickListener(this);
        binding.publishLl.setOnClickListener(this);
        binding.signUpRl.setOnClickListener(this);
        binding.askRl.setOnClickListener(this);

        binding.commentRg.setOnCheckedChangeListener(this);
        binding.commentLayout.setOnClickListener(this);
        binding.likeIv.setOnClickListener(this);

        binding.shareIv.setOnClickListener(this);

        // The host's function button opens the share board. showShareDialog shows a loading toast
        // and returns when no model has been loaded yet.
        detailActivity.getFunctionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailMoreClick");
                showShareDialog();
            }
        });

        // Taps on images inside the intro HTML open the image in ImageEditorActivity. The final
        // false argument is passed through unchanged.
        binding.webView.setImageClick(new NestedWebView.ImageClickListener() {
            @Override
            public void onImageClick(String imgUrl) {
                ImageEditorActivity.start(getContext(), imgUrl, false);
            }
        });

        // 滚动监听
        binding.scrollView.setScrollViewListener(new ObservableScrollView.ScrollListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Reports scroll position as a code. Code 2 means at or above the top (y ≤ 0),
                // code 3 means within the first 480dp, and code 4 means further down. For example,
                // if 480dp comes to 1440px, y = 1000 reports 3 and y = 1500 reports 4.
                int trigger = BitmapUtils.dip2px(context, 480);
                if (y <= 0) {
                    if ( scrollStateListener != null) {
                        scrollStateListener.onScrollStateChanged(2);
                    }
                } else if ( y > 0 && y <= trigger ) {
                    if (scrollStateListener != null) {
                        scrollStateListener.onScrollStateChanged(3);
                    }
                } else {
                    if (scrollStateListener != null) {
                        scrollStateListener.onScrollStateChanged(4);
                    }
                }
            }
        });

        // Each presenter gets its own view object, so results of similar presenter types never
        // reach the wrong handler. All of them are detached again in onDestroyView.
        this.commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(this.commentView);
        likeListPresenter = new CommentListPresenter();
        likeListPresenter.attachView(likeView);
        this.praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);

        this.topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicOperatorView);

        this.favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        foundListPresenter = new FoundListPresenter();
        foundListPresenter.attachView(foundListView);

        cancelSelfDrivePresenter = new CancelSelfDrivePresenter();
        cancelSelfDrivePresenter.attachView(cancelSelfDriveView);

        signUpSelfDrivePresenter = new SignUpSelfDrivePresenter();
        signUpSelfDrivePresenter.attachView(signUpView);

        activityPresenter = new ActivityInfoPresenter();
        activityPresenter.attachView(this);


    }

    /**
     * The error code "20001" closes the host two seconds later, on a delayed task. Any other code
     * is shown to the user as a toast.
     */
    @Override
    public void getActivityInfoFail(String errCode) {
        if (TextUtils.equals(errCode,"20001")){
            RxTasks.runTaskDelayed(new Task<Object>() {
                @Override
                public void execute() {
                    getActivity().finish();
                }
            },2000L);
        } else {
            ToastUtil.showToast(context,errCode);
        }
    }

    /**
     * Rebinds the whole screen from a freshly loaded model. Runs on every onResume and after
     * signup, cancellation and favorite changes, so each step either sets or clears its view state
     * rather than assuming defaults.
     */
    @Override
    public void getActivityInfoSuccess(ActivityInfoModel data) {
        activityInfo = data;

        // The publisher header is bound first, and the model is then handed to the host's
        // detailCallback before the rest of the page is filled.
        bindUserInfo(data);

        if ( detailCallback != null) {
            detailCallback.accept(data);
        }

        if ( commentFrag != null)
            commentFrag.setUserId(data.user_id);

        // threadId is taken from the model's id. Comment, like, cancel and edit requests use
        // threadId, while signup and reloads keep using activityId from the arguments.
        isActivity = data.is_activity;
        threadId = data.id;
        binding.typeTv.setText(data.scene);

        binding.digestTv.setVisibility(data.is_digest == 1 ? View.VISIBLE : View.GONE);
        binding.coverIv.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(data.cover,750,750)));
        binding.durationTv.setText(data.duration);
        binding.activityTitleTv.setText(data.title);
        binding.readCountTv.setText(data.view_count + "阅读  " + data.create_time);

        /*
         * 活动状态     0活动取消 1报名中 2报名截止 3活动中 4活动结束
         */
        bindActivityStatus(data,data.user_status);

        // Recruit tags appear only when the recruit list is non-empty. bindSkillTags skips entries
        // whose job is empty.
        if ( data.recruit != null && !data.recruit.isEmpty() && data.recruit.size() > 0){
            binding.recruitFlow.setVisibility(View.VISIBLE);
            bindSkillTags(binding.recruitFlow, data.recruit);
            binding.activityRecruitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activityRecruitLayout.setVisibility(View.GONE);
        }

        if ( data.master_car != null && !data.master_car.isEmpty() && data.master_car.size() > 0){
            limitCarAdapter.replaceItems(data.master_car);
            binding.activityLimitCarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activityLimitCarLayout.setVisibility(View.GONE);
        }

        // isOwner is 1 when the publisher's id equals the logged-in user's id. initShareItems runs
        // after bindActivityStatus, so it reads the status just written to activityStatus.
        int userId = UserUtil.getUserId(context);
        int isOwner = data.user_info.getId() == userId ? 1 : 0;

        initShareItems(activityStatus,data.is_like,isOwner);

        // The start line appears only when both start and start_city are valid text. The end
        // address is written only in that case.
        if ( !TextUtil.isValidText(data.start) || !TextUtil.isValidText(data.start_city)){
            binding.startAddressTv.setVisibility(View.GONE);
        } else {
            binding.startAddressTv.setVisibility(View.VISIBLE);
            binding.startAddressTv.setText(data.start_city + " | " + data.start);
            binding.endAddressTv.setText(data.hold_city + " | " + data.hold);
        }

        // The venue reads "city | place" when a city is present, and only the place when hold_city
        // is empty.
        binding.activityAddress.setText( TextUtils.isEmpty(data.hold_city) ? data.hold : data.hold_city + " | " + data.hold);
        binding.dateTv.setText(data.begin_time + " 至 "+ data.end_time);
        binding.activityTimeTv.setText(data.begin_time + " 至 "+ data.end_time);
        // A non-empty budget is parsed with Double.parseDouble, so it must be numeric text. For
        // example, "0" or an empty budget shows the free label, while "199" shows "￥199 起/人".
        if ( !TextUtils.isEmpty(data.budget) && Double.parseDouble(data.budget) != 0 ) {
            binding.priceTv.setText("￥" + data.budget + " 起/人");
            binding.activityPriceTv.setText("￥" + data.budget + " 起/人");
        } else {
            binding.priceTv.setText("免费" );
            binding.activityPriceTv.setText("免费");
        }


        if ( TextUtil.isValidText(data.sponsor)){
            binding.companyRl.setVisibility(View.VISIBLE);
            binding.activityCompanyRl.setVisibility(View.VISIBLE);
            binding.companyTv.setText("主办方：" + data.sponsor);
            binding.activityCompanyTv.setText("主办方：" + data.sponsor);
        } else {
            binding.companyRl.setVisibility(View.GONE);
            binding.activityCompanyRl.setVisibility(View.GONE);
        }

        if ( TextUtil.isValidText(data.intro)){
            binding.webView.setVisibility(View.VISIBLE);
            // The intro is HTML-unescaped with Apache Commons Lang before loading. Content
            // delivered as escaped entities therefore renders as markup in the web view.
            binding.webView.loadHtmlContent(StringEscapeUtils.unescapeHtml(data.intro));
        } else {
            binding.webView.setVisibility(View.GONE);
        }

        if ( data.line != null && TextUtil.isValidText(data.line.cover)){
            binding.lineLayout.setVisibility(View.VISIBLE);
            binding.lineCoverIv.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(data.line.cover,750,500)));
        } else {
            binding.lineLayout.setVisibility(View.GONE);
        }

        // The privacy row is shown only to the publisher.
        if ( data.user_info.getId() == UserUtil.getUserId(context)){
            binding.privacyContainer.setVisibility(View.VISIBLE);
            bindVisibleFriends(data);

        } else {
            binding.privacyContainer.setVisibility(View.GONE);
        }
        if ( data.tags != null && !data.tags.isEmpty() && data.tags.size() > 0){
            binding.topicFlow.setVisibility(View.VISIBLE);
            bindTopicTags(binding.topicFlow, data.tags);
        } else {
            binding.topicFlow.setVisibility(View.GONE);
        }
        binding.addressTv2.setText(data.local_address);
        if ( TextUtil.isValidText(data.distance)) {
            binding.distanceTv.setText(data.distance);
        }

        binding.publishAvatarIv.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(data.user_info.getAvatar(),38,38)));

        // The vip badge chosen here repeats the choice made in bindUserInfo for vipIv. vip_type 1,
        // 2 and 3 pick coloured badges, and any other type with isVip 1 picks the plain badge.
        if ( data.user_info.isVip == 1) {
            if ( data.user_info.vip_type == 1) {
                binding.vipIv.setImageResource(R.drawable.icon_vip_orange);
            } else if ( data.user_info.vip_type == 2 ) {
                binding.vipIv.setImageResource(R.drawable.icon_vip_blue);
            } else if ( data.user_info.vip_type == 3 ) {
                binding.vipIv.setImageResource(R.drawable.icon_vip_red);
            } else {
                binding.vipIv.setImageResource(R.drawable.icon_vip);
            }

        }

        binding.nicknameTv.setText(data.user_info.nickname);
        if (data.user_info.sex == 1) {
            binding.sexIv.setBackgroundResource(R.drawable.icon_friend_man);
            binding.genderLayout.setBackgroundResource(R.drawable.shape_bg50);

        } else {
            binding.sexIv.setBackgroundResource(R.drawable.icon_friend_woman);
            binding.genderLayout.setBackgroundResource(R.drawable.shape_bg10);
        }

        if (data.user_info.age > 0) {
            binding.ageTv.setText(data.user_info.age + "");
        }

        binding.publishCountTv.setText( "共发布" + data.convoke_num + "次召集");

        // The list is cleared before refilling so that reloads do not append duplicates. The
        // section is shown only when apply_count is positive, but the title count is updated
        // either way.
        applyList.clear();
        /* 活动报名人员列表 */
        if ( data.apply_count > 0){
            binding.joinLl.setVisibility(View.VISIBLE);
            // apply_list is added unconditionally when apply_count is positive, so it must be
            // non-null in that case.
            applyList.addAll(data.apply_list);
            applyAdapter.notifyDataSetChanged();
        } else {
            binding.joinLl.setVisibility(View.GONE);
        }
        binding.joinTitleTv.setText("报名人员 (" + data.apply_count + "人)");

        // 荣誉信息
        honorList.clear();
        // Honors follow the same clear-then-refill pattern as the applicant list, on the shared
        // honorList object.
        if ( data.honor_info != null && !data.honor_info.isEmpty() && data.honor_info.size() > 0){
            binding.honorLayout.setVisibility(View.VISIBLE);
            honorList.addAll(data.honor_info);
            honorAdapter.notifyDataSetChanged();
        } else {
            binding.honorLayout.setVisibility(View.GONE);
        }

        // The like icon reflects the server's is_digg. handlePraise later flips the same flag
        // locally without a reload.
        if ( data.is_digg == 1){
            binding.likeIv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);

        } else {
            binding.likeIv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0, 0);

        }

        // Each load also reloads the comments and likes. Both use the model's id: the comments as
        // thread data, the likes through threadId, which was just set from that id.
        commentPresenter.loadCommentList("thread", data.id + "", "moto");
        likeListPresenter.loadLikeList(threadId + "", UserUtil.getToken(context));

        AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailLoad");

        // Each optional section is hidden together with its "more" link when its list is null or
        // empty.
        if ( data.roadbook_lists != null && !data.roadbook_lists.isEmpty()){
            roadBookAdapter.setItems(data.roadbook_lists);
            binding.nearbyRoadBookMore.setVisibility(View.VISIBLE);
            binding.nearbyRoadBookLayout.setVisibility(View.VISIBLE);
        } else {
            binding.nearbyRoadBookMore.setVisibility(View.GONE);
            binding.nearbyRoadBookLayout.setVisibility(View.GONE);
        }

        if ( data.coupon_lists != null && !data.coupon_lists.isEmpty()){
            couponAdapter.setItems(data.coupon_lists);
            binding.activityCashMore.setVisibility(View.VISIBLE);
            binding.nearbyCouponLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activityCashMore.setVisibility(View.GONE);
            binding.nearbyCouponLayout.setVisibility(View.GONE);
        }

        if ( data.recommend_lists != null && !data.recommend_lists.isEmpty() && data.recommend_lists.size() > 0){
            binding.activityRecommendLayout.setVisibility(View.VISIBLE);
            binding.activityRecommendMore.setVisibility(View.VISIBLE);
            recommendAdapter.setItems(data.recommend_lists);
        } else {
            binding.activityRecommendLayout.setVisibility(View.GONE);
            binding.activityRecommendMore.setVisibility(View.GONE);
        }

        // The sponsor block needs both a sponsor_info object and a positive org_id. The banner,
        // the logo and the intro are each hidden on their own when empty.
        if ( data.sponsor_info != null && data.org_id > 0){
            if ( data.sponsor_info != null && !TextUtils.isEmpty(data.sponsor_info.banner)){
                binding.activityHostBanner.setCornerRadius(DensityUtil2.dip2px(context, 3), DensityUtil2.dip2px(context, 3), 0.0F, 0.0F);
                // The banner is loaded with Glide into a view with rounded top corners, using the
                // cover drawable as both placeholder and error image.
                com.bumptech.glide.Glide.with(context).load(ImageUrlUtil.sizedUrl(data.sponsor_info.banner, 690, 400))
                        .placeholder(R.drawable.cover_default).error(R.drawable.cover_default)
                        .into(binding.activityHostBanner);
                binding.activityHostBanner.setVisibility(View.VISIBLE);
            } else {
                binding.activityHostBanner.setVisibility(View.GONE);
            }

            if ( data.sponsor_info != null && !TextUtils.isEmpty(data.sponsor_info.logo)){
                binding.activityHostLogo.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(data.sponsor_info.logo,70,70)));
                binding.activityHostLogo.setVisibility(View.VISIBLE);
            } else {
                binding.activityHostLogo.setVisibility(View.GONE);
            }
            binding.activityHostName.setText(data.sponsor_info.name);
            binding.activityHostFansTv.setText(data.sponsor_info.collect_num + "人关注");
            if ( data.sponsor_info != null && !TextUtils.isEmpty(data.sponsor_info.intro)){
                binding.activityHostIntroTv.setText(data.sponsor_info.intro);
                binding.activityHostIntroTv.setVisibility(View.VISIBLE);
            } else {
                binding.activityHostIntroTv.setVisibility(View.GONE);
            }
            binding.activityHostMoreTitle.setText(data.sponsor_info.name +"举办的更多活动");

            // When the sponsor has no other activities, the title, the list and the "more" link
            // are hidden, while the sponsor card itself stays visible.
            if ( data.sponsor_info.activity_lists != null && !data.sponsor_info.activity_lists.isEmpty()){
                sponsorActivityAdapter.setItems(data.sponsor_info.activity_lists);
                binding.activityHostMore.setVisibility(View.VISIBLE);
            } else {
                binding.activityHostMoreTitle.setVisibility(View.GONE);
                binding.activityHostList.setVisibility(View.GONE);
                binding.activityHostMore.setVisibility(View.GONE);
            }
            binding.activityHostLayout.setVisibility(View.VISIBLE);


        } else {
            binding.activityHostLayout.setVisibility(View.GONE);
        }



        // The place list title is built from the venue name, as the venue followed by a "more
        // activities" suffix.
        if ( data.place_activity != null && !data.place_activity.isEmpty()){
            binding.nearbyActivityTitle.setText( data.hold + "的更多活动");
            placeActivityAdapter.setItems(data.place_activity);
            placeActivityAdapter.notifyDataSetChanged();
            binding.nearbyActivityLayout.setVisibility(View.VISIBLE);
            binding.nearbyActivityMore.setVisibility(View.VISIBLE);
        } else {
            binding.nearbyActivityMore.setVisibility(View.GONE);
            binding.nearbyActivityTitle.setVisibility(View.GONE);
            binding.nearbyActivityLayout.setVisibility(View.GONE);
        }

        // The first share item is shown large and the rest go to wonderfulAdapter. For example,
        // four shares give one big image and three list items. With a single share, setItems is
        // not called on this pass.
        if ( data.share_lists != null && !data.share_lists.isEmpty() && data.share_lists.size() > 0 ){
            firstShareItem = data.share_lists.get(0);
            binding.activityWonderfulBig.setImageURI(Uri.parse(ImageUrlUtil.sizedUrl(data.share_lists.get(0).cover,690,690)));
            binding.activityWonderfulPlay.setVisibility(View.INVISIBLE);

            int size = data.share_lists.size();
            if( size > 1){
                wonderfulAdapter.setItems(data.share_lists.subList(1,size));
            }

            binding.activityWonderfulLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activityWonderfulLayout.setVisibility(View.GONE);
        }

        // Test-drive car tags are shown when cars exist. The hint view is hidden in both branches.
        if ( data.cars != null && !data.cars.isEmpty() ){
            Logger.info("-----------initTestDriveTag------");
            showTestDriveTags(data.cars);
            binding.testDriveFlow.setVisibility(View.VISIBLE);
            binding.testDriveHint.setVisibility(View.GONE);
        } else {
            binding.testDriveFlow.setVisibility(View.GONE);
            binding.testDriveHint.setVisibility(View.GONE);
        }

        Logger.info("-----------initTestDriveTag------" + (binding.testDriveHint.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));

        // hold_latitude and hold_longitude must be numeric text, because parseDouble throws on
        // null or non-numeric values. The camera jumps to the venue at zoom level 12 without
        // animation.
        double latitude = Double.parseDouble(data.hold_latitude);
        double longitude = Double.parseDouble(data.hold_longitude);
        aMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),12f));
        binding.activitySpaceName.setText(data.hold);
    }

    /**
     * Binds the header publisher block: the follow button, the avatar, the vip badges and the
     * nickname. It returns immediately on a null model.
     */
    private void bindUserInfo(final ActivityInfoModel data) {
        if ( data == null){
            return;
        }

        // The follow button is hidden when user_info.id equals the model's user_id. Otherwise its
        // look comes from is_follow.
        if ( data.user_info.id == data.user_id){
            binding.attentionTv.setVisibility(View.GONE);
        } else {
            if ( data.is_follow == 0){
                binding.attentionTv.setBackgroundResource(R.drawable.bg_off_care_shape);
                binding.attentionTv.setVisibility(View.VISIBLE);
            } else if ( data.is_follow == 1){
                binding.attentionTv.setBackgroundResource(R.drawable.shape_bg78);
                binding.attentionTv.setText("已关注");
            }

            // The click handler decides between follow and unfollow by the button's current text.
            // Only the two exact follow labels do anything, so updateFollowButton must keep the
            // text in sync.
            binding.attentionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailFocusOrCancelClick");
                    String text = binding.attentionTv.getText().toString();
                    if (text.equals("+关注")) {
                        if (followListener != null) {
                            followListener.onFollow(data.user_info.id + "");
                        }
                    } else if (text.equals("已关注")) {
                        if (followListener != null) {
                            followListener.onUnfollow(data.user_info.id + "");
                        }
                    }
                }
            });
        }

        //user info
        if ( TextUtil.isValidText(data.user_info.avatar)) {
            binding.avatarIv.setImageURI(Uri.parse(ImageUrlUtil.avatarUrl(data.user_info.avatar)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(binding.avatarIv,data.user_info.sex);
        }

        // vip_type 1, 2 and 3 each set the same badge on both views. Any other value makes both
        // badges INVISIBLE, which keeps their layout space.
        if ( data.user_info.vip_type == 1) {
            binding.createVipIv.setImageResource(R.drawable.icon_vip_orange);
            binding.vipIv.setImageResource(R.drawable.icon_vip_orange);
            binding.createVipIv.setVisibility(View.VISIBLE);
            binding.vipIv.setVisibility(View.VISIBLE);
        } else if ( data.user_info.vip_type == 2 ) {
            binding.createVipIv.setImageResource(R.drawable.icon_vip_blue);
            binding.vipIv.setImageResource(R.drawable.icon_vip_blue);
            binding.createVipIv.setVisibility(View.VISIBLE);
            binding.vipIv.setVisibility(View.VISIBLE);
        } else if ( data.user_info.vip_type == 3 ) {
            binding.createVipIv.setImageResource(R.drawable.icon_vip_red);
            binding.vipIv.setImageResource(R.drawable.icon_vip_red);
            binding.createVipIv.setVisibility(View.VISIBLE);
            binding.vipIv.setVisibility(View.VISIBLE);
        } else {
            binding.createVipIv.setVisibility(View.INVISIBLE);
            binding.vipIv.setVisibility(View.INVISIBLE);
        }

        binding.createNicknameTv.setText(data.user_info.nickname);
    }

    /**
     * Called from outside the fragment with a relation type. "not_concern" and "myself" show the
     * follow style, while "already_concern" and "mutual_concern" show the followed style. Unknown
     * types leave the button unchanged. The userId parameter is not read.
     */
    public void updateFollowButton(int userId, String type) {
        if (type.equals("not_concern")) {
            binding.attentionTv.setBackgroundResource(R.drawable.bg_off_care_shape);
            binding.attentionTv.setTextColor(resources.getColor(R.color.tv_333333));
            binding.attentionTv.setText("+关注");
        } else if (type.equals("already_concern")) {
            binding.attentionTv.setBackgroundResource(R.drawable.shape_bg78);
            binding.attentionTv.setTextColor(resources.getColor(R.color.white));
            binding.attentionTv.setText("已关注");
        } else if (type.equals("mutual_concern")) {
            binding.attentionTv.setBackgroundResource(R.drawable.shape_bg78);
            binding.attentionTv.setTextColor(resources.getColor(R.color.white));
            binding.attentionTv.setText("已关注");
        } else if (type.equals("myself")) {
            binding.attentionTv.setBackgroundResource(R.drawable.bg_off_care_shape);
            binding.attentionTv.setTextColor(resources.getColor(R.color.tv_333333));
            binding.attentionTv.setText("+关注");
        }
    }

    /**
     * Maps the activity status to the status text and the bottom button. The signup button is
     * shown only while signup is open and the viewer is not the publisher. Every other case shows
     * the question button instead.
     */
    private void bindActivityStatus(ActivityInfoModel data,int user_status) {
        activityStatus = data.activity_status;

        String text = "";
        switch (activityStatus) {
            case 0:
                text = "活动取消";
                binding.signUpRl.setVisibility(View.GONE);
                binding.askRl.setVisibility(View.VISIBLE);

                break;
            case 1:
                text = "报名中";
                // The publisher is recognised by user_info.id matching user_id, and gets the
                // question button rather than a signup button.
                if ( data.user_info.id == data.user_id){
                    binding.signUpRl.setVisibility(View.GONE);
                    binding.askRl.setVisibility(View.VISIBLE);

                } else {
                    binding.askRl.setVisibility(View.GONE);
                    String signText = "";
                    int resId = -1;

                    // user_status 1, 2 and 3 select the sign-up, cancel-signup and under-review
                    // looks. onClick later matches the label set here to choose the action.
                    if ( user_status == 1){
                        signText = "我要报名";
                        resId = R.drawable.icon_sign_up;
                        binding.signUpRl.setBackgroundResource(R.drawable.bg_activity_sign_in);
                    } else if ( user_status == 2){
                        signText = "取消报名";
                        resId = R.drawable.icon_cancel_sign_up;
                        binding.signUpRl.setBackgroundResource(R.drawable.bg_activity_sign_quit);

                    } else if ( user_status == 3){
                        signText = "报名审核中";
                        resId = R.drawable.icon_review;
                        binding.signUpRl.setBackgroundResource(R.drawable.bg_activity_sign_checking);
                    }
                    // For a user_status outside 1 to 3, resId stays -1 and the label stays empty.
                    binding.signUpIv.setImageResource(resId);
                    binding.signUpTv.setText(signText);

                    binding.signUpRl.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                text = "报名截止";
                binding.signUpRl.setVisibility(View.GONE);
                binding.askRl.setVisibility(View.VISIBLE);

                break;
            case 3:
                text = "活动中";
                binding.signUpRl.setVisibility(View.GONE);
                binding.askRl.setVisibility(View.VISIBLE);

                break;
            case 4:
                text = "活动结束";
                binding.signUpRl.setVisibility(View.GONE);
                binding.askRl.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

        binding.statusTv.setText(text);

        binding.activityStatusTv.setText(text);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Rebuilds the test-drive tag flow from scratch. Cars with an empty title are skipped, and
     * each tag opens TopicCommonDetailActivity with the car's id.
     */
    private void showTestDriveTags(List<CarBeanPlus> data) {
        binding.testDriveFlow.removeAllViews();
        for (int i = 0, size = data.size(); i < size; i++) {
            final CarBeanPlus carBean = data.get(i);
            if (!TextUtils.isEmpty(carBean.title)) {
                // Inflating against testDriveParent without attaching gives the tag that parent's
                // layout params. It is then added to the flow layout.
                View convertView = LayoutInflater.from(context).inflate(R.layout.common_tag4, binding.testDriveParent, false);
                TextView tagTv = (TextView) convertView.findViewById(R.id.contentTagTv);

                convertView.setBackgroundResource(R.drawable.bg_activity_tag);

                ImageView tag_logo = (ImageView) convertView.findViewById(R.id.tag_logo);
                tag_logo.setImageResource(R.drawable.wyk_btn_grays);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TopicCommonDetailActivity.launch(context,carBean.id);
                    }
                });

                tagTv.setText(carBean.title);

                binding.testDriveFlow.addView(convertView);
            }
        }
    }

    /**
     * Rebuilds the recruit tags as "job num" labels with 8px spacing. For example, job "领队" with
     * num 2 reads "领队 2". Entries with a null or empty job are skipped.
     */
    public void bindSkillTags(FlowLayout tagFlow, List<SkillModel> data) {
        tagFlow.removeAllViews();

        //设置水平间距
        tagFlow.setHorizontalSpacing(8);

        //设置垂直间距
        tagFlow.setVerticalSpacing(8);
        for (int i = 0, size = data.size(); i < size; i++) {
            if ( data.get(i).job == null || TextUtils.isEmpty(data.get(i).job) ){
                continue;
            }

            View convertView = LayoutInflater.from(context).inflate(R.layout.common_tag, null, false);
            TextView tagTv = (TextView) convertView.findViewById(R.id.contentTagTv);
            String text = data.get(i).job + " " + data.get(i).num;

            tagTv.setTextSize(10);
            tagTv.setText(text);
            tagTv.setBackgroundResource(R.drawable.bg_activity_info_skill_tag);
            tagTv.setTextColor(context.getResources().getColor(R.color.style_bg11));

            tagFlow.addView(convertView);
        }

        // The recruit section is hidden when every entry was skipped and no tag was added.
        if ( tagFlow.getChildCount() < 1){
            binding.activityRecruitLayout.setVisibility(View.GONE);
        } else {
            binding.activityRecruitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the topic tags with 15px spacing. Each tag opens the topic page with its title and
     * id.
     */
    public void bindTopicTags(FlowLayout tagFlow, List<CommonModel> data) {
        tagFlow.removeAllViews();

        //设置水平间距
        tagFlow.setHorizontalSpacing(15);

        //设置垂直间距
        tagFlow.setVerticalSpacing(15);
        for (int i = 0, size = data.size(); i < size; i++) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.common_tag4, null, false);
            TextView tagTv = (TextView) convertView.findViewById(R.id.contentTagTv);

            convertView.setBackgroundResource(R.drawable.bg_activity_tag);

            ImageView tag_logo = (ImageView) convertView.findViewById(R.id.tag_logo);
            tag_logo.setImageResource(R.drawable.icon_topic_hint);

            // The values are copied into final locals so that each click listener keeps its own
            // tag's data rather than the loop variable.
            final String title = data.get(i).title;
            final String type = data.get(i).type;
            final int id = data.get(i).id;

            tagTv.setText(title);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailTopicClick");
                    Map<String, Serializable> data = new HashMap<String, Serializable>();
                    data.put("title", title);
                    data.put("id", id);
                    ToastUtil.startActivityWithParams(context, data, TopicCommonDetailActivity.class);
                }
            });

            tagFlow.addView(convertView);
        }
    }

    /**
     * Central click dispatcher for the views registered in initViews. Most branches read
     * activityInfo, so they expect a model to have been loaded.
     */
    @Override
    public void onClick(View view) {
        // A shared parameter map. Some branches reassign it before use, and the user-page branch
        // writes into this initial one.
        Map<String, Serializable> data = new HashMap<String, Serializable>();
        switch (view.getId()) {
            case R.id.activity_cash_more:
                CouponOnlineActivity.startWithLocation(context,activityInfo.hold_latitude,activityInfo.hold_longitude,activityInfo.hold);
                break;
            case R.id.activity_companyRl:
            case R.id.activity_info_host_rl:
            case R.id.companyRl:
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailOrganizerClick");
                // The organizer shop opens only for a positive org_id. The analytics event is
                // still tracked either way.
                if ( activityInfo.org_id > 0)
                    GotoModuleUtils.openShop(context,activityInfo.org_id);
                break;
            case R.id.activity_host_more:
                // Searches by the sponsor's name when sponsor_info exists, and otherwise by the
                // plain sponsor text.
                if (activityInfo != null && activityInfo.sponsor_info != null) {
                    EventHomeSearchActivity.startActivityWithData(context,activityInfo.sponsor_info.name);
                } else {
                    EventHomeSearchActivity.startActivityWithData(context,activityInfo.sponsor);
                }
                break;
            case R.id.activity_recommend_more:
                ActivityFilterActivity.startWithCalendarOpen(context,false);
                break;
            case R.id.activity_space_more:
            case R.id.space_mapview_gotoTv:
                RimMapActivity.startWithLocation(context,activityInfo.hold_latitude,activityInfo.hold_longitude,activityInfo.hold);
                break;
            case R.id.activity_space_nav:
                // Opening navigation can throw URISyntaxException. The exception is only printed,
                // and the tap then does nothing.
                try {
                    ImageUrlUtil.openNavigation(getActivity(),activityInfo.hold_latitude,activityInfo.hold_longitude);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.activity_wonderful_big:
                // The same source-id rule as the share list, except that with no usable source id
                // it passes 0 instead of a feed id.
                if (firstShareItem != null) {
                    ActivityInfoL6Attache attache = firstShareItem.media.attache;
                    if (attache != null) {
                        int sourceId = 0;
                        if (attache.source_id == 0) {
                            if (attache.source_info != null) {
                                sourceId = attache.source_info.source_id;
                            }
                        } else {
                            sourceId = attache.source_id;
                        }
                        GotoModuleUtils.openGeneralModule(context, attache.source_model, sourceId);
                    }
                }
                break;
            case R.id.addressTv2:
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailAdressClick");
                // The location preview opens only when both coordinates are valid text. An empty
                // string is passed for the first label and the local address for the second.
                if ( TextUtil.isValidText(activityInfo.hold_latitude)
                        && TextUtil.isValidText(activityInfo.hold_longitude)) {
                    data = new HashMap<>();
                    data.put("lat", activityInfo.hold_latitude);
                    data.put("lng", activityInfo.hold_longitude);
                    data.put("data", "");
                    data.put("data2", activityInfo.local_address);
                    ToastUtil.startActivityWithParams(context, data, LocationPreviewActivity.class);
                }

                break;
            // The question button and the comment area both open the full comment list for this
            // thread, passing the owner id so that list can recognise the publisher.
            case R.id.askRl :
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailCommentClick");
                data = new HashMap<String,Serializable>();
                data.put("title","thread");
                data.put("id",threadId);
                data.put("thread_owner_id",activityInfo.user_info.id);
                ToastUtil.startActivityWithParams(context,data,CommentMoreActivity.class);
                break;
            case R.id.commentLayout :
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailCommentListClick");
                data = new HashMap<String,Serializable>();
                data.put("title","thread");
                data.put("id",threadId);
                data.put("thread_owner_id",activityInfo.user_info.id);
                ToastUtil.startActivityWithParams(context,data,CommentMoreActivity.class);
                break;
            case R.id.create_title_l1 :
            case R.id.imgLayout :
                if ( activityInfo != null ) {
                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailTopToUserInfoClick");

                    data.put("id", activityInfo.user_info.id);
                    ToastUtil.startActivityWithParams(context, data, UserPageActivity.class);
                }

                break;
            case R.id.joinLl:
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplyListClick");
                // Applicant list access needs a loaded model with a scene, and then a verified
                // user. Unverified users get no response from this branch.
                if (activityInfo == null || activityInfo.scene == null) {
                    return;
                }

                if ( UserUtil.isVerified(context)) {
                    ApplyListActivity.start(context,""+activityId,activityInfo.scene_id+"");
                }
                break;
            case R.id.likeIv :
                if (!UserUtil.isLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailLikeClick");
                // 点赞 + 加动画
                if (UserUtil.isVerified(context)) {
                    // Position -1 and userType 0 mark this as the main activity's like, which
                    // handlePraise treats separately from the list rows.
                    praisePresenter.executePraise(threadId + "", "thread", UserUtil.getToken(context),-1,0);
                }
                break;
            case R.id.more_wonderful_share:
                if ( activityInfo != null) {
                    TopicCommonDetailActivity.launch(context, activityInfo.topic_id);
                }
                break;
            case R.id.nearby_activity_more:
                if (activityInfo != null) {
                    EventHomeSearchActivity.startActivityWithData(context,activityInfo.hold);
                }
                break;
            case R.id.nearby_road_book_more:
                RoadBookSearchActivity.initScreenSize(context);
                break;
            case R.id.privacyLayout: {
                if (activityInfo == null) {
                    return;
                }

                // The friends list opens only for privacy types 2 and 3, which are the ones with a
                // list of named friends.
                if (activityInfo.visible != 2 && activityInfo.visible != 3) {
                    return;
                }

                Intent intent = new Intent();
                // The raw cast lets visible_friends go into putParcelableArrayListExtra. The
                // list's elements must be Parcelable for the intent to carry them.
                intent.putParcelableArrayListExtra("friends_data", (ArrayList) activityInfo.visible_friends);
                intent.putExtra("privacy_type", activityInfo.visible);
                intent.setClass(context, FriendsVisibleListActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.publishLl:
                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailCreaterInfoClick");
                data = new HashMap<String, Serializable>();
                data.put("id", activityInfo.user_info.id);
                ToastUtil.startActivityWithParams(context, data, UserPageActivity.class);
                break;
            case R.id.shareIv:
                if (!UserUtil.isLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailShareClick");
                // Forwarding is allowed only for visibility 1. Other visibility values make the
                // share icon do nothing after the login check.
                if ( activityInfo.visible == 1) {
                    DynamicForwardEssayActivity.start(context,activityInfo.id,"activity");
                }
                break;
            case R.id.signUpRl:
                if (!UserUtil.isLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                // The action is chosen from the button text set by bindActivityStatus. The sign-up
                // label triggers a server check before the popup appears, and the cancel label
                // sends the model's apply_id.
                String text = binding.signUpTv.getText().toString();
                if ( text.equals("我要报名")){
                    checkApplyAndSignUp();
                } else if ( text.equals("取消报名")){
                    AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplyOrCancelClick");
                    cancelSelfDrivePresenter.cancelActivityApply(UserUtil.getToken(context),activityInfo.apply_id+"");
                } else if ( text.equals("报名待审核")){

                }
                break;
            case R.id.typeTv:
                if (activityInfo != null) {
                    ActivityFilterActivity.startWithIdAndCalendar(context,activityInfo.scene_id,false);
                }
                break;
            default:
                break;
        }
    }

    /** 检查是否可以报名，可以则弹出报名窗口 */
    private void checkApplyAndSignUp() {
        // Asks the server whether the user may sign up, with the token, the activity id and the
        // model id when loaded. A code of 0 opens the popup, the code 63736 opens the
        // authentication prompt, and any other code shows the server message.
        showLoadingDialog2();

        Map<String,String> params = new HashMap<>();
        params.put("token",UserUtil.getToken(context));
        params.put("id",""+activityId);
        if ( activityInfo != null) {
            params.put("model_id", ""+activityInfo.model_id);
        }

        ServiceFactory.getApiService().checkIsApply(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is registered with the fragment's disposable tracking,
                        // so the base class can dispose it when it clears its disposables.
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        dismissLoadingDialog2();
                        if ( baseResponse.code == 0 ){
                            AnalyticsEvents.trackEvent(context, "TGF_ActivityDetailApplyOrCancelClick");
                            // Signs up for this activity itself. Organizer -1 and source -1 select
                            // the self-signup checks in the popup, and the option is the scene_id,
                            // or -1 when no scene is known. An option of -1 makes the popup's
                            // confirm do nothing.
                            showSignUpPopup(-1,""+activityId,activityInfo != null && activityInfo.scene != null? activityInfo.scene_id : -1,-1);
                        } else if ( baseResponse.code == 63736 ) {
                            showAuthDialog(baseResponse.msg);
                        } else {
                            ToastUtil.showToast(context,baseResponse.msg);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }
                });
    }

    /**
     * Builds a two-button prompt titled with the server message. The confirm button opens
     * car-owner authentication, and the other button closes any open swipe menus.
     */
    private void showAuthDialog(String msg) {
        authDialog = MsgTwoButtonDialog.newBuilder().setTitle(msg)
                .setSaveText("我是车主，我要认证")
                .setNoSaveText("知道了")
                .setCancelable(true).setCancelable(true).setListener(new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        LoveCarAuthenticationActivity.start(context,0);
                    }

                    @Override
                    public void onLoadMore() {
                        SwipeMenuManager.getInstance().closeAll();
                    }
                }).build(context);
        authDialog.show();
    }

    /** 显示点赞列表 */
    private void showLikeList(LikeListModel data) {
        // Puts the like total from pagination into the like tab label. Creating the like fragment
        // only once keeps later reloads to a setData call.
        binding.likeRb.setText("点赞 (" + data.pagination.count + ")");
        if (dianzanFrag == null) {
            dianzanFrag = new DianzanFrag(data.list);
        } else {
            dianzanFrag.setData(data.list);
        }
    }

    /**
     * Rebuilds the comment tab. Comments are counted with countAll, and the badge is shown only
     * when count is positive. For example, count 0 hides the badge even if countAll is non-zero.
     */
    private void showCommentList(CommentModel data) {
        binding.commentRb.setText("评论 (" + data.countAll + ")");
        if ( data.count > 0){
            binding.commentCountTv.setVisibility(View.VISIBLE);
            binding.commentCountTv.setText(data.countAll + "" );
        } else {
            binding.commentCountTv.setVisibility(View.GONE);
        }
        // Checking the comment radio runs onCheckedChanged, which swaps in the old commentFrag, if
        // any, before the new one below replaces it.
        binding.commentRb.setChecked(true);
        // The thread owner id is passed only when a model exists, otherwise 0.
        commentFrag = new CommentFrag(data, threadId, "thread",activityInfo != null && activityInfo != null ? activityInfo.user_info.id : 0);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, commentFrag);
        // commitAllowingStateLoss lets this run when results arrive after the state has been
        // saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Switches the frame between the comment and like fragments. It does nothing until the chosen
     * fragment has been created by its first load. These swaps use commit, which throws if state
     * has already been saved.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.commentRb://评论
                binding.commentRb.setChecked(true);
                if (commentFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout, commentFrag);
                    fragmentTransaction.commit();
                }
                break;

            case R.id.likeRb://点赞
                binding.likeRb.setChecked(true);
                if (dianzanFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout, dianzanFrag);
                    fragmentTransaction.commit();
                }
                break;
        }

    }

    /**
     * Requests the detail for activityId. The answer comes back through getActivityInfoSuccess or
     * getActivityInfoFail.
     */
    public void refreshActivityInfo() {
        activityPresenter.getActivityInfo(UserUtil.getToken(context), activityId+"");
    }

    /** 根据活动状态和是否为发起人生成分享菜单项 */
    private void initShareItems(int status,int isFavourite,int isOwner) {
        // Rebuilds the share menu labels. A copy-link entry is added for other people's
        // activities. Home, messages and scan are always there. The owner gets cancel unless the
        // status is 0, 3 or 4, and edit only at status 1. Non-owners get report. For example, an
        // owner at status 2 gets cancel but not edit. isFavourite is not read.
        shareItems.clear();
        // The copy-link check compares ids as strings, while isOwner compares them as ints.
        if ( activityInfo != null && activityInfo.user_info!= null && !TextUtils.equals(""+activityInfo.user_info.id, UserUtil.getUserIdString(getContext()))){
            shareItems.add("复制链接");
        }

        shareItems.add("首页");
        shareItems.add("消息");

        if (isOwner == 1) {
            if ( status != 3 && status != 4 && status != 0 ) {
                shareItems.add("取消活动");
            }

            if ( status != 2 && status != 3 && status != 4 && status != 0) {
                shareItems.add("编辑");
            }
        } else {
            shareItems.add("举报");
        }

        shareItems.add("扫一扫");
    }

    private void showShareDialog() {
        if (activityInfo == null) {
            ToastUtil.showToast(context, "数据正在加载中...");
            return;
        }
        String title = activityInfo.title;
        // The intro is stripped of HTML and cut to 15 characters with "..." appended. For example,
        // a 20-character intro becomes its first 15 characters plus "...", while a 10-character
        // one stays whole.
        String description = Html.fromHtml(activityInfo.intro).toString();
        description = description.substring(0,Math.min(description.length(),15)) + (description.length() > 15 ? "..." : "");

        String imageUrl = ImageUrlUtil.sizedUrl(activityInfo.cover, 144, 144);

        String[] itemsName = new String[shareItems.size()];
        shareItems.toArray(itemsName);

        // Visibility 1 picks the board layout that includes forwarding, and other values pick the
        // plain one.
        String[] boardTypes = getResources().getStringArray(activityInfo.visible == 1 ?
                R.array.open_share_type_dynamic : R.array.open_share_type
                );

        // The share board gets the menu labels, the page URL, the title, the description and a
        // 144px cover. The trailing actions handle forwarding and each menu operation.
        ShareFactory.createShare(CommonBoardShare2.class).setItems(itemsName).setBoardTypes(boardTypes).share(getActivity()
                , getShareUrl(), title, description, imageUrl, new Object[]{
                        new CommonBoardShare2.BoardAction(){
                            @Override
                            public void run() {
                                if( activityInfo.visible == 1) {
                                    DynamicForwardEssayActivity.start(context, activityInfo.id, "activity");
                                }
                            }
                        }
                ,new NoOpActionListener(){
            @Override
            public void edit() {
                // Editing reopens the release screen with threadId and the model's status.
                ReleaseActEventActivity.launch(context,threadId+"",activityInfo.status,null);
            }

            @Override
            public void sendToFriends() {
                // Sends an IM record for this activity, with the share URL, link type "activity"
                // and activityId.
                new ImRecordSender()
                        .setIgnoredParam(getShareUrl())
                        .setDetailLinkType("activity")
                        .setDetailIdInt(activityId)
                        .start(context);
            }

            @Override
            public void report() {
                  showReport();
            }

            @Override
            public void collect() {
                updateFavorite("收藏");
            }


            @Override
            public void uncollect() {
                updateFavorite("取消收藏");
            }

            @Override
            public void cancelActivity() {
                // Confirmation dialog for cancelling the activity. The image and the first option
                // only dismiss it. The second option asks the server to cancel threadId, and
                // foundListView then finishes the host on success.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.activity_drivapply_dialog,null);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                TextView conTentTv = (TextView) view.findViewById(R.id.contentTv);
                conTentTv.setText("确定取消活动吗？");
                ImageView exitIv = (ImageView) view.findViewById(R.id.img);
                TextView exit1Tv = (TextView) view.findViewById(R.id.appltlist_item_enddiary);
                TextView exit2Tv = (TextView) view.findViewById(R.id.appltlist_item_endgroup);
                exitIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                exit1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                exit2Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        foundListPresenter.getNewActivityCancel(UserUtil.getToken(context), threadId+"");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The 300dp square size is applied through the window after show() has run.
                dialog.getWindow().setLayout(BitmapUtils.dip2px(context, 300),
                        BitmapUtils.dip2px(context, 300));
            }
        }});
    }

    /**
     * Asks whether this user has already reported the activity. The answer reaches
     * topicOperatorView.handleReport, which then opens the report form or shows a toast.
     */
    private void showReport() {
        Map<String,String> data = new HashMap<String,String>();
        data.put("resource_id", activityInfo.id+"");
        data.put("resource_type","activity");
        data.put("vehicle_type", "car");
        data.put("token", UserUtil.getToken(context));
        topicOperatorPresenter.isExistReport(data);
    }

    /**
     * Sends the same activity fields for both actions, and the image path is added only when
     * collecting. Any action label other than the two handled ones is ignored.
     */
    private void updateFavorite(String targetAction) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("model", "activity");
        map.put("source_id", activityInfo.id + "");
        map.put("title", activityInfo.title);
        map.put("type", "car");
        map.put("token", UserUtil.getToken(context));
        if (targetAction.equals("收藏")) {
            map.put("img_path", activityInfo.cover);
            favorPresenter.addFavoriteData(map);
        } else if (targetAction.equals("取消收藏")) {
            favorPresenter.cancelFavoriteData(map);
        }
    }

    /** 弹出报名窗口，确认后提交报名 */
    private void showSignUpPopup(int organizerId, String tag, int option, final int source) {
        // The tag, option, source and organizer are stored in fields so the confirm callback reads
        // the values of the latest call. Note that source inside the callback is the one captured
        // when the popup was first built.
        signUpTag = tag;
        signUpOption = option;
        signUpSource = source;
        this.organizerId = organizerId;
        if (sharePopup == null) {
            sharePopup = new SignUpPopupWindow(context, new SignUpPopupWindow.Callback() {
                @Override
                public void onConfirm(String remark, String name) {
                    // Blocks signing up for one's own activity. For a self signup this compares
                    // the publisher with user_id, and for other sources it compares the current
                    // user with the stored organizerId.
                    if (source == -1) {
                        if (activityInfo != null && activityInfo.user_info.id == activityInfo.user_id) {
                            ToastUtil.showToast(getActivity(),"不能报名自己发起的活动!");
                            return;
                        }
                    } else {
                        if ( UserUtil.getUserId(context) == ActivityDetailFragment.this.organizerId ) {
                            ToastUtil.showToast(getActivity(),"不能报名自己发起的活动!");
                            return;
                        }
                    }

                    // An option of -1 means no scene was known, so confirming sends nothing.
                    if (signUpOption == -1) {
                        return;
                    }

                    // Submits the signup with the token, tag, option, name, current location,
                    // remark, a forward id and the source. The result reaches signUpView.
                    signUpSelfDrivePresenter.signUpNew(UserUtil.getToken(context), signUpTag, signUpOption + "", name,
                            app2.getLocationData(), remark,getAwardForwardActId2(), signUpSource);
                }

                @Override
                public void onCancel() {
                }
            });
            // Dismissing the popup also clears any toast still showing.
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.dismissToast(context);
                }
            });
        }
        sharePopup.showAtBottom(detailActivity);
    }

    /**
     * Signup outcomes. Position -1 means this activity, which is reloaded. Any other position
     * marks that recommended row as signed in. The error code 63736 shows the authentication
     * prompt, and other failures show the message.
     */
    private SignUpSelfDriveView signUpView = new SignUpSelfDriveView() {

        @Override
        public void signUpSuccess(int position) {
            if ( position == -1) {
                ToastUtil.showToast(context,"报名成功");
                refreshActivityInfo();
            } else {
                ToastUtil.showToast(context,"报名成功");
                recommendAdapter.getItems2().get(position).isSignIn = true;
                recommendAdapter.notifyItemChanged(position);
            }
        }

        @Override
        public void signUpFail(ResponseMessage<Object> mag) {
            if ( mag.statusCode == 63736) {
                showAuthDialog(mag.statusMessage);
            } else {
                ToastUtil.showToast(context, mag.statusMessage);
            }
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

    /**
     * Cancel-signup outcomes. Success reloads the screen so the button returns to the sign-up
     * state, and failure shows the server message.
     */
    private CancelSelfDriveView cancelSelfDriveView = new CancelSelfDriveView() {

        @Override
        public void cancelSuccess() {
            ToastUtil.showToast(context,"取消报名成功");
            refreshActivityInfo();
        }

        @Override
        public void cancelFail(ResponseMessage<Object> mag) {
            ToastUtil.showToast(context,mag.statusMessage);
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

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class tears the fragment down.
        destroyWebView(binding.webView);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Ends the map view's lifecycle, matching the onCreate call made when the view was
        // inflated.
        mapView.onDestroy();

        // Each presenter is detached if it was created, so late network results are not delivered
        // to this fragment after its view is gone.
        if (likeListPresenter != null) {
            likeListPresenter.detachView();
        }

        if (commentPresenter != null) {
            commentPresenter.detachView();
        }

        if (praisePresenter != null) {
            praisePresenter.detachView();
        }

        if ( activityPresenter != null){
            activityPresenter.detachView();
        }

        if ( foundListPresenter != null) {
            foundListPresenter.detachView();
        }

        if ( cancelSelfDrivePresenter != null){
            cancelSelfDrivePresenter.detachView();
        }

        if ( topicOperatorPresenter != null){
            topicOperatorPresenter.detachView();
        }

        if ( favorPresenter != null){
            favorPresenter.detachView();
        }

        if ( signUpSelfDrivePresenter != null){
            signUpSelfDrivePresenter.detachView();
        }
    }

    /**
     * Receives the scroll codes 2, 3 and 4 from the scroll listener in initViews.
     */
    public interface ScrollStateListener {
        void onScrollStateChanged(int newState);
    }

    /**
     * Receives the publisher's user id as a string, from the attention button click.
     */
    public interface FollowListener {
        void onFollow(String Uid);
        void onUnfollow(String Uid);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloads the detail on every resume, so returning from signup, edit or report screens
        // shows fresh data.
        refreshActivityInfo();

        resumeWebView(binding.webView);

    }

    /**
     * Sets the hook called with each loaded model. It has no effect on a model that was already
     * delivered.
     */
    public void setDetailCallback(ValueConsumer<ActivityInfoModel> detailCallback){
        this.detailCallback = detailCallback;
    }

    @Override
    public void onDetach() {

        // Detaches the info presenter before the fragment leaves its host.
        if ( activityPresenter != null ){
            activityPresenter.detachView();
        }
        super.onDetach();
    }

    /**
     * Shows the privacy label and icon for the publisher. Types 2 and 3 list up to two friend
     * nicknames, joined with "、". Other types use the label from privacyTypes.
     */
    private void bindVisibleFriends(ActivityInfoModel data) {
        // The type is visible minus one, and indexes both privacyTypes and privacyIcons. For
        // example, visible 3 gives type 2, which takes the friend-name branch and the third icon.
        int type = data.visible - 1;
        List<User> userList = data.visible_friends;

        String privacyType = "";
        if ( type == 1 || type == 2) {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            for(User item : userList) {
                // Only the first two friends are used. For example, three friends give "A、B...".
                // Exactly two friends also reach i == 2, so they get the "..." as well.
                if ( i == 2) {
                    break;
                }

                builder.append(item.nickname);
                builder.append("、");
                i ++;
            }

            privacyType = builder.toString();
            if ( privacyType.length() > 0) {
                // Drops the trailing separator left by the loop.
                privacyType = privacyType.substring(0, privacyType.length() - 1);
            }

            if ( i == 2) {
                privacyType += "...";
            }
        } else {
            // Types 0 and 3 use the array label. A visible value outside 1 to 4 would give an
            // index outside both arrays.
            privacyType = privacyTypes[type];
        }

        binding.privacyTv.setText(privacyType);
        // Draws the icon for this type at the left of the privacy text.
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[type], binding.privacyTv);
    }

    /**
     * Pauses the map and the web view after the base class pause, in step with onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        pauseWebView(binding.webView);
    }

    /**
     * 保存状态时同步保存地图状态，实现地图生命周期管理
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Saves the map view's state into the same bundle that is later passed to mapView.onCreate
        // on re-creation.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
