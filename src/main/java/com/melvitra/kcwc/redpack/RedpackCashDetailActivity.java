/*
 * Shows one cash red-packet event and lets the user act on it. The event id and an issee flag come
 * in through the launch intent. setUpViews binds the views and asks RedpackEventDetailPresenter
 * for the event using the user token. The result comes back through showRepackDetailModel, which
 * fills the texts, shows or hides buttons, and inflates one extra layout chosen by act_type.
 * redpackDetail stays null until that callback runs, so every click handler and the delete dialog
 * do nothing before then. The title-bar button deletes the event through RedpackDelParamBuilder
 * and closes the screen on success.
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

/**
 * 现金红包详情
 */


public class RedpackCashDetailActivity extends BaseActivity implements RedpackEventDetailView {

    private TextView nameText;
    private TextView welcomeText;
    private TextView eventPercentText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView distanceText;
    private TextView totalMoneyText;
    private TextView fixedMoneyText;
    private TextView randomMoneyText;

    //设置申请
    private TextView applyButton;
    //查看二维码
    private TextView qrCodeButton;
    //审核状态
    private TextView checkStatusText;
    private TextView joinButton;
    /**
     * Carries the event id for the delete request; it is set just before redpackDel is called.
     */
    private RedpackDelParamBuilder paramBuilder;
    /**
     * Null until the presenter delivers the detail, and then reused by the click handlers.
     */
    private RedpackeDetail redpackDetail;
    private FunctionView deleteView;

