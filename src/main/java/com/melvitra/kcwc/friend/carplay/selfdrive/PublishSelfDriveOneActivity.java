/*
 * First step of a two-step form for publishing or editing an activity. It collects the type,
 * addresses, times, head-count limit, fee, recruit skills, test-drive car series, sign-up
 * deadline, sponsor and route, then hands them to PublishSelfDriveTwoActivity. setUpViews chooses
 * the mode: with a valid id extra other than "0" it loads the existing activity through
 * EditSelfDrivePresenter and fills the form in showEditSelfDrive; otherwise it restores a draft
 * cached under "cacheSelfDriveOne" and prefills the sponsor from the user's info. goToNextStep
 * validates the plain form fields and copies them into cacheModel, while buildPublishParams turns
 * the same fields into the request map that the back-button save dialog sends. Address picks
 * return through onActivityResult and complete asynchronously by reverse geocoding, car series
 * arrive on an RxBus channel, and a chosen route arrives through shared app values read in
 * onResume.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.SelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.me.myline.MyLineMainActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.EditSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.PublishSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.SelfDriveSaveBoxPresenter;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.EditSelfDriveView;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.mvp.view.SelfDriveSaveBoxView;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.PricePopupWindow;
import com.melvitra.kcwc.view.window.SkillPopupWindow;
import com.melvitra.kcwc.view.window.UpperLimitPopupWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 自驾邦发布 */

