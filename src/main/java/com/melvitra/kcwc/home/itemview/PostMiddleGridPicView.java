/*
 * Lays out all of a home-list item's own images in a grid and opens the photo viewer at the tapped
 * picture. Each bind installs a new CommonListAdapter over the item's image list and replaces the
 * item-click listener. The adapter's convert fills one cell with its type label and picture. The
 * adapter and the listener both read the same getImages() list, so a grid position is also the
 * index into the viewer's URL list.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

/**
 * 首页中部模块
 */
public class PostMiddleGridPicView extends LinearLayout implements DynamicItemView {

    @BindView(R.id.gv_pic)
    MyGridView gvPic;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindDynamic((IDynamic) data, position, payloads);
    }

    public PostMiddleGridPicView(Context context) {
        super(context);
        init();
    }

    public PostMiddleGridPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleGridPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int getLevel() {
        return 2;
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        ButterKnife.bind(this);
        // Turns focus off for the grid itself before any adapter is set.
        gvPic.setFocusable(false);
    }

    @Override
    public void refresh() {

    }

    /**
     * dynamic is final so the click listener can read it later. Its image list is what the adapter
     * shows.
     */
    public void bindDynamic(final IDynamic<HomeListItem> dynamic, int pos, Object... payloads) {
        gvPic.setAdapter(new CommonListAdapter<HomeListItem.ImageModel>(getContext(), dynamic.getDynamic().getImages(),
                                                                        R.layout.item_pic) {
            @Override
            public void convert(ViewHolder2 viewHolder, HomeListItem.ImageModel item) {

                ImageView ivPic = (ImageView) viewHolder.findView(R.id.iv_pic);

                TextView labelPic = (TextView) viewHolder.findView(R.id.label_pic);
                ImageTypeUtils.showImageTypeLabel(item, labelPic);

                // Each cell uses centerCrop with img_default_cover during loading and on error, so
                // every cell is filled whatever the image's shape. Glide is scoped to this view's
                // context rather than the cell's.
                Glide.with(PostMiddleGridPicView.this.getContext())
                        .load(ImageUrlUtil.buildImageUrl(item.url))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .centerCrop()
                        .error(R.drawable.img_default_cover)
                        .into(ivPic);
            }
        });

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the URL list at click time from the item as it is then, sized to the
                // image count. Tapping the third of five cells opens the viewer on five URLs at
                // position 2.
                ArrayList<String> images = new ArrayList<>(dynamic.getDynamic().getImages().size());
                for (HomeListItem.ImageModel model : dynamic.getDynamic().getImages()) {
                    images.add(model.url);
                }
                PhotoViewerActivity.startViewerAt(PostMiddleGridPicView.this.getContext(), images, position);
            }
        });

    }
}
