/*
 * Entry page for a shake activity opened from a QR scan. The "swings" scan handler parses id and
 * area from the scanned URI into intent extras, and initBeforeBinding copies them onto a
 * RoomInfoModel. onResume then fetches room details through that model, showing a loading dialog
 * while the request is pending. Success fills the cover, the title and the embedded room section;
 * failure shows a dialog that cannot be dismissed without closing the page. The room section
 * starts hidden and its holder gets no callback, and openMainIfIdle leaves for the main screen
 * only while that section is not visible.
 */
package com.melvitra.kcwc.me.yaoyiyao.takepartin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseBindingActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ActivityTakePartInBinding;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 参与扫码摇一摇活动页面，显示活动信息，进入房间
 */
public class EnterRoomActivitySave extends BaseBindingActivity<ActivityTakePartInBinding> {
    /**
     * Created and filled from the intent in initBeforeBinding. initViews and onResume both read
     * it, so they depend on that step having run.
     */
    RoomInfoModel roomInfo;

    /**
     * Registers the handler under the key "swings". Putting another handler with that key into the
     * same map replaces this one.
     */
    public static void registerScanHandler(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> handlerMap) {
        handlerMap.put("swings", result -> {
            handleScanResult(result);
        });
    }

    /**
     * For content like ...?id=abc&area=3 the extras become id "abc" and area 3, and a missing
     * parameter comes back null. The scanner activity is finished, so pressing back does not
     * return to it.
     */
    private static void handleScanResult(ScannerCodeActivity.ScanResult result) {
        ToastUtil.log(result.content);
        Uri uri = Uri.parse(result.content);
        String id = uri.getQueryParameter("id"); // 摇摇看活动ID
        String area = uri.getQueryParameter("area");//区域ID
        ModuleNavigator.startWithExtras(result.activity,
                createIntent(result.activity, id, area));
        result.activity.finish();
    }

    /**
     * The area is stored as the int extra "id2" and read back with a default of 0. An absent area
     * therefore ends up as 0 in roomInfo.specificarea.
     */
    public static Intent createIntent(Context context, String id, String extra2) {
        Intent intent = new Intent(context, EnterRoomActivitySave.class);
        intent.putExtra("id", id);
        intent.putExtra("id2", ToastUtil.parseInt(extra2, 0));
        return intent;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yaoyiyao_take_part_in;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Mock mode skips the network, since initViews seeded roomInfo with fixed values instead.
        if (AppConfig.isMockMode()) {
            return;
        }
        // Each handler takes a different type. The RoomInfo on success is bound, a message string
        // goes to the error dialog, and a Throwable goes to the generic load error. The Disposable
        // on subscribe shows loading, and the last handler dismisses it. This repeats on every
        // resume.
        roomInfo.getRoomInfo(this::bindRoomInfo,
                this::showErrorDialog,
                this::showLoadError,
                this::showLoading,
                this::dismissLoadingDialog,
                false);
    }

    private void showLoadError(Throwable t) {
        showErrorDialog("数据读取失败，请稍候重试");
    }

    private void showLoading(Disposable disposable) {
        showLoadingDialog();
    }

    /**
     * The dialog cannot be cancelled and its button finishes the activity, so any load failure
     * ends the page.
     */
    private void showErrorDialog(String tip) {
        NotifyDialog.newBuilder(mContext)
                .setMessage(ViewUtil.getSpannableString(tip,
                        new ForegroundColorSpan(0xff333333),
                        new AbsoluteSizeSpan(18, true)))
                .setContent("我知道了")
                .setCancelable(false)
                .setPrimaryListener(this::onErrorConfirmed)
                .build2().show();
    }

    private void onErrorConfirmed(View view) {
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // statusBar
        ToastUtil.setStatusBarColor(this, 0xfffee975, false);
        if (AppConfig.isMockMode()) {
            roomInfo.phone = "13333333333";
            roomInfo.shakeid = "5dc92d287d018624ec9a78c7";
        }
        // The room section is hidden from the start, and openMainIfIdle reads this visibility to
        // decide whether to leave.
        ViewUtil.setGone(binding.includedRoom.getRoot());
        // No callback is set here, so only the activity's own fetch in onResume reaches
        // bindRoomInfo.
        binding.includedRoom.setHolder(new InRoomViewHolder(binding.includedRoom)
                .setRoomInfo(roomInfo));
        binding.scroll.setNestedScrollingEnabled(true);
        binding.scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> updateToolbarColor(v,scrollX,scrollY,oldScrollX,oldScrollY));
    }

    private void updateToolbarColor(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both colours share the same RGB, with alpha 0xff versus 0x00. With a toolbar height of
        // 120, scrollY 121 gives an opaque bar and 120 a transparent one.
        if(scrollY > binding.toolBar.getHeight()){
            binding.toolBar.setBackgroundColor(0xfffee975);
        }else{
            binding.toolBar.setBackgroundColor(0x00fee975);
        }
    }

    private void onRoomInfo(RoomInfoModel.RoomInfo roomInfo) {
        bindRoomInfo(roomInfo);
    }

    /**
     * Also forwards the data to the room section's holder, even while that section is hidden.
     */
    private void bindRoomInfo(RoomInfoModel.RoomInfo roomInfo) {
        binding.cover.setImageURI(ImageUrlUtil.buildImageUrl(roomInfo.phoneMap));
        ViewUtil.setTextShow(binding.titleBarText, roomInfo.title);
        binding.includedRoom.getHolder().setData(roomInfo);
    }

    @Override
    protected void initBeforeBinding(Bundle savedInstanceState) {
        roomInfo = new RoomInfoModel(this);
        roomInfo.shakeid = getIntent().getStringExtra("id");
        roomInfo.specificarea = getIntent().getIntExtra("id2", 0);
        // Logs the launching intent as a URI string.
        ToastUtil.log(getIntent().toUri(0));
    }

    /**
     * Does nothing while the room section is visible. Otherwise it opens MainActivity and closes
     * this page.
     */
    public void openMainIfIdle() {
        if(binding.includedRoom.getRoot().getVisibility()==View.VISIBLE)
            return;
        ToastUtil.openActivity(this, MainActivity.class);
        finish();
    }
}
