/*
 * Collects the fields for a ticket red packet and submits them through RedpackCashPresenter; on
 * success it opens RedpackCreateSuccessActivity and finishes. The ticket itself comes back from
 * SelectTicketActivity as an IntentDataModel posted on RxBus under TAG. That event fills prizeType
 * and ticketId, while the time pickers fill startTime and endTime and the send-way popup fills
 * actType. buildCreateParams reads all of this state only when the create button is pressed. The
 * RxBus subscription made in onCreate and the presenter attached in setUpViews are both released
 * in onDestroy.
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
import com.melvitra.kcwc.mvp.presenter.RedpackCashPresenter;
import com.melvitra.kcwc.mvp.view.RedpackCashView;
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

public class RedpackTicketCreateActivity extends BaseActivity implements RedpackCashView
{

    /**
     * Key for both the RxBus observe in onCreate and the unregister in onDestroy, so the same
     * value must be used in both places.
     */
    private static final Object TAG = RedpackTicketCreateActivity.class.getSimpleName();
    private RedpackCashPresenter presenter;

    /**
     * Options for the send-way popup, filled by initSendWayItems; each item's id is copied
     * straight into actType when it is picked.
     */
    private ArrayList<DataItem> sendWayItems = new ArrayList<DataItem>();
    private ActionSelectPopup sendWayPopup;

    private TextView startTimeText;
    private TextView endTimeText;
    private EditText nameEdit;
    private EditText areaSignEdit;
    private EditText areaSignQuestionEdit;
    private EditText possibilityEdit;
    private EditText diameterEdit;
    private EditText totalNumEdit;
    private EditText welcomeEdit;
    private TextView sendWayText;
    private TextView sendWayNoticeText;
    private ImageView onlineImage;
    private View koulingLayout;
    private View distanceLayout;
    /**
     * Both stay empty until an IntentDataModel event arrives; the create button refuses to submit
     * while ticketId is blank.
     */
    private String prizeType = "";
    private String ticketId = "";
    /**
     * Null until the matching picker is used; they are then sent exactly as the picker returned
     * them, and a HashMap accepts a null value if none was picked.
     */
    private String startTime;
    private String endTime;
    /**
     * The default 3 matches the id of the "自动推送" option, so act_type is 3 when the popup is never
     * used.
     */
    private int actType = 3;

    private TextView couponNameText;

    private boolean enabled;

    @Override protected void setUpViews() {
        koulingLayout = findViewById(R.id.redpack_koulinglayout);
        sendWayText = (TextView) findViewById(R.id.repback_sendway);
        onlineImage = (ImageView) findViewById(R.id.redpack_onlineiv);
        sendWayNoticeText = (TextView) findViewById(R.id.redpack_sendWayNoticeTv);
        startTimeText = (TextView) findViewById(R.id.redpack_starttimetv);
        endTimeText = (TextView) findViewById(R.id.redpack_endtimetv);
        nameEdit = (EditText) findViewById(R.id.redpack_nameEd);
        areaSignEdit = (EditText) findViewById(R.id.redpack_koulinTitleEd);
        areaSignQuestionEdit = (EditText) findViewById(R.id.redpack_koulinQueEd);
        possibilityEdit = (EditText) findViewById(R.id.repback_possibiltyEd);
        diameterEdit = (EditText) findViewById(R.id.redpacket_kilometered);
        distanceLayout = findViewById(R.id.redpack_distancelayout);
        couponNameText = (TextView) findViewById(R.id.repback_couponnametv);

        // The activity is the listener for every one of these views, and onClick tells them apart
        // by view id.
        onlineImage.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.redpack_createbtn).setOnClickListener(this);
        findViewById(R.id.redpack_selectcouponLayout).setOnClickListener(this);
        findViewById(R.id.repback_sendwaylayout).setOnClickListener(this);

        totalNumEdit = (EditText) findViewById(R.id.redpack_totalnumed);
        welcomeEdit = (EditText) findViewById(R.id.redpack_welcomeed);
        // The options must exist before the popup can be opened; the presenter is created and
        // attached last, after all views are bound.
        initSendWayItems();
        presenter = new RedpackCashPresenter();
        presenter.attachView(this);
    }

    @Override protected void titleBarCallback(ImageButton leftButton, FunctionView functionView,
                                              TextView titleTextView) {
        titleTextView.setText("创建门票红包");
        backEvent(leftButton);

    }

    /**
     * Clearing first keeps repeated calls from adding duplicates, so the list always holds exactly
     * three items with ids 4, 3 and 5.
     */
    public void initSendWayItems() {
        sendWayItems.clear();
        DataItem item = new DataItem();
        item.id = 4;
        item.name = "二维码";
        sendWayItems.add(item);
        DataItem item2 = new DataItem();
        item2.id = 3;
        item2.name = "自动推送";
        sendWayItems.add(item2);
        DataItem item3 = new DataItem();
        item3.id = 5;
        item3.name = "线上红包";
        sendWayItems.add(item3);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackcreateticket);

        // receives the ticket picked in SelectTicketActivity
        RxBus.getInstance().observe(TAG).subscribe(new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                if (o instanceof IntentDataModel) {
                    IntentDataModel intentDataModel = (IntentDataModel) o;

                    prizeType = intentDataModel.type;
                    ticketId = intentDataModel.id;
                    couponNameText.setText(intentDataModel.title);
                }
            }
        });

    }

    /**
     * Reads every input as raw text at call time. The probability field is multiplied by ten, so
     * entering 5 sends "50", which the detail screen divides by 10 to show 5%. When the product is
     * 0 the key is left out entirely. Appending "" turns a null prizeType or ticketId into the
     * text "null" instead of throwing.
     */
    private HashMap buildCreateParams() {
        HashMap options = new HashMap<String, String>();
        options.put("token", UserUtil.getToken(getContext()));
        options.put("end_time", endTime);
        options.put("start_time", startTime);
        options.put("prize_nums", totalNumEdit.getText().toString());
        options.put("welcome_word", welcomeEdit.getText().toString());
        options.put("name", nameEdit.getText().toString());
        options.put("act_type", String.valueOf(actType));
        // Always "3" whatever the popup shows; the chosen send way travels only through act_type.
        options.put("send_type", "3");
        options.put("area_sign", areaSignEdit.getText().toString());
        options.put("area_sign_question", areaSignQuestionEdit.getText().toString());
        int possibility =
                ToastUtil.parseInt(possibilityEdit.getText().toString(), 0) * 10;
        if (possibility != 0) {
            options.put("prize_probability", possibility + "");
        }
        options.put("diameter", diameterEdit.getText().toString());
        options.put("prize_prize_id", prizeType + "");
        options.put("prize_ht_id", ticketId + "");
        return options;
    }

    @Override public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Both time pickers open at the previously chosen value, or at the current minute the
            // first time. They are capped at a fixed far upper bound, have looping turned off, and
            // scroll from year down to minute.
            case R.id.redpack_endtimetv:
                String endTimeCurrentTime;
                if (TextUtil.isValidText(endTime)) {
                    endTimeCurrentTime = endTime;
                } else {
                    endTimeCurrentTime = currentTimeString();
                }
                TimeSelector endTimeSelector = new TimeSelector(this, new
                        TimeSelector.OnTimeSelectListener() {
                    @Override public void onTimeSelect(String time) {
                        endTime = time;
                        endTimeText.setText(time);
                        endTimeText.setTextColor(getResources().getColor(R.color.text_color13));
                    }
                }, endTimeCurrentTime, "2199-12-31 23:59");
                endTimeSelector.setLoop(false);
                endTimeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE
                        .MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);

                endTimeSelector.show();
                break;
            case R.id.redpack_starttimetv:
                String startTimeCurrentTime;
                if (TextUtil.isValidText(startTime)) {
                    startTimeCurrentTime = startTime;
                } else {
                    startTimeCurrentTime = currentTimeString();
                }
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector
                        .OnTimeSelectListener() {
                    @Override public void onTimeSelect(String time) {
                        startTime = time;
                        startTimeText.setText(time);
                        startTimeText.setTextColor(getResources().getColor(R.color.text_color13));
                    }
                }, startTimeCurrentTime, "2199-12-31 23:59");
                timeSelector.setLoop(false);
                timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector
                                .SCROLLTYPE.MINUTE);

                timeSelector.show();
                break;
            case R.id.redpack_createbtn:
                // The create request is blocked here until a ticket has been selected; no other
                // field is checked before sending.
                if (HtmlFontUtil.isBlankObject(ticketId)) {
                    ToastUtil.toast(getContext(), "请选择门票");
                    return;
                }
                presenter.createRedpackCash(buildCreateParams());
                break;
            case R.id.redpack_selectcouponLayout:
                // The result is not read through an activity result; the chosen ticket arrives
                // through the RxBus subscription made in onCreate.
                Intent intent = new Intent(getContext(), SelectTicketActivity.class);
                startActivity(intent);
                break;
            case R.id.repback_sendwaylayout:
                showSendWayPopup();
                break;

        }

    }

    /**
     * A new popup is built on each open. A null selection means it was dismissed without a choice,
     * so the labels, the layouts and actType are left as they were.
     */
    private void showSendWayPopup() {
        sendWayPopup = new ActionSelectPopup(mContext, sendWayItems);
        sendWayPopup.show(this);
        sendWayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                DataItem item = sendWayPopup.getSelectedItem();
                if (item == null) {
                    return;
                } else if (item.id == 4) {
                    sendWayText.setText("二维码");
                    koulingLayout.setVisibility(View.GONE);
                    distanceLayout.setVisibility(View.VISIBLE);
                } else if (item.id == 3) {
                    sendWayText.setText("推送红包");
                    koulingLayout.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.VISIBLE);
                } else if (item.id == 5) {
                    sendWayText.setText("线上红包");
                    koulingLayout.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.GONE);
                }
                actType = item.id;
            }
        });
    }

    /**
     * Uses the same yyyy-MM-dd HH:mm shape as the picker's upper bound string, so the picker can
     * start from it.
     */
    public String currentTimeString() {
        java.text.SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(System.currentTimeMillis()));
    }

    @Override public void setLoadingIndicator(boolean active) {

        showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Detaching and unregistering before super.onDestroy stops a late presenter callback or RxBus
     * event from reaching this finished screen.
     */
    @Override protected void onDestroy() {
        presenter.detachView();
        RxBus.getInstance().unregister(TAG);
        super.onDestroy();
    }

    /**
     * Finishing here means pressing Back from the success screen does not return to the filled-in
     * form.
     */
    @Override public void showCreateSucees() {
        startActivity(new Intent(getContext(), RedpackCreateSuccessActivity.class));
        finish();
    }
}
