/*
 * Edits an existing voucher red packet: it loads the event by the id extra, fills the form, lets
 * the user change the send way, the times, the coupon and the numbers, and submits everything
 * through RedpackCashPresenter. setUpViews binds the views, builds the three send-way choices and
 * requests the detail. showRepackDetailModel fills the fields and the shared state prizeId, htId,
 * actType, startTime and endTime. The coupon choice arrives over RxBus under busKey and overwrites
 * prizeId, htId and the coupon name. The create button turns the current field and state values
 * into a parameter map, and showCreateSucees opens the success screen and closes this one.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.RedpackCashPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.view.RedpackCashView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ActionSelectPopup;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class RedpackCouponEditActivity extends BaseActivity
        implements RedpackCashView, RedpackEventDetailView {

    /**
     * Bus key subscribed in onCreate and unregistered in onDestroy; any IntentDataModel posted
     * under it is treated as the chosen coupon.
     */
    private static final Object busKey = "RedpackCouponCreateActivity";
    /**
     * Send-way options for the popup, filled by loadSendWays; each item's id is the act_type value
     * it selects.
     */
    private ArrayList<DataItem> sendWayItems = new ArrayList<>();
    private ImageView onlineImage;
    private EditText nameEdit;
    private EditText koulingTitleEdit;
    private EditText koulingQuestionEdit;
    private EditText possibilityEdit;
    private EditText totalNumEdit;
    private EditText welcomeEdit;
    private EditText distanceEdit;
    private View koulingLayout;
    private TextView sendWayText;
    private ActionSelectPopup sendWayPopup;
    private RedpackCashPresenter cashPresenter;
    private RedpackEventDetailPresenter detailPresenter;
    /**
     * prizeId and htId come from the loaded detail or the bus event; htId must be non-blank before
     * the form can be submitted.
     */
    private String prizeId = "";
    private String htId = "";
    private TextView couponNameText;
    private boolean enabled;
    private TextView startTimeText;
    private TextView endTimeText;
    /**
     * Current send way as an act_type value: 2 auto push, 4 QR code, 5 online red packet; it is
     * replaced by the loaded value and by popup choices, and it is sent as act_type.
     */
    private int actType = 2;// 默认推送红包

    @Override
    protected void setUpViews() {
        koulingLayout = findViewById(R.id.redpack_koulinglayout);
        sendWayText = (TextView) findViewById(R.id.repback_sendway);
        onlineImage = (ImageView) findViewById(R.id.redpack_onlineiv);
        sendWayNoticeText = (TextView) findViewById(R.id.redpack_sendWayNoticeTv);
        startTimeText = (TextView) findViewById(R.id.redpack_starttimetv);
        endTimeText = (TextView) findViewById(R.id.redpack_endtimetv);
        nameEdit = (EditText) findViewById(R.id.redpack_nameEd);
        koulingTitleEdit = (EditText) findViewById(R.id.redpack_koulinTitleEd);
        koulingQuestionEdit = (EditText) findViewById(R.id.redpack_koulinQueEd);
        possibilityEdit = (EditText) findViewById(R.id.repback_possibiltyEd);
        distanceEdit = (EditText) findViewById(R.id.redpacket_kilometered);
        distanceLayout = findViewById(R.id.redpack_distancelayout);

        couponNameText = (TextView) findViewById(R.id.repback_couponnametv);
        onlineImage.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.redpack_createbtn).setOnClickListener(this);
        findViewById(R.id.redpack_selectcouponLayout).setOnClickListener(this);
        findViewById(R.id.repback_sendwaylayout).setOnClickListener(this);
        totalNumEdit = (EditText) findViewById(R.id.redpack_totalnumed);
        welcomeEdit = (EditText) findViewById(R.id.redpack_welcomeed);
        loadSendWays();

        cashPresenter = new RedpackCashPresenter();
        cashPresenter.attachView(this);
        detailPresenter = new RedpackEventDetailPresenter();
        detailPresenter.attachView(this);
        // A missing id extra gives 0, which buildParams then leaves out of the request.
        redpackId = getIntent().getIntExtra("id", 0);
        // The answer arrives in showRepackDetailModel, which fills the form.
        detailPresenter.getRedpackEventDetail(UserUtil.getToken(getContext()), redpackId);
    }

    @Override
    protected void titleBarCallback(final ImageButton backButton, FunctionView funcView,
            TextView titleView) {
        titleView.setText("编辑代金券红包");

        backEvent(backButton);
    }

    /**
     * 发送方式
     */
    public void loadSendWays() {
        // Cleared first so that calling this again does not duplicate the three entries.
        sendWayItems.clear();
        DataItem dataItem = new DataItem();
        // The ids 4, 2 and 5 are exactly the act types that updateSendWay handles.
        dataItem.id = 4;
        dataItem.name = "二维码";
        sendWayItems.add(dataItem);

        DataItem dataItem1 = new DataItem();
        dataItem1.id = 2;
        dataItem1.name = "自动推送";
        sendWayItems.add(dataItem1);

        DataItem dataItem2 = new DataItem();
        dataItem2.id = 5;
        dataItem2.name = "线上红包";
        sendWayItems.add(dataItem2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackcreatecoupon);
        // Subscribed for the life of the activity and released in onDestroy; objects of other
        // types on this key are ignored by the instanceof check.
        RxBus.getInstance().observe(busKey).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof IntentDataModel) {
                    IntentDataModel dataModel = (IntentDataModel) o;
                    // The model's type field carries the prize id and its id field the htId, e.g.
                    // type "3" and id "88" become prizeId "3" and htId "88".
                    prizeId = dataModel.type;
                    htId = dataModel.id;
                    couponNameText.setText(dataModel.title);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.redpack_createbtn:
                // A coupon must be chosen (htId not blank) before submitting; otherwise a toast is
                // shown and nothing is sent.
                if (HtmlFontUtil.isBlankObject(htId)) {
                    ToastUtil.show(getContext(), "请选择代金券");
                    return;
                }
                cashPresenter.createRedpackCash(buildParams());
                break;
            case R.id.repback_sendwaylayout:
                showSendWayPopup();
                break;
            case R.id.redpack_endtimetv:
                // The picker opens at the chosen end time, or at the current time when TextUtil
                // does not accept endTime as valid text.
                String endTage =
                        TextUtil.isValidText(endTime) ? endTime : getCurrentTime();
                TimeSelector endSelector =
                        new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelected(String time) {
                                // The picked string is kept in endTime for buildParams and shown
                                // in text_color13.
                                endTime = time;
                                endTimeText.setText(time);
                                endTimeText.setTextColor(
                                        getResources().getColor(R.color.text_color13));
                            }
                        }, endTage, "2199-12-31 23:59");
                // Five non-looping wheels from year to minute, bounded above by the fixed limit
                // passed to the constructor.
                endSelector.setLoop(false);
                endSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);
                endSelector.show();
                break;
            case R.id.redpack_starttimetv:
                // Same as the end picker but writes startTime; the two times are picked
                // independently.
                String startTage =
                        TextUtil.isValidText(startTime) ? startTime : getCurrentTime();
                TimeSelector startSelector =
                        new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelected(String time) {
                                startTime = time;
                                startTimeText.setText(time);
                                startTimeText.setTextColor(
                                        getResources().getColor(R.color.text_color13));
                            }
                        }, startTage, "2199-12-31 23:59");
                startSelector.setLoop(false);
                startSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);
                startSelector.show();
                break;
            case R.id.redpack_selectcouponLayout:

                // No result is requested here; the coupon fields change only when an
                // IntentDataModel arrives on busKey.
                Intent intent = new Intent(getContext(), SelectCouponActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    private void showSendWayPopup() {
        // A new popup is built on each open over the current sendWayItems.
        sendWayPopup = new ActionSelectPopup(mContext, sendWayItems);
        sendWayPopup.show(this);
        sendWayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem item = sendWayPopup.getSelectedItem();
                // When no item is selected, the previous actType and layout stay.
                if (item == null)
                    return;
                actType = item.id;
                updateSendWay(actType);
            }
        });
    }

    /**
     * Sets the label and shows or hides the kouling and distance layouts: 4 hides kouling, 2 shows
     * both, 5 hides distance; any other value leaves the views as they were.
     */
    private void updateSendWay(int actType) {
        if (actType == 4) {// 二维码
            sendWayText.setText("二维码");
            koulingLayout.setVisibility(View.GONE);
            distanceLayout.setVisibility(View.VISIBLE);
        } else if (actType == 2) {// 自动推送
            sendWayText.setText("推送红包");
            koulingLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.VISIBLE);
        } else if (actType == 5) {// 线上红包
            sendWayText.setText("线上红包");
            koulingLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
        }
    }

    public String getCurrentTime() {
        // Uses the same "yyyy-MM-dd HH:mm" form as the picker strings, in the device's default
        // time zone.
        SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd HH:mm");// 可以方便地修改日期格式
        String hehe = sdf.format(new Date(System.currentTimeMillis()));
        return hehe;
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
        return this;
    }

    @Override
    protected void onDestroy() {
        // Releases both presenters and the bus subscription before the base class tears down.
        cashPresenter.detachView();
        detailPresenter.detachView();
        RxBus.getInstance().unregister(busKey);
        super.onDestroy();
    }

    @Override
    public void showCreateSucees() {
        // Finishing here removes the edit form, so going back from the success screen does not
        // return to it.
        Intent intent = new Intent(getContext(), RedpackCreateSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * All values go in as strings; startTime and endTime stay null until they are loaded or
     * picked, and a HashMap accepts those nulls.
     */
    private HashMap buildParams() {
        HashMap params = new HashMap();
        params.put("token", UserUtil.getToken(getContext()));
        params.put("end_time", endTime);
        params.put("start_time", startTime);
        params.put("prize_nums", totalNumEdit.getText().toString());
        params.put("welcome_word", welcomeEdit.getText().toString());
        params.put("name", nameEdit.getText().toString());

        params.put("act_type", String.valueOf(actType));
        // send_type is always "2" on this screen, whatever act type is chosen.
        params.put("send_type", "2");
        // The kouling fields are sent even for act type 4, where their layout is hidden.
        params.put("area_sign", koulingTitleEdit.getText().toString());
        params.put("area_sign_question", koulingQuestionEdit.getText().toString());
        // The form shows whole percent and the request takes tenths, so 12 becomes "120"; a parsed
        // 0 leaves prize_probability out.
        int prizePossible =
                ToastUtil.parseInt(possibilityEdit.getText().toString(), 0);
        if (prizePossible != 0) {
            params.put("prize_probability", prizePossible * 10 + "");
        }
        params.put("diameter", distanceEdit.getText().toString());
        params.put("prize_prize_id", prizeId + "");
        params.put("prize_ht_id", htId + "");
        // id is sent only when the screen was opened with a nonzero id, e.g. 37 gives "37".
        if (redpackId != 0)
            params.put("id", redpackId + "");
        return params;
    }

    /**
     * Set from the id extra in setUpViews and read by buildParams.
     */
    private int redpackId;
    /**
     * startTime and endTime hold strings from the detail's first time entry or from the pickers.
     */
    private String startTime;
    private String endTime;
    private TextView sendWayNoticeText;
    private View distanceLayout;

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel data) {
        RedpackeDetail redpackeDetail = data.redpack;
        // Act type 3 is folded into 2 because the popup and updateSendWay know only 2, 4 and 5, so
        // saving then sends 2.
        if (redpackeDetail.act_type == 3) {
            actType = 2;
        } else {
            actType = redpackeDetail.act_type;
        }
        nameEdit.setText(redpackeDetail.name);
        welcomeEdit.setText(redpackeDetail.welcome_word);
        // A diameter of 0 or less leaves the distance field untouched.
        if (redpackeDetail.diameter > 0) {
            distanceEdit.setText(redpackeDetail.diameter + "");
        }
        // Only the first time, prize and area entries are used; a null or empty list leaves its
        // fields and state unchanged.
        if (data.timeList != null && data.timeList.size() != 0) {
            RedpackEventDetailModel.TimeItem timeItem = data.timeList.get(0);

            endTime = timeItem.end_time;
            startTime = timeItem.start_time;
            startTimeText.setText(timeItem.start_time);
            endTimeText.setText(endTime);
        }
        if (data.prizeList != null && data.prizeList.size() != 0) {
            RedpackEventDetailModel.PrizeItem prizeItem = data.prizeList.get(0);
            htId = prizeItem.ht_id + "";
            prizeId = prizeItem.prize_id + "";
            couponNameText.setText(prizeItem.prize_title);
            totalNumEdit.setText(prizeItem.nums + "");
            // The reverse of buildParams: stored tenths are shown as whole percent with integer
            // division, e.g. 125 shows 12, and saving then sends 120.
            possibilityEdit.setText(prizeItem.probability / 10 + "");
        }
        if (data.areaList != null && data.areaList.size() != 0) {
            RedpackEventDetailModel.AreaItem areaItem = data.areaList.get(0);
            koulingTitleEdit.setText(areaItem.sign);
            koulingQuestionEdit.setText(areaItem.sign_question);
        }
        // Runs after the fields are filled, so the label and the kouling and distance layouts
        // match the loaded act type.
        updateSendWay(actType);
    }

    /**
     * Opens the editor for red packet id; RedpackCouponDetailActivity calls this from its edit
     * button.
     */
    public static void launch(Context context, int id) {

        Intent intent = new Intent(context, RedpackCouponEditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
