// Stand-in for lzy ImagePicker (com.lzy.imagepicker.ImagePicker): the shared picker settings that
// ImageGridActivity reads, the selection it returns, and the file helper. Results come back through
// onActivityResult with RESULT_CODE_ITEMS and EXTRA_RESULT_ITEMS, as the callers read them.
package com.lzy.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.PicViewerActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static ImagePicker instance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showSelectNumber;
    private boolean showCamera = true;
    private boolean saveRectangle;
    private int cropType = -1;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private ImageLoader imageLoader;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) instance = new ImagePicker();
            }
        }
        return instance;
    }

    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isShowSelectNumber() { return showSelectNumber; }
    public void setShowSelectNumber(boolean show) { this.showSelectNumber = show; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isSaveRectangle() { return saveRectangle; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public int getCropType() { return cropType; }
    public void setCropType(int cropType) { this.cropType = cropType; }
    public int getFocusWidth() { return focusWidth; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public int getFocusHeight() { return focusHeight; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public int getOutPutX() { return outPutX; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public int getOutPutY() { return outPutY; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
    public CropImageView.Style getStyle() { return style; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }

    public ArrayList<ImageItem> getSelectedImages() { return selectedImages; }

    public void clearSelectedImages() { selectedImages.clear(); }

    /** A new file in folder, named prefix + time stamp + suffix; the folder is created if needed. */
    public static File createFile(File folder, String prefix, String suffix) {
        if (!folder.exists() || !folder.isDirectory()) folder.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
        return new File(folder, prefix + format.format(new Date()) + suffix);
    }

    public static File createFile(File folder, String name) {
        if (!folder.exists() || !folder.isDirectory()) folder.mkdirs();
        return new File(folder, name);
    }

    /** Opens the viewer on item; the confirmed items come back under requestCode with RESULT_CODE_ITEMS. */
    public static void createFile(Activity activity, ImageItem item, int requestCode) {
        activity.startActivityForResult(PicViewerActivity.createIntent(activity, item, 0), requestCode);
    }

    /**
     * With crop on and single mode, cuts the picked image to the focus frame's aspect ratio, scales it to
     * at most outPutX x outPutY and writes it to cacheDir; the item then points at the cropped file.
     */
    public ImageItem cropIfNeeded(ImageItem item, File cacheDir) {
        if (!crop || multiMode || item.path == null || focusWidth <= 0 || focusHeight <= 0) return item;
        Bitmap src = BitmapFactory.decodeFile(item.path);
        if (src == null) return item;
        float ratio = focusWidth / (float) focusHeight;
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = Math.round(w / ratio);
        if (ch > h) { ch = h; cw = Math.round(h * ratio); }
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        float scale = Math.min(1f, Math.min(outPutX / (float) cw, outPutY / (float) ch));
        if (scale < 1f) cut = Bitmap.createScaledBitmap(cut, Math.max(1, (int) (cw * scale)), Math.max(1, (int) (ch * scale)), true);
        File out = createFile(new File(cacheDir, "cropTemp"), "IMG_", ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            return item;
        }
        ImageItem result = new ImageItem();
        result.path = out.getAbsolutePath();
        result.name = out.getName();
        result.width = cut.getWidth();
        result.height = cut.getHeight();
        result.size = out.length();
        result.mimeType = "image/jpeg";
        result.addTime = System.currentTimeMillis();
        return result;
    }
}
