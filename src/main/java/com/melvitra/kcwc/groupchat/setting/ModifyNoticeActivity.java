/*
 * Shows a group's announcement and lets owners and managers edit, clear or publish it. setUpViews
 * registers for the modify-notice and load-notice events, fills the screen from the cached group
 * info and then asks GroupManager to reload the notice. update handles the results by re-rendering
 * the notice or closing the screen. One layout serves two modes, switched by setEditMode: a show
 * mode with the text, the publisher line and an edit button for managers, and an edit mode with
 * the input field and a finish button. The fields isEditing, hasNotice and isManager decide what
 * cancel and submit do.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupChatEvents;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.Observable;
import java.util.Observer;

public class ModifyNoticeActivity extends BaseGroupSettingActivity implements Observer {


    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @BindView(R.id.iv_publisher_avatar)
    OvalImageView ivPublisherAvatar;
    @BindView(R.id.tv_publisher_name)
    TextView tvPublisherName;
    @BindView(R.id.tv_publisher_date)
    TextView tvPublisherDate;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.group_edit)
    Group groupEdit;
    @BindView(R.id.group_show)
    Group groupShow;
    @BindView(R.id.group_publisher)
    Group groupPublisher;


    /**
     * Mirrors the mode last chosen by setEditMode, and submit uses it to tell a first press (enter
     * edit mode) from a second one (send).
     */
    boolean isEditing = false;
    /**
     * True when the last notice passed to showNotice was non-empty, and cancel uses it to choose
     * between closing the screen and leaving edit mode.
     */
    private boolean hasNotice;
    /**
     * Set from the cached group's current_user first, then overwritten by the loaded notice's
     * current_user when the load event carries one.
     */
    boolean isManager;

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView,
            TextView titleView) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readIntent runs before super.onCreate, but it only calls getIntent and reads no extras.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_notice);
    }

    private void readIntent() {
        getIntent();
    }




    @Override
    protected void setUpViews() {
        // Both observers point at this activity, and update tells the two events apart through
        // GroupChatEvents.
        registerObserver("ob_modify_group_notice", this);
        registerObserver("ob_load_group_notice", this);
        GroupInfo group = GroupManager.getInstance().getGroupInfo();
        if (group != null) {
            // A user counts as manager when either flag equals 1. If there is no cached group,
            // isManager stays false until the load event sets it.
            isManager = group.current_user.is_manage == 1 || group.current_user.is_owner == 1;
            showNotice(group.notice);
        }
        // Passing null always hides the publisher line until the load event supplies a complete
        // notice.
        showPublisher((GroupNoticeModel) null);
        // The result does not come back from this call but later, through update as the
        // load-notice event.
        GroupManager.getInstance().loadNotice(true);
    }

    /**
     * Copies the text into both the input field and the label. For a manager an empty notice opens
     * edit mode directly. A non-manager always stays in show mode, so with an empty notice the
     * label shows the placeholder instead.
     */
    private void showNotice(String notice) {
        etNotice.setText(notice);
        tvNotice.setText(notice);
        hasNotice = !TextUtils.isEmpty(notice);
        if (isManager) {
            //判断是否有群公告
            setEditMode(TextUtils.isEmpty(notice));

        } else {
            //不是管理员
            setEditMode(false);
            tvNotice.setText(hasNotice ? notice : "暂无公告");
        }
    }

    /**
     * Hides the publisher line unless the notice has content and a publisher with a non-zero id.
     * Otherwise this method sets visibility only while editing, and in show mode it leaves the
     * visibility that setEditMode gave.
     */
    private void showPublisher(GroupNoticeModel notice) {
        if (notice == null
                || TextUtils.isEmpty(notice.content)
                || notice.publish_user == null
                || notice.publish_user.id == 0) {
            groupPublisher.setVisibility(View.GONE);
        } else {
            if (isEditing) {
                groupPublisher.setVisibility(View.VISIBLE);
            }
            tvPublisherDate.setText(notice.publish_time);
            tvPublisherName.setText(notice.publish_user.nickname);
            // The avatar is requested as a 100 by 100 thumbnail, with the same fallback drawable
            // shown while loading and on error.
            Glide.with(mContext)
                    .load(ImageUrlUtil.getThumbnailUrl(notice.publish_user.avatar, 100, 100))
                    .error(R.drawable.boy)
                    .placeholder(R.drawable.boy)
                    .dontAnimate()
                    .into(ivPublisherAvatar);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_cancel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                onCancelClicked();
                break;
            case R.id.btn_submit:
                onSubmitClicked();
                break;
        }
    }

    /**
     * With no existing notice there is nothing to go back to, so cancel closes the screen.
     * Otherwise it returns to show mode, and any typed text stays in etNotice.
     */
    private void onCancelClicked() {
        if (!hasNotice){
            finish();
        }else {
            setEditMode(false);
        }
    }

    /**
     * The first press only enters edit mode, and the second sends the text. Clearing an existing
     * notice needs confirmation: if tvNotice shows some text and the field is emptied, a dialog
     * appears whose top button sends the empty string. If both are empty, the empty string is sent
     * at once.
     */
    private void onSubmitClicked() {
        if (!isEditing) {
            setEditMode(true);
        } else {
            final String notice = etNotice.getText().toString();
            if (TextUtils.isEmpty(notice)
                    && !TextUtils.isEmpty(tvNotice.getText().toString())) {
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.setMessageText("是否清空群公告？")
                        .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onClick() {
                                GroupManager.getInstance().modifyNotice(notice);
                            }
                        }).show();
            } else {
                GroupManager.getInstance().modifyNotice(notice);
            }
        }
    }

    /**
     * In edit mode the submit button keeps its current visibility. Only show mode decides it,
     * showing the button to managers alone, so non-managers have no way into edit mode.
     */
    private void setEditMode(boolean edit) {
        isEditing = edit;
        if (isEditing) {
            groupShow.setVisibility(View.GONE);
            groupPublisher.setVisibility(View.GONE);
            groupEdit.setVisibility(View.VISIBLE);
            etNotice.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.GONE);
            btnSubmit.setText("完成");
        } else {
            btnSubmit.setText("编辑");
            groupShow.setVisibility(View.VISIBLE);
            groupPublisher.setVisibility(View.VISIBLE);
            groupEdit.setVisibility(View.GONE);
            etNotice.setVisibility(View.GONE);
            tvNotice.setVisibility(View.VISIBLE);
            if (isManager) {
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                btnSubmit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyNoticeActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void update(Observable o, Object arg) {
        // A completed modify event hides the keyboard and closes the screen, so a successful save
        // always ends here.
        if (GroupChatEvents.isModifyGroupNotice(o)) {
            ToastUtil.hideSoftInput(etNotice);
            finish();
        } else if (GroupChatEvents.isLoadGroupNotice(o)) {
            // arg is cast to GroupNoticeModel. A null notice leaves the text and the role
            // unchanged but still hides the publisher line through showPublisher.
            GroupNoticeModel notice = (GroupNoticeModel) arg;
            if (notice != null && notice.current_user != null) {
                isManager = notice.current_user.is_manage == 1
                        || notice.current_user.is_owner == 1;
            }
            if (notice != null) {
                showNotice(notice.content);
            }
            showPublisher(notice);
        }
    }
}
