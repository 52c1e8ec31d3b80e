/*
 * Shows one post as a cover image with a title and, when tapped, opens a detail screen chosen by
 * the item's source type. bind casts the model and calls bindItem, which sets the cover from the
 * first image, the title from the attached source info, and the click listener. For qrCodeRedPack,
 * a tap first saves a snapshot of this view as a PNG through saveCacheToFile and then shows that
 * file in the photo viewer.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.redpack.user.UnopenCashredpackActivity;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 此类描述的是：话题帖子封面布局
 * 
 */
public class TopicMiddleView extends LinearLayout implements DynamicItemView {


    /**
     * The model passed through DynamicItemView has to be a HomeListItem, or the cast throws.
     */
    @Override
    public void bind(Object viewModel, int position, Object[] args) {
        bindItem((HomeListItem) viewModel, position, args);
    }


    public TopicMiddleView(Context context) {
        super(context);
        initView();
    }

    public TopicMiddleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicMiddleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @BindView(R.id.cover_sdv)
    SimpleDraweeView coverSdv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(widthMeasureSpec));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        // Inflated without a parent, so the root's layout params are supplied explicitly in
        // addView. ButterKnife.bind must come after this, once cover_sdv and title_tv are in this
        // view's tree.
        View convertView=LayoutInflater.from(getContext()).inflate(R.layout.layout_topic_middle,null);
        addView(convertView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void bindItem(final HomeListItem item, final int position, Object... args){
        // The item needs at least one image; index 0 is used as the cover.
        final HomeListItem.ImageModel cover = item.getImages().get(0);

        titleTv.setText(item.getAttache().source_info.title);
        coverSdv.setImageURI( Uri.parse(ImageUrlUtil.getFullUrl(cover.url)));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                Intent intent=new Intent(getContext(), BigPhotoPageActivity.class);
                intent.putExtra("key_img",cover.url);
                getContext().startActivity(intent);
            }
        });
        // 按来源类型跳转详情，会替换上面的点击监听
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unknown or null source types match no branch, so the tap does nothing; each test
                // calls equals on the constant, which handles null.
                String sourceType = item.getSourceType();
                if ("words".equals(sourceType)) {

                    // words, masterSay and evaluate all open the same essay screen with the source
                    // id.
                    EssayDetailActivity.start(getContext(), item.getSourceIdInt());

                } else if ("masterSay".equals(sourceType)) { //玩家说车

                    EssayDetailActivity.start(getContext(), item.getSourceIdInt());
                } else if ("evaluate".equals(sourceType)) {//车辆评价
                    EssayDetailActivity.start(getContext(), item.getSourceIdInt());
                } else if ("cycle".equals(sourceType)) {//自驾
                    // Self-drive and test-drive screens both take the source id as the int extra
                    // "id".
                    Intent intent = new Intent(getContext(), SelfDriveDetailActivity.class);
                    intent.putExtra("id", item.getSourceIdInt());
                    getContext().startActivity(intent);

                } else if ("play".equals(sourceType)) {//试驾

                    Intent intent = new Intent(getContext(), TestDriveDetailActivity.class);
                    intent.putExtra("id", item.getSourceIdInt());
                    getContext().startActivity(intent);
                } else if ("goods".equals(sourceType)) {
                    // Sale details are opened through ToastUtil.startNewActivity with a parameter
                    // map instead of a bare Intent.
                    Map<String,Serializable> params=new HashMap<>();
                    params.put("id",item.getSourceIdInt());
                    ToastUtil.startNewActivity(getContext(),params,SaleDetailActivity.class);
                } else if ("ask".equals(sourceType)||"answer".equals(sourceType)||"followQuestion".equals(sourceType)) {
                    Intent intent=new Intent(getContext(), ComAskdetailActivity.class);
                    // The three question types pass the attached thread_id rather than the source
                    // id.
                    intent.putExtra("id",item.getAttache().source_info.thread_id);
                    getContext().startActivity(intent);
                }else if("redPack".equals(sourceType)){
                    //红包
                    Intent intent = new Intent(getContext(), UnopenCashredpackActivity.class);
                    intent.putExtra("id", item.getSourceIdInt());
                    getContext().startActivity(intent);
                }else if("qrCodeRedPack".equals(sourceType)){
                    //红包 先把视图上得东西生成文件
                    String cacheFile = saveCacheToFile();
                    // A null path means either the snapshot or the save failed; the user sees a
                    // toast instead of an empty viewer.
                    if(cacheFile == null){
                        ToastUtil.showToast(getContext(),"查看图片失败");
                    }else
                        PhotoViewerActivity.startViewer(getContext(),cacheFile);
                } else if ("roadbook".equals(sourceType)) {
                    RoadBookDetailActivity.start(getContext(), item.getSourceIdInt());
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

    /**
     * Renders this view through its drawing cache and writes it as a PNG at quality 100 in the
     * kcwc/redpack folder of external storage. It returns the file's absolute path, or null when
     * no bitmap was available or saving returned no file. The cache is disabled on both paths, and
     * only after the PNG is written, because turning it off releases the cached bitmap.
     */
    private String saveCacheToFile() {
        this.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.getDrawingCache();
        if (bitmap == null) {
            this.setDrawingCacheEnabled(false);
            return null;
        }

        String path = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/redpack/"), "temp_redpacket", ".png").getAbsolutePath();
        File pngFile = BitmapUtils.saveBitmapAsPngWithQuality(bitmap, path, 100);
        this.setDrawingCacheEnabled(false);
        return pngFile != null ? pngFile.getAbsolutePath() : null;
    }
}
