/*
 * Shows a daily share card built from a guide model and a QR code, then shares a snapshot of that
 * card. The guide comes from the intent extra, or from loadGuideData when no extra was passed.
 * findTitleViews always requests the QR code URL. The two requests meet through shared state.
 * shareDayShareImage returns early while guideModel is null, and the guide callback shares only
 * once qrCodeLoaded is set. So the share runs once both are done, whichever finishes first. If the
 * guide request fails, no share happens.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.DiscoverShareBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.DayShareQRCodeModel;
import com.melvitra.kcwc.mvp.model.DiscoverFriendGuideModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 每日分享
 */
public class DayShareActivity extends DbActivity<DiscoverShareBinding> {

    /**
     * Null until it is read from the intent or a guide response with status 0 arrives. Sharing is
     * skipped while it is null.
     */
    DiscoverFriendGuideModel guideModel;
    /**
     * Kept in a field so that onDestroy can recycle the snapshot after it has been handed to the
     * share handler.
     */
    Bitmap shareBitmap;
    /**
     * Set once the QR request finishes, on success or on error. It tells the guide callback
     * whether it should start the share itself.
     */
    private boolean qrCodeLoaded;

    /**
     * The data is optional. With null, no extra is stored, and initViews then fetches the guide
     * from the server instead.
     */
    public static void start(Context context, DiscoverFriendGuideModel data) {
        Intent intent = new Intent(context, DayShareActivity.class);
        if (null != data) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_discover_friend_day_share;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The "data" key must match the one written in start, or the activity falls back to
        // loading the guide.
        guideModel = (DiscoverFriendGuideModel) getIntent().getSerializableExtra("data");
        if (guideModel != null) {
            // Joins the year, month and week, each followed by two spaces, into one date line
            // above the day number.
            binding.dateText.setText(guideModel.year + "  " + guideModel.month + "  " + guideModel.week + "  ");
            binding.dayText.setText(guideModel.day);
            binding.indexText.setText(guideModel.zhishu);
            binding.helloText.setText(guideModel.hello);
            binding.descText.setText(guideModel.desc);
            // Requests a 120x120 avatar here. The loaded-guide path in loadGuideData asks for
            // 80x80.
            binding.avatarImage.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(guideModel.avatar, 120, 120)));
            if (guideModel.chicken != null) {
                binding.quoteText.setText(guideModel.chicken.content);
                binding.quoteAuthorText.setText(guideModel.chicken.author);
            } else {
                // Both quote lines are cleared when there is no quote, so a missing quote never
                // shows leftover text.
                binding.quoteText.setText("");
                binding.quoteAuthorText.setText("");
            }
        } else {
            loadGuideData();
        }
        // Runs on both branches. It fetches the QR code and, through its callbacks, starts the
        // share.
        findTitleViews();


        // A long press decodes the image currently in qrCodeImage and logs the result. Returning
        // false leaves the event unconsumed.
        binding.qrCodeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String result = QrCodeUtil.decodeQrCode(binding.qrCodeImage);
                Log.e("---result---", result);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Snapshots shareLayout to a bitmap and tries to save it as a JPEG in the public Pictures
     * directory. It shares the saved file when the save succeeds, and the in-memory bitmap
     * otherwise. The share text is the quote content, or the index text (zhishu) when there is no
     * quote.
     */
    private void shareDayShareImage() {
        if (guideModel == null) {
            return;
        }
        String[] subTargetName = getResources().getStringArray(R.array.app_actions_day_share);
        shareBitmap = ViewUtil.getBitmapByView(binding.shareLayout);
        Log.e("--shareBit---", (shareBitmap == null) + "");
        Log.e("--shareBit---", ShareUrls.friendDiscoveryUrl(context));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean isSave = BitmapUtils.saveAndScanJpeg(context, shareBitmap, dir, "kcwc_day_share.jpg", 100, false);
        if (isSave) {
            // Rebuilds the path from the same directory and file name that were passed to
            // saveAndScanJpeg.
            File file = new File(dir + "/kcwc_day_share.jpg");
            Logger.info("---------file----" + file.length());
            ShareFactory.createShare(CarFriendShareHandler.class)
                    .setSubShareTargets(subTargetName)
                    .shareImageWithFile(this, guideModel.chicken != null ? guideModel.chicken.content : guideModel.zhishu, file,
                            getSupportFragmentManager(), R.id.fragment_container);
        } else {
            ShareFactory.createShare(CarFriendShareHandler.class)
                    .setSubShareTargets(subTargetName)
                    .shareImageWithBitmap(this, guideModel.chicken != null ? guideModel.chicken.content : guideModel.zhishu, shareBitmap,
                            getSupportFragmentManager(), R.id.fragment_container);
        }
    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled after the superclass teardown and the field is cleared, so it is
        // released only once.
        super.onDestroy();
        if (null != shareBitmap) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView ivFunction, TextView tvTitle) {
        setBackClickListener(backBtn);
        tvTitle.setText("分享日签");
    }

    /**
     * Sends the token, place "friend" and machine type to getDayShareUrl. On status 0 it renders
     * the returned URL as a QR code. On any response or error it marks the QR step done and tries
     * to share.
     */
    public void findTitleViews() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("place", "friend");
        params.put("machine_type", "android");
        ServiceFactory.getApiService()
                .getDayShareUrl(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable out) throws Exception {
                        // Passes the subscription to addDisposable as soon as it starts, so the
                        // activity can dispose of the request.
                        addDisposable(out);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<DayShareQRCodeModel>>() {
                    @Override
                    public void accept(ResponseMessage<DayShareQRCodeModel> response) throws Exception {
                        dismissLoadingDelayed();
                        if (response.statusCode == 0) {
                            // Error correction level H is the highest ZXing offers, so the code
                            // still scans if part of it is covered. With a non-zero status the
                            // image is left unchanged.
                            binding.qrCodeImage.setImageBitmap(QrCodeUtil.createQrCodeWithLevel(response.data.url, ErrorCorrectionLevel.H));
                        }
                        qrCodeLoaded = true;
                        shareDayShareImage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path also marks the step done and shares, so the card is
                        // shared without a new QR image rather than not at all.
                        qrCodeLoaded = true;
                        shareDayShareImage();
                        onNetworkError(throwable);
                    }
                });
    }

    /**
     * Fetches the guide for the current user and the location held by KPlayCarApp. On status 0 it
     * stores the model and fills the card the same way initViews does.
     */
    public void loadGuideData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("lat", KPlayCarApp.latitude);
        params.put("lon", KPlayCarApp.longitude);
        ServiceFactory.getApiService()
                .discoverFriendGuide(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable out) throws Exception {
                        addDisposable(out);
                    }
                })
                .subscribeWith(new BaseObserver<ResponseMessage<DiscoverFriendGuideModel>>() {

                    @Override
                    protected void showDialog() {
                        showLoadingDialog();
                    }

                    @Override
                    protected void hideDialog() {
                        dismissLoadingDelayed();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                        dismissLoadingDelayed();
                    }

                    @Override
                    public void onNext(ResponseMessage<DiscoverFriendGuideModel> response) {
                        if (response.statusCode == 0) {
                            // Must be assigned before the qrCodeLoaded check, because
                            // shareDayShareImage returns early while guideModel is null.
                            guideModel = response.data;
                            binding.dateText.setText(response.data.year + "  " + response.data.month + "  " + response.data.week + "  ");
                            binding.dayText.setText(response.data.day);
                            binding.indexText.setText(response.data.zhishu);
                            binding.helloText.setText(response.data.hello);
                            binding.descText.setText(response.data.desc);
                            binding.avatarImage.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(response.data.avatar, 80, 80)));
                            if (response.data.chicken != null) {
                                binding.quoteText.setText(response.data.chicken.content);
                                binding.quoteAuthorText.setText(response.data.chicken.author);
                            } else {
                                binding.quoteText.setText("");
                                binding.quoteAuthorText.setText("");
                            }
                            // If the QR request has not finished yet, its callback starts the
                            // share later, now that guideModel is set.
                            if (qrCodeLoaded) {
                                shareDayShareImage();
                            }
                        }

                    }
                });
    }
}
