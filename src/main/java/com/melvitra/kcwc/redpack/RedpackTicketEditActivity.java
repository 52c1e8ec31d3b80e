/*
 * Edits an existing ticket red-packet event. It loads the event by the id passed in the launching
 * Intent, fills the form, lets the user change the send way, times, ticket and other fields, and
 * submits everything as one parameter map. setUpViews binds the views, builds the three send-way
 * options, attaches both presenters and requests the detail, which showRepackDetailModel copies
 * into the fields and into prizeId, htId, startTime and endTime. The ticket choice arrives through
 * an RxBus subscription on eventTag, and the send way through a popup that sets actType. The
 * create button hands buildCreateParams to the cash presenter, whose success callback opens the
 * success screen and finishes.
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

public class RedpackTicketEditActivity extends BaseActivity implements RedpackCashView,RedpackEventDetailView {

    /**
     * Tag the RxBus subscription in onCreate listens on and that onDestroy unregisters.
     */
    private static final Object eventTag = "RedpackTicketCreateActivity";
    private ArrayList<DataItem> sendWayItems = new ArrayList<>();
    private ActionSelectPopup sendWayPopup;
    private RedpackCashPresenter cashPresenter;
    /**
     * Ticket ids sent as prize_prize_id and prize_ht_id; empty until the loaded detail or a bus
     * event fills them, and the create button refuses to submit while htId is blank.
     */
    private String prizeId = "";
    private String htId = "";
    private TextView startTimeView;
    private TextView endTimeView;

    private TextView couponNameText;

    /**
     * Times as "yyyy-MM-dd HH:mm" strings from a time selector or the loaded detail, sent as
     * start_time and end_time; null if neither has set them.
     */
    private String startTime;
    private String endTime;

    private EditText nameEdit;
    private EditText areaSignEdit;
    private EditText areaSignQuestionEdit;
    private EditText probabilityEdit;
    private EditText totalNumEdit;
    private EditText welcomeEdit;

    private EditText diameterEdit;


    private ImageView onlineIcon;

    private boolean isSelfSending;

    private TextView sendWayText;

    private View koulingLayout;

    private TextView sendWayNoticeText;

    private View distanceLayout;


    /**
     * Event id from the "id" extra (0 when absent), used both to load the detail and as the "id"
     * parameter of the submit.
     */
    private int redpackId;

    /**
     * Send-way id sent as act_type; takes the DataItem ids 4, 2 and 5 from initSendWayItems, and a
     * loaded 3 is folded into 2.
     */
    private int actType = 2; // 默认为2自动推送
    private RedpackEventDetailPresenter eventDetailPresenter;

    @Override
    protected void setUpViews() {

        koulingLayout = findViewById(R.id.redpack_koulinglayout);

        sendWayText = (TextView) findViewById(R.id.repback_sendway);
        onlineIcon = (ImageView) findViewById(R.id.redpack_onlineiv);
        sendWayNoticeText = (TextView) findViewById(R.id.redpack_sendWayNoticeTv);
        startTimeView = (TextView) findViewById(R.id.redpack_starttimetv);
        endTimeView = (TextView) findViewById(R.id.redpack_endtimetv);
        nameEdit = (EditText) findViewById(R.id.redpack_nameEd);
        areaSignEdit = (EditText) findViewById(R.id.redpack_koulinTitleEd);
        areaSignQuestionEdit = (EditText) findViewById(R.id.redpack_koulinQueEd);
        probabilityEdit = (EditText) findViewById(R.id.repback_possibiltyEd);
        diameterEdit = (EditText) findViewById(R.id.redpacket_kilometered);
        distanceLayout = findViewById(R.id.redpack_distancelayout);
        couponNameText = (TextView) findViewById(R.id.repback_couponnametv);
        onlineIcon.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        findViewById(R.id.redpack_showwaysbtn).setOnClickListener(this);
        findViewById(R.id.redpack_createbtn).setOnClickListener(this);
        findViewById(R.id.redpack_selectcouponLayout).setOnClickListener(this);
        findViewById(R.id.repback_sendwaylayout).setOnClickListener(this);
        totalNumEdit = (EditText) findViewById(R.id.redpack_totalnumed);
        welcomeEdit = (EditText) findViewById(R.id.redpack_welcomeed);

        // The options must exist before showSendWayPopup can hand them to the popup.
        initSendWayItems();

        cashPresenter = new RedpackCashPresenter();
        cashPresenter.attachView(this);
        eventDetailPresenter = new RedpackEventDetailPresenter();
        eventDetailPresenter.attachView(this);
        // Read here because the detail request on the next line needs it.
        redpackId = getIntent().getIntExtra("id",0);

        eventDetailPresenter.getRedpackEventDetail(UserUtil.getToken(getContext()),redpackId);

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {

        titleTv.setText("创建门票红包");
        backEvent(backBtn);

    }


    /**
     * Rebuilds the send-way options from scratch; clearing first keeps repeated calls from
     * duplicating entries. The id of the picked item becomes actType.
     */
    public void initSendWayItems() {

        sendWayItems.clear();

        DataItem qRCodeItem = new DataItem();
        qRCodeItem.id = 4; // 二维码发放
        qRCodeItem.name = "二维码";
        sendWayItems.add(qRCodeItem);

        DataItem autoSendItem = new DataItem();
        autoSendItem.id = 2; // 自动发放
        autoSendItem.name = "自动推送";
        sendWayItems.add(autoSendItem);

        DataItem offlineItem = new DataItem();
        offlineItem.id = 5;
        offlineItem.name = "线上红包";
        sendWayItems.add(offlineItem);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackcreateticket);
        // Any IntentDataModel published under eventTag supplies the ticket: type goes to prizeId,
        // id to htId, and title to the coupon label; other objects are ignored.
        RxBus.getInstance().observe(eventTag).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof IntentDataModel) {
                    IntentDataModel data1 = (IntentDataModel) o;
                    prizeId = data1.type;
                    htId = data1.id;
                    couponNameText.setText(data1.title);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Lets the base class handle its own views before the switch below.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.repback_sendwaylayout:
                showSendWayPopup();
                break;
            case R.id.redpack_selectcouponLayout:
                startActivity(new Intent(getContext(), SelectTicketActivity.class));
                break;
            case R.id.redpack_createbtn:
                // Only the ticket is checked before submitting; every other field goes out as
                // typed, blanks included.
                if (HtmlFontUtil.isBlankText(htId)) {
                    ToastUtil.show(getContext(), "请选择门票");
                    return;
                }

                HashMap params = buildCreateParams();
                cashPresenter.createRedpackCash(params);

                break;
            case R.id.redpack_starttimetv:

                // The selector starts at the previously chosen start time, or at the current
                // minute in the same "yyyy-MM-dd HH:mm" format when none has been chosen.
                String initStartTime = formatNow();
                if (TextUtil.isNotEmpty(startTime)) {
                    initStartTime = startTime;
                }

                TimeSelector selector = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String time) {
                        startTime = time;
                        startTimeView.setText(time);
                        startTimeView.setTextColor(getResources().getColor(R.color.text_color13));
                    }
                }, initStartTime, "2199-12-31 23:59");

                selector.setLoop(false);
                selector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                    TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);

                selector.show();
                break;
            case R.id.redpack_endtimetv:
                // Same flow as the start time, writing to endTime and endTimeView instead.
                String initEndTime = formatNow();
                if (TextUtil.isNotEmpty(endTime)) {
                    initEndTime = endTime;
                }
                TimeSelector selector1 = new TimeSelector(this, new TimeSelector.OnTimeSelectListener () {
                    @Override
                    public void onTimeSelect (String time) {
                        endTime = time;
                        endTimeView.setText(time);
                        endTimeView.setTextColor(getResources().getColor(R.color.text_color13));

                    }
                }, initEndTime, "2199-12-31 23:59");
                selector1.setLoop(false);
                selector1.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                    TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                selector1.show();
                break;
            default:
                break;
        }

    }

    /**
     * A new popup is built on each open. On dismiss, the selected item's id becomes actType and
     * the views are refreshed; a dismiss with no selection (null) leaves actType unchanged.
     */
    private void showSendWayPopup () {

        sendWayPopup = new ActionSelectPopup(mContext, sendWayItems);
        sendWayPopup.show(this);
        sendWayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem item = sendWayPopup.getSelectedItem();
                if (item == null) {
                    return;
                }
                actType = item.id;
                updateSendWayView();
            }
        });
    }

    /**
     * 3 is rewritten to 2 first, so it is shown and later sent as 2. Then 4 hides koulingLayout
     * and shows the distance section, 2 shows both, and 5 shows koulingLayout but hides distance.
     * Any other value leaves the views as they were.
     */
    private void updateSendWayView () {

        if (actType == 3) {
            actType = 2;
        }

        if (actType == 4) {
            sendWayText.setText("二维码");
            koulingLayout.setVisibility(View.GONE);
            distanceLayout.setVisibility(View.VISIBLE);
        } else if (actType == 2) {
            sendWayText.setText("推送红包");
            koulingLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.VISIBLE);
        } else if (actType == 5) {
            sendWayText.setText("线上红包");
            koulingLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Formats the current time to the minute, matching the strings the time selectors return.
     */
    public String formatNow() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dataFormat.format(new Date(System.currentTimeMillis()));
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
        // Detaches both presenters and drops the RxBus subscription so no callbacks reach a
        // destroyed screen.
        cashPresenter.detachView();
        eventDetailPresenter.detachView();
        RxBus.getInstance().unregister(eventTag);
        super.onDestroy();
    }

    /**
     * Reached after a successful submit; finishing removes this editor so Back does not return to
     * it.
     */
    @Override
    public void showCreateSucees() {
        startActivity(new Intent(getContext(), RedpackCreateSuccessActivity.class));
        finish();
    }

    /**
     * build param data to commit
     *
     * @return hashMap
     */
    private HashMap buildCreateParams() {

        // Collects the fields as strings keyed by server parameter name. Empty EditTexts yield "",
        // and unset times yield null values.
        HashMap params = new HashMap();
        params.put("token", UserUtil.getToken(getContext()));
        params.put("end_time", endTime);
        params.put("start_time", startTime);
        params.put("prize_nums", totalNumEdit.getText().toString()); // 总数
        params.put("welcome_word", welcomeEdit.getText().toString());
        params.put("name", nameEdit.getText().toString());
        params.put("act_type", String.valueOf(actType));
        // send_type is always "3"; the chosen send way travels separately in act_type.
        params.put("send_type", "3"); // 发放方式
        params.put("area_sign", areaSignEdit.getText().toString());
        params.put("area_sign_question", areaSignQuestionEdit.getText().toString());

        // Probability is typed in whole units and sent multiplied by 10: typing 5 sends "50". A
        // parsed result of 0, which is also the fallback passed to parseInt, leaves
        // prize_probability out.
        int probability = ToastUtil.parseInt(probabilityEdit.getText().toString(), 0);
        if (probability != 0) {
            params.put("prize_probability", "" + 10 * probability); // 中奖概率
        }
        params.put("diameter", diameterEdit.getText().toString());
        params.put("prize_prize_id", "" + prizeId); // 门票id
        params.put("prize_ht_id", "" + htId);
        // Carries redpackId, so the request names the event loaded in setUpViews.
        params.put("id", "" + redpackId);

        return params;
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel data) {

        // Expects data.redpack to be present; its fields are read below without a null check.
        final RedpackeDetail redpackeDetail = data.redpack;

        // Folds act_type 3 into 2, as updateSendWayView also does, before refreshing the send-way
        // views.
        if (redpackeDetail.act_type == 3) {
            actType = 2;
        } else {
            actType = redpackeDetail.act_type;
        }
        updateSendWayView();

        nameEdit.setText(redpackeDetail.name);
        welcomeEdit.setText(redpackeDetail.welcome_word);


        // A diameter of 0 or below leaves the field empty.
        if (redpackeDetail.diameter > 0) {
            diameterEdit.setText("" + redpackeDetail.diameter);
        }

        // Only the first prize entry is used. The probability is divided by 10 to undo the scaling
        // in buildCreateParams, so a stored 50 shows as 5.
        if (data.prizeList != null && data.prizeList.size() != 0) {
            RedpackEventDetailModel.PrizeItem item = data.prizeList.get(0);
            totalNumEdit.setText("" + item.nums);
            probabilityEdit.setText("" + item.probability / 10);
            couponNameText.setText(item.prize_title);
            prizeId = "" + item.prize_id;
            htId = "" + item.ht_id;
        }

        // Only the first area entry fills the two sign fields.
        if (data.areaList != null && data.areaList.size() != 0) {
            RedpackEventDetailModel.AreaItem item = data.areaList.get(0);
            areaSignEdit.setText(item.sign);
            areaSignQuestionEdit.setText(item.sign_question);
        }

        // Only the first time entry is used. Copying it into startTime and endTime makes the
        // selectors open at these values and lets an unchanged resubmit send them back.
        if (data.timeList != null && data.timeList.size() != 0) {
            RedpackEventDetailModel.TimeItem item = data.timeList.get(0);
            endTime = item.end_time;
            startTime = item.start_time;
            startTimeView.setText(item.start_time);
            endTimeView.setText(endTime);
        }

    }

    /**
     * Puts the event id in the "id" extra that setUpViews reads.
     */
    public static void start (Context context,int redpackId) {
       Intent intent = new Intent(context,RedpackTicketEditActivity.class);
        intent.putExtra("id",redpackId);
        context.startActivity(intent);
    }
    
    
}
