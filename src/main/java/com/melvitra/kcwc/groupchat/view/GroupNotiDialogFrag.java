/*
 * Dialog fragment that shows a group notice's text and offers two actions. Tapping the title area
 * opens the notice screen and closes the dialog, and tapping the dismiss text just closes it. The
 * views and click handlers are wired through Butter Knife.
 */
package com.melvitra.kcwc.groupchat.view;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.setting.ModifyNoticeActivity;

/**
 * 群通知详情对话框
 */
public class GroupNotiDialogFrag extends BaseDialogFragment {
    @BindView(R.id.groupchat_notititleRl)
    RelativeLayout mGroupchatNotititleRl;
    @BindView(R.id.groupnoti_contTv)
    TextView mGroupnotiContTv;
    @BindView(R.id.groupnoti_disTv)
    TextView mGroupnotiDisTv;
    private GroupManager groupManager;


    @Override
    public void setStyle(int style, int theme) {
        // Whatever theme the caller passes is replaced by R.style.alert_dialog; only the style
        // argument is kept.
        super.setStyle(style, R.style.alert_dialog);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_noti;
    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }


    @Override
    protected void initViews() {
        groupManager = GroupManager.getInstance();

        Bundle bundle = getArguments();
        // Requires arguments that hold a "data" string set before the dialog is shown, because
        // newInstance sets none.
        mGroupnotiContTv.setText(bundle.getString("data"));
    }

    public static GroupNotiDialogFrag newInstance() {
        GroupNotiDialogFrag fragment = new GroupNotiDialogFrag();
        return fragment;
    }

    @OnClick(R.id.groupnoti_disTv)
    public void disMiss() {
        this.dismiss();
    }

    @OnClick(R.id.groupchat_notititleRl)
    public void moreNotice() {
        // The notice screen is started before the dismiss, while getContext() still refers to the
        // attached host.
        ModifyNoticeActivity.start(getContext());
        this.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
