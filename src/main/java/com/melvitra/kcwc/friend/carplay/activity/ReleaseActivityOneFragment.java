/*
 * Drives the first page of a multi-step event publishing form, keeping the user's choices in one
 * EventCacheModel draft that fillCacheModel hands to the caller. Taps open time pickers, popups,
 * address search or the event type list, and their callbacks, onActivityResult or an RxBus event
 * write both the draft and the matching label. For an existing event, loadActivity copies the
 * saved values in, requests the scene list, and getSceneSuccess then matches the saved scene and
 * switches the visible sections through updateViewsByType. Address points are stored at once, and
 * an AMap reverse geocode fills in the province, city and district later. The skills and cars
 * lists are shared by reference with the draft, so edits to either show up there without a copy.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.SelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.ReleaseActivityOneBinding2;
import com.melvitra.kcwc.friend.carplay.selfdrive.EventsTypeActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.myline.MyLineMainActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.presenter.ActivityEventsTypePresenter;
import com.melvitra.kcwc.mvp.presenter.EditSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.PublishSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.SelfDriveSaveBoxPresenter;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.ActivityTypeView;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Implements the scene-list callbacks used by loadActivity and the user-info callbacks used on a
 * new event, and handles every clickable row itself.
 */
public class ReleaseActivityOneFragment extends DbBaseFragment<ReleaseActivityOneBinding2> implements View.OnClickListener, ActivityTypeView,UserinfoPresenterView{
    /**
     * Request codes passed to the picker activities; onActivityResult switches on the start, end,
     * activity address and event type codes to tell the results apart.
     */
    public static final int REQUEST_CODE_BASE = 1234;
    public static final int REQUEST_START_ADDRESS = 1111;
    public static final int REQUEST_END_ADDRESS = 1112;
    public static final int REQUEST_EVENT_TYPE = 3001;
    public static final int REQUEST_ACTIVITY_ADDRESS = 1113;

    /**
     * Only created for a new event; it fetches the organisation id and name through showUserInfo.
     */
    UserinfoPresenter userinfoPresenter;

    /**
     * Created in loadActivity, which must run before getSceneSuccess can fire because that
     * callback reads activityCache.
     */
    ActivityEventsTypePresenter eventsTypePresenter;
    PublishSelfDrivePresenter publishPresenter;
    EditSelfDrivePresenter editPresenter;
    SelfDriveSaveBoxPresenter saveBoxPresenter;
    CacheSelfDriveModel cacheSelfDriveModel;
    CacheSelfDriveTwoModel cacheSelfDriveTwoModel;
    /**
     * Filled from the user's org_id in showUserInfo and written into the draft's maxCount by
     * fillCacheModel, so it stays 0 unless user info was loaded.
     */
    int orgId;

    /**
     * Read only when the head-count popup is first built, to set its starting value.
     */
    EditSelfDriveModel editSelfDriveModel;

    String activityId;
    int status;

    /**
     * Saved event passed to loadActivity, kept so getSceneSuccess can find its scene_id in the
     * scene list.
     */
    ActivityCacheModel activityCache;


    /**
     * The draft that every picker writes into; it comes from the "data" argument or is created
     * empty in initViews, and is returned by fillCacheModel.
     */
    EventCacheModel cacheModel;
    ActivityEventsTypeModel eventType;

    /**
     * Latest address points for start, end and the event venue; each is replaced by a new object
     * on every pick and then completed by its geocode callback.
     */
    LocalTip startTip;
    LocalTip endTip;
    LocalTip holdTip;

    /**
     * Popups are built on first use and reused, so their callbacks and starting values are fixed
     * at that first build.
     */
    UpperLimitPopupWindow applyNumPopup;

    PricePopupWindow pricePopup;

    SkillPopupWindow skillPopup;

    /**
     * Same list object as cacheModel.skills once showSkills has run, so adding or removing here
     * changes the draft too.
     */
    ArrayList<SkillModel> skills = new ArrayList<>();

    /**
     * Test-drive car series, shared with cacheModel.cars in the same way; entries come from the
     * "select_carseries" RxBus event.
     */
    ArrayList<CarBeanPlus> cars = new ArrayList<>();

