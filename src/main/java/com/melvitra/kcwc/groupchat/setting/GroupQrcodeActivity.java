/*
 * Shows the current group's cover, name and QR code card. setUpViews first fills the header from
 * GroupManager's cached GroupInfo, or blanks, with a "generating" tip, then asks
 * GroupQrcodePresenter to load the QR data for the group id. The presenter answers through the
 * GroupQrcodeView methods. showQrcode either shows the invalid tip when is_invite_confirm is 1 or
 * draws the content as a 600-pixel bitmap, then redraws the header from the result with a validity
 * tip.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupQrcodeModel;
import com.melvitra.kcwc.groupchat.presenter.GroupQrcodePresenter;
import com.melvitra.kcwc.groupchat.view.GroupQrcodeView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class GroupQrcodeActivity extends BaseGroupSettingActivity implements GroupQrcodeView {
    @BindView(R.id.iv_group_cover)
    ImageView ivGroupCover;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_invalid_tip)
    TextView tvInvalidTip;
    @BindView(R.id.layout_tip)
    TextView layoutTip;

    GroupQrcodePresenter presenter;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView right, TextView center) {
        backEvent(btnLeft);
        center.setText("群二维码名片");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        unregisterAll();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qrcode);
    }

    private void unregisterAll() {
        Intent intent = getIntent();
    }

    @Override
    protected void setUpViews() {
        presenter = new GroupQrcodePresenter();
        // The view is attached before the load starts, so the presenter's callbacks have a target.
        presenter.setView(this);
        GroupInfo groupInfo = GroupManager.getInstance().getGroupInfo();
        if (groupInfo != null) {
            // The "generating" tip stays until showQrcode replaces it.
            showGroupInfo(groupInfo.name, groupInfo.cover,"二维码生成中...");
        } else {
            showGroupInfo("", "","二维码生成中...");
        }
        presenter.loadGroupQrcode(GroupManager.getInstance().getGroupId());
    }

    private void showQrcodeImage(String qrcodeContent, boolean showInvalidTip) {
        // When the invalid tip is shown no bitmap is drawn, so ivQrcode keeps whatever image it
        // already has.
        if (showInvalidTip) {
            tvInvalidTip.setVisibility(View.VISIBLE);
        } else {
            // The QR bitmap is requested at 600 pixels.
            int desiredWidth = 600;
            Bitmap qrcodeBitmap = QrCodeUtil.createSizedQrCode(qrcodeContent, desiredWidth);
            ivQrcode.setImageBitmap(qrcodeBitmap);
        }
    }

    private void showGroupInfo(String name, String cover,String tip) {
        int desiredWidth = 180;
        // Asks for a 180x180 cover image.
        String url = ImageUrlUtil.getResizedUrl(cover, desiredWidth, desiredWidth);
        Glide.with(this).load(url).into(ivGroupCover);
        tvGroupName.setText(name);
        layoutTip.setText(tip);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, GroupQrcodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showQrcode(GroupQrcodeModel result) {
        // is_invite_confirm equal to 1 shows the invalid tip and leaves the tip text empty; any
        // other value draws the code and builds the validity tip.
        showQrcodeImage(result.qrcode.content, result.is_invite_confirm == 1);
        String tip="";
        if (result.is_invite_confirm != 1){
            // With disable_days 7 the tip begins "该二维码7天内(", followed by disable_time and the rest
            // of the sentence.
            tip="该二维码"+result.qrcode.disable_days+"天内("+result.qrcode.disable_time+"前)有效，重新进入将更新";
        }
        showGroupInfo(result.name, result.cover,tip);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(mContext, message);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Shows one fixed network-error toast whatever the cause.
        ToastUtil.show(mContext, "网络不给力");
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
