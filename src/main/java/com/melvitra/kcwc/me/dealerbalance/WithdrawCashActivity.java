/*
 * Sends a withdrawal request for the selected bank card through a MyWalletPresenter that this
 * activity owns: attached in onCreate, detached in onDestroy. onResume asks for both the balance
 * and the selected card, so coming back from DealerBankCardActivity shows the card just chosen.
 * showData sorts answers by type: AccountBalanceModel sets balance, BankCardModel sets card, and
 * ResponseMessage is the withdrawal reply. submit checks card, amount and password on the device,
 * then disables the button until a reply or a network error arrives.
 */
package com.melvitra.kcwc.me.dealerbalance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.AccountBalanceModel;
import com.melvitra.kcwc.mvp.model.BankCardModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PayPwdInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraw money from the wallet to the selected bank card (DealerBankCardActivity chooses it). The
 * amount and the pay password go to the server, which checks both and answers; the balance is read
 * again afterwards.
 */
public class WithdrawCashActivity extends BaseActivity implements MyWalletView {

    private final MyWalletPresenter presenter = new MyWalletPresenter();
    private TextView balanceText;
    private TextView cardText;
    private EditText moneyEdit;
    private PayPwdInputView pwdInput;
    private Button submitBtn;
    /**
     * Null until the selected-card answer arrives; submit refuses to send while it is null.
     */
    private BankCardModel card;
    /**
     * 0 until the balance answer arrives, so until then every amount fails the check in submit.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        setContentView(R.layout.activity_withdraw_cash);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("我要提现");
        }
    }

    @Override
    protected void setUpViews() {
        balanceText = (TextView) findViewById(R.id.withdraw_balance);
        cardText = (TextView) findViewById(R.id.withdraw_card);
        moneyEdit = (EditText) findViewById(R.id.withdraw_money);
        pwdInput = (PayPwdInputView) findViewById(R.id.withdraw_pwd);
        submitBtn = (Button) findViewById(R.id.withdraw_submit);
        cardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(mContext, DealerBankCardActivity.class);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two answers come back to showData separately and in either order.
        presenter.getAccountBalances(UserUtil.getUid(this));
        presenter.getSelectedBankCard(UserUtil.getUid(this));
    }

    private void submit() {
        // This number serves only the checks below; the request sends the trimmed text itself.
        double money = ToastUtil.toDouble(moneyEdit.getText().toString().trim(), 0);
        if (card == null) {
            ToastUtil.show(mContext, "请先选择银行卡");
            return;
        }
        // With a balance of 100, amounts 0 and -5 are refused, 100 passes, and 100.01 is refused.
        if (money <= 0 || money > balance) {
            ToastUtil.show(mContext, "请输入正确的提现金额");
            return;
        }
        // Only a complete password of PayPwdInputView.PASSWORD_LENGTH characters is sent.
        if (pwdInput.getPasswordString().length() != PayPwdInputView.PASSWORD_LENGTH) {
            ToastUtil.show(mContext, "请输入支付密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtil.getUid(mContext));
        params.put("card_id", String.valueOf(card.id));
        params.put("money", moneyEdit.getText().toString().trim());
        // The password is sent only in its encrypted form.
        params.put("pay_pwd", EncryptUtil.encrypt(pwdInput.getPasswordString()));
        params.put("token", UserUtil.getToken(mContext));
        // Disabled so another tap cannot send a second request; the ResponseMessage branch of
        // showData and showLoadingTasksError turn it back on.
        submitBtn.setEnabled(false);
        presenter.applyWithdraw(params);
    }

    @Override
    public void showData(Object obj) {
        if (obj instanceof AccountBalanceModel) {
            // The number is kept for the amount check, while the label shows the text as received.
            balance = ToastUtil.toDouble(((AccountBalanceModel) obj).money, 0);
            balanceText.setText("可提现金额：￥" + ((AccountBalanceModel) obj).money);
        } else if (obj instanceof BankCardModel) {
            card = (BankCardModel) obj;
            cardText.setText(card.cardBank + " " + card.cardCode);
        } else if (obj instanceof ResponseMessage) {
            submitBtn.setEnabled(true);
            // Cleared after every reply, success or not, so any retry needs the password typed
            // again.
            pwdInput.setText("");
            ResponseMessage msg = (ResponseMessage) obj;
            if (msg.statusCode == 0) {
                ToastUtil.show(mContext, "提现申请已提交");
                moneyEdit.setText("");
                // On success the amount is cleared and the balance read again to show what
                // remains.
                presenter.getAccountBalances(UserUtil.getUid(mContext));
            } else {
                ToastUtil.show(mContext, msg.statusMessage);
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        submitBtn.setEnabled(true);
        dismissLoadingDialog();
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
