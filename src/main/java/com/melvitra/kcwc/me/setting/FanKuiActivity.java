/*
 * Collects a feedback text and a contact number and posts them with the user's token. setUpViews
 * fills the number from the stored account and makes the submit button call submit, which checks
 * the text, shows the loading dialog and subscribes to the request. The request's Disposable is
 * shared: submit checks it to avoid sending twice, and onDestroy disposes it. Status 0 thanks the
 * user and closes the screen, any other status shows the server's message, and a network error
 * shows a generic message.
 */
package com.melvitra.kcwc.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 意见反馈: the user writes a feedback text and a contact number (filled with the account's
 * number) and sends them to account/feedback/create (SetttingService.postFanKuiMsg).
 */
public class FanKuiActivity extends BaseActivity {

    private EditText contentEt;
    private EditText telEt;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
    }

    @Override
    protected void setUpViews() {
        contentEt = (EditText) findViewById(R.id.fankui_contentEt);
        telEt = (EditText) findViewById(R.id.fankui_telEt);
        Account account = UserUtil.getAccount(this);
        // The number is filled only when the account, its userInfo and a non-empty tel all exist;
        // otherwise the field stays empty for the user.
        if (account != null && account.userInfo != null && !TextUtils.isEmpty(account.userInfo.tel)) {
            telEt.setText(account.userInfo.tel);
        }
        findViewById(R.id.fankui_submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("意见反馈");
        }
    }

    private void submit() {
        // Trimmed, so a text of only spaces counts as empty and is refused.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入反馈内容");
            return;
        }
        // While the previous request's disposable is not disposed, a second tap returns without
        // sending anything.
        if (request != null && !request.isDisposed()) {
            return;
        }
        String tel = telEt.getText().toString().trim();
        showLoadingDialog();
        // An empty number is sent as null rather than "".
        HttpClientUtil.subscribe(ServiceFactory.getSetttingService().postFanKuiMsg(UserUtil.getToken(this),
                TextUtils.isEmpty(tel) ? null : tel, content), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that the check in submit and onDestroy can reach the running request.
                request = d;
            }

            @Override
            public void onNext(ResponseMessage response) {
                // The dialog is closed before either toast, so it never stays over the result.
                dismissLoadingDialog();
                if (response.statusCode == 0) {
                    ToastUtil.showToast(FanKuiActivity.this, "感谢您的反馈");
                    finish();
                } else {
                    ToastUtil.showToast(FanKuiActivity.this, response.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(FanKuiActivity.this, "提交失败，请稍后再试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // request is null when nothing was ever submitted.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
