/*
 * Shows a dialog for filtering a friend search by location, distance, age, gender, profession,
 * star sign, four yes/no flags and free-text tags. loadArguments copies an incoming
 * FriendFilterModel into the fields, and refreshViews pushes those fields into the seek bars,
 * labels, check boxes and tag flow layout. The listeners set up in initListener write user edits
 * back into the fields. submitFilter packs the fields into a new FriendFilterModel and hands it to
 * the target fragment's onActivityResult with result code 11004. Profession, star and address
 * choices made on other screens come back through RxBus under this class's simple name. Hot tags
 * from FriendHotTagPresenter are merged into tagList, which is saved under "tag_data" on submit
 * and read back on the next open.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.search.StringListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.me.addfriend.SearchFriendsActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.model.FriendFilterModel;
import com.melvitra.kcwc.mvp.model.StarZhPolo;
import com.melvitra.kcwc.mvp.presenter.FriendHotTagPresenter;
import com.melvitra.kcwc.mvp.view.FriendHotTagView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RangeSeekBar;
import com.melvitra.kcwc.view.window.TagPopupWindow;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the identity RadioGroup's change listener and as the view that
 * FriendHotTagPresenter reports hot tags to.
 */
public class FriendFilterDialogFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener ,FriendHotTagView{

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.identity_rg)
    RadioGroup identityRg;
    @BindView(R.id.model_cb)
    CheckBox modelCb;
    @BindView(R.id.vip_cb)
    CheckBox vipCb;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.gender_rl)
    LinearLayout genderRl;
    @BindView(R.id.distance_seek_bar)
    RangeSeekBar distanceSeekBar;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.age_rl)
    RelativeLayout ageRl;
    @BindView(R.id.age_seek_bar)
    RangeSeekBar ageSeekBar;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.sale_cb)
    CheckBox saleCb;
    @BindView(R.id.profession_tv)
    TextView professionTv;
    @BindView(R.id.doyen_cb)
    CheckBox doyenCb;
    @BindView(R.id.profession_rl)
    RelativeLayout professionRl;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.profession_iv)
    ImageView professionIv;

    @BindView(R.id.startIv)
    ImageView startIv;
    @BindView(R.id.star_rl)
    RelativeLayout mStarRl;
    @BindView(R.id.star_tv)
    TextView mStatTv;
    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    @BindView(R.id.my_location_tv)
    TextView myLocationTv;
    /**
     * 一张展示tag的
     */
    @BindView(R.id.tag_fl)
    FlowLayout tagFl;
    @BindView(R.id.car_search_input)
    TextView carSearchInput;
    Unbinder unbinder;
    /** 距离 */
    public static final float DISTANCE_MIN = 1f;
    public static final float DISTANCE_MAX = 100f;

    /** 年龄 */
    public static final float AGE_MIN = 18f;
    public static final float AGE_MAX = 60f;

    /** 性别名称 数组 */
    private String[] genderNames = new String[]{"男", "女", "不限"};
    /** 距离-当前的值 */
    private float distanceValue = 3f;
    /** 年龄-当前的左右边的值 */
    private float ageMin = AGE_MIN;
    private float ageMax = AGE_MAX;
    /** 性别的索引 */
    private int genderIndex = 1;
    /**
     * 行业/职业字符串
     */
    private String professionName = "不限";
    private String starName = "不限";

    private List<CommonData> tagList = new ArrayList<>();

    /**
     * 目的地自己定位的
     */
    private String locationLatitude;
    private String locationLongitude;
    private String locationCity;

    /**
     * 1:自己选的目的地 ，0：自己定位的
     */
    private int destinationFlag;


    /** 未传入距离时为true，首次刷新距离文字时把距离重置为3 */
    private boolean distanceUnset = false;

    /**
     * Each of the four flags holds 0 or 1. The matching check box listener in initListener writes
     * it, and it is copied unchanged into the submitted model.
     */
    private int modelFlag;
    private int vipFlag;
    private int doyenFlag;
    private int saleFlag;
    /**
     * 状态集合
     */
    private List<String> genderList = Arrays.asList("男生", "女生", "不限制");
    protected KPlayCarApp app;
    StringListAdapter genderAdapter;
    FriendHotTagPresenter presenter;

    @BindView(R.id.gender_grid_view)
    MyGridView genderGridView;
    private final static int REQUEST_PROFESSION = 0x0073;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_filter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The first subscriber takes a String as the chosen profession and a StarZhPolo as the
        // chosen star sign. Each value updates both its field and its label. Other payload types
        // fall through both checks untouched.
        RxBus.getInstance().observe(FriendFilterDialogFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o != null && o instanceof String) {
                    professionName = (String) o;
                    professionTv.setText(professionName);
                }
                if (o != null && o instanceof StarZhPolo) {
                    starName = ((StarZhPolo)o).name;
                    mStatTv.setText(((StarZhPolo) o).name);
                }
            }
        });
        // The second subscriber on the same key handles the Intent sent back by the address
        // picker. "data" carries a Tip whose point becomes the latitude and longitude strings, and
        // "data2" carries the city name. Setting destinationFlag to 1 marks the place as a chosen
        // target rather than the device location.
        RxBus.getInstance().observe(FriendFilterDialogFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o != null && o instanceof Intent) {
                    Intent intent = (Intent) o;
                    Tip tip = intent.getParcelableExtra("data");
                    locationLatitude = tip.getPoint().getLatitude() + "";
                    locationLongitude = tip.getPoint().getLongitude() + "";
                    locationCity = intent.getStringExtra("data2");
                    destinationFlag = 1;

                    locationTv.setText(locationCity);
                    myLocationTv.setText("我的目标位置");
                }
            }
        });
        // Views must be bound before loadArguments, because it ends in refreshViews, which writes
        // to every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        app = new KPlayCarApp();
        // loadArguments runs before initListener. When refreshViews sets the check boxes and seek
        // bars from the loaded fields, no listener exists yet to write back into those same
        // fields. The seek bar range listeners are installed only after the first label update.
        loadArguments();
        initListener();
        presenter = new FriendHotTagPresenter();
        presenter.attachView(this);
        // Hot tags arrive later through getHotTags. They are merged into whatever tagList
        // loadArguments restored.
        presenter.getHotTags();
        genderAdapter = new StringListAdapter(getActivity(), genderList);
        genderGridView.setAdapter(genderAdapter);
        genderGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 maps to genderIndex 1, row 1 to 2, and row 2 to 0. For example, tapping
                // the unrestricted row stores 0, which is the same value resetFilters uses.
                if (position == 0){
                    genderIndex = 1;
                }else if (position == 1){
                    genderIndex = 2;
                }else if (position == 2){
                    genderIndex = 0;
                }
                genderAdapter.setSelectedPosition(position);
                genderAdapter.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Wires each check box to its 0/1 flag and each seek bar to its fields and label, and makes
     * this fragment the identity group's listener.
     */
    private void initListener() {
        modelCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    modelFlag = 1;
                } else {
                    modelFlag = 0;
                }
            }
        });
        vipCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vipFlag = 1;
                } else {
                    vipFlag = 0;
                }
            }
        });
        saleCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saleFlag = 1;
                } else {
                    saleFlag = 0;
                }
            }
        });
        doyenCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    doyenFlag = 1;
                } else {
                    doyenFlag = 0;
                }
            }
        });

        distanceSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The current range is read from the bar itself rather than from the callback
                // arguments. Only the left value is used, as the single distance.
                float[] updateValue = view.getCurrentRange();
                distanceValue = updateValue[0];
                updateDistanceLabel(DISTANCE_MIN, DISTANCE_MAX);
            }
        });
        ageSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Both thumbs are read. ageMin and ageMax are then relabelled against the fixed
                // 18–60 bounds.
                float[] updateValue = view.getCurrentRange();
                ageMin = updateValue[0];
                ageMax = updateValue[1];
                updateAgeLabel(AGE_MIN, AGE_MAX);
            }
        });
        identityRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void getHotTags(List<String> tags) {
        // A null or empty list leaves tagList and the tag layout unchanged.
        if (tags == null || tags.isEmpty() || tags.size() <= 0) {
            return;
        }
        // Merges by exact name. A hot tag already in tagList, whether restored or typed by the
        // user, keeps its entry and its selection state. New names are appended unselected at the
        // end. For example, with tagList [A*, B] and hot tags [B, C], the result is [A*, B, C].
        for (String s : tags) {
            boolean state = false;
            for (CommonData commonData : tagList) {
                if (TextUtils.equals(commonData.name, s)) {
                    state = true;
                    break;
                }
            }
            if (!state) {
                CommonData commonData = new CommonData();
                commonData.name = s;
                commonData.isSelect = false;
                tagList.add(commonData);
            }

        }
        renderTags(tagFl, tagList);

    }

    private void loadArguments() {
        // Expects the opener to have put a FriendFilterModel under "data" in the arguments. When
        // that value is null, all fields keep their defaults and only refreshViews runs.
        FriendFilterModel filterModel = (FriendFilterModel) getArguments().getSerializable("data");
        if (filterModel != null) {
            // An invalid coordinate or city text in the model falls back to the app's location
            // values. Losing the city also resets destinationFlag to 0, so the label shows the
            // current location.
            if (TextUtil.isValidText(filterModel.getLocationLatitude())) {
                locationLatitude = filterModel.getLocationLatitude();
            } else {
                locationLatitude = app.getLatitude();
            }
            if (TextUtil.isValidText(filterModel.getLocationLongitude())) {
                locationLongitude = filterModel.getLocationLongitude();
            } else {
                locationLongitude = app.getLongitude();
            }
            if (TextUtil.isValidText(filterModel.getLocationCity())) {
                locationCity = filterModel.getLocationCity();
                destinationFlag = filterModel.getIsDestination();
            } else {
                locationCity = app.getCity();
                destinationFlag = 0;
            }


            // Only a distance above 3 is kept. Anything else, including 0 from an unfilled model,
            // becomes 3 and raises distanceUnset.
            if (filterModel.getCurrentDistanceValue() > 3f) {
                distanceValue = filterModel.getCurrentDistanceValue();
            } else {
                distanceValue = 3f;
                distanceUnset = true;
            }

            // Each age bound is taken only if it is at least 18; otherwise the field keeps its
            // default of 18 or 60. Both bounds are checked against the lower limit.
            if (filterModel.getCurrentAgeLeftValue() >= AGE_MIN) {
                ageMin = filterModel.getCurrentAgeLeftValue();
            }
            if (filterModel.getCurrentAgeRightValue() >= AGE_MIN) {
                ageMax = filterModel.getCurrentAgeRightValue();
            }

            if (TextUtil.isValidText(filterModel.getProfessionStr())) {
                professionName = filterModel.getProfessionStr();
            }
            if (TextUtil.isValidText(filterModel.getStar())) {
                starName = filterModel.getStar();
            }

            // A flag is copied only when it equals 1. Any other value leaves the field at its
            // initial 0.
            if (filterModel.getIsModel() == 1) {
                modelFlag = filterModel.getIsModel();
            }
            if (filterModel.getIsVip() == 1) {
                vipFlag = filterModel.getIsVip();
            }
            if (filterModel.getIsDoyen() == 1) {
                doyenFlag = filterModel.getIsDoyen();
            }
            if (filterModel.getIsSale() == 1) {
                saleFlag = filterModel.getIsSale();
            }

            if (filterModel.getTagList() != null) {
                int temp = filterModel.getTagList().size();
            }

            // A tag list saved on an earlier submit replaces the empty default list, so chosen
            // tags and their selection states carry over between openings.
            if (UserUtil.hasObject(context, "tag_data")) {
                tagList = (List<CommonData>) UserUtil.getObject(context, "tag_data");
            }

        }

        refreshViews();
    }


    /**
     * Writes every filter field to its view. loadArguments and resetFilters both finish with this,
     * so the screen always matches the fields after either one.
     */
    public void refreshViews() {
        if (destinationFlag == 0) {
            myLocationTv.setText("我的当前定位");
        } else if (destinationFlag == 1) {
            myLocationTv.setText("我的目标位置");
        }
        locationTv.setText(locationCity);
        distanceSeekBar.setValue(distanceValue);
        updateDistanceLabel(DISTANCE_MIN, DISTANCE_MAX);
        ageSeekBar.setValues(ageMin, ageMax);
        updateAgeLabel(AGE_MIN, AGE_MAX);
        professionTv.setText(professionName);
        mStatTv.setText(starName);
        syncCheckBoxes();
        renderTags(tagFl, tagList);

    }

    /**
     * Only the values 0 and 1 change a box. A flag holding any other value leaves its box as it
     * was.
     */
    private void syncCheckBoxes() {
        if (modelFlag == 1) {
            modelCb.setChecked(true);
        }else if(modelFlag == 0){
            modelCb.setChecked(false);
        }
        if (saleFlag == 1) {
            saleCb.setChecked(true);
        }else if(saleFlag == 0){
            saleCb.setChecked(false);
        }
        if (doyenFlag == 1) {
            doyenCb.setChecked(true);
        }else if(doyenFlag == 0){
            doyenCb.setChecked(false);
        }
        if (vipFlag == 1) {
            vipCb.setChecked(true);
        }else if(vipFlag == 0){
            vipCb.setChecked(false);
        }
    }


    public void updateDistanceLabel(float leftValue, float rightValue) {
        // distanceUnset is set only when loadArguments got a distance of 3 or less, after it put
        // 3 into distanceValue. refreshViews hands that 3 to the seek bar first. This first
        // label update then sets distanceValue to 3 and clears the flag, so it happens once.
        if (distanceUnset) {
            distanceValue = 3f;
            distanceUnset = false;
        }

        // The float value is compared with the bounds and then truncated for display. For example,
        // 1 shows "<1km", 100 shows "100km+", 42.8 shows "42km", and the default 3 shows "3km".
        if (distanceValue == leftValue) {
            distanceTv.setText("<" + (int) distanceValue + "km");
        } else if (distanceValue == rightValue) {
            distanceTv.setText((int) distanceValue + "km+");
        } else {
            distanceTv.setText((int) distanceValue + "km");
        }
    }

    public void updateAgeLabel(float leftValue, float rightValue) {
        // Worked cases with the bounds 18 and 60. 18 and 18 shows "18岁". 60 and 60 shows "60岁+".
        // 25 and 60 shows "25-60岁+", because an open upper end gets a plus sign. 25 and 40 shows
        // "25-40岁". Values are truncated to int before display.
        if (ageMin == leftValue && ageMax == leftValue) {
            ageTv.setText((int) ageMin + "岁");
        } else if (ageMin == rightValue && ageMax == rightValue) {
            ageTv.setText((int) ageMax + "岁+");
        } else if (ageMax == rightValue) {
            ageTv.setText((int) ageMin + "-" + (int) ageMax + "岁+");
        } else {
            ageTv.setText((int) ageMin + "-" + (int) ageMax + "岁");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound. The presenter and binder were
        // both created in initViews, so this pairs with that setup.
        presenter.detachView();
        unbinder.unbind();
    }


    /**
     * Rebuilds the layout from scratch: one tag view per entry, styled from its isSelect, followed
     * by a trailing add button. Every caller in this class passes tagList, so list, flags and
     * tagList refer to the same list inside the click handlers.
     */
    public void renderTags(FlowLayout tagLayout, List<CommonData> flags) {
        tagLayout.removeAllViews();
        tagLayout.setHorizontalSpacing(8);
        tagLayout.setVerticalSpacing(8);
        for (int i = 0, count = flags.size(); i < count; i++) {
            // Position and list are captured per view. A handler therefore acts on the index the
            // tag had when the layout was built, and each change that alters indices rebuilds the
            // layout.
            final List<CommonData> list = flags;
            final int position = i;
            CommonData commonData = flags.get(i);
            String flag = commonData.name;
            boolean isMine = commonData.isSelect;
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.common_tag5, null, false);
            final TextView tagText = (TextView) view.findViewById(R.id.contentTv);
            if (isMine) {
                tagText.setTextColor(resources.getColor(R.color.white));
                tagText.setBackgroundResource(R.drawable.shape_home_tabgreen6);
            } else {
                tagText.setTextColor(resources.getColor(R.color.text_color11));
                tagText.setBackgroundResource(R.drawable.shape_home_tabwhite6);
            }
            tagText.setText(flag);
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling changes only this view's colours and the entry's isSelect. No
                    // rebuild is needed, because indices stay the same.
                    if (tagList.get(position).isSelect) {
                        tagText.setTextColor(resources.getColor(R.color.text_color11));
                        tagText.setBackgroundResource(R.drawable.shape_home_tabwhite6);
                        tagList.get(position).isSelect = false;
                    } else {
                        tagText.setTextColor(resources.getColor(R.color.white));
                        tagText.setBackgroundResource(R.drawable.shape_home_tabgreen6);
                        tagList.get(position).isSelect = true;
                    }
                }
            });
            ImageView contentDeleteIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            contentDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing shifts every later tag down by one. The full re-render then rebinds
                    // each view to its new index, so the captured positions stay correct.
                    list.remove(position);
                    renderTags(tagLayout, list);
                }
            });
            tagLayout.addView(view);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_tag6, null, false);
        ImageView addIcon = (ImageView) view.findViewById(R.id.addIv);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping the trailing add button opens the tag input popup. Confirmed text is inserted
        // into tagList there.
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTagInput();
            }
        });
        tagLayout.addView(view);
    }

    /**
     * 标签输入窗口
     */
    private TagPopupWindow tagInputPopup;

    /**
     * The popup is created on first use and then reused for later taps. onDestroy dismisses it.
     */
    private void showTagInput() {
        if (tagInputPopup == null) {
            tagInputPopup = new TagPopupWindow(getContext(), new TagPopupWindow.Callback() {
                @Override
                public void onConfirm(String tag) {
                    // An existing tag with the same name is simply selected, so no duplicate is
                    // made.
                    boolean b = false;
                    for (CommonData str : tagList) {
                        if (TextUtils.equals(tag, str.name)) {
                            b = true;
                            str.isSelect = true;
                            break;
                        }
                    }
                    if (!b) {
                        CommonData commonData = new CommonData();
                        commonData.name = tag;
                        commonData.isSelect = true;
                        // A new tag goes to the front already selected. When 20 or more tags
                        // exist, the last one is dropped first. For example, 20 tags plus a new
                        // one leaves 20, with the new tag at index 0 and the old index 19 gone.
                        if (tagList.size() >= 20) {
                            tagList.remove(tagList.size() - 1);
                        }
                        tagList.add(0, commonData);
                    }
                    renderTags(tagFl, tagList);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        tagInputPopup.showAtBottom(saleCb);
    }


    @OnClick({R.id.btn_close, R.id.btn_reset, R.id.btn_submit, R.id.location_ll, 2131298908, R.id.car_search_input, R.id.profession_rl,R.id.star_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_submit:
                submitFilter();
                break;
            case R.id.location_ll:
                // Opens the address picker with type 1. The chosen place arrives as an Intent
                // through the second RxBus subscriber in initViews.
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                map.put("type",1);
                ToastUtil.startActivity(context, map, SelectAddressActivity.class);
                break;
            case R.id.car_search_input:
                Log.i("111", "--->搜索");
                SearchFriendsActivity.start(getActivity());
                break;
            case R.id.profession_rl:
                // Passes the current profession so the list can mark it. The new choice comes back
                // as a String through the first RxBus subscriber.
                Intent intent = new Intent(getContext(), ProfessionListActivity.class);
                intent.putExtra("data", professionName);
                intent.putExtra("module_type", "work");
                startActivityForResult(intent, REQUEST_PROFESSION);
                break;
            case R.id.star_rl:
                // The current star sign is passed to the picker. The chosen StarZhPolo returns
                // through the first RxBus subscriber.
                String starNames = starName;
                StarZhActivity.start(getContext(),starNames);
                break;
        }
    }

    /**
     * Restores the app's location and every default, except that gender becomes unrestricted
     * (index 0, grid row 2) rather than the initial 1. Tags stay in the list and are only
     * deselected.
     */
    private void resetFilters() {
        locationLatitude = app.getLatitude();
        locationLongitude = app.getLongitude();
        locationCity = app.getCity();
        destinationFlag = 0;
        distanceValue = 3f;
        ageMin = AGE_MIN;
        ageMax = AGE_MAX;
        genderIndex = 0;
        genderAdapter.setSelectedPosition(2);
        genderAdapter.notifyDataSetInvalidated();
        professionName = "不限";
        starName = "不限";
        modelFlag = 0;
        vipFlag = 0;
        doyenFlag = 0;
        saleFlag = 0;
        identityRg.clearCheck();
        // Unchecking the boxes also fires their listeners, which write 0 into the flags that were
        // just zeroed.
        modelCb.setChecked(false);
        vipCb.setChecked(false);
        doyenCb.setChecked(false);
        saleCb.setChecked(false);
        for (CommonData common : tagList) {
            if (common.isSelect) {
                common.isSelect = false;
            }
        }
        refreshViews();
    }

    /**
     * Copies every field into a fresh model, so only the values on screen are sent, not the
     * incoming model.
     */
    private void submitFilter() {
        Intent data = new Intent();
        FriendFilterModel filterModel = new FriendFilterModel();
        filterModel.setCurrentAgeLeftValue(ageMin);
        filterModel.setCurrentAgeRightValue(ageMax);
        filterModel.setCurrentDistanceValue(distanceValue);
        filterModel.setGenderIndex(genderIndex);
        filterModel.setIsDoyen(doyenFlag);
        filterModel.setIsModel(modelFlag);
        filterModel.setIsSale(saleFlag);
        filterModel.setIsVip(vipFlag);
        filterModel.setLocationCity(locationCity);

        filterModel.setIsDestination(destinationFlag);
        filterModel.setLocationLatitude(locationLatitude);
        filterModel.setLocationLongitude(locationLongitude);

        filterModel.setProfessionStr(professionName);
        filterModel.setStar(starName);
        filterModel.setTagList(tagList);

        // tagList is saved before dismissing, so the next open restores it through loadArguments.
        UserUtil.saveObject(context, tagList, "tag_data");
        data.putExtra("data", filterModel);
        dismiss();
        Log.i("111", "--->genderIndex : " +  genderIndex);
        // Expects the opener to have set a target fragment and request code. The result goes
        // straight to that fragment's onActivityResult with code 11004 and the model under "data".
        getTargetFragment().onActivityResult(getTargetRequestCode(), 11004, data);
    }

    /**
     * 根据性别索引处理显示内容
     */
    private String getGenderText() {
        String result = "";
        // Indices 0, 1 and 2 map to unrestricted, male and female. Any other index falls back to
        // the account's sex: 1 gives female, 2 gives male, and anything else gives unrestricted.
        // With no account, it gives male.
        if (genderIndex == 0) {
            result = genderNames[2];
        } else if (genderIndex == 1) {
            result = genderNames[0]; // "男";
        } else if (genderIndex == 2) {
            result = genderNames[1];
        } else {
            Account account = UserUtil.getAccount(context);
            if (account != null) {
                if (account.userInfo.sex == 1) {
                    result = genderNames[1];
                } else if (account.userInfo.sex == 2) {
                    result = genderNames[0];
                } else {
                    result = genderNames[2];
                }
            } else {
                result = genderNames[0];
            }
        }
        return result;
    }

    /**
     * 性别的弹窗
     */
    private void showGenderPicker() {
        OptionPicker picker = new OptionPicker(getActivity(), genderNames);
        // 根据性别索引处理默认显示内容
        int genderIdx = 0;
        // This is the reverse of the pick mapping below, so the picker opens on the stored choice.
        // For example, genderIndex 0 opens at entry 2, the unrestricted entry.
        if (genderIndex == 0) {
            genderIdx = 2;
        } else if (genderIndex == 1) {
            genderIdx = 0;
        } else if (genderIndex == 2) {
            genderIdx = 1;
        }
        picker.setSelectedIndex(genderIdx);
        picker.setTextColor(resources.getColor(R.color.text_color15));
        picker.setCancelTextColor(resources.getColor(R.color.text_color19));
        picker.setLabelTextColor(resources.getColor(R.color.text_color19));
        picker.setTopLineColor(resources.getColor(R.color.text_color19));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (index == 0) {
                    genderIndex = 1; // 男
                } else if (index == 1) {
                    genderIndex = 2; // 女
                } else if (index == 2) {
                    genderIndex = 0; // 不限
                }
                genderTv.setText(item);
            }
        });
        picker.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tagInputPopup != null) {
            tagInputPopup.dismiss();
        }
        // Ends the RxBus channel used by both subscribers in initViews.
        RxBus.getInstance().unregister(FriendFilterDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When the group reports one of the four check box ids, that box is checked, and its
        // listener sets the flag to 1. Any other id, including the cleared state after clearCheck,
        // changes nothing.
        switch (checkedId) {
            case R.id.doyen_cb:
                doyenCb.setChecked(true);
                break;
            case R.id.model_cb:
                modelCb.setChecked(true);
                break;
            case R.id.sale_cb:
                saleCb.setChecked(true);
                break;
            case R.id.vip_cb:
                vipCb.setChecked(true);
                break;
        }
    }
}
