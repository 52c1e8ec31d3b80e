/*
 * Shows an image with tag markers placed on it, loads any tags already saved for that image, and
 * in editable mode lets the user add, remove and submit tags. Loading goes setUpViews →
 * imagePresenter → tagImageView, which may swap imagePath for the server link, then Glide →
 * imageTarget, which draws the bitmap and places saved tags. Adding goes onAddDecor, which stores
 * pointX/pointY and opens the search screen; the chosen item arrives on the RxBus requestCode
 * channel and becomes a TagPoint at that stored point. Submitting exports the tagged bitmap,
 * uploads it through uploadView, saves the tag positions through tagSaveView, then returns the
 * uploaded path as the result. Tag positions are stored as fractions of the image's valid
 * rectangle and held in view pixels while on screen.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.roadbook.search.RBSearchActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TagImageModel;
import com.melvitra.kcwc.mvp.model.TagPointModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TagImagePresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TagImagePresentView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tagimage.ImageEditorView;
import com.melvitra.kcwc.view.tagimage.TagPoint;
import com.melvitra.kcwc.view.tagimage.TagPointMovable;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片编辑界面
 */
public class ImageEditorActivity extends BaseActivity {
    /**
     * Used both as the RxBus channel for search results and as the request code passed to
     * RBSearchActivity; the channel is unregistered in onDestroy.
     */
    public static final int requestCode = 1313;
    /**
     * Starts as the intent's image; showTagImage replaces it with the server's link_url when one
     * exists, and submitTags returns it unchanged when no tags were added.
     */
    String imagePath;

