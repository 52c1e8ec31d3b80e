/*
 * Camera screen for quick posting: it shows a live preview, takes or picks one photo, and passes
 * it on through a preview screen to ReleaseCharacterActivity. openCamera requires a logged-in user
 * and sets cameraOpened. startCamera then requests the camera and storage permissions, and the
 * preview is attached only once camera permission is granted and the camera manager has a camera.
 * onResume restarts the camera only while cameraOpened is set, and onPause always detaches the
 * preview, so the flag decides whether the preview comes back. A captured picture is rotated using
 * the last device orientation, optionally compressed, saved over its own file, announced to the
 * media scanner and opened in PicViewerActivity. onActivityResult then sends the selection onward
 * or returns home.
 */
package com.melvitra.kcwc.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera.Parameters;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.PicViewerActivity;
import com.oden.syd_camera.camera.CameraPreview;
import com.oden.syd_camera.utils.PermissionUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.File;
import java.util.ArrayList;

public class QuickPostingFragment extends BaseFragment implements com.oden.syd_camera.camera.CameraManager.TakePictureCallback {


    /**
     * Container that holds the CameraPreview view once camera permission is granted.
     */
    @BindView(R.id.camera_preview)
    FrameLayout preview;

    @BindView(R.id.img_take_picture)
    ImageView img_take_picture;

    @BindView(R.id.img_exit)
    ImageView img_exit;

    @BindView(R.id.img_switch_camera)
    TextView img_switch_camera;
    @BindView(R.id.img_open_flash)
    TextView img_open_flash;

    /**
     * Created on first bind and reused afterwards. It is moved in and out of the preview container
     * rather than recreated.
     */
    private CameraPreview cameraPreview;

    private final String LOG_TAG = "SydCamera";

    private final int CAMERA_PERMISSION_REQUEST = 0x02;
    private final int STORAGE_PERMISSION_REQUEST = 0x03;
    /**
     * Any activity result with this code returns home, whatever the request was.
     */
    public static final int RESULT_CLOSE = 0xFF;

    protected final int REQUEST_RELEASE_CHARACTER = 0x11;
    /**
     * Results for this request and for the photo-preview request (1003) are handled by the generic
     * extra_result_items check in onActivityResult.
     */
    private final int REQUEST_PICK_IMAGE = 0x12;

    private OrientationEventListener orientationListener;
    /**
     * Last angle reported by the orientation listener, used to rotate captured bitmaps. It stays 0
     * until the listener is enabled and reports.
     */
    private int deviceOrientation = 0;


    private int pictureQuality;
    private int pictureWidth;
    private int previewWidth;
    /**
     * A value above 0 turns on compression of captured pictures. The default read in onCreate is
     * 0.
     */
    private int pictureSize;

    /**
     * flashIcons and flashModes are parallel arrays indexed by flashModeIndex modulo their length.
     * Index 0 is flash off.
     */
    private final int flashIcons[] = {R.drawable.icon_rapid_publish_flash, R.drawable.icon_rapid_publish_flashed};
    private final String flashModes[] = {Parameters.FLASH_MODE_OFF, Parameters.FLASH_MODE_ON};
    private int flashModeIndex = 0;


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void updateData() {
    }

