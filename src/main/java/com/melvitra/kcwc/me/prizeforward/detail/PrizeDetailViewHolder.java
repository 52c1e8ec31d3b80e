/*
 * Binds the status block of a prize-forward detail. setData re-enables the three action buttons
 * and shows or hides each label and button from "1" flags in the status group; when that group is
 * null, the whole root is hidden. The award, refund and refund-balance clicks each open a confirm
 * dialog. Its primary action disables that button, shows the fragment's loading dialog and sends a
 * PFDModel request. Both result callbacks go through onRequestFinished, which dismisses the
 * loading dialog, shows a toast and, on success, reloads the fragment's data a second later.
 * setModel and setDetailFragment must be called before any click handler runs.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.view.View;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailStatusBinding;
import com.melvitra.kcwc.me.prizeforward.participant.ParticipantListActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

public class PrizeDetailViewHolder extends AbstractBindingHolder<FragmentPrizeForwardDetailStatusBinding, DetailInfoBean> {
    /**
     * Null until setModel is called; while it is null, each click handler returns before showing
     * its dialog.
     */
    private PFDModel model;
    /**
     * Supplies the loading dialog and the initData reload. It is used without a null check once a
     * confirm dialog's primary action runs, so it must be set by then.
     */
    PFDetailFragment detailFragment;
    public PrizeDetailViewHolder(FragmentPrizeForwardDetailStatusBinding binding) {
        super(binding);
    }

    public PrizeDetailViewHolder setModel(PFDModel model) {
        this.model = model;
        return this;
    }

    public PrizeDetailViewHolder setDetailFragment(PFDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
        return this;
    }

    @Override
    public void setData(DetailInfoBean detailInfoBean) {
        super.setData(detailInfoBean);
        // Must run before showStatus, which reads data.statusGroup.
        initStatusGroup();
        // The three action buttons are disabled when a request starts, and nothing else in this
        // class enables them again, so only a fresh bind restores them.
        binding.cancelContent.setEnabled(true);
        binding.confirmContent.setEnabled(true);
        binding.orderContent.setEnabled(true);
        showStatus(data.statusGroup);
    }

    // In debug builds replace the status group so the refund-balance button is shown
    private boolean initStatusGroup() {
        if(!AppConfig.isDebug()){
            return false;
        }
        data.statusGroup = new DetailInfoBean.DetailStatusBean();
        data.statusGroup.requestRefundBalance = "1";
        return true;
    }

    private void showStatus(DetailInfoBean.DetailStatusBean statusBean) {
        // A null group hides the whole section rather than showing empty rows.
        if(statusBean == null){
            ViewUtil.setGone(binding.getRoot());
            return;
        }

        // Hands this holder to the generated binding as its detail variable.
        binding.setDetail(this);

        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.activityStatusContent, statusBean.statusCn, binding.activityStatusTitle);
        ViewUtil.setTextShow(binding.tip, statusBean.comment);

        // Each flag counts as on only when it equals the string "1"; null or any other value hides
        // the listed views.
        ViewUtil.setVisible("1".equals(statusBean.viewRank), binding.waitingTitle, binding.orderMoreIcon, binding.divider);

        ViewUtil.setVisible("1".equals(statusBean.viewWinner50), binding.payButton);
        ViewUtil.setVisible("1".equals(statusBean.viewWinner), binding.stopButton);
        ViewUtil.setVisible("1".equals(statusBean.waitAward), binding.waitPay);

        ViewUtil.setVisible("1".equals(statusBean.award), binding.cancelContent);
        ViewUtil.setVisible("1".equals(statusBean.refund), binding.confirmContent);
        ViewUtil.setVisible("1".equals(statusBean.requestRefundBalance), binding.orderContent);

        ViewUtil.setTextShow(binding.reasonStop, statusBean.remark);
    }

    /**
     * viewRank, viewWinner50 and viewWinner all open the same participant list for this detail's
     * id.
     */
    public void viewRank() {
        ParticipantListActivity.start(context, data.id);
    }

    public void viewWinner50() {
        ParticipantListActivity.start(context, data.id);
    }

    public void viewWinner() {
        ParticipantListActivity.start(context, data.id);
    }

    public void onAwardClick() {
        if (model == null) {
            return;
        }
        // Nothing is sent until the dialog's primary action runs grantPrize.
        NotifyDialog.newBuilder(context).setMessage("立即发奖").setContent("确定").setPrimaryListener(this::grantPrize).setSecondaryText("取消").build2().show();
    }

    private void grantPrize(View view1) {
        // Disabled before the request so a second confirm cannot start a duplicate award while the
        // first is pending.
        binding.cancelContent.setEnabled(false);
        detailFragment.showLoadingDialog4();
        // onText finishes without a refresh and onValue finishes with one; both pass the button
        // that was disabled.
        model.handOutAwardprizes(data.id, new ResultListener<Object>() {
            @Override
            public void onText(String error) {
                onRequestFinished("发奖失败", false, binding.cancelContent);
            }

            @Override
            public void onValue(Object o) {
                onRequestFinished("发奖成功", true, binding.cancelContent);
            }

            @Override public void onFailure(String message) { }
        });
    }

    public void onRefundClick() {
        if (model == null) {
            return;
        }
        NotifyDialog.newBuilder(context).setMessage("申请退款").setContent("确定").setPrimaryListener(this::applyRefund).setSecondaryText("取消").build2().show();
    }

    private void applyRefund(View view1) {
        binding.confirmContent.setEnabled(false);
        detailFragment.showLoadingDialog4();
        // Follows the same pattern as grantPrize, calling model.applyforrefund with the refund
        // button.
        model.applyforrefund(data.id, new ResultListener<Object>() {
            @Override
            public void onText(String error) {
                onRequestFinished("申请失败", false, binding.confirmContent);
            }

            @Override
            public void onValue(Object o) {
                onRequestFinished("申请成功", true, binding.confirmContent);
            }

            @Override public void onFailure(String message) { }
        });
    }

    public void onRefundBalanceClick() {
        if (model == null) {
            return;
        }
        NotifyDialog.newBuilder(context).setMessage("申请退回剩余金额").setContent("确定").setPrimaryListener(this::applyRefundBalance).setSecondaryText("取消").build2().show();
    }

    private void applyRefundBalance(View view1) {
        // Disables the refund-balance button and sends the same model.applyforrefund request for
        // this id as applyRefund does.
        binding.orderContent.setEnabled(false);
        detailFragment.showLoadingDialog4();
        model.applyforrefund(data.id, new ResultListener<Object>() {
            @Override
            public void onText(String error) {
                onRequestFinished("申请失败", false, binding.orderContent);
            }

            @Override
            public void onValue(Object o) {
                onRequestFinished("申请成功", true, binding.orderContent);
            }

            @Override public void onFailure(String message) { }
        });
    }

    /**
     * Shared end of every request: it hides the fragment's loading dialog, shows msg as a toast
     * unless HtmlFontUtil reports it blank, and on success schedules a reload.
     */
    private void onRequestFinished(String msg, boolean refresh, View button) {

        detailFragment.dismissLoadingDialog4();
        if (!HtmlFontUtil.isBlankText(msg)) {
            ToastUtil.show(context, msg);
        }
        if (refresh) {
            // Posted on the root view with a one-second delay, so reloadDetail runs on the UI
            // thread after the toast has appeared.
            binding.getRoot().postDelayed(this::reloadDetail, 1000);
        }
    }

    private void reloadDetail() {
        detailFragment.initData();
    }
}
