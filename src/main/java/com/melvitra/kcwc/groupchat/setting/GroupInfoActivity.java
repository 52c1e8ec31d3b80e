package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupChatEvents;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.GroupRemoveActivity;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Observable;
import java.util.Observer;

/**
 * 群聊信息: the group of the open chat (GroupManager holds it) with its name, members, notice, my
 * nickname and QR code, each opening its own screen; the owner and managers also get member removal
 * and the owner the group management. Messages can be cleared and the group left here.
 */
public class GroupInfoActivity extends BaseGroupSettingActivity implements Observer, View.OnClickListener {

    private int groupId;
    private TextView nameView;
    private TextView membersView;
    private TextView noticeView;
    private TextView nicknameView;
    private View removeView;
    private View manageView;

    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getIntExtra("id", GroupManager.getInstance().getGroupId());
        setContentView(R.layout.activity_group_info);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("群聊信息");
        }
    }

    @Override
    protected void setUpViews() {
        nameView = (TextView) findViewById(R.id.group_info_name);
        membersView = (TextView) findViewById(R.id.group_info_members);
        noticeView = (TextView) findViewById(R.id.group_info_notice);
        nicknameView = (TextView) findViewById(R.id.group_info_nickname);
        removeView = findViewById(R.id.group_info_remove);
        manageView = findViewById(R.id.group_info_manage);
        nameView.setOnClickListener(this);
        membersView.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        removeView.setOnClickListener(this);
        manageView.setOnClickListener(this);
        findViewById(R.id.group_info_qrcode).setOnClickListener(this);
        findViewById(R.id.group_info_clear).setOnClickListener(this);
        findViewById(R.id.group_info_quit).setOnClickListener(this);
        registerObserver("ob_load_group_detail", this);
        registerObserver("ob_clear_group_msg", this);
        registerObserver("ob_quit_group", this);
        registerObserver("ob_group_members_changed", this);
        GroupManager.getInstance().loadGroupDetail(true);
    }

    private void showInfo(GroupInfo info) {
        nameView.setText("群名称：" + (info.name == null ? "" : info.name));
        membersView.setText("群成员（" + info.user_num + "人）");
        noticeView.setText("群公告：" + (info.notice == null ? "" : info.notice));
        nicknameView.setText("我在本群的昵称：" + (info.getGroupNickname() == null ? "" : info.getGroupNickname()));
        removeView.setVisibility(info.imOwner() || info.imManager() ? View.VISIBLE : View.GONE);
        manageView.setVisibility(info.imOwner() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (GroupChatEvents.isLoadGroupDetail(o) && arg instanceof GroupInfo) {
            showInfo((GroupInfo) arg);
        } else if (arg instanceof GroupInfo) {
            showInfo((GroupInfo) arg);
        } else if (GroupChatEvents.isClearGroupMsg(o)) {
            ToastUtil.show(mContext, "聊天记录已清空");
        } else if (GroupChatEvents.isQuitGroup(o)) {
            finish();
        }
    }

    private void confirm(String message, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(this).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onYes).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_info_name:
                ModifyGroupNameActivity.start(this);
                break;
            case R.id.group_info_members:
                GroupMembersActivity.start(this);
                break;
            case R.id.group_info_notice:
                ModifyNoticeActivity.start(this);
                break;
            case R.id.group_info_nickname:
                ModifyNicknameInGroupActivity.start(this);
                break;
            case R.id.group_info_qrcode:
                GroupQrcodeActivity.start(this);
                break;
            case R.id.group_info_remove:
                GroupRemoveActivity.start(this, groupId);
                break;
            case R.id.group_info_manage:
                startActivity(new Intent(this, GroupManageActivity.class));
                break;
            case R.id.group_info_clear:
                confirm("确定清空聊天记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GroupManager.getInstance().clearMessages();
                    }
                });
                break;
            case R.id.group_info_quit:
                confirm("确定退出该群？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GroupManager.getInstance().quitGroup();
                    }
                });
                break;
            default:
                break;
        }
    }
}
