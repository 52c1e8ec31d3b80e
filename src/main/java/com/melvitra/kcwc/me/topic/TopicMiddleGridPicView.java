/*
 * Shows up to the first three images of a HomeListItem in a grid, each tagged 动图 or 长图 where that
 * applies, with a more overlay on the third cell. bind is the DynamicItemView entry point: it
 * casts the model and hands it to bindImages, which sets a new adapter and click listener on every
 * call. Tapping any cell opens the photo viewer on the item's full image list at that cell's
 * index.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是：话题表格图片布局
 * 
 */
public class TopicMiddleGridPicView extends LinearLayout implements DynamicItemView {


    /**
     * viewModel must be a HomeListItem; any other type fails the cast.
     */
    @Override
    public void bind(Object viewModel, int position, Object[] args) {
        bindImages((HomeListItem) viewModel, position, args);
    }


    public TopicMiddleGridPicView(Context context) {
        super(context);
        initView();
    }

    public TopicMiddleGridPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicMiddleGridPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @BindView(R.id.gv_pic)
    MyGridView gvPic;

    /**
     * Every constructor runs this, so gvPic is bound before bind can be called. Inflating with
     * this as root places the layout's views directly inside this vertical LinearLayout.
     */
    private void initView() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        ButterKnife.bind(this);
    }

    public void bindImages(final HomeListItem item, final int position, Object... args) {

        // Only indices 0 to 2 are copied, so an item with 7 images shows 3 cells and one with 2
        // images shows 2.
        List<HomeListItem.ImageModel> model=new ArrayList<>();
        for(int i=0;i<item.getImages().size();i++){
            if(i<=2){
                model.add(item.getImages().get(i));
            }

        }

        gvPic.setAdapter(new CommonListAdapter<HomeListItem.ImageModel>(getContext(), model,R.layout.item_topic_pic) {
            @Override
            public void convert(ViewHolder2 holder, HomeListItem.ImageModel item) {

                final SimpleDraweeView ivPic=(SimpleDraweeView) holder.findView(R.id.iv_pic);
                TextView label=(TextView) holder.findView(R.id.label_pic);
                //动态图或长图
                if (item.url.endsWith(".gif") || item.url.endsWith(".GIF")) {
                    label.setVisibility(VISIBLE);
                    label.setText("动图");
                }else{
                    // A height-to-width ratio of 2.5 or more counts as a long image; for example,
                    // 400x1200 gives 3.0 and is tagged, while 400x800 gives 2.0 and is not.
                    float multiple = (float)item.height/(float)item.width;
                    if(multiple>=2.5){
                        label.setVisibility(VISIBLE);
                        label.setText("长图");
                    }else{
                        label.setVisibility(GONE);
                    }
                }
                Glide.with(TopicMiddleGridPicView.this.getContext()).load(ImageUrlUtil.getFullUrl(item.url)).asBitmap()
                        .placeholder(R.drawable.icon_the_default__diagram_n)
                        .centerCrop()
                        .error(R.drawable.icon_the_default__diagram_n)
                        .into(ivPic);
                ImageView moreIv=(ImageView) holder.findView(R.id.more_iv);
                // The grid has at most three cells, so position 2 is the last cell and the only
                // one that gets the overlay.
                if(holder.getPosition()>=2){
                    moreIv.setVisibility(VISIBLE);
                }else{
                    moreIv.setVisibility(GONE);
                }
            }
        });
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //查看大图
                ArrayList<String> images=new ArrayList<>(item.getImages().size());
                for(HomeListItem.ImageModel imageModel:item.getImages()){
                    images.add(ImageUrlUtil.getFullUrl(imageModel.url));
                }
                PhotoViewerActivity.startViewerAt(getContext(),images,position);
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
}
