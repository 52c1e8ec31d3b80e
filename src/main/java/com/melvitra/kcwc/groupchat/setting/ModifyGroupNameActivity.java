/*
 * Edit screen for the group name. setUpViews registers for the load-detail and modify-name events
 * and triggers a refresh; the loaded GroupInfo fills the edit box, and the modify-name event hides
 * the keyboard and closes the screen. Submit hands the typed text to GroupManager.createGroup,
 * cancel closes the screen, and the clear button, shown only while the box has text, empties it.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

public class ModifyGroupNameActivity extends BaseGroupSettingActivity implements Observer {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_clear)
    ImageView btnClear;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * The title bar is left as it is on this screen.
     */
    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView right, TextView center) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        unregisterAll();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_name);
    }

    private void unregisterAll() {
        Intent intent = getIntent();
    }

    @Override
    protected void setUpViews() {
        // Registered before the refresh below is requested so its result can reach update.
        registerObserver("ob_load_group_detail", this);
        registerObserver("ob_modify_group_name", this);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int bf, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the text; text set by setGroupName passes through here
                // as well.
                if (s.length() > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }
            }
        });
        GroupManager.getInstance().refreshGroupInfo();//for auto set group name in edit box
    }

    private void setGroupName(String name) {
        etName.setText(name);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyGroupNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (GroupChatEvents.isLoadGroupDetail(o)) {
            GroupInfo groupInfo = (GroupInfo) arg;
            // Every load-detail event overwrites the box, replacing anything the user has typed.
            setGroupName(groupInfo.name);
        } else if (GroupChatEvents.isModifyGroupName(o)) {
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
                // Sends whatever the box holds, empty text included. The screen stays open until
                // the modify-name event arrives in update.
                GroupManager.getInstance().createGroup(etName.getText().toString());
                break;
            case R.id.btn_clear:
                // Clearing triggers the watcher, which hides the clear button.
                etName.setText("");
                break;
        }
    }
}
