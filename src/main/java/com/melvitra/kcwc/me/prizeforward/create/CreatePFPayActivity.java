/*
 * Lets the user pay for a prize-forward order whose id arrives in the "id" extra. It first loads
 * the order's amount and title. The user then picks a method in a bottom-sheet fragment, and the
 * activity creates the order on the server and hands the returned payload to the matching pay
 * channel. The shared CreateNetModel carries the order id and the chosen pay_type from the picker
 * to commitOrder. Channel outcomes come back through payCallback: success polls the server for the
 * pay result, while failure, cancel or any other result shows a retry dialog whose retry also
 * polls.
 */
package com.melvitra.kcwc.me.prizeforward.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivitySelectPayMethodBinding;
import com.melvitra.kcwc.me.honorroll.base.ExecutableTask;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateOrderModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PayBackModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PayMethodModel;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.pay.PayChannelManager;
import com.melvitra.kcwc.pay.PayChannelList;
import com.melvitra.kcwc.pay.a.AlipayChannel;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

public class CreatePFPayActivity extends DbActivity<ActivitySelectPayMethodBinding> implements View.OnClickListener {
    /**
     * Puts the order id under the "id" extra, which initViews reads back into orderId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CreatePFPayActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String orderId;
    /**
     * Holds the request state: id is set once here, and pay_type is updated by the method picker
     * and read by commitOrder to choose a branch.
     */
    private CreateNetModel netModel;
    /**
     * commitOrder treats index 0 as the Alipay channel and index 1 as the WeChat channel and casts
     * them accordingly.
     */
    private PayChannelList payManager;
    /**
     * Assigned just before payOrder so that the retry dialog opened from payCallback refers to the
     * channel that was actually used.
     */
    private PayChannel currentChannel;
    private PayChannel.PayCallback payCallback;
    private PayPFAns.OnRetryListener payResultListener;
    private TitleContentTwoBtnDialog exitDialog;

    private CreatePFPayFragment payMethodFragment;
    /**
     * Fee note shown under the price in markText.
     */
    private String payTipText = "注：1、如通过其他方式支付活动费用，请选择\"提交申请\"，平台管理员确认后，审核通过活动自动上线。" +
            "2、活动费用将收取6.78%增值税和附加税、" +
            "0.6%的第三方交易费共讲7.38%。";


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_pay_method;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("id");
        binding.markText.setText(payTipText);
        netModel = new CreateNetModel(this);
        netModel.id = orderId;
        // WeChat is preselected, matching the picker's default row, so committing without opening
        // the picker pays by WeChat.
        netModel.pay_type = CreateNetModel.PAY_WECHART;
        binding.closeButton.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        payManager = new PayChannelManager();
        // Retrying from the result dialog polls the server for the result again rather than
        // starting a new payment.
        payResultListener = new PayPFAns.OnRetryListener() {
            @Override
            public void onRetry() {
                findTitleViews();
            }
        };

