/*
 * Shows one activity's detail page in a three-page ViewPager (detail, filtered list, filter root),
 * with a filtered list whose kind is picked by three radio buttons. Each kind, "cycle", "play" or
 * "roadbook", keeps its own filter flags, selected tag lists and JSON tags string. A filter dialog
 * or screen reports back through onIntentAction, which parses the result into that kind's state
 * and reloads the list with getFilterParams. Follow and unfollow requests from the title bar or
 * the detail fragment go through ApplyListPresenter, and the relation it returns updates both
 * follow controls.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.BaseFragmentAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.friend.carplay.activity.ActivityDetailFragment;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterFragment;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterRootFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveFilterActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ActivityInfoModel;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.ApplyListBean;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.ActivityListPresenter;
import com.melvitra.kcwc.mvp.presenter.ApplyListPresenter;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Radio changes pick the list kind, IntentCallback receives filter results, BuilderProvider hands
 * out the filter root fragment's builder, and ApplyView receives follow and list results from the
 * presenter.
 */
public class SelfDriveDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IntentCallback, ActivityFilterFragment.BuilderProvider, ApplyView {
    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private SelfDriveDetailFragment selfDriveDetailFragment;
    private ActivityDetailFragment activityDetailFragment;
    private ActivityFilterRootFragment activityFilterRootFragment;
    private LinearLayout titleContainer;
    private RelativeLayout imageLayout,titleLayout;
    private SimpleDraweeView avatarView,vipView;
    private TextView titleText,attentionText;
    private LinearLayout titleRow;
    private FunctionView functionButton;
    private RelativeLayout filterTagLayout;
    private RadioGroup filterTagGroup;
    private RadioButton selfDriveRadio, testDriveRadio, roadBookRadio;
    private ImageView backImage,filterImage;
    /**
     * Id of the activity shown, read from the "id" extra, or -1 when the extra is missing; it
     * feeds the detail fragment and the share URL.
     */
    private int activityId;
    /**
     * Last info given to showActivityInfo. It stays null until the detail fragment reports, which
     * is why the scroll-state handler checks it before use.
     */
    private ActivityInfoModel activityInfo;
    /**
     * Pages in ViewPager order: 0 detail, 1 list, 2 filter root. Cleared at the start of
     * setUpViews so a rebuild from onNewIntent does not add a second set.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Selects whose state getFilterParams, showFilterPage and loadFilterResult use; only "cycle",
     * "play" and "roadbook" are handled. Starting as "cycle" means the list's first arguments are
     * the cycle parameters.
     */
    private String currentFilterType = "cycle";    //filter type

    /**
     * Cycle state: the two tag lists returned by the self-drive dialog, their concatenation used
     * for grouping, two flags (0 until a result arrives, -1 when a result lacks them) and the JSON
     * tags string sent to the list.
     */
    private ArrayList<CommonModel> cycleData = new ArrayList<>();
    private ArrayList<CommonModel> cycleData2 = new ArrayList<>();
    private ArrayList<CommonModel> cycleAllData = new ArrayList<>();
    private int cycleIsDigest,cycleIsNearby;
    private String cycleTags;

    /**
     * Play state. Only playDataList, the two flags and playTags are filled from results;
     * playDataList is also what the play filter screen receives back under "data2".
     */
    private ArrayList<CommonModel> playData = new ArrayList<>();
    private ArrayList<CommonModel> playData2 = new ArrayList<>();
    private ArrayList<CommonModel> playDataList = new ArrayList<>();
    private int playIsDigest,playIsNearby;
    private String playTags;