public class PublishSelfDriveOneActivity extends BaseActivity implements RefreshListener,
        EditSelfDriveView, SelfDriveSaveBoxView, UserinfoPresenterView {

    /** 起点地址请求码 */
    private final static int REQUEST_START_ADDRESS = 1111;

    /** 目的地地址请求码 */
    private final static int REQUEST_END_ADDRESS = 1112;

    /**
     * Request code for the single-location picker used by event types other than self-drive; its
     * result fills the activity* location fields in onActivityResult.
     */
    private static final int REQUEST_ACTIVITY_ADDRESS = 1113;

    /**
     * Request code for the second form step; its result carries a CacheSelfDriveTwoModel that, in
     * edit mode, is merged into editModel.
     */
    private static final int REQUEST_PUBLISH_TWO = 1234;

    /**
     * Static handle set in setUpViews to the instance that last bound its views; nothing in this
     * class clears it.
     */
    public static PublishSelfDriveOneActivity currentInstance;
    /**
     * Subscription to the "select_carseries" bus channel made in onCreate; onDestroy disposes it
     * so the callback stops touching this activity's views.
     */
    private Disposable carSeriesDisposable;
    /**
     * Attached to publishView rather than to the activity itself; onRefresh uses it to send the
     * request built by buildPublishParams.
     */
    private PublishSelfDrivePresenter publishPresenter;
    /**
     * Created only in edit mode; its fetched result arrives in showEditSelfDrive.
     */
    private EditSelfDrivePresenter editPresenter;
    private SelfDriveSaveBoxPresenter saveBoxPresenter;

    /**
     * Step-one draft handed to step two as the "data" extra and written to storage under
     * "cacheSelfDriveOne". In create mode it is the restored draft when one exists, otherwise a
     * fresh model; in edit mode it starts fresh.
     */
    private CacheSelfDriveModel cacheModel;
    /**
     * Step-two values returned in onActivityResult; read only there, to copy into editModel.
     */
    private CacheSelfDriveTwoModel cacheTwoModel;
    /**
     * Activity loaded from the server in edit mode; it stays null in create mode, and
     * buildPublishParams adds its edit-only keys only when it is set.
     */
    private EditSelfDriveModel editModel;

    /** 起点地详细址 */
    private String startName;

    /**
     * Coordinates are kept as text built by string concatenation from the picked Tip's point, then
     * copied as-is into the cache model and the request map.
     */
    private String startLatitude;

    private String startLongitude;

    /** 目的地址 */
    private String destinationName;

    /**
     * Destination coordinates, filled the same way as the start ones from the destination pick.
     */
    private String destLatitude;

    private String destLongitude;

    /**
     * Name of the single event location used by types other than self-drive; goToNextStep requires
     * it for those types.
     */
    private String activityName;

    /**
     * Event-location coordinates as text, taken from the picked Tip.
     */
    private String activityLatitude;

    private String activityLongitude;
    /**
     * Label for the single event location, written as city and name joined by a dot once reverse
     * geocoding has returned.
     */
    private TextView activityEventAddressText;

    /** 起点开始时间 */
    private String beginTime;

    /** 起点结束时间 */
    private String endTime;

    /**
     * Region parts of each address default to empty strings and are filled by reverse geocoding
     * after a pick; activityCity and activityArea are the exceptions and start as null.
     */
    private String startProvince = "";
    private String endProvince = "";
    private String activityProvince = "";

    private String startCity = "";
    private String endCity = "";
    /**
     * Starts null; restoreCache only writes the event address label once both this and
     * activityName hold valid text.
     */
    private String activityCity;

    private String startDistrict = "";
    private String endDistrict = "";
    private String activityDistrict = "";

    private String startArea = "";
    private String endArea = "";
    private String activityArea;

    /**
     * Chosen route id as text; an empty string or "0" means no route, and buildPublishParams sends
     * roadbook_id and line_id only otherwise.
     */
    private String roadbookId;

    /**
     * Image path of the chosen route; when it is valid text the route row shows it through Glide
     * and ImageUrlUtil.buildImageUrl in place of the placeholder text.
     */
    private String roadbookScreenshot;

    /** 人数上限 */
    private String limitMax;

    /** 预算 */
    private String budget;

    /** 报名 */
    private String deadlineTime;

    /** 主办方 */
    private EditText sponsorEdit;

    /**
     * Clear button for the sponsor field, visible only while the field holds valid text as
     * maintained by the TextWatcher in setUpViews.
     */
    private ImageView sponsorCloseIcon;

    /**
     * Route thumbnail, shown instead of planLineText whenever a route screenshot is known.
     */
    private ImageView planLineIcon;

    /**
     * Review toggle whose state becomes needReview, 1 when on and 0 when off, in both the cache
     * model and the request map.
     */
    private SettingSelectedLayoutView verifyView;

    /**
     * Popups are created lazily on first open and reused afterwards, so arguments given at
     * construction, such as the apply count, come from the first open only; onDestroy dismisses
     * the price and head-count popups and drops them.
     */
    private UpperLimitPopupWindow maxNumPopup;

    private PricePopupWindow pricePopup;

    private SkillPopupWindow skillPopup;

    /**
     * Resets the SPONSORIS flag before onResume reads and casts it, so a value is always present
     * and no route choice left from an earlier screen is applied; then subscribes to car-series
     * selections.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_drive_one);
        KPlayCarApp.putValue("SPONSORIS", false);

        // Bus events of any type arrive here; only CarBean payloads are used, turned into
        // CarBeanPlus tags and rendered.
        carSeriesDisposable = RxBus.getInstance().observe("select_carseries").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object entity) throws Exception {
                if (entity != null && entity instanceof CarBean) {
                    CarBean carBean = ((CarBean) entity);
                    CarBeanPlus plus0 = null;
                    // Duplicate check by seriesId: if any selected entry matches, the event is
                    // dropped; otherwise one new tag is built and appended after the loop. It is
                    // rebuilt with the same values on each pass. Example: selected ids [3, 8] with
                    // incoming 8 leaves the list unchanged; incoming 5 makes it [3, 8, 5].
                    if(selectedCars.size()>0){
                        for(CarBeanPlus plus:selectedCars){
                            if(plus.seriesId==carBean.seriesId){
                                return;
                            }
                            plus0 = new CarBeanPlus();
                            plus0.seriesName = carBean.seriesName;
                            plus0.seriesId = carBean.seriesId;
                        }
                    }else {
                        CarBeanPlus firstPlus = new CarBeanPlus();
                        firstPlus.seriesName = carBean.seriesName;
                        firstPlus.seriesId = carBean.seriesId;
                        selectedCars.add(firstPlus);
                    }
                    if(plus0!=null) {
                        selectedCars.add(plus0);
                    }
                    // Full redraw of the flow layout, including the trailing add tile.
                    renderCarTags(testDriveFlow, selectedCars);
                }
            }
        });
    }

    /**
     * Id of the activity being edited, from the "id" intent extra; everywhere in this class, edit
     * mode means this holds valid text other than "0".
     */
    private String activityId;
    /**
     * Organisation id sent as org_id together with the sponsor name. It is set from user info, the
     * cache or the edit model, and zeroed when the sponsor is cleared.
     */
    private int orgId;

    // ------------------------------车型标签-------------------------
    private ArrayList<CarBeanPlus> selectedCars = new ArrayList<CarBeanPlus>();

    /**
     * Binds views and wires listeners, then chooses the mode. Edit mode fetches the existing
     * activity; create mode fetches user info for the sponsor and restores any cached draft.
     * status defaults to -1 when the extra is missing, and onRefresh treats that as a draft-box
     * save.
     */
    @Override
    protected void setUpViews() {
        currentInstance = this;
        activityId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status",-1);

        selfDriveAddressLayout = (LinearLayout) findViewById(R.id.self_drive_address_layout);
        skillLayout = (LinearLayout) findViewById(R.id.skillLl);
        testDriveLayout = (LinearLayout) findViewById(R.id.test_driveLl);
        testDriveFlow = (FlowLayout) findViewById(R.id.test_driveFl);

        activityEventLayout = (LinearLayout) findViewById(R.id.activity_event_layout);
        activityEventAddressText = (TextView) findViewById(R.id.activity_event_address);

        activityTypeLayout = (LinearLayout) findViewById(R.id.activity_type_layout);
        activityTypeText = (TextView) findViewById(R.id.activity_type);

        startAddressLayout = (LinearLayout) findViewById(R.id.startAddressLl);
        startAddressText = (TextView) findViewById(R.id.startAddressTv);

        endAddressLayout = (LinearLayout) findViewById(R.id.endAddressLl);
        endAddressText = (TextView) findViewById(R.id.endAddressTv);

        startTimeLayout = (LinearLayout) findViewById(R.id.startTimeLl);
        startTimeText = (TextView) findViewById(R.id.startTimeTv);

        endTimeLayout = (LinearLayout) findViewById(R.id.endTimeLl);
        endTimeText = (TextView) findViewById(R.id.endTimeTv);

        maxNumLayout = (LinearLayout) findViewById(R.id.maxNumLl);
        maxNumText = (TextView) findViewById(R.id.maxNumTv);

        priceLayout = (LinearLayout) findViewById(R.id.priceLl);
        priceText = (TextView) findViewById(R.id.priceTv);

        dueDateLayout = (LinearLayout) findViewById(R.id.dueDateLl);
        dueDateText = (TextView) findViewById(R.id.dueDateTv);

        skillFlow = (FlowLayout) findViewById(R.id.skillFl);

        // The first render with empty lists shows only the add tiles; restoreCache,
        // fillFromEditModel or later picks redraw them with content.
        renderSkillTags(skillFlow, recruitSkills);
        renderCarTags(testDriveFlow, selectedCars);

        sponsorEdit = (EditText) findViewById(R.id.sponsorEt);
        sponsorCloseIcon = (ImageView) findViewById(R.id.sponsorCloseIv);

        // Only afterTextChanged acts. It keeps the clear icon in step with whether the sponsor
        // text is valid, and this also covers text set in code by restore, edit data or user info.
        sponsorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtil.isValidText(s.toString())) {
                    sponsorCloseIcon.setVisibility(View.VISIBLE);
                } else {
                    sponsorCloseIcon.setVisibility(View.GONE);
                }
            }
        });

        planLineLayout = (LinearLayout) findViewById(R.id.planLineLl);
        planLineText = (TextView) findViewById(R.id.planLineTv);
        planLineIcon = (ImageView) findViewById(R.id.planLineIv);

        verifyView = (SettingSelectedLayoutView) findViewById(R.id.verifyLayout);


        verifyView.setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
            @Override
            public void onChange() {
                verifyView.setStatus(verifyView.getStauts());
            }
        });

        // The bottom button and the title-bar action both lead to goToNextStep.
        nextText = (TextView) findViewById(R.id.nextTv);

        activityEventLayout.setOnClickListener(this);
        activityTypeLayout.setOnClickListener(this);
        startAddressLayout.setOnClickListener(this);
        endAddressLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        maxNumLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        dueDateLayout.setOnClickListener(this);
        sponsorCloseIcon.setOnClickListener(this);
        planLineLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);

        // The publish presenter is created in both modes, since the back-button save path uses it
        // in either.
        publishPresenter = new PublishSelfDrivePresenter();
        publishPresenter.attachView(publishView);
        // In edit mode cacheModel starts empty and is filled by goToNextStep, while the server
        // data goes to editModel through showEditSelfDrive.
        if (TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
            editPresenter = new EditSelfDrivePresenter();
            editPresenter.attachView(this);
            editPresenter.getEditDrive(UserUtil.getToken(mContext), activityId);
            cacheModel = new CacheSelfDriveModel();
        } else {
            // User info arrives asynchronously, so a non-blank organisation name from it can
            // overwrite a sponsor that restoreCache has just put in the field.
            userinfoPresenter = new UserinfoPresenter();
            userinfoPresenter.attachView(this);
            userinfoPresenter.getUserInfo(UserUtil.getToken(mContext));
            // Create mode resumes an unsent draft; restoreCache pushes its values into the fields
            // and labels.
            CacheSelfDriveModel tempModel = (CacheSelfDriveModel) UserUtil.getCache(mContext, "cacheSelfDriveOne");
            if (tempModel != null) {
                cacheModel = tempModel;
                restoreCache();
            } else {
                cacheModel = new CacheSelfDriveModel();
            }
        }
    }

    /**
     * 恢复缓存数据
     */
    private void restoreCache() {
        // Each address group is restored only when its name is valid text, and each part within it
        // only when that part is valid, so empty parts keep their defaults. The label needs both
        // name and city. Example: start "Station" with an empty startCity sets the fields but
        // leaves the label blank.
        if (TextUtil.isValidText(cacheModel.start)) {
            if (TextUtil.isValidText(cacheModel.start)) {
                startName = cacheModel.start;
            }

            if(TextUtil.isValidText(cacheModel.startArea)){
                startArea = cacheModel.startArea;
            }

            if(TextUtil.isValidText(cacheModel.startCity)){
                startCity = cacheModel.startCity;
            }

            if(TextUtil.isValidText(cacheModel.startProvince)){
                startProvince = cacheModel.startProvince;
            }

            if(TextUtil.isValidText(cacheModel.startDistrict)){
                startDistrict = cacheModel.startDistrict;
            }

            if (TextUtil.isValidText(cacheModel.startLatitude)) {
                startLatitude = cacheModel.startLatitude;
            }

            if (TextUtil.isValidText(cacheModel.startLongitude)) {
                startLongitude = cacheModel.startLongitude;
            }
            if(TextUtil.isValidText(startName)&&TextUtil.isValidText(startCity)) {
                startAddressText.setText(startCity + " \u2022 " + startName);
            }
        }

        if (TextUtil.isValidText(cacheModel.activityInfo)) {
            if (TextUtil.isValidText(cacheModel.activityInfo)) {
                activityName = cacheModel.activityInfo;
            }

            if(TextUtil.isValidText(cacheModel.activityArea)){
                activityArea = cacheModel.activityArea;
            }

            if(TextUtil.isValidText(cacheModel.activityCity)){
                activityCity = cacheModel.activityCity;
            }

            if(TextUtil.isValidText(cacheModel.activityProvince)){
                activityProvince = cacheModel.activityProvince;
            }

            if(TextUtil.isValidText(cacheModel.activityDistrict)){
                activityDistrict = cacheModel.activityDistrict;
            }

            if (TextUtil.isValidText(cacheModel.activityLat)) {
                activityLatitude = cacheModel.activityLat;
            }

            if (TextUtil.isValidText(cacheModel.activityLng)) {
                activityLongitude = cacheModel.activityLng;
            }
            if(TextUtil.isValidText(activityName)&&TextUtil.isValidText(activityCity)) {
                activityEventAddressText.setText(activityCity + " \u2022 " + activityName);
            }
        }

        if (TextUtil.isValidText(cacheModel.destination)) {
            if (TextUtil.isValidText(cacheModel.destination)) {
                destinationName = cacheModel.destination;
            }
            if(TextUtil.isValidText(cacheModel.endArea)){
                endArea = cacheModel.endArea;
            }
            if(TextUtil.isValidText(cacheModel.endCity)){
                endCity = cacheModel.endCity;
            }
            if(TextUtil.isValidText(cacheModel.endProvince)){
                endProvince = cacheModel.endProvince;
            }
            if(TextUtil.isValidText(cacheModel.endDistrict)){
                endDistrict = cacheModel.endDistrict;
            }
            if (TextUtil.isValidText(cacheModel.destLatitude)) {
                destLatitude = cacheModel.destLatitude;
            }

            if (TextUtil.isValidText(cacheModel.destLongitude)) {
                destLongitude = cacheModel.destLongitude;
            }
            if(TextUtil.isValidText(destinationName)&&TextUtil.isValidText(endCity)) {
                endAddressText.setText(endCity + " \u2022 " + destinationName);
            }
        }

        if (TextUtil.isValidText(cacheModel.beginTime)) {
            beginTime = cacheModel.beginTime;
            startTimeText.setText(beginTime);
        }

        if (TextUtil.isValidText(cacheModel.endTime)) {
            endTime = cacheModel.endTime;
            endTimeText.setText(endTime);
        }

        // "0" is the stored form of no limit and is shown as the unlimited text rather than a
        // number.
        if (TextUtil.isValidText(cacheModel.limitMax)) {
            if (cacheModel.limitMax.equals("0")) {
                limitMax = "0";
                maxNumText.setText("不限制");
            } else {
                limitMax = cacheModel.limitMax;
                maxNumText.setText(cacheModel.limitMax);
            }
        }

        // The fee follows the same convention: "0" means free, and any other value is shown with
        // the per-person suffix, so "200" becomes "200元/人".
        if (TextUtil.isValidText(cacheModel.budget)) {
            if (cacheModel.budget.equals("0")) {
                budget = "0";
                priceText.setText("免费");
            } else {
                budget = cacheModel.budget;
                priceText.setText(cacheModel.budget + "元/人");
            }
        }

        // This only switches the toggle on; a cached 0 leaves it in its default state.
        if(cacheModel.needReview ==1) {
            verifyView.setStatus(true);
        }

        // orgId is restored only together with a sponsor name, so the two stay paired.
        if (TextUtil.isValidText(cacheModel.sponsor)) {
            sponsorEdit.setText(cacheModel.sponsor);
            orgId = cacheModel.orgId;
        }

        // Cached items are appended to the existing lists and the tag rows are redrawn.
        if (cacheModel.recruit != null && cacheModel.recruit.size()>0) {
            recruitSkills.addAll(cacheModel.recruit);
            renderSkillTags(skillFlow, recruitSkills);
        }

        if (cacheModel.driveTags != null && cacheModel.driveTags.size()>0) {
            selectedCars.addAll(cacheModel.driveTags);
            renderCarTags(testDriveFlow, selectedCars);
        }

        if (TextUtil.isValidText(cacheModel.deadlineTime)) {
            deadlineTime = cacheModel.deadlineTime;
            dueDateText.setText(cacheModel.deadlineTime);
        }

        if (TextUtil.isValidText(cacheModel.sponsor)) {
            sponsorEdit.setText(cacheModel.sponsor);
        }
        // A cached screenshot decides which route view is visible. Without a screenshot,
        // roadbookId is blanked only when the cache holds no valid id either.
        if (TextUtil.isValidText(cacheModel.roadBookScreenshot)) {
            roadbookScreenshot = cacheModel.roadBookScreenshot;
            if (TextUtil.isValidText(cacheModel.roadbookId)) {
                roadbookId = cacheModel.roadbookId;
            }

            planLineIcon.setVisibility(View.VISIBLE);
            planLineText.setVisibility(View.GONE);
            Glide.with(mContext).load(ImageUrlUtil.buildImageUrl(cacheModel.roadBookScreenshot)).into(planLineIcon);

        } else {
            if (!TextUtil.isValidText(cacheModel.roadbookId)) {
                roadbookId = "";
            }

            planLineIcon.setVisibility(View.GONE);
            planLineText.setVisibility(View.VISIBLE);
        }
        // Only the label text is restored here; selectedEventType stays null until a type is
        // chosen in this session, and goToNextStep requires it.
        if(TextUtil.isValidText(cacheModel.scene_name)) {
            activityTypeText.setText(cacheModel.scene_name);
        }
    }

    /**
     * Sets up the title bar: the back button, a "下一步" text action that runs the same validation as
     * the bottom button, and a title that reflects edit or create mode.
     */
    @Override
    protected void titleBarCallback(ImageButton backImageButton, final FunctionView functionView, TextView titleTextView) {
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves at once only when every listed form value is empty; activityName and the
                // event type are not part of this check. Otherwise a dialog asks what to do with
                // the changes.
                if (!TextUtil.isValidText(startName) && !TextUtil.isValidText(destinationName) && !TextUtil.isValidText(beginTime)
                        && !TextUtil.isValidText(endTime) && !TextUtil.isValidText(budget) && recruitSkills.size() <= 0
                        && selectedCars.size() <= 0
                        && !TextUtil.isValidText(deadlineTime) && !TextUtil.isValidText(roadbookId)
                        && !TextUtil.isValidText(sponsorEdit.getText().toString())
                        && !TextUtil.isValidText(limitMax)) {
                    finish();
                } else {
                    // status 1 gets an ExitDialog: its onRefresh drops the edits and closes, and
                    // its onLoadMore only closes the dialog. Any other status gets a SaveDialog
                    // wired to this activity, whose onRefresh saves and whose onLoadMore discards.
                    if (status==1){
                            exitDialog = new ExitDialog(mContext, new RefreshListener() {
                                @Override
                                public void onRefresh() {
                                    exitDialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onLoadMore() {
                                    exitDialog.dismiss();
                                }
                            });

                            exitDialog.show();

                    }else {
                        saveDialog = new SaveDialog(mContext,PublishSelfDriveOneActivity.this);
                        saveDialog.show();
                    }
                }
            }
        });
        functionView.addTextViewWithColor("下一步", R.color.bg_10, 15);
        if (TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
            titleTextView.setText("编辑活动");
        }else{
            titleTextView.setText("发布活动");
        }
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextStep();
            }
        });
    }

    /** 活动地点布局 **/
    private LinearLayout activityEventLayout;
    /** 自驾地址布局 **/
    private LinearLayout selfDriveAddressLayout;

    /**
     * Row that opens the event-type chooser; the returned type decides which other rows are shown.
     */
    private LinearLayout activityTypeLayout;

    /** 起点地址布局 */
    private LinearLayout startAddressLayout;

    /** 起点地址文字 */
    private TextView startAddressText;

    /** 目的地址布局 */
    private LinearLayout endAddressLayout;

    /** 目的地址文字 */
    private TextView endAddressText;
    /** 起点开始时间布局 */
    private LinearLayout startTimeLayout;

    /** 起点开始时间文字 */
    private TextView startTimeText;

    /** 起点结束时间布局 */
    private LinearLayout endTimeLayout;

    /** 起点结束时间文字 */
    private TextView endTimeText;

    /** 人数上限布局 */
    private LinearLayout maxNumLayout;

    /** 人数上限文字 */
    private TextView maxNumText;

    /** 费用布局 */
    private LinearLayout priceLayout;

    /** 费用文字 */
    private TextView priceText;

    /** 报名截止日布局 */
    private LinearLayout dueDateLayout;

    /** 技能 */
    private LinearLayout skillLayout;

    /** 试驾车型 */
    private LinearLayout testDriveLayout;
    private FlowLayout testDriveFlow;
    /** 报名截止日文字 */
    private TextView dueDateText;

    /** 技能 */
    private FlowLayout skillFlow;

    /** 路线布局 */
    private LinearLayout planLineLayout;

    /** 路线文字 */
    private TextView planLineText;

    /** 下一步 */
    private TextView nextText;

    /**
     * Type chosen in EventsTypeActivity. goToNextStep refuses to continue until it is set with a
     * valid title, and its id picks the address branch.
     */
    ActivityEventsTypeModel selectedEventType;

    /**
     * Request code for the event-type chooser.
     */
    public final static int REQUEST_EVENT_TYPE = 3001;

    /** 活动类型 */
    private TextView activityTypeText;

    /**
     * 技能数据
     */
    private ArrayList<SkillModel> recruitSkills = new ArrayList<SkillModel>();

    /**
     * Presenter callbacks shared by the view interfaces; the loading state is forwarded to
     * BaseActivity's indicator.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * A failed load shows no error UI.
     */
    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Kept so that onDestroy and the save callbacks can dismiss it.
     */
    private SaveDialog saveDialog;

    private ExitDialog exitDialog;

    /**
     * Routes row clicks. The address rows open SelectAddressActivity with distinct request codes
     * so that onActivityResult knows which address to fill.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.activity_event_layout:
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_ACTIVITY_ADDRESS);
                break;
            case R.id.activity_type_layout:
                EventsTypeActivity.start(this,true,REQUEST_EVENT_TYPE);
                break;
            // 起点
            case R.id.startAddressLl:

                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_START_ADDRESS);
                break;
            // 目的地
            case R.id.endAddressLl:
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_END_ADDRESS);
                break;

            // 起点开始时间
            case R.id.startTimeLl:
                // The picker starts at the current value or, when unset, at the present time from
                // getCurrentTime; the upper bound is a fixed far-future string in the same
                // pattern. The chosen string is stored as-is and later parsed by
                // DateUtil.toTimeMillis.
                String startTime = "";
                if (TextUtil.isValidText(beginTime)) {
                    startTime = beginTime;
                } else {
                    startTime = getCurrentTime();
                }
                TimeSelector timeSelectorStart = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String string) {
                        beginTime = string;
                        startTimeText.setText(string);
                    }
                }, startTime, "2199-12-31 23:59");
                timeSelectorStart.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelectorStart.show();
                break;

            // 起点结束时间
            case R.id.endTimeLl:
                // Same flow as the start time, for the end time.
                String endTimeStr = "";
                if (TextUtil.isValidText(endTime)) {
                    endTimeStr = endTime;
                } else {
                    endTimeStr = getCurrentTime();
                }
                TimeSelector timeSelectorEnd = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String string) {
                        endTime = string;
                        endTimeText.setText(string);
                    }
                }, endTimeStr, "2199-12-31 23:59");
                timeSelectorEnd.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelectorEnd.show();
                break;
            case R.id.maxNumLl:
                showMaxNumPicker();
                break;
            case R.id.priceLl:
                showPricePicker();
                break;
            case R.id.dueDateLl:
                // Same flow again, for the sign-up deadline.
                String deadline = "";
                if (TextUtil.isValidText(deadlineTime)) {
                    deadline = deadlineTime;
                } else {
                    deadline = getCurrentTime();
                }
                TimeSelector timeSelectorDeadline = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String string) {
                        deadlineTime = string;
                        dueDateText.setText(string);
                    }
                }, deadline, "2199-12-31 23:59");
                timeSelectorDeadline.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelectorDeadline.show();
                break;
            case R.id.nextTv:
                goToNextStep();
                break;

            // Clears the sponsor in both the form and the cache and resets orgId, so no
            // organisation id stays attached to a newly typed name.
            case R.id.sponsorCloseIv:
                sponsorEdit.setText("");
                orgId = 0;
                cacheModel.orgId = 0;
                cacheModel.sponsor = "";
                break;

            // Opens the route list with a type marker and no request code; onResume picks up a
            // chosen route from the shared SPONSORIS and SPONSOR values.
            case R.id.planLineLl:
                Map<String, Serializable> roadbookJump = new HashMap<>();
                roadbookJump.put("type", "SponsorDrivingActivity");
                ToastUtil.startActivity(this, roadbookJump, MyLineMainActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * 验证活动数据
     */
    private void goToNextStep() {

        // Validation runs in a fixed order and stops at the first failure with a toast. The order
        // is type, address (destination for self-drive, event location otherwise), start time, end
        // time, fee, deadline, then time ordering. For self-drive the start address is optional.
        if (selectedEventType != null && TextUtil.isValidText(selectedEventType.title)) {

            cacheModel.scene_id = selectedEventType.id;
            cacheModel.scene_name = selectedEventType.title;

            // id 4 selects the self-drive branch here, while onActivityResult also accepts the
            // title. The start address is copied only when present; only the destination is
            // required.
            if(selectedEventType.id==4){// 自驾游

                if (TextUtil.isValidText(startName)) {
                    cacheModel.start = startName;
                    if (TextUtil.isValidText(startLatitude)) {
                        cacheModel.startLatitude = startLatitude;
                    }
                    if (TextUtil.isValidText(startLongitude)) {
                        cacheModel.startLongitude = startLongitude;
                    }
                    if(TextUtil.isValidText(startProvince)){
                        cacheModel.startProvince = startProvince;
                    }
                    if(TextUtil.isValidText(startCity)){
                        cacheModel.startCity = startCity;
                    }
                    if(TextUtil.isValidText(startDistrict)){
                        cacheModel.startDistrict = startDistrict;
                    }
                    if(TextUtil.isValidText(startArea)){
                        cacheModel.startArea = startArea;
                    }
                }
                if (!TextUtil.isValidText(destinationName)) {
                    ToastUtil.show(mContext, "请选择目的地");
                    return;
                } else {
                    // The destination parts are assigned unconditionally first, so blank values
                    // overwrite older cached ones; the guarded assignments that follow write the
                    // same values.
                    cacheModel.destination = destinationName;

                    cacheModel.destLatitude = destLatitude;
                    cacheModel.destLongitude = destLongitude;
                    cacheModel.endArea = endArea;
                    cacheModel.endProvince = endProvince;
                    cacheModel.endCity = endCity;
                    cacheModel.endDistrict = endDistrict;

                    if (TextUtil.isValidText(destLatitude)) {
                        cacheModel.destLatitude = destLatitude;
                    }

                    if (TextUtil.isValidText(destLongitude)) {
                        cacheModel.destLongitude = destLongitude;
                    }
                    if(TextUtil.isValidText(endProvince)){
                        cacheModel.endProvince = endProvince;
                    }
                    if(TextUtil.isValidText(endCity)){
                        cacheModel.endCity = endCity;
                    }
                    if(TextUtil.isValidText(endDistrict)){
                        cacheModel.endDistrict = endDistrict;
                    }
                    if(TextUtil.isValidText(endArea)){
                        cacheModel.endArea = endArea;
                    }
                }
            }else {
                // The event-location parts are copied as a group, including a null city or area
                // when reverse geocoding has not returned yet.
                if (TextUtil.isValidText(activityName)) {
                    cacheModel.activityInfo = activityName;
                    cacheModel.activityLat = activityLatitude;
                    cacheModel.activityLng = activityLongitude;
                    cacheModel.activityArea = activityArea;
                    cacheModel.activityProvince = activityProvince;
                    cacheModel.activityCity = activityCity;
                    cacheModel.activityDistrict = activityDistrict;
                } else {
                    ToastUtil.show(mContext, "请选择活动地点");
                    return;
                }

                int id = selectedEventType.id;

            }

            if (TextUtil.isValidText(beginTime)) {
                cacheModel.beginTime = beginTime;
            } else {
                ToastUtil.show(mContext, "请选择集合时间");
                return;
            }

            if (TextUtil.isValidText(endTime)) {
                cacheModel.endTime = endTime;
            } else {
                ToastUtil.show(mContext, "请选择结束时间");
                return;
            }

            if (TextUtil.isValidText(budget)) {
                cacheModel.budget = budget;
            } else {
                ToastUtil.show(mContext, "请选择活动费用");
                return;
            }

            // Skills are optional; an empty list leaves whatever the cache already held.
            if (recruitSkills.size() > 0) {
                cacheModel.recruit = recruitSkills;
            }

            if (TextUtil.isValidText(deadlineTime)) {
                cacheModel.deadlineTime = deadlineTime;
            } else {
                ToastUtil.show(mContext, "请选择报名截止时间");
                return;
            }

            // All three times are parsed from the picker strings, which have minute precision, to
            // epoch milliseconds for comparison.
            long beginTimeVal = DateUtil.toTimeMillis(cacheModel.beginTime);

            long endTimeVal = DateUtil.toTimeMillis(cacheModel.endTime);

            long deadLineVal = DateUtil.toTimeMillis(cacheModel.deadlineTime);

            long nowVal = System.currentTimeMillis();
            // The valid order is deadline before begin before end, and then each time must also
            // lie in the future. Otherwise one of the two ordering messages is always shown.
            // Example: deadline 10:00, begin 12:00 and end 18:00 on a future day pass; begin 12:00
            // with end 12:00 fails with the first message.
            if (deadLineVal < beginTimeVal && beginTimeVal < endTimeVal) {
                // 合法时间戳

                if (beginTimeVal < nowVal) {
                    // 集合时间不能小于当前时间
                    ToastUtil.show(mContext, "集合时间不能小于当前时间");
                    return;
                }
                if (endTimeVal < nowVal) {
                    // 结束时间不能小于当前时间
                    ToastUtil.show(mContext, "结束时间不能小于当前时间");
                    return;
                }
                if (deadLineVal < nowVal) {
                    // 截止时间不能小于当前时间
                    ToastUtil.show(mContext, "截止时间不能小于当前时间");
                    return;
                }
            } else { // 不合法时间
                if (beginTimeVal >= endTimeVal) {
                    ToastUtil.show(mContext, "集合时间不能大于等于结束时间");
                    return;
                }
                if (deadLineVal >= beginTimeVal) {
                    ToastUtil.show(mContext, "截止时间不能大于等于集合时间");
                    return;
                }
            }

            // The full snapshot is written to storage before the hand-off, so the draft is kept if
            // step two is left. The assignments after this repeat values saveFormToCache already
            // set and affect only the model passed on.
            saveFormToCache();
            UserUtil.saveCache(mContext, cacheModel, "cacheSelfDriveOne");

            cacheModel.limitMax = limitMax;
            cacheModel.sponsor = sponsorEdit.getText().toString();
            cacheModel.orgId = orgId;
            cacheModel.roadbookId = roadbookId;
            cacheModel.roadBookScreenshot = roadbookScreenshot;
            cacheModel.needReview = verifyView.getStauts()?1:0;
            if (selectedCars.size() > 0) {
                cacheModel.driveTags = selectedCars;
            }
            // A topic passed into this screen is forwarded unchanged. In edit mode the id,
            // editModel (as "data2") and status travel too, and the result comes back under
            // REQUEST_PUBLISH_TWO.
            Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
            Intent intent = new Intent(mContext, PublishSelfDriveTwoActivity.class);
            if (TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
                intent.putExtra("id", activityId);
                intent.putExtra("data2", editModel);
                intent.putExtra("status",status);
            }
            if (topic != null) {
                intent.putExtra("key_topic", (Serializable) topic);
            }
            intent.putExtra("data", cacheModel);
            startActivityForResult(intent, REQUEST_PUBLISH_TWO);
        } else {
            ToastUtil.show(mContext, "请选择活动类型");
        }
    }

    /**
     * Copies every form field into cacheModel. Address groups are copied only when their name is
     * set and the fee only when it is valid; everything else is copied unconditionally, so cleared
     * values also clear the cache. The two lists are assigned by reference, so the cache shares
     * the activity's own ArrayList objects.
     */
    private void saveFormToCache() {

        if (TextUtil.isValidText(startName)) {
            cacheModel.start = startName;
            cacheModel.startLatitude = (startLatitude);
            cacheModel.startLongitude = (startLongitude);
            cacheModel.startArea = startArea;
            cacheModel.startProvince = startProvince;
            cacheModel.startCity = startCity;
            cacheModel.startDistrict = startDistrict;
        }

        if (TextUtil.isValidText(destinationName)) {
            cacheModel.destination = destinationName;
            cacheModel.destLatitude = destLatitude;
            cacheModel.destLongitude = destLongitude;
            cacheModel.endArea = endArea;
            cacheModel.endProvince = endProvince;
            cacheModel.endCity = endCity;
            cacheModel.endDistrict = endDistrict;
        }

        cacheModel.beginTime = beginTime;
        cacheModel.endTime = endTime;
        cacheModel.limitMax = limitMax;
        if (TextUtil.isValidText(budget)) {
            cacheModel.budget = budget;
        }
        cacheModel.recruit = recruitSkills;
        cacheModel.driveTags = selectedCars;
        cacheModel.deadlineTime = deadlineTime;
        cacheModel.sponsor = sponsorEdit.getText().toString();
        cacheModel.orgId = orgId;
        cacheModel.roadbookId = roadbookId;
        cacheModel.roadBookScreenshot = roadbookScreenshot;
        cacheModel.needReview = verifyView.getStauts()?1:0;
    }

    /**
     * Loads server data into the form. Unlike restoreCache, the address labels are written
     * whenever the name is valid, even if the city is empty.
     */
    private void fillFromEditModel(EditSelfDriveModel editModel) {

        if (editModel.needReview == 1) {
            verifyView.setStatus(true);
        }
        if (TextUtil.isValidText(editModel.start)) {
            if (TextUtil.isValidText(editModel.start)) {
                startName = editModel.start;
            }

            if(TextUtil.isValidText(editModel.startArea)){
                startArea = editModel.startArea;
            }

            if(TextUtil.isValidText(editModel.startProvince)){
                startProvince = editModel.startProvince;
            }

            if(TextUtil.isValidText(editModel.startCity)){
                startCity = editModel.startCity;
            }

            if(TextUtil.isValidText(editModel.startDistrict)){
                startDistrict = editModel.startDistrict;
            }

            if (TextUtil.isValidText(editModel.startLatitude)) {
                startLatitude = editModel.startLatitude;
            }

            if (TextUtil.isValidText(editModel.startLongitude)) {
                startLongitude = editModel.startLongitude;
            }

            startAddressText.setText(startCity + " \u2022 " + startName);
        }
        if (TextUtil.isValidText(editModel.destination)) {
            if (TextUtil.isValidText(editModel.destination)) {
                destinationName = editModel.destination;
            }

            if(TextUtil.isValidText(editModel.endArea)){
                endArea = editModel.endArea;
            }

            if(TextUtil.isValidText(editModel.endProvince)){
                endProvince = editModel.endProvince;
            }

            if(TextUtil.isValidText(editModel.endCity)){
                endCity = editModel.endCity;
            }

            if(TextUtil.isValidText(editModel.endDistrict)){
                endDistrict = editModel.endDistrict;
            }

            if (TextUtil.isValidText(editModel.destLatitude)) {
                destLatitude = editModel.destLatitude;
            }

            if (TextUtil.isValidText(editModel.destLongitude)) {
                destLongitude = editModel.destLongitude;
            }

            endAddressText.setText(endCity + " \u2022 " + destinationName);
        }
        // Time text containing the all-zero timestamp marks an unset time and is ignored; end and
        // deadline below are handled the same way.
        if (TextUtil.isValidText(editModel.beginTime)&&!editModel.beginTime.contains("0000-00-00 00:00:00")) {
            beginTime = editModel.beginTime;
            startTimeText.setText(beginTime);
        }

        if (TextUtil.isValidText(editModel.endTime)&&!editModel.endTime.contains("0000-00-00 00:00:00")) {
            endTime = editModel.endTime;
            endTimeText.setText(endTime);
        }

        // limitMax is an int on the server model: a positive value shows the number, 0 maps to the
        // "0" no-limit convention, and a negative value leaves the field untouched.
        if (editModel.limitMax > 0) {
            limitMax = "" + editModel.limitMax;
            maxNumText.setText(limitMax);
        } else if (editModel.limitMax == 0) {
            limitMax = "0";
            maxNumText.setText("不限制");
        }

        if (TextUtil.isValidText(editModel.budget)) {
            if (editModel.budget.equals("0")) {
                budget = "0";
                priceText.setText("免费");
            } else {
                budget = editModel.budget;
                priceText.setText(budget + "元/人");
            }
        }

        if (editModel.recruit != null && editModel.recruit.size()>0) {
            recruitSkills.addAll(editModel.recruit);
            renderSkillTags(skillFlow, recruitSkills);
        }

        if (editModel.carList != null && editModel.carList.size() > 0) {
            selectedCars.addAll(editModel.carList);
            renderCarTags(testDriveFlow, selectedCars);
        }

        if (TextUtil.isValidText(editModel.deadlineTime)&&!editModel.deadlineTime.contains("0000-00-00 00:00:00")) {
            deadlineTime = editModel.deadlineTime;
            dueDateText.setText(deadlineTime);
        }

        if (TextUtil.isValidText(editModel.sponsor)) {
            sponsorEdit.setText(editModel.sponsor);
            orgId = editModel.orgId;
        }
        // The route image comes from the roadbook cover when present, otherwise from line_img with
        // line_id. With neither, roadbookId is blanked and the placeholder text is shown. Ids are
        // taken only when positive.
        if (editModel.roadbook != null && TextUtil.isValidText(editModel.roadbook.cover)) {
            roadbookScreenshot = editModel.roadbook.cover;
            if (editModel.roadbook.id > 0) {
                roadbookId = "" + editModel.roadbook.id;
            }
            planLineIcon.setVisibility(View.VISIBLE);
            planLineText.setVisibility(View.GONE);
            Glide.with(mContext).load(ImageUrlUtil.buildImageUrl(editModel.roadbook.cover)).into(planLineIcon);
        } else {
            if (TextUtil.isValidText(editModel.line_img)) {
                roadbookScreenshot = editModel.line_img;
                if (editModel.line_id > 0) {
                    roadbookId = "" + editModel.line_id;
                }
                planLineIcon.setVisibility(View.VISIBLE);
                planLineText.setVisibility(View.GONE);
                Glide.with(mContext).load(ImageUrlUtil.buildImageUrl(editModel.line_img)).into(planLineIcon);
            } else {

                roadbookId = "";
                planLineIcon.setVisibility(View.GONE);
                planLineText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取当前时间
     *
     * @return String
     */
    public String getCurrentTime() {
        // Formats the present moment in the device's default time zone with the "yyyy-MM-dd HH:mm"
        // pattern, the same form the time pickers use for their start and upper bound.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 弹出上限选择框
     */
    private void showMaxNumPicker() {
        if (maxNumPopup == null) {
            // The popup gets editModel.applyNum when editing and 0 otherwise. An empty
            // confirmation and "0" both mean no limit.
            maxNumPopup = new UpperLimitPopupWindow(mContext, editModel != null ? editModel.applyNum : 0,
                    new UpperLimitPopupWindow.Callback() {
                        @Override
                        public void onConfirm(String val) {

                            if (val.equals("") || val.equals("0")) {
                                limitMax = "0";
                                maxNumText.setText("不限制");
                            } else {
                                limitMax = val;
                                maxNumText.setText(val);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            // Every dismissal, confirmed or cancelled, calls ToastUtil.onPopupDismiss with this
            // context.
            maxNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    ToastUtil.onPopupDismiss(mContext);
                }
            });
        }

        maxNumPopup.showAtBottom(this);
    }

    /**
     * 弹出价格选择框
     */
    private void showPricePicker() {
        if (pricePopup == null) {
            pricePopup = new PricePopupWindow(mContext, new PricePopupWindow.PriceCallback() {
                @Override
                public void onConfirm(String val) {

                    // "0" is stored as free; any other value is kept as given and shown per
                    // person.
                    if (val.equals("0")) {
                        budget = "0";
                        priceText.setText("免费");
                    } else {
                        budget = val;
                        priceText.setText(val + "元/人");

                    }
                }

                @Override
                public void onCancel() {

                }
            });
            pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    ToastUtil.onPopupDismiss(mContext);
                }
            });
        }

        pricePopup.show(this);
    }

    /**
     * Rebuilds the car-series tag row from scratch: one tag with a delete icon per entry, plus an
     * add tile while the list holds ten or fewer entries. A delete removes by the index captured
     * at render time and then re-renders, so the remaining tags get fresh indices. The add tile
     * opens SelectBrandActivity in series mode, and new entries reach this list through the
     * select_carseries subscription made in onCreate.
     */
    public void renderCarTags(FlowLayout layout, final ArrayList<CarBeanPlus> models) {

        layout.removeAllViews();

        // 设置间距
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);

        final int size = models.size();

        for (int i = 0; i < size; i++) {
            String skillStr = models.get(i).seriesName;

            View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            contentTv.setBackgroundResource(R.drawable.shape_bg37);
            contentTv.setText(skillStr);
            ImageView deleteIv = (ImageView) rootView.findViewById(R.id.contentDeleteIv);
            final int index = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    models.remove(index);
                    renderCarTags(layout, models);
                }
            });
            layout.addView(rootView);
        }

        if (size <= 10) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            contentTv.setBackgroundResource(R.drawable.icon_tag_add);
            ImageView deleteIv = (ImageView) rootView.findViewById(R.id.contentDeleteIv);
            deleteIv.setVisibility(View.GONE);
            contentTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Map<String, Serializable> inMaps = new HashMap<String, Serializable>();
                    KPlayCarApp.putValue("pre_reg_select_model", "series");
                    inMaps.put("module_type", "posting_essay");
                    ToastUtil.startActivity(mContext, inMaps, SelectBrandActivity.class);
                }
            });
            layout.addView(rootView);

        }
    }

    /**
     * Same rebuild as renderCarTags, for recruit skills shown as job followed by count. Entries
     * with an empty job get no tag but still count towards the limit: the add tile appears only
     * while the list has fewer than five entries, and it opens the skill picker instead of another
     * screen.
     */
    public void renderSkillTags(FlowLayout layout, final List<SkillModel> models) {

        layout.removeAllViews();

        // 设置间距
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);

        final int size = models.size();

        for (int i = 0; i < size; i++) {
            if (models.get(i).job == null || TextUtils.isEmpty(models.get(i).job)) {
                continue;
            }
            String skillStr = models.get(i).job;
            String num = models.get(i).num;
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            contentTv.setBackgroundResource(R.drawable.shape_bg37);
            contentTv.setText(skillStr + " " + num);
            ImageView deleteIv = (ImageView) rootView.findViewById(R.id.contentDeleteIv);
            final int index = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    models.remove(index);
                    renderSkillTags(layout, models);
                }
            });
            layout.addView(rootView);
        }

        if (size < 5) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            contentTv.setBackgroundResource(R.drawable.icon_tag_add);
            ImageView deleteIv = (ImageView) rootView.findViewById(R.id.contentDeleteIv);
            deleteIv.setVisibility(View.GONE);
            contentTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showSkillPicker();
                }
            });
            layout.addView(rootView);

        }
    }

    /**
     * Each confirmation appends a new SkillModel, with no duplicate check. An empty or "0" count
     * becomes "若干", and any other count gets the "人" suffix, so "3" becomes "3人".
     */
    private void showSkillPicker() {
        if (skillPopup == null) {
            skillPopup = new SkillPopupWindow(mContext, new SkillPopupWindow.Callback() {
                @Override
                public void onConfirm(String jobStr, String valStr) {

                    SkillModel model = new SkillModel();
                    if (valStr.equals("") || valStr.equals("0")) {
                        model.num = "若干";
                    } else {
                        model.num = valStr + "人";
                    }

                    model.job = jobStr;
                    recruitSkills.add(model);

                    renderSkillTags(skillFlow, recruitSkills);
                }

                @Override
                public void onCancel() {

                }
            });
            skillPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    ToastUtil.onPopupDismiss(mContext);
                }
            });
        }

        skillPopup.showAtBottom(this);
    }

    /**
     * Consumes a route choice left in the shared values. When SPONSORIS is true, SPONSOR becomes
     * roadbookId and roadbookScreenshot drives the thumbnail; the flag is then reset so each
     * choice is applied only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean flag = (Boolean) KPlayCarApp.getValue("SPONSORIS");
        if (flag) {
            roadbookId = (String) KPlayCarApp.getValue("SPONSOR");
            roadbookScreenshot = (String) KPlayCarApp.getValue("roadbookScreenshot");
            if (TextUtil.isValidText(roadbookScreenshot)) {
                planLineIcon.setVisibility(View.VISIBLE);
                planLineText.setVisibility(View.GONE);
                Glide.with(mContext).load(ImageUrlUtil.buildImageUrl(roadbookScreenshot)).into(planLineIcon);
            } else {
                planLineIcon.setVisibility(View.GONE);
                planLineText.setVisibility(View.VISIBLE);
            }
            KPlayCarApp.putValue("SPONSORIS", false);
        }
    }

    /**
     * Detaches the user-info presenter and disposes the bus subscription, removes the SPONSORIS
     * and SPONSOR keys so a later instance starts without them, and dismisses any popups and
     * dialogs still open.
     */
    @Override
    protected void onDestroy() {
        if(userinfoPresenter!=null){
            userinfoPresenter.detachView();
        }
        if (carSeriesDisposable != null) {
            carSeriesDisposable.dispose();
        }
        super.onDestroy();
        KPlayCarApp.removeValue("SPONSORIS");
        KPlayCarApp.removeValue("SPONSOR");

        if (pricePopup != null) {
            pricePopup.dismiss();
            pricePopup = null;
        }

        if (maxNumPopup != null) {
            maxNumPopup.dismiss();
            maxNumPopup = null;
        }
        if (saveDialog != null) {
            saveDialog.dismiss();
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
        }

    }

    /**
     * Arrival of the edit-mode data; null is ignored, otherwise the model is kept for later steps
     * and pushed into the form.
     */
    @Override
    public void showEditSelfDrive(EditSelfDriveModel editSelfDriveModel) {
        if (editSelfDriveModel == null) return;
        editModel = editSelfDriveModel;
        fillFromEditModel(editModel);
    }

    /**
     * Builds the request map from the current fields rather than from cacheModel, adding each key
     * only when its value is valid text. When editModel is set it also adds the step-two data:
     * review flag, scene type, position, visibility with friend ids, cover, title, intro and
     * grouped tags.
     */
    private Map<String, Serializable> buildPublishParams() {
        Map<String, Serializable> params = new HashMap<String, Serializable>();

        if (selectedEventType != null && TextUtil.isValidText(selectedEventType.title)) {
            params.put("scene_id", selectedEventType.id);
        }
        if (TextUtil.isValidText(startName)) {
            params.put("start", startName);
            if (TextUtil.isValidText(startLatitude)) {
                params.put("start_latitude", startLatitude);
            }
            if (TextUtil.isValidText(startLongitude)) {
                params.put("start_longitude", startLongitude);
            }
            if(TextUtil.isValidText(startProvince)){
                params.put("start_province",startProvince);
            }
            if(TextUtil.isValidText(startCity)){
                params.put("start_city",startCity);
            }
            if(TextUtil.isValidText(startDistrict)){
                params.put("start_district",startDistrict);
            }
            if(TextUtil.isValidText(startArea)){
                params.put("start_area",startArea);
            }

        }
        if (TextUtil.isValidText(destinationName)) {
            if (TextUtil.isValidText(destinationName)) {
                params.put("destination", destinationName);
            }
            if (TextUtil.isValidText(destLatitude)) {
                params.put("dest_latitude", destLatitude);
            }
            if (TextUtil.isValidText(destLongitude)) {
                params.put("dest_longitude", destLongitude);
            }
            if(TextUtil.isValidText(endProvince)){
                params.put("dest_province",endProvince);
            }
            if(TextUtil.isValidText(endCity)){
                params.put("dest_city",endCity);
            }
            if(TextUtil.isValidText(endDistrict)){
                params.put("dest_district",endDistrict);
            }
            if(TextUtil.isValidText(endArea)){
                params.put("dest_area",endArea);
            }
        }
        if (TextUtil.isValidText(beginTime)) {
            params.put("begin_time", beginTime);
        }
        if (TextUtil.isValidText(endTime)) {
            params.put("end_time", endTime);
        }
        if (TextUtil.isValidText(limitMax)) {
            params.put("limit_max", limitMax);
        }
        if (TextUtil.isValidText(budget)) {
            params.put("budget", budget);
        }
        if (TextUtil.isValidText(deadlineTime)) {
            params.put("deadline_time", deadlineTime);
        }

        String sponsorStr = sponsorEdit.getText().toString();
        if (TextUtil.isValidText(sponsorStr)) {
            params.put("sponsor", sponsorStr);
            params.put("org_id", orgId);
        }

        // The same route id is sent under two keys.
        if (TextUtil.isValidText(roadbookId)&&!"0".equals(roadbookId)) {
            params.put("roadbook_id", roadbookId);
            params.put("line_id", roadbookId);
        }
        // Skills are sent as one JSON array string produced by Gson.
        if (recruitSkills.size() > 0) {
            List<SkillModel> tempModels = recruitSkills;
            Gson gson = new Gson();
            String recruit = gson.toJson(tempModels);
            params.put("recruit", recruit);
        }

        // Series ids are joined with a comma after each one, so ids 3 and 8 give "3,8,".
        List<CarBeanPlus> tempModels = selectedCars;
        if (tempModels.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (CarBeanPlus model : tempModels) {
                sb.append(model.seriesId + "");
                sb.append(",");
            }
            if (sb.length() > 0) {
                Log.e("TAG", "saveBoxData: " + sb.toString());
                params.put("car_id", sb.toString());
            }
        }

        // In edit mode, model_id and id come from editModel; the editModel block further down sets
        // them again to the same values.
        if(TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
            params.put("model_id", "" + editModel.modelId);
            params.put("id", "" + editModel.id);
        }
        params.put("token", UserUtil.getToken(mContext));

        if (editModel != null) {
            params.put("need_review", verifyView.getStauts()?1:0);
            params.put("scene_type", "6");
            if (TextUtil.isValidText(editModel.latitude)) {
                params.put("latitude", editModel.latitude);
            }

            if (TextUtil.isValidText(editModel.longitude)) {
                params.put("longitude", editModel.longitude);
            }
            String userIds = "";
            // visible 0 or 3 sends an empty friend list. Any other value joins the ids of
            // visibleFriends and trims the last comma, so users 7 and 9 give "7,9".
            if (editModel.visible == 0 || editModel.visible == 3) {
                userIds = "";
            } else {
                StringBuffer sb = new StringBuffer();
                for (User user : editModel.visibleFriends) {
                    sb.append(user.id);
                    sb.append(",");
                }
                userIds = sb.toString();
                if (userIds.length() > 0) {
                    userIds = userIds.substring(0, userIds.length() - 1);
                }
            }
            params.put("visible", editModel.visible + "");
            params.put("friend_ids", userIds);
            if (TextUtil.isValidText(editModel.cover)) {
                params.put("cover", editModel.cover);
            }
            if (TextUtil.isValidText(editModel.title)) {
                params.put("title", editModel.title);
            }
            if (TextUtil.isValidText(editModel.intro)) {
                params.put("intro", editModel.intro);
            }

            // Groups tag names by their type and sends the map as a Gson JSON string. Example:
            // tags (a, x), (b, y), (a, z) give a mapped to [x, z] and b mapped to [y].
            if (editModel.tags.size() > 0) {
                Map<String, List<String>> tagsMap = new HashMap<String, List<String>>();
                List<String> typeTags = new ArrayList<String>();
                for (int i = 0; i < editModel.tags.size(); i++) {
                    if (!typeTags.contains(editModel.tags.get(i).type)) {
                        typeTags.add(editModel.tags.get(i).type);
                    }
                }

                for (int i = 0; i < typeTags.size(); i++) {
                    List<String> tempTags = new ArrayList<String>();
                    for (int j = 0; j < editModel.tags.size(); j++) {
                        if (typeTags.get(i).equals(editModel.tags.get(j).type)) {
                            tempTags.add(editModel.tags.get(j).name);
                        }
                    }
                    tagsMap.put(typeTags.get(i), tempTags);
                }
                if (tagsMap.size() > 0) {
                    Gson gson = new Gson();
                    String tagsStr = gson.toJson(tagsMap);
                    params.put("tags", tagsStr);
                }
            }

            params.put("token", UserUtil.getToken(mContext));

            if (TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
                params.put("model_id", "" + editModel.modelId);
                params.put("id", "" + editModel.id);
            }
            // status is the int taken from the launching intent.
            params.put("status", status);
        }

        return params;
    }

    /**
     * Confirm action of the SaveDialog. status -1, meaning no status extra, posts through
     * postEditBox; any other status posts through postEditSelfDrive. Results come back to
     * publishView.
     */
    @Override
    public void onRefresh() {
        if (status==-1){
            publishPresenter.postEditBox(buildPublishParams());
        }else {
            publishPresenter.postEditSelfDrive(buildPublishParams());
        }
    }

    /**
     * Discard action: deletes both cached drafts and closes without sending anything.
     */
    @Override
    public void onLoadMore() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        UserUtil.removeCache(mContext, "cacheSelfDriveOne");
        UserUtil.removeCache(mContext, "cacheSelfDriveTwo");
        finish();
    }

    /**
     * Default back handling, with none of the unsaved-changes prompts that the title-bar back
     * button shows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Value of the "status" extra, -1 when absent. It chooses the dialog on back and the endpoint
     * in onRefresh, and is sent as status in edit mode.
     */
    private int status;

    /**
     * Save-box success: closes any open dialog, clears both cached drafts and finishes.
     */
    @Override
    public void saveSuccess() {
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
        if(exitDialog!=null){
            exitDialog.dismiss();
        }
        ToastUtil.show(mContext,"保存成功");
        UserUtil.removeCache(mContext, "cacheSelfDriveOne");
        UserUtil.removeCache(mContext, "cacheSelfDriveTwo");
        finish();
    }

    @Override
    public void saveFail(String err) {
        ToastUtil.show(mContext,err);
    }

    private UserinfoPresenter userinfoPresenter;

    private String orgName;

    /**
     * Reached in create mode. orgId is taken even when the organisation name is blank, but the
     * sponsor field is filled only with a non-blank name.
     */
    @Override
    public void showUserInfo(Account.UserInfo info) {
        orgId = info.org_id;
        orgName = info.org_name;
        if(!HtmlFontUtil.isBlankText(orgName)){
            sponsorEdit.setText(orgName);
        }
    }

    @Override
    public void getUserInfoFailed(String err) {

    }

    /**
     * View given to publishPresenter. Of its callbacks, only the edit success and failure ones
     * act, besides loading and context forwarding.
     */
    private PublishSelfDriveView publishView = new PublishSelfDriveView() {
        @Override
        public void showPublishSuccess() {

        }

        @Override
        public void showPublishSuccess(PublishEssayResult result) {

        }

        @Override
        public void showEditSuccess(PublishEssayResult result, boolean status, boolean showShare) {

        }

        // A successful save clears both cached drafts and closes the screen.
        @Override
        public void showEditSuccess() {
            ToastUtil.show(mContext,"保存成功");
            UserUtil.removeCache(mContext, "cacheSelfDriveOne");
            UserUtil.removeCache(mContext, "cacheSelfDriveTwo");
            finish();
        }

        @Override
        public void getCacheSuccess(ActivityCacheModel cacheModel) {

        }

        @Override
        public void getCacheFail(String err) {

        }

        @Override
        public void showCreateCahceSuccess(ActivityReleaseModel model, boolean b) {

        }

        @Override
        public void showCreateCahceFail(String msg) {

        }

        @Override
        public void showPublishFail(String err) {

        }

        @Override
        public void showEditFail(String err) {
            ToastUtil.show(mContext,err);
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
     * Results other than RESULT_OK are ignored, so every branch below can read data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_EVENT_TYPE:

                 // The event-type chooser returns its model under the "id" key.
                 selectedEventType = (ActivityEventsTypeModel) data.getSerializableExtra("id");
                if (selectedEventType != null) {
                    activityTypeText.setText(selectedEventType.title);
                    // Self-drive is matched by id 4 or by its title: it shows start and
                    // destination, route and skills, and hides the single event address and
                    // test-drive rows. Other types show the event address, and test drive (id 5 or
                    // its title) swaps the skills row for car tags.
                    if (selectedEventType.id != 4 && !TextUtils.equals(selectedEventType.title, "自驾游")) {
                        selfDriveAddressLayout.setVisibility(View.GONE);
                        planLineLayout.setVisibility(View.GONE);
                        activityEventLayout.setVisibility(View.VISIBLE);
                        if (selectedEventType.id != 5 && !TextUtils.equals(selectedEventType.title, "试驾")) {
                            testDriveLayout.setVisibility(View.GONE);
                            skillLayout.setVisibility(View.VISIBLE);
                        } else {
                            skillLayout.setVisibility(View.GONE);
                            testDriveLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activityEventLayout.setVisibility(View.GONE);
                        testDriveLayout.setVisibility(View.GONE);
                        planLineLayout.setVisibility(View.VISIBLE);
                        selfDriveAddressLayout.setVisibility(View.VISIBLE);
                        skillLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_ACTIVITY_ADDRESS:
                // Name, coordinates and street address are stored at once. Province, city and
                // district arrive later from reverse geocoding, and only then is the label
                // updated; a null result leaves the region fields and label as they were.
                Tip tip = data.getParcelableExtra("data");

                activityName = tip.getName();
                activityLatitude = "" + tip.getPoint().getLatitude();
                activityLongitude = "" + tip.getPoint().getLongitude();

                activityArea = tip.getAddress();

                double[] tempLatLon4 = new double[]{tip.getPoint().getLatitude(), tip.getPoint().getLongitude()};
                GeocodeUtil.regeocode(mContext, tempLatLon4, new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                        if (regeocodeResult != null) {
                            activityProvince = regeocodeResult.getRegeocodeAddress().getProvince();
                            activityCity = regeocodeResult.getRegeocodeAddress().getCity();
                            activityDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
                            activityEventAddressText.setText(activityCity + " \u00b7 " + activityName);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                break;

            case REQUEST_START_ADDRESS:
                // Same flow as the event location, for the start address.
                Tip tip1 = data.getParcelableExtra("data");

                startName = tip1.getName();
                startLatitude = "" + tip1.getPoint().getLatitude();
                startLongitude = "" + tip1.getPoint().getLongitude();

                startArea = tip1.getAddress();

                double[] tempLatLon = new double[]{tip1.getPoint().getLatitude(), tip1.getPoint().getLongitude()};
                GeocodeUtil.regeocode(mContext, tempLatLon, new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                        if (regeocodeResult != null) {
                            startProvince = regeocodeResult.getRegeocodeAddress().getProvince();
                            startCity = regeocodeResult.getRegeocodeAddress().getCity();
                            startDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
                            startAddressText.setText(startCity + " \u00b7 " + startName);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                break;

            case REQUEST_END_ADDRESS:
                // Same flow as the event location, for the destination.
                Tip tip2 = data.getParcelableExtra("data");

                destinationName = tip2.getName();
                destLatitude = "" + tip2.getPoint().getLatitude();
                destLongitude = "" + tip2.getPoint().getLongitude();

                endArea = tip2.getAddress();

                double[] tempLatLon2 = new double[]{tip2.getPoint().getLatitude(), tip2.getPoint().getLongitude()};
                GeocodeUtil.regeocode(mContext, tempLatLon2, new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                        if (regeocodeResult != null) {
                            endProvince = regeocodeResult.getRegeocodeAddress().getProvince();
                            endCity = regeocodeResult.getRegeocodeAddress().getCity();
                            endDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
                            endAddressText.setText(endCity + " \u00b7 " + destinationName);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                break;

            case REQUEST_PUBLISH_TWO:
                // Missing result data ends handling here. In edit mode the step-two values are
                // copied into editModel so that a later save through buildPublishParams sends
                // them; in create mode the result is only read.
                cacheTwoModel = (CacheSelfDriveTwoModel) data.getSerializableExtra("data");
                if (cacheTwoModel == null) return;
                if(TextUtil.isValidText(activityId)&&!"0".equals(activityId)) {
                    editModel.tags = cacheTwoModel.tags;
                    editModel.visibleFriends = cacheTwoModel.visibleFriends;
                    editModel.visible = cacheTwoModel.visible;
                    editModel.longitude = cacheTwoModel.longitude;
                    editModel.latitude = cacheTwoModel.latitude;
                    editModel.intro = cacheTwoModel.intro;
                    editModel.title = cacheTwoModel.title;
                    editModel.cover = cacheTwoModel.cover;
                    editModel.localAddress = cacheTwoModel.currentAddress;
                }

                break;
        }

    }

}
