/*
 * Screen for writing a comment or post, with optional images and @mentions, published through
 * CommentListPresenter. Intent extras choose the module and the parent, receiver and vehicle ids.
 * Each picked image is uploaded by FileUploadPresenter as soon as it is returned, and the upload
 * callback writes the server url onto the ImageItem; buildParams later joins those urls into the
 * request. After a successful publish, a points tip is shown, and only when it is dismissed are
 * the result set, the event dispatched on RxBus and the screen finished. Leaving without
 * publishing unregisters that RxBus event.
 */
package com.melvitra.kcwc.comment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ImagePickerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.imageloader.PicassoImageLoader;
import com.melvitra.kcwc.mvp.model.PublishCommentResult;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.keyboard.MentionHelper;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评论|发帖
 */

public class CommentEditorActivity extends BaseActivity implements ImagePickerAdapter.ItemClickListener, CommentListView {
    protected TextView cancelButton;
    protected EditText contentEdit;
    protected RecyclerView imageList;
    protected ImageView pictureButton;
    protected ImageView emotionButton;
    public static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_PREVIEW_IMAGE = 101;

    /**
     * −1 is the same value as RESULT_OK, so an OK result that is not one of the picker codes is
     * passed to MentionHelper.
     */
    public static final int NO_RESULT = -1;


    private ImagePickerAdapter imageAdapter;
    private List<ImageItem> selectedImages;
    /**
     * Caps the total number of images. The picker limit is lowered by the number already selected
     * each time it is opened.
     */
    private int maxImageCount = 5;
    private String resourceId = "";
    /**
     * Defaults to "thread" and is replaced by the "type" extra when that extra is non-empty.
     */
    private String module = "thread";
    private String targetId = "";
    private String receiverId = "";
    private String vehicleType = "";
    private CommentListPresenter commentPresenter;
    private FileUploadPresenter uploadPresenter;
    /**
     * Set by notifyPublishEvent; finish reads it to decide whether to unregister the comment
     * event.
     */
    private boolean published = false;
    private TextView publishButton;

    @Override
    protected void titleBarCallback(ImageButton backImageButton, FunctionView functionView, TextView titleTextView) {

    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            this.module = type;
        }
        Intent intent = getIntent();
        // The extras are read by position: "id" is the resource, "id2" the parent comment, "id3"
        // the receiver user and "id4" the vehicle type.
        resourceId = intent.getStringExtra("id");//resource_id
        targetId = intent.getStringExtra("id2");//pid
        receiverId = intent.getStringExtra("id3");// receiver_uid
        vehicleType = intent.getStringExtra("id4"); //车的类型
        isTitleBar = false;
        setContentView(R.layout.activity_comment_edit_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables publishing after the user returns from the image picker, preview or contact
        // picker.
        publishButton.setEnabled(true);
    }

