/*
 * Shows a post's images as a row of three thumbnails, with a count label when the post has more
 * than three. The view passes a 0.449 ratio to its AutoHeightByWidthLayout base. bind casts the
 * incoming object to IDynamic, and bindDynamic stores the HomeListItem in item. The click handler
 * later reads item to build the full URL list and open the photo viewer at the tapped index, so
 * bindDynamic has to run before any thumbnail can be clicked.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class PostMiddleMultiPicView extends AutoHeightByWidthLayout implements DynamicItemView {

    @BindView(R.id.iv_pic1)
    OvalImageView ivPic1;
    @BindView(R.id.iv_pic2)
    OvalImageView ivPic2;
    @BindView(R.id.iv_pic3)
    OvalImageView ivPic3;
    @BindView(R.id.label_pic)
    TextView labelPic;

    /**
     * Kept from the last bindDynamic so onViewClicked can reach every image, not just the three
     * shown; it is null before the first bind.
     */
    HomeListItem item;

    @Override
    public void bind(Object o, int position, Object... args) {
        // An unchecked cast: an argument that is not an IDynamic throws ClassCastException here.
        bindDynamic((IDynamic) o, position, args);
    }

    public PostMiddleMultiPicView(Context context) {
        super(context);
        init();
    }

    public PostMiddleMultiPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleMultiPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setRatioWithoutLayout(0.449f);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the layout's children to this view;
        // ButterKnife.bind must come after it, because the fields are looked up among those
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_multi_pic, this);
        ButterKnife.bind(this);
    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int position, Object... args) {
        item = dynamic.getDynamic();

        List<HomeListItem.ImageModel> pics = item.getImages();

        // Indexes 0 to 2 require at least three images; a shorter list throws
        // IndexOutOfBoundsException at the first missing index.
        loadImage(ivPic1, pics.get(0));
        loadImage(ivPic2, pics.get(1));
        loadImage(ivPic3, pics.get(2));

        // The label shows the total count, not the extra images: with 5 images it reads "5", and
        // with exactly 3 it is hidden.
        if (pics.size() > 3) {
            labelPic.setText("" + pics.size());
            labelPic.setVisibility(VISIBLE);
        } else {
            labelPic.setVisibility(GONE);
        }
    }

    /**
     * Loads the model's url as a center-cropped bitmap, showing the default cover while loading
     * and the same drawable if loading fails.
     */
    private void loadImage(ImageView iv, HomeListItem.ImageModel url) {
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(url.url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(iv);
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getLevel() {
        return 2;
    }

    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public void onViewClicked(View view) {
        // Stays 0 for any id outside the three thumbnails, so the viewer opens at the first image.
        int pos = 0;
        switch (view.getId()) {
            case R.id.iv_pic1:
                pos = 0;
                break;
            case R.id.iv_pic2:
                pos = 1;
                break;
            case R.id.iv_pic3:
                pos = 2;
                break;
        }

        // The list is rebuilt from every image on each click, so the viewer can page through all
        // of them. pos indexes into this full list; for example, tapping the third thumbnail opens
        // the viewer at index 2.
        final ArrayList<String> images = new ArrayList<>(item.getImages().size());
        for (HomeListItem.ImageModel url : item.getImages()) {
            images.add(ImageUrlUtil.getImageUrl(url.url));
        }
        PhotoViewerActivity.startViewerAt(getContext(), images, pos);
    }
}
