/*
 * Year-draw prize page for one thread. It keeps a coupon list that the user edits through prize
 * adapter actions (typed count, plus, minus, delete, pick coupon) and through the result of
 * LotterySelectActivity. After each edit the list is set as coupon_lists on the adapter entry at
 * pageNumber and the adapter is refreshed. An RxBus "isPoster" event and isCreator decide whether
 * the creator prize view or the submit button is shown. Submitting posts the token, the lottery
 * id, the thread id and a JSON array built from the coupon list.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.SettingPrizeAdapter;
import com.melvitra.kcwc.databinding.PrizeYearSettingBinding;
import com.melvitra.kcwc.friend.lottery.release.LotterySelectActivity;
import com.melvitra.kcwc.friend.lottery.release.PrizePolo;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.mvp.model.EventSalerPrizeModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * Year 年开奖
 */
public class YearPrizeFragment extends BaseSettingPrizeFragment<PrizeYearSettingBinding> implements View.OnClickListener
        , RoadBookPrizeSettingActivity.PrizeInfoListener {
    /**
     * After every edit this same list object is set as the adapter entry's coupon_lists, so the
     * adapter and this fragment share one list.
     */
    ArrayList<LotteryCouponModel.ListBean> couponList = new ArrayList<>();
    /**
     * Stays 0 until onLotteryInfoLoaded stores the model's lottery_id, and is sent as "id" on
     * submit.
     */
    int                                    lotteryId = 0;
    String                                 threadId;
    /**
     * Request code for LotterySelectActivity; onActivityResult handles only this code.
     */
    static final int                       REQUEST_COUPON = 2006;

    public static YearPrizeFragment newInstance(String id) {
        YearPrizeFragment fragment = new YearPrizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    String getThreadId() {
        // Filled lazily from the "id" argument when initViews has not set it yet.
        if (TextUtils.isEmpty(threadId)) {
            threadId = getArguments().getString("id");
        }
        return threadId;
    }

    @Override
    RecyclerView getPrizeRecyclerView() {
        return binding.eLv;
    }

    @Override
    TYPE getPrizeType() {
        return TYPE.YEAR;
    }

    @Override
    SettingPrizeAdapter.PrizeActionListener getPrizeItemListener() {
        return new SettingPrizeAdapter.PrizeActionListener() {
            @Override
            public void onPrizeAction(SettingPrizeAdapter.ACTION_TYPE actionType, int pageNumber, int pageSize, int count, boolean isEmpty) {
                // pageNumber selects the adapter entry, and pageSize is used as the index into
                // couponList. Both are stored so that onActivityResult later writes into the same
                // entry.
                YearPrizeFragment.this.pageNumber = pageNumber;
                YearPrizeFragment.this.pageSize = pageSize;
                switch (actionType) {
                    // The typed count is copied to both selectCount and count with no inventory
                    // check.
                    case INPUT:
                        LotteryCouponModel.ListBean couponModel = couponList.get(pageSize);
                        couponModel.selectCount = count;
                        couponModel.count = couponModel.selectCount;
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                        refreshPrizeAdapter();
                        break;
                    case INCREASE:
                        // Entries whose id is non-zero are capped at their inventory. For example,
                        // with inventory 3 and selectCount 3, the toast shows and nothing changes.
                        // Entries with id 0 have no cap.
                        if (couponList.get(pageSize).id != 0 && couponList.get(pageSize).selectCount
                                >= couponList.get(pageSize).inventory) {
                            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LotteryCouponModel.ListBean couponModel1 = couponList.get(pageSize);
                        couponModel1.selectCount += 1;
                        couponModel1.count = couponModel1.selectCount;
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                        refreshPrizeAdapter();
                        break;
                    case DECREASE:
                        // The count never drops below 1. At 1, nothing changes and the adapter is
                        // not refreshed.
                        if (couponList.get(pageSize).selectCount > 1) {
                            LotteryCouponModel.ListBean couponModel2 = couponList.get(pageSize);
                            couponModel2.selectCount -= 1;
                            couponModel2.count = couponModel2.selectCount;
                            prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                            refreshPrizeAdapter();
                        }
                        break;
                    case DELETE:
                        couponList.remove(pageSize);
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                        refreshPrizeAdapter();
                        break;
                    case COUPON:
                        // An index of -1 makes onActivityResult insert the chosen coupon at the
                        // front instead of replacing an existing entry.
                        if (isEmpty) {
                            pageSize = -1;//Empty Prize Setting
                        }
                        LotterySelectActivity.startWithCouponsAt(YearPrizeFragment.this, couponList,
                                LotterySelectActivity.TYPE.COUPON_NEW, pageSize, REQUEST_COUPON);
                        break;
                }
            }
        };
    }

    @Override
    void onLotteryInfoLoaded(EventIDInfoModel model) {
        // Stores the lottery id, shows the event details and forwards the model to the activity,
        // which takes the title and city from it. The loading dialog is dismissed in every case.
        lotteryId = model.lottery_id;
        if (model != null) {
            showEventInfo(model.detail);
            if (lotteryInfoListener != null) {
                lotteryInfoListener.onLotteryInfoLoaded(model);
            }
        }
        dismissLoadingDialog2();
    }

    @Override
    void showPrizeList(List<EventSalerPrizeModel.ListBean> data) {
        // Only the first entry's coupon_lists is used, and it is inserted at the front of
        // couponList on each call.
        if (data != null && !data.isEmpty()) {
            if (data.size() > 0 && data.get(0) != null) {
                if (data.get(0).coupon_lists != null && !data.get(0).coupon_lists.isEmpty()) {
                    couponList.addAll(0, data.get(0).coupon_lists);
                }
            }
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_setting_prize_year, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

        // The thread id is read from the arguments here, before the base initViews runs.
        threadId = getArguments().getString("id");
        super.initViews();
        binding.actionSumit.setOnClickListener(this);

        RxBus.getInstance().observe("isPoster")
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSubscribe((Disposable) o);
                    }

                    public void onSubscribe(Disposable d) throws Exception {
                        addDisposable(d);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        //true is creater , false is joiner

                        boolean show = (Boolean) aBoolean;
                        // true shows the creator prize view and hides the submit button; false
                        // does the reverse. The value is also stored in isCreator so that
                        // showEventInfo applies the same choice.
                        isCreator = show;
                        binding.prizeForOne.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                        binding.actionSumit.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
                    }
                });
        // Starts loading the year-type lottery.
        loadLotteryForType(getPrizeType());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_sumit:
                // At least two entries are required. For example, a list holding one coupon shows
                // the prompt and nothing is submitted.
                if (couponList.isEmpty() || couponList.size() < 2) {
                    ToastUtil.show(context, "请添加奖品");
                    return;
                }

                addPrize(buildSubmitParams());
                break;
        }
    }

    /**
     * Entries with no coupon are skipped. Each remaining entry becomes a prize with prize_id set
     * to the coupon id, prize_ht_id set to the entry id and prize_nums set to selectCount, all as
     * strings. The prize list is then serialized into a single JSON string under "prize".
     */
    public Map buildSubmitParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("id", lotteryId);
        params.put("thread_id", threadId);
        List<PrizePolo> products = new ArrayList<>();
        for (LotteryCouponModel.ListBean item : couponList) {
            if (item.coupon != null) {
                PrizePolo prizePolo = new PrizePolo();
                prizePolo.prize_id = item.coupon.id + "";
                prizePolo.prize_ht_id = item.id + "";
                prizePolo.prize_nums = item.selectCount + "";
                products.add(prizePolo);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(products);
        params.put("prize", json);
        return params;
    }

    @Override
    void onLotteryIdReady(String id) {
        // Shows the given id after a ¥ sign.
        binding.monthPrizeOne.setText("¥" + id);
    }

    @Override
    public void showEventInfo(EventInfoModel data) {
        // Visibility follows isCreator, so it matches the last "isPoster" event, or its default
        // before any event arrives.
        binding.prizeForOne.setVisibility(isCreator ? View.VISIBLE : View.INVISIBLE);
        binding.actionSumit.setVisibility(!isCreator ? View.VISIBLE : View.INVISIBLE);
        if (data != null) {
            binding.couponTime.setText("请确保代金券有效期在" + data.coupon_valid_time + "内仍能使用");
            binding.monthPrizeNum.setText("x" + data.prize_nums);
            binding.yearLotteryIntro.setText("开奖时间：" + data.open_time + "\n中奖名额：" + data.prize_nums + "人");
            // Totals above 10000 are shown in units of 万 with two decimals. For example, 25000
            // becomes "¥2.50万", while exactly 10000 stays "¥10000元".
            if (data.price_total > 10000) {
                binding.lotteryPrice.setText("¥" + String.format("%.2f", data.price_total / 10000.0) + "万");
            } else {
                binding.lotteryPrice.setText("¥" + data.price_total + "元");
            }
            // Uses the same 10000 threshold: 12345 shows as "1.23万" and 9800 shows as "9800人".
            if (data.join_nums > 10000) {
                binding.lotteryUsers.setText(String.format("%.2f", data.join_nums / 10000.0) + "万");
            } else {
                binding.lotteryUsers.setText(data.join_nums + "人");
            }

            binding.lotterySalerNums.setText(data.join_org_nums + "家");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for REQUEST_COUPON is handled. The chosen bean comes from the
        // "data" extra and its target position from the "index" extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUPON:
                    LotteryCouponModel.ListBean couponModel = (LotteryCouponModel.ListBean) data.getSerializableExtra("data");
                    if (couponModel != null) {
                        couponModel.count = 1;
                        int index = data.getIntExtra("index", -1);
                        // An index of -1, an empty list or an index out of range inserts the bean
                        // at the front with count 1. Otherwise the existing entry at that index
                        // takes the new coupon, id, inventory and expiry flag, and its counts
                        // reset to 1.
                        if (index == -1 || couponList == null || couponList.isEmpty() || index >= couponList.size()) {
                            couponModel.selectCount = 1;
                            couponList.add(0, couponModel);
                        } else {
                            LotteryCouponModel.ListBean couponModel1 = couponList.get(index);
                            couponModel1.id = couponModel.id;
                            couponModel1.coupon = couponModel.coupon;
                            couponModel1.inventory = couponModel.inventory;
                            couponModel1.selectCount = 1;
                            couponModel1.count = 1;
                            couponModel1.is_expiration = couponModel.is_expiration;
                        }
                        // Writes into the adapter entry whose pageNumber was stored by the action
                        // that opened the picker.
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                        refreshPrizeAdapter();
                    }
                    break;
            }
        }
    }
}
