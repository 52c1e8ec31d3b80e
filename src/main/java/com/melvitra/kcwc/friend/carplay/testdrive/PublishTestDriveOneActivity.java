/*
 * Collects the first page of a test-drive post and hands it to PublishTestDriveTwoActivity. That
 * page holds the destination, start, end and signup-deadline times, a participant cap, car series,
 * a sponsor and a review switch. An id that passes TextUtil.isValidText and is not "0" puts the
 * page in edit mode: EditTestDrivePresenter loads the activity and showEditTestDrive fills the
 * fields. Otherwise a draft stored under "cacheTestDriveOne" is restored. Field values live in
 * instance variables until submitAndNext validates them and copies them into cacheTestDrive, which
 * step two receives as "data". Car series arrive through an RxBus subscription opened in onCreate
 * and disposed in onDestroy, and renderSeriesTags draws them.
 */
package com.melvitra.kcwc.friend.carplay.testdrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.SelectBrandActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CacheTestDriveModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.EditTestDriveModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.EditTestDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.PublishTestDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.EditTestDriveView;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.mvp.view.SelfDriveSaveBoxView;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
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
 * 发布/编辑试驾活动页 一
 */
public class PublishTestDriveOneActivity extends BaseActivity implements RefreshListener, EditTestDriveView, SelfDriveSaveBoxView,UserinfoPresenterView {
    /**
     * Used by submitAndNext to start step two; onActivityResult matches it to read back step two's
     * CacheSelfDriveTwoModel.
     */
    private static final int REQUEST_CODE_SELECT_CAR = 1234;
    private static final int REQUEST_CODE_SELECT_TIME = 1111;
    /**
     * Request code for SelectAddressActivity; its result carries a Tip and a city string that
     * onActivityResult unpacks.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 1112;// 获取地址请求代码
    /**
     * Set in setUpViews; step two finishes this page through it.
     */
    public static PublishTestDriveOneActivity instance;
    /**
     * Signup deadline string from the picker or from restored data. submitAndNext requires it to
     * be earlier than beginTime and not earlier than the current time.
     */
    private String deadlineTime;
    private LinearLayout endAddressLayout;// 目的地
    private LinearLayout startTimeLayout;// 开始时间
    private LinearLayout endTimeLayout;//结束日期
    private LinearLayout maxNumLayout;//限制人数上限
    private LinearLayout dueDateLayout;//截止报名
    private TextView endAddressText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView maxNumText;
    private TextView dueDateText;
    /**
     * Destination name. Only when it is valid text are the coordinate and end* fields copied into
     * the draft, the request map or the UI on restore.
     */
    private String destination;//目的地
    private String destLatitude;//目的地纬度
    private String destLongitude;//目的地经度
    /**
     * These start as empty strings. They are overwritten by restored or edited data, by the
     * address result (endCity, endArea) and by reverse geocoding (province, city, district).
     */
    private String endProvince = "";//到达目的地 省
    private String endCity = "";//到达目的地 市
    private String endDistrict = "";//到达目的地 县区
    private String endArea = "";//到达目的地地址
    /**
     * Participant cap kept as text: "0" means no limit and is displayed as 不限制, while null means
     * it was never set.
     */
    private String limitMax;
    private String beginTime;//试驾开始时间
    private String endTime;//试驾结束时间
    private FlowLayout skillFlowLayout;
    private EditText sponsorEdit;
    private ImageView sponsorCloseImage;
    private SettingSelectedLayoutView verifyLayout;
    private TextView nextText;
    private UpperLimitPopupWindow maxNumPopup;
    private PricePopupWindow menuPopup;
    private SkillPopupWindow bottomPopup;
    private SaveDialog saveDialog;
    private UserinfoPresenter userinfoPresenter;
    private ExitDialog exitDialog;
    private String activityId;
    /**
     * Intent extra, -1 when absent. In onRefresh, -1 selects postEditBox and any other value
     * selects postEditTestDrive; a value of 1 makes the back button use ExitDialog instead of
     * SaveDialog.
     */
    private int status;
    private PublishTestDrivePresenter publishPresenter;
    /**
     * Server copy of the activity being edited, assigned only in showEditTestDrive.
     * buildRequestMap, the cap popup and the step-two result handler read it, and check it for
     * null where they need to.
     */
    private EditTestDriveModel editModel;
    private EditTestDrivePresenter editPresenter;
    /**
     * Draft of this page: restored from or saved under the "cacheTestDriveOne" key, and sent to
     * step two as the "data" extra.
     */
    private CacheTestDriveModel cacheTestDrive;
    /**
     * Model returned by step two through onActivityResult; in edit mode its fields are copied into
     * editModel.
     */
    private CacheSelfDriveTwoModel cacheSelfDriveTwo;
    private int orgId;//主办方Id
    private String orgName; //工作单位 用户信息
    /**
     * Chosen car series. renderSeriesTags gets this same list, so its delete buttons remove
     * entries from it directly.
     */
    private ArrayList<CarBeanPlus> selectedCars = new ArrayList<>();
    /**
     * Kept so onDestroy can dispose the subscription and stop car series from arriving after the
     * page is gone.
     */
    private Disposable carSeriesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_test_drive_one);

        //订阅接收选择车型
        carSeriesDisposable = RxBus.getInstance().observe("select_carseries")
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o != null && o instanceof CarBean) {
                            CarBean bean = (CarBean) o;
                            CarBeanPlus car1 = null;
                            // A matching seriesId anywhere returns at once with no change. If
                            // nothing matches, car1 holds a copy of the bean after the loop and is
                            // appended once. Example: list {12, 34} and bean 56 gives no match, so
                            // car1 is 56 and the list becomes {12, 34, 56}; bean 34 returns at the
                            // second entry.
                            if (selectedCars.size() > 0) {
                                for (CarBeanPlus car : selectedCars) {
                                    if (car.seriesId == bean.seriesId) {
                                        return;
                                    } else {
                                        car1 = new CarBeanPlus();
                                        car1.seriesName = bean.seriesName;
                                        car1.seriesId = bean.seriesId;
                                    }
                                }
                            } else {
                                CarBeanPlus car = new CarBeanPlus();
                                car.seriesName = bean.seriesName;
                                car.seriesId = bean.seriesId;
                                selectedCars.add(car);
                            }

                            if (car1 != null) {
                                selectedCars.add(car1);
                            }
                            // Full redraw, so each delete button captures an index that matches
                            // the updated list.
                            renderSeriesTags(skillFlowLayout, selectedCars);
                        }
                    }

                });
    }

    @Override
    protected void setUpViews() {
        // Static handle that lets step two close this page.
        instance = this;
        // An id and status that are missing give null and -1; create mode covers both a null id
        // and the id "0".
        activityId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", -1);

        endAddressLayout = (LinearLayout) findViewById(R.id.endAddressLl);
        endAddressText = (TextView) findViewById(R.id.endAddressTv);
        startTimeLayout = (LinearLayout) findViewById(R.id.startTimeLl);
        startTimeText = (TextView) findViewById(R.id.startTimeTv);
        endTimeLayout = (LinearLayout) findViewById(R.id.endTimeLl);
        endTimeText = (TextView) findViewById(R.id.endTimeTv);

        maxNumLayout = (LinearLayout) findViewById(R.id.maxNumLl);
        maxNumText = (TextView) findViewById(R.id.maxNumTv);
        dueDateLayout = (LinearLayout) findViewById(R.id.dueDateLl);
        dueDateText = (TextView) findViewById(R.id.dueDateTv);
        skillFlowLayout = (FlowLayout) findViewById(R.id.skillFl);
        // First draw with the list still empty, so only the add button is shown until series are
        // chosen or restored.
        renderSeriesTags(skillFlowLayout, selectedCars);
        sponsorEdit = (EditText) findViewById(R.id.sponsorEt);
        sponsorCloseImage = (ImageView) findViewById(R.id.sponsorCloseIv);
        verifyLayout = (SettingSelectedLayoutView) findViewById(R.id.verifyLayout);
        verifyLayout.setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
            @Override
            public void onChange() {
                verifyLayout.setStatus(verifyLayout.getStauts());
            }
        });
        sponsorEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0,
                                          int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The clear icon for the sponsor field is shown only while the field holds valid
                // text.
                if (!TextUtil.isValidText(arg0.toString())) {
                    sponsorCloseImage.setVisibility(View.GONE);
                } else {
                    sponsorCloseImage.setVisibility(View.VISIBLE);
                }
            }
        });
        nextText = (TextView) findViewById(R.id.nextTv);

        // Each clickable row routes to this activity's onClick switch.
        endAddressLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);

        maxNumLayout.setOnClickListener(this);
        dueDateLayout.setOnClickListener(this);
        sponsorCloseImage.setOnClickListener(this);
        nextText.setOnClickListener(this);

        userinfoPresenter = new UserinfoPresenter();
        userinfoPresenter.attachView(this);
        // Requests the user's info; showUserInfo then puts the org name in as the sponsor hint.
        userinfoPresenter.getUserInfo(UserUtil.getToken(mContext));

        publishPresenter = new PublishTestDrivePresenter();
        // Publish and edit results go to publishSelfDriveCallback rather than to this activity
        // itself.
        publishPresenter.attachView(publishSelfDriveCallback);

        // Edit mode loads the existing activity from the server and starts with an empty draft,
        // leaving any stored "cacheTestDriveOne" draft unused.
        if (TextUtil.isValidText(activityId) && !"0".equals(activityId)) {
            editPresenter = new EditTestDrivePresenter();
            editPresenter.attachView(this);
            editPresenter.getEditTestDrive(UserUtil.getToken(mContext), activityId);

            cacheTestDrive = new CacheTestDriveModel();
        } else {
            // Create mode resumes a stored draft if one exists; otherwise it starts from an empty
            // model.
            CacheTestDriveModel cache = (CacheTestDriveModel) UserUtil.getCacheObject(mContext, "cacheTestDriveOne");
            if (cache != null) {
                cacheTestDrive = cache;
                restoreCache();
            } else {
                cacheTestDrive = new CacheTestDriveModel();
            }
        }
    }

    private void restoreCache() {
        // Location fields are restored only when a destination name was cached, and each one only
        // when valid, so the empty-string defaults stay in place otherwise.
        if (TextUtil.isValidText(cacheTestDrive.destination)) {
            destination = cacheTestDrive.destination;
            if (TextUtil.isValidText(destination)) {
                endAddressText.setText(destination);
            }
            if (TextUtil.isValidText(cacheTestDrive.endArea)) {
                endArea = cacheTestDrive.endArea;
            }
            if (TextUtil.isValidText(cacheTestDrive.endCity)) {
                endCity = cacheTestDrive.endCity;
            }
            if (TextUtil.isValidText(cacheTestDrive.endProvince)) {
                endProvince = cacheTestDrive.endProvince;
            }
            if (TextUtil.isValidText(cacheTestDrive.endDistrict)) {
                endDistrict = cacheTestDrive.endDistrict;
            }
            // 纬度
            if (TextUtil.isValidText(cacheTestDrive.destLatitude)) {
                destLatitude = cacheTestDrive.destLatitude;
            }

            if (TextUtil.isValidText(cacheTestDrive.destLongitude)) {
                destLongitude = cacheTestDrive.destLongitude;
            }
        }
        if (TextUtil.isValidText(cacheTestDrive.beginTime)) {
            beginTime = cacheTestDrive.beginTime;
            startTimeText.setText(cacheTestDrive.beginTime);
        }
        if (TextUtil.isValidText(cacheTestDrive.endTime)) {
            endTime = cacheTestDrive.endTime;
            endTimeText.setText(cacheTestDrive.endTime);
        }

        // A cached "0" is shown as 不限制 (no limit); any other valid value is shown as it is.
        if (TextUtil.isValidText(cacheTestDrive.limitMax)) {
            if (cacheTestDrive.limitMax.equals("0")) {
                limitMax = "0";
                maxNumText.setText("不限制");
            } else {
                limitMax = cacheTestDrive.limitMax;
                maxNumText.setText(cacheTestDrive.limitMax);
            }
        }
        // This only turns the review switch on; a cached 0 leaves the view in whatever state it
        // started in.
        if (cacheTestDrive.needReview == 1) {
            verifyLayout.setStatus(true);
        }

        if (cacheTestDrive.recruit != null && cacheTestDrive.recruit.size() > 0) {
            // Appended to selectedCars rather than replacing it, then drawn in one pass.
            selectedCars.addAll(cacheTestDrive.recruit);
            renderSeriesTags(skillFlowLayout, selectedCars);
        }

        if (TextUtil.isValidText(cacheTestDrive.deadlineTime)) {
            deadlineTime = cacheTestDrive.deadlineTime;
            dueDateText.setText(cacheTestDrive.deadlineTime);
        }
        if (TextUtil.isValidText(cacheTestDrive.sponsor)) {
            sponsorEdit.setText(cacheTestDrive.sponsor);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView function, TextView title) {
        leftImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                // With nothing entered (no destination, times, sponsor or cap, and no series) the
                // page closes with no prompt.
                if (!TextUtil.isValidText(destination) && !TextUtil.isValidText(beginTime) && !TextUtil.isValidText(endTime)
                        && !TextUtil.isValidText(deadlineTime) && !TextUtil.isValidText(sponsorEdit.getText().toString()) &&
                        !TextUtil.isValidText(limitMax) && selectedCars.size() <= 0) {
                    finish();
                } else {
                    // Status 1 gets an exit confirmation whose onRefresh closes the page and whose
                    // onLoadMore just dismisses the dialog.
                    if (status == 1) {
                        exitDialog = new ExitDialog(mContext, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                finish();
                                exitDialog.dismiss();
                            }

                            @Override
                            public void onLoadMore() {
                                exitDialog.dismiss();
                            }
                        });
                        exitDialog.show();
                    } else {
                        // This activity is passed to SaveDialog. Its own onRefresh posts
                        // buildRequestMap, and its onLoadMore deletes the draft and closes.
                        saveDialog = new SaveDialog(mContext, PublishTestDriveOneActivity.this);
                        saveDialog.show();
                    }
                }
            }
        });
        // The title-bar "下一步" button runs the same path as the nextTv button.
        function.addTextViewWithColor("下一步", R.color.bg_10, 15);
        if (TextUtil.isValidText(activityId) && !"0".equals(activityId)) {
            title.setText("编辑试驾信息");
        } else {
            title.setText("发布试驾信息");
        }
        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitAndNext();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle the click first; the switch below then handles this page's own
        // views.
        super.onClick(v);
        String date;
        switch (v.getId()) {
            case R.id.nextTv:
                submitAndNext();
                break;
            case R.id.endAddressLl:
                // Address selection comes back through onActivityResult with
                // REQUEST_CODE_SELECT_ADDRESS.
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_CODE_SELECT_ADDRESS);
                break;
            case R.id.startTimeLl:
                // The picker opens at the current choice, or at the present minute from
                // getCurrentDateTime when none is set, and is capped at 2199-12-31 23:59.
                date = (TextUtil.isValidText(beginTime)) ? beginTime : getCurrentDateTime();
                TimeSelector selector2 = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelected(String str) {
                        beginTime = str;
                        startTimeText.setText(str);
                    }
                }, date, "2199-12-31 23:59");

                // Scrolling is enabled down to the minute, matching the minute precision of
                // getCurrentDateTime.
                selector2.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                        TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                selector2.show();
                break;
            case R.id.endTimeLl:
                date = (TextUtil.isValidText(endTime)) ? endTime : getCurrentDateTime();

                TimeSelector selector3 = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelected(String str) {
                        endTime = str;
                        endTimeText.setText(str);
                    }
                }, date, "2199-12-31 23:59");

                selector3.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                        TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                selector3.show();

                break;
            case R.id.maxNumLl:
                // Opens the participant-cap popup; its confirm callback writes limitMax and the
                // label.
                showMaxNumPopup();
                break;
            case R.id.dueDateLl:
                // Same picker setup as the start time, but it writes the signup deadline.
                date = (TextUtil.isValidText(deadlineTime)) ? deadlineTime : getCurrentDateTime();
                TimeSelector selector4 = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelected(String str) {
                        deadlineTime = str;
                        dueDateText.setText(str);
                    }
                }, date, "2199-12-31 23:59");

                selector4.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                        TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                selector4.show();
                break;

            case R.id.sponsorCloseIv:
                sponsorEdit.setText("");
                break;
        }
    }

    /**
     * Checks run in a fixed order: destination, start time, end time and deadline must exist; then
     * deadline < start < end; then none of them may be in the past; finally the sponsor must be
     * filled. The first failure shows a toast and returns, so step two is only opened when every
     * check passes.
     */
    private void submitAndNext() {
        // 目的地
        if (TextUtil.isValidText(destination)) {
            cacheTestDrive.destination = destination;
            cacheTestDrive.destLatitude = destLatitude;
            cacheTestDrive.destLongitude = destLongitude;
            cacheTestDrive.endArea = endArea;
            cacheTestDrive.endCity = endCity;
            cacheTestDrive.endDistrict = endDistrict;
            cacheTestDrive.endProvince = endProvince;

            if (TextUtil.isValidText(beginTime)) {
                cacheTestDrive.beginTime = beginTime;
                if (TextUtil.isValidText(endTime)) {
                    cacheTestDrive.endTime = endTime;
                    if (TextUtil.isValidText(deadlineTime)) {
                        cacheTestDrive.deadlineTime = deadlineTime;
                    } else {
                        ToastUtil.showToast(mContext, "请选择报名截止时间");
                        return;
                    }
                } else {
                    ToastUtil.showToast(mContext, "请选择结束时间");
                    return;
                }
            } else {
                ToastUtil.showToast(mContext, "请选择开始时间");
                return;
            }
        } else {
            ToastUtil.showToast(mContext, "请选择目的地");
            return;
        }
        // Converted to epoch milliseconds so the three times and the current time can be compared
        // numerically.
        long beginTimeLong = DateUtil.toTimeMillis(cacheTestDrive.beginTime);
        long endTimeLong = DateUtil.toTimeMillis(cacheTestDrive.endTime);
        long repTimeLong = DateUtil.toTimeMillis(cacheTestDrive.deadlineTime);
        long currentTimeLong = System.currentTimeMillis();

        // The start/end check is reported before the deadline check. Example: with start 10:00,
        // end 09:00 and deadline 11:00 only the end-time message appears. With start 10:00, end
        // 12:00 and deadline 10:00 the deadline message appears, because equal values are rejected
        // too.
        if (repTimeLong >= beginTimeLong || beginTimeLong >= endTimeLong) {
            if (beginTimeLong >= endTimeLong) {
                ToastUtil.showToast(mContext, "开始时间不能大于等于结束时间");
                return;
            } else if (repTimeLong >= beginTimeLong) {
                ToastUtil.showToast(mContext, "截止时间不能大于等于开始时间");
                return;
            }
        }

        // The start time is checked first against now, then end, then the deadline; only the first
        // past value is reported.
        if (beginTimeLong < currentTimeLong) {
            ToastUtil.showToast(mContext, "开始时间不能小于当前时间");
            return;
        } else if (endTimeLong < currentTimeLong) {
            ToastUtil.showToast(mContext, "结束时间不能小于当前时间");
            return;
        } else if (repTimeLong < currentTimeLong) {
            ToastUtil.showToast(mContext, "截止时间不能小于当前时间");
            return;
        }
        // The draft is refreshed and stored before the sponsor check, so a missing sponsor still
        // leaves the validated fields saved under "cacheTestDriveOne".
        fillCacheModel();
        UserUtil.saveCacheObject(mContext,cacheTestDrive,"cacheTestDriveOne");
        String sponsor = this.sponsorEdit.getText().toString();
        // The sponsor has to be typed: the org name shown by showUserInfo is only a hint and does
        // not count as text.
        if (TextUtil.isValidText(sponsor)) {
            cacheTestDrive.sponsor = sponsor;
            cacheTestDrive.limitMax = this.limitMax;
            cacheTestDrive.needReview = verifyLayout.getStauts() ? 1 : 0;
            // When no series are chosen, recruit keeps whatever fillCacheModel just assigned,
            // which is the same empty list.
            if (selectedCars.size() > 0) {
                cacheTestDrive.recruit = selectedCars;
            }
            Intent intent = new Intent(mContext, PublishTestDriveTwoActivity.class);
            // Edit mode also forwards the id, the server model as "data2" and the status, so step
            // two can continue the edit.
            if (TextUtil.isValidText(activityId) && !"0".equals(activityId)) {
                intent.putExtra("id", activityId);
                intent.putExtra("data2", editModel);
                intent.putExtra("status", status);
            }
            intent.putExtra("data", cacheTestDrive);
            // Started for a result so that step two's model returns through onActivityResult under
            // REQUEST_CODE_SELECT_CAR.
            startActivityForResult(intent, REQUEST_CODE_SELECT_CAR);
        } else {
            ToastUtil.showToast(mContext, "请填写主办方");
            return;
        }
    }

    /**
     * Copies every field of the page into cacheTestDrive without validating. Times and the cap may
     * therefore be null, and the sponsor may be an empty string.
     */
    private void fillCacheModel() {

        // 目的地
        if (TextUtil.isValidText(destination)) {
            cacheTestDrive.destination = destination;
            cacheTestDrive.destLatitude = destLatitude;
            cacheTestDrive.destLongitude = destLongitude;
            cacheTestDrive.endProvince = endProvince;
            cacheTestDrive.endDistrict = endDistrict;
            cacheTestDrive.endCity = endCity;
            cacheTestDrive.endArea = endArea;
        }
        cacheTestDrive.beginTime = beginTime;
        cacheTestDrive.endTime = endTime;

        cacheTestDrive.limitMax = limitMax;
        // This assigns a reference, so the draft and the page share one list and later tag edits
        // show through the draft too.
        cacheTestDrive.recruit = selectedCars;
        cacheTestDrive.deadlineTime = deadlineTime;
        cacheTestDrive.sponsor = this.sponsorEdit.getText().toString();
        cacheTestDrive.needReview = verifyLayout.getStauts() ? 1 : 0;

    }

    /**
     * Applies the server model to the page. It uses the same rules as restoreCache, but reads the
     * rend* fields and an int cap.
     */
    private void fillFromEditModel(EditTestDriveModel editModel) {
        if (editModel.needReview == 1) {
            verifyLayout.setStatus(true);
        }
        // Location fields are taken only when the server sends a destination name, and each field
        // only when it is valid.
        if (TextUtil.isValidText(editModel.rendAdds)) {
            destination = editModel.rendAdds;
            if (TextUtil.isValidText(destination)) {
                endAddressText.setText(destination);
            }
            if (TextUtil.isValidText(editModel.endArea)) {
                endArea = editModel.endArea;
            }
            if (TextUtil.isValidText(editModel.endCity)) {
                endCity = editModel.endCity;

            }
            if (TextUtil.isValidText(editModel.endProvince)) {
                endProvince = editModel.endProvince;
            }
            if (TextUtil.isValidText(editModel.endDistrict)) {
                endDistrict = editModel.endDistrict;
            }
            // 纬度
            if (TextUtil.isValidText(editModel.rendLatitude)) {
                destLatitude = editModel.rendLatitude;
            }

            if (TextUtil.isValidText(editModel.rendLongitude)) {
                destLongitude = editModel.rendLongitude;
            }
        }
        if (TextUtil.isValidText(editModel.beginTime)) {
            beginTime = editModel.beginTime;
            startTimeText.setText(editModel.beginTime);
        }
        if (TextUtil.isValidText(editModel.endTime)) {
            endTime = editModel.endTime;
            endTimeText.setText(editModel.endTime);
        }

        // An int cap of 20 becomes the string "20"; 0 becomes "0" shown as 不限制; a negative value
        // leaves limitMax and the label unchanged.
        if (editModel.limitMax > 0) {
            limitMax = "" + editModel.limitMax;
            maxNumText.setText(limitMax);
        } else if (editModel.limitMax == 0) {
            limitMax = "0";
            maxNumText.setText("不限制");
        }

        // Added to any series already in the list, then all of them are redrawn.
        if (editModel.carList != null && editModel.carList.size() > 0) {
            selectedCars.addAll(editModel.carList);
            renderSeriesTags(skillFlowLayout, selectedCars);
        }
        if (TextUtil.isValidText(editModel.deadlineTime)) {
            deadlineTime = editModel.deadlineTime;
            dueDateText.setText(editModel.deadlineTime);
        }
        if (TextUtil.isValidText(editModel.sponsor)) {
            sponsorEdit.setText(editModel.sponsor);
        }
    }

    public String getCurrentDateTime() {
        // Minute-precision "yyyy-MM-dd HH:mm" string of the current time, used as the picker's
        // starting value; it is built with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date(System.currentTimeMillis());
        String time = format.format(dt);
        return time;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker returns a Tip as "data" and a city as "data2". Name, address and
        // coordinates are taken at once, and the coordinates are stored as strings through "" +
        // double.
        if (REQUEST_CODE_SELECT_ADDRESS == requestCode && resultCode == Activity.RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
            endCity = data.getStringExtra("data2");

            destination = tip.getName();
            endArea = tip.getAddress();
            destLatitude = "" + tip.getPoint().getLatitude();
            destLongitude = "" + tip.getPoint().getLongitude();

            // Reverse geocoding runs asynchronously. Province, district and the more precise city
            // replace the values only when a result arrives, and the label is also set only then.
            // With a null result the label keeps its old text even though destination already
            // holds the new name.
            double[] myLocation = new double[]{tip.getPoint().getLatitude(), tip.getPoint().getLongitude()};
            GeocodeUtil.reverseGeocode(mContext, myLocation, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // 逆地理编码回调
                    if (regeocodeResult != null) {
                        endProvince = regeocodeResult.getRegeocodeAddress().getProvince();
                        endCity = regeocodeResult.getRegeocodeAddress().getCity();
                        endDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
                        // Label format is city, a middle dot, then the place name, e.g. "<city> ·
                        // <place>".
                        endAddressText.setText(endCity + " · " + destination);
                    }
                }

                @Override
                public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult geocodeResult, int i) {
                    // 地理编码回调
                }
            });
        }

        // Step two hands back its own model as "data"; a null extra ends processing with nothing
        // copied.
        if (requestCode == REQUEST_CODE_SELECT_CAR && resultCode == Activity.RESULT_OK) {
            cacheSelfDriveTwo = (CacheSelfDriveTwoModel) data.getSerializableExtra("data");
            if (cacheSelfDriveTwo == null) {
                return;
            }
            // Only edit mode copies step two's fields into editModel, so that a later
            // buildRequestMap sends the cover, title, intro, tags, visibility and location.
            if (TextUtil.isValidText(activityId) && !"0".equals(activityId)) {
                editModel.tags = cacheSelfDriveTwo.tags;
                editModel.visibleFriends = cacheSelfDriveTwo.visibleFriends;
                editModel.visible = cacheSelfDriveTwo.visible;
                editModel.longitude = cacheSelfDriveTwo.longitude;
                editModel.latitude = cacheSelfDriveTwo.latitude;
                editModel.intro = cacheSelfDriveTwo.intro;
                editModel.title = cacheSelfDriveTwo.title;
                editModel.cover = cacheSelfDriveTwo.cover;
                editModel.localAddress = cacheSelfDriveTwo.currentAddress;
            }
        }

    }

    // 最大限制
    private void showMaxNumPopup() {
        // The popup is built once and reused. The applyNum passed in is therefore whatever
        // editModel held on the first open, or 0 if it was still null then.
        if (maxNumPopup == null) {
            maxNumPopup = new UpperLimitPopupWindow(mContext, editModel != null ? editModel.applyNum : 0, new UpperLimitPopupWindow.Callback() {

                @Override
                public void onConfirm(String result) {
                    // An empty or "0" result is stored as "0" and shown as 不限制; any other string
                    // is stored and shown exactly as entered.
                    if (!result.equals("") && !result.equals("0")) {
                        limitMax = result;
                        maxNumText.setText(result);
                    } else {
                        limitMax = "0";
                        maxNumText.setText("不限制");
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            // Hides the soft keyboard whenever the popup closes, whether by confirm or by cancel.
            maxNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    ToastUtil.hideSoftKeyboard(mContext);
                }
            });
        }
        maxNumPopup.showAtBottom(this);

    }

    // 渲染已选车系标签
    public void renderSeriesTags(FlowLayout tagsFlowLayout, ArrayList<CarBeanPlus> data) {
        // 创建子标签
        // 清除所有子标签
        tagsFlowLayout.removeAllViews();
        // 设置布局里面的子控件左右之间的间距 像素
        tagsFlowLayout.setHorizontalSpacing(8);
        // 上下之间的间距，像素
        tagsFlowLayout.setVerticalSpacing(8);
        // Rebuilds the whole tag row from data each time: one tag per series, with a delete
        // button, followed by an add button.
        int len = data.size();
        //添加可编辑标签
        for (int i = 0; i < len; i++) {
            final String tagName = data.get(i).seriesName;
            View tagview = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView tagTv = (TextView) tagview.findViewById(R.id.contentTv);
            tagTv.setBackgroundResource(R.drawable.shape_bg37);
            tagTv.setText(tagName);
            // The delete listener captures the index at draw time, and the redraw that follows a
            // removal refreshes the indices for the remaining tags. Removal changes the list
            // passed in, which is selectedCars.
            final int index = i;
            ImageView delBtn = (ImageView) tagview.findViewById(R.id.contentDeleteIv);
            delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    data.remove(index);
                    renderSeriesTags(tagsFlowLayout, data);
                }
            });
            tagsFlowLayout.addView(tagview);
        }
        // The add button appears only while there are 10 or fewer series. Example: at 10 it is
        // still shown, and after an eleventh is added the row has no add button.
        if (len <= 10) {
            //最后添加 添加按钮
            View tagview = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView tagTv = (TextView) tagview.findViewById(R.id.contentTv);
            tagTv.setBackgroundResource(R.drawable.icon_tag_add);
            ImageView delBtn = (ImageView) tagview.findViewById(R.id.contentDeleteIv);
            delBtn.setVisibility(View.GONE);
            tagTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Map<String, Serializable> param = new HashMap<String, Serializable>();
                    // Stores "series" under "pre_reg_select_model" in the app-wide values and sets
                    // module_type before opening the brand picker. startActivity is used, so no
                    // result comes back to onActivityResult here.
                    KPlayCarApp.putValue("pre_reg_select_model", "series");
                    param.put("module_type", "posting_essay");
                    ToastUtil.startActivity(mContext, param, SelectBrandActivity.class);
                }
            });
            tagsFlowLayout.addView(tagview);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups and dialogs are dismissed and released so they don't outlive this page's window.
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
        if (maxNumPopup != null) {
            maxNumPopup.dismiss();
            maxNumPopup = null;
        }
        if (saveDialog != null) {
            saveDialog.dismiss();
            saveDialog = null;
        }
        // Detaching each presenter that was created stops it from calling back into a destroyed
        // view; editPresenter exists only in edit mode.
        if (publishPresenter != null) {

            publishPresenter.detachView();
        }
        if (editPresenter != null) {
            editPresenter.detachView();
        }
        if (userinfoPresenter != null) {
            userinfoPresenter.detachView();
        }
        // Stops RxBus delivery, so a later "select_carseries" post no longer reaches selectedCars
        // or the views.
        if (carSeriesDisposable != null) {
            carSeriesDisposable.dispose();
        }
    }

    @Override
    public void showEditTestDrive(EditTestDriveModel editTestDriveModel) {
        // A null model is ignored. Otherwise it is kept for the request map, the cap popup and
        // step two, and then shown in the fields.
        if (editTestDriveModel == null) return;
        editModel = editTestDriveModel;
        fillFromEditModel(editTestDriveModel);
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
     * Builds the form parameters for postEditBox or postEditTestDrive. Optional fields go in only
     * when they hold valid text. The token and need_review are always included, and editModel adds
     * cover, title, intro, tags, visibility, location and status when present.
     */
    private Map<String, Serializable> buildRequestMap() {
        Map<String, Serializable> param = new HashMap<String, Serializable>();
        // 目的地
        if (TextUtil.isValidText(destination)) {
            // The destination's end* values are sent under the start_* keys, together with
            // rendezvous and the rend_ coordinates.
            param.put("rendezvous", destination);
            param.put("rend_latitude", destLatitude);
            param.put("rend_longitude", destLongitude);
            param.put("start_province", endProvince);
            param.put("start_city", endCity);
            param.put("start_district", endDistrict);
            param.put("start_area", endArea);
        }
        if (TextUtil.isValidText(beginTime)) {
            param.put("begin_time", beginTime);
        }
        if (TextUtil.isValidText(endTime)) {
            param.put("end_time", endTime);
        }
        if (TextUtil.isValidText(limitMax)) {
            param.put("limit_max", limitMax);
        }
        if (TextUtil.isValidText(deadlineTime)) {
            param.put("deadline_time", deadlineTime);
        }

        String sponsor = sponsorEdit.getText().toString();

        if (TextUtil.isValidText(sponsor)) {

            param.put("sponsor", sponsor);
        }
        // Series ids are joined with a trailing comma. Example: ids 12 and 34 give "12,34,".
        if (selectedCars.size() > 0) {
            StringBuffer seriesBuffer = new StringBuffer();
            for (CarBeanPlus carBean : this.selectedCars) {
                seriesBuffer.append(carBean.seriesId + "");
                seriesBuffer.append(",");
            }
            if (seriesBuffer.length() > 0) {
                Log.e("TAG", "saveBoxData: "+seriesBuffer.toString());
                param.put("car_id", seriesBuffer.toString());
            }
        }

        // In edit mode the model id and record id come from editModel; the later block inside the
        // editModel check writes the same values again.
        if (TextUtil.isValidText(activityId) && !"0".equals(activityId) && editModel != null) {
            param.put("model_id", editModel.modelId + "");
            param.put("id", editModel.id + "");
        }
        param.put("token", UserUtil.getToken(mContext));
        param.put("need_review", verifyLayout.getStauts() ? 1 : 0);

        if (editModel != null) {
        param.put("visible", editModel.visible + "");
        String visibleId = "";
        // For visible values other than 0 and 3 the friend ids are joined and the last comma is
        // removed. Example: friends 5 and 9 give "5,9". For 0 or 3, friend_ids is sent empty.
        if (editModel.visible != 0 && editModel.visible != 3) {
            StringBuffer sb = new StringBuffer();
            for (User f : editModel.visibleFriends)
                sb.append(f.id).append(",");
            visibleId = sb.toString();
            if (visibleId.length() > 0)
                visibleId = visibleId.substring(0, visibleId.length() - 1);
        }
        param.put("friend_ids", visibleId);
        if (TextUtil.isValidText(editModel.cover)) {
            param.put("cover", editModel.cover);
        }
        if (TextUtil.isValidText(editModel.title)) {
            param.put("title", editModel.title);
        }
        if (TextUtil.isValidText(editModel.intro)) {
            param.put("intro", editModel.intro);
        }
        // Tags are grouped by type into a JSON object of name lists. Example: (brand,A),
        // (style,B), (brand,C) give brand→[A,C] and style→[B]; key order follows HashMap.
        if (editModel.tags.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            ArrayList<String> sets = new ArrayList<>();
            for (int i = 0; i < editModel.tags.size(); i++) {
                if (!sets.contains(editModel.tags.get(i).type)) {
                    sets.add(editModel.tags.get(i).type);
                }
            }

            for (int k = 0; k < sets.size(); k++) {
                List<String> names = new ArrayList<>();
                for (int j = 0; j < editModel.tags.size(); j++) {
                    if (sets.get(k).equals(editModel.tags.get(j).type)) {
                        names.add(editModel.tags.get(j).name);
                    }
                }
                map.put(sets.get(k), names);
            }
            if (map.size() > 0) {
                param.put("tags", new Gson().toJson(map));
            }
        }

            if(TextUtil.isValidText(editModel.latitude)){
                param.put("latitude", editModel.latitude);
            }
            if(TextUtil.isValidText(editModel.longitude)){
                param.put("longitude", editModel.longitude);
            }

        if (TextUtil.isValidText(activityId) && !"0".equals(activityId)) {
            param.put("model_id", editModel.modelId + "");
            param.put("id", editModel.id + "");
        }
        // The status is sent only when editModel exists, and then as an int rather than a string.
        param.put("status", status);

        }
        return param;
    }

    @Override
    public void onRefresh() {
        // Confirm path from the save dialog: a status of -1 saves through postEditBox, and any
        // other status through postEditTestDrive, both with the current fields.
        if (status == -1) {
            publishPresenter.postEditBox(buildRequestMap());
        } else {
            publishPresenter.postEditTestDrive(buildRequestMap());
        }

    }

    @Override
    public void onLoadMore() {
        // Discard path: the stored draft is deleted before closing.
        UserUtil.removeCache(mContext,"cacheTestDriveOne");
        finish();
    }

    @Override
    public void saveSuccess() {
        ToastUtil.showToast(mContext, "保存成功");
        // After a successful save the stored draft is no longer needed, so it is removed and the
        // page closes.
        UserUtil.removeCache(mContext, "cacheTestDriveOne");
        finish();
    }

    @Override
    public void saveFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showUserInfo(Account.UserInfo userInfo) {
        orgId=userInfo.org_id;
        orgName=userInfo.org_name;
        // The org name is shown only as a hint for the sponsor field; the field itself stays
        // empty.
        if (!HtmlFontUtil.isBlankText(orgName)) {
            sponsorEdit.setHint(orgName);
        }
    }

    /**
     * Beyond getContext, only showEditSuccess, showEditFail and setLoadingIndicator change
     * anything on this page.
     */
    public PublishSelfDriveView publishSelfDriveCallback = new PublishSelfDriveView() {
        @Override
        public void showPublishSuccess() {

        }

        @Override
        public void showPublishSuccess(PublishEssayResult result) {

        }

        @Override
        public void showEditSuccess(PublishEssayResult result, boolean reE, boolean reN) {

        }

        @Override
        public void getCacheSuccess(ActivityCacheModel cacheModel) {

        }

        @Override
        public void getCacheFail(String error) {

        }

        @Override
        public void showCreateCahceSuccess(ActivityReleaseModel result, boolean isDraft) {

        }

        @Override
        public void showCreateCahceFail(String error) {

        }

        @Override
        public void showPublishFail(String error) {

        }

        @Override
        public void showEditSuccess() {
            ToastUtil.showToast(mContext, "保存成功");
            // Clears the "cacheTestDriveOne", "cacheSelfDriveOne" and "cacheSelfDriveTwo" keys before closing.
            UserUtil.removeCache(mContext,"cacheTestDriveOne");
            UserUtil.removeCache(mContext,"cacheSelfDriveOne");
            UserUtil.removeCache(mContext,"cacheSelfDriveTwo");
            finish();
        }

        @Override
        public void showEditFail(String error) {
            // The error is shown and the page stays open with its fields intact, so the user can
            // try again.
            ToastUtil.showToast(mContext, error);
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

    @Override
    public void getUserInfoFailed(String error) {

    }
}
