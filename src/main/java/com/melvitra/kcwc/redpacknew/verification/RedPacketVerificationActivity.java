/*
 * Screen that shows the prize for a scanned code and lets the user confirm its collection, plus
 * the static hook that turns a scan into this screen. A scan is routed through registerHandler to
 * ScanSubmitter, which checks the code with checkCashAuth and on success launches this activity
 * with the code as the "data" extra. initViews hands that code to a NetModel, loads the prize info
 * into two lists and stores receive_gift_id. The commit button then calls NetModel.verification,
 * and on success a dialog finishes the screen when dismissed. A loading dialog is shown before
 * each request and dismissed in both result callbacks.
 */
package com.melvitra.kcwc.redpacknew.verification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.BaseResponse;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.RedPacketCavBinding;
import com.melvitra.kcwc.imageloader.GlideRoundTransform;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 红包核销
 */
public class RedPacketVerificationActivity extends DbActivity<RedPacketCavBinding>
        implements View.OnClickListener {

    /**
     * Shows the non-blank detail rows from CheckInfoModel.content.
     */
    private BaseRVAdapter infoAdapter;
    /**
     * Shows the CheckInfoModel.gift entries.
     */
    private BaseRVAdapter prizeAdapter;
    private String code;
    private NetModel netModel;
    /**
     * Kept so the primary button listener can dismiss it.
     */
    private NotifyDialog dialog;

    /**
     * The extra key "data" must match the one read in initViews.
     */
    public static void launch(Context context, String data) {
        Intent intent = new Intent(context, RedPacketVerificationActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_red_packet_cav;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The code may be null if the activity is started without the extra; it is passed to
        // NetModel unchanged.
        code = getIntent().getStringExtra("data");

        // INVISIBLE hides the split view but keeps its layout space.
        findViewById(R.id.split).setVisibility(View.INVISIBLE);
        binding.actionCommit.setOnClickListener(this);

        netModel = new NetModel(this);
        // Must be set before prizeInfo below, which reads it when the request is built.
        netModel.code = code;
        infoAdapter =
                new BaseRVAdapter() {
                    @Override
                    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                        return new CommonHolder(viewGroup, R.layout.item_red_packet_cav_info);
                    }

                    @Override
                    public void onBindViewHolder(CommonHolder holder, int position) {
                        CheckInfoModel.ContentBean bean =
                                (CheckInfoModel.ContentBean) getItem(position);

                        // Each row reads as key, colon, two spaces, then value; key "a" and value
                        // "b" give "a:  b".
                        holder.setText5(
                                R.id.item_title,
                                bean.key + ":  " + bean.value);
                    }
                };

        prizeAdapter =
                new BaseRVAdapter() {
                    @Override
                    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                        return new CommonHolder(viewGroup, R.layout.item_red_packet_cav_prize);
                    }

                    @Override
                    public void onBindViewHolder(CommonHolder holder, int position) {
                        CheckInfoModel.GiftBean bean = (CheckInfoModel.GiftBean) getItem(position);

                        // Requests a 140 by 140 variant of the image URL, shows cover_default
                        // while loading or on failure, and applies GlideRoundTransform with 2.
                        Glide.with(context)
                                .load(
                                        ImageUrlUtil.getSizedUrl(
                                                bean.img, 140, 140))
                                .dontAnimate()
                                .placeholder(R.drawable.cover_default)
                                .error(R.drawable.cover_default)
                                .transform(new GlideRoundTransform(context, 2))
                                .into((ImageView) holder.findView(R.id.item_cover));
                        holder.setText5(R.id.item_title, bean.title);
                        holder.setText5(R.id.item_value, bean.price);
                        // The status marker is visible only for gifts whose is_receive equals 1.
                        holder.setVisible(R.id.item_status, bean.is_receive == 1);
                    }
                };

        binding.infoData.setAdapter(infoAdapter);
        binding.prizeData.setAdapter(prizeAdapter);

        // Both ResultListener paths that NetModel calls dismiss this loading dialog.
        showLoadingDialog();
        netModel.prizeInfo(new ResultListener<CheckInfoModel>() {
            @Override
            public void onText(String desc) {
                Logger.log("-------onError----" + desc);
                showToast(desc);
                dismissLoadingDelayed();
            }

            @Override
            public void onValue(CheckInfoModel data) {
                // Stored for the later verification call; if this request never succeeds,
                // receive_gift_id stays null.
                netModel.receive_gift_id = data.receive_gift_id;
                //1已领取
                binding.actionCommit.setVisibility(data.is_receive == 1 ? View.INVISIBLE : View.VISIBLE);
                // Null or empty content leaves the info list as it was; otherwise rows whose value
                // HtmlFontUtil.isBlankText reports blank are dropped before display.
                if (data.content != null && !data.content.isEmpty() && data.content.size() > 0) {

                    List<CheckInfoModel.ContentBean> lists = new ArrayList<>();
                    for (CheckInfoModel.ContentBean contentBean : data.content) {
                        if (!HtmlFontUtil.isBlankText(contentBean.value)) {
                            lists.add(contentBean);
                        }
                    }

                    infoAdapter.setList(lists);
                    infoAdapter.notifyDataSetChanged();
                    Logger.log("------mInfoAdapter-----" + infoAdapter.getList().size());
                }

                // Gifts are shown as received, with no filtering; a null or empty gift list leaves
                // the prize list unchanged.
                if (data.gift != null && !data.gift.isEmpty() && data.gift.size() > 0) {
                    prizeAdapter.setList(data.gift);
                    prizeAdapter.notifyDataSetChanged();
                    Logger.log("-----mPrizeAdapter------" + prizeAdapter.getList().size());
                }
                Logger.log("-----------");
                dismissLoadingDelayed();
            }

            // NetModel never calls onFailure, so prizeInfo does not reach this empty body.
            @Override
            public void onFailure(String desc) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button is hidden once prize info reports is_receive 1; verification sends
            // whatever receive_gift_id prizeInfo stored.
            case R.id.action_commit:
                showLoadingDialog();
                netModel.verification(new ResultListener<BaseResponse>() {
                    @Override
                    public void onText(String desc) {
                        showToast(desc);
                        dismissLoadingDelayed();
                    }

                    @Override
                    public void onValue(BaseResponse data) {
                        dismissLoadingDelayed();
                        // A code of 0 shows the success dialog, whose dismissal closes this
                        // screen.
                        if (data.code == 0) {
                            showNotifyDialog("领取成功");
                        } else {
                            showToast(data.msg);
                        }

                    }

                    @Override
                    public void onFailure(String desc) {

                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * The primary button only dismisses; finish runs from the dismiss listener, so any dismissal
     * of this dialog, from the button or otherwise, ends the screen.
     */
    private void showNotifyDialog(String msg) {
        dialog =
                NotifyDialog.newBuilder(context)
                        .setMessage(msg)
                        .setContent("知道了")
                        .setTitle("提示")
                        .setPrimaryListener(view -> dismissDialog(view))
                        .build2();
        dialog.setOnDismissListener(dialog -> closeOnDismiss(dialog));
        dialog.show();
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    private void closeOnDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void setupTitleBar(ImageButton back, FunctionView functionView, TextView title) {
        setBackClickListener(back);
        title.setText("奖品领取核销");
    }

    /**
     * Adds to the caller's map an entry, keyed by this check path, that forwards scan results to
     * verifyScannedCode; HashMap.put replaces any earlier handler under the same key.
     */
    public static void registerHandler(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> handlers) {
        handlers.put(
                "v1/check?model=redpkgentityverify&code",
                (SuccessCallback<ScannerCodeActivity.ScanResult>) data -> verifyScannedCode(data));
    }


    private static void verifyScannedCode(ScannerCodeActivity.ScanResult result) {
        Logger.log("--data------" + result.data);
        // A new submitter per scan keeps each request's Disposable separate.
        ScanSubmitter submitter = new ScanSubmitter();
        submitter.submit(result);
    }

    /**
     * Checks a scanned code with the server and then closes the scanning activity, whatever the
     * outcome.
     */
    public static class ScanSubmitter {
        /**
         * Set in doOnSubscribe and released in cleanupAndFinish.
         */
        Disposable disposable;

        public void submit(final ScannerCodeActivity.ScanResult result) {

            // Overwrites result.data with the "code" parameter extracted by ToastUtil.getUrlParam,
            // so the check request and the launched screen both get that value rather than the raw
            // scan text.
            result.data = ToastUtil.getUrlParam(result.data, "code");
            Logger.log("---------data.content--------" + result.data);
            // Calls checkCashAuth with "auto", the code, the same model value NetModel uses, and
            // the token looked up from the scanning activity.
            HttpClientUtil.ServiceFactory2
                    .create(RedpackService.class)
                    .checkCashAuth("auto", result.data, "redpkgentityverify", UserUtil.getToken(result.activity))
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(
                            new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    trackSubscription((Disposable) o);
                                }

                                public void trackSubscription(Disposable paramAnonymousDisposable)
                                        throws Exception {
                                    RedPacketVerificationActivity.ScanSubmitter.this.disposable =
                                            paramAnonymousDisposable;
                                }
                            })
                    .subscribe(
                            data -> {
                                handleResult(result, (ResponseMessage) data);
                            },
                            error -> {
                                handleError(result, error);
                            });
        }

        private void handleResult(
                ScannerCodeActivity.ScanResult result,
                ResponseMessage responseMessage)
                throws Exception {
            // statusCode 0 opens the verification screen for the code; any other value shows
            // statusMessage as a toast.
            if (responseMessage.statusCode == 0) {
                RedPacketVerificationActivity.launch(result.activity, result.data);
            } else {
                ToastUtil.show(result.activity, responseMessage.statusMessage);
            }
            // Runs after launch, so the scanner finishes while the new screen starts.
            cleanupAndFinish(result);
        }

        private void handleError(
                ScannerCodeActivity.ScanResult result, Object error)
                throws Exception {
            // The error itself is not shown; every failure gives the same network-error toast
            // before closing.
            ToastUtil.show(result.activity, "网络错误！");
            cleanupAndFinish(result);
        }

        public void cleanupAndFinish(ScannerCodeActivity.ScanResult result) {
            // The null check covers a call before doOnSubscribe stored a Disposable, and
            // isDisposed avoids disposing twice.
            if ((this.disposable != null) && (!this.disposable.isDisposed())) {
                this.disposable.dispose();
            }

            // finish() here closes the scanning activity, not the verification screen.
            result.activity.finish();
        }
    }
}
