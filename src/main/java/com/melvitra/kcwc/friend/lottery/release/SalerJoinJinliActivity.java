/*
 * Lets a user join a lottery by attaching vouchers as prizes. On start it loads the lottery's
 * summary through LotteryInfoPresenter and shows it. The user picks vouchers in a separate
 * selection screen whose results come back through onActivityResult, adjusts counts in the list,
 * and commits through SaleJoinJinliPresenter. selectedCoupons is the shared selection:
 * onActivityResult appends to it, the row remove action shrinks it, and findTitleViews turns it
 * into the request body. Committing needs the agreement checkbox ticked and at least one voucher;
 * success closes the screen, while a stock-shortage reply opens a NoCouponDialog instead of a
 * toast.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotterySelectCouponAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityJoinRoadbookJinliBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.presenter.LotteryInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.SaleJoinJinliPresenter;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.mvp.view.SalerJoinJinliView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NoCouponDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalerJoinJinliActivity extends DbActivity<ActivityJoinRoadbookJinliBinding>
        implements LotteryInfoView, SalerJoinJinliView, View.OnClickListener {

    /**
     * lotteryId comes from the "id" extra and is used only to load the lottery info; threadId
     * comes from "id2" and is sent as thread_id on commit.
     */
    String lotteryId;
    String threadId;
    LotteryInfoPresenter lotteryInfoPresenter;
    SaleJoinJinliPresenter joinPresenter;
    NoCouponDialog noCouponDialog;

    /**
     * Vouchers chosen so far, each carrying its own selectCount; starts empty, so commit is
     * refused until at least one pick returns.
     */
    ArrayList<LotteryCouponModel.ListBean> selectedCoupons = new ArrayList<>();

    /**
     * Launches with the two ids that initViews reads back under the same keys "id" and "id2".
     */
    public static void start(Context mContext, String id, String id2) {
        Intent starter = new Intent(mContext, SalerJoinJinliActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("id2", id2);
        mContext.startActivity(starter);
    }

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_join_roadbook_jinli;
    }

    /**
     * Listeners, the voucher list and both presenters are set up before the info request is sent,
     * so the views and adapter exist when the callbacks arrive.
     */
    @Override protected void initViews(Bundle savedInstanceState) {
        lotteryId = getIntent().getStringExtra("id");
        threadId = getIntent().getStringExtra("id2");

        binding.addCoupon.setOnClickListener(this);
        binding.doCommit.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        binding.checkboxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // agreed mirrors the checkbox and starts false, so commit is refused until the box
                // is ticked.
                agreed = isChecked;
            }
        });

        initCouponList();

        joinPresenter = new SaleJoinJinliPresenter();
        joinPresenter.attachView(this);

        lotteryInfoPresenter = new LotteryInfoPresenter();
        lotteryInfoPresenter.attachView(this);
        lotteryInfoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));
    }

    @Override protected void setupTitleBar(ImageButton imgLeftBtn, FunctionView imgRightBtn, TextView title) {
        setBackClickListener(imgLeftBtn);
        title.setText("参与看车玩车路书锦鲤");
    }

    @Override public void getLotteryInfoSuccess(LotteryInfoModel model) {
        binding.lotteryTitle.setText(model.name);
        binding.lotteryPosition.setText(model.name + "(共" + model.prize_nums + "名中奖人)");
        // Amounts over 10000 are shown in units of ten thousand with two decimals, e.g. 25000
        // becomes ¥2.50 plus the 万元 suffix; exactly 10000 stays in the plain branch as ¥10000元.
        if (model.money_total > 10000) {
            binding.lotteryPrice.setText("¥" + String.format("%.2f", (double) model.money_total / 10000D) + "万元");
        } else {
            binding.lotteryPrice.setText("¥" + model.money_total + "元");
        }
        binding.lotterySalerNums.setText(model.join_org_nums + "家");
        // Same scaling for participants with one decimal: 15000 shows as 1.5万, while 10000 or
        // fewer is printed as the raw count.
        if (model.join_nums > 10000) {
            binding.lotteryUsers.setText(String.format("%.1f", (double) model.join_nums / 10000D) + "万");
        } else {
            binding.lotteryUsers.setText(model.join_nums + "");
        }
    }

    @Override public void getLotteryFail(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override public void showLoadingTasksError() {
        showLoading(false);
        ToastUtil.show(getContext(), "网络错误");
    }

    @Override public void getSalerJoinSuccess() {
        Toast.makeText(context, "参与成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override public void getSalerJoinFail(String msg) {
        // Only this exact server message opens the dialog, with an empty title since no single
        // voucher is known; any other message is toasted.
        if (TextUtils.equals(msg, "代金券库存不足")) {
            noCouponDialog = new NoCouponDialog(context, null, "");
            noCouponDialog.show();
        } else {
            ToastUtil.show(getContext(), msg);
        }
    }

    boolean agreed;

    @Override public Context getContext() {
        return this.context;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the voucher picker launched with couponRequestCode are handled; a
        // cancelled pick leaves the selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == couponRequestCode) {
            LotteryCouponModel.ListBean response =
                    (LotteryCouponModel.ListBean) data.getSerializableExtra("data");
            if (response != null) {
                // Each newly picked voucher starts at a count of 1, then the whole selection is
                // pushed back into the adapter.
                response.selectCount = 1;
                selectedCoupons.add(response);
                couponAdapter.replaceItems(selectedCoupons);
            }
        }
    }

    /**
     * Request code shared by the launch in onClick and the check in onActivityResult, so both
     * always agree.
     */
    public static final int couponRequestCode = 2202;
    LotterySelectCouponAdapter couponAdapter;

    /**
     * Builds the voucher list with item clicks ignored, and wires the per-row actions that edit
     * selectCount or drop a row.
     */
    private void initCouponList() {
        couponAdapter =
                new LotterySelectCouponAdapter(null, new LotterySelectCouponAdapter.CouponClickListener() {
                    @Override public void onItemClick(LotteryCouponModel.ListBean item, int position) {

                    }
                }, true);
        couponAdapter.setActionListener(new LotterySelectCouponAdapter.CouponActionListener() {
            @Override public void onPrimaryAction(LotteryCouponModel.ListBean item, int posistion) {
                // Increment is allowed while selectCount is below inventory, e.g. with inventory 3
                // the count goes 1, 2, 3, and the next press shows NoCouponDialog with the voucher
                // title instead.
                if (couponAdapter.getItems2().get(posistion).selectCount < couponAdapter.getItems2()
                                                                                        .get(posistion).inventory) {// 可用数量大于选择数量时可以加
                    int selectCount = couponAdapter.getItems2().get(posistion).selectCount + 1;
                    couponAdapter.getItems2().get(posistion).selectCount = selectCount;
                    couponAdapter.notifyItemChanged(posistion);
                } else {
                    noCouponDialog = new NoCouponDialog(context, null, item.coupon.title);
                    noCouponDialog.show();
                }
            }

            @Override public void onSecondaryAction(LotteryCouponModel.ListBean item, int position) {
                // Decrement stops at 1, so a row never reaches zero; dropping a voucher goes
                // through the tertiary action.
                if (couponAdapter.getItems2().get(position).selectCount > 1) {
                    int selectCount = couponAdapter.getItems2().get(position).selectCount - 1;
                    couponAdapter.getItems2().get(position).selectCount = selectCount;
                    couponAdapter.notifyItemChanged(position);
                }
            }

            @Override public void onTertiaryAction(LotteryCouponModel.ListBean item, int position) {
                // Removes by position from the adapter's items and from selectedCoupons, then
                // redraws the whole list.
                couponAdapter.getItems2().remove(position);
                selectedCoupons.remove(position);
                couponAdapter.notifyDataSetChanged();
            }
        });
        binding.couponList.setAdapter(couponAdapter);
        binding.couponList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#dddddd")
                                                     .paddingLeft(DensityUtil2.dp2px(context, 15.0F))
                                                     .thickness(DensityUtil2.dp2px(context, 1.0F))
                                                     .firstLineVisible(false)
                                                     .lastLineVisible(true)
                                                     .build());
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_add_coupon:
                LotterySelectActivity.startWithCouponsFromActivity(this, selectedCoupons,
                        LotterySelectActivity.TYPE.COUPON, couponRequestCode);
                break;
            case R.id.action_do_commit:
                // The agreement check comes first, so an unticked box is reported even when no
                // voucher was added.
                if (!agreed) {
                    ToastUtil.show(context, "请阅读并同意：看车玩车抽奖平台协议");
                    return;
                }
                // Submit only with at least one voucher; the request parameters are built by
                // findTitleViews.
                if (selectedCoupons != null && !selectedCoupons.isEmpty() && selectedCoupons.size() > 0) {
                    joinPresenter.joinsystemlottery(findTitleViews());
                } else {
                    ToastUtil.show(context, "请添加代金券奖品");
                }

                break;
            case R.id.action_agreement:
                RuleActivity.openPrizeRule(context);
                break;
        }
    }

    /**
     * 获取要提交的内容
     */
    private Map<String, String> findTitleViews() {
        // Commit parameters are token, thread_id and a prize JSON array with one entry per
        // selected voucher.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("thread_id", threadId);

        List<PrizePolo> prizes = new ArrayList<>();
        for (LotteryCouponModel.ListBean bean : selectedCoupons) {
            // Each entry carries the voucher's coupon.id, the row's own id and its selectCount as
            // strings; e.g. coupon.id 7, id 3 and selectCount 2 give an entry with prize_id "7",
            // prize_ht_id "3" and prize_nums "2".
            PrizePolo prize = new PrizePolo();
            prize.prize_id = bean.coupon.id + "";
            prize.prize_ht_id = bean.id + "";
            prize.prize_nums = bean.selectCount + "";
            prizes.add(prize);
        }
        String prizeStr = new Gson().toJson(prizes);
        if (!TextUtils.isEmpty(prizeStr)) {
            params.put("prize", prizeStr);
        }

        return params;
    }
}