    /**
     * Set from the "key_is_opened" argument, then by openCamera and closeCamera. onResume reads it
     * to decide whether to restart the camera.
     */
    protected boolean cameraOpened = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Picture settings come from the hosting activity's intent, not from the fragment
        // arguments, and fall back to the camera library's defaults.
        Intent intent = getActivity().getIntent();
        pictureQuality = intent.getIntExtra(com.oden.syd_camera.camera.CameraParams.PICTURE_QUALITY, com.oden.syd_camera.camera.CameraParams.DEFAULT_PICTURE_QUALITY);
        pictureWidth = intent.getIntExtra(com.oden.syd_camera.camera.CameraParams.PICTURE_WIDTH, com.oden.syd_camera.camera.CameraParams.DEFAULT_PICTURE_WIDTH);
        previewWidth = intent.getIntExtra(com.oden.syd_camera.camera.CameraParams.PREVIEW_MAX_WIDTH, com.oden.syd_camera.camera.CameraParams.DEFAULT_PREVIEW_MAX_WIDTH);
        pictureSize = intent.getIntExtra(com.oden.syd_camera.camera.CameraParams.PICTURE_SIZE, 0);
        Log.i(LOG_TAG, "picQuality: " + pictureQuality + ",picWidth: " + pictureWidth +
                ",previewWidth: " + previewWidth + ",pictureSize: " + pictureSize);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A missing argument leaves the camera closed.
        cameraOpened = arguments.getBoolean("key_is_opened", false);
    }

    @Override
    protected void initView() {
        // Only creates the listener. startCamera enables it, so startCamera depends on initView
        // having run first.
        initOrientationListener();
        img_open_flash.setCompoundDrawablesRelativeWithIntrinsicBounds(0, flashIcons[flashModeIndex % flashIcons.length], 0, 0);
    }


    public void openCamera() {
        // A user who is not logged in is sent home through a post on the preview's queue, and
        // cameraOpened stays unchanged.
        if (!UserUtil.isLoggedIn(getContext())) {
            preview.post(new Runnable() {
                @Override
                public void run() {
                    returnToMain();
                }
            });
            return;
        }
        // The flag is set before starting so that a later onResume restarts the camera.
        cameraOpened = true;
        startCamera();
    }

    /**
     * Clearing the flag keeps onResume from restarting the camera.
     */
    public void closeCamera() {
        cameraOpened = false;
        stopCamera();
    }

    /**
     * Both permission requests are issued here. The preview itself is bound later, from the camera
     * permission callback.
     */
    protected void startCamera() {
        checkCameraPermission();
        checkStoragePermission();
        orientationListener.enable();
    }

    /**
     * Null checks let this run before views are bound or after they are cleared. It only disables
     * orientation tracking and detaches preview views.
     */
    protected void stopCamera() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (preview != null) {
            preview.removeAllViews();
        }
    }

    /**
     * Size limits and this fragment as the capture callback are pushed to the shared camera
     * manager before the preview is attached.
     */
    private void bindCameraPreview() {
        com.oden.syd_camera.camera.CameraManager.getInstance().setPreviewMaxWidth(previewWidth);
        com.oden.syd_camera.camera.CameraManager.getInstance().setPictureMaxWidth(pictureWidth);
        com.oden.syd_camera.camera.CameraManager.getInstance().setTakePictureCallback(this);
        if (null == cameraPreview) {
            cameraPreview = new CameraPreview(getActivity());
            cameraPreview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The tap position is passed on for focusing. Returning false leaves the touch
                    // event unconsumed.
                    com.oden.syd_camera.camera.CameraManager.getInstance().handleFocus((int) event.getX(), (int) event.getY(), preview);
                    return false;
                }
            });
        } else {
            // A View can have only one parent, so a reused preview is detached from the container
            // before being added again.
            if (cameraPreview.getParent() != null) {
                preview.removeAllViews();
            }
        }
        preview.addView(cameraPreview);
    }


    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                deviceOrientation = orientation;
            }
        };
    }

    /**
     * Configures the shared picker for a single selection with no camera tile. The picked items
     * come back through onActivityResult.
     */
    public void selectImages() {
        com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
        com.lzy.imagepicker.ImagePicker.getInstance().setShowCamera(false);

        Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_PICK_IMAGE);
    }

    @OnClick({R.id.img_take_picture, R.id.img_exit, R.id.img_switch_camera, R.id.img_open_flash, R.id.btn_select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_take_picture:
                com.oden.syd_camera.camera.CameraManager.getInstance().takePicture();
                break;
            case R.id.img_switch_camera:
                // After switching cameras, the same preview view is detached and re-added to the
                // container.
                com.oden.syd_camera.camera.CameraManager.getInstance().switchCamera();
                preview.removeAllViews();
                preview.addView(cameraPreview);
                break;
            case R.id.img_open_flash:
                toggleFlash();
                break;
            case R.id.img_exit:
                returnToMain();
                break;
            case R.id.btn_select_img:
                selectImages();
                break;
        }
    }

    /**
     * Advances through the modes, so index 0 to 1 shows the flashed icon and sets FLASH_MODE_ON,
     * and 1 to 2 wraps back to off.
     */
    private void toggleFlash() {
        flashModeIndex++;
        img_open_flash.setCompoundDrawablesRelativeWithIntrinsicBounds(0, flashIcons[flashModeIndex % flashIcons.length], 0, 0);
        com.oden.syd_camera.camera.CameraManager.getInstance().setFlashMode(flashModes[flashModeIndex % flashModes.length]);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so that PermissionUtils can call the callbacks registered in
        // checkCameraPermission and checkStoragePermission.
        PermissionUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by MainActivity.
     */
    protected void returnToMain() {
        ((MainActivity)getActivity()).backToHome();
    }

    private void checkCameraPermission() {
        // A detached fragment has no activity to request the permission from.
        if (getActivity() == null) {
            return;
        }
        PermissionUtils.requestPermissions(getActivity(), CAMERA_PERMISSION_REQUEST,
                new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Log.i(LOG_TAG, "checkCameraPermission onPermissionGranted");
                        // Having permission does not guarantee a camera. Without one, the user
                        // gets a toast and no preview is bound.
                        if (com.oden.syd_camera.camera.CameraManager.getInstance().getCamera() == null) {
                            Log.e(LOG_TAG, "checkCameraPermission getCamera() == null");
                            ToastUtil.showToast(getContext(), "相机不可用，请检查硬件或是否开启相机权限");
                            return;
                        }
                        bindCameraPreview();
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions, boolean doNotAskAgain) {
                        Toast.makeText(getActivity(), "获取相机权限失败", Toast.LENGTH_SHORT).show();
                        // Once the user has chosen not to be asked again, only the settings dialog
                        // is shown. Otherwise a rationale dialog re-requests with the same code.
                        if (doNotAskAgain) {
                            com.oden.syd_camera.utils.PermissionDialogs.showSettingsDialog(getActivity(), "相机");
                        } else {
                            com.oden.syd_camera.utils.PermissionDialogs.showRationaleDialog(getActivity(), "相机", permissions, CAMERA_PERMISSION_REQUEST);
                        }
                    }
                });
    }

    private void checkStoragePermission() {
        PermissionUtils.requestPermissions(getActivity(), STORAGE_PERMISSION_REQUEST,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtils.PermissionCallback() {
                    // Granting storage only logs here and binds nothing.
                    @Override
                    public void onPermissionGranted() {
                        Log.i(LOG_TAG, "checkSdPermission onPermissionGranted");
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions, boolean doNotAskAgain) {
                        Log.i(LOG_TAG, "checkSdPermission onPermissionDenied");
                        if (doNotAskAgain) {
                            com.oden.syd_camera.utils.PermissionDialogs.showSettingsDialog(getActivity(), "文件存储");
                        } else {
                            com.oden.syd_camera.utils.PermissionDialogs.showRationaleDialog(getActivity(), "文件存储", permissions, STORAGE_PERMISSION_REQUEST);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraOpened) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause but leaves cameraOpened as it is, so onResume can restore the
        // preview.
        stopCamera();
    }

    @Override
    public void onTakePictureSuccess(File pictureFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving the decoded size.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getPath(), options);
        // The camera id and the last device angle decide how far the picture is rotated.
        bitmap = com.oden.syd_camera.utils.BitmapUtils.rotateBitmap(bitmap, com.oden.syd_camera.camera.CameraManager.getInstance().getCameraId(), deviceOrientation);
        if (pictureSize > 0) {
            bitmap = com.oden.syd_camera.utils.BitmapUtils.compressBitmap(bitmap, 120.0);
        }
        Log.i(LOG_TAG, "onTakePictureSuccess bitmap.getWidth: " + bitmap.getWidth() + ", bitmap.getHeight():" + bitmap.getHeight());
        Log.i(LOG_TAG, "onTakePictureSuccess picQuality: " + pictureQuality + ", bitmap.getByteCount():" + bitmap.getByteCount());
        // The processed bitmap overwrites the captured file at the configured quality.
        com.oden.syd_camera.utils.BitmapUtils.saveBitmap(bitmap, pictureFile.getPath(), pictureQuality);

        // Asks the media scanner to index the new file so it appears in galleries.
        Intent intentBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(pictureFile));
        getActivity().sendBroadcast(intentBc);
        Log.i(LOG_TAG, "拍照成功" + " pictureFile:" + pictureFile.getPath());

        // Wraps the photo as a single item that is already selected, ready for the preview screen.
        ImageItem item = new ImageItem();
        item.path = pictureFile.getAbsolutePath();
        item.SelectBoolean = true; // 自带选中
        item.SelectNumber = 1;
        item.position = 0;
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(item);

        Intent intent = new Intent(getActivity(), PicViewerActivity.class);
        intent.putExtra("extra_result_items", images);
        // This request code is not matched in onActivityResult, so its result is handled only by
        // the extra_result_items check.
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onTakePictureFail(byte[] data) {
        Log.e(LOG_TAG, "拍照失败，请检查权限设置!");
        // On failure the raw bytes are decoded, rotated and stored in the static
        // CameraParams.bitmap, and nothing else happens here.
        com.oden.syd_camera.camera.CameraParams.bitmap = com.oden.syd_camera.utils.BitmapUtils.rotateBitmap(com.oden.syd_camera.utils.BitmapUtils.decodeBitmap(data),
                com.oden.syd_camera.camera.CameraManager.getInstance().getCameraId(), deviceOrientation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the request code, so a close result from any screen returns home.
        if (resultCode == RESULT_CLOSE) {
            returnToMain();
            return;
        }

        // The release screen returns home only on RESULT_OK. Any other result leaves the camera
        // screen open.
        if (requestCode == REQUEST_RELEASE_CHARACTER) {
            if (resultCode == Activity.RESULT_OK) {
                returnToMain();
            }
            return;
        }


        // Any other result carrying extra_result_items, whether from the picker or the photo
        // preview, opens the release screen with the whole intent.
        if (data != null && data.getSerializableExtra("extra_result_items") != null) {
            openReleaseCharacter(data);
        }
    }

    protected void openReleaseCharacter(Intent data) {
        ReleaseCharacterActivity.startForResult(this, data, REQUEST_RELEASE_CHARACTER);
    }
}
