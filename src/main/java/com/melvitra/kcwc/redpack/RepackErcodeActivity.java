/*
 * Shows a QR code for a red-packet share link and lets the user save it to external storage or
 * share the link. setUpViews builds the path "/unwrap/<id>" from the "id" extra and generates the
 * QR bitmap for baseUrl + "/#/my/redpack" + that path, caching it under the path. When external
 * storage is mounted, it then writes a PNG copy and uploads it through the presenter. The upload
 * result comes back through resultData to handleUploadResult, which on code 0 keeps the returned
 * URL and deletes the temporary file. The title comes from the "name" extra, with a default when
 * that is empty.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;

public class RepackErcodeActivity extends BaseActivity implements FileUploadView {

    private ImageView ercodeImageView;
    private KPlayCarApp app;
    private File ercodeFile;
    private FileUploadPresenter uploadPresenter;
    private String resultContent = "";
    private String fullUrl;

    /**
     * String id from the "id" extra; used in sharePath and in defaultShareUrl.
     */
    private String redpackId;

    /**
     * Cache key and URL suffix "/unwrap/<id>"; stays null when the id is blank.
     */
    private String sharePath;

    @Override
    public void resultData(Object data) {
        DataItem obj = (DataItem) data;
        handleUploadResult(obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set for anything the base class runs
        // during creation.
        redpackId = getIntent().getStringExtra("id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repackercode);
        app = (KPlayCarApp) getApplication();

    }

    @Override
    protected void setUpViews() {

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(this);
        ercodeImageView = (ImageView) findViewById(R.id.repack_ercodeiv);
        findViewById(R.id.repack_ercodesaveTv).setOnClickListener(this);
        findViewById(R.id.repack_ercodeshareTv).setOnClickListener(this);

        if (!HtmlFontUtil.isBlankText(redpackId)) {
            sharePath = "/unwrap/" + redpackId;
        }

        // The bitmap is generated only on a cache miss, so reopening the screen for the same id
        // reuses the cached image.
        if (ImageLoader2.getCachedBitmap(sharePath) == null) {
            fullUrl = AppConfig.UrlConfig.baseUrl + "/#/my/redpack" + sharePath;
            ImageLoader2.cacheBitmap(sharePath, QrCodeUtil.createQrCode(fullUrl));
        }
        ercodeImageView.setImageBitmap(ImageLoader2.getCachedBitmap(sharePath));


        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断sd卡是否存在
            // Temporary copy made for the upload and deleted after a successful one. Without
            // mounted storage this whole step is skipped and ercodeFile stays null.
            ercodeFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/kcwc/redpack/"), "reapack", ".png");
            BitmapUtils.saveBitmapAsPng(ImageLoader2.getCachedBitmap(sharePath), ercodeFile.getAbsolutePath());
            uploadErcode(ercodeFile);
        }


    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, final TextView titleTv) {
        backEvent(backBtn);
        String title = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(title)) {
            titleTv.setText("红包二维码");
        } else {
            titleTv.setText(title);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.repack_ercodesaveTv:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断sd卡是否存在
                    // The timestamp gives each save its own file name, separate from the upload
                    // copy.
                    File imgFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/kcwc/redpack/"), "reapack" + System.currentTimeMillis(), ".png");
                    BitmapUtils.saveBitmapAsPng(ImageLoader2.getCachedBitmap(sharePath), imgFile.getAbsolutePath());
                    ToastUtil.show(getContext(), "已保存在" + imgFile.getAbsolutePath());
                }
                break;
            case R.id.repack_ercodeshareTv:
                shareRedpack();
                break;
            default:
                break;
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shares the URL from the base class's getAwardForwardUrl with a fixed title, description and
     * image.
     */
    public void shareRedpack()
    {
        String url = getAwardForwardUrl();
        String desc = "好友分享红包快来领！";

        ShareFactory.getInstance().share(this, url, "畅行车友红包大礼包", desc, "https://static.carapp.example/car/share/redpack-def.png");

    }

    private void uploadErcode(File file) {

        uploadPresenter.uploadImg(file, "avatar", "");

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    protected void onDestroy() {
        uploadPresenter.detachView();
        super.onDestroy();
    }


    /**
     * Only code 0 counts as success: the content is turned into a URL kept in resultContent, and
     * the temporary PNG is removed. Any other code leaves both as they were.
     */
    public void handleUploadResult(DataItem item) {
        if (item.code == 0) {
            resultContent = ImageUrlUtil.getUrl(item.content);
            ercodeFile.delete();
        }
    }

    /**
     * Passes id and title as the "id" and "name" extras, which onCreate and titleBarCallback read.
     */
    public static void start (Context context,String redpackId,String title) {
        Intent intent = new Intent(context,RepackErcodeActivity.class);
        intent.putExtra("id",redpackId);
        intent.putExtra("name",title);
        context.startActivity(intent);
    }

    @Override
    public String defaultShareUrl() {
        // The same link the QR code encodes when the id is non-blank.
        return AppConfig.UrlConfig.baseUrl + "/#/my/redpack/unwrap/" + redpackId;
    }

    @Override
    public boolean isAwardForwardEnable () {
        return true;
    }
}
