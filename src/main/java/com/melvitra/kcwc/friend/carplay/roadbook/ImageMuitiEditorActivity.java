/*
 * Lets the user view a set of images in a ViewPager, pin up to five search-chosen tags on each,
 * and upload the results. Images arrive either as paths, whose stored tags are fetched by file
 * name and redrawn, or as picker items, which are uploaded first and then shown. On finish, each
 * tagged page is flattened to a PNG and uploaded, and its tags are posted with positions as
 * fractions of the visible image; untagged pages count as done at once. The shared processedCount
 * reaches the page count only after every page's chain ends, and then the paths and items are
 * returned with result code 1004.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.roadbook.search.RBSearchActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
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

public class ImageMuitiEditorActivity extends BaseActivity {
    @BindView(R.id.vp_image_editor)
    ViewPager vpImageEditor;
    /**
     * One editor per image, index-aligned with imagePaths and imageItems; the pager shows these
     * same instances rather than creating views.
     */
    ArrayList<ImageEditorView> imageViews;
    /**
     * Key shared by the tag search launch and the RxBus channel its result arrives on; the
     * subscription is dropped in onDestroy.
     */
    public static final int REQUEST_CODE_TAG_SEARCH = 0x521;
    @BindView(R.id.tv_tip)
    View tvTip;
    /**
     * Server path for each image, by index; a null slot means that image's upload has not returned
     * yet, which blocks saveAllImages.
     */
    ArrayList<String> imagePaths;
    /**
     * Items returned to the caller; url holds the image's current path, updated from uploads, from
     * tag data links and, at the end, from imagePaths.
     */
    ArrayList<ImageItem> imageItems;

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView btnRight, TextView txtTitle) {
        txtTitle.setText("编辑图片");
        backEvent(btnBack);
        // Only editable sessions get the finish button, so a read-only viewer cannot start the
        // save chain.
        if (editable) {
            btnRight.addColoredText("完成", R.color.text_bg);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveAllImages();
                }
            });
        }
    }

    /**
     * tagUploadPresenter carries flattened tagged images from saveEditedImage;
     * plainUploadPresenter carries the picker items uploaded when the screen opens.
     */
    private FileUploadPresenter tagUploadPresenter,plainUploadPresenter;
    private TagImagePresenter tagDataPresenter;
    boolean editable;

    /**
     * Receives the opening uploads of picker items and shows each uploaded image, without tags, in
     * its editor.
     */
    private FileUploadView<DataItem> plainUploadView = new FileUploadView() {
        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public void resultData(Object o) {
            handleUploadResult((DataItem) o);
        }

        // DataItem ids are 1-based, so id 1 fills slot 0; filling the imagePaths slot is what lets
        // saveAllImages proceed for this image.
        public void handleUploadResult(DataItem item) {
            ResponseMessage resp = item.resp;
            if (item.code == 0) {
                Logger.d("url:" + ((PathItem) resp.data).url);
                ImageEditorView view = imageViews.get(item.id - 1);
                imagePaths.set(item.id - 1, ((PathItem) resp.data).path);
              imageItems.get(item.id-1).url=((PathItem) resp.data).path ;
                // The bitmap is fetched from the uploaded path rather than the local file, and the
                // null tag model means no tags are drawn.
                Glide.with(ImageMuitiEditorActivity.this).load(ImageUrlUtil.buildImageUrl(((PathItem) resp.data).path)).asBitmap().into(new TagBitmapTarget(view ,null));
            } else {
                ToastUtil.show(mContext, "" + item.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    /**
     * Receives each flattened tagged image and then registers its tags, so one save of a tagged
     * page is an upload followed by a tag creation.
     */
    private FileUploadView<DataItem> tagUploadView = new FileUploadView() {
        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public void resultData(Object o) {
            handleTagUploadResult((DataItem) o);
        }

        public void handleTagUploadResult(DataItem item) {
            ResponseMessage resp = item.resp;
            if (item.code == 0) {
                Logger.d("url:" + ((PathItem) resp.data).url);
                ImageEditorView view = imageViews.get(item.id - 1);
                ArrayList<TagPointModel> list = new ArrayList<>();
                RectF validRect = view.getValidRect();
                // store tag positions relative to the visible image area
                for (TagPointMovable decor : view.getDecors()) {
                    if (decor instanceof TagPoint) {
                        TagPointModel handledData = ((TagPoint) decor).getHandledData();
                        // Worked example of the conversion: left 20, width 200 and x 120 give (120
                        // - 20) / 200 = 0.5, so positions hold on a different display size;
                        // TagBitmapTarget reverses this.
                        handledData.x -= validRect.left;
                        handledData.x /= validRect.width();
                        handledData.y -= validRect.top;
                        handledData.y /= validRect.height();
                        list.add(handledData);
                    }
                }
                // The slot now points at the flattened upload, while imageItems still holds the
                // previous url, which is sent with the tags; onImageProcessed later copies the new
                // path over it.
                imagePaths.set(item.id - 1, ((PathItem) resp.data).path);
                tagCreatePresenter.createTag(UserUtil.getToken(ImageMuitiEditorActivity.this), extractFileName(((PathItem) resp.data).path), imageItems.get(item.id-1).url , list );
            } else {
                ToastUtil.show(mContext, "" + item.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private TagImagePresenter tagCreatePresenter;
    /**
     * Its showData marks one image as finished; the returned data itself is not used.
     */
    private TagImagePresentView<Object> tagCreateView = new TagImagePresentView<Object>() {
        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showData(Object data, int id) {
            onImageProcessed();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    /**
     * Receives the stored tags for an image looked up by file name; id here is the 0-based editor
     * index passed by initEditors.
     */
    private TagImagePresentView<TagImageModel> tagDataView = new TagImagePresentView<TagImageModel>() {
        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showData(TagImageModel data, int id) {
            String url ;
            // With no record or no link_url the image keeps its opened path; otherwise the stored
            // link replaces the item's url so later saves refer to it.
            if (data == null||TextUtils.isEmpty(data.link_url)){
               url = imageItems
                    .get(id).url;
            }else {
                 url = data.link_url ;
                 imageItems.get(id).url=url;
            }
            Glide.with(ImageMuitiEditorActivity.this).load(ImageUrlUtil.buildImageUrl(url)).asBitmap().into(new TagBitmapTarget(imageViews.get(id), data));
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate so editable and the lists are in place for any
        // setup the base class runs from it.
        loadIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_editor);

    }

    /**
     * The key_img paths are read first, but when picker items are supplied they are replaced by a
     * list sized to the items, filled in as the uploads of those items return.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        imagePaths = intent.getStringArrayListExtra("key_img");
        editable = intent.getBooleanExtra("key_is_editable", false);
        if (intent.hasExtra("extra_result_items")) {
            imageItems = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
            imagePaths = ListUtils.createNullList(imageItems.size());
        }

    }

    private int currentPage;

    @Override
    protected void setUpViews() {
        // Results of the tag search come back here: the RoadBookItem becomes a tag placed at the
        // last tapped point on the current page.
        RxBus.getInstance().observe(REQUEST_CODE_TAG_SEARCH).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                TagPointModel model = new TagPointModel();
                RoadBookItem item = (RoadBookItem) o;
                // Only non-place results carry a numeric id; Integer.valueOf throws
                // NumberFormatException if that id is not a number.
                if (!(item.isAddressType() || item.isRecommendType())) {
                    model.id = Integer.valueOf(item.getId());
                }
                // Address and recommended results both become place tags with location and
                // address; the other kinds keep only a type, and an unmatched kind leaves type
                // unset.
                if (item.isAddressType()) {
                    model.type = "place";
                    model.location = item.getAddressData().getLocation();
                    model.address = item.getAddressData().getAddress();
                } else if (item.isRecommendType()) {
                    model.type = "place";
                    model.location = item.getRecommendData().getLocation();
                    model.address = item.getRecommendData().getAddress();
                } else if (item.isSeekNameType() || item.isOrgType()) {
                    model.type = "organization";
                } else if (item.isSeekTitleType()) {
                    model.type = "coupon";
                } else if (item.isTopicType()) {
                    model.type = "topic";
                }
                model.name = item.getName();
                // pointX and pointY were stored by onAddTag before the search opened, so they
                // belong to the tap that started this search.
                model.x = pointX;
                model.y = pointY;
                TagPoint point = new TagPoint(ImageMuitiEditorActivity.this);
                point.setData(model);
                imageViews.get(currentPage)
                        .addDecor(point, pointX, pointY);

            }
        });
        // The presenters are attached before initEditors, which immediately starts tag lookups or
        // uploads through them.
        tagUploadPresenter = new FileUploadPresenter();
        tagUploadPresenter.attachView(tagUploadView);
        plainUploadPresenter = new FileUploadPresenter();
        plainUploadPresenter.attachView(plainUploadView);


        tagCreatePresenter = new TagImagePresenter();
        tagCreatePresenter.attachView(tagCreateView);


        tagDataPresenter = new TagImagePresenter();
        tagDataPresenter.attachView(tagDataView);
        initEditors();

        initViewPager();

    }

    private void initEditors() {
        imageViews = new ArrayList<>();
        // Without picker items the paths come from the caller, so items are built from them and
        // their stored tags are fetched; with picker items the images exist only locally and are
        // uploaded first.
        if (ListUtils.isListEmpty(imageItems)) {
            imageItems = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageItem imageItem = new ImageItem() ;
                // SelectNumber records the original position of each path.
                imageItem.SelectNumber = i ;
                imageItem.url = imagePaths.get(i) ;
                imageItems.add(imageItem) ;
            }
            for (int i = 0; i < imageItems.size(); i++) {
                imageViews.add(createImageEditor());
                // The file name without extension is the lookup key, and i is passed as the id
                // that tagDataView uses as the page index.
                tagDataPresenter.getTagImageData(UserUtil.getToken(this), extractFileName(imageItems.get(i).url), i);
            }
        } else {
            for (int i = 0; i < imageItems.size(); i++) {
                imageViews.add(createImageEditor());
                // The upload result, not this call, puts the image into its editor; until then the
                // editor stays empty.
                plainUploadPresenter.uploadImgAfterCompress(imageItems.get(i),"thread");
            }
        }
    }

    private void initViewPager() {
        vpImageEditor.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views are prebuilt, so instantiateItem only attaches the existing editor for the
                // position and destroyItem detaches that same instance.
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imageViews.get(position));
            }
        });
        vpImageEditor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tag additions from the search and tag deletions both act on this page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showTagLimitDialog() {
        new CommonDialog(mContext).setMessageText("最多标记5个标签，长按标签可删除")
                .setBottomButtonVisible(false).show();
    }

    private ImageEditorView createImageEditor() {
        final ImageEditorView editor = new ImageEditorView(this);
        editor.setLayoutParams(new ViewPager.LayoutParams());
        editor.setEditable(editable);
        editor.setOnDecorListenr(new ImageEditorView.ImageEditorListener() {
            @Override
            public void onAddTag(float x, float y) {
                // The tap is refused with a dialog once the editor holds five decors, the limit
                // the dialog text states.
                if (editor.getDecors().size() == 5) {
                    showTagLimitDialog();
                    return;
                }
                // The tap is remembered because the search result arrives later over RxBus.
                pointX = x;
                pointY = y;
                RBSearchActivity.start(ImageMuitiEditorActivity.this, "constant_picture", false, REQUEST_CODE_TAG_SEARCH);
            }

            @Override
            public void onDecorClick(TagPointMovable point) {
                TagPoint tagPoint = (TagPoint) point;
                tagPoint.onClickTag();
            }

            @Override
            public void onDecorLongClick(TagPointMovable point) {
                confirmDeleteTag(point);
            }
        });

        return editor;
    }

    /**
     * Opens the page for a tag in read-only mode: coupon, topic and organization go by id, and
     * anything else with a comma in its location opens a map preview.
     */
    private void openTagDetail(TagPointModel model) {
        if ("coupon".equals(model.type)) {
            CouponDetailActivity.start(ImageMuitiEditorActivity.this, model.id);
        } else if ("topic".equals(model.type)) {
            TopicCommonDetailActivity.launch(ImageMuitiEditorActivity.this, model.id);
        } else if ("organization".equals(model.type)) {
            GotoModuleUtils.openShop(ImageMuitiEditorActivity.this, model.id);
        } else if (!TextUtils.isEmpty(model.location) && model.location.contains(",")) {
            // location is read as longitude then latitude, e.g. "116.4,39.9" gives lng 116.4 and
            // lat 39.9.
            String[] split = model.location.split(",");
            Intent intent = new Intent(mContext, LocationPreviewActivity.class);
            intent.putExtra("lat", split[1]);
            intent.putExtra("lng", split[0]);
            intent.putExtra("data", model.name);
            intent.putExtra("data2", model.address);
            startActivity(intent);
        }
    }

    /**
     * @param context
     * @param path     picture path
     * @param editable if false ,can not add tag to the picture
     */
    public static void startEditor(Context context, String path, boolean editable) {
        // Started without a request code, so no caller receives the result this screen sets on
        // finish.
        Intent intent = new Intent(context, ImageMuitiEditorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        intent.putExtra("key_img", paths);
        intent.putExtra("key_is_editable", editable);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param id       图片主键
     * @param path     picture path
     * @param editable if false ,can not add tag to the picture
     */
    public static void startEditorWithId(Activity context, String id, String path, boolean editable, int requestCode) {
        Intent intent = new Intent(context, ImageMuitiEditorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        intent.putExtra("key_img", paths);
        // key_img_id is echoed back in the result so the caller can match it to its image.
        intent.putExtra("key_img_id", id);
        intent.putExtra("key_is_editable", editable);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param context
     * @param paths    picture paths
     * @param editable if false ,can not add tag to the picture
     */
    public static void startEditorWithList(Activity context, ArrayList<String> paths, boolean editable, int requestCode) {
        Intent intent = new Intent(context, ImageMuitiEditorActivity.class);
        intent.putExtra("key_img", paths);
        intent.putExtra("key_is_editable", editable);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param index
     * @return if save fail return false
     */
    private boolean saveEditedImage(int index) {
        // A page with no decors needs no upload and is counted as finished at once, keeping its
        // current path.
        ImageEditorView view = imageViews.get(index);
        if (ListUtils.isListEmpty(view.getDecors())) {
            onImageProcessed();
            return true;
        }
        Bitmap bitmap = view.exportBitmap();
        File fileCacheItem = null;
        if (bitmap != null) {
            // Tagged pages are flattened with their tags into a PNG under kcwc/img on external
            // storage, one file name per index, and the bitmap is recycled after writing.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/img/");
            File file1 = ImagePicker.createFile(file, "temp_tag_img_" + index, ".png");
            fileCacheItem = BitmapUtils.saveBitmapAsPngWithQuality(bitmap, file1.getAbsolutePath(), 100);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (fileCacheItem == null) {
                ToastUtil.show(this, "第" + index + "张图片保存失败");
                return false;
            }
        } else {
            ToastUtil.show(this, "第" + index + "张图片导出失败");
            return false;
        }
        // Ids sent to the upload are index + 1, matching the id - 1 lookup in tagUploadView.
        uploadFile(fileCacheItem.getAbsolutePath(), tagUploadPresenter, index + 1);
        return true;

    }

    private int processedCount = 0;

    private void saveAllImages() {
        // A null path means an opening upload has not returned, so saving now would lose that
        // image.
        if (imagePaths.contains(null)) {
            ToastUtil.show(this, "图片尚未上传完成");
            return;
        }
        // The counter is reset per save; untagged pages increment it synchronously inside the
        // loop, tagged ones only when their tag creation returns.
        processedCount = 0;
        showLoadingIndicator(true);
        for (int i = 0; i < imageViews.size(); i++) {
            if (!saveEditedImage(i)) {
                showLoadingIndicator(false);
                return;
            }
        }
    }

    private void uploadFile(String absolutePath, FileUploadPresenter presenter, int id) {
        presenter.uploadImgAfterCompress(new File(absolutePath), "thread", id);
    }


    public void onImageProcessed() {
        processedCount++;
        // Finishes only once every page has reported, e.g. three pages need three calls; any
        // earlier call just returns.
        if (processedCount < imageViews.size()) {
            return;
        }
        showLoadingIndicator(false);
        Intent intent = new Intent();
        // Items take the final paths so both extras agree.
        for (int i = 0 ; i < imagePaths.size() ; i ++){
            imageItems.get(i).url = imagePaths.get(i) ;
        }
        intent.putExtra("key_img", imagePaths);
        intent.putExtra("extra_result_items", imageItems);
        if (getIntent().hasExtra("key_img_id")) {
            intent.putExtra("key_img_id", getIntent().getStringExtra("key_img_id"));
        }
        // Result code 1004 carries the paths, the items and any key_img_id back to the caller.
        setResult(1004, intent);
        finish();
    }

    private void confirmDeleteTag(final TagPointMovable tag) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessageText("你要删除当前标签吗").setTopClickListener(
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        // Runs only after the user confirms with the dialog's top button.
                        ImageEditorView view = imageViews.get(currentPage);
                        view.removeDecor(tag);
                    }
                }
        );
        commonDialog.show();

    }

    /**
     * Last tap position in editor coordinates, shared between onAddTag and the RxBus handler.
     */
    float pointX;
    float pointY;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the channel stops search results from reaching this finished activity.
        RxBus.getInstance().unregister(REQUEST_CODE_TAG_SEARCH);
    }

    /**
     * Shows a loaded bitmap in one editor and redraws the given tags on it.
     */
    private class TagBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
        ImageEditorView editorView;
        TagImageModel tagModel;

        @Override
        public void onResourceReady(Object o, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
            showBitmap((Bitmap) o, glideAnimation);
        }

        public TagBitmapTarget(ImageEditorView editorView, TagImageModel tagModel) {
            this.editorView = editorView;
            this.tagModel = tagModel;
        }

        public void showBitmap(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
            if (bitmap == null) {
                return;
            }
            editorView.setImageBitmap(bitmap);
            // The valid rect is read after setImageBitmap, since the tag fractions must map onto
            // the area of the new image.
            RectF validRect = editorView.getValidRect();
            if (tagModel != null && !ListUtils.isListEmpty(tagModel.tags)) {

                for (final TagPointModel tag : tagModel.tags) {
                    TagPoint point = new TagPoint(ImageMuitiEditorActivity.this);
                    point.setData(tag);
                    // Reverses the saved fractions, e.g. x 0.5 with left 20 and width 200 gives
                    // 0.5 * 200 + 20 = 120.
                    float pointX = tag.x * validRect.width() + validRect.left;
                    float pointY = tag.y * validRect.height() + validRect.top;
                    editorView.addDecor(point, pointX, pointY);
                    // Only read-only viewers open a tag's detail page on click; in edit mode,
                    // clicks go through the editor listener.
                    if (!editable) {
                        point.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openTagDetail(tag);
                            }
                        });
                    }
                }
            } else if (editable) {

            }
        }
    }

    /**
     * Returns the last path segment up to its first dot, e.g. "img/2/photo.v2.jpg" gives "photo";
     * empty or null input gives an empty string.
     */
    public String extractFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String[] split = url.split("/");
        return (split[split.length - 1].split("\\.")[0]);
    }

}
