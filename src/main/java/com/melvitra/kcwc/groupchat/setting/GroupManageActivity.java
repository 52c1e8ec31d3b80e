/*
 * Screen where the group owner switches join confirmation on or off, opens the group managers or
 * hands the group to another owner. setUpViews registers three observer keys and then asks
 * GroupManager to refresh the group info. update receives either the loaded group detail or the
 * result of a toggle, stores the confirm value and mirrors it into the switch, and it closes the
 * screen once the owner has changed. A click on the switch sends the opposite of the stored value,
 * and the switch only changes when the modify event comes back.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupChatEvents;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Observable;
import java.util.Observer;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 群主管理: whether joining needs the owner's confirmation (a switch), the group managers, and
 * handing the group to another owner.
 */
public class GroupManageActivity extends BaseGroupSettingActivity implements Observer {

    @BindView(R.id.btn_invite_affirm)
    ImageView btnInviteAffirm;

    /**
     * Last confirm state received from an event, where 1 means on. It stays 0 until the group
     * detail arrives, so a click before then requests 1.
     */
    private int inviteConfirm;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
    }

    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView right, TextView center) {
    }

    @Override
    protected void setUpViews() {
        // The observers are registered before refreshGroupInfo is called, so the detail event that
        // call produces can reach update.
        registerObserver("ob_load_group_detail", this);
        registerObserver("ob_modify_group_invite_confirm", this);
        registerObserver("ob_group_owner_changed", this);
        GroupManager.getInstance().refreshGroupInfo();
    }

    private void showInviteConfirm(int state) {
        inviteConfirm = state;
        // Only 1 shows the switch as selected; any other value shows it as off.
        btnInviteAffirm.setSelected(state == 1);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The instanceof checks ignore an event whose payload has another type, and such an event
        // changes nothing.
        if (GroupChatEvents.isLoadGroupDetail(o) && arg instanceof GroupInfo) {
            showInviteConfirm(((GroupInfo) arg).is_invite_confirm);
        } else if (GroupChatEvents.isModifyGroupInviteConfirm(o) && arg instanceof Integer) {
            showInviteConfirm((Integer) arg);
        } else if (GroupChatEvents.isGroupOwnerChanged(o)) {
            // The screen closes as soon as the group owner has changed.
            finish();
        }
    }

    @OnClick({R.id.btn_invite_affirm, R.id.btn_back, R.id.btn_group_manager, R.id.btn_change_group_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_affirm:
                // Requests the flipped value: a stored 1 sends 0, and any other value sends 1. The
                // switch is not touched here; the modify event updates it.
                GroupManager.getInstance().modifyInviteConfirm(inviteConfirm == 1 ? 0 : 1);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_group_manager:
                GroupManagersActivity.start(this);
                break;
            case R.id.btn_change_group_owner:
                SelectGroupOwnerActivity.start(this);
                break;
            default:
                break;
        }
    }
}
