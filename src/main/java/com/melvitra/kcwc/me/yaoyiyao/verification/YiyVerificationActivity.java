/*
 * Screen for verifying (核销) a shake prize. A QR scan handler or newIntent opens it with record id,
 * uid and wheel-number extras, and initBeforeBinding copies them into a YiyVModel before loading
 * the prize detail. A loaded detail fills a text list, the prize name, two flag views and an
 * image. A server message shows a dialog that closes the page, and a network error swaps the
 * content for a retry view. verifyPrize submits the verification and then reloads the detail
 * whether it succeeded or failed.
 */
package com.melvitra.kcwc.me.yaoyiyao.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseBindingActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.VerificationYaoYiYaoBinding;
import com.melvitra.kcwc.friend.koi.manage.buyticket.order.JustOneTextHolder;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Describe: 摇一摇核销
 */
public class YiyVerificationActivity extends BaseBindingActivity<VerificationYaoYiYaoBinding> {

    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    YiyVModel viewModel;

    /**
     * Adds onScanResult to the given handler map under the key qrshakeWriteOff.
     */
    public static void registerScanHandler(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> results) {
        results.put("qrshakeWriteOff", YiyVerificationActivity::onScanResult);
    }

    /**
     * 扫码核销
     */
    private static void onScanResult(ScannerCodeActivity.ScanResult scanResult) {
        ToastUtil.log(scanResult.content);
        // The query names cross over: uid goes into local shakeid and shakeid into shakerecordid.
        // For shakeid=7, uid=3, wheelnum=2 the extras become id "7", id2 "3" and data "2". A
        // missing parameter gives a null extra.
        Uri uri = Uri.parse(scanResult.content);
        String wheelsnum = uri.getQueryParameter("wheelnum");
        String shakeid = uri.getQueryParameter("uid");
        String shakerecordid = uri.getQueryParameter("shakeid");
        Intent intent = newIntent(scanResult.activity,
                shakerecordid, shakeid, wheelsnum);
        ModuleNavigator.startWithExtras(scanResult.activity, intent);
        // The scanning activity is finished once this screen has been started.
        scanResult.withActivity(Activity::finish);
    }

    /**
     * The keys id, id2 and data must match the reads in initBeforeBinding.
     */
    public static Intent newIntent(Context context,
                                   String shakeid, String uid, String wheelsnum) {
        Intent intent = new Intent(context, YiyVerificationActivity.class);
        intent.putExtra("id", shakeid);
        intent.putExtra("id2", uid);
        intent.putExtra("data", wheelsnum);
        return intent;
    }

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.verification_yao_yi_yao;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        binding.setActivity(this);
        JustOneTextHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.includedBinding.setEmptyViewHolder(new EmptyViewHolder(binding.includedBinding));
        UserUtil.checkLogin(this);
    }

    /**
     * The model is filled from the extras before the first request, which is sent straight away.
     */
    @Override protected void initBeforeBinding(Bundle savedInstanceState) {
        refreshIfTestMode();
        viewModel = new YiyVModel(this);
        viewModel.shakeid = getIntent().getStringExtra("id");
        viewModel.uid = getIntent().getStringExtra("id2");
        viewModel.wheelsnum = getIntent().getStringExtra("data");
        loadVerificationData();
    }

    /**
     * Callback order is success, message, error, start, complete. The loading dialog is shown on
     * start and dismissed on complete.
     */
    private void loadVerificationData(){
        viewModel.getVerificatData(
                this::showVerifyResult,
                this::showMessageDialog,
                this::showNetError,
                this::onVerifyStart,
                this::dismissLoadingDialog
        );
    }

    /**
     * 显示核销失败原因
     */
    private void showMessageDialog(String message) {
        // The dialog's only button finishes the activity, so any server message ends this page.
        NotifyDialog.newBuilder(mContext)
                .setMessage(
                        ViewUtil.getSpannableString(
                                message,
                                new ForegroundColorSpan(0xFF333333),
                                new AbsoluteSizeSpan(18, true))
                )
                .setContent("我知道了")
                .setPrimaryListener(this::onConfirmClick)
                .build2().show();
    }

    private void onConfirmClick(View v) {
        finish();
    }

    /**
     * 显示错误
     */
    private void showNetError(Throwable throwable) {
        // setVisibleSwitch is called with false here and with true in showVerifyResult on the same
        // two views, switching between the content and this retry view.
        binding.includedBinding.getEmptyViewHolder()
                .bindEmpty(new EmptyViewHolder.EmptyViewData()
                        .setActionText("网络错误，链接失败")
                        .setIconRes(R.drawable.bg_net_error_con2x)
                        .setVisible(true)
                        .setText("刷新试试")
                        .setClickListener(this::onRetryClick)
                );
        ViewUtil.setVisibleSwitch(false, binding.scrollView, binding.includedBinding.getRoot());
    }

    private void onRetryClick(View v){
        loadVerificationData();
    }

    private void onVerifyStart(Disposable disposable) {
        showLoadingDialog();
    }

    private void showVerifyResult(YiyVModel.PrizeVerifyInfo prizeVerifyInfo) {
        ViewUtil.setVisibleSwitch(true, binding.scrollView, binding.includedBinding.getRoot());
        ToastUtil.log(prizeVerifyInfo);
        // Rows are cleared and rebuilt so that a reload after verification replaces the old lines.
        adapter.getItems().clear();
        for (CharSequence text : prizeVerifyInfo.buildInfoTexts()) {
            adapter.getItems().add(new JustOneTextHolder.TextItem(text));
        }
        ViewUtil.setTextShow(binding.nameText, prizeVerifyInfo.nameOfPrize);
        // descText shows only for flag "1" and vipIcon only for flag "2".
        ViewUtil.setVisible(prizeVerifyInfo.isPrize(), binding.descText);
        ViewUtil.setVisible(prizeVerifyInfo.isSecondPrize(), binding.vipIcon);
        // Requests the prize image resized to 140 by 140.
        binding.icon.setImageURI(ImageUrlUtil.getResizedImageUrl(prizeVerifyInfo.pic, 140, 140));
        adapter.notifyDataSetChanged();
    }

    /**
     * Outside test mode this does nothing; it returns whether test mode is on.
     */
    private boolean refreshIfTestMode() {
        if (!AppConfig.isTestMode()) {
            return false;
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    public void closePage() {
        this.finish();
    }

    /**
     * 核销奖品
     */
    public void verifyPrize() {
        // Errors here go to a toast instead of the retry view, so the detail already shown stays
        // on screen.
        viewModel.verify(
                this::onVerifySuccess,
                this::onVerifyFailed,
                this::showToastError,
                this::onDataStart,
                this::dismissLoadingDialog
        );
    }

    /**
     * Success and failure both reload the detail so the screen shows the server's current state.
     * The failure text itself is not displayed.
     */
    private void onVerifySuccess(Object o) {

        loadVerificationData();
    }

    private void onVerifyFailed(String s) {

        loadVerificationData();
    }

    private void showToastError(Throwable throwable) {
        ToastUtil.show(this, "网络错误" + throwable.getMessage());
    }

    private void onDataStart(Disposable disposable) {
        showLoadingDialog();
    }
}
