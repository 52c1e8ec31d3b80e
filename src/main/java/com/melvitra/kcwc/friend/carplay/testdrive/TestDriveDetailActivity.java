/*
 * Shows one test-drive record on the first page of a two-page ViewPager and a filterable activity
 * list on the second, swapping the header between the owner's profile bar and a category radio
 * group as the page changes. The detail fragment hands its loaded model back through a callback
 * that fills in the owner's avatar, name, VIP badge and follow button. Follow and unfollow clicks
 * go through ApplyListPresenter, and a successful follow result triggers a relation query whose
 * answer relabels the button. The radio group picks one of three categories, stored in filterType,
 * and each category keeps its own digest flag, nearby flag, selected tag lists and tag JSON. List
 * request parameters are built from the current category's state, so filterType must be set before
 * getRequestParams is called; handleFilterResult writes a filter result back into that same
 * category's state.
 */
package com.melvitra.kcwc.friend.carplay.testdrive;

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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.BaseFragmentAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.selfdrive.CarPlayPlusFragment;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveFilterDialogFragment;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.ApplyListBean;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.TestDriveDetailModel;
import com.melvitra.kcwc.mvp.presenter.ApplyListPresenter;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要试驾详情
 */

public class TestDriveDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        ApplyView {
    private static final int REQUEST_CODE = 111;
    private ImageView backButton;
    private RadioGroup filterTagGroup;
    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    /**
     * Current list category, one of "play", "cycle" or "roadbook". It decides which state
     * getRequestParams, jumpFilterPage and handleFilterResult read or write, and it starts as
     * "play" because the list fragment's first arguments are built from it.
     */
    private String filterType = "play";
    /**
     * Record id from the launching intent's "id" extra, or -1 when the extra is missing; it is
     * passed unchanged to the detail fragment.
     */
    private int testDriveId;
    /**
     * Self-drive ("cycle") selections: the two lists go back to the filter dialog as "data" and
     * "data2", and their concatenation in selfDriveMerged is what selfDriveTags is built from.
     */
    private ArrayList<CommonModel> selfDriveData = new ArrayList<>();
    private ArrayList<CommonModel> selfDriveData2 = new ArrayList<>();
    private ArrayList<CommonModel> selfDriveMerged = new ArrayList<>();
    /**
     * Play selections: playData and playData2 are sent only by buildPlayArgs, while playData3 is
     * filled by parsePlayResult and sent by jumpFilterPage as "data2".
     */
    private ArrayList<CommonModel> playData = new ArrayList<>();
    private ArrayList<CommonModel> playData2 = new ArrayList<>();
    private ArrayList<CommonModel> playData3 = new ArrayList<>();
    /**
     * Road-book selections: two CommonModel lists plus one ActivityTagModel list, all three
     * feeding roadBookTags; allCommonData is scratch space for merging the first two and is
     * cleared on each parse.
     */
    private ArrayList<CommonModel> roadBookData = new ArrayList<>();
    private ArrayList<CommonModel> roadBookData2 = new ArrayList<>();
    private ArrayList<ActivityTagModel> roadBookData3 = new ArrayList<>();
    private ArrayList<CommonModel> allCommonData = new ArrayList<>();
    private RadioButton roadBookRadio;
    private RadioButton testDriveRadio;
    private RadioButton selfDriveRadio;
    private RelativeLayout filterTagLayout;
    private ImageView filterButton;
    private LinearLayout titleLinearLayout;
    private FunctionView functionButton;
    private List<Fragment> fragments = new ArrayList<>();
    private TestDriveDetailFragment detailFragment;
    private CarPlayPlusFragment carPlayFragment;
    private ApplyListPresenter applyPresenter;
    /**
     * Per-category filter state. The best and nearby values are sent as is_digest and is_nearby,
     * and the tags string (Gson JSON of type/names groups) is sent as tags only when TextUtil
     * accepts it. The ints start at 0 and become -1 when a filter result lacks the extra.
     */
    private int selfDriveBest;
    private int selfDriveNearby;
    private String selfDriveTags;
    private int roadBookBest;
    private int roadBookNearby;
    private String roadBookTags;
    private int playBest;
    private int playNearby;
    private String playTags;
    /**
     * Read only for its longitude and latitude fields when request parameters are built.
     */
    private KPlayCarApp app;
    private RelativeLayout imageLayout;
    private RelativeLayout titleLayout;
    private LinearLayout userInfoLayout;
    private SimpleDraweeView vipView;
    private TextView titleText;
    private TextView attentionText;
    private SimpleDraweeView avatarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_drive_detail);
    }

    @Override
    protected void setUpViews() {
        testDriveId = getIntent().getIntExtra("id", -1);
        app = new KPlayCarApp();
        titleLinearLayout = (LinearLayout) findViewById(R.id.titleLl);
        imageLayout = (RelativeLayout) findViewById(R.id.imgLayout);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        userInfoLayout = (LinearLayout) findViewById(R.id.titleRl);
        avatarView= (SimpleDraweeView) findViewById(R.id.avatarSdv);
        vipView= (SimpleDraweeView) findViewById(R.id.vipSdv);
        titleText= (TextView) findViewById(R.id.titleTv);
        attentionText= (TextView) findViewById(R.id.attentionTv);
        functionButton = (FunctionView) findViewById(R.id.title_function_btn);
        filterTagLayout = (RelativeLayout) findViewById(R.id.filterTagRl);
        filterTagGroup = (RadioGroup) findViewById(R.id.filterTagRG);
        selfDriveRadio = (RadioButton) findViewById(R.id.selfDriveRb);
        testDriveRadio = (RadioButton) findViewById(R.id.testDriveRb);
        roadBookRadio = (RadioButton) findViewById(R.id.roadBookRb);

        backButton = (ImageView) findViewById(R.id.backIv);
        filterButton = (ImageView) findViewById(R.id.filterIv);
        filterTagGroup.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpFilterPage();
            }
        });

        functionButton.setImageResource(R.drawable.icon_more);
        functionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        indicator = (CaterpillarIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Page 0 is the detail fragment, which only needs the record id.
        TestDriveDetailFragment fragment = new TestDriveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", testDriveId);
        fragment.setArguments(bundle);
        // Page 1 is seeded with the parameters for the starting "play" category, built before any
        // filter result exists, so its flags are still the default 0 and playTags is unset.
        carPlayFragment = new CarPlayPlusFragment();
        Bundle bundle2 = new Bundle();
        // The cast holds because getRequestParams returns a HashMap for each of the three
        // categories; it returns null only for an unknown filterType.
        bundle2.putSerializable("data", (Serializable) getRequestParams());
        bundle2.putString("type", filterType);
        carPlayFragment.setArguments(bundle2);

        // The order matters: indices 0 and 1 are the positions that onIndicatorSelect switches on.
        fragments.add(fragment);
        fragments.add(carPlayFragment);

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);


        //ViewPager的点击事件
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator.setTextColorSelected(getResources().getColor(R.color.colorPrimary));
            }
        });

        //设置ViewPager和CaterpillarIndicator的关联
        indicator.bindViewPager(0, null, viewPager, new CaterpillarIndicator.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelect(int position) {
                if (position == 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                    filterTagLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    titleLayout.setVisibility(View.GONE);
                    filterTagLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // The presenter is attached to this activity so that its ApplyView callbacks (list, follow
        // and relation results) arrive in the methods below.
        applyPresenter = new ApplyListPresenter();
        applyPresenter.attachView(this);


        // Fills the header once the detail fragment has loaded its model; a null model leaves the
        // image layout and function button untouched.
        fragment.setDetailCallback(new ValueConsumer<TestDriveDetailModel>() {
            @Override
            public void accept(final TestDriveDetailModel model) {
                if(model == null) {
                    return;
                }
                imageLayout.setVisibility(View.VISIBLE);
                functionButton.setVisibility(View.VISIBLE);
                // When the model's userInfo.id equals its userId, the follow text is hidden and
                // gets no click listener. Otherwise isFollow 0 makes it visible and isFollow 1
                // relabels it as followed.
                if (model.userInfo.id == model.userId) {
                    attentionText.setVisibility(View.GONE);
                } else {
                    if (model.isFollow == 0) {
                        attentionText.setVisibility(View.VISIBLE);
                    } else if (model.isFollow == 1) {
                        attentionText.setText("已关注");
                    }
                    attentionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label itself holds the follow state: "+关注" sends a follow and
                            // "已关注" sends a cancel, both for userInfo.id with type 1, and any
                            // other label does nothing. The label changes later, when
                            // dataFollowRelationSucceed reports the relation.
                            String text = attentionText.getText().toString();
                            if (text.equals("+关注")) {
                                applyPresenter.getFollow(UserUtil.getToken(mContext), model.userInfo.id + "", 1);
                            } else if (text.equals("已关注")) {
                                applyPresenter.getCancel(UserUtil.getToken(mContext), model.userInfo.id + "", 1);
                            }
                        }
                    });
                }

                userInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the owner's user page, passing the user id as the "id" extra.
                        Map<String, Serializable> maps = new HashMap<>();
                        maps.put("id", model.userInfo.id);
                        ToastUtil.launchActivity(mContext, maps, UserPageActivity.class);
                    }
                });
                // ImageUrlUtil turns the stored avatar value into a full URL before Fresco loads
                // it.
                avatarView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(model.userInfo.avatar)));
                // The VIP badge is set only for isVip 1; any other value leaves the view as the
                // layout defines it.
                if(model.userInfo.isVip == 1) {
                    vipView.setBackgroundResource(R.drawable.icon_vip);
                }
                titleText.setText(model.userInfo.nickname);
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView rightLayout, TextView rightText) {
        backEvent(leftButton);
    }

    public LinearLayout getTitleLinearLayout() {
        return titleLinearLayout;
    }

    public FunctionView getFunctionButton() {
        return functionButton;
    }

    @Override
    public void dataListSucceed(ApplyListBean applyListBean) {

    }


    @Override
    public void dataListDefeated(String message) {
        // Failure messages from the presenter are shown as a toast.
        ToastUtil.showToast(mContext,message);
    }

    /**
     * After a follow or cancel succeeds, the relation with that user is fetched again, so the
     * button label follows the server's answer instead of being toggled locally.
     */
    @Override
    public void dataFollowSucceed(int result, String userId, String message) {
        ToastUtil.showToast(mContext,message);
        applyPresenter.getFollowRelation(UserUtil.getToken(mContext),userId,result);
    }

    @Override
    public void dataFollowRelationSucceed(int result, String relation) {
        // Maps the relation to a label: "not_concern" and "myself" give "+关注", while
        // "already_concern" and "mutual_concern" give "已关注". An unrecognised value leaves the
        // label unchanged, and that in turn decides what the next click sends.
        if(relation.equals("not_concern")) {
            attentionText.setText("+关注");
        } else if(relation.equals("already_concern")) {
            attentionText.setText("已关注");
        } else if(relation.equals("mutual_concern")) {
            attentionText.setText("已关注");
        } else if(relation.equals("myself")) {
            attentionText.setText("+关注");
        }
    }

    @Override
    public void dataCheckSucceed(int code, int resulet) {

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


    /**
     * Opens the filter UI for the current category. Road book and self-drive show dialog fragments
     * seeded with that category's saved selections. Play starts TestDriveFilterActivity with
     * playData3 under "data2" together with the two flags. Any other filterType opens nothing.
     */
    public void jumpFilterPage() {
        Log.e("TAG", "jumpFilterPage: " + filterType);
        if (filterType.equals("roadbook")) {
            RoadBookFilterDialogFragment newFragment = new RoadBookFilterDialogFragment();
            newFragment.setArguments(buildRoadBookArgs());
            newFragment.setTargetFragment(null, 3507);
            newFragment.show(getSupportFragmentManager(), RoadBookFilterDialogFragment.class.getSimpleName());
        } else if (filterType.equals("cycle")) {
            SelfDriveFilterDialogFragment newFragment = new SelfDriveFilterDialogFragment();
            newFragment.setArguments(buildSelfDriveArgs());
            newFragment.setTargetFragment(null, 3505);
            newFragment.show(getSupportFragmentManager(), SelfDriveFilterDialogFragment.class.getSimpleName());
        } else if (filterType.equals("play")) {
            Map<String, Serializable> maps = new HashMap<>();
            maps.put("data2", playData3);
            maps.put("is_best_self_drive", playBest);
            maps.put("is_nearby_self_drive", playNearby);
            ToastUtil.launchActivity(TestDriveDetailActivity.this, maps, TestDriveFilterActivity.class);
        }
    }

    /**
     * The keys here match the ones the parse methods read back, for example "is_best_self_drive"
     * for the value that is later sent as is_digest.
     */
    public Bundle buildRoadBookArgs() {
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", roadBookBest);
        args.putInt("is_nearby_self_drive", roadBookNearby);
        args.putSerializable("data", roadBookData);
        args.putSerializable("data2", roadBookData2);
        args.putSerializable("data3", roadBookData3);

        return args;
    }

    /**
     * Same shape as the road-book bundle, without a third list.
     */
    public Bundle buildSelfDriveArgs() {
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", selfDriveBest);
        args.putInt("is_nearby_self_drive", selfDriveNearby);
        args.putSerializable("data", selfDriveData);
        args.putSerializable("data2", selfDriveData2);

        return args;
    }

    /**
     * Carries playData and playData2; jumpFilterPage's play branch builds its own map instead of
     * calling this.
     */
    public Bundle buildPlayArgs() {
        Bundle args = new Bundle();
        args.putInt("is_best_self_drive", playBest);
        args.putInt("is_nearby_self_drive", playNearby);
        args.putSerializable("data", playData);
        args.putSerializable("data2", playData2);
        return args;
    }

    /**
     * Chooses the category's builder from filterType; a value other than the three known ones
     * yields null.
     */
    public Map<String, Serializable> getRequestParams() {

        if (filterType.equals("roadbook")) {
            return buildRoadBookParams();
        } else if (filterType.equals("cycle")) {
            return buildSelfDriveParams();
        } else if (filterType.equals("play")) {
            return buildPlayParams();
        }
        return null;
    }

    /**
     * Each builder sends the same base keys (token, lng, lat, page, pageSize) followed by its
     * category's is_digest, is_nearby and optional tags.
     */
    private Map<String, Serializable> buildRoadBookParams() {
        Map<String, Serializable> params = new HashMap<>();

        params.put("token", UserUtil.getToken(getContext()));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);


        params.put("is_digest", roadBookBest);
        params.put("is_nearby", roadBookNearby);
        // Tags are added only when TextUtil accepts the string, so the empty value left by a
        // result with no selections does not produce a tags entry built from stale data.
        if (TextUtil.isValidText(roadBookTags)) {

            params.put("tags", roadBookTags);
        }
        return params;
    }

    private Map<String, Serializable> buildPlayParams() {
        Map<String, Serializable> params = new HashMap<>();

        params.put("token", UserUtil.getToken(mContext));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);

        params.put("is_digest", playBest);
        params.put("is_nearby", playNearby);
        if (TextUtil.isValidText(playTags)) {
            params.put("tags", playTags);
        }
        return params;
    }

    private Map<String, Serializable> buildSelfDriveParams() {
        Map<String, Serializable> params = new HashMap<>();

        params.put("token", UserUtil.getToken(mContext));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", mPageIndex);
        params.put("pageSize", mPageSize);

        params.put("is_digest", selfDriveBest);
        params.put("is_nearby", selfDriveNearby);
        if (TextUtil.isValidText(selfDriveTags)) {

            params.put("tags", selfDriveTags);
        }
        return params;
    }


    /**
     * Dispatches on filterType, so a result must be handled while the category that opened the
     * filter is still selected; otherwise it is written into another category's state.
     */
    public void handleFilterResult(Intent data) {
        if (filterType.equals("roadbook")) {
            parseRoadBookResult(data);
        } else if (filterType.equals("cycle")) {
            parseSelfDriveResult(data);
        } else if (filterType.equals("play")) {
            parsePlayResult(data);
        }
    }

    /**
     * Writes the road-book dialog result into the road-book state. The first two lists are merged
     * and grouped by type, then the third list is grouped the same way and appended. A type that
     * appears in both sources therefore produces two entries: data=[(area,A)],
     * data2=[(area,B),(price,C)] and data3=[(area,D)] give [{area,[A,B]},{price,[C]},{area,[D]}].
     */
    private void parseRoadBookResult(Intent data) {
        // A missing extra gives -1, which is then sent as is_digest or is_nearby.
        roadBookBest = data.getIntExtra("is_best_self_drive", -1);
        roadBookNearby = data.getIntExtra("is_nearby_self_drive", -1);
        roadBookData.clear();
        roadBookData = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        roadBookData2.clear();
        roadBookData2 = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        roadBookData3.clear();
        roadBookData3 = (ArrayList<ActivityTagModel>) data.getSerializableExtra("data3");
        allCommonData.clear();
        // Reset before rebuilding, so a result with no selections clears the tags left by an
        // earlier filter.
        roadBookTags = "";
        allCommonData.addAll(roadBookData);
        allCommonData.addAll(roadBookData2);
        List<ActivityTagBean> list = new ArrayList<>();
        Gson gson = new Gson();
        if (allCommonData.size() > 0) {
            // The first pass collects the distinct types in first-seen order, and the second pass
            // gathers each type's names in list order, so the groups follow the order in which the
            // selections were made.
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < allCommonData.size(); i++) {
                String type = allCommonData.get(i).type;
                if (!array.contains(type)) {
                    array.add(type);
                }
            }
            for (int i = 0; i < array.size(); i++) {
                ActivityTagBean bean = new ActivityTagBean();
                ArrayList<String> array2 = new ArrayList<>();
                for (int j = 0; j < allCommonData.size(); j++) {
                    if (array.get(i).equals(allCommonData.get(j).type)) {
                        array2.add(allCommonData.get(j).name);
                    }
                }
                bean.type = array.get(i);
                bean.names = array2;
                list.add(bean);

            }
        }

            // Groups the ActivityTagModel list in the same two passes and appends its groups after
            // the ones from the merged CommonModel lists.
            if (roadBookData3.size() > 0) {
                ArrayList<String> array3 = new ArrayList<>();
                for (int i = 0; i < roadBookData3.size(); i++) {
                    String type = roadBookData3.get(i).type;
                    if (!array3.contains(type)) {
                        array3.add(type);
                    }
                }
                for (int i = 0; i < array3.size(); i++) {
                    ActivityTagBean bean = new ActivityTagBean();
                    ArrayList<String> array4 = new ArrayList<>();
                    for (int j = 0; j < roadBookData3.size(); j++) {
                        if (array3.get(i).equals(roadBookData3.get(j).type)) {
                            array4.add(roadBookData3.get(j).name);
                        }
                    }
                    bean.type = array3.get(i);
                    bean.names = array4;
                    list.add(bean);

                }

            }

        // The list holds entries only when "data", "data2" or "data3" had entries; otherwise
        // roadBookTags stays empty.
        if (list.size() > 0) {
            roadBookTags = gson.toJson(list);
            Log.e("TAG", "tagStrRoadBook: " + roadBookTags);
        }
    }

    /**
     * Same grouping as the road-book result, built from the concatenation of "data" and "data2".
     * Example: [(brand,X),(route,Y),(brand,Z)] becomes [{brand,[X,Z]},{route,[Y]}] and is stored
     * as JSON in selfDriveTags.
     */
    public void parseSelfDriveResult(Intent data) {
        selfDriveBest = data.getIntExtra("is_best_self_drive", -1);
        selfDriveNearby = data.getIntExtra("is_nearby_self_drive", -1);
        selfDriveData.clear();
        selfDriveData = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        selfDriveData2.clear();
        selfDriveData2 = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        selfDriveMerged.clear();
        // Cleared first so that an empty merged list leaves no earlier tags behind.
        selfDriveTags = "";
        selfDriveMerged.addAll(selfDriveData);
        selfDriveMerged.addAll(selfDriveData2);
        if (selfDriveMerged.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> list = new ArrayList<>();
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < selfDriveMerged.size(); i++) {
                String type = selfDriveMerged.get(i).type;
                if (!array.contains(type)) {
                    array.add(type);
                }
            }
            for (int i = 0; i < array.size(); i++) {
                ActivityTagBean bean = new ActivityTagBean();
                ArrayList<String> array2 = new ArrayList<>();
                for (int j = 0; j < selfDriveMerged.size(); j++) {
                    if (array.get(i).equals(selfDriveMerged.get(j).type)) {
                        array2.add(selfDriveMerged.get(j).name);
                    }
                }
                bean.type = array.get(i);
                bean.names = array2;
                list.add(bean);

            }
            if (list.size() > 0) {
                selfDriveTags = gson.toJson(list);
            }
        }

    }

    /**
     * Play results carry a single "data" list, which replaces playData3; playData and playData2
     * are not touched, so buildPlayArgs does not see these selections.
     */
    public void parsePlayResult(Intent data) {
        playBest = data.getIntExtra("is_best_self_drive", -1);
        playNearby = data.getIntExtra("is_nearby_self_drive", -1);
        playData3.clear();
        playData3 = (ArrayList<CommonModel>) data.getSerializableExtra("data");
        // Reset so that an empty selection clears any earlier play tags.
        playTags = "";
        if (playData3.size() > 0) {
            Gson gson = new Gson();
            List<ActivityTagBean> list2 = new ArrayList<>();
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < playData3.size(); i++) {
                String type = playData3.get(i).type;
                if (!array.contains(type)) {
                    array.add(type);
                }
            }
            for (int i = 0; i < array.size(); i++) {
                ActivityTagBean bean = new ActivityTagBean();
                ArrayList<String> array2 = new ArrayList<>();
                for (int j = 0; j < playData3.size(); j++) {
                    if (array.get(i).equals(playData3.get(j).type)) {
                        array2.add(playData3.get(j).name);
                    }
                }
                bean.type = array.get(i);
                bean.names = array2;
                list2.add(bean);
            }
            if (list2.size() > 0) {
                playTags = gson.toJson(list2);
            }
        }
    }

    /**
     * Switches the list category. filterType is set first so that getRequestParams builds that
     * category's parameters, and then the list fragment reloads with them. Each category keeps its
     * own saved filters, so switching back restores its earlier choices. Ids other than the three
     * buttons are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.roadBookRb:
                filterButton.setVisibility(View.VISIBLE);
                roadBookRadio.setChecked(true);
                filterType = "roadbook";
                carPlayFragment.loadData(filterType, getRequestParams());
                break;
            case R.id.selfDriveRb:
                filterButton.setVisibility(View.VISIBLE);
                selfDriveRadio.setChecked(true);
                filterType = "cycle";
                carPlayFragment.loadData(filterType, getRequestParams());
                break;
            case R.id.testDriveRb:
                filterButton.setVisibility(View.VISIBLE);
                testDriveRadio.setChecked(true);
                filterType = "play";
                carPlayFragment.loadData(filterType, getRequestParams());
                break;
        }
    }
}
