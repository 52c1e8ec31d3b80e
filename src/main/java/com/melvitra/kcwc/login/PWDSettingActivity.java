/*
 * Screen where a freshly logged-in user sets a login password or skips it. Submit sends the token
 * and the typed text to LoginSetpwdPresenter, which reports back through setPwdSuccess or
 * setPwdFailed. The "is_quick" intent extra picks the exit path. In quick mode skipping just
 * finishes and success saves the account and finishes. Otherwise both go through
 * LoginHelper.redirectAfterLogin. A failure message shows in promptTv and a handler hides it 2
 * seconds later.
 */
package com.melvitra.kcwc.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.mvp.presenter.LoginSetpwdPresenter;
import com.melvitra.kcwc.mvp.view.LoginSetpwdPresenterView;
import com.melvitra.kcwc.view.FunctionView;

import java.lang.ref.WeakReference;

/**
 * 密码设置 
 */
public class PWDSettingActivity extends BaseLoginActivity implements LoginSetpwdPresenterView {

    private TextView promptTv;
    private EditText passwordEd;
    /**
     * Holds the activity weakly, so a pending delayed message does not keep a closed screen alive.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Sent as the message code for hiding the prompt; handleMessage does not check the code.
     */
    private final int requestCode = 102;

    /**
     * Read from the "is_quick" extra, false when absent.
     */
    private boolean isQuick;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settingpwd);

        presenter = new LoginSetpwdPresenter();
        presenter.attachView(this);
    }

    private LoginSetpwdPresenter presenter;

    @Override
    protected void setUpViews() {
        promptTv = (TextView)findViewById(R.id.pwdset_promptTv);
        passwordEd = (EditText)findViewById(R.id.pwdset_passwordEd);
        isQuick = getIntent().getBooleanExtra("is_quick",false);
    }



    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        // The back button is hidden, so the screen is left only by skipping or by a successful
        // submit.
        backBtn.setVisibility(View.GONE);

        titleTV.setText("    设置登录密码");

        functionView.addColoredText("跳过", R.color.text_color17);
        // The submit button goes to this activity's onClick, while "跳过" uses the listener below.
        findViewById(R.id.submit_btn).setOnClickListener(this);

        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In quick mode skipping finishes without saving the account or redirecting.
                if(isQuick){
                    finish();
                    return;
                }

                LoginHelper.redirectAfterLogin(PWDSettingActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if(viewId == R.id.submit_btn){
            // The raw field text is sent without local checks; the presenter's callbacks decide
            // what happens next.
            presenter.setPwd(AppConfig.account.userInfo.token,passwordEd.getText().toString());
        }
    }

    @Override
    public void setPwdSuccess() {

        if(isQuick){
            // isPWD is set before saving, so the stored account records that a password now
            // exists.
            AppConfig.account.userInfo.isPWD = 1;
            LoginHelper.saveAccountAndStart(getContext(), AppConfig.account);
            finish();
        }else{
            AppConfig.account.userInfo.isPWD = 1;
            // isPWD is set here too, before redirectAfterLogin, which saves the account unless
            // isOpenPage is 1.
            LoginHelper.redirectAfterLogin(this);
        }

    }

    @Override
    public void setPwdFailed(String msg) {

        promptTv.setVisibility(View.VISIBLE);
        promptTv.setText(msg);

        // Each failure queues its own hide 2000 ms later, so an older message can hide a newer
        // prompt early.
        handler.sendEmptyMessageDelayed(requestCode, 2000);

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    private class ActivityHandler extends Handler {
        private final WeakReference<PWDSettingActivity> activityRef;

        public ActivityHandler(PWDSettingActivity activity) {
            activityRef = new WeakReference<PWDSettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PWDSettingActivity activity = activityRef.get();

            if (activity != null) {
                // The prompt is hidden only while the weak reference still yields the activity.
                promptTv.setVisibility(View.GONE);
            }
        }
    }

}
