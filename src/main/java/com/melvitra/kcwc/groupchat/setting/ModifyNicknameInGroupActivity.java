/*
 * Edit screen for the user's nickname within the group. The loaded GroupInfo fills the box and
 * records the original nickname. A text watcher shows the submit button only while the text is
 * non-empty and differs from that original. Submit sends the text to GroupManager.modifyNickname,
 * and the modify-nickname event hides the keyboard and closes the screen.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupChatEvents;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Observable;
import java.util.Observer;

public class ModifyNicknameInGroupActivity extends BaseGroupSettingActivity implements Observer {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_clear)
    ImageView btnClear;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Null until the first load-detail event; the watcher compares the text against it to decide
     * whether submit is shown.
     */
    String originalNickname;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView right, TextView center) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        unregisterAll();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name_in_group);
    }

    private void unregisterAll() {
        Intent intent = getIntent();
    }

    @Override
    protected void setUpViews() {
        // Registered before the refresh below is requested so its result can reach update.
        registerObserver("ob_load_group_detail", this);
        registerObserver("ob_modify_group_nickname", this);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int bf, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With original "Tom": text "Tom" hides submit, "Tom2" shows it, and empty text
                // hides both submit and clear.
                if (s.length() > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                    // TextUtils.equals accepts a null original, in which case any non-empty text
                    // shows submit.
                    if (TextUtils.equals(s, originalNickname)) {
                        btnSubmit.setVisibility(View.GONE);
                    } else {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnClear.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);
                }
            }
        });
        GroupManager.getInstance().refreshGroupInfo();//for auto set group nickname in edit box
    }

    private void setNickname(String nickname) {
        // Stored before setText because setText fires the watcher, which must compare against the
        // new original so submit ends up hidden.
        originalNickname = nickname;
        etName.setText(nickname);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyNicknameInGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (GroupChatEvents.isLoadGroupDetail(o)) {
            GroupInfo groupInfo = (GroupInfo) arg;
            setNickname(groupInfo.getGroupNickname());
        } else if (GroupChatEvents.isModifyGroupNickname(o)) {
            // Hides the keyboard before closing so it does not stay open over the previous screen.
            ToastUtil.hideSoftInput(etName);
            finish();
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                // Submit is only visible for non-empty text that differs from the original, so
                // that is what normally gets sent.
                GroupManager.getInstance().modifyNickname(etName.getText().toString());
                break;
            case R.id.btn_clear:
                // Clearing triggers the watcher, which hides both clear and submit.
                etName.setText("");
                break;
        }
    }
}
