/*
 * Drives the month-period prize settings screen: it loads the MONTH lottery, fills the switches,
 * seek bars and text fields from the returned event info, and lets the user edit them. The edits
 * land in one shared config bean. The ratio seek bar, range bar and area picker each write their
 * own slots of that bean (value_1/value_2, value_3, value_4), and buildMonthParams() serializes it
 * with Gson when a creator saves. Other users instead edit a coupon prize list, selectedCoupons,
 * through adapter actions and a coupon picker, and buildCouponParams() turns that list into the
 * prize request. initViews() creates the bean with resetConfig(true) before wiring any listener or
 * requesting the lottery, so every later writer of config finds it set.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.SettingPrizeAdapter;
import com.melvitra.kcwc.databinding.FragmentSettingPrizeMonthBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.lottery.release.LotterySelectActivity;
import com.melvitra.kcwc.friend.lottery.release.PrizePolo;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.mvp.model.EventSalerPrizeModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月期奖设置
 */

public class MonthPrizeFragment extends BaseSettingPrizeFragment<FragmentSettingPrizeMonthBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,RoadBookPrizeSettingActivity.PrizeInfoListener {

    /**
     * Request codes for the area and coupon pickers; onActivityResult() tells the two results
     * apart by these values.
     */
    static final int REQUEST_CODE_AREA = 2005;
    static final int REQUEST_CODE_COUPON = 2006;

    /**
     * Thread id from the "id" argument, set in initViews() and also read lazily by getThreadId();
     * buildCouponParams() sends it as thread_id.
     */
    String threadId;
    /**
     * lottery_id of the loaded lottery, sent as "id" by both request builders; it stays 0 unless
     * onLotteryInfoLoaded() receives non-null info.
     */
    int lotteryId2;
    /**
     * Settings bean edited in place by the listeners and serialized as the "config" parameter:
     * slots 1 and 2 hold the complementary ratio, slot 3 the "min,max" range and slot 4 the area
     * ids, where "0" means nationwide.
     */
    EventInfoModel.ConfigBean config;
    /**
     * Built on the first open-time click and reused afterwards.
     */
    TimeSelector timeSelector;
    /**
     * Coupons chosen as prizes; this same list instance is handed to the adapter page, so edits
     * here show up there after refreshPrizeAdapter().
     */
    ArrayList<LotteryCouponModel.ListBean> selectedCoupons = new ArrayList<>();

