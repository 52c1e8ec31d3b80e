/*
 * Shows a platform lottery offer. setUpViews attaches a PlatformLotteryPresenter to this view and
 * requests lottery "1". getPlatformLotterySuccess stores the model and fills in the title, prize
 * total, merchant count and participant count. The join button passes the stored model's
 * lottery_id and the "id" extra to SalerJoinJinliActivity and closes this screen, while cancel
 * only closes it. The view fields are bound through the matching _ViewBinding class because
 * isButterKnifeEnable returns true.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.lottery.release.SalerJoinJinliActivity;
import com.melvitra.kcwc.mvp.model.PlatformLotteryModel;
import com.melvitra.kcwc.mvp.presenter.PlatformLotteryPresenter;
import com.melvitra.kcwc.mvp.view.PlatformLotteryView;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 路书抽奖
 */
public class RoadbookChoujiangActivity extends BaseActivity implements PlatformLotteryView {

    @BindView(R.id.lottery_title) TextView mLotteryTitle;
    @BindView(R.id.lottery_price) TextView mLotteryPrice;
    @BindView(R.id.lottery_saler_nums) TextView mLotterySalerNums;
    @BindView(R.id.lottery_users) TextView mLotteryUsers;
    @BindView(R.id.lottery_joinTV) TextView mjointv;
    @BindView(R.id.lottery_cancelTV) TextView mcanceltv;

    private PlatformLotteryPresenter presenter;
    /**
     * Stays null until the success callback runs. jionOnclick checks it, so a tap before the data
     * arrives does nothing.
     */
    private PlatformLotteryModel lotteryModel;
    private int activityId;
    public static void start(Context context, int id){
        Intent intent = new Intent(context, RoadbookChoujiangActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roabook_choujiang);
    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override protected void setUpViews() {
        isTitleBar = false;
        presenter = new PlatformLotteryPresenter();
        presenter.attachView(this);
        presenter.getPlatformLottery("1");
        // Defaults to 0 when there is no "id" extra. On join it is passed on as a string.
        activityId = getIntent().getIntExtra("id",0);
        backEvent(findViewById(R.id.title_bar_back));
    }

    @Override protected void titleBarCallback(ImageButton navigateBackIB, FunctionView functionButton,
        TextView titleTV) {

    }

    @Override public void getPlatformLotterySuccess(PlatformLotteryModel model) {
        lotteryModel =model;
        PlatformLotteryModel.LotteryInfoBean lotteryInfoBean = model.lottery_info;
        mLotteryTitle.setText(lotteryInfoBean.name);
        // Totals above 10000 are shown in units of ten thousand with two decimals, so 25000 gives
        // 2.50 followed by the unit. Exactly 10000 goes to the else branch and prints as a whole
        // amount.
        if (lotteryInfoBean.money_total > 10000){
            mLotteryPrice.setText("¥"+String.format("%.2f",lotteryInfoBean.money_total/10000.00)+"万元");
        }else{
            mLotteryPrice.setText("¥"+lotteryInfoBean.money_total+"元");
        }

        mLotterySalerNums.setText(lotteryInfoBean.join_org_nums+"家");
        // Participants are scaled the same way but with one decimal, so 15000 gives 1.5. Counts of
        // 10000 and below print as plain numbers.
        if(lotteryInfoBean.join_nums > 10000){

            mLotteryUsers.setText(String.format("%.1f",lotteryInfoBean.join_nums/10000.0)+"万");
        }else{
            mLotteryUsers.setText(lotteryInfoBean.join_nums+"");
        }


    }

    @Override public void getPlatformLotteryFail(String msg) {

    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @OnClick(R.id.lottery_joinTV)
    public void jionOnclick() {
        if (lotteryModel == null) {
            return;
        }
        SalerJoinJinliActivity.start(getContext(),lotteryModel.lottery_id+"",activityId +"");
        // Finishing after the start call takes this offer screen off the back stack.
        finish();

    }

    @OnClick(R.id.lottery_cancelTV)
    public void cancelOnclick() {
        finish();
    }
    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
        return this;
    }

}