    /**
     * Road-book state. roadBookData3 holds typed tag models that are grouped separately from the
     * two CommonModel lists when tags are built.
     */
    private ArrayList<CommonModel> roadBookData = new ArrayList<>();
    private ArrayList<CommonModel> roadBookData2 = new ArrayList<>();
    private ArrayList<ActivityTagModel> roadBookData3 = new ArrayList<>();
    private ArrayList<CommonModel> roadBookAllData = new ArrayList<>();
    private int roadBookIsDigest,roadBookIsNearby;
    private String roadBookTags;
    /**
     * Sends follow, unfollow and relation requests; attached to this activity in setUpViews.
     */
    private ApplyListPresenter applyListPresenter;
    private KPlayCarApp app;
    /**
     * List page at index 1; every radio change and every filter result reloads it through
     * loadData.
     */
    private CarPlayPlusFragment carPlayPlusFragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a Context that is not an Activity.
     */
    public static void startWithId(Context context, int id) {
        Intent intent = new Intent(context, SelfDriveDetailActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Integer.parseInt throws NumberFormatException when id is null or not a decimal integer,
     * before any intent is started.
     */
    public static void startWithIdString(Context context, String id) {
        Intent intent = new Intent(context, SelfDriveDetailActivity.class);
        intent.putExtra("id", Integer.parseInt(id));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so activityId already holds the intent's value, or -1, when
        // base-class setup runs.
        activityId = getIntent().getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_drive_detail);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        activityId = intent.getIntExtra("id", -1);
        setUpViews();
    }

    /**
     * Finds views, wires listeners, builds the three pages and their adapter, and leaves the
     * header in the page-0 layout. It also runs from onNewIntent, so each run creates new
     * fragments and a new presenter.
     */
    @Override
    protected void setUpViews() {
        fragments.clear();
        // A new instance is made on each run, and the parameter builders read longitude and
        // latitude from it.
        app = new KPlayCarApp();
        titleContainer = (LinearLayout) findViewById(R.id.titleLl);

        imageLayout = (RelativeLayout) findViewById(R.id.imgLayout);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatarSdv);
        vipView = (SimpleDraweeView) findViewById(R.id.vipSdv);
        titleText = (TextView) findViewById(R.id.titleTv);
        attentionText = (TextView) findViewById(R.id.attentionTv);
        titleRow = (LinearLayout) findViewById(R.id.titleRl);
        functionButton = (FunctionView) findViewById(R.id.title_function_btn);

        filterTagLayout=(RelativeLayout)findViewById(R.id.filterTagRl);
        filterTagGroup = (RadioGroup) findViewById(R.id.filterTagRG);
        selfDriveRadio = (RadioButton) findViewById(R.id.selfDriveRb);
        testDriveRadio = (RadioButton) findViewById(R.id.testDriveRb);
        roadBookRadio = (RadioButton) findViewById(R.id.roadBookRb);
        backImage = (ImageView) findViewById(R.id.backIv);
        filterImage = (ImageView) findViewById(R.id.filterIv);
        // Radio changes go to onCheckedChanged, which switches the list kind and reloads it.
        filterTagGroup.setOnCheckedChangeListener(this);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPage();
            }
        });
        functionButton.removeAllViews();
        functionButton.setImageResource(R.drawable.icon_more);
        functionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        indicator = (CaterpillarIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        applyListPresenter = new ApplyListPresenter();
        // Attached here so follow, relation and error results come back to this activity's
        // ApplyView methods.
        applyListPresenter.attachView(this);
        activityDetailFragment = ActivityDetailFragment.newInstance(activityId);
        // The detail fragment reports loaded info here, and showActivityInfo fills the title bar
        // from it.
        activityDetailFragment.setDetailCallback(new ValueConsumer<ActivityInfoModel>() {
            @Override
            public void accept(ActivityInfoModel command) {
                showActivityInfo(command);
            }
        });
        // Follow actions inside the detail fragment use the same presenter calls as the title-bar
        // label, so their results return through the same ApplyView callbacks.
        activityDetailFragment.setFollowListener(new ActivityDetailFragment.FollowListener() {
            @Override
            public void onFollow(String followId) {
                applyListPresenter.getFollow(UserUtil.getToken(mContext),followId,1);
            }

            @Override
            public void onUnfollow(String followId) {
                applyListPresenter.getCancel(UserUtil.getToken(mContext),followId,1);
            }
        });
        activityDetailFragment.setScrollStateListener(new ActivityDetailFragment.ScrollStateListener() {
            @Override
            public void onScrollStateChanged(int state) {

                // State 1 moves to the list page and checks the road-book radio; check fires
                // onCheckedChanged, which sets "roadbook" and reloads the list. States 2 and 3
                // hide the title row, follow label and indicator, and 4 shows them again. Other
                // values do nothing.
                switch (state) {
                    case 1:
                        viewPager.setCurrentItem(1);
                        filterTagGroup.check(R.id.roadBookRb);

                        break;
                    case 2:
                        titleRow.setVisibility(View.INVISIBLE);
                        attentionText.setVisibility(View.INVISIBLE);
                        indicator.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        titleRow.setVisibility(View.INVISIBLE);
                        attentionText.setVisibility(View.INVISIBLE);
                        indicator.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        titleRow.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.VISIBLE);
                        // The follow label stays hidden when user_info's id equals user_id, as in
                        // showActivityInfo. The null checks cover a state-4 event that arrives
                        // before info has loaded.
                        if (activityInfo!=null&& activityInfo.user_info!=null && activityInfo.user_info.id==activityInfo.user_id)
                            attentionText.setVisibility(View.GONE);//隐藏本人关注
                        else
                            attentionText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Hidden until scroll state 4 reveals it.
        titleRow.setVisibility(View.INVISIBLE);
        fragments.add(activityDetailFragment);
        // The list page that the 自驾 / 试驾 / 路书 radios and the filters load, as in TestDriveDetailActivity.
        carPlayPlusFragment = new CarPlayPlusFragment();
        Bundle listArgs = new Bundle();
        // Built from currentFilterType at this moment, which is "cycle" on the first run; the cast
        // holds because each parameter builder returns a HashMap.
        listArgs.putSerializable("data", (Serializable) getFilterParams());
        listArgs.putString("type", currentFilterType);
        carPlayPlusFragment.setArguments(listArgs);
        fragments.add(carPlayPlusFragment);
        // Page 2. getBuilder later reads its builder, so it must exist before that call.
        activityFilterRootFragment = ActivityFilterRootFragment.newInstanceWithCalendar(false);
        fragments.add(activityFilterRootFragment);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicator.setTextColorSelected(getResources().getColor(R.color.colorPrimary));
            }
        });

        // Only pages 0 and 1 change the header: page 0 shows the user title bar, and page 1 swaps
        // it for the radio row with the filter icon. Selecting page 2 leaves whichever header was
        // last shown.
        indicator.bindViewPager(0, null, viewPager, new CaterpillarIndicator.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int index) {
                if (index == 0) {
                    indicator.setVisibility(View.INVISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    filterTagLayout.setVisibility(View.GONE);
                    titleContainer.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    titleContainer.setVisibility(View.GONE);
                    indicator.setVisibility(View.INVISIBLE);
                    titleLayout.setVisibility(View.GONE);
                    filterTagLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Initial header matches the page-0 branch of the page listener. The follow label stays
        // hidden until showActivityInfo decides on it.
        attentionText.setVisibility(View.GONE);
        indicator.setVisibility(View.INVISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        filterTagLayout.setVisibility(View.GONE);
        titleContainer.setVisibility(View.VISIBLE);
        functionButton.setVisibility(View.VISIBLE);
    }

    /**
     * jump to filter page
     */
    public void showFilterPage() {
        Log.e("TAG", "jumpFilterPage: " + currentFilterType);
        // Road-book and cycle filters open as dialogs with this activity as their callback; the
        // numbers serve only as request codes, because no target fragment is set. The play filter
        // starts TestDriveFilterActivity with its last parsed list under "data2". Any other type
        // opens nothing.
        if (currentFilterType.equals("roadbook")) {

            RoadBookFilterDialogFragment dialogFragment = new RoadBookFilterDialogFragment();
            dialogFragment.setArguments(buildRoadBookArgs());
            dialogFragment.setTargetFragment(null, 3507);
            dialogFragment.setResultCallback(this);
            dialogFragment.show(getSupportFragmentManager(), RoadBookFilterDialogFragment.class.getSimpleName());
        } else if (currentFilterType.equals("cycle")) {
            SelfDriveFilterDialogFragment dialogFragment = new SelfDriveFilterDialogFragment();
            dialogFragment.setArguments(buildCycleArgs());
            dialogFragment.setTargetFragment(null, 3505);
            dialogFragment.setCallback(this);
            dialogFragment.show(getSupportFragmentManager(), SelfDriveFilterDialogFragment.class.getSimpleName());
        } else if (currentFilterType.equals("play")) {
            Map<String, Serializable> args = new HashMap<>();
            args.put("data2", playDataList);
            args.put("is_best_self_drive", playIsDigest);
            args.put("is_nearby_self_drive", playIsNearby);
            ToastUtil.startActivity(this, args, TestDriveFilterActivity.class);
        }
    }

    /**
     * 设置活动信息
     */
    private void showActivityInfo(final ActivityInfoModel info) {
        // Null info is ignored, so the header keeps its previous content.
        if (info == null) {
            return;
        }
        // Kept for the scroll-state handler's own-post check.
        activityInfo = info;
        imageLayout.setVisibility(View.VISIBLE);
        functionButton.setVisibility(View.VISIBLE);
        // No follow label when user_info's id equals user_id. Otherwise is_follow 0 keeps the
        // layout's text with the unfollowed background, 1 sets the followed look, and other values
        // leave the label as it is.
        if (info.user_info.id==info.user_id)
            attentionText.setVisibility(View.GONE);//隐藏本人关注
        else {
            if (info.is_follow==0)
                attentionText.setBackgroundResource(R.drawable.shape_bg59);
            else if (info.is_follow==1){
                attentionText.setBackgroundResource(R.drawable.shape_bg78);
                attentionText.setText("已关注");
            }

            attentionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to LoginActivity. Otherwise the current label text
                    // picks the action: "+关注" follows, "已关注" unfollows, any other text does
                    // nothing. The label must therefore be kept in step by
                    // dataFollowRelationSucceed.
                    if (UserUtil.isLogin(mContext)) {
                        AnalyticsEvents.onEvent(mContext,"TGF_ActivityDetailFocusOrCancelClick");
                        String text = attentionText.getText().toString();
                        if (text.equals("+关注")) {
                            applyListPresenter.getFollow(UserUtil.getToken(mContext),""+info.user_info.id,1);
                        } else if (text.equals("已关注")){
                            applyListPresenter.getCancel(UserUtil.getToken(mContext),""+info.user_info.id,1);
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }


        titleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent(mContext,"TGF_ActivityDetailTopToUserInfoClick");
                Map<String,Serializable> map=new HashMap<>();
                // Opens the poster's user page with their id under "id".
                map.put("id",info.user_info.id);
                ToastUtil.startActivity(mContext,map, UserPageActivity.class);

            }
        });
        // A stored avatar path is turned into a full URL; an empty one falls back to a default
        // picture chosen by sex.
        if (TextUtil.isNotEmpty(info.user_info.avatar)) {
            avatarView.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(info.user_info.avatar)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(avatarView, info.user_info.sex);
        }

        // vip_type 1, 2 and 3 each pick a badge; any other value hides the badge.
        vipView.setVisibility(View.VISIBLE);
        if (info.user_info.vip_type==1)
            vipView.setImageResource(R.drawable.icon_vip_orange);
        else if (info.user_info.vip_type==2)
            vipView.setImageResource(R.drawable.icon_vip_blue);
        else if (info.user_info.vip_type==3)
            vipView.setImageResource(R.drawable.icon_vip_red);
        else
            vipView.setVisibility(View.GONE);
        titleText.setText(info.user_info.nickname);

    }

    @Override
    protected void titleBarCallback(ImageButton button, FunctionView functionButton, TextView extralButton) {
        // The back button logs the analytics event before closing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent(mContext,"TGF_ActivityDetailBackClick");
                finish();
            }
        });
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public FunctionView getFunctionButton() {
        return functionButton;
    }

    @Override
    public void dataListSucceed(ApplyListBean object) {

    }

    @Override
    public void dataListDefeated(String error) {
        // Presenter errors are only shown as a toast.
        ToastUtil.showToast(this.mContext,error);
    }

    @Override
    public void dataFollowSucceed(int typeId, String followId, String msg) {
        ToastUtil.showToast(this.mContext,msg);
        // After the toast, the relation is requested again, and dataFollowRelationSucceed updates
        // both follow controls from it.
        applyListPresenter.getFollowRelation(UserUtil.getToken(mContext),followId,typeId);
    }

    @Override
    public void dataFollowRelationSucceed(int typeId, String relation) {
        // The detail fragment's button is updated first, then the title-bar label.
        // "mutual_concern" looks like "already_concern", and "myself" gets the unfollowed look;
        // any other relation leaves the label unchanged. The text set here decides what the next
        // tap does.
        if(activityDetailFragment!=null) {
            activityDetailFragment.updateFollowButton(typeId, relation);
        }
        if (relation.equals("not_concern")){
            attentionText.setBackgroundResource(R.drawable.shape_bg59);
            attentionText.setText("+关注");
        }else if (relation.equals("already_concern")){
            attentionText.setBackgroundResource(R.drawable.shape_bg78);
            attentionText.setText("已关注");
        }else if (relation.equals("mutual_concern")){
            attentionText.setBackgroundResource(R.drawable.shape_bg78);
            attentionText.setText("已关注");
        }else if (relation.equals("myself")){
            attentionText.setBackgroundResource(R.drawable.shape_bg59);
            attentionText.setText("+关注");
        }
    }

    @Override
    public void dataCheckSucceed(int typeId, int followId) {

    }


    @Override
    public void setLoadingIndicator(boolean show) {

        // Delegates to the base class's loading indicator.
        showLoadingIndicator(show);

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case shows the filter icon, sets the matching type and reloads the list with that
        // kind's stored parameters, so a kind reuses the filters it last had. setChecked on the
        // button already checked does not fire another change. An unknown id changes nothing.
        switch (checkedId) {
            case R.id.selfDriveRb:
                filterImage.setVisibility(View.VISIBLE);
                selfDriveRadio.setChecked(true);
                currentFilterType = "cycle";
                carPlayPlusFragment.loadData(currentFilterType, getFilterParams());
                break;
            case R.id.testDriveRb:
                filterImage.setVisibility(View.VISIBLE);
                testDriveRadio.setChecked(true);
                currentFilterType = "play";
                carPlayPlusFragment.loadData(currentFilterType, getFilterParams());
                break;
            case R.id.roadBookRb:
                filterImage.setVisibility(View.VISIBLE);
                roadBookRadio.setChecked(true);
                currentFilterType = "roadbook";
                carPlayPlusFragment.loadData(currentFilterType, getFilterParams());
                break;
        }
    }

    /**
     * 路书过滤器入参
     */
    public Bundle buildRoadBookArgs() {
        // Hands the road-book dialog the flags and all three tag lists from its last result; only
        // this filter gets "data3".
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", roadBookIsDigest);
        args.putInt("is_nearby_self_drive", roadBookIsNearby);
        args.putSerializable("data", roadBookData);
        args.putSerializable("data2", roadBookData2);
        args.putSerializable("data3", roadBookData3);

        return args;
    }

    /**
     * 自驾过滤器入参
     */
    public Bundle buildCycleArgs() {
        // Same as buildRoadBookArgs but for the self-drive dialog, which gets no third list.
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", cycleIsDigest);
        args.putInt("is_nearby_self_drive", cycleIsNearby);
        args.putSerializable("data", cycleData);
        args.putSerializable("data2", cycleData2);
        return args;
    }

    /**
     * 试驾过滤器入参
     */

    public Bundle buildPlayArgs() {
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", playIsDigest);
        args.putInt("is_nearby_self_drive", playIsNearby);
        args.putSerializable("data", playData);
        args.putSerializable("data2", playData2);
        return args;
    }

    public Map<String, Serializable> getFilterParams() {
        // Returns the request parameters for the current kind, or null when currentFilterType is
        // none of the three.
        if (currentFilterType.equals("roadbook")) {
            return buildRoadBookParams();
        } else if (currentFilterType.equals("cycle")) {
            return buildCycleParams();
        } else if (currentFilterType.equals("play")) {
            return buildPlayParams();
        }

        return null;
    }

    /**
     * 调用路书接口的参数
     */
    private Map<String, Serializable> buildRoadBookParams() {
        // Each call builds a new map from current state: token, location, paging from the base
        // class's mPageIndex and mPageSize, then the kind's two flags. "tags" is added only when a
        // tags string exists. After a result with no selections, tags is reset to empty and the
        // key is left out.
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(getContext()));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);
        params.put("is_digest", roadBookIsDigest);
        params.put("is_nearby", roadBookIsNearby);

        if (TextUtil.isNotEmpty(roadBookTags)) {
            params.put("tags", roadBookTags);
        }
        return params;
    }

    /**
     * 调用试驾接口的参数
     */
    private Map<String, Serializable> buildPlayParams() {
        // Same layout as the road-book parameters, using the play flags and tags.
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);
        params.put("is_digest", playIsDigest);
        params.put("is_nearby", playIsNearby);

        if (TextUtil.isNotEmpty(playTags)) {
            params.put("tags", playTags);
        }

        return params;
    }

    /**
     * 调用自驾接口的参数
     */
    private Map<String, Serializable> buildCycleParams() {
        // Same layout as the road-book parameters, using the cycle flags and tags.
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);
        params.put("is_digest", cycleIsDigest);
        params.put("is_nearby", cycleIsNearby);
        if (TextUtil.isNotEmpty(cycleTags)) {
            params.put("tags", cycleTags);
        }

        return params;
    }

    public void loadFilterResult(Intent data) {
        // The parser is picked by currentFilterType, so onIntentAction sets the type before
        // calling this.
        if (currentFilterType.equals("roadbook")) {
            //resolve road book result
            parseRoadBookResult(data);
        } else if (currentFilterType.equals("cycle")) {
            //resolve cycle result
            parseCycleResult(data);
        } else if (currentFilterType.equals("play")) {
            //resolve play result
            parsePlayResult(data);
        }
    }

    private void parseRoadBookResult(Intent data) {
        // -1 is stored when a flag is missing from the result, and it is later sent as is_digest
        // or is_nearby.
        roadBookIsDigest = data.getIntExtra("is_best_self_drive", -1);
        roadBookIsNearby = data.getIntExtra("is_nearby_self_drive", -1);

        // The old list is cleared and then replaced by the returned one; a list the result lacks
        // (the road-book filter returns only "data") stays cleared.
        roadBookData.clear();
        if (data.hasExtra("data")) {
            roadBookData = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        }
        roadBookData2.clear();
        if (data.hasExtra("data2")) {
            roadBookData2 = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        }
        roadBookData3.clear();
        if (data.hasExtra("data3")) {
            roadBookData3 = (ArrayList<ActivityTagModel>) data.getSerializableExtra("data3");
        }

        // Tags are rebuilt from scratch. Types are collected in first-seen order, then each type
        // gets a bean holding the names of all its items. Example: data holds (A, x) and (B, y),
        // data2 holds (A, z); types are [A, B], and the beans are A with [x, z] and B with [y].
        roadBookAllData.clear();
        roadBookTags = "";
        roadBookAllData.addAll(roadBookData);
        roadBookAllData.addAll(roadBookData2);
        // Declared outside the first branch so data3 groups can be added even when data and data2
        // are both empty.
        List<ActivityTagBean> activityList = new ArrayList();
        Gson gson = new Gson();
        if (roadBookAllData.size() > 0) {
            List<String> tagTypes = new ArrayList<>();
            for (int i = 0; i < roadBookAllData.size(); i++) {
                String type = roadBookAllData.get(i).type;
                if (!tagTypes.contains(type)) {
                    tagTypes.add(type);
                }
            }
            for (int i = 0; i < tagTypes.size(); i++) {
                ArrayList<String> tagNames = new ArrayList<>();
                for (int j = 0; j < roadBookAllData.size(); j++) {
                    if (tagTypes.get(i).equals(roadBookAllData.get(j).type)) {
                        tagNames.add(roadBookAllData.get(j).name);
                    }
                }
                ActivityTagBean activityTagBean = new ActivityTagBean();
                activityTagBean.type = tagTypes.get(i);
                activityTagBean.names = tagNames;
                activityList.add(activityTagBean);
            }
        }

            // data3 groups are added after the merged groups. A type present in both sources
            // therefore gives two separate beans.
            if (roadBookData3.size() > 0) {
                List<String> tagTypes2 = new ArrayList<>();
                for (int i = 0; i < roadBookData3.size(); i++) {
                    String type = roadBookData3.get(i).type;
                    if (!tagTypes2.contains(type)) {
                        tagTypes2.add(type);
                    }
                }
                for (int i = 0; i < tagTypes2.size(); i++) {
                    ArrayList<String> tagNames = new ArrayList<>();
                    for (int j = 0; j < roadBookData3.size(); j++) {
                        if (tagTypes2.get(i).equals(roadBookData3.get(j).type)) {
                            tagNames.add(roadBookData3.get(j).name);
                        }
                    }
                    ActivityTagBean activityTagBean = new ActivityTagBean();
                    activityTagBean.type = tagTypes2.get(i);
                    activityTagBean.names = tagNames;
                    activityList.add(activityTagBean);
                }
            }

        // Gson turns the bean list into a JSON array only when some group exists. Otherwise
        // roadBookTags stays empty, and "tags" is left out of the request.
        if (activityList.size() > 0) {
            roadBookTags = gson.toJson(activityList);
            Log.e("TAG", "tagStrRoadBook: " + roadBookTags);
        }
    }

    /**
     * 将过滤器中返回的结果解析出来
     */
    public void parseCycleResult(Intent data) {
        // Flags become -1 when missing from the result.
        cycleIsDigest = data.getIntExtra("is_best_self_drive", -1);
        cycleIsNearby = data.getIntExtra("is_nearby_self_drive", -1);

        // The result must carry both lists. They are read without hasExtra checks and passed
        // straight to addAll.
        cycleData.clear();
        cycleData = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        cycleData2.clear();
        cycleData2 = (ArrayList<CommonModel>) data.getSerializableExtra("data2");

        cycleAllData.clear();
        cycleTags = "";
        cycleAllData.addAll(cycleData);
        cycleAllData.addAll(cycleData2);
        // Grouping works as in parseRoadBookResult: one bean per type in first-seen order, holding
        // all its names. No tags string is built when both lists are empty.
        if (cycleAllData.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> activityList = new ArrayList();
            List<String> tagTypes = new ArrayList<>();

            for (int i = 0; i < cycleAllData.size(); i++) {
                String type = cycleAllData.get(i).type;
                if (!tagTypes.contains(type)) {
                    tagTypes.add(type);
                }
            }
            for (int i = 0; i < tagTypes.size(); i++) {
                ArrayList<String> tagNames = new ArrayList<>();
                for (int j = 0; j < cycleAllData.size(); j++) {
                    if (tagTypes.get(i).equals(cycleAllData.get(j).type)) {
                        tagNames.add(cycleAllData.get(j).name);
                    }
                }
                ActivityTagBean activityTagBean = new ActivityTagBean();
                activityTagBean.type = tagTypes.get(i);
                activityTagBean.names = tagNames;
                activityList.add(activityTagBean);
            }

            if (activityList.size() > 0) {
                cycleTags = gson.toJson(activityList);
            }
        }
    }

    /**
     * 将过滤器中返回的结果解析出来
     */
    public void parsePlayResult(Intent data) {
        // Flags become -1 when missing from the result.
        playIsDigest = data.getIntExtra("is_best_self_drive", -1);
        playIsNearby = data.getIntExtra("is_nearby_self_drive", -1);

        // Only "data" is read for the play filter, and the grouping below uses this single list.
        playDataList.clear();
        playDataList = (ArrayList<CommonModel>) data.getSerializableExtra("data");

        playTags = "";
        // Same per-type grouping as the other parsers. The list must be present, since size is
        // called on it.
        if (playDataList.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> activityList = new ArrayList();
            List<String> tagTypes = new ArrayList<>();

            for (int i = 0; i < playDataList.size(); i++) {
                String type = playDataList.get(i).type;
                if (!tagTypes.contains(type)) {
                    tagTypes.add(type);
                }
            }
            for (int i = 0; i < tagTypes.size(); i++) {
                ArrayList<String> tagNames = new ArrayList<>();
                for (int j = 0; j < playDataList.size(); j++) {
                    if (tagTypes.get(i).equals(playDataList.get(j).type)) {
                        tagNames.add(playDataList.get(j).name);
                    }
                }
                ActivityTagBean activityTagBean = new ActivityTagBean();
                activityTagBean.type = tagTypes.get(i);
                activityTagBean.names = tagNames;
                activityList.add(activityTagBean);
            }

            if (activityList.size() > 0) {
                playTags = gson.toJson(activityList);
            }
        }
    }

    /**
     * 更新数据
     */
    @Override
    public void onIntentAction(String filterType, Intent data) {
        // The type is set first because loadFilterResult and getFilterParams both dispatch on it;
        // the list then reloads with the new parameters.
        currentFilterType = filterType;
        loadFilterResult(data);
        carPlayPlusFragment.loadData(currentFilterType, getFilterParams());
    }

    /**
     * Like startWithId, plus any extra values that ModuleNavigator.applyExtras puts on the intent.
     */
    public static void startWithIdAndOptions(Context context, int id,
                                             ModuleNavigator.ExtraArg... options){
        Intent intent = new Intent(context, SelfDriveDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        ModuleNavigator.applyExtras(intent,options);
        context.startActivity(intent);
    }
    public static void startWithIdStringAndOptions(Context context, String id,ModuleNavigator.ExtraArg... options) {
        // Parses the id as startWithIdString does, throwing NumberFormatException on input that is
        // not a decimal integer.
        startWithIdAndOptions(context, Integer.parseInt(id),options);
    }

    @Override
    public ActivityListPresenter.Builder getBuilder() {
        // Needs setUpViews to have created the filter root fragment; before that the field is
        // null.
        return activityFilterRootFragment.getBuilder();
    }

    @Override
    public String defaultShareUrl() {
        // The share URL is built from activityId, which is -1 when the start intent had no id.
        return  ShareUrls.activityDetailUrl(mContext, ""+activityId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
