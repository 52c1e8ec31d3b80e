/*
 * Gathers the first page of lottery-publishing settings: prize coupons, join conditions (group,
 * city, follow list, gender weighting, year range) and open conditions (by time or manual, minimum
 * participants, winner count). It starts from the LotteryCachaModel passed in its arguments, and
 * widget listeners write choices into that model as they change. collectCacheModel then copies the
 * remaining list and text-field state into the model for the caller. Coupon, city and
 * follow-friend pickers are separate screens whose results come back through onActivityResult,
 * keyed by the three request codes; group and open-condition choices come from dialogs.
 * fillFromLotteryInfo needs initViews to have run first, because it uses couponAdapter, cacheModel
 * and the listeners that initViews sets.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotterySelectCouponAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.PushNormalLotteryOneBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.message.SelectCarcontanctActivity;
import com.melvitra.kcwc.me.message.CarFriendSelection;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PushNomalLotteryOneFragment extends DbBaseFragment<PushNormalLotteryOneBinding> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes that tell the picker results apart in onActivityResult, so the three values
     * must stay distinct.
     */
    public static final int REQUEST_CODE_COUPON = 2202;//选择优惠券
    public static final int REQUEST_CODE_CITY = 2203;
    public static final int REQUEST_CODE_FOLLOW_FRIENDS = 2204;

    DataBindingComponent bindingComponent = new ImageBindingComponent(this);

    /**
     * Handed over as cacheModel.mSelectBooks in collectCacheModel.
     */
    ArrayList<LotteryRoadBookModel.ListBean> selectedRoadBooks = new ArrayList<>(); // 已选择的路书
    /**
     * The coupon list that is shown. The adapter is refilled from it, and onActivityResult edits
     * entries in place or appends to it.
     */
    ArrayList<LotteryCouponModel.ListBean> selectedCoupons = new ArrayList<>(); // 选择的优惠券
    ArrayList<CarFirendSelectModel.CarFirendSelectItem> followFriends = new ArrayList<>(); // 需要放入关注列表的对象
    /**
     * Set only from the city picker result; collectCacheModel copies it into cacheModel.mCityID.
     */
    String cityId; //选择城市ID

    LotterySelectCouponAdapter couponAdapter;

    /**
     * 用于缓存从上一页传的数据
     */
    LotteryCachaModel cacheModel;
    /**
     * Join group id: 0 by default, otherwise the id chosen in JoinGroupDialog or read from
     * config.value_10 in fillFromLotteryInfo.
     */
    int selectedGroup;

    /**
     * The model is stored under "data", which is the key initViews reads it back from.
     */
    public static PushNomalLotteryOneFragment newInstance(LotteryCachaModel model) {
        PushNomalLotteryOneFragment fragment = new PushNomalLotteryOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用于收集数据
     */
    public LotteryCachaModel collectCacheModel() {
        // The lists are assigned by reference, so later edits to them show through the returned
        // model. The text fields are read as raw strings and may be empty. This needs the binding,
        // so call it only after the view exists.
        cacheModel.mSelectBooks = selectedRoadBooks;
        cacheModel.mSelectCoupons = selectedCoupons;
        cacheModel.mCityID = cityId;
        cacheModel.mCityName = binding.joinAreaText.getText().toString();
        cacheModel.mSelectedGroup = selectedGroup;
        cacheModel.mFollowFriends = followFriends;
        cacheModel.openNumLimit = binding.openMinNumEdit.getText().toString();
        cacheModel.priceNum = binding.openWinNumEdit.getText().toString();
        return cacheModel;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_nomal_lottery_one, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // If no model came under "data", a fresh one is used, so the rest of the fragment can rely
        // on cacheModel being non-null.
        cacheModel = (LotteryCachaModel) getArguments().getSerializable("data");
        if(cacheModel == null ){
            cacheModel = new LotteryCachaModel();
        }else {
            Log.e("-mCacheModel--","is null");
        }
        binding.labelText.setText("路书抽奖");
        binding.titleText.setOnClickListener(this);
        binding.firstRow.setOnClickListener(this);
        binding.thirdRow.setOnClickListener(this);
        binding.secondRow.setOnClickListener(this);
        binding.joinFollowSwitch.setOnCheckedChangeListener(this);
        binding.sexSwitch.setOnCheckedChangeListener(this); //是否开启性别权重
        binding.fourthRow.setOnClickListener(this);
        binding.fifthRow.setOnClickListener(this);
        binding.labelText.setOnClickListener(this); //选项切换
        // These defaults overwrite whatever the passed model held: lottery type 1, open type 1 (by
        // time, matching the visible options layout), and an age-year span of 1–100 that matches
        // the range bar set below.
        cacheModel.lottery_type = 1;
        cacheModel.openConditionType = 1;
        cacheModel.Year_Start = 1;
        cacheModel.Year_End = 100;
        selectedGroup = 0;

        //显示设置默认值
        //性别权重
        this.binding.sexSeekBar.setEnabled(false);
        this.binding.sexSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the man share and the woman share is its remainder to 100. For
                // example, progress 30 sets Six_Man 30 and Six_Woman 70, and the labels read 30%
                // and 70%.
                cacheModel.Six_Man = progress;
                int woman = 100 - progress;
                cacheModel.Six_Woman = woman;
                binding.sexManText.setText(progress + "%");
                binding.sexWomanText.setText(woman + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //年允许范围
        this.binding.yearSeekBar.setRange(1f, 100f);
        this.binding.yearSeekBar.setSeekBarMode(2);
        // The handles start at the full 1–100 span, so the display agrees with the
        // Year_Start/Year_End defaults above.
        this.binding.yearSeekBar.setValue(1f, 100f);
        binding.yearSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // The float handle values are truncated, not rounded; 23.8 becomes 23.
                int min = (int) leftValue;
                int max = (int) rightValue;
                cacheModel.Year_Start = min;
                cacheModel.Year_End = max;
                binding.yearRangeText.setText(cacheModel.Year_Start + "—" + cacheModel.Year_End);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //中奖人数
        binding.openWinNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Empty or non-numeric text throws and is ignored, so the field can be cleared
                    // freely. For zero or a negative number, a toast is shown and the field is
                    // cleared. Clearing fires this watcher again with empty text, which then fails
                    // the parse silently.
                    int num = Integer.parseInt(s.toString());
                    if (num <= 0) {
                        Toast.makeText(context, "中奖人数需大于0", Toast.LENGTH_SHORT).show();
                        binding.openWinNumEdit.setText("");
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //初始化选择优惠券列表
        initCouponAdapter();
        // Selections left in the shared helper are cleared up front, so the follow-friend result
        // in onActivityResult holds only picks made from this screen.
        carContactHelper = CarFriendSelection.getInstance();
        carContactHelper.clearItems(getContext());

        // Lets the scroll view take focus on touch, which pulls focus (and the cursor) off the
        // edit texts. Returning false from the touch listener still lets the scroll handle the
        // event.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_join_group://选择加入圈子/群
                showJoinGroupDialog();
                break;
            case R.id.action_join_area://选择地区
                SelectCityActivity.start(this, binding.joinAreaText.getText().toString(), true, REQUEST_CODE_CITY);
                break;
            case R.id.action_join_follow_time://选择关注列表
                SelectCarcontanctActivity.startFromFragment(this, 5, REQUEST_CODE_FOLLOW_FRIENDS);
                break;
            case R.id.action_add_coupon://添加优惠券
                // The current selectedCoupons are passed so the picker can show what is already
                // chosen. The result comes back without an index and is appended in
                // onActivityResult.
                LotterySelectActivity.startWithCoupons(this, selectedCoupons, LotterySelectActivity.TYPE.COUPON, REQUEST_CODE_COUPON);


                break;
            case R.id.action_open_setting://开奖设置
                showOpenConditionDialog();
                break;
            case R.id.action_lottery_model: // 选择抽奖模式
                // Toggles the mode by the label's current text. initViews sets it to "路书抽奖", so
                // the first tap takes the else branch: type 2, then PushLotteryActivity. If the
                // label reads "普通抽奖", the type becomes 1 and PushNomalLotteryActivity opens.
                // Either way, the host activity is then finished.
                String lottery_model = binding.labelText.getText().toString().trim();
                if (TextUtils.equals(lottery_model, "普通抽奖")) {
                    cacheModel.lottery_type = 1;
                    binding.labelText.setText("路书抽奖");
                    PushNomalLotteryActivity.launch(context);

                } else {
                    cacheModel.lottery_type = 2;
                    binding.labelText.setText("普通抽奖");
                    PushLotteryActivity.start(context);
                }
                getActivity().finish();
                break;
            case R.id.action_open_time: //开奖时间
                // Current time at minute precision, used as the selector's lower bound and its
                // initial selection.
                String startTime = formatCurrentTime();
                timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        long showLongTime = DateUtil.toMillis(time);
                        long systemTime = System.currentTimeMillis();
                        Log.e("--showLongTime-", showLongTime + "");
                        Log.e("--systemTime-", systemTime + "");
                        // Only a moment after now is accepted. Picking the current minute turns
                        // into its first second, which is already past, so it is rejected; at
                        // 10:30:20, choosing 10:30 gives 10:30:00 and shows the toast. An accepted
                        // value is stored with ":00" seconds appended, so "… 12:30" becomes "…
                        // 12:30:00".
                        if (showLongTime > systemTime) {
                            cacheModel.openTime = time + ":00";
                            binding.openTimeText.setText(time);
                        } else {
                            Toast.makeText(context, "开奖时间不开小于当前时间", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, startTime, "2199-12-31 23:59");
                timeSelector.setSelectedTime(startTime);
                timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelector.show();
                break;
            default:
                break;
        }
    }

    /**
     * 从编辑数据中填充信息
     */
    public void fillFromLotteryInfo(LotteryInfoModel data) {
        // Null data changes nothing. Checking sexSwitch first runs onCheckedChanged, which sets
        // 50/50 when both shares are zero; the config.value_1 branch below then overrides that.
        if (data != null) {
            //限制
            binding.sexSwitch.setChecked(true);
            // Each prize becomes a coupon entry with its id, count and coupon cover/title. The
            // entries are appended to selectedCoupons and shown through the adapter.
            if (data.prize_lists != null && !data.prize_lists.isEmpty() && data.prize_lists.size() > 0) {
                for (LotteryInfoModel.PrizeListsBean item : data.prize_lists) {
                    LotteryCouponModel.ListBean item2 = new LotteryCouponModel.ListBean();
                    item2.id = item.prize_ht_id;
                    item2.selectCount = item.prize_nums;
                    LotteryCouponModel.ListBean.CouponBean coupBean = new LotteryCouponModel.ListBean.CouponBean();
                    coupBean.id = item.prize_id;
                    coupBean.cover = item.coupon_cover;
                    coupBean.title = item.coupon_title;
                    item2.coupon = coupBean;
                    selectedCoupons.add(item2);
                }
                couponAdapter.replaceItems(selectedCoupons);
            }
            //加入条件
            binding.joinFollowSwitch.setChecked(data.is_follow_me == 1 ? true : false);

            if (!TextUtils.isEmpty(data.follow_uids)) {
                cacheModel.mFollowUids = data.follow_uids;
            }
            //开奖设置
            binding.openSettingText.setText(data.open_type == 1 ? "按时间自动开奖" : "手动开奖");
            // Any open_type other than 1 is treated as manual (2), the same mapping the condition
            // dialog uses.
            cacheModel.openConditionType = data.open_type == 1 ? 1 : 2;
            if (!TextUtils.isEmpty(data.open_time)) {
                cacheModel.openTime = data.open_time;
                binding.openTimeText.setText(data.open_time);
            }
            binding.openMinNumEdit.setText("" + data.open_nums);
            // Setting this text fires the winner-count watcher, so a prize_nums of 0 shows the
            // toast and leaves the field empty.
            binding.openWinNumEdit.setText("" + data.prize_nums);
            if (data.open_type == 1) {
                binding.optionsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.optionsLayout.setVisibility(View.GONE);
            }
            if (data.config != null) {
                if (!TextUtils.isEmpty(data.config.value_4)) {
                    cacheModel.mCityID = data.config.value_4;
                }
                Log.e("----value_10------", String.valueOf(data.config.value_10));
                if (!TextUtils.isEmpty(data.config.value_10)) {
                    selectedGroup = Integer.parseInt(data.config.value_10);
                    if (selectedGroup == 1) {
                        binding.joinGroupText.setText("我的粉丝");
                    } else if (selectedGroup == 2) {
                        binding.joinGroupText.setText("我的关注好友");
                    } else {
                        binding.joinGroupText.setText("全部");
                    }
                }
                if (!TextUtils.isEmpty(data.config.value_1)) {
                    // value_1 is the man percentage, and the woman share is its remainder; "60"
                    // gives 60% and 40%. An empty value falls back to 50/50.
                    cacheModel.Six_Man = Integer.parseInt(data.config.value_1);
                    cacheModel.Six_Woman = 100 - cacheModel.Six_Man;
                    binding.sexManText.setText(cacheModel.Six_Man + "%");
                    binding.sexWomanText.setText((100 - cacheModel.Six_Man) + "%");
                    binding.sexSeekBar.setProgress(cacheModel.Six_Man);
                } else {
                    cacheModel.Six_Man = 50;
                    cacheModel.Six_Woman = 50;
                    binding.sexSeekBar.setProgress(50);
                }
                try {
                    if (!TextUtils.isEmpty(data.config.value_3)) {
                        // value_3 holds "start,end"; "18,60" sets the span 18–60. With fewer than
                        // two parts, the 1–100 defaults stay. Parse errors are caught and only
                        // printed.
                        String[] array = data.config.value_3.split(",");
                        if (array != null && array.length > 1) {
                            cacheModel.Year_Start = Integer.parseInt(array[0]);
                            cacheModel.Year_End = Integer.parseInt(array[1]);
                            binding.yearRangeText.setText(cacheModel.Year_Start + "—" + cacheModel.Year_End);
                            binding.yearSeekBar.setValue(cacheModel.Year_Start, cacheModel.Year_End);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on restores the stored shares, or 50/50 when both are zero, and
        // enables the bar. Turning it off zeroes both shares and disables the bar, so zero/zero
        // means weighting is off.
        switch (buttonView.getId()) {
            case R.id.sex_switch: //是否开启性别比
                if (isChecked) {
                    if (cacheModel.Six_Man == 0 && cacheModel.Six_Woman == 0) {
                        cacheModel.Six_Man = 50;
                        cacheModel.Six_Woman = 50;
                    }
                    this.binding.sexWomanText.setText(cacheModel.Six_Woman + "%");
                    this.binding.sexManText.setText(cacheModel.Six_Man + "%");
                    this.binding.sexSeekBar.setProgress(cacheModel.Six_Man);
                    this.binding.sexSeekBar.setEnabled(true);

                } else {
                    // setProgress(0) fires the bar listener, which sets Six_Man 0 and Six_Woman
                    // 100. The next lines then reset the woman share to 0.
                    this.binding.sexSeekBar.setProgress(0);
                    cacheModel.Six_Man = 0;
                    cacheModel.Six_Woman = 0;
                    this.binding.sexWomanText.setText(cacheModel.Six_Woman + "%");
                    this.binding.sexManText.setText(cacheModel.Six_Man + "%");
                    this.binding.sexSeekBar.setEnabled(false);

                }
                break;
            case R.id.switch_join_follow:
                // Stored as 1 for on and 0 for off.
                cacheModel.join_follow_me = isChecked ? 1 : 0;
                break;
        }
    }

    /**
     * 展示选择加入群
     */
    JoinGroupDialog joinGroupDialog;
    CarFriendSelection carContactHelper;

    /**
     * One dialog instance is reused across taps, and its listener is set again on each call. The
     * isAdded check keeps the same fragment from being shown through show() a second time.
     */
    private void showJoinGroupDialog() {
        if (joinGroupDialog == null) {
            joinGroupDialog = JoinGroupDialog.newInstance();
        }
        joinGroupDialog.setListener(new JoinGroupDialog.OnGroupChosenListener() {
            @Override
            public void onGroupChosen(int id, String name) {
                selectedGroup = id;
                binding.joinGroupText.setText(name);
            }
        });
        // 显示加入群dialog
        if (joinGroupDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().show(joinGroupDialog);
        } else {
            joinGroupDialog.show(getChildFragmentManager(), "userGroup");
        }

    }

    OpenConditionDialog openConditionDialog;

    private void showOpenConditionDialog() {
        if (openConditionDialog == null) {
            openConditionDialog = OpenConditionDialog.newInstance();
        }
        openConditionDialog.setConditionListener(new OpenConditionDialog.ConditionSelectListener() {
            @Override
            public void onConditionChosen(String name, boolean isTime) {
                binding.openSettingText.setText(name);
                cacheModel.openConditionType = isTime ? 1 : 2;
                if (isTime) {
                    binding.optionsLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.optionsLayout.setVisibility(View.GONE);
                }
            }
        });
        // 显示开奖条件dialog
        if (openConditionDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().show(openConditionDialog);
        } else {
            openConditionDialog.show(getChildFragmentManager(), "openCondition");
        }
    }

    /**
     * 初始化优惠券列表
     */
    private void initCouponAdapter() {
        // The adapter starts empty and is filled through replaceItems. Tapping an entry opens the
        // picker at that position, and the result updates that entry in place in onActivityResult.
        couponAdapter = new LotterySelectCouponAdapter(null, new LotterySelectCouponAdapter.CouponClickListener() {
            @Override
            public void onItemClick(LotteryCouponModel.ListBean item, int position) {
                //修改优惠券
                LotterySelectActivity.startWithCouponsAt(PushNomalLotteryOneFragment.this, selectedCoupons, LotterySelectActivity.TYPE.COUPON, position, REQUEST_CODE_COUPON);
            }
        }, true);
        couponAdapter.setActionListener(new LotterySelectCouponAdapter.CouponActionListener() {
            @Override
            public void onPrimaryAction(LotteryCouponModel.ListBean item, int position) {
                // Plus raises the count up to the entry's inventory; with inventory 3 and count 3,
                // only the toast is shown.
                if (couponAdapter.getItems2().get(position).selectCount < couponAdapter.getItems2().get(position).inventory) {
                    couponAdapter.getItems2().get(position).selectCount++;
                    couponAdapter.notifyItemChanged(position);
                } else {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onSecondaryAction(LotteryCouponModel.ListBean item, int position) {
                // Minus stops at 1, so the count never goes below one.
                if (couponAdapter.getItems2().get(position).selectCount > 1) {
                    couponAdapter.getItems2().get(position).selectCount--;
                    couponAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onTertiaryAction(LotteryCouponModel.ListBean item, int position) {
                // Removes the entry at this position from the adapter's list and from
                // selectedCoupons, then redraws the whole list.
                couponAdapter.getItems2().remove(position);
                selectedCoupons.remove(position);
                couponAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerView.setAdapter(couponAdapter);
        // Dividers are 1dp thick with a 15dp margin; the line above the first item is drawn and
        // the line after the last is not.
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#dddddd").dividerMargin(DensityUtil2.dp2px(context, 15.0F)).thickness(DensityUtil2.dp2px(context, 1.0F)).lastLineVisible(false).firstLineVisible(true).create());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves all state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COUPON://优惠券
                    LotteryCouponModel.ListBean item = (LotteryCouponModel.ListBean) data.getSerializableExtra("data");
                    // An index within bounds means an edit started from an item tap, and its
                    // fields are copied onto the existing entry. Otherwise (for example, index -1
                    // from the add button) the item is appended with its count reset to 1.
                    int index = data.getIntExtra("index", -1);
                    if (index != -1 && selectedCoupons != null && !selectedCoupons.isEmpty() && index < selectedCoupons.size()) {
                        LotteryCouponModel.ListBean bean = selectedCoupons.get(index);
                        bean.id = item.id;
                        bean.coupon = item.coupon;
                        bean.inventory = item.inventory;
                        bean.selectCount = item.selectCount;
                        bean.is_expiration = item.is_expiration;

                        couponAdapter.replaceItems(selectedCoupons);
                    } else {
                        item.selectCount = 1;
                        selectedCoupons.add(item);
                        couponAdapter.replaceItems(selectedCoupons);
                    }
                    break;
                case REQUEST_CODE_CITY:
                    // The picker returns the city name under "data" and its id under "data3".
                    String cityName = data.getStringExtra("data");
                    cityId = data.getStringExtra("data3");//城市id
                    Logger.d("----mCityID----" + cityId);
                    binding.joinAreaText.setText(cityName);
                    break;
                case REQUEST_CODE_FOLLOW_FRIENDS://需要添加关注的用户
                    // followFriends is replaced wholesale by the helper's current items. Their
                    // names are joined with " ; ", so three picks show as "A ; B ; C". An empty
                    // result leaves the label text unchanged. The helper is cleared afterwards, so
                    // the next pick starts empty.
                    followFriends.clear();
                    ArrayList<CarFirendSelectModel.CarFirendSelectItem> items = carContactHelper.getItemsFor(getContext());
                    StringBuffer sb = new StringBuffer();
                    if (items != null && !items.isEmpty()) {
                        followFriends.addAll(items);
                        int size = followFriends.size();
                        Logger.d("----mSelectFriens----" + followFriends.size());
                        for (int i = 0; i < size; i++) {
                            if (i == size - 1) {
                                sb.append(followFriends.get(i).name);
                            } else {
                                sb.append(followFriends.get(i).name).append(" ; ");
                            }
                        }
                        binding.joinFollowTimeText.setText(sb.toString());
                    }
                    carContactHelper.clearItems(context);
                    break;

            }
        }
    }

    TimeSelector timeSelector;

    /**
     * Minute-precision text in the default locale and time zone, the same "yyyy-MM-dd HH:mm" shape
     * as the TimeSelector bounds.
     */
    public String formatCurrentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        return date;

    }

}
