/*
 * Shows the lottery tickets earned from a punch. initViews reads a UserConfirmModel from the
 * "data" extra, fills the count, pool and title texts, and saves the punch mode and scan code into
 * PunchHolder. It then asks PunchLotteryParamBuilder for the punch lottery detail, which sets the
 * share button's label and mode. onClick handles back, the ticket list and sharing; sharing passes
 * the pool amount and shareStatus to PunchShareFrag2.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.PunchQuanBinding;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.frag.PunchShareFrag2;
import com.melvitra.kcwc.punch.mvp.PunchLotteryParamBuilder;
import com.melvitra.kcwc.punch.mvp.UserConfirmModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;

public class PunchQuanActivity extends DbBaseActivity<PunchQuanBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punchquan;
    }

    @Override protected void initViews(Bundle savedInstanceState) {

        binding.titleTv.setText(SpanUtils.applyUnderlineFrom(0, "查看我的抽奖券"));
        binding.backButton.setOnClickListener(this);
        binding.titleTv.setOnClickListener(this);
        binding.customTextView.setOnClickListener(this);

        ImageLoadUtil.load(binding.draweeView, "file://" + PunchHolder.getPunchCode(),135,172);
        intent = getIntent();
        // The extra must be present, because confirmModel is dereferenced right after this. start
        // always supplies it.
        confirmModel = (UserConfirmModel) intent.getSerializableExtra("data");

        // Example: lotteryCount 3 gives "恭喜您获得3张抽奖券" and "x3".
        binding.textView4.setText(String.format("恭喜您获得%s张抽奖券", confirmModel.lotteryCount));
        binding.textView2.setText("x" + confirmModel.lotteryCount);


        PunchHolder.setPunchMode(confirmModel.punchMode);
        PunchHolder.setScanCode(confirmModel.scanCode);

        binding.textView3.setText("奖池累计：￥" + confirmModel.poolAmount);
        binding.textView1.setText(confirmModel.title);

        paramBuilder = new PunchLotteryParamBuilder(this, "punch");
        // A text response sets shareStatus to 0 with the moments-sharing label. A value response
        // sets it to 1 with the photo-sharing label. A failure leaves both unchanged.
        paramBuilder.punchLotteryDetail(new ResultListener<Object>() {
            @Override
            public void onText(String s) {
                shareStatus = 0;
                binding.customTextView.setText("分享朋友圈");
            }

            @Override
            public void onValue(Object o) {
                shareStatus = 1;
                binding.customTextView.setText("分享打卡照，参与抽奖");
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    private UserConfirmModel confirmModel;
    private Intent intent;
    /**
     * Stays 1 until the detail request answers, and is passed to PunchShareFrag2 to choose the
     * share mode.
     */
    private int shareStatus = 1;
    private PunchLotteryParamBuilder paramBuilder;

    @Override protected void initMorePointActiondata() {

    }

    @Override protected void deleteAction(int opId) {

    }

    @Override public void onClick(View v) {
        int id = v.getId();
        // Each action lists two view ids, so either variant of a button triggers the same
        // handling.
        switch (id) {
            case R.id.title_bar_back:
            case R.id.backButton:
                finish();
                break;
            case R.id.punchquan_mybtn:
            case R.id.titleTv:
                LotteryUserCouponActivity.start(mContext,"");
                break;


            case R.id.punchquan_shareTv:
            case R.id.customTextView:
                // Reads confirmModel and shareStatus at click time, so a click made before the
                // detail request answers uses shareStatus 1.
                PunchShareFrag2.showFromActivity(this,confirmModel.poolAmount,shareStatus);
                break;
            default:
                break;
        }
    }

    public static void start(Context context,UserConfirmModel confirmModel) {
        Intent intent = new Intent(context,PunchQuanActivity.class);
        intent.putExtra("data",confirmModel);
        context.startActivity(intent);
    }
}
