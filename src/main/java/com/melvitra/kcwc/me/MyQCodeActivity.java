/*
 * Shows a user card with avatar, name and a QR code built from a user id, and lets the user share
 * a snapshot of that card. onCreate reads the "id", "data" and "name" extras, and setUpViews hands
 * off to initViews, which binds them to the views. The title bar's right button calls shareCard.
 * It copies contentLayout into a bitmap and opens a three-target share board. The board action
 * writes the bitmap to a PNG file and opens DynamicForwardPicsActivity with that file.
 */
package com.melvitra.kcwc.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.posting.character.DynamicForwardPicsActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;

public class MyQCodeActivity extends BaseActivity {

    protected SimpleDraweeView headerImg;

    protected TextView nameView;

    protected ImageView qrImage;
    protected View contentLayout;

    private String qrData;
    private String userName;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent  = getIntent();
        // Falls back to -1 when no "id" extra is present; the QR content is then built with -1.
        userId = intent.getIntExtra("id", -1);
        // Despite the field name, this extra is used as the avatar image URL in initViews.
        qrData = intent.getStringExtra("data");
        userName = intent.getStringExtra("name");
        super.setContentView(R.layout.activity_my_qcode_layout);
    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView) {
        backEvent(left);
        centerTextView.setText("我的名片");

        right.setImageResource(R.drawable.global_nav_n);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareCard();
            }
        });;
    }

    public void shareCard() {
        // The snapshot can be null; then a toast is shown and no share board opens.
        final Bitmap contentBitmap = captureContentBitmap();
        if (contentBitmap == null) {
            ToastUtil.show(this,"图片获取失败");
            return;
        }
        // Three share targets handed to CommonBoardShare2.
        String[]  datas= new String[]{"首页","消息","保存图片"};
        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(datas)
                .share(this, "", contentBitmap, new Object[]{new CommonBoardShare2.BoardAction() {
            @Override
            public void run() {
                // 保存文件
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/share/");
                file = ImagePicker.createFile(file, "temp_share1", ".png");
                // Saved as PNG at quality 100.
                final File finalFile = BitmapUtils.saveBitmapAsPngWithQuality(contentBitmap, file.getAbsolutePath(),100);

                // After recycle the bitmap must not be drawn or saved again, so this runs only
                // after the file is written.
                if (!contentBitmap.isRecycled()) {
                    contentBitmap.recycle();
                }
                DynamicForwardPicsActivity.startWithImage(MyQCodeActivity.this, finalFile.getAbsolutePath());
            }
            }
        });
    }

    private Bitmap captureContentBitmap() {
        // The drawing cache belongs to the view and is released when the cache is disabled, so the
        // bitmap is copied before disabling it.
        contentLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = contentLayout.getDrawingCache();
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
        }
        contentLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void initViews() {
        contentLayout = findViewById(R.id.layout_content);
        headerImg= (SimpleDraweeView) findViewById(R.id.headerImg);
        nameView = (TextView) findViewById(R.id.name);
        qrImage = (ImageView) findViewById(R.id.qCodeImg);

        // The avatar URL is requested at 180 x 180.
        headerImg.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(qrData,180,180)));
        nameView.setText(userName);

        // QR content is AppConfig.QrCode.USER_PREFIX followed by the user id, drawn at size 600.
        Bitmap qrcode = QrCodeUtil.createSizedQrCode(AppConfig.QrCode.USER_PREFIX+userId, 600);

        qrImage.setImageBitmap(qrcode);

    }

}
