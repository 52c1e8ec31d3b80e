/*
 * Builds the first page of an event release form. It keeps all its state in one EventCacheModel,
 * which is filled from user input, from an existing ActivityCacheModel through fillFromActivity,
 * or from screens started for a result, and collectCacheModel hands that same object back. The
 * time, headcount and budget pickers each write one cache field and its label together, so the
 * cache and the screen stay in step. Skills and cars live in lists that the cache also points to,
 * and showSkills or showCars rebuild their tag rows after every change. A car chosen in the brand
 * screen is also split into brand, series and factory entries, which are merged into the cache and
 * announced over RxBus.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.ReleaseActivityOneBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.myline.MyLineMainActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.CarLimitChangeEvent;
import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.PricePopupWindow;
import com.melvitra.kcwc.view.window.SkillPopupWindow;
import com.melvitra.kcwc.view.window.UpperLimitPopupWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment bound to the release form layout; it is the click listener for the form rows and, as a
 * UserinfoPresenterView, receives the user info that prefills the sponsor.
 */
public class ReleaseActivityOne1112Fragment extends
        DbBaseFragment<ReleaseActivityOneBinding> implements
        View.OnClickListener, UserinfoPresenterView {

    public final static int REQUEST_CODE_RESERVED = 1234;
    /**
     * Request code for the address screen; onActivityResult matches it to read the returned Tip.
     */
    public final static int REQUEST_SELECT_ADDRESS = 1113;
    /**
     * Form state shared by every handler here; it comes from the "data" argument or is created
     * fresh in initViews. Several fields hold values unrelated to their names: title is the start
     * time, cover the end time, endDate the deadline, location the max headcount, startDate the
     * budget, and date and time the route id and route image.
     */
    EventCacheModel eventCache;

    /**
     * Arguments from newInstance; status is -1 when none was passed, and together with id it
     * decides whether user info is loaded.
     */
    String id;
    int status;
    /**
     * Organisation id from showUserInfo; it stays 0 if the user info request fails, and
     * collectCacheModel copies it into maxCount.
     */
    int orgId;
    /**
     * Skill tags; showSkills points eventCache.skills at this same list, so edits here reach the
     * cache without a copy step.
     */
    ArrayList<SkillModel> skills = new ArrayList<SkillModel>();
    /**
     * Chosen cars; showCars points eventCache.carList at this same list.
     */
    ArrayList<CarBean> cars = new ArrayList<CarBean>();
    /**
     * Flattened brand, series and factory entries built from brand-screen results, deduplicated by
     * name and assigned to eventCache.recommendedCars.
     */
    ArrayList<CarBeanPlus> carPlusList = new ArrayList<>();
    /**
     * The popups are created on first use and then reused, so values passed to their constructors
     * are the ones current at first opening.
     */
    SkillPopupWindow skillWindow;
    PricePopupWindow priceWindow;
    UpperLimitPopupWindow maxNumWindow;
    /**
     * Tip from the latest setLocation call; the reverse-geocode callback fills it in place.
     */
    LocalTip localTip;
    /**
     * Last model passed to fillFromActivity; it is only stored here.
     */
    ActivityCacheModel cacheModel;

    EditSelfDriveModel selfDriveModel;
    UserinfoPresenter userinfoPresenter;

    /**
     * Packs the arguments under "id", "status" and "data"; initViews reads them back with the same
     * keys, so both sides must change together. A null cacheModel is allowed and leads to a fresh
     * cache.
     */
    public static ReleaseActivityOne1112Fragment newInstance(
            EventCacheModel cacheModel, String id, int status) {
        ReleaseActivityOne1112Fragment mDbBaseFragment = new ReleaseActivityOne1112Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("status", status);
        bundle.putSerializable("data", cacheModel);
        mDbBaseFragment.setArguments(bundle);
        return mDbBaseFragment;
    }

    /**
     * 收集页面数据到活动缓存
     */
    public EventCacheModel collectCacheModel() {
        // Switch states are read only here, at collection time, not as they change: joinCount and
        // status become 1 or 0 from the verify and limit-car switches, and status overwrites the
        // raw is_master value that fillFromActivity stored.
        eventCache.maxCount = orgId;
        // 赞助单位
        eventCache.description = binding.sponsorEt.getText().toString();
        // 是否需要审核
        eventCache.joinCount = binding.verifyLayout.getStauts() ? 1 : 0;
        // 是否仅限爱车参加
        eventCache.status = binding.limitCar.getStauts() ? 1 : 0;
        return eventCache;
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container and keeps the binding that every other
        // method uses to reach views.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_release_activity_one_1112, container, false);

        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        id = getArguments().getString("id");
        // A missing "status" gives -1, which marks a new event further down.
        status = getArguments().getInt("status", -1);
        eventCache = (EventCacheModel) getArguments().getSerializable("data");
        // Without a passed cache the form starts from an empty model.
        if (null == eventCache) {
            eventCache = new EventCacheModel();
        } else {
            Logger.log("------mCacheModel不为空-------");
        }
        // Max headcount starts as "0", shown as unlimited; showMaxNumPicker parses this field with
        // Integer.parseInt, so it must stay a number string. This also replaces the value in a
        // passed-in cache; fillFromActivity sets it again when editing.
        eventCache.location = "0";
        binding.activityEventLayout.setOnClickListener(this);

        binding.startTimeLl.setOnClickListener(this);
        binding.endTimeLl.setOnClickListener(this);
        binding.maxNumLl.setOnClickListener(this);
        binding.priceLl.setOnClickListener(this);
        binding.dueDateLl.setOnClickListener(this);
        binding.planLineLl.setOnClickListener(this);
        binding.actionDeleteLineIv.setOnClickListener(this);

        //初始化技能标签
        showSkills(binding.skillFl, skills);
        //初始化车辆标签
        showCars(binding.limitCarName, cars);

        // Each change listener reapplies the switch's current status to itself; the verify switch
        // has no other effect until collectCacheModel reads it.
        binding.verifyLayout
                .setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
                    @Override
                    public void onChange() {
                        binding.verifyLayout
                                .setStatus(binding.verifyLayout.getStauts());
                    }
                });

        //仅爱车参加
        binding.limitCar
                .setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
                    @Override
                    public void onChange() {
                        binding.limitCar.setStatus(binding.limitCar
                                .getStauts());
                        // The frame listing allowed cars is visible only while the limit-car
                        // switch is on.
                        binding.limitCarFrame
                                .setVisibility(binding.limitCar.getStauts()? View.VISIBLE :View.GONE);
                    }
                });

        // User info is requested only for a new event, meaning no status argument or an id of "0";
        // the answer arrives in showUserInfo and fills orgId and the default sponsor.
        if (status == -1 || TextUtils.equals("0", id)) {
            userinfoPresenter = new UserinfoPresenter();
            userinfoPresenter.attachView(this);
            userinfoPresenter.getUserInfo(UserUtil.getUserIdString(context));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The chosen address comes back in onActivityResult under REQUEST_SELECT_ADDRESS.
            case R.id.activity_event_layout://地址
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);

                break;

            case R.id.startTimeLl: {//开始时间
                String mTime;
                // Reopen at the start time already chosen, held in eventCache.title, or at the
                // current minute when none is valid.
                if (TextUtil.isValidText(eventCache.title)) {
                    mTime = eventCache.title;
                } else {
                    mTime = currentTimeString();
                }

                TimeSelector timeSelector = new TimeSelector(
                        context,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(String time) {
                                // The pick updates the cache field and its label together.
                                eventCache.title = time;
                                binding.startTimeTv.setText(time);
                            }
                        }, mTime, "2199-12-31 23:59");

                // The same starting value is handed to the constructor and to setCurrentTime.
                timeSelector.setCurrentTime(mTime);

                // Wheels run from year down to minute, the same precision as currentTimeString.
                timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,
                        TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);

                timeSelector.show();
                break;
            }

            case R.id.endTimeLl: {//结束时间
                String mTime;
                // End time works like start time but is held in eventCache.cover.
                if (TextUtil.isValidText(eventCache.cover)) {
                    mTime = eventCache.cover;
                } else {
                    mTime = currentTimeString();
                }

                TimeSelector timeSelector = new TimeSelector(
                        context,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(String time) {
                                eventCache.cover = time;
                                binding.endTimeTv.setText(time);
                            }
                        }, mTime, "2199-12-31 23:59");

                timeSelector.setCurrentTime(mTime);

                timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,
                        TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);

                timeSelector.show();
                break;
            }
            // The headcount and budget popups write eventCache.location and eventCache.startDate.
            case R.id.maxNumLl://最多多少人
                showMaxNumPicker();
                break;
            case R.id.priceLl: //预算
                showPricePicker();
                break;

            case R.id.planLineLl:
            {//预订路线
                // Opens the route list with type SponsorDrivingActivity; nothing is read back
                // here, and onResume picks up a route from app storage instead.
                Map<String, Serializable> params = new HashMap<>();
                params.put("type", "SponsorDrivingActivity");
                ToastUtil.startActivity(context, params, MyLineMainActivity.class);
                break;

            }
            case R.id.dueDateLl: {//截止时间
                String mTime;
                // Deadline works like start time but is held in eventCache.endDate.
                if (TextUtil.isValidText(eventCache.endDate)) {
                    mTime = eventCache.endDate;
                } else {
                    mTime = currentTimeString();
                }

                TimeSelector timeSelector = new TimeSelector(
                        context,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(String time) {
                                eventCache.endDate = time;
                                binding.dueDateTv.setText(time);
                            }
                        }, mTime, "2199-12-31 23:59");

                timeSelector.setCurrentTime(mTime);

                timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,
                        TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);

                timeSelector.show();
                break;    }

            case R.id.action_delete_line:
            {//删除路线
                // Removing the route clears its id and image in the cache, then hides the delete
                // controls and brings back the add image and prompt.
                eventCache.date = "";
                eventCache.time = "";
                binding.planLineIv
                        .setImageResource(R.drawable.bg_activity_add_line);
                binding.actionDeleteLineIv.setVisibility(View.INVISIBLE);
                binding.getRoot().findViewById(R.id.action_delete_line_word).setVisibility(View.INVISIBLE);
                binding.planLineIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                binding.planLineTv.setVisibility(View.VISIBLE);
            }
            break;
            default:
                break;
        }

    }

    /**
     * Loads an existing event into the form for editing, mapping each ActivityCacheModel field
     * onto its cache field and label. Skill and car lists are appended to, not replaced, so
     * calling it twice doubles their tags.
     */
    public void fillFromActivity(ActivityCacheModel data) {
        cacheModel = data;

        // A missing or non-numeric coordinate makes parseDouble throw; the catch skips only the
        // location, and the rest of the form still fills. The hold text is passed as both title
        // and snippet, dest_district as city.
        try {
            double lat = Double.parseDouble(data.hold_latitude);
            double lon = Double.parseDouble(data.hold_longitude);
            setLocation(lat, lon, data.hold, data.dest_district, data.hold);
        }catch (Exception e) {
        }
        eventCache.title = data.begin_time;  //开始时间
        binding.startTimeTv.setText(data.begin_time); //开始
        eventCache.cover = data.end_time;
        binding.endTimeTv.setText(data.end_time);   //结束

        // An empty or "0" limit is stored as "0" and shown as unlimited; for example "20" is
        // stored and shown as 20.
        if (!TextUtils.isEmpty(data.limit_max) && !data.limit_max.equals("") && !data.limit_max.equals("0")) {
            // 最多多少人
            eventCache.location = data.limit_max;
            binding.maxNumTv.setText(data.limit_max);
        } else {
            eventCache.location = "0";
            binding.maxNumTv.setText("不限制");
        }

        // An empty or "0" budget is stored as "0" and shown as free; "150" is stored and shown as
        // "150元/人".
        if (!TextUtils.isEmpty(data.budget) && !data.budget.equals("0")) {
            eventCache.startDate = data.budget;
            binding.priceTv.setText(data.budget + "元/人");
        } else {
            eventCache.startDate = "0";
            binding.priceTv.setText("免费");
        }

        // Recruit entries are added to the skill list, and the row is redrawn only when there are
        // some.
        if (data.recruit != null && !data.recruit.isEmpty() && data.recruit.size() > 0) {
            skills.addAll(data.recruit);
            //初始化技能标签
            showSkills(binding.skillFl, skills);
        }

        eventCache.endDate = data.deadline_time;  //截止
        binding.dueDateTv.setText(data.deadline_time); //截止

        // The switches treat any non-zero flag as on, while eventCache.status keeps the raw
        // is_master value; cars are loaded only when is_master is exactly 1.
        binding.verifyLayout.setStatus(data.need_review != 0);
        binding.limitCar.setStatus(data.is_master != 0);
        eventCache.status = data.is_master;
        if (data.is_master == 1) {
            if (data.master_car != null && !data.master_car.isEmpty() && data.master_car.size() > 0) {
                cars.addAll(data.master_car);
            }
            showCars(binding.limitCarName, cars);
            binding.limitCarFrame.setVisibility(View.VISIBLE);
        }
        binding.sponsorEt.setText(data.sponsor);

        // A route image means a saved route: line_id becomes eventCache.date and the image
        // eventCache.time, shown at 750 by 500 with its delete controls.
        if (TextUtil.isValidText(data.line_img)) {
            eventCache.date = data.line_id + "";
            eventCache.time = data.line_img;
            binding.planLineIv.setVisibility(View.VISIBLE);
            binding.planLineTv.setVisibility(View.GONE);
            binding.planLineIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(
                    data.line_img, 750, 500)));
            binding.actionDeleteLineIv.setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.action_delete_line_word).setVisibility(View.VISIBLE);
        } else {
            binding.planLineIv
                    .setBackgroundResource(R.drawable.bg_activity_add_line);
            binding.planLineIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.planLineTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The SPONSORIS flag in app storage marks a route handed over from another screen; its id
        // and screenshot are copied into the cache.
        if ((Boolean) KPlayCarApp.getStorage("SPONSORIS")) {

            eventCache.date = (String) KPlayCarApp.getStorage("SPONSOR");
            eventCache.time = (String) KPlayCarApp
                    .getStorage("roadbookScreenshot");

            // A valid screenshot is shown at 750 by 500 with delete controls; otherwise the add
            // image is shown.
            if (TextUtil.isValidText(eventCache.time)) {
                binding.planLineIv.setVisibility(View.VISIBLE);
                binding.planLineTv.setVisibility(View.GONE);
                binding.planLineIv.setImageURI(Uri.parse(ImageUrlUtil
                        .getSizedUrl(eventCache.time, 750, 500)));
                binding.actionDeleteLineIv.setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.action_delete_line_word).setVisibility(View.VISIBLE);
            } else {
                binding.planLineIv
                        .setBackgroundResource(R.drawable.bg_activity_add_line);
                binding.planLineIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.planLineIv.setVisibility(View.VISIBLE);
            }
        
            // Resetting the flag means later resumes do not apply the same route again.
            KPlayCarApp.putStorage("SPONSORIS", false);
        }
    }

    @Override
    public void showUserInfo(Account.UserInfo userInfo) {
        orgId = userInfo.org_id;
        // The sponsor is prefilled only when the organisation name is not blank, so a blank name
        // leaves the field as it is.
        if (!HtmlFontUtil.isBlankText(userInfo.org_full_name)) {
            binding.sponsorEt.setText(userInfo.org_full_name); //默认赞助
        }
    }

    /**
     * The loading and failure callbacks do nothing; on failure orgId stays 0 and the sponsor field
     * keeps whatever was typed.
     */
    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void getUserInfoFailed(String message) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    //展示技能标签
    public void showSkills(final FlowLayout flowLayout, final List<SkillModel> data){
        // Rebuilds the whole tag row from data on every call rather than patching it, so it is
        // called again after each add or delete.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);

        // The cache points at the same list that is drawn here.
        eventCache.skills = data;
        final int size = data.size();
        for (int i = 0; i < size; i++){
            // Entries with no job get no tag but still count in size, so they take up room under
            // the five-entry limit below and keep their index.
            if (data.get(i).job == null || TextUtils.isEmpty(data.get(i).job)) continue;
            String str = data.get(i).job;
            final String count = data.get(i).num;
            View mView = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView mContentTv = (TextView) mView.findViewById(R.id.contentTv);
            final ImageView mContentDeleteIv = (ImageView) mView.findViewById(R.id.contentDeleteIv);
            mContentTv.setBackgroundResource(R.drawable.shape_bg37);
            mContentTv.setText(str + " " + count);

            // Each delete button captures its own index; removing that entry and redrawing
            // renumbers the rest, so deleting index 1 of three moves the old index 2 to 1.
            final int index = i;
            mContentDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.remove(index);
                    showSkills(flowLayout, data);
                }
            });

            flowLayout.addView(mView);
        }

        // The add tile appears while fewer than five entries exist: four entries show it, five
        // hide it.
        if (size < 5){
            View mView = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView mContentTv = (TextView) mView.findViewById(R.id.contentTv);
            mContentTv.setBackgroundResource(R.drawable.icon_tag_add);
            mContentTv.setVisibility(View.GONE);
            ImageView mAddIv = (ImageView) mView.findViewById(R.id.addIv);
            mAddIv.setVisibility(View.VISIBLE);
            final ImageView mContentDeleteIv = (ImageView) mView.findViewById(R.id.contentDeleteIv);
            mContentDeleteIv.setVisibility(View.GONE);
            mAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 技能栏+
                    showSkillPicker();
                }
            });
            flowLayout.addView(mView);
        }
    }

    //展示技能选择窗口
    private void showSkillPicker() {
        // The skill popup is built once; each confirm appends to skills and redraws the row.
        if (null == skillWindow) {
            skillWindow = new SkillPopupWindow(context,
                    new SkillPopupWindow.Callback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(String str, String count) {
                            SkillModel model = new SkillModel();
                            // An empty or "0" count becomes "若干", while "3" becomes "3人", so a job
                            // X shows as "X 3人".
                            if (!count.equals("") && !count.equals("0")) {
                                model.num = count + "人";
                            } else {
                                model.num = "若干";
                            }
                            model.job = str;
                            //添加数据
                            skills.add(model);
                            //显示技能标签
                            showSkills(binding.skillFl, skills);
                        }
                    });
            skillWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ToastUtil.restoreWindowAlpha(context); //恢复窗口透明度
                        }
                    });
        }
        skillWindow.showAtBottom(getActivity()); // 显示窗口
    }

    //展示预算选择窗口
    private void showPricePicker() {
        // Built once with the budget current at first opening, and later openings reuse it with
        // that starting value.
        if (null == priceWindow) {
            priceWindow = new PricePopupWindow(context, eventCache != null ? eventCache.startDate : "",
                    new PricePopupWindow.PriceCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(String price) {
                            // A picked "0" is stored as "0" and shown as free; any other value is
                            // stored as is and shown with 元/人.
                            if (price.equals("0")) {
                                eventCache.startDate = "0";
                                binding.priceTv.setText("免费");
                            } else {
                                eventCache.startDate = price;
                                binding.priceTv.setText(price + "元/人");
                            }

                        }
                    });
            priceWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ToastUtil.restoreWindowAlpha(context); //恢复窗口透明度
                        }
                    });
        }
        priceWindow.show(getActivity()); // 显示窗口
    }

    //展示车辆标签
    public void showCars(final FlowLayout flowLayout, final ArrayList<CarBean> data){
        // Rebuilds the car tag row from data, like showSkills.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);

        // eventCache.carList becomes the same list object drawn here.
        eventCache.carList = data;
        final int size = data.size();
        for (int i = 0; i < size; i++){
            // A car with no series name takes its own name, which changes the bean itself.
            if (TextUtils.isEmpty(data.get(i).seriesName)) {
                data.get(i).seriesName = data.get(i).name;
            }
            // A series name containing 不限 shows the brand name instead.
            String str = data.get(i).seriesName.contains("不限")? data.get(i).brandName: data.get(i).seriesName;
            View mView = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView mContentTv = (TextView) mView.findViewById(R.id.contentTv);
            final ImageView mContentDeleteIv = (ImageView) mView.findViewById(R.id.contentDeleteIv);
            mContentTv.setBackgroundResource(R.drawable.shape_bg37);
            mContentTv.setText(str);

            // Delete captures the index the same way as the skill tags, removing the entry and
            // redrawing.
            final int index = i;
            mContentDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.remove(index);
                    showCars(flowLayout, data);
                }
            });

            flowLayout.addView(mView);
        }

        // The add tile stays up to and including 18 entries, so a nineteenth can still be added:
        // 18 shows it, 19 hides it.
        if (size <= 18){
            View mView = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView mContentTv = (TextView) mView.findViewById(R.id.contentTv);
            mContentTv.setBackgroundResource(R.drawable.icon_tag_add);
            mContentTv.setVisibility(View.GONE);

            ImageView mAddIv = (ImageView) mView.findViewById(R.id.addIv);
            mAddIv.setVisibility(View.VISIBLE);
            final ImageView mContentDeleteIv = (ImageView) mView.findViewById(R.id.contentDeleteIv);
            mContentDeleteIv.setVisibility(View.GONE);

            mAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens brand selection with request code 3498, which onActivityResult handles
                    // to add the chosen car.
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(ReleaseActivityOne1112Fragment.this)
                            .setLevel(536870914)
                            .setRequestCode(3498)
                            .start();
                }
            });
            flowLayout.addView(mView);
        }
    }

    //展示最多多少人窗口
    private void showMaxNumPicker() {
        // Built once; its start value is parsed from eventCache.location at first opening, so that
        // field must hold a number string then.
        if (null == maxNumWindow) {
            maxNumWindow = new UpperLimitPopupWindow(context,
                    eventCache != null ? Integer.parseInt(eventCache.location) : -1,
                    new UpperLimitPopupWindow.Callback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(String limit) {
                            // An empty or "0" limit is stored as "0" and shown as unlimited; any
                            // other value is stored and shown as is.
                            if (!limit.equals("") && !limit.equals("0")) {
                                eventCache.location = limit;
                                binding.maxNumTv.setText(limit);
                            } else {
                                eventCache.location = "0";
                                binding.maxNumTv.setText("不限制");
                            }
                        }
                    });
            maxNumWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ToastUtil.restoreWindowAlpha(context); //恢复窗口透明度
                        }
                    });
        }
        maxNumWindow.showAtBottom(getActivity()); // 显示窗体
    }

    public String currentTimeString() {
        // Formats the current moment to minute precision in the device's default time zone, as the
        // start point for pickers with no value yet.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = System.currentTimeMillis();

        Date date = new Date(time);

        String text = format.format(date);

        return text;

    }

    private void setLocation(double lat, double lon, final String title,
                             final String city, final String snippet) {
        // The tip is built from the coordinates and names passed in; the existing comment below
        // explains why area repeats the title.
        localTip = new LocalTip(
                new LocalLatLonPoint(lat, lon),
                title, city, snippet);
        localTip.title = title;
        // The place name is sent as the event's hold, read from area (as the older form does).
        localTip.area = title;
        // The tip goes into the cache right away, before reverse geocoding, so a location exists
        // even if the lookup returns nothing.
        eventCache.signUpTip = localTip;

        // Latitude first, then longitude, in the array passed on.
        double[] latLon = new double[2];
        latLon[0] = lat;
        latLon[1] = lon;

        GeocodeUtil.reverseGeocode(context, latLon,
                new GeocodeSearch.OnGeocodeSearchListener() {

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result,
                                                    int rCode) {
                        // A null result leaves the tip without province, city and district and the
                        // label unchanged. The callback reads the localTip field, so it fills
                        // whichever tip the latest setLocation call created.
                        if (result != null) {
                            localTip.province = result.getRegeocodeAddress()
                                    .getProvince();
                            localTip.city = result.getRegeocodeAddress().getCity();
                            localTip.district = result.getRegeocodeAddress()
                                    .getDistrict();

                            // The label reads city, a middle dot, then the tip's name.
                            binding.activityEventAddressTv.setText(localTip.city + " · "
                                    + localTip.name);

                            eventCache.signUpTip = localTip; //添加活动地址数据
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ADDRESS:
                    // The Tip's name becomes title, its district the city and its address the
                    // snippet.
                    final Tip tip = data.getParcelableExtra("data");
                    setLocation(tip.getPoint().getLatitude(), tip.getPoint()
                                    .getLongitude(), tip.getName(), tip.getDistrict(),
                            tip.getAddress());

                    break;

                // Result of the brand screen started from the car add tile.
                case 3498:
                    // 品牌选择回调，保存选择汽车
                    Bundle info = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                    Brand selectedBrand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(info);
                    CarBean selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(info);
                    Logger.log("----selectedCar-----" + selectedCar);
                    if (null != selectedCar) {
                        // The car takes the brand's logo only when it has none of its own.
                        if (TextUtils.isEmpty(selectedCar.brandLogo)
                            && null != selectedBrand && !TextUtils.isEmpty(selectedBrand.brandLogo)) {
                            selectedCar.brandLogo = selectedBrand.brandLogo;    //添加品牌logo
                        }

                        // A car counts as already added when its brand, series and factory ids all
                        // match an entry; it is then not added again, and the row is still
                        // redrawn.
                        boolean isExist = false;
                        for (CarBean bean : cars){
                            //是否已经添加
                            if (selectedCar.brandId == bean.brandId && selectedCar.seriesId == bean.seriesId && selectedCar.factoryId == bean.factoryId){//对比是否是同一辆车
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) cars.add(selectedCar);
                    }
                    // The redraw runs even when no car was returned.
                    showCars(binding.limitCarName, cars);

                    // The car is also split into brand, series (or model, for motorcycles) and
                    // factory entries in carPlusList, skipping names already there.
                    if (null != selectedCar) {
                        boolean brandIsExist = false;
                        boolean seriesIsExist = false;
                        boolean factoryIsExist = false;
                        // The empty-list branch below repeats the same additions as if every
                        // exists flag were false.
                        if (carPlusList.size() > 0){
                            // Matching is by name only, so an entry added as a brand also blocks a
                            // series or factory with the same name.
                            for (CarBeanPlus bean : carPlusList){
                                if (TextUtils.equals(bean.name, selectedCar.brandName)) brandIsExist = true;//品牌是否已经添加
                                if (selectedCar.isMoto()? TextUtils.equals(bean.name, selectedCar.name): TextUtils.equals(bean.name, selectedCar.seriesName)) seriesIsExist = true;//车系是否已经添加
                                if (TextUtils.equals(bean.name, selectedCar.factoryName)) factoryIsExist = true;//厂商是否已经添加
                            }
                            // A brand is added only with a positive id.
                            if (!brandIsExist && selectedCar.brandId > 0){//添加品牌
                                CarBeanPlus carBeanPlus = new CarBeanPlus();
                                carBeanPlus.id = selectedCar.brandId;
                                carBeanPlus.name = selectedCar.brandName;
                                carPlusList.add(carBeanPlus);
                            }
                            if (!seriesIsExist){
                                if (!selectedCar.isMoto()){
                                    // A series is skipped when its name equals the brand name or
                                    // its id is not positive.
                                    if (!TextUtils.equals(selectedCar.seriesName, selectedCar.brandName) && selectedCar.seriesId > 0){//添加车系
                                        CarBeanPlus carBeanPlus = new CarBeanPlus();
                                        carBeanPlus.id = selectedCar.seriesId;
                                        carBeanPlus.name = selectedCar.seriesName;
                                        carPlusList.add(carBeanPlus);
                                    }
                                }else{
                                    // For motorcycles the model's own id and name are used when it
                                    // has a name, otherwise the series; the entry is kept only
                                    // with a positive id.
                                    CarBeanPlus carBeanPlus = new CarBeanPlus();
                                    if (!TextUtils.isEmpty(selectedCar.name)){
                                        carBeanPlus.id = selectedCar.id;
                                        carBeanPlus.name = selectedCar.name;
                                    }else{
                                        carBeanPlus.id = selectedCar.seriesId;
                                        carBeanPlus.name = selectedCar.seriesName;
                                    }
                                    if (carBeanPlus.id > 0) carPlusList.add(carBeanPlus);
                                }
                            }
                            if (!factoryIsExist){
                                // The factory is skipped when it repeats the brand or series name
                                // or shares the brand id; for example brand A id 5, series B id
                                // 12, factory A id 5 gives only A and B.
                                if (!TextUtils.equals(selectedCar.factoryName, selectedCar.brandName) &&
                                        !TextUtils.equals(selectedCar.factoryName, selectedCar.seriesName) &&
                                        selectedCar.factoryId != selectedCar.brandId){
                                    CarBeanPlus carBeanPlus = new CarBeanPlus();
                                    carBeanPlus.id = selectedCar.factoryId;
                                    carBeanPlus.name = selectedCar.factoryName;
                                    carPlusList.add(carBeanPlus);
                                }
                            }
                        }else{
                            if (selectedCar.brandId > 0){//添加品牌
                                CarBeanPlus carBeanPlus = new CarBeanPlus();
                                carBeanPlus.id = selectedCar.brandId;
                                carBeanPlus.name = selectedCar.brandName;
                                carPlusList.add(carBeanPlus);
                            }
                            if (!selectedCar.isMoto()){
                                if (!TextUtils.equals(selectedCar.seriesName, selectedCar.brandName) && selectedCar.seriesId > 0){//添加车系
                                    CarBeanPlus carBeanPlus = new CarBeanPlus();
                                    carBeanPlus.id = selectedCar.seriesId;
                                    carBeanPlus.name = selectedCar.seriesName;
                                    carPlusList.add(carBeanPlus);
                                }
                            }else{
                                CarBeanPlus carBeanPlus = new CarBeanPlus();
                                if (!TextUtils.isEmpty(selectedCar.name)){
                                    carBeanPlus.id = selectedCar.id;
                                    carBeanPlus.name = selectedCar.name;
                                }else{
                                    carBeanPlus.id = selectedCar.seriesId;
                                    carBeanPlus.name = selectedCar.seriesName;
                                }
                                if (carBeanPlus.id > 0) carPlusList.add(carBeanPlus);
                            }
                            if (!TextUtils.equals(selectedCar.factoryName, selectedCar.brandName) &&
                                    !TextUtils.equals(selectedCar.factoryName, selectedCar.seriesName) &&
                                    selectedCar.factoryId != selectedCar.brandId){
                                CarBeanPlus carBeanPlus = new CarBeanPlus();
                                carBeanPlus.id = selectedCar.factoryId;
                                carBeanPlus.name = selectedCar.factoryName;
                                carPlusList.add(carBeanPlus);
                            }
                        }
                        // recommendedCars becomes the same list object as carPlusList.
                        eventCache.recommendedCars = carPlusList;

                        //合并到缓存中的车辆列表，按名称去重
                        if (eventCache.cars == null){
                            // When the cache has no cars list yet, it takes carPlusList itself, so
                            // the two then share one list.
                            eventCache.cars = carPlusList;
                        }else {
                            // Otherwise each entry is added unless an entry with the same name is
                            // already there.
                            for (CarBeanPlus bean : carPlusList){
                                boolean isExist = false;
                                for (CarBeanPlus carBeanPlus : eventCache.cars){
                                    if (TextUtils.equals(carBeanPlus.name, bean.name)){
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (!isExist) eventCache.cars.add(bean);
                            }
                        }

                        // Tells RxBus listeners of ReleaseActEvent that the car limits changed.
                        RxBus.getInstance().dispatchEvent("ReleaseActEvent",
                                new CarLimitChangeEvent()); // 数据改变
                    }
                    break;
            }

        }
    }
}