    /**
     * id is the event to load. issee equal to 1 makes the join button visible. No "type" extra is
     * put here, so titleBarCallback reads 0 and the delete button starts out INVISIBLE.
     */
    public static void start(Context context, int id,int issee) {
        Intent intent = new Intent(context, RedpackCashDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("issee", issee);
        context.startActivity(intent);
    }
    /**
     * A ViewStub can be inflated only once, so showRepackDetailModel must not reach its inflate
     * calls a second time on the same activity.
     */
    private ViewStub detailViewStub;

    private RedpackEventDetailPresenter presenter;

    @Override
    protected void setUpViews() {
        // The builder is created first so a delete request can be built as soon as the detail has
        // loaded.
        paramBuilder = new RedpackDelParamBuilder(this);
        detailViewStub = (ViewStub) findViewById(R.id.redpack_detailviewstub);
        nameText = (TextView) findViewById(R.id.redpack_name);
        applyButton = (TextView) findViewById(R.id.cashdetail_setapplyBtn);
        // Stays hidden unless the loaded event has check_status 0.
        applyButton.setVisibility(View.GONE);//默认隐藏
        qrCodeButton = (TextView) findViewById(R.id.cashdetail_ercodeBtn);
        joinButton = (TextView) findViewById(R.id.joinBtn);
        joinButton.setOnClickListener(this);
        qrCodeButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        welcomeText = (TextView) findViewById(R.id.redpack_welcome);
        eventPercentText = (TextView) findViewById(R.id.redpack_eventPrcentv);
        endTimeText = (TextView) findViewById(R.id.redpack_endtimetv);
        startTimeText = (TextView) findViewById(R.id.redpack_starttimetv);
        distanceText = (TextView) findViewById(R.id.redpack_distancetv);

        totalMoneyText = (TextView) findViewById(R.id.redpackcash_totalMoneytv);
        fixedMoneyText = (TextView) findViewById(R.id.redpackcash_gudingMoneytv);
        randomMoneyText = (TextView) findViewById(R.id.redpackcash_suijiMoneytv);

        checkStatusText = (TextView) findViewById(R.id.redpack_checkStatusTv);


        // A missing extra falls back to 0, and that id is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);

        presenter = new RedpackEventDetailPresenter();
        presenter.attachView(this);
        // The presenter reports back through showRepackDetailModel, which needs every view above
        // to be bound already.
        presenter.getRedpackEventDetail(UserUtil.getToken(getContext()), id);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView funcBtn, TextView titleText) {
        backEvent(back);
        titleText.setText("红包活动详情");
        this.deleteView = funcBtn;

        // Only type 1 shows the delete button at once. INVISIBLE keeps its space in the title bar,
        // and showRepackDetailModel can still reveal it when can_del is 1.
        int type = getIntent().getIntExtra("type", 0);
        funcBtn.setImageResource(R.drawable.icon_car_feiend_delete);
        funcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });
        if (type == 1) {
            funcBtn.setVisibility(View.VISIBLE);
        } else {
            funcBtn.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        // Before the detail arrives there is no id to delete, so the tap is ignored.
        if (redpackDetail == null) {
            return;
        }
        NotifyDialog.newBuilder(this)
                .setMessage("确认删除红包吗？").setContent("确定").setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The builder takes the id as a string, so a numeric id of 42 becomes
                        // "42".
                        paramBuilder.setId("" + redpackDetail.id);
                        paramBuilder.redpackDel(new ResultListener() {
                            @Override
                            public void onText(String value) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onValue(Object modelJsonBean) {
                                // A successful delete closes this screen, since the event it shows
                                // no longer exists.
                                dismissLoadingDialog();
                                finish();

                            }

                            @Override
                            public void onFailure(String msg) {
                                showLoadingDialog();

                            }
                        });
                    }
                }).setSecondaryText("取消").build2().show();
    }

    @Override
    public void onClick(View v) {
        // Each branch needs the loaded detail for its id, so a tap before loading does nothing.
        switch (v.getId()) {
            case R.id.joinBtn:
                if (redpackDetail != null) {
                    RedpackJoinerActivity.start(this, redpackDetail.id);
                }
                break;
            case R.id.cashdetail_ercodeBtn:
                //二维码
                if (redpackDetail != null) {
                    RepackErcodeActivity.start(this, redpackDetail.id + "", redpackDetail.name);
                }
                break;
            case R.id.cashdetail_setapplyBtn:
                //设置申请
                if (redpackDetail != null) {
                    RedpackCashEditActivity.launch(this, redpackDetail.id);
                }
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpack_cashdetail);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        // Assumes model.redpack is present. A null here would fail at the can_del check just
        // below.
        redpackDetail = model.redpack;
        // This can only reveal the delete button, never hide it, so a type 1 launch keeps it
        // visible whatever can_del is.
        if (redpackDetail.can_del == 1) {
            deleteView.setVisibility(View.VISIBLE);
        }
        totalMoneyText.setText("￥" + redpackDetail.total_money);//总金额
        distanceText.setText(redpackDetail.diameter + "米");
        nameText.setText(redpackDetail.name);//活动名称
        welcomeText.setText(redpackDetail.welcome_word);//欢迎语

        //审核状态
        if (redpackDetail.check_status == 0) {
            checkStatusText.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.VISIBLE);
        } else if (redpackDetail.check_status == 2) {
            checkStatusText.setText("审核不通过" + redpackDetail.check_fail_reason);
            checkStatusText.setTextColor(mRes.getColor(R.color.text_color47));
            checkStatusText.setBackgroundColor(mRes.getColor(R.color.btn_bg9));

        } else {
            checkStatusText.setVisibility(View.GONE);
        }

        // Read from the intent that start built. Any value other than 1 leaves the join button as
        // the layout set it.
        int issee = getIntent().getIntExtra("issee", 0);
        if (issee == 1) {
            joinButton.setVisibility(View.VISIBLE);
        }

        // Only the first prize entry is shown; an empty list leaves the prize fields untouched.
        RedpackEventDetailModel.PrizeItem item = null;
        if (model.prizeList.size() != 0) {
            item = model.prizeList.get(0);
        }
        if (item != null) {
            // The stored value is divided by ten before display, so a probability of 500 shows as
            // "50%".
            eventPercentText.setText(item.probability / 10 + "%");

            // Equal bounds mean a fixed amount: min "5" and max "5" show "￥ 5" in the fixed row.
            // Min "1" and max "10" swap to the random row and show "￥ 1~￥ 10".
            if (item.price_max.equals(item.price_min)) {
                fixedMoneyText.setText("￥ " + item.price_max);
            } else {
                findViewById(R.id.redpackcash_suijiLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.redpackcash_gudingLayout).setVisibility(View.GONE);
                randomMoneyText.setText("￥ " + item.price_min + "~" + "￥ " + item.price_max);
            }
        }
        // Only the first time slot supplies the start and end times.
        RedpackEventDetailModel.TimeItem timeItem = null;
        if (model.timeList.size() != 0) {
            timeItem = model.timeList.get(0);
        }
        if (timeItem != null) {
            startTimeText.setText(timeItem.start_time);
            endTimeText.setText(timeItem.end_time);
        }
        // Types 2 and 3 share one layout and type 4 uses another. Any other type leaves the stub
        // uninflated.
        if (redpackDetail.act_type == 3 || redpackDetail.act_type == 2) {

            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acttuisong);
            detailViewStub.inflate();

        } else if (redpackDetail.act_type == 4) {

            detailViewStub.setLayoutResource(R.layout.viewstub_redpack_acterma);
            detailViewStub.inflate();
            // The QR-code button appears only for an event with check_status 1.
            if (redpackDetail.check_status == 1) {
                qrCodeButton.setVisibility(View.VISIBLE);
            } else {
                qrCodeButton.setVisibility(View.GONE);
            }
            // When the join button is also showing, the QR button is restyled with a white
            // background so the two buttons look different.
            if (joinButton.getVisibility() == View.VISIBLE) {

                qrCodeButton.setTextColor(mRes.getColor(R.color.bg_10));
                qrCodeButton.setBackgroundColor(mRes.getColor(R.color.white));
            }

            // The image opens the same QR-code screen as the QR button, using the id and name
            // loaded above.
            findViewById(R.id.redpack_erweimaIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RepackErcodeActivity.start(getContext(),   redpackDetail.id + "", redpackDetail.name);
                }
            });

        }


    }
}