        // Only onSuccess goes straight to polling; the other three outcomes show a toast and
        // reopen PayPFAns with currentChannel so the user can retry.
        payCallback = new PayChannel.PayCallback() {
            @Override
            public void onFailure(PayChannel payMethod, Object value) {
                ToastUtil.show(context, "支付出错");
                PayPFAns.showPayDialog(getSupportFragmentManager(), currentChannel, payResultListener);
            }

            @Override
            public void onSuccess(PayChannel payMethod, Object value) {
                findTitleViews();
            }

            @Override
            public void onCancel(PayChannel payMethod, Object value) {
                ToastUtil.show(context, "已取消支付");
                PayPFAns.showPayDialog(getSupportFragmentManager(), currentChannel, payResultListener);
            }

            @Override
            public void onOtherResult(PayChannel payMethod, Object value) {
                ToastUtil.show(context, "支付异常");
                PayPFAns.showPayDialog(getSupportFragmentManager(), currentChannel, payResultListener);
            }
        };
        // Runs after both listeners exist, so no callback can see them null.
        loadPayInfo();
    }


    @Override
    protected void setupTitleBar(ImageButton titleLeftBack, FunctionView titlelayoutMore, TextView titlecontent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_close:
                onBackPressed();
                break;
            case R.id.action_pay:
                showPayMethodDialog();
                break;
            case R.id.action_commit:
                // Disabled so a second tap cannot submit again while createOrder is pending;
                // onText re-enables it, while onValue leaves it off because the screen moves on to
                // payment or finishes.
                binding.commitButton.setEnabled(false);
                commitOrder();
                break;
        }
    }

    // Asks the server for the payment result after a short delay.
    private void findTitleViews() {
        RxTasks.runAsyncDelayed(new ExecutableTask<Object>() {
            @Override
            public void execute() {
                // onValue confirms the payment and closes the screen; onText only shows the
                // server's message and leaves the screen open; onFailure does nothing.
                netModel.getPayback(new ResultListener<PayBackModel>() {
                    @Override
                    public void onValue(PayBackModel value) {
                        ToastUtil.show(context, "支付成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String value) {

                    }

                    @Override
                    public void onText(String value) {
                        ToastUtil.show(context, value);
                    }
                });
            }
        }, 1L);
    }

    private void loadPayInfo() {
        // The loading dialog is dismissed in onValue and onText but not in onFailure.
        showLoadingDialog();
        netModel.getPayInfo(orderId, new ResultListener<PFInfoModel>() {
            @Override
            public void onValue(PFInfoModel value) {
                dismissLoadingDelayed();
                // pay_amount is shown exactly as the server sent it, with no formatting.
                binding.priceText.setText(value.pay_amount);
                binding.orderText.setText(value.title + "-有奖转发");
            }

            @Override
            public void onFailure(String value) {

            }

            @Override
            public void onText(String value) {
                dismissLoadingDelayed();
            }
        });
    }


    private void commitOrder() {
        netModel.createOrder(new ResultListener<CreateOrderModel>() {
            @Override
            public void onValue(CreateOrderModel value) {
                // pay_type picks the branch: Alipay uses the context string directly as order
                // info, and WeChat parses context as JSON into OrderPayParam. Any other type, such
                // as the apply option, is a plain submission that finishes the screen.
                if (TextUtils.equals(netModel.pay_type, CreateNetModel.PAY_ALIPAY)) {
                    currentChannel = payManager.getChannels().get(0);
                    ((AlipayChannel) currentChannel).setOrderInfo(value.data.context);
                    currentChannel.payOrder(CreatePFPayActivity.this, currentChannel.getOrderInfo(), payCallback);
                } else if (TextUtils.equals(netModel.pay_type, CreateNetModel.PAY_WECHART)) {
                    currentChannel = payManager.getChannels().get(1);
                    // A context that is not valid JSON for OrderPayParam makes Gson throw here,
                    // before any channel call.
                    OrderPayParam param = new Gson().fromJson(value.data.context, OrderPayParam.class);
                    ((WeChatPayChannel) currentChannel).serializeParam(param);
                    currentChannel.payOrder(CreatePFPayActivity.this, currentChannel.getOrderInfo(), payCallback);
                } else {
                    ToastUtil.show(context, "提交申请成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String value) {

            }

            @Override
            public void onText(String value) {
                binding.commitButton.setEnabled(true);
                showToast(value);
            }
        });
    }


    private void showExitDialog() {
        exitDialog = null;
        // Confirming finishes the activity; cancelling only closes the dialog.
        exitDialog = new TitleContentTwoBtnDialog(context);
        exitDialog.setTitleText("提示").setNegativeText("否").setPositiveText("是").setContentText("确认退出")
                .setConfirmListener(new TitleContentTwoBtnDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                .setCancelListener(new TitleContentTwoBtnDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    private void showPayMethodDialog() {
        // The fragment is created once and then reused, so its builder keeps the last selection
        // between openings.
        if (payMethodFragment == null) {
            payMethodFragment = CreatePFPayFragment.newInstance();
            payMethodFragment.setOnPayMethodListener(new CreatePFPayFragment.PayMethodSelectListener() {
                @Override
                public void onPayMethodSelected(PayMethodModel method) {
                    // Choosing a method re-enables commit, which an earlier submit may have left
                    // disabled.
                    binding.commitButton.setEnabled(true);
                    binding.payText.setText(method.title);
                    netModel.pay_type = method.type;
                    payMethodFragment.dismissAllowingStateLoss();
                }
            });
        }
        // An already added fragment is shown through a transaction; otherwise it is added under
        // the tag "pay".
        if (payMethodFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(payMethodFragment).commit();
        } else {
            payMethodFragment.show(getSupportFragmentManager(), "pay");
        }

    }
}
