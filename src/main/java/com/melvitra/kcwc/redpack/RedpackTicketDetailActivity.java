/*
 * Loads one red-packet event, identified by the "id" intent extra, and shows it. The loaded model
 * decides which buttons are visible, and detail.act_type selects which layout is inflated into the
 * ViewStub. The delete, QR, apply and joiner actions all read the stored detail and do nothing
 * until it has loaded. The "type" extra shows the delete icon from the start. start does not set
 * "type", so a screen opened through it shows the icon only when can_del is 1.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.redpack.mvp.RedpackDelParamBuilder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

public class RedpackTicketDetailActivity extends BaseActivity implements RedpackEventDetailView
{

    private RedpackEventDetailPresenter presenter;

    @Override protected void setUpViews() {

        // Builds and sends the delete request that showDeleteConfirm triggers.
        delParamBuilder = new RedpackDelParamBuilder(this);

        applyBtn = (TextView) findViewById(R.id.ticketdetail_setapplyBtn);
        // Stays hidden unless the loaded check_status is 0.
        applyBtn.setVisibility(View.GONE);
        ercodeBtn = (TextView) findViewById(R.id.ticketdetail_ercodeBtn);
        joinBtn = (TextView) findViewById(R.id.joinBtn);
        joinBtn.setOnClickListener(this);
        ercodeBtn.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        detailViewStub = (ViewStub) findViewById(R.id.redpack_detailviewstub);
        nameText = (TextView) findViewById(R.id.redpack_name);
        welcomeText = (TextView) findViewById(R.id.redpack_welcome);
        eventNameText = (TextView) findViewById(R.id.redpack_eventNametv);
        eventNumText = (TextView) findViewById(R.id.redpack_eventNumtv);
        eventPercentText = (TextView) findViewById(R.id.redpack_eventPrcentv);
        endTimeText = (TextView) findViewById(R.id.redpack_endtimetv);
        startTimeText = (TextView) findViewById(R.id.redpack_starttimetv);
        distanceText = (TextView) findViewById(R.id.redpack_distancetv);
        // A missing extra gives id 0. The detail request is sent right away, and its result
        // arrives in showRepackDetailModel.
        int id = getIntent().getIntExtra("id", 0);
        presenter = new RedpackEventDetailPresenter();
        presenter.attachView(this);
        presenter.getRedpackEventDetail(UserUtil.getToken(getContext()), id);
        checkStatusText = (TextView) findViewById(R.id.redpack_checkStatusTv);
    }

    @Override protected void titleBarCallback(ImageButton leftButton, FunctionView functionView,
                                              TextView titleTextView) {
        backEvent(leftButton);
        titleTextView.setText("红包活动详情");
        titleFunctionView = functionView;

        // The icon's click handler is set whatever the type, but the icon is only visible here
        // when type is 1.
        int type = getIntent().getIntExtra("type", 0);
        functionView.setImageResource(R.drawable.icon_car_feiend_delete);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showDeleteConfirm();
            }
        });
        if (type == 1) {
            functionView.setVisibility(View.VISIBLE);
        } else {
            functionView.setVisibility(View.INVISIBLE);
        }
    }

    private RedpackeDetail detail;

    /**
     * Does nothing before the detail has loaded. On confirm it deletes by detail.id sent as text,
     * and a successful result closes the screen.
     */
    private void showDeleteConfirm() {
        if (detail == null) {
            return;
        }
        NotifyDialog.newBuilder(this)
                .setMessage("确认删除红包吗？").setContent("确定").setPrimaryListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                delParamBuilder.setId(detail.id
                        + "");
                delParamBuilder.redpackDel(new ResultListener() {
                    @Override public void onText(String msg) {
                        dismissLoadingDialog();
                    }

                    @Override public void onValue(Object baseModle) {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override public void onFailure(String err) {
                        showLoadingDialog();
                    }
                });
            }
        }).setSecondaryText((CharSequence) "取消").build2().show();

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpack_ticketdetail);
    }

    private FunctionView titleFunctionView;
    private TextView checkStatusText;

    /**
     * Uses the first prize entry and, when the time list is not empty, the first time entry; with
     * no time entry the start and end fields keep their layout text. The probability is stored in
     * tenths of a percent and divided as an integer, so 55 shows "5%".
     */
    @Override public void showRepackDetailModel(RedpackEventDetailModel model) {

        detail = model.redpack;
        RedpackEventDetailModel.PrizeItem prizeItem = model.prizeList.get(0);
        RedpackEventDetailModel.TimeItem item = null;
        if (!ListUtils.isListEmpty(model.timeList)) {
            item = model.timeList.get(0);
        }
        distanceText.setText(detail.diameter + "米");
        nameText.setText(detail.name);
        welcomeText.setText(detail.welcome_word);
        eventNameText.setText(prizeItem.event_name);
        eventNumText.setText(prizeItem.nums + "张");
        eventPercentText.setText(prizeItem.probability / 10 + "%");
        if (item != null) {
            startTimeText.setText(item.start_time);
            endTimeText.setText(item.end_time);
        }

        // A can_del of 1 can only reveal the delete icon here; it never hides an icon already
        // shown because of the type extra.
        if (detail.can_del == 1) {
            titleFunctionView.setVisibility(View.VISIBLE);
        }

        // The "issee" extra that start puts in the intent decides whether the joiner list button
        // is shown; 1 shows it.
        int is_delete = getIntent().getIntExtra("issee", 0);
        if (is_delete == 1) {
            joinBtn.setVisibility(View.VISIBLE);
        }

        // A status of 0 shows the status text and the apply button, and 2 shows the status text
        // with the failure reason appended. Any other value hides the status text.
        if (detail.check_status == 0) {
            checkStatusText.setVisibility(View.VISIBLE);
            applyBtn.setVisibility(View.VISIBLE);
        } else if (detail.check_status == 2) {
            checkStatusText.setText("审核不通过" + detail.check_fail_reason);
            checkStatusText.setTextColor(mRes.getColor(R.color.text_color47));
            checkStatusText.setBackgroundColor(mRes.getColor(R.color.btn_bg9));
        } else {
            checkStatusText.setVisibility(View.GONE);
        }

        // A ViewStub can be inflated only once, so this method expects a single detail result per
        // screen. Act types 2 and 3 use the push layout, 4 uses the QR layout, and any other value
        // inflates nothing.
        if (detail.act_type == 2 || detail.act_type == 3) {
            // 推送红包
            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acttuisong);
            detailViewStub.inflate();

        } else if (detail.act_type == 4) {
            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acterma);
            detailViewStub.inflate();
            // The QR button appears only when the check status is 1. When the joiner button is
            // also visible, it switches to the alternate colours.
            if (detail.check_status == 1) {
                ercodeBtn.setVisibility(View.VISIBLE);
            } else {
                ercodeBtn.setVisibility(View.GONE);
            }
            if (joinBtn.getVisibility() == View.VISIBLE) {
                ercodeBtn.setTextColor(mRes.getColor(R.color.bg_10));
                ercodeBtn.setBackgroundColor(mRes.getColor(R.color.white));
            }

            // This image exists only in the inflated QR layout, so it can be looked up only after
            // inflate.
            findViewById(R.id.redpack_erweimaIv).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    RepackErcodeActivity.start(getContext(), detail.id
                            + "", detail.name);
                }
            });

        }
    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    private TextView nameText;
    private TextView welcomeText;
    private TextView eventNameText;
    private TextView eventNumText;
    private TextView eventPercentText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView distanceText;
    private TextView applyBtn;
    private TextView ercodeBtn;
    private TextView joinBtn;
    private RedpackDelParamBuilder delParamBuilder;
    private ViewStub detailViewStub;

    /**
     * Each of the three buttons opens its own screen for the loaded detail's id, and a click
     * before the detail has loaded is ignored.
     */
    @Override public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ticketdetail_ercodeBtn:
                if (detail != null) {
                    RepackErcodeActivity.start(getContext(), detail.id
                            + "", detail.name);
                }
                break;
            case R.id.ticketdetail_setapplyBtn:
                if (detail != null) {
                    RedpackTicketEditActivity.start(getContext(), detail.id);
                }
                break;
            case R.id.joinBtn:
                if (detail != null) {
                    RedpackJoinerActivity.start(getContext(), detail.id);
                }
                break;

        }

    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Puts is_delete under the key "issee", which showRepackDetailModel reads to decide on the
     * joiner button.
     */
    public static void start(Context context, int id, int is_delete) {
        Intent intent = new Intent(context, RedpackTicketDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("issee", is_delete);
        context.startActivity(intent);
    }
}
