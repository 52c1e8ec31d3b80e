/*
 * Shows a red-packet QR code card in a feed. The constructors inflate the layout and bind its
 * views. bindItem turns the attached source_info.qrcode_text into a QR bitmap, and a tap snapshots
 * the whole card into a PNG on external storage and opens it in the photo viewer. onMeasure halves
 * the offered width and scales the label, content block and tip text from a height computed from
 * that width and the ratio set in initView.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

import java.io.File;

public class PostMiddleQRCodeRedpacketView extends AutoHeightByWidthLayout implements  DynamicItemView {

    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_content)
    AutoHeightByWidthLayout layoutContent;

    public PostMiddleQRCodeRedpacketView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleQRCodeRedpacketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleQRCodeRedpacketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only half the offered width is used: for a 1080 px spec and no padding, width is 540 and
        // height is (int)(540 × 1.2065) = 651.
        int width = MeasureSpec.getSize(widthMeasureSpec)/2;
        int height = (int) ((width - getPaddingLeft() - getPaddingRight()) * getRatio()) + getPaddingTop() +
                getPaddingBottom();

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // 按高度比例调整子控件尺寸
        if (label != null) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) label.getLayoutParams();
            // With height 651 the label sits (int)75.97 = 75 px down and gets 54.25 px text.
            flp.topMargin = (int) (height*0.1167f);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*0.083333336f);
        }

        if(layoutContent!=null){
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();
            // With height 651 the content block starts 242 px down and is 321 px wide, so its size
            // follows the card height rather than the text inside it.
            flp.topMargin = (int) (height*0.3722f);
            flp.width = (int) (height*0.4944);
        }
        if(tvTip!=null){
            // With height 651 the tip text is about 28.9 px.
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*0.044444446f);
        }

        // The local height only sizes the children; the parent receives the halved width with the
        // original mode and the height spec unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
    }

    private void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // This ratio feeds the height formula in onMeasure, so changing it rescales every child
        // size derived there.
        setRatio(1.2065f);
        setBackgroundResource(R.drawable.img_hb_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_redpacket_qrcode, this);
        // Binding after inflation fills the @BindView fields from the children just added.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object dynamic, int seatNo, Object... payloads) {
        // The raw cast throws ClassCastException if the item is not an IDynamic.
        bindItem((IDynamic) dynamic, seatNo, payloads);
    }

    public void bindItem(IDynamic<HomeListItem> homeListItem, int seatNo, Object... payloads) {

        // Reads the QR text through getDynamic().getAttache().source_info without null checks and
        // passes 200 as the size to the QR generator.
        ivQrcode.setImageBitmap(QrCodeUtil.createSizedQrCode(homeListItem.getDynamic().getAttache().source_info.qrcode_text,200));

        // Replaces any listener from an earlier bind, so a recycled card acts on its latest
        // content.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存图片到指定路径，之后在大图预览功能里显示

                String imgPath = saveQrCodeToFile();
                // A null path covers both a missing drawing cache and a failed save; both show the
                // same toast.
                if (imgPath != null) {
                    PhotoViewerActivity.startViewer(getContext(), imgPath);
                } else {
                    ToastUtil.showToast(getContext(), "查看图片失败");
                }
            }
        });

    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {

    }
    private void checkParentType() {
        if(getParent() instanceof FrameLayout ){

        }else if(getParent() instanceof LinearLayout ){

        }else if(getParent() instanceof RelativeLayout ){

        }
    }

    private String saveQrCodeToFile() {
        // The snapshot is this whole view, including background, label and tip, not only the QR
        // image.
        this.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.getDrawingCache();
        if (bitmap == null) {
            // The cache is switched off on the failure path as well, so the next tap takes a fresh
            // snapshot.
            this.setDrawingCacheEnabled(false);
            return null;
        }

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/kcwc/redpack/";
        // The target file goes under kcwc/redpack/ on external storage with a temp_redpacket
        // prefix and a .png suffix; the exact name is left to ImagePicker.createFile.
        File file = ImagePicker.createFile(new File(path), "temp_redpacket", ".png");

        // The bitmap is written before the cache is disabled, because disabling the drawing cache
        // discards the cached bitmap.
        File retFile = BitmapUtils.saveBitmapAsPngWithQuality(bitmap, file.getAbsolutePath(), 100);

        this.setDrawingCacheEnabled(false);

        // A null result from the save becomes a null path, which the click handler reports with a
        // toast.
        return retFile != null ? retFile.getAbsolutePath() : null;
    }

}
