/*
 * Builds the first step of a lottery-publishing form. It collects road books and coupon prizes,
 * the extra actions to join, the open condition and time, and audience limits: region, followed
 * friends, group, sex ratio, age range, and sign-up and spending priority. All of these are held
 * in a LotteryCachaModel passed in through the arguments. Switches and sliders write into that
 * model at once, while picker screens report back through onActivityResult and dialogs through
 * callbacks, each updating the model and the visible labels. collectModel copies the lists and
 * text inputs into the model for the caller, and fillLotteryInfo pre-fills the form from a saved
 * LotteryInfoModel; both depend on the adapters and model that initViews sets up.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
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

import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryAddActionAdapter;
import com.melvitra.kcwc.adapter.LotterySelectCouponAdapter;
import com.melvitra.kcwc.adapter.LotterySelectRoadBookAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.PushLotteryOneBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.me.message.CarFriendSelection;
import com.melvitra.kcwc.me.message.SelectCarcontanctActivity;
import com.melvitra.kcwc.mvp.model.AuthPushLotteryModel;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.LotteryAddActionPolo;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.mvp.presenter.IsauthPresenter;
import com.melvitra.kcwc.mvp.view.IsauthView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles its own clicks, switch changes and permission replies; the binding created in
 * onCreateContentView is used by every method below.
 */
public class PushLotteryOneFragment extends DbBaseFragment<PushLotteryOneBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, IsauthView {
    /**
     * Request codes given to the picker screens and matched in onActivityResult to tell which
     * result came back, so the four values must stay distinct.
     */
    public final static int REQUEST_ROAD_BOOK = 2201;

    public final static int REQUEST_COUPON = 2202;

    public final static int REQUEST_AREA = 2203;

    public final static int REQUEST_FOLLOW_FRIENDS = 2204;

    DataBindingComponent actionHandler = new ImageBindingComponent(this);

    LotteryAddActionAdapter actionAdapter;

    LotterySelectRoadBookAdapter roadBookAdapter;

    /**
     * Road books chosen so far; the same list is handed to the picker, shown by roadBookAdapter
     * and stored into the cache model by collectModel.
     */
    ArrayList<LotteryRoadBookModel.ListBean> selectedRoadBooks = new ArrayList<>();

    LotterySelectCouponAdapter couponAdapter;

    /**
     * Coupon prizes chosen so far, each carrying its own selectCount; shared the same way with
     * couponAdapter, the picker and collectModel.
     */
    ArrayList<LotteryCouponModel.ListBean> selectedCoupons = new ArrayList<>();

    TimeSelector timeSelector;

    JoinGroupDialog joinGroupDialog;

    OpenConditionDialog openConditionDialog;

    CostomUseDialog customUseDialog;

    /**
     * Audience group from JoinGroupDialog or config.value_10, 0 at start; fillLotteryInfo labels 1
     * and 2 separately and any other value with a third label.
     */
    int groupType;

    /**
     * Shared selection store that the friend result is read from; it is cleared before first use
     * and after each read.
     */
    CarFriendSelection contactSelectHelper;

    ArrayList<CarFirendSelectModel.CarFirendSelectItem> selectedFriends = new ArrayList<>();

    /**
     * Ids matching selectedFriends in the same order, rebuilt with it and passed to the friend
     * picker so it can mark the current choice.
     */
    ArrayList<Integer> selectedFriendIds = new ArrayList<>();

    /**
     * Region id from the area picker or config.value_4; the region name is kept only in labelOne
     * until collectModel reads it.
     */
    String cityId;

    ArrayList<LotteryAddActionPolo> selectedActions = new ArrayList<>();

    /**
     * Suggested title taken from the first road book; it is not reset when the list empties, so
     * collectModel can return a title from an earlier call.
     */
    String firstRoadBookTitle = "";

    IsauthPresenter isauthPresenter;

