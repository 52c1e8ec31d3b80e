/*
 * Shows an evaluation's pictures in a two-column grid for the middle of a row. bindPics sets a new
 * adapter whose cells use the shared ratio, take corner radii chosen by cell index, show an
 * image-type label, and load their image through Glide with a cover placeholder. A tap on a cell
 * first asks the optional interceptor, then opens the photo viewer at that index over all the
 * images. Level 2 tells the hosting row to add side margins.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class NodeEvaluationMiddleDoublePicView extends LinearLayout implements Interceptable, DynamicItemView<List<? extends IImageModel>>  {
    @BindDimen(R.dimen.dp2)
    int dp2;
    @BindDimen(R.dimen.dp3)
    int dp3;
    @BindView(R.id.gv_pic)
    MyGridView gvPic;
    /**
     * The ratio given to each cell's AutoHeightByWidthLayout. It starts at 1.0 and changes through
     * setImageRadio.
     */
    float ratio = 1.0f;
    /**
     * Optional. When set and intercept() returns true, taps on cells are ignored.
     */
    Interceptor interceptor;

    @Override
    public void bind(List<? extends IImageModel> t, int position, Object[] payloads) {
        // The raw cast lets the wildcard list reach bindPics, which reads its items only as
        // IImageModel.
        bindPics((List) t, position, payloads);
    }

    @Override
    public int getLevel() {
        // NodeEvaluationItemView.refresh gives level 2 views side margins.
        return 2;
    }

    /**
     * Left empty because all setup happens in bindPics.
     */
    @Override
    public void refresh() {

    }

    public NodeEvaluationMiddleDoublePicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddleDoublePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleDoublePicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The fields must be bound before the grid is configured, because gvPic and dp2 come from
     * ButterKnife.
     */
    private void initView(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        ButterKnife.bind(this);
        gvPic.setNumColumns(2);
        gvPic.setVerticalSpacing(dp2);
        gvPic.setHorizontalSpacing(dp2);
    }

    /**
     * Stores the new ratio and redraws the current cells so they use it. With no adapter, or an
     * empty one, only the stored value changes, and the next bind uses it.
     */
    public void setImageRadio(float radio){
        this.ratio = radio;
        if( gvPic.getAdapter()!=null && gvPic.getAdapter().getCount()>0 ) {
            ((BaseAdapter) gvPic.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void bindPics(final List<IImageModel> images, final int position, final Object... payloads){
        // Each bind sets a fresh adapter over the new list. The adapter reads ratio when convert
        // runs, not when it is created.
        gvPic.setAdapter(new CommonListAdapter<IImageModel>(getContext(), images, R.layout.item_pic) {
            @Override
            public void convert(ViewHolder2 holder, IImageModel object) {
                OvalImageView iv = (OvalImageView) holder.findView(R.id.iv_pic);
                TextView labelPic = (TextView) holder.findView(R.id.label_pic);
                AutoHeightByWidthLayout ahblPic = (AutoHeightByWidthLayout) holder.findView(R.id.root_pic);
                ahblPic.setRatio(ratio);
                // Only index 0 gets the first set of corner radii. Every later cell, including any
                // beyond the second, gets the other set.
                if(holder.getPosition() == 0){
                    iv.setCornerRadii(dp3, 0, 0, dp3);
                }else{
                    iv.setCornerRadii(0, dp3, dp3, 0);
                }
                ImageTypeUtils.showImageTypeLabel(object, labelPic);
                // The image path is expanded to a full URL. The default cover shows while loading
                // and when loading fails.
                Glide.with(NodeEvaluationMiddleDoublePicView.this.getContext()).load(ImageUrlUtil.toFullUrl(object.getImg()))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .centerCrop()
                        .error(R.drawable.img_default_cover)
                        .into(iv);
            }
        });
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(interceptor != null){
                    if(interceptor.intercept()){
                        return;
                    }
                }
                // Converts every image to a full URL so the viewer can page through all of them,
                // starting at the tapped one.
                ArrayList<String> photos = new ArrayList<>(images.size());
                for (IImageModel value: images) {
                    photos.add(ImageUrlUtil.toFullUrl(value.getImg()));
                }
                PhotoViewerActivity.startViewerAt(getContext(), photos, position);
            }
        });
    }

}