    /**
     * Held so onDestroyView can stop the RxBus subscription, whose handler touches binding.
     */
    private Disposable carSeriesDisposable;

    /**
     * Packs the draft, event id and status into the arguments under "data", "id" and "status", the
     * keys initViews reads back.
     */
    public static ReleaseActivityOneFragment newInstance(EventCacheModel cacheModel,String activityId,int status) {
        ReleaseActivityOneFragment fragment = new ReleaseActivityOneFragment();
        Bundle b = new Bundle();
        b.putString("id",activityId);
        b.putInt("status",status);
        b.putSerializable("data",cacheModel);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Copies the fields that are not written live into the draft: the organisation id, the sponsor
     * text and the review switch as 1 or 0, so call it before reading the result.
     */
    public EventCacheModel fillCacheModel(){

        cacheModel.maxCount = orgId;
        cacheModel.description = binding.sponsorEt.getText().toString();
        // For example, with the review switch on this stores 1, and with it off 0.
        cacheModel.joinCount = binding.verifyLayout.getStauts() ? 1:0;

        return cacheModel;

    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses DataBindingUtil so the base class's binding field holds the inflated view tree for
        // every later method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_one, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The arguments must be set, which newInstance does; a fragment built without them would
        // fail on getArguments() here.
        activityId = getArguments().getString("id");
        // A missing status falls back to -1, which later marks the page as a new event.
        status = getArguments().getInt("status",-1);
        cacheModel = (EventCacheModel) getArguments().getSerializable("data");

        // The draft must exist before showSkills and showCars, which write their lists into it.
        if(cacheModel==null){
            cacheModel = new EventCacheModel();
        }else{
            Logger.log("------mCacheModel不为空-------");
        }

        binding.activityTypeLayout.setOnClickListener(this);
        binding.activityEventLayout.setOnClickListener(this);

        binding.startAddressLayout.setOnClickListener(this);
        binding.endAddressLayout.setOnClickListener(this);

        binding.startTimeLayout.setOnClickListener(this);
        binding.endTimeLayout.setOnClickListener(this);
        binding.maxNumLayout.setOnClickListener(this);

        binding.priceLayout.setOnClickListener(this);
        binding.dueDateLayout.setOnClickListener(this);

        binding.planLineLayout.setOnClickListener(this);

        // Draws the empty skill and car areas, which leaves only the add tile in each and links
        // the shared lists to the draft.
        showSkills(binding.skillFlow,skills);
        showCars(binding.testDriveFlow,cars);

        //选择车系后加入试驾车型列表，已存在的车系不重复添加
        carSeriesDisposable = RxBus.getInstance().observe("select_carseries").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(o!=null&&o instanceof CarBean){
                    CarBean s =(CarBean) o;
                    CarBeanPlus car = null;
                    // A series already in the list returns at once, so nothing is added; otherwise
                    // a new entry is built from the event and added after the loop. For example,
                    // with series 1 listed, picking series 2 gives two entries, and picking series
                    // 1 again changes nothing.
                    if(cars.size()>0) {
                        for (CarBeanPlus model :
                                cars) {
                            if (model.seriesId == s.seriesId) {
                                return;
                            } else {
                                car = new CarBeanPlus();
                                car.seriesName = s.seriesName;
                                car.seriesId = s.seriesId;
                            }
                        }

                    }else{
                        // With an empty list there is nothing to compare against, so the first
                        // series is added straight away.
                        CarBeanPlus first = new CarBeanPlus();
                        first.seriesName = s.seriesName;
                        first.seriesId = s.seriesId;

                        cars.add(first);
                    }

                    if(car!=null){
                        cars.add(car);
                    }

                    showCars(binding.testDriveFlow,cars);
                }
            }
        });

        // On each change the layout's current status is read and written back into it.
        binding.verifyLayout.setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
            @Override
            public void onChange() {
                binding.verifyLayout.setStatus(binding.verifyLayout.getStauts());
            }
        });

        if(status ==-1||TextUtils.equals("0",activityId)){//只是新建发起才请求用户数据绑定

            // Attaching the view before the request lets showUserInfo receive the result.
            userinfoPresenter = new UserinfoPresenter();
            userinfoPresenter.attachView(this);
            userinfoPresenter.getUserInfo(UserUtil.getToken(context));


        }

    }



    /**
     * Clicks from the rows registered in initViews; pickers update cacheModel and the label
     * together, and addresses and event type come back through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_type_layout:
                //活动类型

                EventsTypeActivity.start(this,true,REQUEST_EVENT_TYPE);

                break;
            case R.id.activity_event_layout:
                //活动地点
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_ACTIVITY_ADDRESS);
                break;
            case R.id.startAddressLl:
                //起点

                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_START_ADDRESS);
                break;
            case R.id.endAddressLl:
                //终点
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_END_ADDRESS);

                break;

            case R.id.startTimeLl:


                // The picker opens on the start time already chosen, kept in cacheModel.title, or
                // else on the current minute from getNowTime, in the same yyyy-MM-dd HH:mm format.
                String startTime = TextUtil.isValidText(cacheModel.title)?cacheModel.title:getNowTime();

                // The last argument is the latest time that can be picked; the scroll units let
                // the user change every field down to the minute.
                TimeSelector timer = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String beginTime) {
                        cacheModel.title = beginTime;
                        binding.startTimeTv.setText(beginTime);
                    }
                }, startTime, "2199-12-31 23:59");

                timer.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);

                timer.show();

                break;
            case R.id.endTimeLl:
                //结束时间

                String endDate = TextUtil.isValidText(cacheModel.cover)?cacheModel.cover:getNowTime();

                // The end time is kept in cacheModel.cover and opens on that value or the current
                // minute.
                TimeSelector timer2 = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        cacheModel.cover = time;

                        binding.endTimeTv.setText(time);

                    }
                }, endDate, "2199-12-31 23:59");

                timer2.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);

                timer2.show();
                break;

            case R.id.maxNumLl:
                //最大人数
                showApplyNumDialog();

                break;


            case R.id.priceLl:
                //价格区间
                showPriceDialog();
                break;

            case R.id.dueDateLl:

                // The sign-up deadline is kept in cacheModel.endDate and opens on that value or
                // the current minute.
                String date = TextUtil.isValidText(cacheModel.endDate)?cacheModel.endDate:getNowTime();

                TimeSelector timer3 = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        cacheModel.endDate = time;
                        binding.dueDateTv.setText(time);
                    }
                }, date, "2199-12-31 23:59");
                timer3.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timer3.show();
                break;


            case R.id.planLineLl:

                // Started with startActivity, so no result comes back here; onResume reads the
                // chosen line from KPlayCarApp values when the SPONSORIS flag is set.
                Map<String, Serializable> data3 = new HashMap<String, Serializable>();
                data3.put("type", "SponsorDrivingActivity");
                ToastUtil.startActivity(context, data3, MyLineMainActivity.class);

                break;


        }
    }




    /**
     * Fills the form from a saved event; call it after the view is created, since it writes to
     * binding right away.
     */
    public void loadActivity(ActivityCacheModel model){
        activityCache = model;
        eventsTypePresenter = new ActivityEventsTypePresenter();

        eventsTypePresenter.attachView(this);
        eventsTypePresenter.getScenes("1",UserUtil.getToken(context));

        // Coordinates arrive as strings and go through Double.parseDouble, so each must be a
        // number or this method throws before filling the rest.
        String latS = model.start_latitude;
        String lonS = model.start_longitude;
        locateStart(Double.parseDouble(latS),Double.parseDouble(lonS),model.start_area,model.start_district,model.start_area);
        String latE = model.hold_latitude;
        String lonE = model.hold_longitude;

        locateEnd(Double.parseDouble(latE),Double.parseDouble(lonE),model.dest_area,model.dest_district,model.dest_area);

        String latH = model.hold_latitude;
        String lonH = model.hold_longitude;
        locateHold(Double.parseDouble(latH),Double.parseDouble(lonH),model.hold,model.dest_district,model.hold);

        // The saved start and end times go into the same draft fields the time pickers use, so
        // reopening a picker starts on them.
        cacheModel.title  = model.begin_time;
        binding.startTimeTv.setText(model.begin_time);

        cacheModel.cover = model.end_time;
        binding.endTimeTv.setText(model.end_time);

        // An empty or "0" limit means no cap and is stored as "0" with the unlimited label; for
        // example, "20" is stored and shown as 20.
        if(TextUtils.isEmpty(model.limit_max)||model.limit_max.equals("")||model.limit_max.equals("0")){
            cacheModel.location = "0";
            binding.maxNumTv.setText("不限制");
        }else{
            cacheModel.location = model.limit_max;
            binding.maxNumTv.setText(model.limit_max);
        }


        // A budget of "0" or empty shows the free label; for example, "50" is shown as "50元/人".
        if(TextUtils.isEmpty(model.budget)||model.budget.equals("0")){
            cacheModel.startDate = "0";
            binding.priceTv.setText("免费"  );
        }else{
            cacheModel.startDate = model.budget;
            binding.priceTv.setText(model.budget + "元/人" );
        }

        // The saved recruits are appended to the current skills list, then the skill tiles are
        // redrawn.
        if(model.recruit!=null&&!model.recruit.isEmpty()&&model.recruit.size()>0){
            skills.addAll(model.recruit);
            showSkills(binding.skillFlow,skills);
        }


        // Switches review on for any nonzero need_review value, for example 1 or 2.
        cacheModel.endDate = model.deadline_time;
        binding.dueDateTv.setText(model.deadline_time);

        binding.verifyLayout.setStatus(model.need_review !=0);
        binding.sponsorEt.setText(model.sponsor);

        // A route image sets the line id and image in the draft and swaps the text prompt for the
        // picture, so the page then has a line chosen.
        if(TextUtil.isValidText(model.line_img)){
            cacheModel.date = model.line_id+"";
            cacheModel.time = model.line_img;
            binding.planLineIv.setVisibility(View.VISIBLE);
            binding.planLineTv.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrlUtil.buildImageUrl(model.line_img)).into(binding.planLineIv);
        }else{
            binding.planLineIv.setVisibility(View.GONE);
            binding.planLineTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Finds the scene whose id equals the saved scene_id and applies it as if the user had picked
     * it; with no match, or an empty or null list, the type stays unset.
     */
    @Override
    public void getSceneSuccess(final List<ActivityEventsTypeModel> dataBeanList) {
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (ActivityEventsTypeModel eventType : dataBeanList) {
               if(activityCache.scene_id == eventType.id){
                   binding.activityType.setText(eventType.title);
                   this.eventType = eventType;
                   cacheModel.eventType = this.eventType;
                   updateViewsByType(this.eventType);
                   break;
               }
            }

        }
    }

    @Override
    public void getSceneFail(int errorCode, String msg) {
    }




    /**
     * Picks up a route chosen on the line page: when the SPONSORIS flag is set it copies the line
     * id and screenshot into the draft, then clears the flag so the same result is applied only
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The cast unboxes the stored value, so the key must hold a Boolean.
        boolean spis = (boolean)KPlayCarApp.getValue("SPONSORIS");
        if(spis){
            cacheModel.date = (String)KPlayCarApp.getValue("SPONSOR");
            cacheModel.time = (String)KPlayCarApp.getValue("roadbookScreenshot");

            if(TextUtil.isValidText(cacheModel.time)){
                binding.planLineIv.setVisibility(View.VISIBLE);
                binding.planLineTv.setVisibility(View.GONE);
                Glide.with(context).load(ImageUrlUtil.buildImageUrl(cacheModel.time)).into(binding.planLineIv);
            }else{
                binding.planLineIv.setVisibility(View.GONE);
                binding.planLineTv.setVisibility(View.VISIBLE);
            }

            KPlayCarApp.putValue("SPONSORIS",false);
        }
    }

    /**
     * The subscription is disposed before the view goes, so later "select_carseries" events no
     * longer reach a binding that is being torn down.
     */
    @Override
    public void onDestroyView() {
        if (carSeriesDisposable != null && !carSeriesDisposable.isDisposed()) {
            carSeriesDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Result of the user-info request made for a new event; it stores the org id for
     * fillCacheModel and fills the sponsor field with the organisation name when it has text.
     */
    @Override
    public void showUserInfo(Account.UserInfo info) {

        orgId = info.org_id;


        if(!HtmlFontUtil.isBlankText(info.org_name)){
            binding.sponsorEt.setText(info.org_name);//设置活动发起人为用户所在组织
        }


    }

    @Override
    public void getUserInfoFailed(String msg) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }


    /**
     * Rebuilds the whole skill area on each call: one tile per entry with a delete button, plus an
     * add tile while the list holds fewer than five entries.
     */
    public void showSkills(FlowLayout flowLayout,List<SkillModel> skillModels){
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        // Stores the list by reference, so later changes to it are seen by the draft.
        cacheModel.skills = skillModels;


        final int size = skillModels.size();
        for (int i = 0; i < size; i++) {
            // Entries with a null or empty job get no tile but still count toward the limit of
            // five.
            if(skillModels.get(i).job==null||TextUtils.isEmpty(skillModels.get(i).job)) continue;

            String content = skillModels.get(i).job;
            String num = skillModels.get(i).num;
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView textView = (TextView) view.findViewById(R.id.contentTv);
            textView.setBackgroundResource(R.drawable.shape_bg37);
            textView.setText(content+" "+num);
            // The index captured here stays valid because a delete redraws every tile with fresh
            // indexes.
            final int index = i;
            ImageView closeIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skillModels.remove(index);
                    showSkills(flowLayout,skillModels);
                }
            });

            flowLayout.addView(view);
        }
        // For example, four entries still show the add tile and five hide it.
        if(size<5) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView textView = (TextView) view.findViewById(R.id.contentTv);
            textView.setBackgroundResource(R.drawable.icon_tag_add);
            ImageView closeIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            closeIv.setVisibility(View.GONE);


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSkillDialog();
                }
            });

            flowLayout.addView(view);
        }
    }

    /**
     * Rebuilds the car series area: a deletable tile per series and an add tile that opens the
     * brand picker.
     */
    public void showCars(FlowLayout flowLayout,ArrayList<CarBeanPlus> carList){
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        // Like the skills list, the draft keeps a reference to this same list.
        cacheModel.cars = carList;
        final int size = carList.size();

        for (int i = 0; i < size; i++) {
            String content = carList.get(i).seriesName;
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView textView = (TextView) view.findViewById(R.id.contentTv);
            textView.setBackgroundResource(R.drawable.shape_bg37);
            textView.setText(content);
            final int index = i;
            ImageView closeIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            // Deleting removes the entry by its index and redraws, which renumbers the tiles that
            // remain.
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carList.remove(index);
                    showCars(flowLayout,carList);
                }
            });

            flowLayout.addView(view);
        }
        // The add tile shows while the list holds ten or fewer series, so eleven entries hide it.
        if(size<=10) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView textView = (TextView) view.findViewById(R.id.contentTv);
            textView.setBackgroundResource(R.drawable.icon_tag_add);
            ImageView closeIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            closeIv.setVisibility(View.GONE);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, Serializable> data = new HashMap<String, Serializable>();
                    // Marks the brand picker to return a series; the pick comes back through the
                    // "select_carseries" RxBus event handled in initViews, not through
                    // onActivityResult.
                    KPlayCarApp.putValue("pre_reg_select_model", "series");
                    data.put("module_type", "posting_essay");

                    ToastUtil.startActivity(context, data, SelectBrandActivity.class);

                }
            });

            flowLayout.addView(view);
        }
    }

    /**
     * Opens the recruit popup, whose confirm adds a skill to the shared list and redraws the
     * tiles.
     */
    private void showSkillDialog(){
        if(skillPopup==null){
            skillPopup = new SkillPopupWindow(context, new SkillPopupWindow.Callback() {
                @Override
                public void onConfirm(String content,String num) {

                    SkillModel model = new SkillModel();

                    // An empty or "0" count becomes "若干", and any other count gets "人" added, so
                    // "3" is stored as "3人".
                    if(num.equals("")||num.equals("0")){
                        model.num = "若干";
                    }else{
                        model.num = num+"人";
                    }

                    model.job = content;
                    skills.add(model);
                    showSkills(binding.skillFlow,skills);
                }

                @Override
                public void onCancel() {

                }
            });

            skillPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.onPopupDismiss(context);
                }
            });
        }
        skillPopup.showAtBottom(getActivity());
    }

    /**
     * Price popup, built once and reused; confirming writes the price to cacheModel.startDate and
     * the label.
     */
    private void showPriceDialog(){
        if(pricePopup==null){
            pricePopup = new PricePopupWindow(context, new PricePopupWindow.PriceCallback() {
                @Override
                public void onConfirm(String applyNum) {

                    // Only "0" means free; any other input is stored as given and shown per
                    // person.
                    if(applyNum.equals("0")){
                        cacheModel.startDate ="0";
                        binding.priceTv.setText("免费"  );
                    }else{
                        cacheModel.startDate = applyNum;
                        binding.priceTv.setText(applyNum + "元/人" );
                    }

                }

                @Override
                public void onCancel() {

                }
            });

            pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.onPopupDismiss(context);
                }
            });
        }
        pricePopup.show(getActivity());
    }



    /**
     * Head-count popup, built once and reused; confirming writes the limit to cacheModel.location.
     */
    private void showApplyNumDialog(){
        if(applyNumPopup==null){
            // The starting value is editSelfDriveModel.applyNum when that model is set, else 0,
            // and it is fixed when the popup is first built.
            applyNumPopup = new UpperLimitPopupWindow(context, editSelfDriveModel==null?0:editSelfDriveModel.applyNum, new UpperLimitPopupWindow.Callback() {
                @Override
                public void onConfirm(String applyNum) {

                    // Empty or "0" input is stored as "0" and shown as unlimited, matching how
                    // loadActivity treats a saved limit.
                    if(applyNum.equals("")||applyNum.equals("0")){
                        cacheModel.location = "0";
                        binding.maxNumTv.setText("不限制");
                    }else{
                        cacheModel.location = applyNum;
                        binding.maxNumTv.setText(applyNum);
                    }
                }

                @Override
                public void onCancel() {

                }
            });

            applyNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ToastUtil.onPopupDismiss(context);
                }
            });
        }
        applyNumPopup.showAtBottom(getActivity());
    }

    /**
     * Returns the current local time to the minute, in the same pattern the time pickers use, as
     * their default starting value.
     */
    public String getNowTime(){

        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = dateformat1.format(new Date(System.currentTimeMillis()));
        return  time;

    }


    /**
     * Stores a new start point in the draft at once, then reverse-geocodes it so the callback can
     * add province, city and district and update the label.
     */
    private void locateStart(final double lat,final double lng,String city,String newCity,String addrName){
        startTip = new LocalTip(new LocalLatLonPoint(lat, lng), city,newCity,addrName);
        startTip.area = city;
        // Set before the geocode, so the draft has the point even if the lookup returns no result.
        cacheModel.startTip = startTip;
        double[] latLng = new double[2];

        latLng[0] = lat;
        latLng[1] = lng;
        // The coordinate array is ordered latitude then longitude.
        GeocodeUtil.reverseGeocode(this.context, latLng, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {

                // A null result leaves the label and the extra fields unchanged.
                if (result != null){

                    startTip.province = result.getRegeocodeAddress().getProvince();
                    startTip.city = result.getRegeocodeAddress().getCity();
                    startTip.district = result.getRegeocodeAddress().getDistrict();


                    // The label joins the geocoded city and the tip name with " · ".
                    binding.startAddressTv.setText(startTip.city + " · " + startTip.name);
                    cacheModel.startTip = startTip;
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Same flow as locateStart for the end point, writing cacheModel.endTip and the end label.
     */
    private void locateEnd(final double lat,final double lng,String city,String newCity,String addrName){
        endTip = new LocalTip(new LocalLatLonPoint(lat, lng), city,newCity,addrName);
        endTip.area = city;
        cacheModel.endTip = endTip;
        double[] latLng = new double[2];

        latLng[0] = lat;
        latLng[1] = lng;
        GeocodeUtil.reverseGeocode(this.context, latLng, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {

                if (result != null){

                    endTip.province = result.getRegeocodeAddress().getProvince();
                    endTip.city = result.getRegeocodeAddress().getCity();
                    endTip.district = result.getRegeocodeAddress().getDistrict();


                    binding.endAddressTv.setText(endTip.city + " · " + endTip.name);
                    cacheModel.endTip = endTip;
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Same flow for the event venue, kept in cacheModel.signUpTip and shown in the activity
     * address label.
     */
    private void locateHold(final double lat,final double lng,String city,String newCity,String addrName){
        holdTip = new LocalTip(new LocalLatLonPoint(lat, lng), city,newCity,addrName);
        holdTip.area = city;
        cacheModel.signUpTip = holdTip;
        double[] latLng = new double[2];

        latLng[0] = lat;
        latLng[1] = lng;
        GeocodeUtil.reverseGeocode(this.context, latLng, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {

                if (result != null){

                    holdTip.province = result.getRegeocodeAddress().getProvince();
                    holdTip.city = result.getRegeocodeAddress().getCity();
                    holdTip.district = result.getRegeocodeAddress().getDistrict();


                    binding.activityEventAddress.setText(holdTip.city + " · " + holdTip.name);

                    cacheModel.signUpTip = holdTip;

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Shows or hides sections by scene, matching on the id or on the title. Self-drive shows the
     * route, driving addresses and skills. Test drive shows the venue and the car list. Any other
     * scene shows the venue and skills.
     */
    private void updateViewsByType(ActivityEventsTypeModel sceneModel){
         /*
            scene_id = 4 是自驾游
            scene_id = 5 是试驾
            */
         if(sceneModel.id ==4 || TextUtils.equals(sceneModel.title,"自驾游") ){

             //自驾显示报名要求、路线图选择、驾车地点
             binding.activityEventLayout.setVisibility(View.GONE);
             // The test-drive car list is hidden for self-drive, so only the test-drive branch
             // below shows it.
             binding.testDriveLayout.setVisibility(View.GONE);
             binding.planLineLayout.setVisibility(View.VISIBLE);
             binding.selfDriveAddressLayout.setVisibility(View.VISIBLE);
             binding.skillLayout.setVisibility(View.VISIBLE);


         }else{

             //其他活动显示活动地点
             binding.activityEventLayout.setVisibility(View.VISIBLE);
             binding.planLineLayout.setVisibility(View.GONE);
             binding.selfDriveAddressLayout.setVisibility(View.GONE);


             // Test drive swaps the skill area for the car series list; every other scene keeps
             // skills.
             if(sceneModel.id ==5 || TextUtils.equals(sceneModel.title,"试驾") ){
                 binding.skillLayout.setVisibility(View.GONE);
                 binding.testDriveLayout.setVisibility(View.VISIBLE);
             }else{
                 binding.testDriveLayout.setVisibility(View.GONE);
                 binding.skillLayout.setVisibility(View.VISIBLE);
             }
         }
     }


    /**
     * Any result other than RESULT_OK, such as a cancel, leaves the form unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_START_ADDRESS:
                    // The address picker returns an AMap Tip under "data"; its name, district and
                    // address go to the locate method as the city, district and address name.
                    Tip startTip = data.getParcelableExtra("data");

                    locateStart(startTip.getPoint().getLatitude(),startTip.getPoint().getLongitude(),startTip.getName(),startTip.getDistrict(),startTip.getAddress());

                    break;
                case REQUEST_END_ADDRESS:
                    Tip endTip = data.getParcelableExtra("data");

                    locateEnd(endTip.getPoint().getLatitude(),endTip.getPoint().getLongitude(),endTip.getName(),endTip.getDistrict(),endTip.getAddress());


                    break;
                case REQUEST_ACTIVITY_ADDRESS:
                    Tip eventTip = data.getParcelableExtra("data");

                    locateHold(eventTip.getPoint().getLatitude(),eventTip.getPoint().getLongitude(),eventTip.getName(),eventTip.getDistrict(),eventTip.getAddress());


                    break;
                case REQUEST_EVENT_TYPE:
                    // The event type list returns the chosen type under the "id" extra; a null
                    // value leaves the current type and sections as they are.
                    eventType = (ActivityEventsTypeModel) data.getSerializableExtra("id");

                    if (eventType != null) {
                        cacheModel.eventType = eventType;
                        binding.activityType.setText(eventType.title);
                        updateViewsByType(eventType);
                    }
                    break;
            }
        }
    }

}
