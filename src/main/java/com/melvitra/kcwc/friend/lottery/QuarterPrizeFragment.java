/*
 * Edits the coupon prizes of a quarterly lottery and submits them for a thread. Every coupon
 * action from the shared prize adapter changes couponList, then writes that list back into the
 * adapter's section before refreshing. The screen and the submit request therefore both read from
 * couponList. Picking a coupon opens LotterySelectActivity, and the chosen coupon comes back
 * through onActivityResult, where it either replaces an entry or is inserted at the front. Whether
 * the user is the creator arrives on the "isPoster" bus topic. Together with the activity's
 * cityId, it decides which controls show and whether a city selector or a notice dialog appears.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.SettingPrizeAdapter;
import com.melvitra.kcwc.databinding.PrizeQuarterSettingBinding;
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

public class QuarterPrizeFragment extends BaseSettingPrizeFragment<PrizeQuarterSettingBinding>  implements View.OnClickListener, RoadBookPrizeSettingActivity.PrizeInfoListener {
    /**
     * The id argument becomes the thread id, which is sent as thread_id on submit.
     */
    public static QuarterPrizeFragment newInstance(String id) {
        QuarterPrizeFragment fragment = new QuarterPrizeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    String threadId;

    @Override
    String getThreadId() {
        // Read lazily from the arguments whenever the field is still empty.
        if (TextUtils.isEmpty(threadId)){
            threadId = getArguments().getString("id");
        }
        return threadId;
    }

    @Override
    RecyclerView getPrizeRecyclerView() {
        return binding.eLv;
    }

    @Override
    BaseSettingPrizeFragment.TYPE getPrizeType() {
        return BaseSettingPrizeFragment.TYPE.QUARTER;
    }

    EventInfoModel eventInfo;

    @Override
    SettingPrizeAdapter.PrizeActionListener getPrizeItemListener() {
        return new SettingPrizeAdapter.PrizeActionListener() {

            @Override
            public void onPrizeAction(SettingPrizeAdapter.ACTION_TYPE type, int section, int position, int selectCount,
                                      boolean appendNew) {
                // pageNumber and pageSize are reused to hold the section and row of the last
                // action; onActivityResult uses pageNumber to know which section receives the
                // picked coupon.
                pageNumber = section;
                pageSize = position;

                switch (type) {
                    case INPUT:
                        // A typed amount sets selectCount and count directly, without the
                        // inventory check used by INCREASE.
                        LotteryCouponModel.ListBean model = couponList.get(position);
                        model.selectCount = selectCount;
                        model.count = model.selectCount;
                        prizeAdapter.allocateArrays(section).coupon_lists = couponList;
                        refreshPrizeAdapter();
                        break;
                    case INCREASE:
                        // A row with id 0 can always grow; other rows stop at their inventory, so
                        // with inventory 3 and selectCount 3 the stock toast shows instead.
                        if (couponList.get(position).id == 0 || couponList.get(position).selectCount
                                 < couponList.get(position).inventory) {
                            // 增加数量
                            model = couponList.get(position);
                            model.selectCount += 1;
                            model.count = model.selectCount;
                            prizeAdapter.allocateArrays(section).coupon_lists = couponList;
                            refreshPrizeAdapter();
                        } else {
                            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DECREASE:
                        // 减少数量
                        if (couponList.get(position).selectCount > 1) {
                            model = couponList.get(position);
                            model.selectCount -= 1;
                            model.count = model.selectCount;
                            prizeAdapter.allocateArrays(section).coupon_lists = couponList;
                            refreshPrizeAdapter();
                        }
                        break;
                    case COUPON:
                        // Once event info is loaded, a non-creator with no city (settingIndex
                        // below 1) gets the notice instead of the picker.
                        if (eventInfo != null && settingIndex < 1 && !isCreator) {
                            showNoticeDialog();
                            return;
                        }
                        // When appendNew is set, the index passed is -1, which makes
                        // onActivityResult insert a new row rather than replace one.
                        LotterySelectActivity.startWithCouponsAt(QuarterPrizeFragment.this, couponList, LotterySelectActivity.TYPE
                                 .COUPON_NEW, appendNew ? -1 : position, REQUEST_COUPON_SELECT);
                        break;
                    case DELETE:
                        couponList.remove(position);
                        prizeAdapter.allocateArrays(section).coupon_lists = couponList;
                        refreshPrizeAdapter();
                        break;
                }
            }
        };
    }

    static final int REQUEST_COUPON_SELECT = 2006;
    /**
     * City id copied from the hosting activity each time the fragment becomes visible; stays -1
     * until then.
     */
    int settingIndex = -1;
    /**
     * Lottery id taken from the loaded info and sent as "id" on submit.
     */
    int lotterId3 = 0;
    @Override
    void onLotteryInfoLoaded(EventIDInfoModel model) {
        lotterId3 = model.lottery_id;
        if (model != null) {
            showEventInfo(model.detail);
            if (lotteryInfoListener != null) {
               lotteryInfoListener.onLotteryInfoLoaded(model);
            }
        }
    }

    @Override
    void onLotteryIdReady(String lotteryId) {

    }

    ArrayList<LotteryCouponModel.ListBean> couponList = new ArrayList<>();

    /**
     * Only the first prize's coupon_lists is used, and its entries are inserted ahead of whatever
     * couponList already holds.
     */
    @Override
    void showPrizeList(List<EventSalerPrizeModel.ListBean> prizeModels) {
        if (prizeModels == null || prizeModels.isEmpty()){
            return;
        }

        if (prizeModels!=null && !prizeModels.isEmpty()) {
            if (prizeModels.size()>0) {
                EventSalerPrizeModel.ListBean data = prizeModels.get(0);
                if (data!=null&&data.coupon_lists!=null &&!data.coupon_lists.isEmpty()){
                    couponList.addAll(0, prizeModels.get(0).coupon_lists);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("-isPoster----", isCreator + "--setUserVisibleHint");

            // The cast requires the host activity to be RoadBookPrizeSettingActivity.
            settingIndex = ((RoadBookPrizeSettingActivity) getActivity()).cityId;
            if (settingIndex < 1) {
                if (isCreator) {
                    showCitySelectorFromActivity();
                } else {
                    showNoticeDialog();
                }
            }
        }
    }

    public void refreshPrize(int typeId){
        loadLottery(getPrizeType(), typeId);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_quarter, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        threadId = getArguments().getString("id");
        super.initViews();

        binding.actionSumit.setOnClickListener(this);
        // The subscription is registered through addDisposable as soon as it starts. Each boolean
        // posted on "isPoster" updates isCreator and shows either prizeForOne or the submit
        // action.
        RxBus.getInstance().observe("isPoster").doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object disposable) throws Exception {
                addDisposable((Disposable) disposable);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                boolean isCreator = (boolean) o;
                QuarterPrizeFragment.this.isCreator = isCreator;
                binding.prizeForOne.setVisibility(isCreator ? View.VISIBLE : View.INVISIBLE);
                binding.actionSumit.setVisibility(!isCreator ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_sumit:
                // Lets submission through only when there are two or more coupons.
                if (couponList.isEmpty() || couponList.size() < 2) {
                    ToastUtil.show(context, "请添加奖品");
                    return;
                }
                addPrize(buildSubmitParams());
                break;
        }
    }


    /**
     * Builds the submit request from the token, lotterId3 as id, the thread id, and the prize list
     * serialized to JSON by Gson.
     */
    public Map buildSubmitParams() {
        Map map = new HashMap();
        map.put("token", UserUtil.getToken(context));
        map.put("id", lotterId3);
        map.put("thread_id", threadId);

        List<PrizePolo> models = new ArrayList<>();

        for (LotteryCouponModel.ListBean model : couponList) {
            // Rows without a coupon are left out of the prize array. Each kept row sends its
            // coupon id, its own id and its chosen count, all as strings.
            if (model.coupon != null) {
                PrizePolo polo = new PrizePolo();
                polo.prize_id = model.coupon.id + "";
                polo.prize_ht_id = model.id + "";
                polo.prize_nums = model.selectCount + "";
                models.add(polo);
            }
        }
        map.put("prize", new Gson().toJson(models));

        return map;
    }

    @Override
    public void showEventInfo(EventInfoModel eventModel) {
        Log.e("--isPoster---", isCreator + "");
        if (eventModel != null) {
            eventInfo = eventModel;
            // A missing city blocks non-creators with the notice dialog, but the event fields are
            // still filled in.
            if (eventModel.city_id < 1 && !isCreator) {
                showNoticeDialog();
            }
            binding.couponTime.setText("请确保代金券有效期在" + eventModel.coupon_valid_time + "内仍能使用");
            binding.monthPrizeOne.setText("\u00A5" + eventModel.price_coupon);
            binding.monthPrizeNum.setText("x" + eventModel.prize_nums);

            binding.quarterCity.setText(eventModel.area_name);
            binding.quarterLotteryIntro.setText("开奖时间：" + eventModel.open_time + "\n中奖名额：" + eventModel.prize_nums + "人");
            // Totals above 10000 are shown in 万 with two decimals, so 25000 becomes ¥2.50万, while
            // exactly 10000 stays ¥10000元.
            if (eventModel.price_total>10000){
                binding.lotteryPrice.setText("\u00A5" + String.format("%.2f", eventModel.price_total/10000.0) + "万");
            }else{
                binding.lotteryPrice.setText("\u00A5" + eventModel.price_total + "元");
            }
            // Participant counts use the same rule: 12345 shows as 1.23万, and 9000 shows as 9000人.
            if (eventModel.join_nums>10000){
                binding.lotteryUsers.setText(String.format("%.2f", eventModel.join_nums/10000.0) + "万");
            }else{
                binding.lotteryUsers.setText(eventModel.join_nums + "人");
            }
                binding.lotterySalerNums.setText(eventModel.join_org_nums + "家");
        }
        // Runs even when eventModel is null, so the controls still match the current isCreator.
        afterEventInfoBound();
    }


    /**
     * Same rule as the "isPoster" handler, with the isCreator known when the event info arrives:
     * creators see prizeForOne, everyone else the submit action.
     */
    private void afterEventInfoBound() {
        binding.prizeForOne.setVisibility(isCreator ? View.VISIBLE : View.INVISIBLE);
        binding.actionSumit.setVisibility(!isCreator ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COUPON_SELECT) {
            // The picker returns the coupon under "data" and the index it was opened with under
            // "index".
            LotteryCouponModel.ListBean model = (LotteryCouponModel.ListBean) data.getSerializableExtra("data");
            if (model != null) {
                model.count = 1;
                int index = data.getIntExtra("index", -1);
                // A valid index overwrites that row's coupon fields and resets its count to 1,
                // keeping the row in place. An index of -1 or out of range inserts the coupon at
                // the front with count 1.
                if (index != -1 && couponList!=null && !couponList.isEmpty() && index < couponList.size()){
                    LotteryCouponModel.ListBean itemModel = couponList.get(index);
                    itemModel.id = model.id;
                    itemModel.coupon = model.coupon;
                    itemModel.inventory = model.inventory;
                    itemModel.selectCount = 1;
                    itemModel.count = 1;
                    itemModel.is_expiration = model.is_expiration;
                }else{
                    model.selectCount = 1;
                    couponList.add(0, model);
                }

                // Written into the section recorded by the last adapter action.
                prizeAdapter.allocateArrays(pageNumber).coupon_lists = couponList;
                refreshPrizeAdapter();
            }
        }
    }

}