    /**
     * Stores the model under the "data" key that initViews reads back; a null model is allowed and
     * is replaced there with a new one.
     */
    public static PushLotteryOneFragment newInstance(LotteryCachaModel data) {
        PushLotteryOneFragment fragment = new PushLotteryOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_lottery_one, container, false);
        return binding.getRoot();
    }

    /**
     * Copies the live selections and the three text inputs into mCacheModel and returns it; the
     * lists are assigned as references, so later edits here also show in the returned model. A
     * first road book titled "Lake Loop" gives that title followed by the fixed suffix.
     */
    public LotteryCachaModel collectModel() {
        mCacheModel.mSelectBooks = selectedRoadBooks;
        mCacheModel.mSelectCoupons = selectedCoupons;
        mCacheModel.mCityID = cityId;
        mCacheModel.mCityName = binding.labelOne.getText().toString();
        mCacheModel.mSelectedGroup = groupType;
        mCacheModel.mFollowFriends = selectedFriends;
        // Inputs are stored as raw strings, possibly empty; nothing is parsed or checked here.
        mCacheModel.openNumLimit = binding.inputOne.getText().toString();
        mCacheModel.priceNum = binding.inputTwo.getText().toString();
        mCacheModel.consumeNum = binding.inputThree.getText().toString();

        if (!selectedRoadBooks.isEmpty() && selectedRoadBooks.size() > 0) {
            firstRoadBookTitle = selectedRoadBooks.get(0).title + "抽奖活动";
        }
        mCacheModel.mFirstRoadBookName = firstRoadBookTitle;
        return mCacheModel;
    }

    /**
     * Model shared with the host screen; every listener in this fragment writes into it, so it has
     * to be assigned in initViews before any callback can run.
     */
    LotteryCachaModel mCacheModel;

    @Override
    protected void initViews() {

        // The arguments are read first because the defaults set below overwrite fields of the
        // passed-in model.
        mCacheModel = (LotteryCachaModel) getArguments().getSerializable("data");
        if (mCacheModel == null) {
            mCacheModel = new LotteryCachaModel();
        } else {
            Log.e("-mCacheModel--", "is null");
        }
        // moreText doubles as the mode toggle, and onClick compares its text with this exact
        // string to decide which mode to switch to.
        binding.moreText.setText("普通抽奖");
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.sectionOne.setOnClickListener(this);
        binding.sectionThree.setOnClickListener(this);
        binding.sectionTwo.setOnClickListener(this);
        binding.switchTwo.setOnCheckedChangeListener(this);
        binding.enableSwitch.setOnCheckedChangeListener(this);
        binding.switchThree.setOnCheckedChangeListener(this);
        binding.switchFour.setOnCheckedChangeListener(this);
        binding.sectionFour.setOnClickListener(this);
        binding.sectionFive.setOnClickListener(this);
        binding.moreText.setOnClickListener(this);
        binding.prizeCountText.setOnClickListener(this);
        // Defaults: lottery_type 2 matches the label above, openConditionType 1 means opening by
        // time, and the age bounds match the range bar set up below.
        mCacheModel.lottery_type = 2;
        mCacheModel.openConditionType = 1;
        // 给默认值
        mCacheModel.Year_Start = 1;
        mCacheModel.Year_End = 100;
        groupType = 0;
        // The ratio bar stays disabled until the sex switch is turned on in onCheckedChanged.
        binding.progressBar.setEnabled(false);

        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The two shares always sum to 100: progress 30 gives 30% and 70%. SeekBar also
                // calls this for setProgress calls made in code, which onCheckedChanged and
                // fillLotteryInfo rely on.
                mCacheModel.Six_Man = progress;
                mCacheModel.Six_Woman = 100 - progress;

                binding.labelSix.setText(progress + "%");
                binding.labelSeven.setText(mCacheModel.Six_Woman + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 年龄拖拽
        binding.rangeBar.setRange(1, 100);
        // Mode 2 gives the bar two thumbs, one for each end of the age range.
        binding.rangeBar.setSeekBarMode(2);
        binding.rangeBar.setValue(1, 100);
        binding.rangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Thumb values arrive as floats and are truncated, so 18.7 becomes 18 in both the
                // model and labelEight.
                mCacheModel.Year_Start = (int) min;
                mCacheModel.Year_End = (int) max;
                binding.labelEight.setText((int) min + "—" + (int) max);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }
        });

        binding.inputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty or non-numeric text makes parseInt throw, and the catch leaves the
                    // field untouched. A value of 0 or less shows a toast and clears the field,
                    // which runs this watcher again with empty text and stops there.
                    int prizeCount = Integer.parseInt(s.toString());
                    if (prizeCount <= 0) {
                        Toast.makeText(context, "中奖人数需大于0", Toast.LENGTH_SHORT).show();
                        binding.inputTwo.setText("");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapters must exist before fillLotteryInfo or any picker result touches them.
        initRoadBookList();
        initCouponList();
        initActionList();
        contactSelectHelper = CarFriendSelection.getInstance();
        // Clears friend picks left in the shared store from an earlier screen, so the first
        // REQUEST_FOLLOW_FRIENDS result holds only this form's choice.
        contactSelectHelper.clearItems(getContext());
        // 权限校验
        isauthPresenter = new IsauthPresenter();
        isauthPresenter.attachView(this);
        // The reply arrives in getAuthSuccess or getAuthFail and decides whether the mode toggle
        // is visible.
        isauthPresenter.getAuth(UserUtil.getToken(context));

        // The scroll container takes focus ahead of its children and can hold it in touch mode, so
        // a touch on it pulls focus off any input field.
        binding.scrollContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollContainer.setFocusable(true);
        binding.scrollContainer.setFocusableInTouchMode(true);
        binding.scrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                v.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so scrolling and clicks on children
                // still work.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_lottery_model: // 切换组件
                // Either branch records the new lottery_type and opens the matching publishing
                // screen, then the host activity is finished so this form is not returned to.
                if (TextUtils.equals(binding.moreText.getText().toString().trim(), "普通抽奖")) {
                    mCacheModel.lottery_type = 1;
                    binding.moreText.setText("路书抽奖");
                    PushNomalLotteryActivity.launch(context);
                } else {
                    mCacheModel.lottery_type = 2;
                    binding.moreText.setText("普通抽奖");
                    // 路书抽奖

                    PushLotteryActivity.start(context);
                }
                getActivity().finish();

                break;
            case R.id.key_use_type: // 消费口令类型
                showUseDialog();
                break;
            case R.id.action_add_road_book: // 添加路书
                // The current list is handed over so the picker can show existing choices; rows
                // opened from the list use the variant with a position, which onActivityResult
                // uses to replace instead of append.
                LotterySelectActivity.startWithRoadBooks(this, selectedRoadBooks, LotterySelectActivity.TYPE.ROAD_BOOK,
                        REQUEST_ROAD_BOOK);
                break;
            case R.id.action_add_coupon: // 添加优惠券
                LotterySelectActivity.startWithCoupons(this, selectedCoupons, LotterySelectActivity.TYPE.COUPON,
                        REQUEST_COUPON);
                break;
            case R.id.action_join_area: // 参与区域设置
                // Passes the current region label as the preselected name; the result carries both
                // the name and the id.
                SelectCityActivity.start(this, binding.labelOne.getText().toString(), true, REQUEST_AREA);
                break;
            case R.id.action_join_follow_time: // 參与关注好友
                // selectedFriendIds lets the picker mark friends already chosen; the choice comes
                // back through the shared CarFriendSelection store, not the result intent.
                SelectCarcontanctActivity
                        .startFromFragment(this, 5, selectedFriendIds,
                                true, REQUEST_FOLLOW_FRIENDS);
                break;
            case R.id.action_open_time:
                // The current time at minute precision is both the earliest selectable time and
                // the first selection; the latest selectable time is fixed.
                String currentTime = getCurrentTime();
                timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelected(String time) {
                        long showLongTime = DateUtil.toMillis(time);
                        long systemTime = System.currentTimeMillis();
                        Log.e("--showLongTime-", "" + showLongTime);
                        Log.e("--systemTime-", "" + systemTime);
                        // The chosen text, converted by DateUtil.toMillis, must be strictly later
                        // than the system clock; otherwise a toast shows and neither openTime nor
                        // labelFive changes.
                        if (showLongTime > systemTime) {
                            // Seconds are appended, so "2030-05-01 20:00" is stored as "2030-05-01
                            // 20:00:00" while the label keeps the minute form.
                            mCacheModel.openTime = time + ":00";
                            binding.labelFive.setText(time);
                        } else {
                            Toast.makeText(context, "开奖时间不开小于当前时间", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, currentTime, "2199-12-31 23:59");
                timeSelector.setSelectedTime(currentTime);
                timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelector.show();
                break;
            case R.id.action_open_setting:
                showOpenConditionDialog();
                break;
            case R.id.action_join_group:
                showGroupDialog();
                break;
        }
    }

    /**
     * Each handled switch maps its state to a 1/0 flag or to the ratio bar state in mCacheModel;
     * ids not listed are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_use_first:
                // The consume-amount section is shown only while consume priority is on.
                binding.sectionSeven.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mCacheModel.consumeFirst = isChecked ? 1 : 0;
                break;
            case R.id.switch_join_follow:
                mCacheModel.join_follow_me = isChecked ? 1 : 0;

                break;
            case R.id.switch_sign_first:
                mCacheModel.signFirst = isChecked ? 1 : 0;
                break;
            case R.id.sex_switch:
                if (isChecked) {
                    //判断 有二个值 为 0 就给默认值
                    if (mCacheModel.Six_Man == 0 && mCacheModel.Six_Woman == 0) {
                        mCacheModel.Six_Man = 50;
                        mCacheModel.Six_Woman = 50;
                    }
                    binding.labelSeven.setText(mCacheModel.Six_Woman + "%");
                    binding.labelSix.setText(mCacheModel.Six_Man + "%");
                    // setProgress can run onProgressChanged, which recomputes Six_Woman as 100
                    // minus Six_Man and keeps the pair consistent.
                    binding.progressBar.setProgress(mCacheModel.Six_Man);

                    binding.progressBar.setEnabled(true);
                } else {
                    // setProgress(0) can run onProgressChanged, which would set Six_Woman to 100;
                    // the two assignments below it must stay after it so both shares end at 0.
                    binding.progressBar.setProgress(0);
                    mCacheModel.Six_Man = 0;
                    mCacheModel.Six_Woman = 0;
                    binding.labelSeven.setText("0%");
                    binding.labelSix.setText("0%");
                    binding.progressBar.setEnabled(false);
                }

                break;
        }

    }

    @Override
    public void getAuthSuccess(AuthPushLotteryModel data) {
        // A null reply or any is_auth other than 1 hides the mode toggle.
        if (data != null && data.is_auth == 1) {
            binding.moreText.setVisibility(View.VISIBLE);
        } else {
            binding.moreText.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAuthFail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ROAD_BOOK: // 选择路书
                LotteryRoadBookModel.ListBean roadBookItem =
                        (LotteryRoadBookModel.ListBean) data.getSerializableExtra("data");

                if (roadBookItem != null) {
                    // The index extra shows whether the picker was opened for an existing row: -1,
                    // also the default when absent, appends, while an index inside the list
                    // overwrites that row's fields in place. With two road books, index 1 replaces
                    // the second and index 5 appends.
                    int position = data.getIntExtra("index", -1);
                    Log.e("---positiion---", "---" + position);
                    if (position != -1 && selectedRoadBooks != null && !selectedRoadBooks.isEmpty()
                            && position < selectedRoadBooks.size()) {
                        LotteryRoadBookModel.ListBean selectItem = selectedRoadBooks.get(position);
                        selectItem.id = roadBookItem.id;
                        selectItem.title = roadBookItem.title;
                        selectItem.nickname = roadBookItem.nickname;
                        selectItem.create_time = roadBookItem.create_time;
                        selectItem.cover = roadBookItem.cover;
                        selectItem.uid = roadBookItem.uid;
                        roadBookAdapter.replaceItems(selectedRoadBooks);
                    } else {
                        selectedRoadBooks.add(roadBookItem);
                        roadBookAdapter.replaceItems(selectedRoadBooks);
                    }

                }

                break;
            case REQUEST_COUPON: // 选择优惠卷
                LotteryCouponModel.ListBean couponModel =
                        (LotteryCouponModel.ListBean) data.getSerializableExtra("data");

                if (couponModel != null) {
                    int position = data.getIntExtra("index", -1);
                    if (position != -1 && selectedCoupons != null && !selectedCoupons.isEmpty()
                            && position < selectedCoupons.size()) {
                        LotteryCouponModel.ListBean selectItem = selectedCoupons.get(position);
                        selectItem.id = couponModel.id;
                        selectItem.coupon = couponModel.coupon;
                        selectItem.inventory = couponModel.inventory;
                        // The replaced row takes the picked selectCount, and its count is set to
                        // 1.
                        selectItem.selectCount = couponModel.selectCount;
                        selectItem.count = 1;
                        selectItem.is_expiration = couponModel.is_expiration;
                        couponAdapter.replaceItems(selectedCoupons);
                    } else {
                        // A newly added coupon starts at quantity 1, the same floor
                        // onSecondaryAction keeps.
                        couponModel.selectCount = 1;
                        selectedCoupons.add(couponModel);
                        couponAdapter.replaceItems(selectedCoupons);
                    }

                }

                break;
            case REQUEST_AREA: // 选择地区
                // The picker returns the display name under "data" and the id under "data3"; only
                // the id is kept in a field.
                String content = data.getStringExtra("data");
                cityId = data.getStringExtra("data3");
                Logger.debug("----mCityID----" + cityId);
                binding.labelOne.setText(content);
                break;
            case REQUEST_FOLLOW_FRIENDS: // 选择好友
                // Both lists are rebuilt from the shared store on every result, so the picker's
                // full choice replaces the previous one instead of adding to it.
                selectedFriendIds.clear();
                selectedFriends.clear();
                ArrayList<CarFirendSelectModel.CarFirendSelectItem> tmpFirends =
                        contactSelectHelper.getItemsFor(getContext());

                // When the store returns no friends, both lists stay empty but labelTwo keeps its
                // old text.
                if (tmpFirends != null && !tmpFirends.isEmpty()) {
                    selectedFriends.addAll(tmpFirends);
                    StringBuilder friendNames = new StringBuilder();

                    int count = selectedFriends.size();
                    Logger.debug("----mSelectFriens----" + selectedFriends.size());
                    // Names are joined with " ; " and no trailing separator, so friends A, B and C
                    // give "A ; B ; C"; each id is collected in the same order.
                    for (int idx = 0; idx < count; idx++) {
                        selectedFriendIds.add(selectedFriends.get(idx).id);
                        if (idx == count - 1) {
                            friendNames.append(selectedFriends.get(idx).name);
                        } else {
                            friendNames.append(selectedFriends.get(idx).name);
                            friendNames.append(" ; ");
                        }
                    }
                    binding.labelTwo.setText(friendNames.toString());
                }
                // Clearing the store after reading keeps these picks out of the next selection.
                contactSelectHelper.clearItems(context);
                break;
        }
    }

    /**
     * Creates the dialog once and reuses it, setting the listener again on each call; a dialog
     * already added to the child FragmentManager is shown through a transaction instead of being
     * added a second time with show().
     */
    private void showGroupDialog() {
        if (joinGroupDialog == null) {
            joinGroupDialog = JoinGroupDialog.newInstance();
        }
        joinGroupDialog.setListener(new JoinGroupDialog.OnGroupChosenListener() {
            @Override
            public void onGroupChosen(int group, String selectedText) {
                // groupType is not written to mCacheModel here; collectModel copies it into
                // mSelectedGroup.
                groupType = group;
                binding.labelThree.setText(selectedText);
            }
        });
        if (joinGroupDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().show(joinGroupDialog).commit();
        } else {
            joinGroupDialog.show(getChildFragmentManager(), "userGroup");
        }

    }

    private void showUseDialog() {
        if (customUseDialog == null) {
            customUseDialog = CostomUseDialog.newInstance();
        }
        customUseDialog.setListener(new CostomUseDialog.OnUseChosenListener() {
            @Override
            public void onUseChosen(String selectedText, boolean customUse) {
                binding.prizeCountText.setText(selectedText);
                // A custom choice maps to consumeType 2 and a preset one to 1.
                mCacheModel.consumeType = customUse ? 2 : 1;
            }
        });
        if (customUseDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().show(customUseDialog).commit();
        } else {
            customUseDialog.show(getChildFragmentManager(), "use");
        }
    }

    private void showOpenConditionDialog() {
        if (openConditionDialog == null) {
            openConditionDialog = OpenConditionDialog.newInstance();
        }
        openConditionDialog.setConditionListener(new OpenConditionDialog.ConditionSelectListener() {
            @Override
            public void onConditionChosen(String selectedText, boolean openByTime) {
                binding.labelFour.setText(selectedText);
                // Opening by time maps to 1 and manual opening to 2, the same coding
                // fillLotteryInfo reads from open_type; the open-time section is shown only for
                // timed opening.
                mCacheModel.openConditionType = openByTime ? 1 : 2;
                if (openByTime) {
                    binding.sectionSix.setVisibility(View.VISIBLE);
                } else {
                    binding.sectionSix.setVisibility(View.GONE);
                }
            }
        });
        if (openConditionDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().show(openConditionDialog).commit();
        } else {
            openConditionDialog.show(getChildFragmentManager(), "openCondition");
        }
    }

    /**
     * Action ids are 1-based array positions, so the first entry gets 1; fillLotteryInfo matches
     * these same ids against act_types. All actions start unselected.
     */
    private void initActionList() {
        String[] actionNames = resources.getStringArray(R.array.lottery_add_action);
        int count = actionNames.length;
        List<LotteryAddActionPolo> actions = new ArrayList<>();
        for (int idx = 0; idx < count; idx++) {
            actions.add(new LotteryAddActionPolo(actionNames[idx], idx + 1, false));
        }
        actionAdapter = new LotteryAddActionAdapter(actionHandler, new LotteryAddActionAdapter.ActionClickListener() {
            @Override
            public void onActionClick(LotteryAddActionPolo action, int position) {
                // A tap flips the flag, redraws only that row and adds or removes the action in
                // mCacheModel so the model matches the flag.
                action.selected = !action.selected;
                actionAdapter.notifyItemChanged(position);
                if (action.selected) {
                    mCacheModel.addAction(action);
                } else {
                    mCacheModel.removeAction(action);
                }
            }
        });
        binding.rulesList.setAdapter(actionAdapter);
        binding.rulesList.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(getActivity())
                .setSpace(DensityUtil2.dip2px(context, 15)).build());

        actionAdapter.replaceItems(actions);
    }

    private void initCouponList() {
        // A row tap reopens the coupon picker at that position, so the result replaces the row
        // instead of appending.
        couponAdapter = new LotterySelectCouponAdapter(null, new LotterySelectCouponAdapter.CouponClickListener() {
            @Override
            public void onItemClick(LotteryCouponModel.ListBean item, int position) {
                LotterySelectActivity.startWithCouponsAt(PushLotteryOneFragment.this, selectedCoupons,
                        LotterySelectActivity.TYPE.COUPON, position, REQUEST_COUPON);
            }
        }, true);
        couponAdapter.setActionListener(new LotterySelectCouponAdapter.CouponActionListener() {
            @Override
            public void onPrimaryAction(LotteryCouponModel.ListBean item, int position) {
                // Quantity rises by one only while it is below inventory: with inventory 3, taps
                // go 1, 2, 3 and the next tap shows the stock toast.
                if (couponAdapter.getItems2().get(position).selectCount < couponAdapter.getItems2()
                        .get(position).inventory) {
                    couponAdapter.getItems2().get(position).selectCount++;
                    couponAdapter.notifyItemChanged(position);
                } else {
                    // 等于库存
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSecondaryAction(LotteryCouponModel.ListBean item, int position) {
                // Quantity never drops below 1; removing a coupon is done by the tertiary action.
                if (couponAdapter.getItems2().get(position).selectCount > 1) {
                    couponAdapter.getItems2().get(position).selectCount--;
                    couponAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onTertiaryAction(LotteryCouponModel.ListBean item, int positiion) {
                // Deletes the entry at the given position from the adapter's items and from
                // selectedCoupons, then redraws the whole list.
                couponAdapter.getItems2().remove(positiion);
                selectedCoupons.remove(positiion);
                couponAdapter.notifyDataSetChanged();
            }
        });
        binding.prizeList.setAdapter(couponAdapter);
        binding.prizeList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#dddddd")
                .margin(DensityUtil2.dip2px(context, 15)).thickness(DensityUtil2.dip2px(context, 1))
                .firstLineVisible(false).lastLineVisible(true).build());
    }

    private void initRoadBookList() {
        // A row tap reopens the road book picker at that position; the action listener below
        // deletes the row from the adapter's items and from selectedRoadBooks.
        roadBookAdapter = new LotterySelectRoadBookAdapter(null, new LotterySelectRoadBookAdapter.RoadBookClickListener() {
            @Override
            public void onItemClick(LotteryRoadBookModel.ListBean item, int position) {
                Log.e("--00-positiion---", "---" + position);
                LotterySelectActivity.startWithRoadBooksAt(PushLotteryOneFragment.this, selectedRoadBooks,
                        LotterySelectActivity.TYPE.ROAD_BOOK, position, REQUEST_ROAD_BOOK);
            }
        }, true);
        roadBookAdapter.setActionListener(new LotterySelectRoadBookAdapter.RoadBookActionListener() {
            @Override
            public void onActionClick(LotteryRoadBookModel.ListBean data, int position) {
                roadBookAdapter.getItems2().remove(position);
                selectedRoadBooks.remove(position);
                roadBookAdapter.notifyDataSetChanged();
            }
        });
        binding.winnersList.setAdapter(roadBookAdapter);
        binding.winnersList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#dddddd")
                .margin(DensityUtil2.dip2px(context, 15)).thickness(DensityUtil2.dip2px(context, 1))
                .firstLineVisible(false).lastLineVisible(true).build());
    }

    /**
     * Formats the system time at minute precision, such as "2030-05-01 09:07", the form the time
     * picker takes for its bounds and first selection.
     */
    @SuppressLint("SimpleDateFormat")
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * Fills the form from a saved lottery. Road books and coupons are appended to what the lists
     * already hold, so a second call would add them again. Setting inputs and switches here also
     * runs their listeners, and the adapters must already exist from initViews.
     */
    public void fillLotteryInfo(LotteryInfoModel model) {
        if (model != null) {
            // 开启抽奖
            binding.enableSwitch.setChecked(true);

            if (model.roadbook_lists != null && !model.roadbook_lists.isEmpty() && model.roadbook_lists.size() > 0) {
                for (LotteryInfoModel.RoadbookListsBean roadbook : model.roadbook_lists) {
                    LotteryRoadBookModel.ListBean listItem = new LotteryRoadBookModel.ListBean();
                    listItem.id = roadbook.id;
                    listItem.uid = roadbook.uid;
                    listItem.title = roadbook.title;
                    listItem.cover = roadbook.cover;
                    listItem.create_time = roadbook.create_time;
                    listItem.nickname = roadbook.nickname;
                    selectedRoadBooks.add(listItem);
                }
                //添加路书填充
                roadBookAdapter.replaceItems(selectedRoadBooks);
            }

            // 添加优惠卷填充
            if (model.prize_lists != null && !model.prize_lists.isEmpty() && model.prize_lists.size() > 0) {
                for (LotteryInfoModel.PrizeListsBean coups : model.prize_lists) {
                    LotteryCouponModel.ListBean listBean = new LotteryCouponModel.ListBean();
                    // The row id comes from prize_ht_id, the nested coupon id from prize_id and
                    // the quantity from prize_nums.
                    listBean.id = coups.prize_ht_id;
                    listBean.selectCount = coups.prize_nums;

                    LotteryCouponModel.ListBean.CouponBean couponModel =
                            new LotteryCouponModel.ListBean.CouponBean();
                    couponModel.id = coups.prize_id;
                    couponModel.cover = coups.coupon_cover;
                    couponModel.title = coups.coupon_title;
                    listBean.coupon = couponModel;
                    selectedCoupons.add(listBean);
                }
                couponAdapter.replaceItems(selectedCoupons);
            }

            if (!TextUtils.isEmpty(model.act_types)) {
                // act_types is a comma-separated list of action ids: "1,3" selects the actions
                // with ids 1 and 3, the first and third array entries. Ids with no matching action
                // are skipped.
                String acts[] = model.act_types.split(",");

                List<LotteryAddActionPolo> actionlists = actionAdapter.getItems2();
                if (acts != null && acts.length > 0 && actionlists != null && !actionlists.isEmpty()
                        && actionlists.size() > 0) {
                    for (String act : acts) {
                        for (LotteryAddActionPolo polo : actionlists) {
                            if (TextUtils.equals(act, "" + polo.id)) {
                                polo.selected = true;
                                mCacheModel.addAction(polo);
                                // Each id selects at most one action, the first whose id matches.
                                break;
                            }
                        }
                    }
                    actionAdapter.notifyDataSetChanged();
                }
            }

            // 参与关注好友
            binding.switchTwo.setChecked(model.is_follow_me == 1);
            if (!TextUtils.isEmpty(model.follow_uids)) {
                mCacheModel.mFollowUids = model.follow_uids;
            }

            if (!TextUtils.isEmpty(model.follow_users)) {
                binding.labelTwo.setText(model.follow_users);
            }
            // 开启条件
            binding.labelFour.setText(model.open_type == 1 ? "按时间自动开奖" : "手动开奖");
            // open_type 1 means timed opening; every other value is treated as manual and stored
            // as 2.
            mCacheModel.openConditionType = model.open_type == 1 ? 1 : 2;
            // 开奖时间
            if (!TextUtils.isEmpty(model.open_time)) {
                mCacheModel.openTime = model.open_time;
                binding.labelFive.setText(model.open_time);
            }
            // 开奖人数
            binding.inputOne.setText(model.open_nums + "");
            // 中奖人数
            binding.inputTwo.setText(model.prize_nums + "");
            // Shows the open-time section only for timed opening, as the open condition dialog
            // does.
            if (model.open_type == 1) {
                binding.sectionSix.setVisibility(View.VISIBLE);

            } else {
                binding.sectionSix.setVisibility(View.GONE);
            }
            // 参与门槛
            if (model.config != null) {
                // 地区
                if (!TextUtils.isEmpty(model.config.value_4)) {
                    // The region id is stored in both the field and the model, and collectModel
                    // later copies the field over the model value.
                    cityId = model.config.value_4;
                    mCacheModel.mCityID = model.config.value_4;
                }
                if (!TextUtils.isEmpty(model.config.value_4_name)) {
                    binding.labelOne.setText(model.config.value_4_name);
                    mCacheModel.mCityName = model.config.value_4_name;
                }

                // 用户分组
                if (!TextUtils.isEmpty(model.config.value_10)) {
                    // value_10 has to be numeric; otherwise parseInt throws NumberFormatException
                    // and it leaves this method.
                    groupType = Integer.parseInt(model.config.value_10);
                    if (groupType == 1) {
                        binding.labelThree.setText("我的粉丝");
                    } else if (groupType == 2) {
                        binding.labelThree.setText("我的关注好友");
                    } else {
                        binding.labelThree.setText("全部");
                    }
                }
                // 性别
                if (!TextUtils.isEmpty(model.config.value_1)) {
                    // A stored male share of "40" gives 40% and 60%. An empty value falls back to
                    // 50/50 and only moves the bar, whose listener updates the labels when the
                    // progress changes.
                    mCacheModel.Six_Man = Integer.parseInt(model.config.value_1);
                    mCacheModel.Six_Woman = 100 - mCacheModel.Six_Man;
                    binding.labelSix.setText(mCacheModel.Six_Man + "%");
                    binding.labelSeven.setText((100 - mCacheModel.Six_Man) + "%");
                    binding.progressBar.setProgress(mCacheModel.Six_Man);
                } else {
                    mCacheModel.Six_Man = 50;
                    mCacheModel.Six_Woman = 50;
                    binding.progressBar.setProgress(50);
                }

                // 年龄
                if (!TextUtils.isEmpty(model.config.value_3)) {
                    // The range is stored as "start,end": "18,60" sets 18 to 60 on the model, the
                    // label and the bar, while fewer than two parts leave the defaults.
                    String ages[] = model.config.value_3.split(",");
                    if (ages != null && ages.length > 1) {
                        mCacheModel.Year_Start = Integer.parseInt(ages[0]);
                        mCacheModel.Year_End = Integer.parseInt(ages[1]);
                        binding.labelEight.setText(mCacheModel.Year_Start + "—" + mCacheModel.Year_End);
                        binding.rangeBar.setValue(mCacheModel.Year_Start, mCacheModel.Year_End);
                    }
                }
                // 报名优先
                if (!TextUtils.isEmpty(model.config.value_8)) {
                    // The sign-up flag is read from limit_8 and applied only when value_8 is
                    // non-empty.
                    mCacheModel.signFirst = model.config.limit_8;
                    binding.switchThree.setChecked(mCacheModel.signFirst == 1);
                }
                // 消费优先
                if (!TextUtils.isEmpty(model.config.value_9)) {
                    // limit_9 decides whether consume priority is on, while value_9 holds the
                    // consume amount put into inputThree.
                    mCacheModel.consumeFirst = model.config.limit_9;
                    binding.switchFour.setChecked(mCacheModel.consumeFirst == 1);
                    binding.sectionSeven.setVisibility(mCacheModel.consumeFirst == 1 ? View.VISIBLE : View.GONE);
                    // 输入的消费金额
                    binding.inputThree.setText(model.config.value_9);

                }
            }
        }
    }
}
