/*
 * Shows the images of an item embedded in a post as a two-column grid. Construction inflates the
 * grid layout, binds gvPic and fixes its column count. Each bindDynamic then installs a new
 * adapter over the item's image list, along with a click listener. Each grid cell shows one image
 * and its type label, and a tap opens the photo viewer over the full list of image URLs, starting
 * at the tapped cell.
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

public class PostMiddleDoublePicView extends LinearLayout implements
        DynamicItemView {

    @BindView(R.id.gv_pic)
    MyGridView gvPic;

    HomeListItem homeItem;

    @Override
    public void refresh() {

    }

    @Override
    public void bind(Object data, int position, Object[] payload) {
        bindDynamic((IDynamic<HomeListItem>) data, position, payload);
    }

    public PostMiddleDoublePicView(Context context) {
        super(context);
        setupView();
    }

    public PostMiddleDoublePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PostMiddleDoublePicView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        ButterKnife.bind(this);

        // The column count is fixed at two here; later binds change only the adapter.
        gvPic.setNumColumns(2);
    }

    public void bindDynamic(final IDynamic<HomeListItem> d, int position, Object... payload) {
        // A new adapter is built on every bind, so a reused view drops the previous item's images.
        // Each ImageModel fills one item_pic cell.
        gvPic.setAdapter(new CommonListAdapter<HomeListItem.ImageModel>(getContext(),
                d.getDynamic().getImages(), R.layout.item_pic) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, HomeListItem.ImageModel t) {
                ImageView ivAvatar = (ImageView) holder.findView(R.id.iv_pic);
                ImageTypeUtils.showImageTypeLabel(t, (TextView) holder.findView(R.id.label_pic));
                Glide.with(PostMiddleDoublePicView.this.getContext())
                        .load(ImageUrlUtil.getImageUrl(t.url))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .centerCrop()
                        .error(R.drawable.img_default_cover)
                        .into(ivAvatar);
            }
        });
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is built at tap time from the captured d, in the same order as the
                // grid, so position indexes the tapped image. For example, a tap on the second of
                // three cells opens the viewer at index 1 of three URLs.
                ArrayList<String> list = new ArrayList<String>(d.getDynamic().getImages().size());
                for (HomeListItem.ImageModel i : d.getDynamic().getImages()) {
                    list.add(ImageUrlUtil.getImageUrl(i.url));
                }
                // Here position is the tapped cell's index, which shadows bindDynamic's own
                // parameter.
                PhotoViewerActivity.startViewerAt(PostMiddleDoublePicView.this.getContext(), list, position);
            }
        });

    }

    @Override
    public int getLevel() {
        // Returns the constant level 2, the same as the other embedded cards.
        return 2;
    }
}
