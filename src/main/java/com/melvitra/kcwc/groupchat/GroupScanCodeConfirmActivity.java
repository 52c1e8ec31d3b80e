/*
 * Confirms joining a group from a scanned QR code. The code arrives as an intent extra, and
 * setUpViews asks the presenter to resolve it. showScanResult caches the group summary and fills
 * in the cover, name and member count. For a logged-in user, the confirm button asks to join. The
 * presenter's callbacks then either open the group chat and close, show a message and close, or
 * show an error and stay.
 */
package com.melvitra.kcwc.groupchat;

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
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.groupchat.model.GroupScanConfirmModel;
import com.melvitra.kcwc.groupchat.presenter.GroupScanConfirmPresenter;
import com.melvitra.kcwc.groupchat.view.GroupScanView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

public class GroupScanCodeConfirmActivity extends BaseActivity implements GroupScanView {

    @BindView(R.id.iv_group_cover)
    ImageView ivGroupCover;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_member_count)
    TextView tvGroupMemberCount;

    /**
     * Set by showScanResult; showLoading reads its id, so it must be set before a join result
     * arrives.
     */
    GroupScanConfirmModel groupInfo;

    String code;

    GroupScanConfirmPresenter presenter;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton titleBarBackButton, FunctionView functionView,
                                    TextView textView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate so that code is already set when setup code such
        // as setUpViews sends it to the presenter.
        readCodeExtra();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_scan_code_confirm);
    }

    /**
     * 预备参数
     */
    private void readCodeExtra() {
        Intent intent = getIntent();
        this.code = intent.getStringExtra("code");
    }

    @Override
    protected void setUpViews() {
        presenter = new GroupScanConfirmPresenter();
        presenter.setView(this);
        presenter.confirmGroupQrcode(code);
    }

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, GroupScanCodeConfirmActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * 显示群 info
     */
    private void showGroupInfo() {
        // 加载群封面
        Glide.with(mContext).load(ImageUrlUtil.getSizedUrl(groupInfo.cover, 180, 180))
                .error(R.drawable.boy)
                .placeholder(R.drawable.boy)
                .into(ivGroupCover);
        tvGroupName.setText(groupInfo.name);
        // A group of 12 members shows "(共12人)".
        tvGroupMemberCount.setText("(共" + groupInfo.user_num + "人)");
    }

    @OnClick({
            R.id.btn_back, R.id.btn_confirm
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // For a user who is not logged in, confirm sends nothing from here.
                if (UserUtil.isLogin(mContext)) {
                    presenter.confirmJoinGroupForQrcode(code);
                }
                break;
        }
    }

    @Override
    public void showScanResult(GroupScanConfirmModel groupScanConfirmModel) {
        this.groupInfo = groupScanConfirmModel;
        showGroupInfo();
    }

    @Override
    public void showLoading() {
        ToastUtil.show(mContext, "加入成功");
        GroupChatActivity.start(mContext, groupInfo.id);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(mContext, msg);
        finish();
    }

    @Override
    public void showError(String err) {
        ToastUtil.show(mContext, err);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "网络不给力~");
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
