/*
 * Dialog showing the user's reward balance and monthly transaction list, with a month picker and a
 * withdrawal button. initViews binds the layout, sets up the header holder, empty view, list
 * adapter and row spacing, fixes selectedDate to the moment of opening and creates the Model with
 * the page size and month. initData then loads one page and passes the result to the header and
 * the list. The header is filled once from the first non-null detail, and that stored detail also
 * serves as the loaded flag that gates the month picker and withdrawal. Withdrawal runs a chain in
 * which each step finishes before the next: account status, day of month, real-name auth, then the
 * request.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.MyRewardBinding;
import com.melvitra.kcwc.me.mybalance.MyBalanceActivity;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyRewardDialogFragment extends BaseBGARDialogFragment {
    MyRewardBinding binding;

    int itemSpacing;

    /**
     * monthFormat is the form sent as start_time; titleFormat is the form shown in the header.
     */
    String monthFormat = "yyyy-MM";
    String titleFormat = "yyyy年MM月";

    /**
     * Uses a fixed tag, but a new instance is shown on each call, even if one is already showing.
     */
    public static void show7(FragmentManager fragmentManager) {
        MyRewardDialogFragment fragment = new MyRewardDialogFragment();
        String tag = "MyRewardDialogFragment";
        fragment.show(fragmentManager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_reward;
    }

    public static void showFromActivity(FragmentActivity activity) {
        show7(activity.getSupportFragmentManager());
    }

    Model model;

    @Override
    protected void initData() {

        // Debug builds replace the token before any request, so every later call from this dialog
        // uses it.
        if (AppConfig.isDebug()) {
            model.token = "DEBUG_TOKEN_PLACEHOLDER";
        }

        // Each call to initData sends defaultPage from the base class.
        model.page = defaultPage + "";

        model.getRewardDetail(new ResultListener<MyRewardDetail>() {
            @Override
            public void onValue(MyRewardDetail res) {
                // Both the refresh indicator and the loading dialog are cleared on the success and
                // error paths alike.
                endRefreshing();
                dismissLoadingDialog3();

                fillDebugData(res);
                showDetail(res);


            }

            @Override
            public void onText(String error) {
                endRefreshing();
                dismissLoadingDialog3();

                ToastUtil.log(error);

                ToastUtil.showToast(getActivity(), "网络错误，获取数据失败");
                // A null detail leaves the header unbound and the list empty, so the next
                // successful load still fills the header.
                showDetail(null);
            }


            @Override
            public void onFailure(String msg) {
            }
        });


    }

    /**
     * Runs only in debug builds: it discards the server's flow list and adds ten items numbered 0
     * to 9, so rows can be seen without real records.
     */
    private void fillDebugData(MyRewardDetail res) {
        if (!AppConfig.isDebug()) {
            return;
        }

        res.flowLists = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MyRewardDetail.FlowItem flowItem = new MyRewardDetail.FlowItem();

            flowItem.actionLog = "actionLog" + i;
            flowItem.status = i;
            flowItem.createBy = i;
            flowItem.createTime = "createTime" + i;
            flowItem.reward = "reward" + i;

            res.flowLists.add(flowItem);
        }


        ToastUtil.log("debug");

    }

    private void showDetail(MyRewardDetail detail) {
        // The header binds only while it holds no detail, so later reloads, such as after a month
        // change, update the list but keep the header amounts from the first load.
        if (binding.rewardInfo.getViewHolder().detail==null) {
            binding.rewardInfo.getViewHolder().bindDetail(detail);
        }

        if (detail == null) {
            showData((List) null);

        } else {
            showData(detail.flowLists);
        }
    }

    @Override
    public void showEmpty() {
        ToastUtil.log("setIsEmpty");

        binding.emptyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.rewardList.setVisibility(View.GONE);

    }

    @Override
    public void showContent() {
        ToastUtil.log("setHasData");

        binding.emptyBinding.getRoot().setVisibility(View.GONE);
        binding.rewardList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {

        super.initViews();

        binding = DataBindingUtil.bind(rootView);
        binding.setMyRewardFragment(this);

        binding.rewardInfo.setViewHolder(new MyRewardInfoViewHolder(binding.rewardInfo.getRoot()));
        binding.emptyBinding.setEmptyViewHolder(new EmptyViewHolder(binding.emptyBinding.getRoot()));
        binding.emptyBinding.getRoot().setVisibility(View.GONE);

        binding.emptyBinding.emptyText.setText("尚无交易记录");
        binding.emptyBinding.emptyTextView.setVisibility(View.GONE);

        binding.rewardList.setAdapter(adapter);

        // The dp15 dimension is resolved to pixels here and used for the gap between rows.
        itemSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp15);
        binding.rewardList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int itemPosition = parent.getChildAdapterPosition(view);
                // Every row except the first gets the gap above it, so no space appears before the
                // first row.
                if (itemPosition != 0) {
                    outRect.set(0, itemSpacing, 0, 0);
                }
            }
        });

        binding.rewardInfo.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelector();
            }
        });


        // selectedDate is assigned only here, so it stays at the moment the dialog opened; picking
        // a month changes start_time and the label but not this date.
        selectedDate = new Date(System.currentTimeMillis());
        String text = DateTimeUtils.formatDate(selectedDate, titleFormat);
        binding.rewardInfo.time.setText(text);

        // The model exists only from this point on, and initData dereferences it, so initData must
        // run after initViews.
        model = new Model(this);

        model.pageSize = pageSize + "";
        model.start_time = DateTimeUtils.formatDate(selectedDate, monthFormat);

    }

    Date selectedDate;

    public void showTimeSelector() {

        // The picker stays closed until the first load has filled the header.
        if (binding.rewardInfo.getViewHolder()
                .detail == null) {
            return;
        }



        // 默认系统当前时间
        String currentTime = DateTimeUtils.formatDate(selectedDate, "yyyy-MM-dd HH:mm");
        // The picker spans from the start of 2010 up to currentTime, the opening moment, which is
        // also its initial position, so months after that cannot be picked.
        String startYear = "2010-1-1 00:00";
        TimeSelector timeSelector = new TimeSelector(getActivity(), new TimeSelector.OnTimeSelectListener() {

            @Override
            public void onSelectText(String time) {
                ToastUtil.log("time1", time);

            }

            @Override
            public void onSelect(Calendar cal) {
                String text = DateTimeUtils.formatDate(cal.getTime(), "yyyy年MM月");

                ToastUtil.log("showTime", text);
                // Only the year and month of the pick are kept; refresh then reloads the list for
                // that month.
                model.start_time = DateTimeUtils.formatDate(cal.getTime(), monthFormat);

                binding.rewardInfo.time.setText(text);

                refresh();

            }

        }, startYear, currentTime).setSelectedTime(currentTime);
        // Only the year and month wheels scroll, and both wrap around.
        timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH).setCyclic(true);
        timeSelector.show();
    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        MyRewardRvItemViewHolder.register(adapter);
        return adapter;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void onWithdrawClick() {
        if (binding.rewardInfo.getViewHolder()
                .detail == null) {
            return;
        }

        // ToastUtil.parseInt is given 0 as its fallback, and any result at or below 0 is refused
        // before any network call.
        int value = ToastUtil.parseInt(binding.rewardInfo.getViewHolder()
                .detail.surplusReward, 0);
        if (value <= 0) {
            ToastUtil.showToast(getActivity(), "余额不足，无法提取");
            return;
        }

        // Debug builds skip the account, day and auth checks and withdraw at once.
        if (AppConfig.isDebug()) {
            doWithdraw();
            return;
        }
        checkAccountAndWithdraw();

    }

    private void checkAccountAndWithdraw() {
        showLoadingDialog3();
        // The detail is fetched again, so the status check uses the server's current account
        // status rather than the one shown.
        model.getRewardDetail(new ResultListener<MyRewardDetail>() {
            @Override
            public void onValue(MyRewardDetail res) {
                // Any status other than 1 stops the chain here with a notice.
                if (res.status != 1) {
                    dismissLoadingDialog3();

                    NotifyDialog.newBuilder(getActivity())
                            .setMessage("抱歉，您的账号存在异常，不能进行提现，如有疑问请联系客服！")
                            .setContent("我知道了")
                            .build2().show();
                    return;
                }
                checkWithdrawDay();
            }


            @Override
            public void onText(String error) {
                dismissLoadingDialog3();

                ToastUtil.log("onError", error);
                ToastUtil.showToast(getActivity(), error);
            }


            @Override
            public void onFailure(String msg) {
            }
        });

    }

    private void checkWithdrawDay() {
        String date = DateTimeUtils.formatDate(selectedDate, "dd");

        // The day comes from selectedDate, the opening moment, and dd yields two digits, so only a
        // dialog opened on the 1st passes. For example, one opened on the 15th gives 15 and is
        // stopped; the check for 1 also accepts a single-digit form.
        if (!"1".equals(date) && !"01".equals(date)) {
            dismissLoadingDialog3();
            NotifyDialog.newBuilder(getActivity())
                    .setMessage("赏金账户，每月1日提现！")
                    .setContent("我知道了")
                    .build2().show();
            return;

        }

        checkAuth();
    }

    com.melvitra.kcwc.pay.realnameauth.Model authModel;

    private void checkAuth() {
        // Shown again here although the account check already showed it; every exit path below
        // dismisses it.
        showLoadingDialog3();
        if (authModel == null) {
            // Created on first use and reused across withdrawal attempts.
            authModel = new com.melvitra.kcwc.pay.realnameauth.Model(this);
        }


        authModel.isauth(new ResultListener<Boolean>() {
            @Override
            public void onValue(Boolean isAuth) {
                // 实名验证
                if (!isAuth) {
                    dismissLoadingDialog3();
                    // Without real-name auth, the auth model shows its own dialog and the
                    // withdrawal stops.
                    authModel.showDialog();
                    return;
                }
                doWithdraw();

            }


            @Override
            public void onText(String error) {
                dismissLoadingDialog3();
                ToastUtil.log("onError", error);
                ToastUtil.showToast(getActivity(), error);
            }


            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void doWithdraw() {

        showLoadingDialog3();
        model.withdrawal(new ResultListener<Object>() {
            @Override
            public void onValue(Object res) {
                ToastUtil.log("onSuccess", res);

                // On success the balance screen opens while this dialog stays open.
                MyBalanceActivity.start(getActivity());

                dismissLoadingDialog3();


            }


            @Override
            public void onText(String error) {
                dismissLoadingDialog3();

                ToastUtil.log("onError", error);
                ToastUtil.showToast(getActivity(), error);
            }


            @Override
            public void onFailure(String msg) {
            }
        });

    }
}
