/*
 * Captures one photo in an embedded camera preview, crops it to the preview's on-screen area,
 * shrinks it to a JPEG of about 100 KB, uploads that file, and then submits the returned image URL
 * together with the car id and type taken from the launching intent. The camera view's callback
 * turns the JPEG bytes into capturedBitmap through Exif orientation, decoding, rotation and
 * cropping. It also swaps the stateOne controls (shoot, switch, close) for the stateTwo controls
 * (retake, confirm). Confirming runs saveCompressedBitmap, then fileUploadPresenter, then
 * onUploadResult, then storeCarGalleryPresenter, and showData finishes with RESULT_OK. The camera
 * is only started from onResume once the camera permission is granted, or from resetCapture on a
 * retake.
 */
package com.melvitra.kcwc.me.storecargallery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.cameraview.CameraView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ExecutableTask;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreCarGalleryPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.StoreCarGalleryView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.BackgroundTaskExecutor;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomCameraActivity extends BaseActivity implements StoreCarGalleryView<Object> {

    private static final String TAG = "CustomCameraActivity";

    /**
     * Request code shared by the direct permission request and the rationale dialog, so both
     * results arrive in onRequestPermissionsResult under the same case.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String FRAGMENT_DIALOG_TAG = "dialog";

    private static final int[] CAMERA_OPTIONS = {3, 0, 1};

    private CameraView cameraView;
    private Handler backgroundHandler;
    /**
     * Set when a file upload starts and cleared in onUploadResult, so a second confirm tap does
     * not send a second upload while one is pending.
     */
    private boolean uploading = false;
    private StoreCarGalleryPresenter storeCarGalleryPresenter;

    /**
     * Read from the "id" extra with -1 as the default, and sent to the server as a decimal string
     * in buildUploadParams.
     */
    private int carId;
    private String fromType = "";

    private CameraView.Callback cameraListener = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public Activity getActivity() {
            return CustomCameraActivity.this;
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView view, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            // The orientation is read from the raw JPEG bytes before decoding, because the decoded
            // bitmap no longer carries the Exif data.
            int orientation = getExifOrientation(data);
            Bitmap bitmap = decodeBitmap(data);
            Bitmap rotateBitmap = rotateBitmap(orientation, bitmap);

            // Crops the upright bitmap to the preview rectangle and keeps the result in
            // capturedBitmap, which uploadPhoto later compresses and writes to disk.
            capturedBitmap = cropCapturedBitmap(rotateBitmap);

            // The camera is stopped and the still preview is raised above it with bringToFront.
            // resetCapture later hides it and reopens a fresh camera view.
            RxTasks.runTask(new Task<Object>() {
                @Override
                public void execute() {
                    cameraView.stop();

                    if (previewImage != null) {
                        previewImage.setImageBitmap(capturedBitmap);
                        cameraView.setVisibility(View.INVISIBLE);
                        previewImage.setVisibility(View.VISIBLE);
                        previewImage.bringToFront();
                    }
                    stateTwoLayout.setVisibility(View.VISIBLE);
                    stateOneLayout.setVisibility(View.GONE);
                    switchBtn.setVisibility(View.GONE);
                }
            });
        }
    };

    protected ImageView switchBtn;
    protected ImageView cameraBtn;
    protected TextView cameraTv;
    protected ImageView arrowBtn;
    protected RelativeLayout stateOneLayout;
    protected ImageView resetBtn;
    protected ImageView confirmBtn;
    protected RelativeLayout stateTwoLayout;

    @Override
    protected void setUpViews() {
        initViews();

        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(fileUploadView);

        storeCarGalleryPresenter = new StoreCarGalleryPresenter();
        storeCarGalleryPresenter.attachView(this);
    }

    @Override
    protected void titleBarCallback(ImageButton tmpMoreBtn, FunctionView tmpFunctionView, TextView tmpTitle) {
        backEvent(tmpMoreBtn);
        tmpTitle.setText("上传图片");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing "id" extra leaves carId at -1, and a missing "from_type" sets fromType to
        // null, which is then put into the upload params as is.
        carId = intent.getIntExtra("id", -1);
        fromType = intent.getStringExtra("from_type");
        super.setContentView(R.layout.activity_custom_camera);
    }

    private RelativeLayout rootLayout;
    private FrameLayout cameraFrame;

    /**
     * Looks up the layout views and opens the first camera view without starting it. All five
     * buttons route their clicks to onClick through this activity.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        cameraFrame = (FrameLayout) findViewById(R.id.camera_frame);

        openCamera(true);

        switchBtn = (ImageView) findViewById(R.id.switchBtn);
        cameraBtn = (ImageView) findViewById(R.id.cameraBtn);
        cameraTv = (TextView) findViewById(R.id.cameraTv);
        arrowBtn = (ImageView) findViewById(R.id.arrowBtn);
        stateOneLayout = (RelativeLayout) findViewById(R.id.stateOneLayout);
        resetBtn = (ImageView) findViewById(R.id.resetBtn);
        confirmBtn = (ImageView) findViewById(R.id.confirmBtn);
        stateTwoLayout = (RelativeLayout) findViewById(R.id.stateTwoLayout);

        switchBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        arrowBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrowBtn:
                closePage();
                break;
            case R.id.cameraBtn:
                capturePhoto();
                break;
            case R.id.confirmBtn:
                // Disabled before saving so repeated taps cannot start parallel saves. It is
                // enabled again on a save failure or in onUploadResult.
                confirmBtn.setEnabled(false);
                uploadPhoto();
                break;
            case R.id.resetBtn:
                resetCapture();
                break;
            case R.id.switchBtn:
                switchCamera();
                break;
        }
    }

    private File imageFile;

    /**
     * Shows the loading dialog, writes capturedBitmap as a compressed JPEG into a new file under
     * the external storage folder kcwc/storecar, and hands that file to uploadFile.
     */
    private void uploadPhoto() {
        showLoadingDialog("正在上传图片...");

        imageFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/storecar/"), "picture", ".jpg");
        // A null path means the JPEG could not be written, so the dialog is closed and the confirm
        // button is re-enabled to allow another try.
        if (saveCompressedBitmap(capturedBitmap, imageFile) == null) {
            dismissLoadingDialog2();
            confirmBtn.setEnabled(true);
            return;
        }

        uploadFile(imageFile);
    }

    /**
     * Builds the form for the gallery request. "img" holds a JSON array with the single uploaded
     * URL, for example ["<url>"], and "id" is carId as text, so the default becomes "-1".
     */
    private Map<String, String> buildUploadParams() {
        Map<String, String> params = new HashMap<>();

        ArrayList list = new ArrayList<>();
        list.add(imageUrl);
        Gson gson = new Gson();
        params.put("img", gson.toJson(list));
        params.put("type", fromType);
        params.put("id", "" + carId);
        params.put("token", UserUtil.getToken(mContext));

        return params;
    }

    /**
     * Returns from the confirm state to the capture state and replaces the stopped camera with a
     * new, started one, since onPictureTaken stopped the old view.
     */
    private void resetCapture() {
        previewImage.setVisibility(View.INVISIBLE);
        stateTwoLayout.setVisibility(View.GONE);
        stateOneLayout.setVisibility(View.VISIBLE);
        switchBtn.setVisibility(View.VISIBLE);
        openCamera(false);
    }

    /**
     * Tears down any existing CameraView (stop, remove its callback, remove it from the frame)
     * before adding a new one 230 dp tall. This keeps at most one camera view attached to
     * cameraListener.
     */
    private void openCamera(boolean initial) {
        if (this.cameraView != null) {
            this.cameraView.stop();
            this.cameraView.removeCallback(cameraListener);
            cameraFrame.removeView(this.cameraView);
            cameraView = null;
        }
        this.cameraView = new CameraView(mContext, null);
        cameraFrame.addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil2.dpToPx(mContext, 230)));

        // The preview ImageView is created and added only once. Later camera views are added after
        // it, so they sit above it until onPictureTaken calls bringToFront.
        if (previewImage == null) {
            previewImage = new ImageView(mContext);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            cameraFrame.addView(previewImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil2.dpToPx(mContext, 230)));
        }
        // When initial is true, start() is left to onResume, where it runs only if camera permission
        // is already granted.
        if (this.cameraView != null) {
            this.cameraView.setVisibility(View.VISIBLE);

            this.cameraView.addCallback(cameraListener);

            // on the first open the camera is started from onResume
            if (!initial) {
                this.cameraView.start();
            }
        }
    }

    private void closePage() {
        this.finish();
    }

    /**
     * Asks the current camera view for a still picture. The result comes back through
     * cameraListener.onPictureTaken, and nothing happens if no camera view exists.
     */
    private void capturePhoto() {
        // The takePicture() call is made through RxTasks.runAsync rather than directly in the click handler.
        RxTasks.runAsync(new ExecutableTask<Object>() {
            @Override
            public void execute() {
                if (CustomCameraActivity.this.cameraView != null) {
                    CustomCameraActivity.this.cameraView.takePicture();
                }
            }
        });
    }

    /**
     * Any facing other than 1 is switched to 1, and 1 is switched to 0.
     */
    private void switchCamera() {
        if (this.cameraView != null) {
            int facing = this.cameraView.getFacing();
            // toggle between the two camera facings
            this.cameraView.setFacing(facing == 1 ? 0 : 1);
        }
    }

    /**
     * Scans the JPEG markers for the Exif APP1 segment, reads its TIFF header to pick the byte
     * order, walks the first IFD for the orientation tag, and returns the rotation in degrees. It
     * returns 0 for null input, missing Exif, bad lengths, or an unsupported value.
     */
    public static int getExifOrientation(byte[] data) {
        if (data == null) return 0;
        int pos = 0;
        int len = 0;

        // look for the Exif (APP1) segment
        while (true) {
            // pos is advanced past the 0xFF prefix here. A byte that is not 0xFF, or reaching
            // within 3 bytes of the end, ends the scan with len = 0, which makes the method return
            // 0.
            if (pos + 3 < data.length && (data[pos++] & 0xFF) == 0xFF) {
                int marker = data[pos] & 0xFF;
                // A second 0xFF is fill padding, and pos already points at it, so it is treated as
                // the next prefix.
                if (marker == 0xFF) continue;
                pos++;
                // These markers stand alone and have no length field, so the scan moves straight
                // on to the next marker.
                if (marker == 0xD8 || marker == 0x01) continue;
                // End-of-image and start-of-scan mean no metadata segment follows, so the search
                // stops with no Exif found.
                if (marker == 0xD9 || marker == 0xDA) {
                    len = 0;
                    break;
                }

                // The big-endian segment length counts its own two bytes, so a value below 2 or
                // one that runs past the array is rejected as invalid.
                len = readExifValue(data, pos, 2, false);

                if (len >= 2 && pos + len <= data.length) {
                    // The segment matches only if it is APP1 and its payload starts with the Exif
                    // identifier followed by two zero bytes.
                    if (marker == 0xE1 && len >= 8 && readExifValue(data, pos + 2, 4, false) ==
                            0x45786966 && readExifValue(data, pos + 6, 2, false) == 0) {
                        // Skips the 2 length bytes, the 4 identifier bytes and the 2 padding
                        // bytes, so pos points at the TIFF header and len is the TIFF data length.
                        pos += 8;
                        len -= 8;
                        break;
                    }
                    pos += len;
                    continue;
                }

                Logger.log(TAG, "Invalid length");
                return 0;
            }
            len = 0;
            break;
        }
        if (len <= 8)
            return 0;

        int tag = pos;
        // The TIFF header's first four bytes give the byte order, and every later read uses it:
        // "II" for little-endian or "MM" for big-endian, followed by the value 42.
        int tiffEndian = readExifValue(data, tag, 4, false);
        boolean isLittleEndian;

        if (tiffEndian == 0x49492A00) {
            isLittleEndian = true;
        } else if (tiffEndian == 0x4d4d002A) {
            isLittleEndian = false;
        } else {
            Logger.log(TAG, "Invalid byte order");
            return 0;
        }

        // The IFD offset is relative to the TIFF header, and 2 is added to step over the entry
        // count. For example, a stored offset of 8 gives 10, so the count sits at header+8 and the
        // first entry at header+10.
        int offset = readExifValue(data, tag + 4, 4, isLittleEndian) + 2;
        // check if offset goes outside range of segment
        if (offset < 10 || offset > len) {
            Logger.log(TAG, "Invalid offset");
            return 0;
        }
        tag += offset;
        len -= offset;
        // The entry count sits in the 2 bytes just before the first entry.
        int values = readExifValue(data, tag - 2, 2, isLittleEndian);
        boolean notFound = true;
        int orientation = 0;
        // Each IFD entry is 12 bytes (tag, type, count, value), and the loop also stops once less
        // than one entry remains in the segment.
        while (values-- > 0 && len >= 12) {
            int number = readExifValue(data, tag, 2, isLittleEndian);
            if (number == 0x0112) {
                // A SHORT value is stored in the first bytes of the entry's 4-byte value field,
                // which begins 8 bytes into the entry.
                orientation = readExifValue(data, tag + 8, 2, isLittleEndian);
                notFound = false;
                break;
            }
            tag += 12;
            len -= 12;
        }
        if (notFound) {
            return 0;
        }
        // Maps the standard Exif orientation codes to clockwise degrees. Mirrored codes fall
        // through to the unsupported case and return 0.
        switch (orientation) {
            case 1:
                return 0;
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
        }

        Logger.log(TAG, "Unsupported orientation");
        return 0;
    }

    /**
     * Combines num bytes into an int, most significant first. In little-endian mode it starts at
     * the last byte and walks backward, so bytes 0x2C 0x01 read as 0x012C = 300 in either order
     * that matches their endianness.
     */
    private static int readExifValue(byte[] data, int offset, int num, boolean littleEndian) {
        short step = 1;
        int shift = 0;
        if (littleEndian) {
            shift = num - 1;
            step = -1;
        }
        int value = 0;
        while (num-- > 0) {
            value = (value << 8) | (data[offset + shift] & 0xFF);
            offset += step;
        }
        return value;
    }

    /**
     * Returns a new bitmap rotated by rotate degrees with filtering. With 0 degrees it still goes
     * through Bitmap.createBitmap.
     */
    public Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap rotateBitmap;
        rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotateBitmap;
    }

    private String imageUrl;

    /**
     * Starts the file upload unless one is already pending. The server's answer comes back through
     * fileUploadView.resultData.
     */
    private void uploadFile(File file) {
        if (uploading) {
            return;
        }

        uploading = true;

        fileUploadPresenter.uploadImg(file, "thread", "", file.getAbsolutePath());
    }

    private FileUploadPresenter fileUploadPresenter;
    private FileUploadView<DataItem> fileUploadView = new FileUploadView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void resultData(DataItem dataItemBeanResultBean) {
            onUploadResult(dataItemBeanResultBean);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        // Clears the pending flag and re-enables confirm for any result. Only code 0 goes on to
        // the gallery request, and other codes do nothing further.
        public void onUploadResult(final DataItem dataItem) {
            uploading = false;
            confirmBtn.setEnabled(true);

            if (dataItem.code == 0) {
                imageUrl = dataItem.url;
                BackgroundTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Polls every 100 ms until imageUrl is non-null. onDestroy sets it to an
                        // empty string, which also ends this wait.
                        while (imageUrl == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs on the background executor. The gallery presenter's reply arrives
                        // in showData or showLoadingTasksError on this activity.
                        storeCarGalleryPresenter.storeCarImgUpload(buildUploadParams());
                    }
                });

            }
        }
    };

    /**
     * Creates the "background" HandlerThread and its Handler on the first call and returns the
     * same handler afterwards. onDestroy quits its looper.
     */
    private Handler getBackgroundHandler() {
        if (this.backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            this.backgroundHandler = new Handler(thread.getLooper());
        }
        return this.backgroundHandler;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the permission is granted, the camera view built in initViews is started here.
        // After resetCapture, the view is started directly instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager
                .PERMISSION_GRANTED) {
            if (cameraView != null) {
                cameraView.start();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            String message = "获取相机权限成功！";
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            int requestCode = REQUEST_CAMERA_PERMISSION;
            String notGrantedMessage = "获取相机权限失败！";
            // The dialog only explains and asks again. The actual request is made when the user
            // taps OK in ConfirmationDialogFragment.
            ConfirmationDialogFragment.newInstance(message, permissions, requestCode, notGrantedMessage)
                    .show(getSupportFragmentManager(), FRAGMENT_DIALOG_TAG);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "--onPause--");
        // Stops the camera whenever the activity leaves the foreground, and onResume starts it
        // again.
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // quitSafely, from API 18 on, lets messages already due run before the looper ends. Older
        // versions use quit.
        if (this.backgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                this.backgroundHandler.getLooper().quitSafely();
            } else {
                this.backgroundHandler.getLooper().quit();
            }
            this.backgroundHandler = null;
        }

        // Detaching both presenters keeps late network results from reaching this destroyed view.
        if (storeCarGalleryPresenter != null) {
            storeCarGalleryPresenter.detachView();
        }

        if (fileUploadPresenter != null) {
            fileUploadPresenter.detachView();
        }

        this.imageUrl = "";

        // The captured bitmap is recycled and dropped, since nothing can upload it after
        // destruction.
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // The handler expects exactly one permission and one result for this request, and
                // throws otherwise.
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("请求相机权限失败！");
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "此功能需要打开相机权限！", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Rationale dialog that re-requests the given permissions. Its settings live in the fragment
     * arguments, so they are still there when the dialog is recreated.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {

        private static final String ARG_MESSAGE = "message";
        private static final String ARG_PERMISSIONS = "permissions";
        private static final String ARG_REQUEST_CODE = "request_code";
        private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

        /**
         * Packs the message, permissions, request code and cancel text into the arguments bundle
         * read by onCreateDialog.
         */
        public static ConfirmationDialogFragment newInstance(String message, String[] permissions, int requestCode, String
                notGrantedMessage) {
            ConfirmationDialogFragment frag = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            args.putStringArray(ARG_PERMISSIONS, permissions);
            args.putInt(ARG_REQUEST_CODE, requestCode);
            args.putString(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
            frag.setArguments(args);
            return frag;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle arguments = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(arguments.getString(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String[] permissions = arguments.getStringArray(ARG_PERMISSIONS);
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions, arguments.getInt
                                    (ARG_REQUEST_CODE));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel only shows the not-granted text, and no request is
                                    // made.
                                    Toast.makeText(getActivity(), arguments.getString(ARG_NOT_GRANTED_MESSAGE),
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                    .create();
        }
    }

    /**
     * Called when the gallery submission succeeds. It closes the loading dialog and finishes with
     * RESULT_OK so the caller can refresh.
     */
    @Override
    public void showData(Object o) {
        dismissLoadingDialog2();
        ToastUtil.show(mContext, "上传成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog2();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    // region - bitmap processors -

    public Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private Bitmap capturedBitmap;
    private ImageView previewImage;
    private final int maxImageSizeKb = 100;

    /**
     * Maps the preview rectangle from layout pixels to bitmap pixels using the ratio between the
     * bitmap and rootLayout. For example, a 1080x1920 bitmap on a 540x960 root gives scale 2, so a
     * preview 460 px tall at top 0 becomes a crop 920 px tall from row 0.
     */
    public Bitmap cropCapturedBitmap(Bitmap bitmap) {
        float scaleX = bitmap.getWidth() / (rootLayout.getWidth() * 1F);
        float scaleY = bitmap.getHeight() / (rootLayout.getHeight() * 1F);

        RectF cropRect = getCropRect();

        return Bitmap.createBitmap(bitmap,
                (int) (cropRect.left * scaleX),
                (int) (cropRect.top * scaleY),
                (int) (cropRect.width() * scaleX),
                (int) (cropRect.height() * scaleY));
    }

    public Bitmap cropFromBytes(byte[] data) {
        Bitmap originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        float scaleX = originalBitmap.getWidth() / (rootLayout.getWidth() * 1F);
        float scaleY = originalBitmap.getHeight() / (rootLayout.getHeight() * 1F);

        RectF cropRect = getCropRect();

        return Bitmap.createBitmap(originalBitmap,
                (int) (cropRect.left * scaleX),
                (int) (cropRect.top * scaleY),
                (int) (cropRect.width() * scaleX),
                (int) (cropRect.height() * scaleY));
    }

    /**
     * The camera view's left and top are relative to its parent frame, and the width and height
     * are its measured size.
     */
    private RectF getCropRect() {
        RectF cropRect = new RectF();
        cropRect.left = cameraView.getLeft();
        cropRect.top = cameraView.getTop();
        cropRect.right = cropRect.left + cameraView.getWidth();
        cropRect.bottom = cropRect.top + cameraView.getHeight();
        return cropRect;
    }

    // let image small enough(less than 100KB)
    private String saveCompressedBitmap(Bitmap bitmap, File destFile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        // Area-based estimate: JPEG size roughly follows pixel count, so each side is scaled by
        // the square root of the size ratio. A first JPEG of 400 KB gives sqrt(102400/409600) =
        // 0.5, and one already under 100 KB gives a factor above 1.
        float scale = (float) Math.sqrt(maxImageSizeKb * 1024 * 1F / baos.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The loop below then shrinks each side to 90% and re-encodes until the JPEG is at most
        // 102400 bytes.
        Bitmap compressBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        compressBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        while (baos.toByteArray().length > (maxImageSizeKb * 1024)) {//循环判断如果压缩后图片是否大于100kb,大于继续压缩
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);//每次缩小到90%
            compressBitmap = Bitmap.createBitmap(compressBitmap, 0, 0, compressBitmap.getWidth(), compressBitmap
                    .getHeight(), matrix, true);
            baos.reset();
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        }

        // Write failures are logged and return null, so no path is given for a file that was not
        // fully written.
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos);
            bos.write(baos.toByteArray());
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            UserUtil.closeQuietly(bos);
            UserUtil.closeQuietly(fos);
            UserUtil.closeQuietly(baos);
        }

        // Only reached after every byte has been written and flushed, and uploadPhoto treats a
        // non-null path as success.
        return destFile.getAbsolutePath();
    }

    // endregion - bitmap processors -
}
