/*
 * Shows one monthly prize period as a details screen on top of BaseFindJinliActivity, which
 * supplies the binding, click handling, threadId, secondId and eventInfo. Loading starts in
 * attachPresenter: if the "id2" extra names a period it loads that one, otherwise it loads the
 * thread's period. After that, choosing a period in the month dialog reaches this screen through
 * an RxBus channel keyed by 20, and each choice reloads through the same presenter. findTitleViews
 * then fills the title area from eventInfo.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.lottery.model.LotteryListModel;
import com.melvitra.kcwc.friend.lottery.presenter.EventLotteryIdPresenter;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.text.NumberTextBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class JInliMonthInfoActivity extends BaseFindJinliActivity {
    /**
     * Stream of LotteryBean values from the RxBus channel keyed by PAGE_SIZE. onDestroy must hand
     * this same instance back so that exactly this subject is removed.
     */
    Observable<LotteryListModel.LotteryBean> lotteryStream;
    private static final int PAGE_SIZE = 20;
    EventLotteryIdPresenter presenter2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value 20 is used here as the RxBus channel key, not as a list size. It is the same
        // number initCouponList passes to the month dialog.
        lotteryStream = RxBus.getInstance().observe(PAGE_SIZE);
        // 选中某一期后按该期重新加载
        lotteryStream.subscribe(new Consumer<LotteryListModel.LotteryBean>() {
            @Override
            public void accept(LotteryListModel.LotteryBean objectRxCodeInfo) throws Exception {
                // Relies on presenter2 having already been set by attachPresenter.
                presenter2.loadLotteryIdByThreadAndId(threadId, objectRxCodeInfo.id);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same key and stream before the base class tears down.
        RxBus.getInstance().removeSubject(PAGE_SIZE, lotteryStream);
        super.onDestroy();
    }

    @Override
    protected void findTitleViews() {
        // Returns before any view is touched, so the title stays empty until eventInfo has a
        // roadbook.
        if (eventInfo == null||eventInfo.roadbook == null) return;
        binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(eventInfo.roadbook.cover,225,150)));
        binding.hintTv.setText(eventInfo.roadbook.title);
        // Shows price_coupon to 2 decimal places at a text size of 14dp.
        new NumberTextBuilder()
                .addCompactDouble(eventInfo.price_coupon, 2, getResources().getDimensionPixelSize(R.dimen.dp14))
                .applyTo(binding.timeLabelTv);
        // For year 2023 and month 5 this builds 锦鲤月奖·2023年5月期.
        binding.extraTv.setText("锦鲤月奖·"+eventInfo.year + "年"+eventInfo.month+"月期");
        binding.shareTv.setText(""+eventInfo.prize_nums);
        binding.locationTv.setText(DateTimeUtils.reformatDateTime(eventInfo.open_time,"yy/MM/dd"));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.timeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on the previous-month button opens the period picker. Every other id goes to the
        // base class.
        if (v.getId() == R.id.btn_before_month) {
            initCouponList();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void bindDetailViews() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public Type getDateType() {
        return Type.MONTH;
    }

    @Override
    public void attachPresenter(EventLotteryIdPresenter presenter) {
        // Stored for the RxBus handler in onCreate, which reloads through it.
        this.presenter2 = presenter;
        // A missing "id2" extra reads as 0, so secondId becomes "0".
        secondId = getIntent().getIntExtra("id2", 0) + "";
        if (TextUtils.isEmpty(secondId)) {
            presenter.loadThreadLotteryId(threadId);
        } else {
            // If parsing fails, the code falls back to loading the thread's own period.
            try {
                int id2 = Integer.parseInt(secondId);
                presenter.loadLotteryIdByThreadAndId(threadId, id2);
            } catch (Exception e) {
                e.printStackTrace();
                presenter.loadThreadLotteryId(threadId);
            }
        }
    }


    private void initCouponList() {
        // Passes the current period id, or 0 when nothing is loaded yet.
        SelectMonthLotteryDialogFragment.showDialog(getSupportFragmentManager(), threadId, eventInfo == null ? 0 : eventInfo.id, 20);
    }

    public static void startByThreadId(Context context, int thradId) {
        Intent intent = new Intent(context, JInliMonthInfoActivity.class);
        // Sets only "thread_id". The "id2" extra is absent, so attachPresenter reads it as 0.
        intent.putExtra("thread_id", thradId);
        context.startActivity(intent);
    }

    public static void startById(Context context, int id) {
        Intent intent = new Intent(context, JInliMonthInfoActivity.class);
        // attachPresenter reads this extra to load the given period directly.
        intent.putExtra("id2", id);
        context.startActivity(intent);
    }

    public static void startByIdText(Context context, String idText) {
        // Text that is not numeric throws NumberFormatException before any activity starts.
        startById(context, Integer.parseInt(idText));
    }
}
