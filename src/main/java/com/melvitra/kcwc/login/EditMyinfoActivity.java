/*
 * Profile completion screen. It pre-fills the nickname and sex from the stored account, lets the
 * user pick a sex, and on submit checks both fields before sending token, nickname and sex through
 * the presenter. On success it patches the stored account and saves it with
 * LoginHelper.saveAccountAndStart, sets RESULT_OK, starts the preference steps when isJump is set,
 * and finishes.
 */
package com.melvitra.kcwc.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.login.mypref.MyprefBrandActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.presenter.UpdateUserPresenter;
import com.melvitra.kcwc.mvp.view.UpdateUserPresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料: the nickname and sex of a newly signed-in user, sent with UpdateUserPresenter. On
 * success the saved account is updated and the screen returns RESULT_OK; with the "is_jump" extra
 * (after the first login) it then goes on to the preference steps (MyprefBrandActivity).
 */
public class EditMyinfoActivity extends BaseLoginActivity implements UpdateUserPresenterView {

    private EditText nicknameEt;
    private TextView maleTv;
    private TextView femaleTv;
    /** 1 male, 2 female, 0 not chosen. */
    private int sex;
    /**
     * Read from the "is_jump" extra in setUpViews and defaults to false.
     */
    private boolean isJump;

    private UpdateUserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UpdateUserPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_edit_myinfo);
    }

    @Override
    protected void setUpViews() {
        isJump = getIntent().getBooleanExtra("is_jump", false);
        nicknameEt = (EditText) findViewById(R.id.editmyinfo_nicknameEt);
        maleTv = (TextView) findViewById(R.id.editmyinfo_maleTv);
        femaleTv = (TextView) findViewById(R.id.editmyinfo_femaleTv);
        maleTv.setOnClickListener(this);
        femaleTv.setOnClickListener(this);
        findViewById(R.id.editmyinfo_submitBtn).setOnClickListener(this);

        // With no stored account or user info, the nickname stays empty and sex stays 0.
        Account account = UserUtil.getAccount(this);
        if (account != null && account.userInfo != null) {
            if (!TextUtils.isEmpty(account.userInfo.nickName)) {
                nicknameEt.setText(account.userInfo.nickName);
            }
            // A stored value other than 1 or 2 selects neither view but is kept as the chosen sex;
            // only 0 is refused at submit.
            setSex(account.userInfo.sex);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("完善资料");
        }
    }

    private void setSex(int sex) {
        this.sex = sex;
        maleTv.setSelected(sex == 1);
        femaleTv.setSelected(sex == 2);
    }

    @Override
    public void onClick(View v) {
        // The base class hides the soft keyboard before this screen handles the click.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.editmyinfo_maleTv) {
            setSex(1);
        } else if (id == R.id.editmyinfo_femaleTv) {
            setSex(2);
        } else if (id == R.id.editmyinfo_submitBtn) {
            // Trimming makes a nickname of only spaces count as empty.
            String nickname = nicknameEt.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.showToast(this, "请输入昵称");
                return;
            }
            // 0 means no sex has been picked yet.
            if (sex == 0) {
                ToastUtil.showToast(this, "请选择性别");
                return;
            }
            Map<String, String> params = new HashMap<>();
            // All three values are sent as strings, including the sex number.
            params.put("token", UserUtil.getToken(this));
            params.put("nickname", nickname);
            params.put("sex", String.valueOf(sex));
            // The loading indicator is hidden again in updateUserSuccess.
            showLoadingIndicator(true);
            presenter.updateUserInfo(params);
        }
    }

    @Override
    public void updateUserSuccess() {
        showLoadingIndicator(false);
        // The stored account is patched with the field's trimmed nickname and the chosen sex, then
        // saved.
        Account account = UserUtil.getAccount(this);
        if (account != null && account.userInfo != null) {
            account.userInfo.nickName = nicknameEt.getText().toString().trim();
            account.userInfo.sex = sex;
            LoginHelper.saveAccountAndStart(this, account);
        }
        // RESULT_OK is set even when no stored account was found to update.
        setResult(RESULT_OK);
        // Only the path flagged with is_jump goes on to the preference steps; otherwise the screen
        // just closes.
        if (isJump) {
            startActivity(new Intent(this, MyprefBrandActivity.class));
        }
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter so its callbacks no longer reach this destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
