/*
 * Dialog listing the coupon prizes of one lottery together with their total value. newInstance
 * stores the lottery and organisation ids as int arguments, and onCreate reads them back.
 * initViews builds the vertical coupon list and a LotteryPrizePresenter bound to viewCallback,
 * then requests the prizes. The presenter answers through viewCallback, which fills the total and
 * the list, and onDestroy detaches the presenter again.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.JinliIntroCouponAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.friend.lottery.model.LotteryPrizeListModel;
import com.melvitra.kcwc.friend.lottery.presenter.LotteryPrizePresenter;
import com.melvitra.kcwc.friend.lottery.view.LotteryPrizeView;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class LotteryPrizeListDialogFragment extends BaseDialogFragment {
    JinliIntroCouponAdapter couponAdapter;
    protected LotteryPrizePresenter presenter;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.rv_prize)
    RecyclerView rvPrize;

    /**
     * Both ids stay 0 when the fragment has no arguments or a key is missing, and are passed to
     * the presenter unchanged.
     */
    private int lotteryId;
    private int orgId;


    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        lotteryId = arguments.getInt("id",0);
        orgId = arguments.getInt("org_id",0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_lottery_prize_list;
    }

    @Override
    public void onDestroy() {
        detachPresenter(presenter);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        rvPrize.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tapping a coupon opens its detail screen by coupon id.
        couponAdapter = new JinliIntroCouponAdapter(null, new JinliIntroCouponAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(LotteryCouponModel.ListBean.CouponBean coupon) {
                CouponDetailActivity.start(context, coupon.id);
            }
        });
        rvPrize.setAdapter(couponAdapter);

        presenter = new LotteryPrizePresenter();
        presenter.bindView(viewCallback);

        presenter.fetchPrizeList(lotteryId, orgId);
    }

    /**
     * Created in a field initializer, so it already exists when initViews binds it to the
     * presenter.
     */
    private LotteryPrizeView viewCallback = new LotteryPrizeView() {
        @Override
        public void showPrizeList(LotteryPrizeListModel model) {
            // Fills the total label from model.price and hands model.list to the coupon adapter.
            tvTotalPrice.setText("总价值" + model.price + "元");
            showCoupons(model.list);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void showMessage(String msg) {
            // Presenter messages appear as toasts.
            ToastUtil.show(context, msg);
        }

    };

    private void showCoupons(List<LotteryCouponModel.ListBean.CouponBean> coupons) {
        couponAdapter.setItems(coupons);
    }

    /**
     * The "id" and "org_id" keys here must match the ones readArguments reads.
     */
    public static LotteryPrizeListDialogFragment newInstance(int id, int org_id) {
        LotteryPrizeListDialogFragment fragment = new LotteryPrizeListDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putInt("org_id", org_id);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static void showDialog(FragmentManager fragmentManager, int lotteryId, int orgId) {
        LotteryPrizeListDialogFragment dialogFragment = newInstance(lotteryId, orgId);
        // The dialog is tagged with the class's simple name.
        dialogFragment.show(fragmentManager, LotteryPrizeListDialogFragment.class.getSimpleName());
    }

    /**
     * Bound to the title bar back button by the generated ViewBinding; dismissAllowingStateLoss
     * still works after the host has saved its state.
     */
    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