    /**
     * Stores the thread id under "id", the key that initViews() and getThreadId() read back.
     */
    public static MonthPrizeFragment newInstance(String threadId) {
        MonthPrizeFragment fragment = new MonthPrizeFragment();
        Bundle args = new Bundle();
        args.putString("id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // Assigned before super.onAttach(); the cast throws ClassCastException if the host
        // activity doesn't implement LotteryInfoListener.
        lotteryInfoListener = (LotteryInfoListener) activity;
        super.onAttach(activity);
    }

    @Override
    String getThreadId() {
        // Reads the argument only while threadId is empty, so a value already set is kept.
        if(TextUtils.isEmpty(threadId)){
            threadId = getArguments().getString("id");
        }
        return threadId;
    }

    @Override
    RecyclerView getPrizeRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    TYPE getPrizeType() {
        // MONTH is the type passed to loadLotteryForType() at the end of initViews().
        return TYPE.MONTH;
    }

    @Override
    void onLotteryInfoLoaded(EventIDInfoModel lotteryInfo) {
        // A null lotteryInfo skips the id, the listener and the view fill, but the city selector
        // hook still runs.
        if(lotteryInfo != null) {
            lotteryId2 = lotteryInfo.lottery_id;
            lotteryInfoListener.onLotteryInfoLoaded(lotteryInfo);
            showEventInfo(lotteryInfo.detail);
        }
        showCitySelectorOnDismiss();
    }

    @Override
    void onLotteryIdReady(String lotteryId) {
    }

    @Override
    void showPrizeList(List<EventSalerPrizeModel.ListBean> prizeList) {
        // Seeds selectedCoupons from the first prize's coupon_lists only, inserting them at the
        // front; later prizes in the list are not read.
        if (prizeList != null && !prizeList.isEmpty()) {
            if (prizeList.size() > 0 && prizeList.get(0) != null) {
                if (prizeList.get(0).coupon_lists != null && !prizeList.get(0).coupon_lists.isEmpty())
                    selectedCoupons.addAll(0, prizeList.get(0).coupon_lists);
            }
        }
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_month, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        Log.e("---child-0-","-initview---");
        // Set before super.initViews() so getThreadId() already returns it while the base class
        // initializes.
        threadId = getArguments().getString("id");
        super.initViews();
        Log.e("---child-1-","-initview---");
        // Controls start disabled and the content hidden until showEventInfo() applies the creator
        // rule.
        setEnabledState(false);
        // Creates the config bean; every listener attached below writes into it, so it must exist
        // first.
        resetConfig(true);
        binding.enableSwitch.setOnCheckedChangeListener(this);
        binding.notifySwitch.setOnCheckedChangeListener(this);
        binding.autoSwitch.setOnCheckedChangeListener(this);
        binding.rewardSwitch.setOnCheckedChangeListener(this);

        binding.prizeLayout.setOnClickListener(this);
        binding.rankLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.seekBar.setEnabled(false);
        // Progress is the share for slot 1 and the rest goes to slot 2: for progress 30 the labels
        // read 30% and 70%, and config gets value_1 "30" and value_2 "70", both with limit 2 and
        // weight 0. Android also calls this when setProgress() changes the value in code.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.hintText.setText(progress + "%");
                binding.confirmText.setText((100 - progress) + "%");
                config.value_1 = "" + progress;
                config.limit_1 = 2;
                config.weight_1 = 0;
                config.value_2 = "" + (100 - progress);
                config.limit_2 = 2;
                config.weight_2 = 0;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Values are truncated by the int cast: 10.7 and 80.2 give the label "10—80" and value_3
        // "10,80" with limit 1 and weight 0.
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.totalText.setText((int) leftValue + "—" + (int) rightValue);
                config.value_3 =((int) leftValue)+","+((int) rightValue);
                config.limit_3 =1;
                config.weight_3 =0;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        binding.amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A parsed count of 0 or less is cleared with a toast. Non-numeric text, including
                // the empty string that clear sets, throws NumberFormatException, which is
                // swallowed, so the clear does not loop back into another toast.
                try {
                    int number = Integer.parseInt(s.toString());
                    if (number <= 0) {
                        Toast.makeText(context, "中奖人数需大于0", Toast.LENGTH_SHORT).show();
                        binding.amountEdit.setText("");
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs last, after config and all listeners exist, so loaded values land in a ready bean.
        loadLotteryForType(getPrizeType());
    }



    /**
     * The loaded config checks the reward switch and moves the seek bars, and their listeners
     * enable the ratio bar; the creator rule of showEventInfo() is applied again afterwards.
     */
    private void onConfigLoaded() {
        setEnabledState(isCreator);
    }

    /**
     * Toggles every editable control together. The content layout uses INVISIBLE rather than GONE,
     * so it keeps its space while hidden.
     */
    protected void setEnabledState(boolean isEnabled) {
        Logger.log("----isPoster----"+isEnabled);
        binding.prizeLayout.setClickable(isEnabled);
        binding.rankLayout.setClickable(isEnabled);
        binding.rewardSwitch.setEnabled(isEnabled);
        binding.autoSwitch.setEnabled(isEnabled);
        binding.notifySwitch.setEnabled(isEnabled);
        binding.enableSwitch.setEnabled(isEnabled);

        binding.seekBar.setEnabled(isEnabled);
        binding.rangeSeekBar.setEnabled(isEnabled);

        binding.errorText.setEnabled(isEnabled);
        binding.amountEdit.setEnabled(isEnabled);
        binding.contentLayout.setVisibility(isEnabled?View.VISIBLE:View.INVISIBLE);


    }

    /**
     * With defaultHas true it replaces config with a fresh bean whose range is "1,100" and area
     * "0", and sets the range bar's mode and 0–100 bounds; with false it keeps the existing range
     * and area. Both paths zero the ratio slots.
     */
    protected void resetConfig(boolean defaultHas) {
        if(defaultHas){
            config = new EventInfoModel.ConfigBean();
            config.value_3 = "1,100";
            config.limit_3 = 1;
            config.weight_3 = 0;

            config.value_4 = "0";
            config.limit_4 = 0;
            config.weight_4 = 0;
            binding.rangeSeekBar.setSeekBarMode(2);
            binding.rangeSeekBar.setRange(0, 100);
        }
        // setProgress(0) can fire the seek bar listener, which writes limit 2; the assignments
        // that follow run after it and restore limit 0.
        binding.seekBar.setProgress(0);
        binding.rangeSeekBar.setValue(0, 100);
        config.value_1 = "0";
        config.limit_1 = 0;
        config.weight_1 = 0;
        config.value_2 = "0";
        config.limit_2 = 0;
        config.weight_2 = 0;

    }

    @Override
    SettingPrizeAdapter.PrizeActionListener getPrizeItemListener() {
        // Each action updates selectedCoupons, re-attaches that list to the adapter page returned
        // by allocateArrays(pageNumber) and refreshes. The page number is also kept in the field
        // that onActivityResult() reuses for the coupon result.
        return new SettingPrizeAdapter.PrizeActionListener() {
            @Override
            public void onPrizeAction(SettingPrizeAdapter.ACTION_TYPE action, int pageNumber, int position, int selectNumber, boolean isNew) {
                MonthPrizeFragment.this.pageNumber=pageNumber;
                MonthPrizeFragment.this.pageSize=position;
                Log.e("--mSelectCoupons-",""+selectedCoupons.size());
                switch (action) {
                    case INCREASE:
                        // Stock is checked only for coupons with a non-zero id: with inventory 5 a
                        // row at 5 is refused, while a row at 4 goes to 5. count is kept equal to
                        // selectCount.
                        if (selectedCoupons.get(position).id != 0 && selectedCoupons.get(position).selectCount >= selectedCoupons.get(position).inventory) {
                            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            LotteryCouponModel.ListBean item = selectedCoupons.get(position);
                            item.selectCount++;

                            item.count = item.selectCount;

                            prizeAdapter.allocateArrays(pageNumber).coupon_lists = selectedCoupons;
                            refreshPrizeAdapter();
                        }
                        break;
                    case DECREASE:
                        // Decrease stops at 1, so a row never reaches zero; removing it takes
                        // DELETE.
                        if (selectedCoupons.get(position).selectCount > 1) {
                            LotteryCouponModel.ListBean item = selectedCoupons.get(position);
                            item.selectCount--;

                            item.count = item.selectCount;

                            prizeAdapter.allocateArrays(pageNumber).coupon_lists = selectedCoupons;
                            refreshPrizeAdapter();
                        }
                        break;
                    case DELETE:
                        selectedCoupons.remove(position);
                        Log.e("--mSelectCoupons-",""+selectedCoupons.size());
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = selectedCoupons;
                        refreshPrizeAdapter();
                        break;
                    case INPUT:

                        // Uses selectNumber exactly as the adapter reports it.
                        LotteryCouponModel.ListBean item = selectedCoupons.get(position);
                        item.selectCount = selectNumber;
                        item.count = item.selectCount;

                        prizeAdapter.allocateArrays(pageNumber).coupon_lists = selectedCoupons;
                        refreshPrizeAdapter();
                        break;
                    case COUPON:
                        Log.e("---SelectCoupons-","-getOnActionClick---"+selectedCoupons.size());
                        // Passes -1 for a new row or the row position for a replacement;
                        // onActivityResult() treats an "index" extra of -1 or out of range as a
                        // new coupon and otherwise updates that row.
                        LotterySelectActivity.startWithCouponsAt(MonthPrizeFragment.this, selectedCoupons, LotterySelectActivity.TYPE.COUPON_NEW, (isNew ? -1 : position), REQUEST_CODE_COUPON);

                        break;


                }

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_join_area:
                SelectCityActivity.start(MonthPrizeFragment.this, "", true,true, REQUEST_CODE_AREA);
                break;
            case R.id.action_sumit:
                // Creators save the month settings; anyone else can only add coupon prizes.
                if(isCreator) {
                    // Open time and winner count must both be filled before saving; the other
                    // fields are sent as they are.
                    if (TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
                        ToastUtil.show(context, "请设置开奖时间");
                    } else if (TextUtils.isEmpty(binding.amountEdit.getText().toString())) {
                        ToastUtil.show(context, "请设置中奖人数");
                    }else {
                        saveEventSetting(buildMonthParams());
                    }
                }else{
                    // At least two coupons are required; the size check alone already rejects an
                    // empty list.
                    if(selectedCoupons.isEmpty() || selectedCoupons.size()<2){
                        ToastUtil.show(context, "请添加奖品");
                    } else{
                        addPrize(buildCouponParams());
                    }
                }
            break;
            case R.id.action_open_time:
                // now is both the earliest selectable time, fixed when the selector is first
                // built, and the wheel position set on every open.
                String now = currentDateTimeText();
                if (timeSelector == null)
                    timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            long showLongTime = DateUtil.parseDateTime(time);
                            long systemTime = System.currentTimeMillis();
                            Log.e("--showLongTime-",""+showLongTime);
                            Log.e("--systemTime-",""+systemTime);
                            // Only a time strictly after the current clock is accepted; an equal
                            // or earlier pick leaves the field unchanged and shows a toast.
                            if (showLongTime > systemTime) {
                                binding.inputEdit.setText(time);
                            }
                            else {
                                Toast.makeText(context, "开奖时间不开小于当前时间", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, now, "2199-12-31 23:59");
                // 显示时间选择器
                timeSelector.setCurrentTime(now);
                timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelector.show();
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            // Only the switch with this id is handled: it zeroes the ratio slots without touching
            // range or area, and the ratio bar stays editable only while the switch is checked.
            case R.id.sex_switch:
                resetConfig(false);
                binding.seekBar.setEnabled(isChecked);
                break;

        }
    }

    @Override
    public void showEventInfo(EventInfoModel eventInfoModel) {
        // Applies the creator rule first and broadcasts it under "isPoster" to RxBus subscribers.
        setEnabledState(isCreator);
        RxBus.getInstance().dispatchEvent( "isPoster", isCreator);
        if(eventInfoModel.roadbook!=null) {
            binding.avatarImage.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(eventInfoModel.roadbook.cover, 690, 460)));
            binding.countText.setText(eventInfoModel.roadbook.title);
            binding.moneyText.setText("发起人：" + eventInfoModel.roadbook.nickname);
        }

        // An empty area list is shown as nationwide.
        binding.emptyText.setText(TextUtils.isEmpty(eventInfoModel.area_names)?"全国":eventInfoModel.area_names);
        binding.enableSwitch.setChecked(eventInfoModel.is_follow_me==1);
        binding.notifySwitch.setChecked(eventInfoModel.is_follow_org==1);
        binding.autoSwitch.setChecked(eventInfoModel.is_follow_org_super==1);

        // The placeholder zero date is shown as empty, so the submit check asks for an open time.
        binding.inputEdit.setText(TextUtils.equals(eventInfoModel.open_time,"0000-00-00 00:00:00")?"": eventInfoModel.open_time);
        // An open_nums of 0 is shown as "不限". buildMonthParams() sends "不限" back as "0".
        binding.errorText.setText(eventInfoModel.open_nums==0?"不限":eventInfoModel.open_nums+"");
        binding.amountEdit.setText(""+eventInfoModel.prize_nums);
        binding.titleText.setText(eventInfoModel.price_to_code+"元");
        binding.subtitleText.setText("表示客户确认消费每满"+eventInfoModel.price_to_code+"元，可获得1张抽奖券");
        binding.tipText.setText("¥"+eventInfoModel.price_coupon);
        binding.unitText.setText("x"+eventInfoModel.prize_nums);
        binding.labelText.setText("请确保代金券有效期在"+eventInfoModel.coupon_valid_time+"内仍能使用");
        EventInfoModel.ConfigBean bean = eventInfoModel.config;
        // Slots are copied into the existing config rather than replacing it, so the listeners
        // keep writing into the same bean that buildMonthParams() sends. With no config in the
        // event info, onConfigLoaded() is not called and the state set at the start of this method
        // stands.
        if(bean!=null) {
            config.value_1 = bean.value_1;
            config.limit_1 = bean.limit_1;
            config.weight_1 = bean.weight_1;

            config.value_2 = bean.value_2;
            config.limit_2 = bean.limit_2;
            config.weight_2 = bean.weight_2;

            config.value_3 = bean.value_3;
            config.limit_3 = bean.limit_3;
            config.weight_3 = bean.weight_3;

            config.value_4 = bean.value_4;
            config.limit_4 = bean.limit_4;
            config.weight_4 = bean.weight_4;
            try {
                // An empty ratio becomes "0", so the parse gives 0 and the reward switch is left
                // as it is.
                if (TextUtils.equals(bean.value_1, ""))
                    bean.value_1 = "0";
                int ratio = Integer.parseInt(bean.value_1);
                // The switch is checked before the progress is set, so if its checked listener
                // resets the ratio, the setProgress() that follows restores the loaded value. That
                // setProgress() may itself rewrite slots 1 and 2 through the seek bar listener,
                // with limit 2 and weight 0.
                if (ratio > 0)
                    binding.rewardSwitch.setChecked(true);
                binding.seekBar.setProgress(ratio);
                // An empty range becomes "0,100"; a value with fewer than two parts leaves the
                // range bar untouched. For "10,80" the bar is set to 10–80.
                if (TextUtils.equals(bean.value_3, ""))
                    bean.value_3 = "0,100";
                String[] rangeList = bean.value_3.split(",");
                if (rangeList != null && rangeList.length > 1) {
                    int start = Integer.parseInt(rangeList[0]);
                    int end = Integer.parseInt(rangeList[1]);
                    binding.rangeSeekBar.setValue(start, end);
                }
                onConfigLoaded();

            } catch (Exception e) {
e.printStackTrace();
                // A non-numeric ratio or bound lands here; onConfigLoaded() still runs so the
                // creator rule is reapplied.
                onConfigLoaded();
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COUPON://选择优惠券
                    LotteryCouponModel.ListBean coupon = (LotteryCouponModel.ListBean) data.getSerializableExtra("data");
                    if(coupon!=null){
                        // The picked coupon starts with count 1.
                        coupon.count=1;
                        int idx = data.getIntExtra("index",-1);
                        // A valid index updates that row's coupon in place and resets its counts
                        // to 1; -1 or an index outside the list adds the coupon at the front. With
                        // three rows, index 2 updates the last row and index 5 inserts a new first
                        // row.
                        if(idx!=-1&&selectedCoupons!=null&&!selectedCoupons.isEmpty()&&idx<selectedCoupons.size()) {
                            LotteryCouponModel.ListBean item = selectedCoupons.get(idx);
                            item.id =coupon.id;
                            item.coupon=coupon.coupon;
                            item.inventory=coupon.inventory;
                            item.selectCount=1;
                            item.count=1;
                            item.is_expiration=coupon.is_expiration;
                        }else{
                            coupon.selectCount=1;
                            selectedCoupons.add(0,coupon);
                        }

                        Log.e("---SelectCoupons-","-onActivityResult---"+selectedCoupons.size());
                        Log.e("---SelectCoupons-","-prizeAdapter---"+prizeAdapter.allocateArrays(pageNumber).coupon_lists.size());
                        // The list is re-attached to the page last touched in the prize listener.
                        prizeAdapter.allocateArrays(pageNumber).coupon_lists =selectedCoupons;
                        refreshPrizeAdapter();

                    }
                    break;
                case REQUEST_CODE_AREA://选择区域
                    String country = data.getStringExtra("data2");
                    // Nationwide stores "0" in the area slot.
                    if (TextUtils.equals(country, "全国")) {
                        binding.emptyText.setText(country);
                        config.value_4 = "0";
                        config.limit_4 = 0;
                    } else {
                        ArrayList<Brand> listData = data.getParcelableArrayListExtra("data");
                        if(listData!=null &&!listData.isEmpty() &&listData.size()>0) {
                        Log.e("--CODE_ZONE--","---"+listData.size());
                        // Brand ids and names are joined with commas and no trailing separator:
                        // ids 11 and 12 named A and B give value_4 "11,12" and the label "A,B". An
                        // empty list leaves the previous area in place.
                        int idxCount = listData.size();
                        StringBuilder areaNames = new StringBuilder();
                        StringBuilder areaSigns = new StringBuilder();
                        for (int i = 0; i < idxCount; i++) {
                            if(i==idxCount-1){
                                areaSigns.append(listData.get(i).id);
                                areaNames.append(listData.get(i).brandName);
                            }else {
                                areaSigns.append(listData.get(i).id).append(",");
                                areaNames.append(listData.get(i).brandName).append(",");
                            }
                        }

                            binding.emptyText.setText(areaNames.toString());

                            config.value_4 = areaSigns.toString();
                            config.limit_4 = 0;
                        }else{
                            Log.e("--CODE_ZONE--","-null--");
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fields follow the controls' current state: follow switches map to 1 or 0, and all config
     * slots go as one Gson JSON string under "config".
     */
    public Map buildMonthParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("id", lotteryId2);
        params.put("is_follow_me", binding.enableSwitch.isChecked() ? 1 : 0);
        params.put("is_follow_org", binding.notifySwitch.isChecked() ? 1 : 0);
        params.put("is_follow_org_super", binding.autoSwitch.isChecked() ? 1 : 0);


        params.put("open_time", binding.inputEdit.getText().toString());
        String numbers = binding.errorText.getText().toString();
        params.put("open_nums", TextUtils.equals(numbers,"不限")?"0":numbers);
        params.put("prize_nums", binding.amountEdit.getText().toString());

        if (config != null) {
            String configToJson = new Gson().toJson(config);
            params.put("config", configToJson);
        }
        params.put("content", "");
        return params;
    }


    /**
     * Each row with a non-null coupon becomes one PrizePolo, with prize_id from coupon.id,
     * prize_ht_id from the row id and prize_nums from selectCount. Rows without a coupon are left
     * out. The list is sent as a JSON array under "prize".
     */
    public Map buildCouponParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("id", lotteryId2);

        params.put("thread_id", threadId);
        List<PrizePolo> polos = new ArrayList<>();
        for (LotteryCouponModel.ListBean item : selectedCoupons) {
            if(item.coupon!=null) {
                    PrizePolo polo = new PrizePolo();
                    polo.prize_id ="" + item.coupon.id;
                    polo.prize_ht_id =""+item.id;
                    polo.prize_nums =""+item.selectCount;
                    polos.add(polo);
            }
        }

        String couponList = new Gson().toJson(polos);
        params.put("prize", couponList);

        return params;
    }

}