    int tagIndex;
    /**
     * View coordinates of the most recent tap; the RxBus consumer reads them later, when the
     * search result comes back.
     */
    float pointX, pointY;
    boolean editable;
    @BindView(R.id.layout_image_editor)
    ImageEditorView layoutImageEditor;
    @BindView(R.id.tv_tip)
    View tvTip;
    /**
     * Tag data from the server, set in showTagImage and read once the bitmap is ready; it may stay
     * null.
     */
    TagImageModel tagImage;
    private FileUploadPresenter uploadPresenter;
    /**
     * Two instances of the same presenter type, each attached to its own view, so that loading
     * results reach tagImageView and saving results reach tagSaveView.
     */
    private TagImagePresenter imagePresenter, tagPresenter;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton ib_back, com.melvitra.kcwc.view.FunctionView functionView_right,
            TextView tv_title) {
        tv_title.setText("编辑图片");
        backEvent(ib_back);
        // Only editable screens get the "完成" button, so a read-only screen never reaches
        // submitTags.
        if (editable) {
            functionView_right.addColoredText("完成", R.color.text_bg);
            functionView_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitTags();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so that editable and imagePath are already set
        // when the base class begins its setup.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
    }

    /**
     * A missing road book id defaults to 0 and a missing editable flag defaults to false, which
     * makes the screen read-only.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        roadBookId = intent.getIntExtra("key_road_book_id", 0);
        imagePath = intent.getStringExtra("key_img");
        editable = intent.getBooleanExtra("key_is_editable", false);
    }

    private int roadBookId;

    @Override
    protected void setUpViews() {
        // Turns the item chosen on the search screen into a tag model and places it at the stored
        // tap point.
        RxBus.getInstance().observe(requestCode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object roadBookItem) throws Exception {
                TagPointModel tagPointModel = new TagPointModel();

                if (roadBookItem instanceof LocationNodeModel) {
                    LocationNodeModel locationModel = (LocationNodeModel) roadBookItem;
                    tagPointModel.name = locationModel.getName();
                    tagPointModel.address = locationModel.getAddress();
                    // Stored as "longitude,latitude"; onTagClicked splits it back in that order.
                    tagPointModel.location = locationModel.getLongitude() + "," + locationModel.getLatitude();
                    tagPointModel.type = locationModel.isOrg() ? "organization" : "place";
                    tagPointModel.id = locationModel.getOrg_id();
                    tagPointModel.node_id = locationModel.id;

                } else {
                    // Anything that is not a LocationNodeModel is cast to RoadBookItem, and any
                    // other type throws ClassCastException here.
                    RoadBookItem roadBook = (RoadBookItem) roadBookItem;
                    // 系统推荐和地址无id
                    if (!roadBook.isAddressType() && !roadBook.isRecommendType()) {
                        // Integer.valueOf throws NumberFormatException if this id is not numeric.
                        tagPointModel.id = Integer.valueOf(roadBook.getId());
                    }
                    if (roadBook.isAddressType()) {
                        tagPointModel.type = "place";
                        tagPointModel.location = roadBook.getAddressData().getLocation();
                        tagPointModel.address = roadBook.getAddressData().getAddress();
                    } else if (roadBook.isRecommendType()) {
                        tagPointModel.type = "place";
                        tagPointModel.location = roadBook.getRecommendData().getLocation();
                        tagPointModel.address = roadBook.getRecommendData().getAddress();
                    } else if (roadBook.isSeekNameType() || roadBook.isOrgType()) {
                        tagPointModel.type = "organization";
                    } else if (roadBook.isSeekTitleType()) {
                        tagPointModel.type = "coupon";
                    } else if (roadBook.isTopicType()) {
                        tagPointModel.type = "topic";
                    }
                    tagPointModel.name = roadBook.getName();
                }
                // These stay in view pixels here; they are converted to fractions of the image
                // rectangle only in handleUploadResult.
                tagPointModel.x = pointX;
                tagPointModel.y = pointY;
                TagPoint tagPoint = new TagPoint(ImageEditorActivity.this);
                tagPoint.setData(tagPointModel);
                layoutImageEditor.addDecor(tagPoint, pointX, pointY);
            }
        });

        layoutImageEditor.setEditable(editable);

        layoutImageEditor.setOnDecorListenr(new ImageEditorView.ImageEditorListener() {
            @Override
            public void onAddDecor(float x, float y) {

                pointX = x;
                pointY = y;

                // The tag is added only when the search result arrives, so the decor count is
                // still 0 on the first tap and the tip is hidden then.
                RBSearchActivity.start(ImageEditorActivity.this, "constant_picture", true, requestCode);
                if (layoutImageEditor.getDecors().size() == 0) {
                    tvTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDecorClick(TagPointMovable decor) {
                // This cast requires every decor to be a TagPoint, which holds for decors added in
                // this class.
                TagPoint tagPoint = (TagPoint) decor;
                tagPoint.handleClick();
            }

            @Override
            public void onDecorLongClick(TagPointMovable decor) {
                confirmRemoveTag(decor);
            }
        });

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);

        tagPresenter = new TagImagePresenter();
        tagPresenter.attachView(tagSaveView);

        imagePresenter = new TagImagePresenter();
        imagePresenter.attachView(tagImageView);

        // Tags are looked up by file name, without folders or extension: "img/abc.jpg" gives
        // "abc".
        imagePresenter.getTagImageData(UserUtil.getToken(this), getImageName(imagePath));
    }

    /**
     * Used only on read-only screens. Any type not handled above is shown on the map, so location
     * must be "lng,lat". For example "116.4,39.9" sends lng "116.4" and lat "39.9" as strings.
     */
    private void onTagClicked(TagPointModel tagPointModel) {
        if ("coupon".equals(tagPointModel.type)) {
            CouponDetailActivity.start(this, tagPointModel.id);
        } else if ("topic".equals(tagPointModel.type)) {
            TopicCommonDetailActivity.launch(this, tagPointModel.id);
        } else if ("organization".equals(tagPointModel.type)) {
            GotoModuleUtils.openShopById(this, String.valueOf(tagPointModel.id));
        } else {
            String[] loca = tagPointModel.location.split(",");
            Intent intent = new Intent(mContext, LocationPreviewActivity.class);
            intent.putExtra("lat", loca[1]);
            intent.putExtra("lng", loca[0]);
            intent.putExtra("data", tagPointModel.name);
            intent.putExtra("data2", tagPointModel.address);
            startActivity(intent);
        }
    }

    public static void start(Context context, String imagePath, boolean editable) {
        Intent intent = new Intent(context, ImageEditorActivity.class);
        intent.putExtra("key_img", imagePath);
        intent.putExtra("key_is_editable", editable);
        context.startActivity(intent);
    }

    public static void startWithRoadBook(Context context, String imagePath, int roadBookId, boolean editable) {
        Intent intent = new Intent(context, ImageEditorActivity.class);
        intent.putExtra("key_img", imagePath);
        intent.putExtra("key_is_editable", editable);
        intent.putExtra("key_road_book_id", roadBookId);
        context.startActivity(intent);
    }

    /**
     * This is the only start method that sets key_img_id, which finishWithImage passes back; the
     * other two return null for it.
     */
    public static void startForResult(Activity context, String id, String imagePath, boolean editable, int requestCode) {
        Intent intent = new Intent(context, ImageEditorActivity.class);
        intent.putExtra("key_img", imagePath);
        intent.putExtra("key_img_id", id);
        intent.putExtra("key_is_editable", editable);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * With no tags, the original path is returned without uploading. With more than 5, a dialog is
     * shown and nothing is saved. Otherwise the tagged bitmap is written as a 100-quality PNG
     * under external storage kcwc/img/ and uploaded.
     */
    private void submitTags() {
        if (ListUtils.isEmpty(layoutImageEditor.getDecors())) {
            finishWithImage(imagePath);
        } else {
            if (layoutImageEditor.getDecors().size() > 5) {
                // 不超过5个标签
                showTagLimitDialog();
                return;
            }
            // Each failure branch below turns the indicator off again; on success, the presenter
            // views control it from here on.
            showLoadingIndicator(true);
            Bitmap bitmap = layoutImageEditor.exportBitmap();
            if (bitmap != null) {
                File file = BitmapUtils.saveBitmapAsPngWithQuality(bitmap, ImagePicker
                        .createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/img/"),
                                "temp_tag_img", ".png")
                        .getAbsolutePath(), 100);
                // The bitmap is recycled after it has been written to the file, because from here
                // on only the file is used.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (file != null) {
                    uploadFile(file.getAbsolutePath(), uploadPresenter);
                } else {
                    ToastUtil.show(this, "图片保存失败");
                    showLoadingIndicator(false);
                }
            } else {
                ToastUtil.show(this, "图片导出失败");
                showLoadingIndicator(false);
            }
        }
    }

    private void showTagLimitDialog() {
        new CommonDialog(mContext).setMessageText("最多标记5个标签，长按标签可删除").setBottomButtonVisible(false).show();
    }

    private void uploadFile(String file, FileUploadPresenter fileUploadPresenter) {
        fileUploadPresenter.uploadImgAfterCompress(new File(file), "thread", file);
    }

    private FileUploadView<DataItem> uploadView = new FileUploadView() {
        /**
         * 返回上传后的数据
         */
        @Override
        public void resultData(final Object data) {
            handleUploadResult((DataItem) data);
        }

        private void handleUploadResult(DataItem data) {
            ResponseMessage obj = data.resp;
            // A code of 0 means success; any other code shows the server message, and no tags are
            // saved.
            if (data.code == 0) {
                Logger.debug("url:" + ((PathItem) obj.data).url);

                // 给标签去添加一张图片带标签的照片
                ArrayList<TagPointModel> tags = new ArrayList<>();
                RectF rect = layoutImageEditor.getValidRect();
                for (TagPointMovable tag : layoutImageEditor.getDecors()) {
                    if (tag instanceof TagPoint) {
                        TagPoint point = ((TagPoint) tag);
                        TagPointModel model = point.getHandledData();
                        // Converts view pixels to fractions of the image rectangle. With left 20,
                        // width 400 and x 220, this gives (220−20)/400 = 0.5; showBitmap reverses
                        // the conversion.
                        model.x -= rect.left;
                        model.x /= rect.width();
                        model.y -= rect.top;
                        model.y /= rect.height();
                        tags.add(model);
                    }
                }
                // This is kept before createTag so that tagSaveView can return it once the tags
                // have been saved.
                uploadedPath = ((PathItem) obj.data).path;
                tagPresenter.createTag(UserUtil.getToken(ImageEditorActivity.this), getImageName(((PathItem) obj.data).path),
                        imagePath, tags);

            } else {
                ToastUtil.show(mContext, "" + data.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private String uploadedPath;
    private TagImagePresentView<Object> tagSaveView = new TagImagePresentView<Object>() {
        @Override
        public void showData(Object data, int caller) {
            // This finishes only when a path was recorded; showLoadingTasksError clears the path,
            // so a failed save leaves the screen open.
            if (!TextUtils.isEmpty(uploadedPath)) {
                finishWithImage(uploadedPath);
            }

        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            uploadedPath = "";
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * The path becomes a full URL, and the caller's key_img_id is passed back so it can match the
     * result to its request.
     */
    public void finishWithImage(String path) {
        Intent intent = new Intent();
        intent.putExtra("key_img", ImageUrlUtil.getFullUrl(path));
        intent.putExtra("key_img_id", getIntent().getStringExtra("key_img_id"));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The tag is removed only when the top button is pressed; dismissing the dialog keeps it.
     */
    private void confirmRemoveTag(final TagPointMovable decor) {
        String message = "你要删除当前标签吗";

        CommonDialog commonDialog = new CommonDialog(this);

        commonDialog.setMessageText(message).setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                layoutImageEditor.removeDecor(decor);
            }
        });

        commonDialog.show();
    }

    private TagImagePresentView<TagImageModel> tagImageView = new TagImagePresentView() {
        @Override
        public void showData(Object data, int caller) {
            showTagImage((TagImageModel) data, caller);
        }

        // When the server sends no data or no link, the intent's image is loaded instead.
        public void showTagImage(TagImageModel data, int caller) {
            tagImage = data;
            if (tagImage != null) {
                if (!TextUtils.isEmpty(tagImage.link_url)) {
                    imagePath = tagImage.link_url;
                }

            }
            Glide.with(ImageEditorActivity.this).load(ImageUrlUtil.getFullUrl(imagePath)).asBitmap().into(imageTarget);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private SimpleTarget<Bitmap> imageTarget = new SimpleTarget() {
        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
            showBitmap((Bitmap) resource, glideAnimation);
        }

        public void showBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {

            if (resource != null) {
                layoutImageEditor.setImageBitmap(resource);
                // The valid rectangle is read after setImageBitmap, because the tag positions are
                // mapped onto the newly set image.
                RectF rect = layoutImageEditor.getValidRect();
                if (tagImage != null && !ListUtils.isEmpty(tagImage.tags)) {
                    for (final TagPointModel tag : tagImage.tags) {
                        TagPoint tagView = new TagPoint(ImageEditorActivity.this);
                        tagView.setData(tag);
                        // Fraction to pixels: 0.5 × 400 + 20 = 220, the reverse of the upload
                        // conversion.
                        final float x = tag.x * rect.width() + rect.left;
                        final float y = tag.y * rect.height() + rect.top;
                        layoutImageEditor.addDecor(tagView, x, y);
                        // Clicks lead to details only when read-only; while editing, clicks go
                        // through onDecorClick.
                        if (!editable) {
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onTagClicked(tag);
                                }
                            });
                        }
                    }
                } else {
                    // The hint shows only on an editable image with no saved tags, placed 60dp
                    // above the bottom of the image rectangle.
                    if (editable) {
                        ((RelativeLayout.LayoutParams) tvTip.getLayoutParams()).topMargin = (int) rect.bottom
                                - BitmapUtils.dip2px(mContext, 60.0F);
                        tvTip.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the requestCode channel that setUpViews subscribed to.
        RxBus.getInstance().unregister(requestCode);
    }

    /**
     * Returns the last path segment cut at its first dot, so "a/b/photo.v2.jpg" gives "photo";
     * null or empty input gives "".
     */
    public String getImageName(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        String[] temp = path.split("/");
        String name = temp[temp.length - 1];
        name = name.split("\\.")[0];
        return name;
    }
}