    private void initViews() {
        cancelButton = findViewById(R.id.cancel);
        backEvent(cancelButton);
        contentEdit = findViewById(R.id.titleText);
        imageList = findViewById(R.id.recyclerView);

        pictureButton = findViewById(R.id.picture_iv);
        emotionButton = findViewById(R.id.emotion_iv);
        publishButton = findViewById(R.id.title_function_btn);
        publishButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        findViewById(R.id.btn_add_at).setOnClickListener(this);
        // A reply has a parent id, so its image button is hidden and a reply cannot carry images.
        if (!TextUtils.isEmpty(targetId)) {
            pictureButton.setVisibility(View.GONE);
        }
        initImagePicker();
        initImageList();
        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(this);
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);
    }

    /**
     * ImagePicker is a shared instance, so these settings apply to every picker opened afterwards.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    private void initImageList() {
        selectedImages = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        imageList.setHasFixedSize(true);
        imageList.setAdapter(imageAdapter);
        initProgressDialog();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.picture_iv:
                // For example, with 2 images already selected the picker allows 5 − 2 = 3 more.
                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                Intent intent = new Intent(CommentEditorActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.emotion_iv:

                break;
            case R.id.btn_add_at:
                MentionHelper.startContactPicker(this);
                break;
            case R.id.title_function_btn:
                // Content is measured after trimming: "  a  " counts as 1 character and is
                // rejected.
                if (contentEdit.getText().toString().trim().length() < 2) {
                    ToastUtil.show(mContext, "不能少于两个字符！");
                    return;
                }
                // Stays disabled until the presenter reports a result, an error or a loading
                // change, which prevents a double submit.
                publishButton.setEnabled(false);
                commentPresenter.publishCmt(buildParams());
                break;
        }

    }

    /**
     * Missing parent and receiver ids default to "0", and a missing vehicle type defaults to
     * "car". Image urls are joined with commas and the trailing comma is cut off, so urls a and b
     * give "a,b" and no images give "".
     */
    private Map buildParams() {
        Map map = new HashMap();
        String pid = TextUtils.isEmpty(targetId) ? "0" : targetId;
        String user = TextUtils.isEmpty(receiverId) ? "0" : receiverId;
        String type = TextUtils.isEmpty(vehicleType) ? "car" : vehicleType;
        String content = contentEdit.getText().toString();
        map.put("pid", pid);
        map.put("receiver_uid", user);
        map.put("text", content);
        map.put("module", module);
        map.put("vehicle_type", type);
        map.put("resource_id", resourceId);
        map.put("token", UserUtil.getToken(mContext));
        StringBuffer sb = new StringBuffer();
        for (ImageItem item : selectedImages) {
            sb.append(item.url);
            sb.append(",");
        }
        String imgUrl = sb.toString();
        int length = imgUrl.length();
        if (length > 0) {
            imgUrl = imgUrl.substring(0, length - 1);
        }
        map.put("imgs", imgUrl);

        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New picks are uploaded one by one and then appended to the images already selected.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem item : images) {
                    uploadImage(item);
                }
                selectedImages.addAll(images);
                imageAdapter.setItems(selectedImages);

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Preview returns the full remaining list, so the selection is replaced rather than
            // merged; images deleted in preview drop out.
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selectedImages.clear();
                selectedImages.addAll(images);
                imageAdapter.setItems(selectedImages);

            }
        } else if (resultCode == NO_RESULT) {
            MentionHelper.insertContactsResult(contentEdit, requestCode, resultCode, data);
        }
    }

    private void uploadImage(ImageItem imageItem) {
        File file = new File(imageItem.path);
        // Every upload uses the "thread" module whatever this screen's module is.
        uploadPresenter.uploadImg(file, "thread", "", imageItem);
    }

    @Override
    public void onItemClick(View view, int position) {
        //打开预览图
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // The preview receives the adapter's current items and the tapped position, and returns
        // through REQUEST_PREVIEW_IMAGE.
        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getSelectedItems());
        intentPreview.putExtra("selected_image_position", position);
        startActivityForResult(intentPreview, REQUEST_PREVIEW_IMAGE);


    }

    /**
     * Marks the screen as published so finish keeps the RxBus registration, and collects the urls
     * in selection order. Empty parent and receiver ids become 0; other values are parsed with
     * Integer.valueOf.
     */
    private void notifyPublishEvent(int result) {

        published = true;
        String[] urls = new String[selectedImages.size()];
        Iterator<ImageItem> iterator = selectedImages.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            urls[i] = iterator.next().url;
            i++;
        }
        RxBus.getInstance().dispatchEvent("obsever_comment_event", ItemActionHelper.buildComment(result, 0
                , TextUtils.isEmpty(targetId) ? 0 : Integer.valueOf(targetId)
                , TextUtils.isEmpty(receiverId) ? 0 : Integer.valueOf(receiverId)
                , getIntent().getStringExtra("key_name")
                , contentEdit.getText().toString(), urls));
    }

    @Override
    public void finish() {
        // 未发布时注销评论事件
        if (!published) {
            // Only an unpublished exit unregisters, so a listener still receives the event
            // dispatched just before a published finish.
            RxBus.getInstance().unregister("obsever_comment_event");
        }
        super.finish();
    }


    @Override
    public void showDatas(Object datas) {
        // The presenter's payload is cast to PublishCommentResult.
        onPublished((PublishCommentResult) datas);

    }

    public void onPublished(final PublishCommentResult result) {
        publishButton.setEnabled(true);

        // The toast, result intent, event dispatch and finish all run only after the points tip is
        // dismissed.
        showPublishPointsTip(result.points, "发布成功!", new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ToastUtil.show(mContext, "发布成功!");
                Intent intent = new Intent();
                intent.putExtra("data", true);
                CommentEditorActivity.this.setResult(RESULT_OK, intent);
                notifyPublishEvent(result.id);
                finish();
            }
        });


    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Any loading change re-enables publishing, not just a successful result.
        showLoadingIndicator(active);
        publishButton.setEnabled(true);
    }

    @Override
    public void showLoadingTasksError() {
        publishButton.setEnabled(true);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Created during initImageList and shown or hidden by uploadView while uploads run.
     */
    private ProgressDialog progressDialog = null;

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }


    /**
     * Receives upload callbacks from FileUploadPresenter and drives the shared progress dialog.
     */
    private FileUploadView uploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(final DataItem result) {
            showUploadResult(result);
        }

        void showUploadResult(DataItem result) {
            // Stores the server url on result.imageItem; buildParams and notifyPublishEvent read
            // url from the items held in selectedImages.
            result.imageItem.url = result.url;
            ToastUtil.show(mContext, "" + result.msg);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }

        @Override
        public void showLoadingTasksError() {
            // An upload error only closes the dialog, and the item's url is left as it was.
            progressDialog.dismiss();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


}
