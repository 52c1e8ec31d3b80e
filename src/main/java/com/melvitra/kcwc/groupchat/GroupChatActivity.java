/*
 * Hosts a group chat screen. It reads the group id from the launching intent and places a
 * GroupChatFrag for that group in the layout. It also registers with the GroupManager singleton
 * for group-detail loads and group quits. When details arrive it shows the group name and, if
 * there is one, a notice bar; a quit event closes the screen. The back button, the info button and
 * the notice bar lead to finishing, the group info screen and the notice editor. GroupManager is
 * released when the activity is destroyed.
 */
package com.melvitra.kcwc.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.setting.GroupInfoActivity;
import com.melvitra.kcwc.groupchat.setting.ModifyNoticeActivity;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Observable;
import java.util.Observer;

public class GroupChatActivity extends BaseActivity implements WrapView, Observer {

    private int groupId;
    private Intent intent;
    private GroupChatFrag chatFragment;
    private GroupManager chatManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat);
        chatManager = GroupManager.getInstance();
        chatManager.init(this, groupId);
        chatManager.addObserver("ob_load_group_detail", this);
        chatManager.addObserver("ob_quit_group", this);
        // The refresh comes after both addObserver calls, so results published by it can already
        // reach this activity's update.
        chatManager.refreshGroupInfo();
    }

    private TextView nameView;
    private ImageView rightButton;
    private TextView noticeView;
    private RelativeLayout noticeLayout;

    @Override
    protected void setUpViews() {
        intent = getIntent();
        isTitleBar = false;
        // A missing "id" extra yields 0.
        groupId = intent.getIntExtra("id", 0);
        nameView = (TextView) this.findViewById(R.id.groupchat_nameTv);
        rightButton = (ImageView) this.findViewById(R.id.groupchat_rigtIv);
        noticeView = (TextView) findViewById(R.id.groupchat_noticeTv);
        noticeView.setSelected(true);
        noticeLayout = (RelativeLayout) findViewById(R.id.groupchat_noticeRv);
        rightButton.setOnClickListener(this);
        findViewById(R.id.groupchat_leftIv).setOnClickListener(this);
        chatFragment = new GroupChatFrag();
        Bundle bundle = new Bundle();
        // GroupChatFrag.initView reads this id back under the same "group_id" key.
        bundle.putInt("group_id", groupId);
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.group_chatfrag, chatFragment).commit();
    }

    @Override
    protected void titleBarCallback(ImageButton titleLeftImb, FunctionView titleRightFv, TextView confirmTextTv) {

    }

    @Override
    protected void onDestroy() {
        // Releases the shared GroupManager that onCreate initialised for this group.
        GroupManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.groupchat_leftIv:
                finish();
                break;
            case R.id.groupchat_rigtIv:
                GroupInfoActivity.start(mContext, groupId);
                break;

            // The notice bar gets this activity as click listener only in showNotice, when the
            // notice is non-empty.
            case R.id.groupchat_noticeRv:
                ModifyNoticeActivity.start(mContext);
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Events are told apart by the Observable that publishes them; for a detail load, data
        // must be a GroupInfo or the cast throws.
        if (GroupChatEvents.isQuitGroup(observable)) {
            finish();
        } else if (GroupChatEvents.isLoadGroupDetail(observable)) {
            GroupInfo groupInfo = (GroupInfo) data;
            showNotice(groupInfo.notice);
            nameView.setText(groupInfo.name);
        }
    }

    /**
     * Also called by GroupChatFrag. A null or empty notice hides the bar; otherwise the text is
     * shown after a fixed prefix and the bar becomes clickable. The listener stays set when a
     * later call hides the bar.
     */
    public void showNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeView.setText("布告："+notice);
            noticeLayout.setOnClickListener(this);
        }else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id such as "12a"; "42" opens
     * the chat for group 42.
     */
    public static void start(Context context, String groupId) {
        start(context, Integer.parseInt(groupId));
    }

    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("id", groupId);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
