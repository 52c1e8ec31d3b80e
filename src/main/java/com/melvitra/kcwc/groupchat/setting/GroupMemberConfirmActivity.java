/*
 * Shows one group-chat invitation for confirmation: the inviter, how many friends were invited,
 * the invited members in a grid and a confirm button. The invitation id comes from the Intent
 * extra "id", which start fills in; setUpViews registers for the confirm notification and asks the
 * presenter for the detail, which returns through showInviteDetail and is drawn by bindDetail.
 * Tapping a member, the inviter's avatar or the inviter's name opens that user's page, and any
 * notification on the registered key closes the screen.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.model.InvitingConfirmDetail;
import com.melvitra.kcwc.groupchat.presenter.InvitingConfirmPresenter;
import com.melvitra.kcwc.groupchat.view.InviteConfirmView;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CenterGridLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * 确认群聊邀请界面
 */

public class GroupMemberConfirmActivity extends BaseGroupSettingActivity implements InviteConfirmView, Observer {

    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.iv_inviter_avatar) OvalImageView ivInviterAvatar;
    @BindView(R.id.tv_inviter_name) TextView tvInviterName;
    @BindView(R.id.tv_total_count) TextView tvTotalCount;
    @BindView(R.id.tv_verify_msg) TextView tvVerifyMsg;
    @BindView(R.id.layout_invited_members) CenterGridLayout layoutInvitedMembers;
    @BindView(R.id.tv_tip) TextView tvTip;
    @BindView(R.id.btn_confirm) TextView btnConfirm;

    InvitingConfirmPresenter confirmPresenter;

    /**
     * Defaults to 0 when the extra is missing, and that value is still sent to the presenter.
     */
    int invitationId;
    InvitingConfirmDetail invitingDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id must be set before setUpViews runs, since that method loads the detail with it.
        readIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_member_confirm);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        invitationId = intent.getIntExtra("id", 0);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btn, FunctionView fv, TextView tv) {

    }

    @Override
    protected void setUpViews() {
        // Any update on this key ends in update(), which finishes the activity whatever the
        // payload.
        registerObserver("ob_confirm_group_invite", this);

        confirmPresenter = new InvitingConfirmPresenter();
        confirmPresenter.setView(this);

        confirmPresenter.loadInvitingConfirmDetail(invitationId);
    }

    public static void start(Context context, int invite_id) {
        Intent intent = new Intent(context, GroupMemberConfirmActivity.class);
        intent.putExtra("id", invite_id);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Closes the screen regardless of which observable fired or what it carries.
        finish();
    }

    private void bindDetail() {
        // Requests a 180x180 sized avatar URL; the same default drawable covers both loading and
        // failure.
        Glide.with(mContext).load(ImageUrlUtil.buildSizedUrl(invitingDetail.inviter.avatar, 180, 180))
                .error(R.drawable.boy).placeholder(R.drawable.boy).into(ivInviterAvatar);
        tvInviterName.setText(invitingDetail.inviter.nickname);

        // The tip and verify message stay hidden on every bind.
        tvTip.setVisibility(View.GONE);
        tvVerifyMsg.setVisibility(View.GONE);

        tvTotalCount.setText("邀请" + invitingDetail.user_num + "位朋友加入群聊");

        // Status 1 disables the button with a confirmed label; every other status leaves it
        // clickable.
        if (invitingDetail.status == 1) {
            btnConfirm.setEnabled(false);
            btnConfirm.setText("邀请已确认");
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("确认邀请");
        }

        // Each invited member gets a cell with a 100x100 avatar and a click that opens that
        // member's user page.
        layoutInvitedMembers.setAdapter(new CommonListAdapter<GroupMember>(
                mContext, invitingDetail.users, R.layout.item_group_member) {
            @Override
            public void convert(ViewHolder2 holder, final GroupMember member) {
                final OvalImageView ivAvatar = (OvalImageView) holder.findView(R.id.iv_avatar);
                holder.setText(R.id.tv_name, member.nickname);

                Glide.with(context).load(ImageUrlUtil.buildSizedUrl(member.avatar, 100, 100))
                        .error(R.drawable.boy).placeholder(R.drawable.boy).into(ivAvatar);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserPageActivity.start(context, member.id);
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm, R.id.iv_inviter_avatar, R.id.tv_inviter_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm: // 确定邀请操作
                GroupManager.getInstance().changeOwner(invitationId);
                break;
            case R.id.iv_inviter_avatar:
            case R.id.tv_inviter_name:
                // Until showInviteDetail arrives there is no inviter id, so these clicks are
                // ignored.
                if (invitingDetail == null) {
                    break;
                }
                UserPageActivity.start(mContext, invitingDetail.inviter_id);
                break;
        }
    }

    @Override
    public void showInviteDetail(InvitingConfirmDetail bean) {
        // Stored first because bindDetail and the click handler both read this field.
        this.invitingDetail = bean;
        bindDetail();
    }

    @Override
    public void showMessage(String text) {
        ToastUtil.show(mContext, text);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "网络不给力~");
    }
}
