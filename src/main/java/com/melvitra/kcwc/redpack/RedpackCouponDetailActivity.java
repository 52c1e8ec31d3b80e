/*
 * Shows one red-packet event fetched by id and lets the user delete it or open related screens.
 * setUpViews binds the views, attaches RedpackEventDetailPresenter and requests the event with the
 * user token and the id extra. The presenter answers through showRepackDetailModel, which stores
 * the result in redpackDetail and fills the texts, the review status and a layout chosen by act
 * type. redpackDetail is the state that the click handlers and the delete flow share, so they act
 * only once that callback has run. Visibility of the join, QR and delete controls depends on the
 * issee extra and the loaded can_del, check_status and act_type values.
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
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

public class RedpackCouponDetailActivity extends BaseActivity implements RedpackEventDetailView {

    private ViewStub detailViewStub;
    private TextView nameText;
    private TextView welcomeText;
    private TextView eventNameText;
    private TextView eventNumText;
    private TextView checkStatusText;
    private TextView eventPercentText;
    private TextView startTimeText;
    private TextView endTimeText;
    private RedpackEventDetailPresenter presenter;
    private TextView distanceText;
    private TextView setApplyButton;
    private TextView ercodeButton;
    private TextView joinButton;
    /**
     * Sends the delete request for the id set on it; one instance is reused for every confirmation
     * in deleteRedpack.
     */
    private RedpackDelParamBuilder delParamBuilder;
    /**
     * Null until showRepackDetailModel runs; each action that needs the event's id or name either
     * checks it or is wired only after it is set.
     */
    private RedpackeDetail redpackDetail;
    /**
     * Kept from titleBarCallback so showRepackDetailModel can reveal the delete control when the
     * event allows deletion.
     */
    private FunctionView functionView;

    @Override
    protected void setUpViews() {
        delParamBuilder = new RedpackDelParamBuilder(this);
        setApplyButton = (TextView) findViewById(R.id.coupondetail_setapplyBtn);
        // Starts hidden; only a loaded event with check_status 0 shows it.
        setApplyButton.setVisibility(View.GONE);
        ercodeButton = (TextView) findViewById(R.id.coupondetail_ercodeBtn);
        joinButton = (TextView) findViewById(R.id.joinBtn);
        // The three buttons share this activity's onClick, which routes by view id.
        joinButton.setOnClickListener(this);
        ercodeButton.setOnClickListener(this);
        setApplyButton.setOnClickListener(this);
        detailViewStub = (ViewStub) findViewById(R.id.redpack_detailviewstub);
        nameText = (TextView) findViewById(R.id.redpack_name);
        welcomeText = (TextView) findViewById(R.id.redpack_welcome);
        eventNameText = (TextView) findViewById(R.id.redpack_eventNametv);
        eventNumText = (TextView) findViewById(R.id.redpack_eventNumtv);
        eventPercentText = (TextView) findViewById(R.id.redpack_eventPrcentv);
        endTimeText = (TextView) findViewById(R.id.redpack_endtimetv);
        startTimeText = (TextView) findViewById(R.id.redpack_starttimetv);
        distanceText = (TextView) findViewById(R.id.redpack_distancetv);
        // A missing id extra reads as 0, and that 0 is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        presenter = new RedpackEventDetailPresenter();
        presenter.attachView(this);
        // The response arrives through showRepackDetailModel.
        presenter.getRedpackEventDetail(UserUtil.getToken(getContext()), id);
        checkStatusText = (TextView) findViewById(R.id.redpack_checkStatusTv);
    }

    @Override
    protected void titleBarCallback(final ImageButton backButton, FunctionView funcView,
            TextView titleView) {
        backEvent(backButton);
        titleView.setText("红包活动详情");
        // launch puts only id and issee, so on screens opened through it type reads 0 and the
        // delete control starts invisible, shown later only if the event has can_del == 1.
        int type = getIntent().getIntExtra("type", 0);
        functionView = funcView;
        funcView.setImageResource(R.drawable.icon_car_feiend_delete);
        funcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRedpack();
            }
        });
        // With type 1 the delete control is visible from the start.
        if (type == 1) {
            funcView.setVisibility(View.VISIBLE);
            funcView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRedpack();
                }
            });
        } else {
            funcView.setVisibility(View.INVISIBLE);
        }
    }

    private void deleteRedpack() {
        // Before the detail has loaded there is no id to delete, so the tap is ignored.
        if (redpackDetail == null)
            return;
        // The request is sent only from the primary button's listener, so nothing is deleted
        // unless that button is pressed.
        NotifyDialog.newBuilder(this)
                .setMessage("确认删除红包吗？").setContent("确定").setPrimaryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id is sent as a string, e.g. id 37 becomes "37".
                delParamBuilder.setId(redpackDetail.id + "");
                delParamBuilder.redpackDel(new ResultListener() {
                    @Override
                    public void onText(String data) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onValue(Object data) {
                        // A value result counts as success: the loading dialog is closed and the
                        // screen finishes, returning to the previous one.
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(String data) {
                        showLoadingDialog();
                    }
                });
            }
        }).setSecondaryText("取消").build2().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpack_coupondetail);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel data) {
        // Stored first because the listeners below and the click handlers read it.
        redpackDetail = data.redpack;
        // issee 1 from launch reveals the join button; any other value leaves its visibility as
        // laid out.
        int isSee = getIntent().getIntExtra("issee", 0);
        if (isSee == 1) {
            joinButton.setVisibility(View.VISIBLE);
        }
        // diameter is shown in metres, e.g. 500 gives "500米".
        distanceText.setText(redpackDetail.diameter + "米");
        nameText.setText(redpackDetail.name);
        welcomeText.setText(redpackDetail.welcome_word);
        if (redpackDetail.can_del == 1) {
            functionView.setVisibility(View.VISIBLE);
        }
        // Only the first prize entry is displayed; an absent or empty list leaves those fields as
        // laid out.
        if (data.prizeList != null && data.prizeList.size() != 0) {
            RedpackEventDetailModel.PrizeItem item = data.prizeList.get(0);

            eventNameText.setText(item.prize_title);
            eventNumText.setText(item.nums + "张");
            // probability is held in tenths of a percent and divided with integer arithmetic, so
            // 125 shows "12%" and 5 shows "0%".
            eventPercentText.setText((item.probability / 10) + "%");
            startTimeText.setText(item.start_time);
            endTimeText.setText(item.end_time);
        }
        // Status 0 shows the status label and the button that opens RedpackCouponEditActivity;
        // status 2 rewrites the label with the failure reason appended and recolours it; any other
        // status hides the label.
        if (redpackDetail.check_status == 0) {// 审核中
            checkStatusText.setVisibility(View.VISIBLE);
            setApplyButton.setVisibility(View.VISIBLE);
        } else if (redpackDetail.check_status == 2) {// 审核失败
            checkStatusText.setText("审核不通过" + redpackDetail.check_fail_reason);
            checkStatusText.setTextColor(mRes.getColor(R.color.text_color47));
            checkStatusText.setBackgroundColor(mRes.getColor(R.color.btn_bg9));
        } else {
            checkStatusText.setVisibility(View.GONE);
        }
        // Act types 2 and 3 share the push layout and act type 4 uses the QR layout; any other act
        // type inflates nothing.
        if (redpackDetail.act_type == 2 || redpackDetail.act_type == 3) {// 推送红包
            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acttuisong);
            detailViewStub.inflate();
        } else if (redpackDetail.act_type == 4) {// 二维码红包
            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acterma);
            detailViewStub.inflate();
            // The QR button appears only for approved (check_status 1) QR red packets.
            if (redpackDetail.check_status == 1) {
                // 审核通过
                ercodeButton.setVisibility(View.VISIBLE);
            } else {
                ercodeButton.setVisibility(View.GONE);
            }
            // When the join button is also showing, the QR button gets a white background with
            // bg_10 text.
            if (joinButton.getVisibility() == View.VISIBLE) {
                ercodeButton.setTextColor(mRes.getColor(R.color.bg_10));
                ercodeButton.setBackgroundColor(mRes.getColor(R.color.white));
            }
            // Looked up after inflate, so a view from the inflated QR layout can be found; tapping
            // it opens the same QR screen as the QR button.
            findViewById(R.id.redpack_erweimaIv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            RepackErcodeActivity.start(getContext(), redpackDetail.id + "",
                                    redpackDetail.name);

                        }
                    });
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts this screen for red packet id; issee 1 shows the join button. No type extra is set.
     */
    public static void launch(Context context, int id, int issee) {
        Intent intent = new Intent(context, RedpackCouponDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("issee", issee);

        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each action needs the loaded detail, so taps before showRepackDetailModel do nothing.
        switch (v.getId()) {
            case R.id.coupondetail_ercodeBtn:
                if (redpackDetail != null) {
                    RepackErcodeActivity.start(getContext(), redpackDetail.id + "",
                            redpackDetail.name);
                }
                break;
            case R.id.joinBtn:
                if (redpackDetail != null) {
                    RedpackJoinerActivity.start(getContext(), redpackDetail.id);
                }

                break;
            case R.id.coupondetail_setapplyBtn:
                if (redpackDetail != null) {
                    RedpackCouponEditActivity.launch(getContext(), redpackDetail.id);
                }
                break;
        }

    }
}
